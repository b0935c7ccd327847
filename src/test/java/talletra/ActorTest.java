/*
 * Checks Actor movement and touch tests using Fixtures.Box actors of known size, some standing
 * alone and some placed on an EmptyStage or a Talletra window. Each test sets positions directly
 * and asserts on coordinates or on which actors count as touching. The expected numbers follow
 * from the picture sizes, with an actor's position at the centre of its picture.
 */
package talletra;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

import talletra.Fixtures.Box;
import talletra.Fixtures.EmptyStage;

public class ActorTest
{
	@Test
	public void moveGoesAlongRotation()
	{
		Actor a = new Box(2, 2, Color.RED);
		// The expected 1,0 means a plain move() steps one pixel along the rotation, and the
		// starting rotation points along x.
		a.move();
		assertEquals(1, a.getX());
		assertEquals(0, a.getY());

		a.setPosition(0, 0);
		a.setRotation(90);
		a.move(10);
		assertEquals(0, a.getX());
		assertEquals(10, a.getY());
	}

	@Test
	public void moveByDirectionUsesFirstLetter()
	{
		Actor a = new Box(2, 2, Color.RED);
		// Only the first letter counts, and a leading blank is passed over: "north" gives y -3,
		// then " s" adds 5 for 2.
		a.move(3, "north");
		assertEquals(-3, a.getY());
		a.move(5, " s");
		assertEquals(2, a.getY());
		a.move(4, "W");
		assertEquals(-4, a.getX());
		a.move(6, "e");
		assertEquals(2, a.getX());
		// "up" starts with no compass letter, so both coordinates stay at 2.
		a.move(9, "up");
		assertEquals(2, a.getX());
		assertEquals(2, a.getY());
	}

	@Test
	public void isTouchingPointHasInclusiveBounds()
	{
		Actor a = new Box(10, 6, Color.RED);
		a.setPosition(20, 20);
		// A 10 by 6 box at 20,20 spans x 15..25 and y 17..23 with both ends included, so 26 and 16
		// fall just outside.
		assertTrue(a.isTouching(15, 17));
		assertTrue(a.isTouching(25, 23));
		assertFalse(a.isTouching(26, 20));
		assertFalse(a.isTouching(20, 16));
	}

	@Test
	public void isTouchingActorForOverlapInsideApartButNeverItself()
	{
		Actor big = new Box(20, 20, Color.RED);
		Actor small = new Box(4, 4, Color.BLUE);
		Actor far = new Box(4, 4, Color.GREEN);
		big.setPosition(50, 50);
		small.setPosition(50, 50);
		far.setPosition(80, 50);
		assertTrue(big.isTouching(small));
		assertTrue(small.isTouching(big));
		assertFalse(big.isTouching(far));
		// An actor never counts as touching itself, even though it overlaps itself fully.
		assertFalse(big.isTouching(big));

		// big spans 40..60, and far, 4 wide at 61, spans 59..63, so their edges share a strip and
		// they touch.
		far.setPosition(61, 50);
		assertTrue(big.isTouching(far));

		// In a cross, neither box holds a corner of the other, yet they must still count as
		// touching.
		Actor wide = new Box(40, 4, Color.RED);
		Actor tall = new Box(4, 40, Color.BLUE);
		wide.setPosition(50, 50);
		tall.setPosition(50, 50);
		assertTrue(wide.isTouching(tall));
		assertTrue(tall.isTouching(wide));
	}

	@Test
	public void getTouchingSkipsTextAndItself()
	{
		Stage s = new EmptyStage();
		Actor a = new Box(10, 10, Color.RED);
		Actor b = new Box(10, 10, Color.BLUE);
		Actor c = new Box(10, 10, Color.GREEN);
		Text t = new Text("hi");
		s.addActor(t, 15, 15);
		s.addActor(a, 20, 20);
		s.addActor(b, 24, 24);
		s.addActor(c, 80, 80);

		// The Text overlaps a but is skipped, c is far off, and a never lists itself; an actor on
		// no stage touches nothing.
		assertArrayEquals(new Actor[] { b }, a.getTouching());
		assertEquals(0, new Box(2, 2, Color.RED).getTouching().length);
	}

	@Test
	public void getTouchingAtOffsetFindsFirstOtherNonTextActor()
	{
		Stage s = new EmptyStage();
		Actor a = new Box(10, 10, Color.RED);
		Actor b = new Box(10, 10, Color.BLUE);
		s.addActor(a, 20, 20);
		s.addActor(b, 40, 20);

		// Shifting a by 20 in x lands it on b; at offset 0,0 only a itself is found, and a does
		// not count.
		assertSame(b, a.getTouchingAtOffset(20, 0));
		assertNull(a.getTouchingAtOffset(0, 0));
		assertNull(a.getTouchingAtOffset(0, 30));

		s.addActor(new Text("x"), 20, 50);
		// a shifted by 2,32 would cover the Text's top-left corner at 20,50, yet a Text never
		// counts.
		assertNull(a.getTouchingAtOffset(2, 32));
	}

	@Test
	public void isTouchingEdgeUsesTheWindowsStageSize()
	{
		Stage s = new EmptyStage();
		new Talletra("edge", 100, 80).setStage(s);
		Actor a = new Box(10, 10, Color.RED);
		// At x 5 the box's left side reaches 0, but the actor is not yet on the Stage, so no edge
		// is reported.
		a.setPosition(5, 40);
		assertFalse(a.isTouchingEdge());

		s.addActor(a, 5, 40);
		assertTrue(a.isTouchingEdge());
		// On a 100-wide stage, a box at 94 spans 89..99 and is clear; at 95 it reaches 100. At y
		// 75 it reaches 80, the bottom of an 80-tall stage.
		a.setPosition(94, 40);
		assertFalse(a.isTouchingEdge());
		a.setPosition(95, 40);
		assertTrue(a.isTouchingEdge());
		a.setPosition(50, 75);
		assertTrue(a.isTouchingEdge());
	}
}
