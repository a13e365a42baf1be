/*
 * Holds a blast image scaled to one sixth of the canvas width and one eighth of its height, and
 * wraps it in a single-frame sprite. Position, visibility and painting are forwarded to that
 * sprite. load must run before createSprite, and createSprite must run before any other method.
 */
package belrario.resource;

import belrario.LoadingCanvas;
import belrario.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Blast {
	MyGameCanvas GC;
	Image mBlastImage;
	Sprite mBlastSprite;
	
	public Blast(MyGameCanvas GC){
		this.GC = GC;
	}
	
	public void load(){
		try{
			int TempBlastX = (int) (GC.getWidth()*0.16666666666666663);
			int TempBlastY = (int) (GC.getHeight()*0.125);
			mBlastImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/blast/blast.png"), TempBlastX, TempBlastY);
		}catch(Exception e){
			System.out.println("Exception in loading Blast " + e);
		}
		
	}
	
	public void createSprite(){
		mBlastSprite = new Sprite(mBlastImage);
	}
	
	public Sprite getSprite(){
		return mBlastSprite;
	}
	
	public void setVisibility(boolean value){
		mBlastSprite.setVisible(value);
	}
	
	public void setPosition(int x, int y){
		mBlastSprite.setPosition(x, y);
	}
	
	public void draw(Graphics g){
		mBlastSprite.paint(g);
	}
}
