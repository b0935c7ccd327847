package talletra;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;

/**
 * Small Actor and Stage subclasses, and window look-ups, shared by the tests.
 */
final class Fixtures
{
	/** An Actor wearing a solid picture of the given size. */
	static class Box extends Actor
	{
		Box(int w, int h, Color c)
		{
			setPicture(new Picture(solid(w, h, c)));
		}

		public void update()
		{
		}
	}

	/** A Stage without rules. */
	static class EmptyStage extends Stage
	{
		public void update()
		{
		}
	}

	static BufferedImage solid(int w, int h, Color c)
	{
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(c);
		g.fillRect(0, 0, w, h);
		g.dispose();
		return img;
	}

	/** The StagePanel of the open Talletra window with that title. */
	static StagePanel panelOf(String title)
	{
		for (Frame f : Frame.getFrames())
		{
			if (title.equals(f.getTitle()))
			{
				return (StagePanel) ((JFrame) f).getContentPane();
			}
		}
		throw new AssertionError("no window " + title);
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(25);
		}
	}
}
