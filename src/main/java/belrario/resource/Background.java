/*
 * Loads one background image scaled to the canvas's full width and height and paints it at a
 * stored position. load must run before draw, and setCoordinates puts that position at the
 * top-left corner.
 */
package belrario.resource;

import belrario.LoadingCanvas;
import belrario.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Background {
	MyGameCanvas GC;
	Image BG1, BG2;
	
	int BGTempX1, BGTempX2;
	int BGTempY1, BGTempY2;
	int BGmove;
	
	public Background(MyGameCanvas canvas){
		this.GC = canvas;
	}
	
	public void setCoordinates(){
		BGTempX1 = 0;
		BGTempY1 = 0;
		
		BGTempX2 = 0;
		// The second position sits one full screen height above the first, so its bottom edge
		// meets the top of the screen.
		BGTempY2 = BGTempY1 - GC.getHeight();
		
		BGmove = 1;
	}
	
	public void load(){
		try{
			int TempGBx = GC.getWidth();
			int TempGBy = GC.getHeight();
			BG1 = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/gameBG.png"),TempGBx, TempGBy);
		}
		catch(Exception e){
			System.out.println("Exception in loading Background " + e);
		}
	}
	
	public void draw(Graphics g){
		g.drawImage(BG1, BGTempX1, BGTempY1, 0);
	}
	
	public void repeat(){
		
	}
}
