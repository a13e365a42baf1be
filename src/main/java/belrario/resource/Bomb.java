/*
 * Wraps a falling image, scaled from the canvas size, in a single-frame sprite that moves straight
 * down by a fixed step on each call to move. load, then createSprite, must run before any method
 * that touches the sprite.
 */
package belrario.resource;

import belrario.LoadingCanvas;
import belrario.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bomb {
	MyGameCanvas GC;
	Image mBombImage;
	Sprite mBombSprite;
	
	int movementY;
	
	public Bomb(MyGameCanvas GC){
		this.GC = GC;
		// The step is a 110th of the canvas height, truncated. A 320-pixel canvas gives 2 pixels
		// per move, and a canvas under 110 pixels gives 0, so the sprite never moves.
		movementY = GC.getHeight() / 110;
	}
	
	public void load(){
		try{
			int TempBombX = (int) (GC.getWidth() * 0.2916666666666667/1.5);
			int TempBombY = (int) (GC.getHeight() * 0.15625/1.5);
			mBombImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/blast/ufo.png"), TempBombX,TempBombY);
		}
		catch(Exception e){
			System.out.println("Exception loading Bomb " + e);
		}
	}
	
	public void createSprite(){
		mBombSprite = new Sprite(mBombImage, mBombImage.getWidth() , mBombImage.getHeight());

	}
	
	public void setPosition(int x, int y){
		mBombSprite.setPosition(x, y);
	}
	
	public void setVisibility(boolean value){
		mBombSprite.setVisible(value);
	}
	
	public void move(){
		mBombSprite.move(0, movementY);
	}
	
	public Sprite getSprite(){
		return mBombSprite;
	}
	
	public int getPositionX(){
		return mBombSprite.getX();
	}
	
	public void draw(Graphics g){
		mBombSprite.paint(g);
	}
}
