/*
 * A scrolling pickup of one of four kinds. While breath_flag is off, each draw call moves it left
 * by midlet.game.speed, unless stopfc, fc_fall or policecatch is set. Once it is more than 200 px
 * off the left edge it respawns far to the right with a random kind. On the first frame its box
 * meets the player's box, it sets that kind's flag in midlet.game, plays the power sound and
 * starts the bonus effect. Kinds 1 and 2 also double the speed. On screens taller than 320
 * everything is drawn 80 px lower.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Bonus 
{
	/**
	 * Every piece of game state this class reads or changes is reached through midlet.game,
	 * midlet.intro or midlet.power.
	 */
	GoldenTempleThief_240_320_400_TS midlet;
	/**
	 * bonx is the screen x and falls by the game speed each moving frame; bony is the baseline
	 * that both the drawn image and the hit box are measured from.
	 */
	int bonx,bony;
	/**
	 * Kind of pickup: 1 cycle, 2 energy, 3 transperant, 4 ballons; draw has no branch for any
	 * other value, so nothing is drawn or tested.
	 */
	int id;
	/**
	 * Counts draw calls; incremented once at the top of each draw.
	 */
	int  gc;

	Random rand = new Random();
	/**
	 * The constructor loads cycle, energy, transperant and ballons, one image for each id branch
	 * in draw.
	 */
	Image energy,bananapills,transperant,cycle,ballons;


	public Bonus(GoldenTempleThief_240_320_400_TS midlet, int bonx, int bony, int id)
	{	
		this.midlet =midlet;
		this.bonx = bonx;
		this.bony = bony;
		this.id = id;
 		// If one createImage throws, the loads after it are skipped, so that image and the ones
 		// after it stay null.
 		try
		{
			cycle  =  Image.createImage("/cycleicon.png");
			energy = Image.createImage("/energydrinkicon.png"); 
			transperant = Image.createImage("/transperant.png");
			ballons = Image.createImage("/ballons.png");
		} catch (Exception e) {System.out.println("in bonus bonus bonus bonus"); }
	}

	public void draw(Graphics graphics) 
	{
		gc++;
		// Respawn: id becomes 1..4 and bonx becomes 3000..4999. For example, nextInt giving -7
		// yields abs 7, 7 % 4 = 3, so id 4.
		if(bonx < -200)
		{
			id = 1 + Math.abs(rand.nextInt()) % 4; 
			bonx = Math.abs(rand.nextInt()) % 2000 + 3000;
		}
		// While breath_flag is set the pickup neither moves nor is drawn nor tested.
		if (!midlet.game.breath_flag)
			{				
				// The pickup holds still during stopfc, fc_fall or policecatch, but is still drawn
				// and can still be collected.
				if(!midlet.game.stopfc && !midlet.game.fc_fall && !midlet.game.policecatch) 
					bonx = bonx - midlet.game.speed ;
				
				// Each kind is guarded by its own flag in midlet.game: while that flag is true the
				// branch skips both the test and the drawing, so a collected pickup vanishes.
				if (id == 1)
				{
					// Screens up to 320 high draw without translation, so the player's y is used
					// unchanged.
					if(midlet.game.H <=320)	
					{
						if(!midlet.game.cycle_flag)
						{
							// Player box: x from murfix plus half the sprite width, top at murfiy
							// minus sprite height, size half width by half height. Pickup box:
							// bonx+width, bony-height, full image size.
							midlet.game.cycle_flag=chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight()/2,bonx+cycle.getWidth(),bony-cycle.getHeight(),cycle.getWidth(),cycle.getHeight());
							if(midlet.game.cycle_flag)
							{
								if(midlet.intro.sound)
							{
									try
									{
										// Any failure starting the sound is ignored, so the bonus
										// still applies.
										midlet.power.start();
									}catch(Exception e){}
								}	
								// Clearing the pose flags and murfiimg puts the player's animation
								// back to frame 0 for the bonus state.
								midlet.game.run_flag=false;
								midlet.game.roll_flag=false;
								midlet.game.jump_flag=false;
								midlet.game.murfiimg=0;
								// prevspeed keeps the speed from before doubling: with speed 6,
								// prevspeed becomes 6 and speed 12.
								midlet.game.prevspeed = midlet.game.speed;
								midlet.game.speed=2*midlet.game.speed;
								// Only a life of exactly 1 is raised, to 2; any other value is
								// left as is.
								if (midlet.game.life==1)
								{
									midlet.game.life++;
								}
								// The effect starts at frame 0 at the pickup's current x.
								midlet.game.bonuseffect = true;
								midlet.game.effect_img =0; 
								midlet.game.effectx = bonx;

							}	
							// The image is drawn three times at the same spot, 60 px right of and
							// 50 px above (bonx, bony). It is also drawn on the frame it is
							// collected.
							graphics.drawImage(cycle,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(cycle,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(cycle,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);

						}
					}

					else if(midlet.game.H > 320)	
					{
						// Tall screens shift all drawing 80 px down; the hit test subtracts 80
						// from murfiy so the player's box stays where it is on screen.
						graphics.translate(0,80);
						if(!midlet.game.cycle_flag)
						{
							// Same boxes as the short-screen test, but with the player's top moved
							// up 80 to match the translated origin.
							midlet.game.cycle_flag=chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy-80-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight()/2,bonx+cycle.getWidth(),bony-cycle.getHeight(),cycle.getWidth(),cycle.getHeight());
							if(midlet.game.cycle_flag)
							{
								if(midlet.intro.sound)
									{
									try
									{
										midlet.power.start();
									}catch(Exception e){}
								}	
								midlet.game.run_flag=false;
								midlet.game.roll_flag=false;
								midlet.game.jump_flag=false;
								midlet.game.murfiimg=0;
								midlet.game.prevspeed =  midlet.game.speed;
								midlet.game.speed=2*midlet.game.speed;
								if (midlet.game.life==1)
								{
									midlet.game.life++;
								}
								midlet.game.bonuseffect = true;
								midlet.game.effect_img =0; 
								midlet.game.effectx = bonx;
							}
							graphics.drawImage(cycle,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(cycle,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(cycle,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);

						}
						// Undoes the translate even when the flag was already set, so later
						// drawing on this Graphics is not left shifted.
						graphics.translate(0,-80);
					}	

				}
				else if (id == 2)
				{
					// Energy works like the cycle kind, with energy_flag and the energy image, and
					// also doubles the speed.
					if(midlet.game.H <=320)	
					{
						if(!midlet.game.energy_flag)
						{
							midlet.game.energy_flag=chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight()/2,bonx+energy.getWidth(),bony-energy.getHeight(),energy.getWidth(),energy.getHeight());
							if(midlet.game.energy_flag)
							{
								if(midlet.intro.sound)
							{
									try
									{
										midlet.power.start();
									}catch(Exception e){}

								}	
								midlet.game.run_flag=false;
								midlet.game.roll_flag=false;
								midlet.game.jump_flag=false;
								midlet.game.murfiimg=0;
								// Speed doubles here too, with the old value saved in prevspeed
								// first.
								midlet.game.prevspeed =  midlet.game.speed;
								midlet.game.speed=2*midlet.game.speed;
								if (midlet.game.life==1)
								{
									midlet.game.life++;
								}
								midlet.game.bonuseffect = true;
								midlet.game.effect_img =0; 
								midlet.game.effectx = bonx;

							}	
							graphics.drawImage(energy,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(energy,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(energy,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);

						}
					}

					else if(midlet.game.H > 320)	
					{
						graphics.translate(0,80);
						if(!midlet.game.energy_flag)
						{
							midlet.game.energy_flag=chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy-80-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight()/2,bonx+energy.getWidth(),bony-energy.getHeight(),energy.getWidth(),energy.getHeight());
							if(midlet.game.energy_flag)
							{
								if(midlet.intro.sound)
							{
									try
									{
										midlet.power.start();
									}catch(Exception e){}
								
								}	
								midlet.game.run_flag=false;
								midlet.game.roll_flag=false;
								midlet.game.jump_flag=false;
								midlet.game.murfiimg=0;
								midlet.game.prevspeed =  midlet.game.speed;
								midlet.game.speed=2*midlet.game.speed;
								if (midlet.game.life==1)
								{
									midlet.game.life++;
								}
								midlet.game.bonuseffect = true;
								midlet.game.effect_img =0; 
								midlet.game.effectx = bonx;

							}
							graphics.drawImage(energy,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(energy,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(energy,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);	

						}
						graphics.translate(0,-80);
					}	
				}
				else if (id == 3)
				{	
					// Kind 3 sets inv_flag and leaves speed and prevspeed untouched.
					if(midlet.game.H <=320)	
					{	
						if(!midlet.game.inv_flag)
						{
							midlet.game.inv_flag=chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight()/2,bonx+transperant.getWidth(),bony-transperant.getHeight(),transperant.getWidth(),transperant.getHeight());
							if(midlet.game.inv_flag)
							{
								if(midlet.intro.sound)
							{
									try
									{
										midlet.power.start();
									}catch(Exception e){}
								
								}	
								// Same pose reset as the other kinds, with no speed change.
								midlet.game.run_flag=false;
								midlet.game.roll_flag=false;
								midlet.game.jump_flag=false;
								midlet.game.murfiimg=0;
								if (midlet.game.life==1)
								{
									midlet.game.life++;
								}
								midlet.game.bonuseffect = true;
								midlet.game.effect_img =0; 
								midlet.game.effectx = bonx;

							}
							graphics.drawImage(transperant,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);	
							graphics.drawImage(transperant,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);	
							graphics.drawImage(transperant,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);	

						}
					}

					else if(midlet.game.H > 320)	
					{
						graphics.translate(0,80);
						if(!midlet.game.inv_flag)
						{
							midlet.game.inv_flag=chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy-80-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight()/2,bonx+transperant.getWidth(),bony-transperant.getHeight(),transperant.getWidth(),transperant.getHeight());
							if(midlet.game.inv_flag)
							{
								if(midlet.intro.sound)
							{
									try
									{
										midlet.power.start();
									}catch(Exception e){}
								
								}	
								midlet.game.run_flag=false;
								midlet.game.roll_flag=false;
								midlet.game.jump_flag=false;
								midlet.game.murfiimg=0;
								if (midlet.game.life==1)
								{
									midlet.game.life++;
								}
								midlet.game.bonuseffect = true;
								midlet.game.effect_img =0; 
								midlet.game.effectx = bonx;

							}
							graphics.drawImage(transperant,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);	
							graphics.drawImage(transperant,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);	
							graphics.drawImage(transperant,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);	
						}
						graphics.translate(0,-80);
					}	
				}
				else if (id == 4)
				{
					// Kind 4 sets ballon_flag without a speed change; while it is set, Coin tests
					// coins against a player box moved down.
					if(midlet.game.H <=320)	
					{
						if(!midlet.game.ballon_flag)
						{
							midlet.game.ballon_flag=chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight()/2,bonx+ballons.getWidth(),bony-ballons.getHeight(),ballons.getWidth(),ballons.getHeight());
							if(midlet.game.ballon_flag)
							{		
								if(midlet.intro.sound)
							{
									try
									{
										midlet.power.start();
									}catch(Exception e){}
								
								}	
								midlet.game.run_flag=false;
								midlet.game.roll_flag=false;
								midlet.game.jump_flag=false;
								midlet.game.murfiimg=0;
								if (midlet.game.life==1)
								{
									midlet.game.life++;
								}
								midlet.game.bonuseffect = true;
								midlet.game.effect_img =0; 
								midlet.game.effectx = bonx;

							}
							graphics.drawImage(ballons,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(ballons,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(ballons,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);		

						}
					}

					else if(midlet.game.H > 320)	
					{
						graphics.translate(0,80);
						if(!midlet.game.ballon_flag)
						{
							midlet.game.ballon_flag=chkrect(graphics,midlet.game.murfix+(midlet.game.murfi_run[0].getWidth()/2),midlet.game.murfiy-80-midlet.game.murfi_run[0].getHeight(),midlet.game.murfi_run[0].getWidth()/2,midlet.game.murfi_run[0].getHeight()/2,bonx+ballons.getWidth(),bony-ballons.getHeight(),ballons.getWidth(),ballons.getHeight());
							if(midlet.game.ballon_flag)
							{		
								if(midlet.intro.sound)
							{
									try
									{
										midlet.power.start();
									}catch(Exception e){}
								
								}	
								midlet.game.run_flag=false;
								midlet.game.roll_flag=false;
								midlet.game.jump_flag=false;
								midlet.game.murfiimg=0;		
								if (midlet.game.life==1)
								{
									midlet.game.life++;
								}
								midlet.game.bonuseffect = true;
								midlet.game.effect_img =0; 
								midlet.game.effectx = bonx;

							}
							graphics.drawImage(ballons,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(ballons,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(ballons,bonx+60,bony-50,Graphics.TOP | Graphics.LEFT);	
						}
						graphics.translate(0,-80);
					}	
				}

			}
	}		
	/**
	 * True when any of the four corners or the centre of (x,y,w,h) lies strictly inside
	 * (rx,ry,rw,rh). Points on an edge do not count. With player box rx=100, rw=20 and pickup
	 * x=90, w=40 (same rows), every corner is outside but the centre x=110 is inside, so it
	 * returns true.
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
			// Reached when no corner and no centre is inside, even if the boxes overlap, as when
			// the first box crosses the second without any of those points inside it.
			return false;

	}

}
