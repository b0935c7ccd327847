/*
 * Tests Picture loading, transparency, equality and resizing against small PNG files written into
 * a JUnit temporary folder. Pixels are read back through getImage as a BufferedImage, and alpha is
 * taken from the top byte of each ARGB value.
 */
package talletra;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PictureTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Writes a PNG whose left half is red and right half blue. */
	private String png(int w, int h) throws Exception
	{
		// The blue half starts at w / 2 and takes w - w / 2 columns, so with an odd width every
		// column is still filled.
		BufferedImage img = Fixtures.solid(w, h, Color.RED);
		Graphics g = img.getGraphics();
		g.setColor(Color.BLUE);
		g.fillRect(w / 2, 0, w - w / 2, h);
		File f = folder.newFile();
		ImageIO.write(img, "png", f);
		return f.getPath();
	}

	private static int argb(Picture p, int x, int y)
	{
		// The cast holds only while getImage returns a BufferedImage.
		return ((BufferedImage) p.getImage()).getRGB(x, y);
	}

	@Test
	public void loadsPngWithItsSize() throws Exception
	{
		Picture p = new Picture(png(30, 20));
		assertEquals(30, p.getWidth());
		assertEquals(20, p.getHeight());
	}

	@Test
	public void setTransparencyClampsAndSetsAlpha() throws Exception
	{
		Picture p = new Picture(png(4, 4));
		// Transparency is a percentage held in 0..100: 150 becomes 100 with alpha 0, and -5
		// becomes 0 with alpha 255.
		p.setTransparency(150);
		assertEquals(100, p.getTransparency());
		assertEquals(0, argb(p, 0, 0) >>> 24);
		p.setTransparency(-5);
		assertEquals(0, p.getTransparency());
		assertEquals(255, argb(p, 0, 0) >>> 24);
		// 25 percent leaves about 255 * 0.75 = 191 alpha, allowed to be off by 1.
		p.setTransparency(25);
		assertEquals(191, argb(p, 0, 0) >>> 24, 1);
	}

	@Test
	public void equalsByPathAndTransparency() throws Exception
	{
		String path = png(4, 4);
		Picture a = new Picture(path);
		Picture b = new Picture(path);
		// Two Pictures from the same path are equal, but a different file, a different
		// transparency or a plain String are not.
		assertEquals(a, b);
		assertNotEquals(a, new Picture(png(4, 4)));
		b.setTransparency(10);
		assertNotEquals(a, b);
		assertNotEquals(a, path);
	}

	@Test
	public void resizeKeepsItsSizeThroughTransparency() throws Exception
	{
		Picture p = new Picture(png(40, 40));
		// The 10 by 10 size must survive a later setTransparency call.
		p.resize(10, 10);
		assertEquals(10, p.getWidth());
		assertEquals(10, p.getHeight());

		p.setTransparency(50);
		assertEquals(10, p.getWidth());
		assertEquals(10, p.getHeight());
		// At 50 percent alpha is about 128; x 1 lies in the red half and x 8 in the blue half.
		int left = argb(p, 1, 5);
		int right = argb(p, 8, 5);
		assertEquals(128, left >>> 24, 1);
		// Red sits in bits 16..23 and blue in bits 0..7, so each side must carry only its own
		// colour.
		assertTrue((left & 0xff0000) != 0 && (left & 0xff) == 0);
		assertTrue((right & 0xff) != 0 && (right & 0xff0000) == 0);
	}
}
