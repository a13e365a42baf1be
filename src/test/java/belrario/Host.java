package belrario;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the MIDlet once in MicroEmulator's headless host, as a phone would, and waits on it.
 */
class Host {
	static BelraRio midlet;
	/** The messages the host showed, among them the URLs handed to platformRequest. */
	static final List<String> messages = new ArrayList<String>();

	static BelraRio midlet() throws Exception {
		if (midlet == null) {
			// Registered before the MIDlet starts, so no message is missed.
			Message.addListener((level, title, text, throwable) -> {
				synchronized (messages) {
					messages.add(text);
				}
			});
			// Started once and shared by every test in the run. The device is 240 x 320, matching
			// Constants.
			Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "belrario.BelraRio"});
			midlet = (BelraRio) MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	static Displayable current() throws Exception {
		return Display.getDisplay(midlet()).getCurrent();
	}

	/** Waits up to fifteen seconds for the condition. */
	static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Goes to the menu and chooses Play; returns the game canvas once it runs its logic. */
	static MyGameCanvas play() throws Exception {
		midlet();
		// An earlier test may have left the game showing, so either screen means startup is over.
		waitFor("the menu", () -> current() instanceof MenuCanvas || current() instanceof MyGameCanvas);
		// Returns to the menu whatever screen the last test left.
		midlet.StartMenuScreen();
		waitFor("the menu", () -> current() instanceof MenuCanvas);
		((MenuCanvas) current()).keyPressed(-5);
		// The menu was sent -5, OK, which chooses Play.
		waitFor("the game", () -> current() instanceof MyGameCanvas);
		return (MyGameCanvas) current();
	}

	/** A new game, past its Ready message. */
	static MyGameCanvas playing() throws Exception {
		MyGameCanvas game = play();
		waitFor("the end of Ready", () -> !game.gameReadyB);
		return game;
	}

	/** Waits for a step of the game logic (checkTime counts each one). */
	static void running(MyGameCanvas game) throws Exception {
		int t = game.t;
		// Any change of t means a step ran.
		waitFor("the game logic to run", () -> game.t != t);
	}

	/** Checks that no step of the game logic runs for a while. */
	static void stopped(MyGameCanvas game) throws Exception {
		// The first sleep lets a step already under way finish before t is read.
		Thread.sleep(100);
		int t = game.t;
		// 300 ms with t unchanged counts as stopped.
		Thread.sleep(300);
		assertEquals("the game logic ran", t, game.t);
	}

	/** Pauses the game, shows asteroid i at height y and resumes. */
	static void putAsteroid(MyGameCanvas game, int i, int y) throws Exception {
		game.keyPressed(Canvas.KEY_STAR);
		// The sprite is moved only while stopped, so no step races the test.
		stopped(game);
		Sprite asteroid = game.gameparachute[i].getSprite();
		asteroid.setPosition(asteroid.getX(), y);
		asteroid.setVisible(true);
		game.keyPressed(Canvas.KEY_POUND);
	}

	static void opened(String url) throws Exception {
		waitFor(url + " to open", () -> {
			synchronized (messages) {
				// The URL only has to appear somewhere in a message.
				return messages.toString().contains(url);
			}
		});
	}

	/** Paints the game into an image of the screen's size and returns the colour at x, y. */
	static int pixel(MyGameCanvas game, int x, int y) {
		Image screen = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
		// Paints on the test thread, so this call also runs one step of the logic.
		game.paint(screen.getGraphics());
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops alpha to compare plain RGB.
		return rgb[0] & 0xFFFFFF;
	}
}
