package belrario;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the loading screen, then the menu, and from there the game.
 */
public class BelraRio extends MIDlet {
	Display display;
	MenuCanvas menu;
	MyGameCanvas game;

	protected void startApp() {
		// startApp runs again after a pause; the screens are made only once.
		if (display == null) {
			display = Display.getDisplay(this);
			display.setCurrent(new LoadingCanvas(this));
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * Shows the menu.
	 */
	public void StartMenuScreen() {
		// Made once; each later call shows the same menu again.
		if (menu == null) {
			menu = new MenuCanvas(this);
		}
		display.setCurrent(menu);
	}

	/**
	 * Shows the game: the canvas is made on the first Play, once the shared images are loaded,
	 * and every later Play starts the game over.
	 */
	public void StartGameScreen() {
		if (game == null) {
			game = new MyGameCanvas(this);
		} else {
			// A later Play keeps this canvas and the images it already holds; only the game starts
			// over.
			game.setInitials();
		}
		display.setCurrent(game);
	}
}
