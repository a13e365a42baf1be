package belrario;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full screen ad shown between levels. It stands in for an ad service: a blank placeholder
 * image and a placeholder URL on this machine.
 */
public class FullScreenAd {
	BelraRio AppMidlet;
	/** The ad, scaled to the screen; null when it could not be loaded. */
	public Image addImg;
	String addURL = "http://localhost/ads/fullscreen";

	public FullScreenAd(BelraRio appMidlet) {
		AppMidlet = appMidlet;
	}

	public void LoadImages(int width, int height) {
		try {
			// Scaled to the size passed in, so the ad covers the whole screen whatever the file's
			// own size. On failure addImg stays null.
			addImg = LoadingCanvas.scaleImage(Image.createImage("/res/ads/fullscreen.png"), width, height);
		} catch (Exception e) {
			System.out.println("Exception in loading FullScreenAd " + e);
		}
	}

	public void DrawFullScreenAd(Graphics g) {
		g.drawImage(addImg, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Any key closes the ad; OK (-5) first opens its URL.
	 */
	public void keyPressed(int keyCode) {
		if (keyCode == -5) {
			try {
				// A failed request is ignored, and the ad closes either way.
				AppMidlet.platformRequest(addURL);
			} catch (Exception e) {
			}
		}
		close();
	}

	public void pointerReleased(int x, int y) {
		close();
	}

	void close() {
		// Closing returns to the game screen and lets its logic run again.
		MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
		MyGameCanvas.boolgamebegin = true;
	}
}
