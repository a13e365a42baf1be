package belrario;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu, with its Play entry. Its static images and URLs are shared with the game.
 * The ad banners and their URLs stand in for an ad service: blank placeholder images and
 * placeholder URLs on this machine.
 */
public class MenuCanvas extends Canvas {
	/** The bottom banner; its height bounds the play area. */
	public static Image addImg;
	/** The top banner. */
	public static Image addImg1;
	/** The background of the result screen. */
	public static Image iFScreen;
	/** The top banner's URL. */
	public static String addURL = "http://localhost/ads/top";
	/** The bottom banner's URL. */
	public static String addURL1 = "http://localhost/ads/bottom";

	BelraRio AppMidlet;
	/**
	 * paint and pointerPressed both use this font's height, so the band and its tap area stay the
	 * same.
	 */
	Font MenuFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

	public MenuCanvas(BelraRio appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
	}

	protected void paint(Graphics g) {
		g.setColor(25, 25, 25);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(MenuFont);
		g.setColor(0, 255, 0);
		// The band runs one font height above and below the middle. With a middle of 160 and a
		// font 20 high, it spans 140 to 180.
		g.fillRect(0, getHeight() / 2 - MenuFont.getHeight(), getWidth(), MenuFont.getHeight() * 2);
		g.setColor(0, 0, 0);
		// The text's top is half a font height above the middle, which centres it in the band.
		g.drawString("Play", getWidth() / 2, getHeight() / 2 - MenuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
	}

	protected void keyPressed(int keyCode) {
		// -5 is the handset code for OK.
		if (keyCode == -5 || keyCode == KEY_NUM5) {
			// After the first Play, StartGameScreen starts the game over.
			AppMidlet.StartGameScreen();
		}
	}

	protected void pointerPressed(int x, int y) {
		// A tap on the Play band drawn by paint.
		if (y >= getHeight() / 2 - MenuFont.getHeight() && y < getHeight() / 2 + MenuFont.getHeight()) {
			AppMidlet.StartGameScreen();
		}
	}
}
