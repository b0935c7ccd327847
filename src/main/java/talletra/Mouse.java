package talletra;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The mouse of a Talletra window. It listens to the window's StagePanel,
 * so its position is in Stage pixels.
 *
 * @see Talletra#getMouse()
 */
public class Mouse extends MouseAdapter
{
	private int x = 0;
	private int y = 0;
	private boolean buttonPressed = false;

	/**
	 * Checks whether a mouse button is held down on the Stage.
	 *
	 * @return true while a mouse button is held down
	 */
	public boolean isButtonPressed()
	{
		return buttonPressed;
	}

	/**
	 * Returns the x coordinate of the mouse pointer's last position on the Stage.
	 *
	 * @return The x coordinate of the mouse pointer
	 */
	public int getX()
	{
		return x;
	}

	/**
	 * Returns the y coordinate of the mouse pointer's last position on the Stage.
	 *
	 * @return The y coordinate of the mouse pointer
	 */
	public int getY()
	{
		return y;
	}

	/**
	 * Records that a button is held down, and where.
	 *
	 * @param e The mouse event
	 */
	public void mousePressed(MouseEvent e)
	{
		buttonPressed = true;
		mouseMoved(e);
	}

	/**
	 * Records that the button is let go, and where.
	 *
	 * @param e The mouse event
	 */
	public void mouseReleased(MouseEvent e)
	{
		buttonPressed = false;
		mouseMoved(e);
	}

	/**
	 * Records where the pointer is dragged to.
	 *
	 * @param e The mouse event
	 */
	public void mouseDragged(MouseEvent e)
	{
		mouseMoved(e);
	}

	/**
	 * Records where the pointer is moved to.
	 *
	 * @param e The mouse event
	 */
	public void mouseMoved(MouseEvent e)
	{
		x = e.getX();
		y = e.getY();
	}
}
