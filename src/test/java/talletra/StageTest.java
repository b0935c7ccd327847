/*
 * Tests how a Stage adds, moves and removes actors, and which actor it reports at a point.
 */
package talletra;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

import talletra.Fixtures.Box;
import talletra.Fixtures.EmptyStage;

public class StageTest
{
	@Test
	public void addActorPlacesItAndMovesItBetweenStages()
	{
		Stage first = new EmptyStage();
		Stage second = new EmptyStage();
		Actor a = new Box(4, 4, Color.RED);

		first.addActor(a, 7, 9);
		assertEquals(7, a.getX());
		assertEquals(9, a.getY());
		assertSame(first, a.getStage());

		// Adding the actor to a second stage takes it off the first, so it belongs to one stage at
		// a time.
		second.addActor(a, 1, 2);
		assertSame(second, a.getStage());
		assertEquals(0, first.getActors().length);
		assertArrayEquals(new Actor[] { a }, second.getActors());

		second.removeActor(a);
		assertNull(a.getStage());
		assertEquals(0, second.getActors().length);
	}

	@Test
	public void getActorAtReturnsEarliestAdded()
	{
		Stage s = new EmptyStage();
		Actor early = new Box(10, 10, Color.RED);
		Actor late = new Box(10, 10, Color.BLUE);
		s.addActor(early, 10, 10);
		s.addActor(late, 12, 12);

		// Both boxes cover 11,11 and the earlier added wins; 17,17 lies only inside late, which
		// spans 7..17.
		assertSame(early, s.getActorAt(11, 11));
		assertSame(late, s.getActorAt(17, 17));
		assertNull(s.getActorAt(40, 40));
	}
}
