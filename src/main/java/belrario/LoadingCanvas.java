package belrario;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The first screen: shows that the game is loading while the shared images load, then the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {
	/** The back button, drawn at the bottom right of the game. */
	public static Image back;

	BelraRio AppMidlet;

	public LoadingCanvas(BelraRio appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
	}

	protected void showNotify() {
		// Loading starts once this screen is shown, so the menu that follows is not covered by it.
		new Thread(this).start();
	}

	public void run() {
		// A failed image leaves it and those after it null, and the menu still shows.
		try {
			back = Image.createImage("/res/items/score/back.png");
			MenuCanvas.addImg1 = Image.createImage("/res/ads/top.png");
			MenuCanvas.addImg = Image.createImage("/res/ads/bottom.png");
			MenuCanvas.iFScreen = Image.createImage("/res/items/backgrounds/result.png");
		} catch (Exception e) {
			System.out.println("Exception in loading shared images " + e);
		}
		// Called on the loading thread, once every image has been tried.
		AppMidlet.StartMenuScreen();
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
	}

	/**
	 * Returns the source resampled to exactly width x height, its alpha kept.
	 */
	public static Image scaleImage(Image source, int width, int height) {
		int sourceW = source.getWidth();
		int sourceH = source.getHeight();
		int[] sourceRGB = new int[sourceW * sourceH];
		source.getRGB(sourceRGB, 0, sourceW, 0, 0, sourceW, sourceH);
		int[] scaledRGB = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Nearest neighbour, rounded down. For example, a 2 x 1 image scaled to 4 x 3: target
			// x 2 reads source column 2 * 2 / 4 = 1.
			int sourceRow = (y * sourceH / height) * sourceW;
			for (int x = 0; x < width; x++) {
				scaledRGB[y * width + x] = sourceRGB[sourceRow + x * sourceW / width];
			}
		}
		// true keeps the per-pixel alpha read by getRGB.
		return Image.createRGBImage(scaledRGB, width, height, true);
	}
}
