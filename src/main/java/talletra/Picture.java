package talletra;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/*
 * Class to represent an image, independent of any Actor in the 
 * game. A graphic image can be loaded from a file, and maintained as an 
 * Picture object. Actor graphics are represented by Pictures, so a 
 * single Picture may be used by more than one Actor at once.
 *
 */
public class Picture
{
    private Image img;
    // The image as drawn, after resizing or transparency is applied
    private Image filteredImg;
    private int transparency;
    private String path;
        
    /**
     * Constructs a new Picture object with the image from the
     * specified filename.
     *
     * @param filepath The path to the file to use for this Picture
     */
    public Picture(String filepath)
    {
    	// The path is kept for equals() and hashCode(); the image itself is loaded from the file
    	// at construction time.
    	path = filepath;
		ImageIcon icon = new ImageIcon(filepath);
		img = icon.getImage();
		// getImage() returns filteredImg, so it starts out as the unmodified image.
		filteredImg = img;
		transparency = 0;
    }
    
    /**
     * Constructs a new Picture object with the specified image
     *
     * @param img The Image of the Picture
     */
    public Picture(Image img)
    {
    	// Every Picture built from an Image gets this same path, so equals() treats any two of
    	// them as equal when their transparency matches.
    	path = "N/A";    		
		this.img = img;
		filteredImg = img;
		transparency = 0;
    }
    
    /**
     * Indicates whether some other object is "equal to" this one.
     * 
     * Two Picture objects are equal if they have the same path 
     * and same transparency.
     * 
     * The method returns false if o is null or not a Picture object.
     *
     * @param o The object to test
     * @return true if this object is the same as the object argument;
     * false otherwise.
     */
    public boolean equals(Object o)
    {
    	if( o == null )
    	{
    		return false;
    	}
    	
    	if( o instanceof Picture )
    	{
    		Picture other = (Picture) o;
    		
    		if( ! this.path.equals(other.getPath()) )
    		{
    			return false;
    		}
    		
    		if( this.transparency != other.getTransparency() )
    		{
    			return false;
    		}
    		
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
    
    /**
     * Returns a hash code value for the object.
     * <p>
     * This method is supported for the benefit of hashtables
     * 
     */
    public int hashCode()
    {
    	// Only the path and transparency count, as in equals(), so equal Pictures hash alike.
    	return 	path.hashCode() * 7 +
    			transparency * 17;
    			
    }
        
    /**
     * Returns the filepath of this Picture.
     *
     * @return The filepath of this Picture
     */
    public String getPath()
    {
    	return path;
    }
    
    /**
     * Gets this Picture's image.
     *
     * @return The Image of this Picture
     */
    public Image getImage()
    {
        return filteredImg;
    }

    
    /**
     * Returns the width of this Picture.
     *
     * @return The width of this Picture
     */
    public int getWidth()
    {
        return getImage().getWidth(null);
    }

    /**
     * Returns the height of this Picture.
     *
     * @return The height of this Picture
     */
    public int getHeight()
    {
        return getImage().getHeight(null);
    }
    
    
    /**
     * Resize the image to a width and height.
     *
     * @param width The new width
     * @param height The new height
     */
    public void resize(int width, int height)
    {
    	// Scaling always starts from the original img, so repeated resizes do not compound. It
    	// also replaces filteredImg, dropping any transparency applied earlier. ImageIcon waits
    	// for the scaled image, as the constructor does, so its size is known at once.
    	filteredImg = new ImageIcon(img.getScaledInstance(width, height, Image.SCALE_SMOOTH)).getImage();
    }

    
    /**
     * Sets the transparency level of the Picture.
     *
     * 0 is fully opaque, 100 fully transparent. 
     * 
     * @param percent The transparency amount as a percentage
     */
    public void setTransparency(int percent)
    {
    	// The value is clamped to 0..100; 150 becomes 100 and -5 becomes 0.
    	percent = Math.min(percent,100);
    	percent = Math.max(percent,0);
    	transparency = percent;
    	
    	// The percentage is turned into an alpha value: 25 percent transparency gives alpha 0.75.
    	float realAlpha =   (100 - percent) / 100.0f;
    	// SRC replaces destination pixels with the source scaled by alpha, and the source is
    	// always the original img drawn at the current size, so repeated calls set the level
    	// rather than stacking.
    	AlphaComposite comp = AlphaComposite.getInstance 
    											 (AlphaComposite.SRC, 
				 										realAlpha);
    	BufferedImage bimg = 
    		new BufferedImage( getWidth(),getHeight(),
    								 				BufferedImage.TYPE_INT_ARGB);
    	Graphics2D g2d = (Graphics2D) bimg.getGraphics();
    	g2d.setComposite(comp);
    	g2d.drawImage(img,0,0,getWidth(),getHeight(),null);
    	g2d.dispose();
    	filteredImg = bimg;
    }
    
    /**
     * Gets the image transparency level of the Picture.
     * 0 is fully opaque, 100 fully transparent. 
     * 
     * @see #setTransparency(int)
     * @return The transparency amount as a percentage
     */
    public int getTransparency()
    {
    	return transparency;
    }
}
