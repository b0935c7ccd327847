import java.awt.event.KeyEvent;
import java.util.Random;

import talletra.Actor;
import talletra.Stage;
import talletra.Talletra;
import talletra.Text;

/**
 * Catch: steer the player with the arrow keys onto the ball, or click the
 * ball, to score. Run from the project root after the build:
 * java -cp target/classes example/Catch.java
 */
public class Catch
{
	public static void main(String[] args)
	{
		new Talletra("Catch", 400, 300).setStage(new CatchStage());
	}
}

/**
 * The level: when the player touches the ball or the ball is clicked, the
 * score goes up and the ball jumps to a random place.
 */
class CatchStage extends Stage
{
	private final Random random = new Random();
	private final Player player = new Player();
	private final Ball ball = new Ball();
	private final Text scoreText = new Text("Score: 0");
	private int score = 0;

	CatchStage()
	{
		setBackground("example/background.png");
		addActor(player, 200, 150);
		addActor(ball, 80, 220);
		addActor(scoreText, 5, 5);
	}

	public void update()
	{
		if (player.isTouching(ball) || ball.isClicked())
		{
			score++;
			scoreText.setText("Score: " + score);
			ball.setPosition(20 + random.nextInt(getWidth() - 40), 20 + random.nextInt(getHeight() - 40));
		}
	}
}

/**
 * The player, moved 4 pixels a frame by the arrow keys; it stops at the edge.
 */
class Player extends Actor
{
	Player()
	{
		setPicture("example/player.png");
		setDrawOrder(20);
	}

	public void update()
	{
		step(KeyEvent.VK_UP, "N");
		step(KeyEvent.VK_DOWN, "S");
		step(KeyEvent.VK_LEFT, "W");
		step(KeyEvent.VK_RIGHT, "E");
	}

	private void step(int key, String direction)
	{
		if (getKeyboard().isKeyPressed(key))
		{
			move(4, direction);
			if (isTouchingEdge())
			{
				move(-4, direction);
			}
		}
	}
}

/**
 * The ball, moving along its rotation and turning when it touches an edge.
 */
class Ball extends Actor
{
	private final Random random = new Random();

	Ball()
	{
		setPicture("example/ball.png");
		setRotation(30);
	}

	public void update()
	{
		move(3.0);
		if (isTouchingEdge())
		{
			move(-3.0);
			setRotation((getRotation() + 90 + random.nextInt(90)) % 360);
		}
	}
}
