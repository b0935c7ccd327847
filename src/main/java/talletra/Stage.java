package talletra;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract class representing a game Stage. A Stage is the place
 * Actors act and interact. Stage-level rules are defined in a Stage
 * subclass for the particular game. Stage maintains a collection of
 * Actors and a background image Picture.
 * 
 */
public abstract class Stage
{
    /**
     * Insertion order matters: getActorAt() returns the earliest-added actor at a point.
     */
    private List<Actor> actors = new LinkedList<Actor>();
    private Picture background = null;
    private Talletra talletra = null;

    /**
     * The update() method is called on every frame of a game and 
     * determines how this Stage behaves.
     *
     */
    public abstract void update();

    /**
     * Adds an Actor to the Stage.
     *
     * @param a The Actor to add
     * @param x The x coordinate for the Actor; automatic translation so that 
     * the x coordinate represents the center of an Actor
     * @param y The y coordinate for the Actor; automatic translation so that 
     * the y coordinate represents the center of an Actor
     */
    public void addActor(Actor a, int x, int y)
    {
        if (a == null)
        {
        	return;
        }
        
        // Adding an actor already on this stage does nothing, including leaving its position
        // unchanged.
        if (! actors.contains(a))
        {
            // An actor belongs to at most one stage, so it is taken off its old stage before
            // joining this one.
            Stage old = a.getStage();
            if (old != null)
            {
            	old.removeActor(a);
            }
            a.setPosition(x, y);
            a.setStage(this);
            actors.add(a);
        }
    }

    /**
     * Removes specified Actor from the Stage.
     * 
     * If the Actor is not on the stage, does nothing.
     *
     * @param a The Actor to remove
     */
    public void removeActor(Actor a)
    {
        if (a == null)
        {
        	return;
        }
        if (actors.contains(a))
        {
            // The back reference is cleared so the actor's getTalletra() returns null once it is
            // removed.
            a.setStage(null);
            actors.remove(a);
        }
    }
    
    /**
     * Gets all the Actors currently on the Stage.
     *
     * @return An array of all Actors currently on the Stage.
     */
    public Actor[] getActors()
    {
        // A copy is returned so callers can add or remove actors while looping over the result.
        return actors.toArray( new Actor[0] );
    }

    
    /**
     * Gets the first Actor touching the location specified.
     *
     * @param x The x coordinate of the point
     * @param y The y coordinate of the point
     * @return The first Actor at the location, or null if none are at 
     * the location
     */
    public Actor getActorAt(int x, int y)
    {
        Iterator<Actor> iterator = actors.iterator();
        while (iterator.hasNext())
        {
            Actor a = iterator.next();
            // Text actors are included here; callers such as getTouchingAtOffset filter them out.
            if (a.isTouching(x, y))
            {
                return a;
            }
        }
        return null;
    }

    /**
     * Sets the background for this Stage.
     *
     * @param pic A Picture to be used as the background of this Stage. 
     */
    public void setBackground(Picture pic)
    {
        background = pic;
    }
    
    /**
     * Sets the background for this Stage.
     *
     * @param filename The name of an image file to use for 
     * the background of this Stage. 
     */
    public void setBackground(String filename)
    {
    	setBackground( new Picture(filename) );
    }

    /**
     * Gets the background Picture for this Stage.
     *
     * @return The Picture of the background for this Stage
     */
   public Picture getBackground()
    {
        return background;
    }
   
   /**
    * Gets the Talletra associated with this Stage.
    *
    * @return the Talletra associated with this Stage, or null
    */
   public Talletra getTalletra()
   {
	   return talletra;
   }
   
   /**
    * Associate this Stage with the specified Talletra.
    * 
    * Should be called only by the Talletra.
    *
    * @param talletra the Talletra associated with this Stage, or null
    */
   protected void setTalletra( Talletra talletra)
   {
	   this.talletra = talletra;
   }
   
   /**
    * Get the Stage width
    * @return stage width
    */
   public int getWidth()
   {
	   // Throws NullPointerException until a Talletra has been set; the same applies to
	   // getHeight, getMouse and getKeyboard.
	   return talletra.getWidth();
   }
  
   /**
    * Get the Stage height
    * @return stage height
    */
   public int getHeight()
   {
	   return talletra.getHeight();
   }
   
   /**
    * Gets the Mouse object associated with this Stage
    * The same as this.getTalletra().getMouse();
    * 
    * @return the Mouse object associated with this Stage
    * @see Talletra#getMouse()
    */
   public Mouse getMouse()
   {
       return getTalletra().getMouse();
   }

   /**
    * Gets the Keyboard object associated with this Stage
    * The same as this.getTalletra().getKeyboard();
    * 
    * @return the Keyboard object associated with this Stage
    * @see Talletra#getKeyboard()
    */
   public Keyboard getKeyboard()
   {
       return getTalletra().getKeyboard();
   }
}
