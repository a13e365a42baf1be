package belrario;

/**
 * Size of the screen the game is made for.
 */
public class Constants {
	/**
	 * The tests paint into an image of 240 x 320 (Host.pixel), so the coordinates they probe
	 * assume this size.
	 */
	public static final int CANVAS_WIDTH = 240;
	public static final int CANVAS_HEIGHT = 320;
}
