/*
 * Paints a StagePanel straight into an off-screen image by calling paintComponent, with no window
 * opened. It then checks pixel colours to confirm that the background goes down first and the
 * actors go on top by draw order.
 */
package talletra;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import talletra.Fixtures.Box;
import talletra.Fixtures.EmptyStage;

public class StagePanelTest
{
	@Test
	public void paintsBackgroundThenActorsByDrawOrder()
	{
		Stage s = new EmptyStage();
		s.setBackground(new Picture(Fixtures.solid(60, 40, Color.BLUE)));
		Actor high = new Box(10, 10, Color.GREEN);
		high.setDrawOrder(20);
		Actor low = new Box(10, 10, Color.RED);
		// high is added first but has draw order 20, so where the boxes overlap at 21,15 green
		// must win over red.
		s.addActor(high, 20, 15);
		s.addActor(low, 22, 15);
		Text t = new Text("I");
		s.addActor(t, 40, 5);

		StagePanel panel = new StagePanel();
		panel.setStage(s);
		panel.setSize(60, 40);
		BufferedImage out = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		panel.paintComponent(g);
		g.dispose();

		assertEquals(Color.BLUE.getRGB(), out.getRGB(1, 1));
		assertEquals(Color.GREEN.getRGB(), out.getRGB(21, 15));
		// Red at 26,10 with blue at 27,10 and at 26,9 pins the exact top-right corner of low's 10
		// by 10 box centred at 22,15.
		assertEquals(Color.RED.getRGB(), out.getRGB(26, 10));
		assertEquals(Color.BLUE.getRGB(), out.getRGB(27, 10));
		assertEquals(Color.BLUE.getRGB(), out.getRGB(26, 9));

		BufferedImage text = (BufferedImage) t.getPicture().getImage();
		for (int y = 0; y < text.getHeight(); y++)
		{
			for (int x = 0; x < text.getWidth(); x++)
			{
				// The first fully opaque text pixel must show black at the Text's top-left offset
				// 40,5; one match is enough, so the loop returns.
				if (text.getRGB(x, y) >>> 24 == 255)
				{
					assertEquals(Color.BLACK.getRGB(), out.getRGB(40 + x, 5 + y));
					return;
				}
			}
		}
		fail("the text drew nothing");
	}
}
