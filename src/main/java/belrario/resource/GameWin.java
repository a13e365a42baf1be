/*
 * Loads the win image scaled to about 40 percent of the canvas width and 42 percent of its height.
 * getImage returns null if load has not run or has failed.
 */
package belrario.resource;

import belrario.LoadingCanvas;
import belrario.MyGameCanvas;

import javax.microedition.lcdui.Image;

public class GameWin {
	MyGameCanvas GC;
	Image mGameWinImage;
	
	public GameWin(MyGameCanvas GC){
		this.GC = GC;
	}
	
	public void load(){
		try{
			int TempGameWinX = (int) (GC.getWidth()*0.4041666666666666);
			int TempGameWinY = (int) (GC.getHeight()*0.421875);
			mGameWinImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gamewin.png"), TempGameWinX, TempGameWinY);
		}catch(Exception e){
			System.out.println("Exception loading Bomb " + e);
		}
	}
	
	public Image getImage(){
		return mGameWinImage;
	}
}
