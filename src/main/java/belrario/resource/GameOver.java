/*
 * Loads the game-over image scaled to about three quarters of the canvas width and one eighth of
 * its height, and hands it out through getImage. getImage returns null until load succeeds.
 */
package belrario.resource;

import belrario.LoadingCanvas;
import belrario.MyGameCanvas;

import javax.microedition.lcdui.Image;

public class GameOver {
	MyGameCanvas GC;
	Image mGameOverImage;
	
	public GameOver(MyGameCanvas GC){
		this.GC = GC;
	}
	
	public void load(){
		try{
			int TempGameOverX = (int) (GC.getWidth()*0.7583333333333333);
			int TempGameOverY = (int) (GC.getHeight()*0.125);
			mGameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gameover.png"), TempGameOverX, TempGameOverY);
		}catch(Exception e){
			System.out.println("Exception loading Bomb " + e);
		}
	}
	
	public Image getImage(){
		return mGameOverImage;
	}
}
