/*
 * Wraps a bullet image in a single-frame sprite that climbs the screen by a fixed step on each
 * move call. load and createSprite must come before the other methods.
 */
package belrario.resource;

import belrario.LoadingCanvas;
import belrario.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet {
	MyGameCanvas GC;
	Image mBulletImage;
	Sprite mBulletSprite;
	
	int movementY;
	
	public Bullet(MyGameCanvas GC){
		this.GC = GC;
		// The step is a 15th of the canvas height, truncated; on a 320-pixel canvas the bullet
		// rises 21 pixels per move.
		movementY = GC.getHeight()/15;
	}
	
	public void load(){
		try{
			// The size comes from the canvas's ScreenW and ScreenH fields.
			int TempBulletX = (int) (GC.ScreenW * 0.1125);
			int TempBulletY = (int) (GC.ScreenH * 0.09375);
			mBulletImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/bullet/bullet.png"), TempBulletX, TempBulletY);
		}
		catch(Exception e){
			System.out.println("Exception in loading Bullet " + e);
		}
	}
	
	public void createSprite(){
		mBulletSprite = new Sprite(mBulletImage);
	}
	
	public Sprite getSprite(){
		return mBulletSprite;
	}
	
	public void setVisibility(boolean value){
		mBulletSprite.setVisible(value);
	}
	
	public void setPosition(int x, int y){
		mBulletSprite.setPosition(x, y);
	}

	public void move(){
		// A negative Y offset moves the sprite toward the top of the screen.
		mBulletSprite.move(0, -movementY);
	}
	
	public void draw(Graphics g){
		mBulletSprite.paint(g);
	}
}
