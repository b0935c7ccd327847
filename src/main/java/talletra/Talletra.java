package talletra;

import java.awt.Dimension;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * The game window. It shows a Stage and runs the game loop: on each
 * frame the Stage and then each of its Actors is updated, and the
 * window is repainted.
 */
public class Talletra
{
	private final int width;
	private final int height;
	private final StagePanel panel = new StagePanel();
	private final Mouse mouse = new Mouse();
	private final Keyboard keyboard = new Keyboard();
	private Stage stage = null;

	/**
	 * Opens the game window and starts the game loop at about 30 frames a second.
	 *
	 * @param title The title of the window
	 * @param width The width of the Stage in pixels
	 * @param height The height of the Stage in pixels
	 */
	public Talletra(String title, int width, int height)
	{
		this.width = width;
		this.height = height;
		panel.setPreferredSize(new Dimension(width, height));
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
		panel.addKeyListener(keyboard);
		panel.setFocusable(true);

		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(panel);
		frame.setResizable(false);
		frame.pack();
		frame.setVisible(true);
		panel.requestFocusInWindow();

		new Timer(1000 / 30, e -> frame()).start();
	}

	/**
	 * Shows the specified Stage in the window; the Stage shown before
	 * is let go.
	 *
	 * @param s The Stage to show
	 */
	public void setStage(Stage s)
	{
		if (stage != null)
		{
			stage.setTalletra(null);
		}
		stage = s;
		s.setTalletra(this);
		panel.setStage(s);
	}

	/**
	 * Runs one frame: updates the Stage, then its Actors by update
	 * order, and repaints the window.
	 */
	private void frame()
	{
		Stage s = stage;
		if (s != null)
		{
			s.update();
			Actor [] actors = s.getActors();
			Arrays.sort(actors, new UpdateOrderComparator());
			for (Actor a : actors)
			{
				// An actor removed by an earlier update of this frame is skipped.
				if (a.getStage() == s)
				{
					a.update();
				}
			}
		}
		panel.repaint();
	}

	/**
	 * Returns the width of the Stage.
	 *
	 * @return The Stage width in pixels
	 */
	public int getWidth()
	{
		return width;
	}

	/**
	 * Returns the height of the Stage.
	 *
	 * @return The Stage height in pixels
	 */
	public int getHeight()
	{
		return height;
	}

	/**
	 * Gets the Mouse of this window.
	 *
	 * @return The Mouse of this window
	 */
	public Mouse getMouse()
	{
		return mouse;
	}

	/**
	 * Gets the Keyboard of this window.
	 *
	 * @return The Keyboard of this window
	 */
	public Keyboard getKeyboard()
	{
		return keyboard;
	}
}
