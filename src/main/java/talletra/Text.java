package talletra;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * An "invisible" Actor that shows a line of text on the Stage. It never
 * counts as touching another Actor, and is drawn with its top-left
 * corner at its x,y position.
 */
public class Text extends Actor
{
	private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 16);

	/**
	 * Constructs a Text showing the specified text.
	 *
	 * @param text The text to show
	 */
	public Text(String text)
	{
		setText(text);
	}

	/**
	 * Sets the text shown, drawing it in black into a transparent
	 * Picture just big enough for it.
	 *
	 * @param text The text to show
	 */
	public void setText(String text)
	{
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		FontMetrics fm = g.getFontMetrics(FONT);
		g.dispose();
		BufferedImage img = new BufferedImage(Math.max(1, fm.stringWidth(text)), fm.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
		g = img.createGraphics();
		g.setFont(FONT);
		g.setColor(Color.BLACK);
		g.drawString(text, 0, fm.getAscent());
		g.dispose();
		setPicture(new Picture(img));
	}

	/**
	 * A Text does nothing on its own.
	 */
	public void update()
	{
	}
}
