/*
 * Loads a horizontal strip of 29 cannon frames and builds an animated sprite from it. The sprite
 * is centred horizontally and rests just above the height of the menu canvas's addImg. It is held
 * in a static field, so each createSprite call replaces it for every instance.
 */
package belrario.resource;

import belrario.LoadingCanvas;
import belrario.MenuCanvas;
import belrario.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Canon {
	MyGameCanvas GC;
	Image mCanonImage;
	public static Sprite mCanonSprite;
	
	public Canon(MyGameCanvas GC){
		this.GC = GC;
	}
	
	public void load(){
		try{
			// the strip holds 29 frames side by side
			int TempCanonX = 29 * (int)((GC.ScreenW * 0.6166666666666667)/2);
			int TempCanonY = (int)((GC.ScreenH * 0.3)/2);
			mCanonImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/canon/canon.png"), TempCanonX, TempCanonY);
		}
		catch(Exception e){
			System.out.println("Exception in loading Canon " + e);
		}
		
	}
	
	public void createSprite(){
		// Each frame is a 29th of the strip width. load made that width 29 times a whole frame
		// width, so the division is exact.
		mCanonSprite = new Sprite(Image.createImage(mCanonImage), mCanonImage.getWidth()/29, mCanonImage.getHeight());
	}
	
	public Sprite getSprite(){
		return mCanonSprite;
	}
	
	public void setPosition(){
		mCanonSprite.setPosition(GC.getWidth()/2 - mCanonSprite.getWidth()/2,GC.ScreenH - MenuCanvas.addImg.getHeight()
 				-mCanonSprite.getHeight());
	}
	
	public void repeatFrame(){
		// nextFrame wraps from the last of the 29 frames back to the first.
		mCanonSprite.nextFrame();
	}
	
	public void draw(Graphics g){
		mCanonSprite.paint(g);
	}
}
