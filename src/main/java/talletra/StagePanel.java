package talletra;

import java.awt.Graphics;
import java.awt.Image;
import java.util.Arrays;

import javax.swing.JPanel;

/**
 * Panel for displaying a Stage in the Game window.
 *
 */
class StagePanel extends JPanel
{
	private Stage stage;

	public void setStage( Stage s)
	{
		stage = s;
	}
	
	public void setDrawOrder(Class<Actor> c, int i)
	{
		
	}

	public void paintComponent(Graphics g)
	{
		// Clears the panel before anything is drawn over it.
		super.paintComponent(g);

		if( stage == null)
		{
			return;
		}
		

		// Draw the background
		Picture bg = stage.getBackground();
		if( bg != null)
		{
			g.drawImage(bg.getImage(),0,0,this);
		}
		
		// Draw the actors, sorted by draw order

		Actor [] actors = stage.getActors();
		
		// Only the copy returned by getActors() is sorted. Arrays.sort on objects is stable, so
		// actors with equal draw order keep their insertion order.
		Arrays.sort(actors, new DrawOrderComparator());
		
		// Actors without a picture are skipped.

		for( Actor a : actors)
		{
			// All images have x,y at their center
			// except the Text class, so the top-left of Text
			// is at its x,y position
			
			Picture pic = a.getPicture();
			if (pic != null)
			{
				Image img = pic.getImage();
				int w = pic.getWidth();
				int h = pic.getHeight();

				if (a instanceof Text)
				{
					g.drawImage(img,a.getX(),a.getY(),this);
				}
				else
				{
					// For example, a width of 5 gives 5 / 2 = 2, so the image starts at x - 2.
					g.drawImage(img, a.getX() - w / 2, a.getY() - h / 2, this);
				}
			}
		}
	}

	public static int cnt = 0;
}
