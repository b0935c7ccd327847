/*
 * Runs real Talletra windows to test the frame loop, mouse clicks and keyboard state. Events are
 * dispatched on the Swing event thread with invokeAndWait, and the frame test polls a shared log.
 * This way each assertion sees what the window has already handled.
 */
package talletra;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import talletra.Fixtures.Box;
import talletra.Fixtures.EmptyStage;

public class TalletraTest
{
	/** An Actor that logs its updates, and removes another one when it runs. */
	static class Logger extends Actor
	{
		/**
		 * The Loggers of a test share this list, so its order records the order of updates within
		 * and across frames.
		 */
		private final List<String> log;
		private final String name;
		Actor victim;

		Logger(List<String> log, String name, int order)
		{
			this.log = log;
			this.name = name;
			setUpdateOrder(order);
		}

		public void update()
		{
			log.add(name);
			// The victim is taken off this actor's own stage during the frame, before later actors
			// run.
			if (victim != null)
			{
				getStage().removeActor(victim);
			}
		}
	}

	@Test
	public void framesUpdateStageThenActorsByUpdateOrder() throws Exception
	{
		// The Timer adds to the log on another thread than the test, hence the synchronized list.
		List<String> log = Collections.synchronizedList(new ArrayList<String>());
		Stage s = new Stage()
		{
			public void update()
			{
				log.add("stage");
			}
		};
		Logger a = new Logger(log, "a", 5);
		// The victim has order 20, later than a's 5, so a removes it before its turn and it must
		// never appear in the log.
		a.victim = new Logger(log, "removed", 20);
		s.addActor(new Logger(log, "c", 10), 0, 0);
		s.addActor(a.victim, 0, 0);
		s.addActor(a, 0, 0);
		// a and b share order 5 and a was added first, so the expected a before b relies on the
		// sort keeping equal keys in their original order.
		s.addActor(new Logger(log, "b", 5), 0, 0);

		SwingUtilities.invokeAndWait(() -> new Talletra("frames", 120, 80).setStage(s));
		// waitFor gives up after about 5 seconds, 200 tries of 25 ms; subList then fails if fewer
		// than 8 entries arrived.
		Fixtures.waitFor(() -> log.size() >= 8);

		assertEquals(Arrays.asList("stage", "a", "b", "c", "stage", "a", "b", "c"),
				new ArrayList<String>(log.subList(0, 8)));
		// After setStage, the stage reports the window's size.
		assertEquals(120, s.getWidth());
		assertEquals(80, s.getHeight());
	}

	@Test
	public void mousePressOverAnActorClicksOnlyThatActor() throws Exception
	{
		Stage s = new EmptyStage();
		new Talletra("mouse", 100, 80).setStage(s);
		Actor hit = new Box(10, 10, Color.RED);
		Actor other = new Box(10, 10, Color.BLUE);
		s.addActor(hit, 20, 20);
		s.addActor(other, 60, 20);
		StagePanel panel = Fixtures.panelOf("mouse");

		// The press at 22,18 lands inside hit, which spans 15..25 by 15..25, so only hit reports
		// clicked, and the release clears it.
		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel,
				MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 22, 18, 1, false,
				MouseEvent.BUTTON1)));
		assertTrue(hit.isClicked());
		assertFalse(other.isClicked());

		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel,
				MouseEvent.MOUSE_RELEASED, 0, 0, 22, 18, 1, false, MouseEvent.BUTTON1)));
		assertFalse(hit.isClicked());
	}

	@Test
	public void keyPressInTheWindowIsHeldUntilReleased() throws Exception
	{
		Stage s = new EmptyStage();
		new Talletra("keys", 100, 80).setStage(s);
		StagePanel panel = Fixtures.panelOf("keys");

		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new KeyEvent(panel,
				KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED)));
		// The Stage's keyboard is the one the window's panel listens to, so a pressed key stays
		// down until its release event.
		assertTrue(s.getKeyboard().isKeyPressed(KeyEvent.VK_LEFT));
		assertFalse(s.getKeyboard().isKeyPressed(KeyEvent.VK_RIGHT));

		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new KeyEvent(panel,
				KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED)));
		assertFalse(s.getKeyboard().isKeyPressed(KeyEvent.VK_LEFT));
	}
}
