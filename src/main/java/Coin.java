/*
 * A spinning coin that scrolls left and cycles through six frames of game.coin_img. On first
 * contact with the player's box it adds one to game.coincollect and plays a sound once. From then
 * on it is pinned near the left edge and rises each frame. While the cycle or energy bonus is
 * active it keeps moving even when the usual freeze flags are set.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class Coin 
{
	GoldenTempleThief_240_320_400_TS midlet;
	int coinx,coiny;
	int id;
	int  gc;

	Random rand = new Random();
	/**
	 * img is the frame index 0..5. coincnt counts draw calls since collection, so the sound plays
	 * only on count 1.
	 */
	int img,coincnt;
	boolean coincollect;

	public Coin(GoldenTempleThief_240_320_400_TS midlet, int coinx, int coiny)
	{	
		this.midlet =midlet;
		this.coinx = coinx;
		this.coiny = coiny;
	}


	public void draw(Graphics graphics) 
	{
		gc++;
		// The freeze flags apply only when neither cycle_flag nor energy_flag is set; otherwise
		// the coin always moves.
		if(midlet.game.cycle_flag == false && midlet.game.energy_flag == false ){
			if(!midlet.game.stopfc && !midlet.game.fc_fall && !midlet.game.breath_flag && !midlet.game.policecatch) 
				coinx = coinx - midlet.game.speed ;
		}
		else
			coinx = coinx - midlet.game.speed ;
						
		graphics.drawImage(midlet.game.coin_img[img],coinx,coiny-25,Graphics.BOTTOM | Graphics.LEFT);
		
		// The frame advances on every second call (even gc), and img wraps from 6 back to 0.
		if(gc%2 == 0)
		img++;
		if (img>5)
		{
			img = 0;
		}
		if(coincollect == false)
		{
			coincnt= 0;
			// With ballon_flag the player box is moved down 100 px (180 on tall screens) before
			// the test; coins always use the full sprite height.
			if(midlet.game.ballon_flag)
			{	
				if(midlet.game.H <=320)	
				{
					coincollect = chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy+100-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight(),coinx,coiny-25-midlet.game.coin_img[img].getHeight(),midlet.game.coin_img[img].getWidth(),midlet.game.coin_img[img].getHeight());
				}
				else if(midlet.game.H > 320)	
				{
					coincollect = chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy+180-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight(),coinx,coiny-25-midlet.game.coin_img[img].getHeight(),midlet.game.coin_img[img].getWidth(),midlet.game.coin_img[img].getHeight());
				}				
			}
			else
			{
				coincollect = chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight(),coinx,coiny-25-midlet.game.coin_img[img].getHeight(),midlet.game.coin_img[img].getWidth(),midlet.game.coin_img[img].getHeight());
			} 
			if(coincollect)
			{
				// Counted once, because coincollect stays true and this block is skipped
				// afterwards.
				midlet.game.coincollect++;
			}
		}

		if(coincollect == true)
		{
			coincnt++;
						if(coincnt == 1)
						{	
							if(midlet.intro.sound)
							{
								try
								{
									midlet.coins_collect.start();
								}catch(Exception e){}

								
							}	
						}
						// Once collected, the coin's x is fixed and it climbs each draw: from
						// coiny 200 it goes to 175, then 150 (steps of 20 during cycle or energy).
						if(midlet.game.cycle_flag == false && midlet.game.energy_flag == false )
						{
							coinx = 20;
							coiny = coiny- 25;
						}
						else
						{
							coinx =40;
							coiny = coiny- 20;
						}

		}

	}		
	/**
	 * Same corner-and-centre test as Bonus.chkrect.
	 */
	public boolean  chkrect(Graphics graphics,int rx,int ry,int rw,int rh, int x,int y, int w, int h) 
	{
					if(x>rx && x<rx+rw && y>ry && y<ry+rh) 
						return true;
 
					else if(x+w>rx && x+w <rx+rw && y>ry && y<ry+rh) 
						return true;
 
					else if( x+w>rx && x+w <rx+rw && y+h >ry && y+h<ry+rh) 
						return true;
					else if(x>rx && x<rx+rw && y+h >ry && y+h<ry+rh) 
						return true;
					else 
						if( x+w/2>rx && x+w/2 <rx+rw && y+h/2 >ry && y+h/2<ry+rh) 
							return true; 
			return false;
	}

}
