package talletra;

import java.awt.Point;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract class representing an Actor in a game. An Actor is an
 * object that lives on a stage and can interact with other Actors.
 * Each instance of a subclass of Actor represents an individual, in
 * the sense that each may have its own location, image, and behavior,
 * distinct from other objects of the same class. All Actors share the
 * methods defined here, although these may call other, overridden
 * (abstract) methods to perform particular actions.
 *
 */
public abstract class Actor
{
    /**
     * Position is kept as double so move() can add fractional steps; two moves of 0.5 at rotation
     * 0 from x 0 give 1.0, while getX() reads 0 after the first.
     */
    private double x = 0;
    private double y = 0;
    /**
     * Rotation is in degrees and move(double) converts it with Math.toRadians; 90 gives dy =
     * +distance, which is downward on screen because y grows down.
     */
    private int rotation = 0;  // 0 == EAST
    private Picture picture = null;
    private Stage stage = null;
    private int updateOrder=10;
    private int drawOrder=10;

    /**
     * Sets the Actor behavior for each frame. All Actor classes must
     * override this method.
     */
    public abstract void update();
    
    /**
     * Returns the update order for this actor.
     * 
     * @return The update order for this actor.
     * 
     */
    public int getUpdateOrder() {
		return updateOrder;
	}
    
    /**
     * Returns the draw order for this actor.
     * 
     * @return The draw order for this actor.
     */
    public int getDrawOrder() {
		return drawOrder;
	}
    
    
    /**
     * Sets the update order for this actor.
     * The update order is the order that the actor is
     * processed when the Stage updates itself.
     * 10 is the default.
     * 
     * @param order The update order of this Actor
     */
	public void setUpdateOrder(int order)
	{
		this.updateOrder=order;
		
	}
	
	/**
     * 
     * Sets the draw order of this actor.
     * 
     * The draw order is the order that the Actors overlap
     * when rendered on the Talletra screen.
     * 10 is the default.
     * 
     * @see talletra.StagePanel#paintComponent(java.awt.Graphics)
     * @param order The draw order to set
     */
    public void setDrawOrder(int order)
    {
    	this.drawOrder=order;
    }
	
   
    /** 
     * Sets the position of this Actor to location (x, y).
     *
     * @param x The x coordinate of the target location
     * @param y The y coordinate of the target location
     */
    public void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Sets the rotation of this Actor, the direction that move() follows.
     *
     * @param degrees The rotation in degrees; 0 faces east and 90 faces down
     */
    public void setRotation(int degrees)
    {
        rotation = degrees;
    }

    /**
     * Returns the rotation of this Actor.
     *
     * @return The rotation in degrees
     */
    public int getRotation()
    {
        return rotation;
    }

    /**
     * Returns the x coordinate of this Actor.
     *
     * @return The x coordinate location for this Actor
     */
    public int getX()
    {
        // The cast truncates toward zero, so 2.9 reads as 2 and -0.5 reads as 0.
        return (int)x;
    }
    
  

    /**
     * Returns the y coordinate of this Actor.
     *
     * @return The y coordinate location for this Actor
     */
    public int getY()
    {
        return (int)y;
    }

 
    /**
     * Returns the width of this Actor's image.
     *
     * @return The image width for this Actor, or 0 if it has no image
     */
    public int getWidth()
    {
        // With no picture the size is 0, so the bounding box shrinks to the single point (x, y).
        if (picture == null) return 0;
        return picture.getWidth();
    }

    /**
     * Returns the height of this Actor's image.
     *
     * @return The image height for this Actor, or 0 if it has no image
     */
    public int getHeight()
    {
        if (picture == null) return 0;
        return picture.getHeight();
    }

    /**
     * Sets this Actor's image.
     *
     * @param p An Picture, whose image will be drawn to represent this actor
     */
    public void setPicture(Picture p)
    {
        picture = p;
    }
    
    /**
     * Sets this Actor's image.
     *
     * @param filename The name of an image file to use for this  Actor
     */
    public void setPicture(String filename)
    {
    	setPicture( new Picture(filename));
    }

    /**
     * Gets this Actor's Picture.
     *
     * @return The Picture of this Actor
     */
    public Picture getPicture()
    {
        return picture;
    }
    
    
    /**
     * Gets this Actor's Stage.
     *
     * @return The Stage associated with this Actor
     */
    public Stage getStage()
    {
        return stage;
    }

    
    /**
     * Sets this Actor's Stage. Should only be called by Stage.addActor().
     *
     * @param s The Stage this Actor is associated with
     */
    protected void setStage(Stage s)
    {
        stage = s;
    }
    
    /**
     * Gets the Talletra associated with this Actor.
     *
     * @return the Talletra associated with this Actor, or null
     */
    public Talletra getTalletra()
    {
        if (stage == null)
        {
        	return null;
        }
        else
        {
        	return stage.getTalletra();
        }
    }
    
    /**
     * Gets an array of Actors touching this Actor.
     *
     * @return An array of Actors touching this Actor
     */
    public Actor [] getTouching()
    {
        List<Actor> ret = new LinkedList<Actor>();
        Stage s = getStage();
        
        if (s != null)
        {
            Actor [] actors = s.getActors();
            for(Actor a : actors)
            {
            	// Text actors never count as touching.
            	if (a instanceof Text)
            		continue;
                if ( isTouching(a))
                {
                    ret.add(a);
                }
            }
        }
        // Returns an empty array, never null, when this actor has no stage or touches nothing.
        return ret.toArray(new Actor[0]);
    }
    
    /**
     * Returns the first Actor touching the specified offset (dx,dy).
     * 
     * All Actors except the "invisible" Text Actors are checked for
     * actors in the target location.
     *
     * @param dx The x offset
     * @param dy The y offset
     * @return The Actor at the target location, or null if there isn't one
     */
    public Actor getTouchingAtOffset(int dx, int dy)
    {
        Stage s = getStage();
        if (s == null)
        {
        	return null;
        }

        // Only the first actor found at the point is considered; when that one is this actor or a
        // Text, null is returned.
        Actor other = s.getActorAt( getX() + dx, getY() + dy );
        if( this != other && ! (other instanceof Text) )
        {
        	return other;
        }
        else
        {
        	return null;
        }
    }

    /**
    * Checks whether this Actor is touching the specified Actor.
    * 
   *
    * @param a An Actor that might be touching this Actor
    * @return true or false based on collision testing
    */
   public boolean isTouching(Actor a)
   {
       if (a == null)
       {
    	   return false;
       }
       // An actor never touches itself, which keeps it out of its own getTouching() result.
       if( this==a)
       {
    	   return false;
       }
       
       int x = getX();
       int y = getY();
       // Half extents use integer division, so widths 4 and 5 both give 2 and a box spanning x-2
       // to x+2.
       int w2 = getWidth()/2;
       int h2 = getHeight()/2;
       
       Point [] corners = { new Point(x-w2,y-h2),
    			   				new Point(x+w2,y-h2),
    			   				new Point(x-w2,y+h2),
    			   				new Point(x+w2,y+h2)  };
       
       // Corners are tested in both directions because a box lying wholly inside the other has
       // none of the outer box's corners inside it; the second pass catches that case.
       for( Point p : corners)
       {
    	   if (a.isTouching(p.x,p.y))
    	   {
    		   return true;
    	   }  
       }
       
       x = a.getX();
       y = a.getY();
       w2 = a.getWidth()/2;
       h2 = a.getHeight()/2;
       
       Point [] otherCorners = { new Point(x-w2,y-h2),
	    			   				new Point(x+w2,y-h2),
	    			   				new Point(x-w2,y+h2),
	    			   				new Point(x+w2,y+h2)  };
       
       for( Point p : otherCorners)
       {
    	   if (isTouching(p.x,p.y))
    	   {
    		   return true;
    	   }  
       }
       // Boxes crossing like a plus sign have no corner inside each other, so they also touch
       // when their spans overlap on both axes.
       return Math.abs(getX() - x) <= getWidth()/2 + w2
    		   && Math.abs(getY() - y) <= getHeight()/2 + h2;
   }
   
    /** 
     * Checks whether this Actor is touching the specified location.
     * 
     * Tests whether this Actor's bounding box contains the specified point (x, y).
     *
     * @param x The x coordinate of the point test
     * @param y The y coordinate of the point test
     * @return true or false based on collision testing.
     */
    public boolean isTouching( int x, int y )
    {
    	int w2 = getWidth()/2;
		int h2 = getHeight()/2;
		
        int left = getX() - w2;
        int right = getX() + w2;
        int top = getY() - h2;
        int bottom = getY() + h2;
        
        // Bounds are inclusive, so a point exactly on an edge counts as inside.
        if ((x < left) || (x > right) || (y < top) || (y > bottom))
        {
            return false;
        }
        return true;
    }
    
    /** 
     * Checks whether this Actor is touching the edge of the Stage.
     *
     * @return true or false based on collision testing
     */
    public boolean isTouchingEdge()
    {
    	int w2 = getWidth()/2;
		int h2 = getHeight()/2;
		
        int left = getX() - w2;
        int right = getX() + w2;
        int top = getY() - h2;
        int bottom = getY() + h2;
       
        Stage s = getStage();
        // Without a stage there is no edge to touch.
        if( stage==null)
        {
        	return false;
        }
        
        // Comparisons are inclusive: a left edge at exactly 0, or a right edge equal to the stage
        // width, counts as touching.
        if ((left <= 0) || (top <= 0) || (right >= s.getWidth()) || (bottom >= s.getHeight()))
        {
           return true;
        }
        return false;
        
    }
    
    /**
	 * Moves this actor in the direction it is facing an amount of 1
	 * 
	 * @see Actor#move(double)
	 */
	public void move()
	{
		move(1);
	}
   
    /**
     * Moves this actor in the direction it is facing an amount of distance.
     * 
     * @param distance The distance to move.
     */
	public void move(double distance)
	{
		// cos and sin of whole degrees carry rounding error, so rotation 90 gives a tiny nonzero
		// dx that accumulates in the double x.
		double rad = Math.toRadians(rotation);

		double dx = distance * Math.cos(rad);
		double dy = distance * Math.sin(rad);
		
		this.x += dx;
		this.y += dy;
		
		
	}

   

	/**
	 * Moves this actor up (north or n), down (south or s), left (west or w), and right (east or e)
	 * 
	 * @param distance the amount to move in the specified direction
	 * @param direction the direction to move
	 */
	public void move(double distance, String direction)
	{
		if (direction == null)
			return;

		double dx = 0;
		double dy = 0;
				
		// Only the first non-blank character matters, case-insensitively, so "north", "n" and "N"
		// all mean north. An empty or all-blank string throws StringIndexOutOfBoundsException. Any
		// other letter leaves the position unchanged.
		direction = direction.trim().substring(0,1).toUpperCase();
				
		if ("N".equals(direction))
		{
			dy -= distance;
		}
		else if ("S".equals(direction))
		{
			dy += distance;
		}
		else if ("W".equals(direction))
		{
			dx -= distance;
		}	
		else if ("E".equals(direction))
		{
			dx += distance;
		}
		
		this.x += dx;
		this.y += dy;
	}
	
	 
	/**
	 * Checks if this actor is being clicked
	 * 
	 * @return True if this actor is clicked and false otherwise
	 */
	public boolean isClicked() 
	{
		Talletra talletra = getTalletra();
		if (talletra == null)
		{
			return false;
		}
		
		Mouse m = talletra.getMouse();
		// This is true on every frame the button is held with the pointer inside the box, not just
		// once per click.
		if( !m.isButtonPressed() )
		{
			return false;
		}
		return isTouching(m.getX(),m.getY());


	
	}
	
	/**
	 * Gets the Mouse object associated with this actor
	 * The same as this.getTalletra().getMouse();
	 * Generally this method is not used.
	 * 
	 * 
	 * @return the Mouse object associated with this actor, or null
	 * @see Talletra#getMouse()
	 */
	public Mouse getMouse()
	{
		Talletra talletra = getTalletra();
		
		if (talletra == null)
		{
			return null;
		}
		else
		{
			return talletra.getMouse();
		}
	}
	
	/**
	 * Gets the Keyboard object associated with this actor
	 * The same as this.getTalletra().getKeyboard();
	 * Generally this method is not used.
	 * 
	 * @return the Keyboard object associated with this actor, or null
	 * @see Talletra#getKeyboard()

	 */
	public Keyboard getKeyboard()
	{
		Talletra talletra = getTalletra();
		
		if (talletra == null)
		{
			return null;
		}
		else
		{
			return talletra.getKeyboard();
		}
	}

}
