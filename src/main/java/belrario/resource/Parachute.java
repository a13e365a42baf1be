/*
 * Represents one falling object whose image is picked by index, scaled from the screen size and
 * wrapped in a sprite that drops a fixed step per move. Its starting X comes from splitting the
 * canvas width into as many columns as the given parachute count. Call load, then createSprite,
 * before positioning, moving or drawing.
 */
package belrario.resource;

import belrario.LoadingCanvas;
import belrario.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Parachute {
	MyGameCanvas GC;
	Image mParachuteImage;
	Sprite mParachuteSprite;
	
	int mParachuteStartX;
	int movementY;
	
	public Parachute(MyGameCanvas GC,int maxParachutes){
		this.GC = GC;
		// maxParachutes must be nonzero; it splits the width into equal columns.
		mParachuteStartX = GC.getWidth() / maxParachutes;
		// The step is a 125th of the canvas height, truncated; a 320-pixel canvas gives 2 pixels
		// per move.
		movementY = GC.getHeight()/ 125 ;
	}
	
	public void load(int index){
		try{
			int TempParachuteX = (int) (GC.ScreenW * 0.2916666666666667/1.5);
			int TempParachuteY = (int) (GC.ScreenH * 0.15625/1.5);
			// The index is part of the file name, so each index value needs its own image
			// resource.
			mParachuteImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/ufo/astroid-"+index+".png"), TempParachuteX,TempParachuteY);

		}
		catch(Exception e){
			System.out.println("Exception in loading Balloon" + e);
		}
	}
	
	public void createSprite(){
		mParachuteSprite = new Sprite(mParachuteImage,mParachuteImage.getWidth() , mParachuteImage.getHeight());
	}
	
	public void setVisiblity(boolean value){
		mParachuteSprite.setVisible(value);
	}
	
	public Sprite getSprite(){
		return mParachuteSprite;
	}
	
	public void move(){
		mParachuteSprite.move(0, movementY);
	}
	
	public void setPosition(int index){
		// X is three quarters of column (index+1); with width 240 and 4 parachutes, index 0 gives
		// 45, index 1 gives 90.
		mParachuteSprite.setPosition( ((mParachuteStartX * (index + 1)) - (mParachuteStartX*(index+1))/4),0 );
	}
	
	public void draw(Graphics g){
		mParachuteSprite.paint(g);
	}
}
