package talletra;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

/**
 * The keyboard of a Talletra window: it keeps the set of keys held down.
 *
 * @see Talletra#getKeyboard()
 */
public class Keyboard extends KeyAdapter
{
	private Set<Integer> keysDown = new HashSet<Integer>();

	/**
	 * Checks whether a key is held down in the game window.
	 *
	 * @param keyCode The key's code from java.awt.event.KeyEvent, such as KeyEvent.VK_LEFT
	 * @return true while that key is held down
	 */
	public boolean isKeyPressed(int keyCode)
	{
		return keysDown.contains(keyCode);
	}

	/**
	 * Records that a key is held down.
	 *
	 * @param e The key event
	 */
	public void keyPressed(KeyEvent e)
	{
		keysDown.add(e.getKeyCode());
	}

	/**
	 * Records that a key is let go.
	 *
	 * @param e The key event
	 */
	public void keyReleased(KeyEvent e)
	{
		keysDown.remove(e.getKeyCode());
	}
}
