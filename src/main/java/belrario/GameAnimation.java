package belrario;

import java.util.TimerTask;

/**
 * Drives the game: each run repaints the canvas, and each paint runs one step of the game logic.
 */
public class GameAnimation extends TimerTask {
	MyGameCanvas GC;

	public GameAnimation(MyGameCanvas canvas){
		this.GC = canvas;
	}

	public void run(){
		// The game step itself runs later, inside paint.
		GC.repaint();
	}
}
