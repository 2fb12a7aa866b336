/*
 * Runs one recycled obstacle that scrolls left across the screen. Each call to draw moves it by
 * the game's speed, tests whether it overlaps the player's running sprite, and paints its current
 * animation frame. Once it is past x -200 and no fall is under way, it respawns to the right as a
 * new kind. Ids step 1 to 8 in order until the cycle has wrapped twice, then are picked at random.
 * A hit sets the shared fall flag on the game, clears the player's run, roll and jump flags, moves
 * the player to the screen height and takes a life. Nearly all state it reads and writes lives on
 * the midlet's game object, so the game's player images, position and flags must be set before
 * draw runs.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Obstacle {
 
	/**
	 * The owning midlet, through which this obstacle reads and changes the shared game state and
	 * stops the sound players.
	 */
	GoldenTempleThief_240_320_400_TS midlet;
 
	/**
	 * obsx is the obstacle's left edge in screen pixels and shrinks each frame, obsy is the ground
	 * line its images are placed against, and id (1 to 8) selects both the image drawn and the hit
	 * box tested.
	 */
	int obsx, obsy, id;
	Random rand=new Random();
	Image crate, fruitcart, fruitcart1, catstand, dogstand, monkeystand, manhole, waterpuddle, snakestand;
	Image dog[]= new Image[7];
	Image thorn[]= new Image[3];
	Image snake[]=new Image[6];
	Image fire[]=new Image[4];
	Image bell[]=new Image[5];
	Image g_bell;
	/**
	 * gc counts draw calls and paces the frame counters. dogy and bellrowy are vertical anchors
	 * chosen by screen height in the constructor. repeat counts full passes through ids 1 to 8.
	 */
	int gc, dogy,dog_img, bellrowy, crow_img, caty, cat_img, monkeyy, mon_img,snake_img=0, repeat;
	int firecnt=0, thorncnt=0,bellcnt=0;
	/**
	 * Lets the dog keep moving while the player falls. A bell hit clears it.
	 */
	boolean dogleap;
 
	/**
	 * Needs midlet.game already built, since its height H is read here. Loading stops at the first
	 * image that throws, leaving that image and all later ones null.
	 */
	public Obstacle(GoldenTempleThief_240_320_400_TS midlet, int obsx, int obsy, int id){
		this.midlet=midlet;
		this.obsx=obsx;
		this.obsy=obsy;
		this.id=id;
		// Taller screens move each anchor down by 80 pixels, so dog 285 becomes 365 and bell row
		// 170 becomes 250.
		if(this.midlet.game.H<=320){
			dogy=285; bellrowy=170; caty=300; monkeyy=300;
		} else if(this.midlet.game.H>320){
			dogy=365; bellrowy=250; caty=380; monkeyy=380;
		}
		dogleap=true;
 
		try{
			crate=Image.createImage("/crates.png");
			fruitcart=Image.createImage("/fruit-cart.png");
			dogstand=Image.createImage("/dog/dog_standing.png");
			manhole=Image.createImage("/manhole/manhole.png");
			waterpuddle=Image.createImage("/waterpuddle.png");
 
			// Files dog1.png to dog7.png fill indices 0 to 6, matching where dog_img wraps in
			// draw.
			for(int i=0; i<7; i++){
				dog[i]=Image.createImage("/dog/dog"+(i+1)+".png");
			}
 
			// Files snake1 to snake5 fill indices 0 to 4, and snake_img wraps at 5 so only these
			// are drawn.
			for(int i=0;i<5;i++){
				snake[i]=Image.createImage("/snake/snake"+(i+1)+".png");
			}
			for(int i=0; i<3; i++){
				fire[i]=Image.createImage("/fire/fire"+(i+1)+".png");
			}
 
			for(int i=0; i<3; i++){
				thorn[i]=Image.createImage("/thorn/thorn"+(i+1)+".png");
			}
 
			// Frames 0 to 3 of these are shown while the bell swings.
			for(int i=0;i<5;i++){
				bell[i]=Image.createImage("/bell/bell"+(i+1)+".png");
			}
 
			// The still bell, drawn whenever no fall is in progress.
			g_bell=Image.createImage("/bells.png");
		}catch(Exception e){
			System.out.println("in Obstacle Obstacle Obstacle Obstacle");
		}
	}
 
	public void draw(Graphics g){
 
		// Only used modulo small numbers to decide which calls advance an animation frame.
		gc++;
		// Respawning waits for any fall to end, so the obstacle that caused a fall stays in place
		// until fc_fall is cleared.
		if(obsx<-200 && !midlet.game.fc_fall){
			if(repeat>1){
				// Math.abs of nextInt modulo 8 gives 0 to 7, and adding 1 gives ids 1 to 8.
				id=1+Math.abs(rand.nextInt())%8;
				// While the balloon is active, the fruit cart (2) and bell (4) are swapped for the
				// puddle here and for the thorns in the sequential branch.
				if(midlet.game.ballon_flag && (id==4||id==2))
					id=8;
			}
			else {
				// Example: id 8 becomes 9, wraps to 1 and raises repeat. After the second wrap,
				// repeat is 2 and later respawns are random.
				id++;
				if(midlet.game.ballon_flag && (id==4||id==2))
					id=5;
				if(id>8){
					id=1;
					repeat++;
				}
			}
			// the farther the run, the closer the next obstacle
			if(midlet.game.distance>25000)
	{
		// Thresholds are tested from the largest down, so the first one passed wins: distance
		// 12000 falls through to the 11000 branch and sets 700.
		midlet.game.levelhardx=350;
	}
    else if(midlet.game.distance>20000)
	{
	   midlet.game.levelhardx=400;
	}
	else if(midlet.game.distance>15000)
	{
      midlet.game.levelhardx=600;
	}
	else if(midlet.game.distance>11000)
	{
      midlet.game.levelhardx=700;
	}
	else if(midlet.game.distance>8000)
	{
      midlet.game.levelhardx=800;
	}
	else if(midlet.game.distance>5000)
	{
      midlet.game.levelhardx=900;
	}
	else if(midlet.game.distance>2400)
	{
      midlet.game.levelhardx=1000;
	}
	else if(midlet.game.distance>1800)
	{
      midlet.game.levelhardx=1500;
	}
	else if(midlet.game.distance>1200)
	{
      midlet.game.levelhardx=2000;
	}
	else if(midlet.game.distance>600)
	{
      midlet.game.levelhardx=2500;
	}
 
 
	else
			midlet.game.levelhardx=3000;
			// The new x is levelhardx plus 0 to 499. At distance 3000 (levelhardx 1000), the
			// obstacle reappears between x 1000 and 1499.
			obsx=Math.abs(rand.nextInt())%500 + midlet.game.levelhardx;
			// Respawning as the dog restores leaping during a fall after a bell hit cleared it.
			if(id==3)
				dogleap=true;
			midlet.game.animal_jmp=false;
 
			// Sets lookback on about half of respawns; nothing here clears it.
			if(Math.abs(rand.nextInt())%2==0)
				midlet.game.lookback=true;
		}
 
		// While breath_flag is set, this obstacle is not moved, tested or drawn.
		if(!midlet.game.breath_flag){
			// The dog moves 3 pixels per frame faster than the scroll. During a fall only a
			// leaping dog keeps moving, at 8 per frame, and only while dogleap is true.
			if(!midlet.game.stopfc && !midlet.game.fc_fall)
			if(id==3)
				obsx-=midlet.game.speed+3;
				else
			obsx-=midlet.game.speed;
			else if(!midlet.game.stopfc && dogleap && midlet.game.fc_fall && midlet.game.animal_jmp && id==3){
				if(id==3)
					obsx-=8;
					else
				obsx-=5;
			}
			if(id==1){
				// Collisions are tested only when no fall is under way and none of inv_flag,
				// ballon_flag, cycle_flag or energy_flag is set. Kinds 3, 5 and 6 use this same
				// guard.
				if(!midlet.game.fc_fall && !midlet.game.inv_flag && !midlet.game.ballon_flag && !midlet.game.cycle_flag && !midlet.game.energy_flag){
					// The fire uses the crate's hit box (the crate image size), not the flame image
					// size.
					midlet.game.fc_fall=chkrect(g, midlet.game.murfix+midlet.game.murfi_run[0].getWidth()/3, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(), midlet.game.murfi_run[0].getWidth()/2, midlet.game.murfi_run[0].getHeight(), obsx+crate.getWidth()/8, obsy-15-crate.getHeight()/3, crate.getWidth()-crate.getWidth()/4-10, crate.getHeight()/3);
					// With sound on, the sound players are stopped and any error from stopping is
					// ignored. The player is then put into the fall state at the screen bottom
					// with one life taken; most kinds repeat this sequence.
					if(midlet.game.fc_fall){
						if(midlet.intro.sound){
							try{
								midlet.power.stop();
								midlet.coins_collect.stop();
							}catch(Exception e){}
						}
						midlet.game.run_flag=false;
						midlet.game.roll_flag=false;
						midlet.game.jump_flag=false;
						midlet.game.murfiimg=0;
						midlet.game.murfiy=midlet.game.H;
						midlet.game.life--;
					}
				}
				// firecnt advances every second call and wraps through 0, 1, 2, so each flame
				// frame shows for two calls.
				if(gc%2==0)
					firecnt++;
				if(firecnt>=3)
					firecnt=0;
				// x is the left edge and y is the bottom edge of the image.
				g.drawImage(fire[firecnt], obsx, obsy-15, Graphics.BOTTOM | Graphics.LEFT);
			} else if(id==2){
 
				// Once fc_jump is set, this whole block is skipped for the cart, so neither the
				// landing nor the crash test runs again.
				if(!midlet.game.fc_fall && !midlet.game.fc_jump && !midlet.game.inv_flag && !midlet.game.ballon_flag && !midlet.game.cycle_flag && !midlet.game.energy_flag){
 
					if(midlet.game.jump_flag){
						// Landing test: a 25-pixel strip on top of the cart, inset 12 pixels on
						// each side, is tested against the bottom quarter of the player while
						// jumping.
						midlet.game.fc_jump=chkrect(g,midlet.game.murfix, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight()/4, midlet.game.murfi_run[0].getWidth()/2, midlet.game.murfi_run[0].getHeight()/4, obsx+12, obsy-20-fruitcart.getHeight(), fruitcart.getWidth()-24, 25);
						if(midlet.game.fc_jump){
							if(midlet.intro.sound){
								try{
									midlet.power.stop();
									midlet.coins_collect.stop();
								}catch(Exception e){}
							}
							midlet.game.murfiimg=7;
							// Stops this obstacle's horizontal movement in the movement step above
							// for as long as stopfc stays set.
							midlet.game.stopfc=true;
						}
					}
					// Still runs in the same call that just set fc_jump, because fc_jump is not
					// re-read here.
					if(!midlet.game.fc_fall){
 
						// Crash test: the lower third of the cart is tested against a strip near
						// the player's feet, starting 7 pixels inside the player's left edge.
						midlet.game.fc_fall=chkrect(g,midlet.game.murfix+7, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight()/5, midlet.game.murfi_run[0].getWidth()/2-7, midlet.game.murfi_run[0].getHeight()/4, obsx+10, obsy-15-fruitcart.getHeight()/3, fruitcart.getWidth()-30, fruitcart.getHeight()/3);
						if(midlet.game.fc_fall){
							if(midlet.intro.sound){
								try{
									midlet.power.stop();
									midlet.coins_collect.stop();
								}catch(Exception e){}
							}
							midlet.game.run_flag=false;
							midlet.game.roll_flag=false;
							midlet.game.jump_flag=false;
							midlet.game.murfiimg=0;
							midlet.game.murfiy=midlet.game.H;
							midlet.game.life--;
						}
					}
				}
				// The cart is offset by bgy when drawn, while the hit boxes above use obsy alone.
				if(!midlet.game.fc_jump){
				g.drawImage(fruitcart ,obsx, obsy+midlet.game.bgy-15, Graphics.BOTTOM | Graphics.LEFT);
				}
				else{
				g.drawImage(fruitcart, obsx, obsy+midlet.game.bgy-15, Graphics.BOTTOM | Graphics.LEFT);
				}
			} else if(id==3){
 
				// The dog animates on every call while the player runs. During a fall its frame
				// freezes unless it is leaping.
				if(gc%1==0){
					if(!midlet.game.fc_fall && !midlet.game.animal_jmp)
						dog_img++;
					else if(midlet.game.fc_fall && midlet.game.animal_jmp)
						dog_img++;
				}
				// Frames wrap 0 to 6, matching the seven loaded dog images.
				if(dog_img>6)
					dog_img=0;
				// During a fall, a leaping dog is raised by a tenth of a fall image's height and a
				// non-leaping dog shows its standing pose.
				if(midlet.game.fc_fall && midlet.game.animal_jmp)
					g.drawImage(dog[dog_img], obsx, dogy-midlet.game.murfi_fallbw[5].getHeight()/10, Graphics.BOTTOM | Graphics.LEFT);
				else if(midlet.game.fc_fall && !midlet.game.animal_jmp)
					g.drawImage(dogstand, obsx, dogy, Graphics.BOTTOM | Graphics.LEFT);
				else 
					g.drawImage(dog[dog_img], obsx, dogy, Graphics.BOTTOM | Graphics.LEFT);
 
 
				if(!midlet.game.fc_fall && !midlet.game.inv_flag && !midlet.game.ballon_flag && !midlet.game.cycle_flag && !midlet.game.energy_flag){
					// The dog box is the left half of the current frame, placed half a frame
					// height above dogy-15.
					midlet.game.fc_fall=chkrect(g, midlet.game.murfix, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(), midlet.game.murfi_run[0].getWidth()/2, midlet.game.murfi_run[0].getHeight(), obsx, dogy-15-dog[dog_img].getHeight()/2, dog[dog_img].getWidth()/2, dog[dog_img].getHeight());
					if(midlet.game.fc_fall){
						if(midlet.intro.sound){
							try{
								midlet.power.stop();
								midlet.coins_collect.stop();
							}catch(Exception e){}
						}
						midlet.game.run_flag=false;
						midlet.game.roll_flag=false;
						midlet.game.jump_flag=false;
						midlet.game.murfiimg=0;
						midlet.game.murfiy=midlet.game.H;
						midlet.game.life--;
					}
				}
			} else if(id==4){
 
				// bellcnt advances every second call and wraps at 5, so the swinging bell shows
				// frames 0, 1, 2, 3, 2.
				if(gc%2==0){
					bellcnt++;
				}
				if(bellcnt>=5){
					bellcnt=0;
				}
 
				// The bell's drawn bottom depends on screen height: bellrowy 170 gives y 250 on
				// screens up to 320 high, and bellrowy 250 gives y 320 on taller ones.
				if(midlet.game.H<=320){
					// On every call during a fall, sound is stopped again and the bell swings.
					if(midlet.game.fc_fall){
						if(midlet.intro.sound){
							try{
								midlet.power.stop();
								midlet.coins_collect.stop();
							}catch(Exception e){}
						}
						if(bellcnt==0)
							g.drawImage(bell[0], obsx, bellrowy-10+90, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==1)
							g.drawImage(bell[1], obsx, bellrowy-10+90, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==2)
							g.drawImage(bell[2], obsx, bellrowy-10+90, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==3)
							g.drawImage(bell[3], obsx, bellrowy-10+90, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==4)
							g.drawImage(bell[2], obsx, bellrowy-10+90, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==5)
							g.drawImage(bell[1], obsx, bellrowy-10+90, Graphics.BOTTOM | Graphics.LEFT);
					}
					else g.drawImage(g_bell, obsx, bellrowy-10+90, Graphics.BOTTOM | Graphics.LEFT);
 
					// Unlike the other kinds, a roll also skips this test.
					if(!midlet.game.fc_fall && !midlet.game.roll_flag && !midlet.game.inv_flag && !midlet.game.ballon_flag && !midlet.game.cycle_flag && !midlet.game.energy_flag){
						// With bellrowy 170, the box top is at 90 minus half the current frame
						// height, and the box spans the frame's full height and half its width.
						midlet.game.fc_fall=chkrect(g, midlet.game.murfix, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(), midlet.game.murfi_run[0].getWidth()/2, midlet.game.murfi_run[0].getHeight(), obsx, (bellrowy-80)-bell[bellcnt].getHeight()/2,bell[bellcnt].getWidth()/2, bell[bellcnt].getHeight());
						// Sound is not stopped here. The fall branch above stops it on the next
						// call.
						if(midlet.game.fc_fall && !midlet.game.inv_flag){
							midlet.game.run_flag=false;
							midlet.game.roll_flag=false;
							midlet.game.jump_flag=false;
							midlet.game.murfiimg=0;
							// dogleap becomes true again only when this obstacle respawns as the
							// dog.
							dogleap=false;
							midlet.game.murfiy=midlet.game.H;
							midlet.game.life--;
						}
					}
				}
				else if(midlet.game.H>320){
					// Same logic for taller screens, except the sound is stopped at the moment of
					// the hit.
					if(midlet.game.fc_fall){
						if(midlet.intro.sound){
							try{
								midlet.power.stop();
								midlet.coins_collect.stop();
							}catch(Exception e){}
						}
						if(bellcnt==0)
							g.drawImage(bell[0], obsx, bellrowy-10+80, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==1)
							g.drawImage(bell[1], obsx, bellrowy-10+80, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==2)
							g.drawImage(bell[2], obsx, bellrowy-10+80, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==3)
							g.drawImage(bell[3], obsx, bellrowy-10+80, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==4)
							g.drawImage(bell[2], obsx, bellrowy-10+80, Graphics.BOTTOM | Graphics.LEFT);
						else if(bellcnt==5)
							g.drawImage(bell[1], obsx, bellrowy-10+80, Graphics.BOTTOM | Graphics.LEFT);
					}
					else g.drawImage(g_bell, obsx, bellrowy-10+80, Graphics.BOTTOM | Graphics.LEFT);
 
					if(!midlet.game.fc_fall && !midlet.game.roll_flag && !midlet.game.inv_flag && !midlet.game.ballon_flag && !midlet.game.cycle_flag && !midlet.game.energy_flag){
						midlet.game.fc_fall=chkrect(g, midlet.game.murfix, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(), midlet.game.murfi_run[0].getWidth()/2, midlet.game.murfi_run[0].getHeight(), obsx, (bellrowy-80)-bell[bellcnt].getHeight()/2,bell[bellcnt].getWidth()/2, bell[bellcnt].getHeight());
						if(midlet.game.fc_fall && !midlet.game.inv_flag){
							if(midlet.intro.sound){
								try{
									midlet.power.stop();
									midlet.coins_collect.stop();
								}catch(Exception e){}
							}
							midlet.game.run_flag=false;
							midlet.game.roll_flag=false;
							midlet.game.jump_flag=false;
							midlet.game.murfiimg=0;
							dogleap=false;
							midlet.game.murfiy=midlet.game.H;
							midlet.game.life--;
						}
					}
				}
			} else if(id==5){
				// Thorns use the same crate-sized hit box as the fire.
				if(!midlet.game.fc_fall && !midlet.game.inv_flag && !midlet.game.ballon_flag && !midlet.game.cycle_flag && !midlet.game.energy_flag){
					midlet.game.fc_fall=chkrect(g, midlet.game.murfix+midlet.game.murfi_run[0].getWidth()/3, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(), midlet.game.murfi_run[0].getWidth()/2, midlet.game.murfi_run[0].getHeight(), obsx+crate.getWidth()/8, obsy-15-crate.getHeight()/3, crate.getWidth()-crate.getWidth()/4-10, crate.getHeight()/3);
					if(midlet.game.fc_fall){
						if(midlet.intro.sound){
							try{
								midlet.power.stop();
								midlet.coins_collect.stop();
							}catch(Exception e){}
						}
						midlet.game.run_flag=false;
						midlet.game.roll_flag=false;
						midlet.game.jump_flag=false;
						midlet.game.murfiimg=0;
						midlet.game.murfiy=midlet.game.H;
						midlet.game.life--;
					}
				}
				// thorncnt advances every fifth call and wraps after 3, showing frames 0, 1, 2, 1.
				if(gc%5==0)
					thorncnt++;
				if(thorncnt>=4)
					thorncnt=0;
				if(thorncnt==0)
					g.drawImage(thorn[0], obsx, obsy-15, Graphics.BOTTOM | Graphics.LEFT);
				else if(thorncnt==1)
					g.drawImage(thorn[1], obsx, obsy-15, Graphics.BOTTOM | Graphics.LEFT);
				else if(thorncnt==2)
					g.drawImage(thorn[2], obsx, obsy-15, Graphics.BOTTOM | Graphics.LEFT);
				else if(thorncnt==3)
					g.drawImage(thorn[1], obsx, obsy-15, Graphics.BOTTOM | Graphics.LEFT);
				else if(thorncnt==4)
					g.drawImage(thorn[0], obsx, obsy-15, Graphics.BOTTOM | Graphics.LEFT);
			} else if(id==6){
				// The snake also uses the crate-sized hit box.
				if(!midlet.game.fc_fall && !midlet.game.inv_flag && !midlet.game.ballon_flag && !midlet.game.cycle_flag && !midlet.game.energy_flag){
					midlet.game.fc_fall=chkrect(g, midlet.game.murfix+midlet.game.murfi_run[0].getWidth()/3, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(), midlet.game.murfi_run[0].getWidth()/2, midlet.game.murfi_run[0].getHeight(), obsx+crate.getWidth()/8, obsy-15-crate.getHeight()/3, crate.getWidth()-crate.getWidth()/4-10, crate.getHeight()/3);
					if(midlet.game.fc_fall){
						if(midlet.intro.sound){
							try{
								midlet.power.stop();
								midlet.coins_collect.stop();
							}catch(Exception e){}
						}
						midlet.game.run_flag=false;
						midlet.game.roll_flag=false;
						midlet.game.jump_flag=false;
						midlet.game.murfiimg=0;
						midlet.game.murfiy=midlet.game.H;
						midlet.game.life--;
					}
				}
				// snake_img advances every fourth call through frames 0 to 4.
				if(gc%4==0)
					snake_img++;
				if(snake_img>=5)
					snake_img=0;
				g.drawImage(snake[snake_img], obsx, obsy-15, Graphics.BOTTOM | Graphics.LEFT);
			} else if(id==7){
				// Here only inv_flag and ballon_flag prevent a hit; cycle_flag and energy_flag do
				// not.
				if(!midlet.game.fc_fall && !midlet.game.inv_flag && !midlet.game.ballon_flag){
					// Only the left third of the manhole, less 5 pixels, is tested, over its full
					// height above obsy.
					midlet.game.fc_fall=chkrect(g, midlet.game.murfix, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(), midlet.game.murfi_run[0].getWidth()/2, midlet.game.murfi_run[0].getHeight(), obsx, obsy-manhole.getHeight(), manhole.getWidth()/3-5, manhole.getHeight());
					if(midlet.game.fc_fall){
						if(midlet.intro.sound){
							try{
								midlet.power.stop();
								midlet.coins_collect.stop();
							}catch(Exception e){}
						}
						midlet.game.run_flag=false;
						midlet.game.roll_flag=false;
						midlet.game.jump_flag=false;
						// Adds fc_hole and resets the game's own gc counter to 2 on top of the
						// usual fall reset.
						midlet.game.fc_hole=true;
						midlet.game.murfiimg=0;
						midlet.game.gc=2;
						midlet.game.murfiy=midlet.game.H;
						midlet.game.life--;
					}
				}
				// The manhole is drawn 15 pixels below obsy, while most other kinds are drawn 15
				// above.
				g.drawImage(manhole, obsx, obsy+15, Graphics.BOTTOM | Graphics.LEFT);
			} else if(id==8){
				if(!midlet.game.fc_fall && !midlet.game.inv_flag && !midlet.game.ballon_flag){
					// The middle part of the puddle is tested, a quarter of its width in from the
					// left, with the box bottom 25 pixels above obsy where the puddle is drawn.
					midlet.game.fc_fall=chkrect(g, midlet.game.murfix, midlet.game.murfiy-midlet.game.murfi_run[0].getHeight(), midlet.game.murfi_run[0].getWidth()/2, midlet.game.murfi_run[0].getHeight(), obsx+waterpuddle.getWidth()/4, obsy-waterpuddle.getHeight()-25, waterpuddle.getWidth()/2-5, waterpuddle.getHeight());
					if(midlet.game.fc_fall){
						if(midlet.intro.sound){
							try{
								midlet.power.stop();
								midlet.coins_collect.stop();
							}catch(Exception e){}
						}
						midlet.game.run_flag=false;
						midlet.game.roll_flag=false;
						midlet.game.jump_flag=false;
						// Marks this fall as a puddle fall, alongside the usual reset.
						midlet.game.waterfall_flag=true;
						midlet.game.murfiimg=0;
						midlet.game.murfiy=midlet.game.H;
						midlet.game.life--;
					}
				}
				g.drawImage(waterpuddle, obsx, obsy-25, Graphics.BOTTOM | Graphics.LEFT);
			}
		}
 
 
	}
 
	// true when a corner or the centre of the obstacle rectangle lies inside the player rectangle
	public boolean chkrect(Graphics g, int mfx, int mfy, int mfwidth, int mfheight, int boxx, int boxy, int boxwidth, int boxheight){
		// Each point must lie strictly inside the player box, so a point on its edge does not
		// count. Example: player (10,10,20,20) and box (25,5,10,10) give false for the top corners
		// and the bottom right corner, but the bottom left corner (25,15) is inside, so the result
		// is true.
		boolean intersect=false;
		if(boxx>mfx && boxx<mfx+mfwidth && boxy>mfy && boxy<mfy+mfheight) intersect=true;
		else if(boxx+boxwidth>mfx && boxx+boxwidth<mfx+mfwidth && boxy>mfy && boxy<mfy+mfheight) intersect=true;
		else if(boxx+boxwidth>mfx && boxx+boxwidth<mfx+mfwidth && boxy+boxheight>mfy && boxy+boxheight<mfy+mfheight) intersect=true;
		else if(boxx>mfx && boxx<mfx+mfwidth && boxy+boxheight>mfy && boxy+boxheight<mfy+mfheight) intersect=true;
		else if(boxx+boxwidth/2>mfx && boxx+boxwidth/2<mfx+mfwidth && boxy+boxheight/2>mfy && boxy+boxheight/2<mfy+mfheight) intersect=true;
		else intersect=false;
		return intersect;
	}
 
	}
