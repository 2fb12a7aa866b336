import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The run. paint moves the thief, the world and its obstacles, coins and bonuses one step per
 * frame and draws them; the key and pointer handlers jump, roll and pause.
 */
public class Game extends Canvas
{
	GoldenTempleThief_240_320_400_TS midlet;
	Random rand = new Random();
	int W, H;
	int gc;
	Image []murfi_run = new Image[8];
	Image []murfi_fallbw = new Image[6];
	Image []coin_img = new Image[6];
	Image murfi_roll;
	Obstacle []obstacle;
	Coin []coin;
	Bonus bonus;

	int murfix, murfiy, murfiimg;
	int life, speed, prevspeed, score, distance, startdist, levelhardx, coincollect;
	int bgx, bgy, effectx, effect_img;
	int jumpy, jumpcnt, rollcnt, fallcnt, breathcnt, bonuscnt;
	int pressy;
	boolean run_flag, jump_flag, roll_flag;
	boolean fc_fall, fc_jump, stopfc, fc_hole, waterfall_flag, breath_flag;
	boolean animal_jmp, lookback, policecatch, bonuseffect;
	boolean cycle_flag, energy_flag, inv_flag, ballon_flag;

	Game(GoldenTempleThief_240_320_400_TS midlet)
	{
		this.midlet = midlet;
	}

	/**
	 * Called on every frame of the loading page; each image is loaded once.
	 */
	void ImageLoading()
	{
		try
		{
			for (int i = 0; i < 8; i++)
			{
				if (murfi_run[i] == null)
					murfi_run[i] = Image.createImage("/run/murfi"+(i + 1)+".png");
			}
			for (int i = 0; i < 6; i++)
			{
				if (murfi_fallbw[i] == null)
					murfi_fallbw[i] = Image.createImage("/fall/fall"+(i + 1)+".png");
				if (coin_img[i] == null)
					coin_img[i] = Image.createImage("/coin/coin"+(i + 1)+".png");
			}
			if (murfi_roll == null)
				murfi_roll = Image.createImage("/run/roll.png");
		} catch (Exception e) {System.out.println("in Game ImageLoading "+e);}
	}

	// the row the thief runs on: the dog row of Obstacle
	int ground()
	{
		if (H <= 320)
			return 285;
		return 365;
	}

	/**
	 * A fresh run: the thief on the ground running, obstacles, coins and a bonus ahead of him.
	 */
	void Reset()
	{
		W = getWidth();
		H = getHeight();
		life = 2;
		speed = 8;
		prevspeed = speed;
		score = 0;
		distance = 0;
		coincollect = 0;
		levelhardx = 3000;
		gc = 0;
		bgx = 0;
		bgy = 0;
		run_flag = true;
		jump_flag = roll_flag = false;
		fc_fall = fc_jump = stopfc = fc_hole = waterfall_flag = breath_flag = false;
		animal_jmp = lookback = policecatch = bonuseffect = false;
		cycle_flag = energy_flag = inv_flag = ballon_flag = false;
		fallcnt = breathcnt = bonuscnt = 0;
		murfix = 30;
		murfiy = ground();
		murfiimg = 0;
		// Obstacle reads midlet.game.H, so the obstacles are made after H is set.
		obstacle = new Obstacle[3];
		for (int i = 0; i < obstacle.length; i++)
		{
			obstacle[i] = new Obstacle(midlet, 500 + i*700, ground()+15, i+1);
		}
		coin = new Coin[5];
		for (int i = 0; i < coin.length; i++)
		{
			coin[i] = new Coin(midlet, 250 + i*40, ground()+15);
		}
		bonus = new Bonus(midlet, 1200, 240, 1 + Math.abs(rand.nextInt())%4);
	}

	/**
	 * Draws value with its left edge at x: type 2 on the number row of the store, stats and
	 * gameover pages, any other type on the run's top row.
	 */
	void checkpoint(Graphics g, int value, int type, int x)
	{
		int y = 5;
		if (type == 2)
			y = 70;
		Fontclass1.drawMenuString(g, ""+value, x, y, Fontclass1.FONT_ALIGN_LEFT, 0, Fontclass1.MenuFont2);
	}

	public void paint(Graphics g)
	{
		W = getWidth();
		H = getHeight();
		gc++;
		// Continue can show the run before any was started.
		if (obstacle == null)
		{
			ImageLoading();
			Reset();
		}
		int ground = ground();

		if (!stopfc && !fc_fall && !breath_flag && !policecatch)
		{
			bgx = (bgx - speed)%40;
			distance++;
			score += speed/4;
			if (!jump_flag && !roll_flag && gc%2 == 0)
				murfiimg = (murfiimg + 1)%8;
		}
		moveThief(ground);

		g.setColor(92, 58, 30);
		g.fillRect(0, 0, W, H);
		g.setColor(139, 107, 58);
		g.fillRect(0, ground + bgy, W, H - ground);
		g.setColor(107, 79, 42);
		for (int x = bgx; x < W; x += 40)
		{
			g.fillRect(x, ground + bgy, 20, 6);
		}

		for (int i = 0; i < obstacle.length; i++)
		{
			obstacle[i].draw(g);
		}
		if (fc_jump && jump_flag)
		{
			// landed on the fruit cart: he stands on it until he jumps off
			jump_flag = false;
			for (int i = 0; i < obstacle.length; i++)
			{
				if (obstacle[i].id == 2)
					murfiy = obstacle[i].obsy + bgy - 15 - obstacle[i].fruitcart.getHeight();
			}
		}
		if (!breath_flag)
		{
			int maxx = 0;
			for (int i = 0; i < coin.length; i++)
			{
				coin[i].draw(g);
				if (!coin[i].coincollect && coin[i].coinx > maxx)
					maxx = coin[i].coinx;
			}
			// collected coins that flew off and coins left behind come again ahead
			for (int i = 0; i < coin.length; i++)
			{
				if ((coin[i].coincollect && coin[i].coiny < 0) || coin[i].coinx < -coin_img[0].getWidth())
				{
					if (maxx < W)
						maxx = W + 200 + Math.abs(rand.nextInt())%400;
					else
						maxx += 40;
					coin[i] = new Coin(midlet, maxx, ground+15);
				}
			}
		}
		bonus.draw(g);

		if (fc_fall)
		{
			if (fallcnt == 0)
			{
				animal_jmp = true;
				if (midlet.intro.sound)
				{
					try
					{
						midlet.obstacle_snd.start();
					} catch (Exception e) {}
				}
			}
			fallcnt++;
			if (fallcnt > 24)
			{
				fallcnt = 0;
				fc_fall = fc_hole = waterfall_flag = animal_jmp = false;
				murfiy = ground;
				murfiimg = 0;
				if (life <= 0)
				{
					gameover();
				}
				else
				{
					breath_flag = true;
					breathcnt = 0;
					for (int i = 0; i < obstacle.length; i++)
					{
						if (obstacle[i].obsx < W)
							obstacle[i].obsx += W + 200;
					}
				}
			}
		}
		else if (breath_flag)
		{
			breathcnt++;
			if (breathcnt > 20)
			{
				breath_flag = false;
				run_flag = true;
			}
		}

		if (cycle_flag || energy_flag || inv_flag || ballon_flag)
		{
			bonuscnt++;
			// the time left, as a bar under the HUD
			g.setColor(255, 255, 0);
			g.fillRect(5, 45, (bonustime() - bonuscnt)/2, 4);
			if (bonuscnt > bonustime())
			{
				if (cycle_flag || energy_flag)
					speed = prevspeed;
				cycle_flag = energy_flag = inv_flag = ballon_flag = false;
				bonuscnt = 0;
			}
		}

		drawThief(g, ground);
		if (bonuseffect)
		{
			effect_img++;
			g.setColor(255, 255, 255);
			// a ring growing from where the bonus was drawn
			g.drawArc(effectx + 90 - effect_img*4, ground - 70 - effect_img*4, effect_img*8, effect_img*8, 0, 360);
			if (effect_img > 10)
				bonuseffect = false;
		}

		checkpoint(g, score, 0, 5);
		Fontclass1.drawMenuString(g, distance+" M", 5, 25, Fontclass1.FONT_ALIGN_LEFT, 0, Fontclass1.MenuFont2);
		g.drawImage(coin_img[0], W-70, 5, Graphics.TOP | Graphics.LEFT);
		checkpoint(g, coincollect, 0, W-45);
		Fontclass1.drawMenuString(g, "Life "+life, W-70, 25, Fontclass1.FONT_ALIGN_LEFT, 0, Fontclass1.MenuFont2);
	}

	// frames a power-up lasts: longer for each level bought in the store
	int bonustime()
	{
		int level = RMS.varbaloon_upgrade;
		if (cycle_flag)
			level = RMS.varcycle_upgrade;
		else if (energy_flag)
			level = RMS.varenergy_upgrade;
		else if (inv_flag)
			level = RMS.varinv_upgrade;
		return 80 + 20*level;
	}

	void moveThief(int ground)
	{
		if (fc_fall || breath_flag || policecatch || stopfc)
			return;
		if (jump_flag)
		{
			// an arc 90 pixels high over 20 frames, down to the ground
			jumpcnt++;
			murfiy = jumpy - 9*jumpcnt*(20 - jumpcnt)/10;
			if (jumpcnt > 10 && murfiy >= ground)
			{
				murfiy = ground;
				jump_flag = false;
				run_flag = true;
			}
		}
		else if (roll_flag)
		{
			rollcnt++;
			if (rollcnt > 15)
			{
				roll_flag = false;
				run_flag = true;
			}
		}
		else
		{
			// a pickup clears the move flags: run on, floating while the balloons last
			run_flag = true;
			int top = ground;
			if (ballon_flag)
			{
				if (H <= 320)
					top = ground - 100;
				else
					top = ground - 180;
			}
			if (murfiy < top)
				murfiy = Math.min(top, murfiy + 10);
			else if (murfiy > top)
				murfiy = Math.max(top, murfiy - 10);
		}
	}

	void drawThief(Graphics g, int ground)
	{
		int anchor = Graphics.BOTTOM | Graphics.LEFT;
		if (fc_fall)
		{
			if (fc_hole)
			{
				// sinks into the manhole
				g.setClip(0, 0, W, ground + 15);
				g.drawImage(murfi_run[0], murfix, ground + fallcnt*4, anchor);
				g.setClip(0, 0, W, H);
			}
			else
			{
				g.drawImage(murfi_fallbw[Math.min(5, fallcnt/2)], murfix, murfiy, anchor);
				if (waterfall_flag)
				{
					g.setColor(80, 140, 255);
					g.fillArc(murfix - 10, murfiy - 20, 100, 20, 0, 360);
				}
			}
		}
		else if (breath_flag || policecatch)
		{
			g.drawImage(murfi_run[0], murfix, murfiy, anchor);
		}
		else if (inv_flag && gc%2 == 0)
		{
			// invisible: shown every other frame
		}
		else if (roll_flag)
		{
			g.drawImage(murfi_roll, murfix, murfiy, anchor);
		}
		else
		{
			if (ballon_flag)
				g.drawImage(bonus.ballons, murfix + 10, murfiy - murfi_run[0].getHeight(), anchor);
			g.drawImage(murfi_run[murfiimg], murfix, murfiy, anchor);
		}
	}

	void jump()
	{
		if ((run_flag || fc_jump) && !fc_fall && !breath_flag && !ballon_flag && !policecatch)
		{
			jump_flag = true;
			run_flag = false;
			roll_flag = false;
			fc_jump = false;
			stopfc = false;
			jumpcnt = 0;
			jumpy = murfiy;
		}
	}

	void roll()
	{
		if (run_flag && !fc_jump && !fc_fall && !breath_flag && !ballon_flag && !policecatch)
		{
			roll_flag = true;
			run_flag = false;
			rollcnt = 0;
		}
	}

	/**
	 * At life 0: the saved counters are updated once, then the top-score form or the gameover page.
	 */
	void gameover()
	{
		policecatch = true;
		RMS.vartotalcoin += coincollect;
		RMS.savetotalcoin();
		if (distance > RMS.varlongdist)
		{
			RMS.varlongdist = distance;
			RMS.savelongdist();
		}
		if (coincollect > RMS.varmostcoins)
		{
			RMS.varmostcoins = coincollect;
			RMS.savemostcoins();
		}
		RMS.vargames++;
		RMS.savegames();
		RMS.readscore(RMS.names, RMS.scores);
		if (score > RMS.scores[5])
		{
			midlet.topscore = new TopScore(midlet);
			midlet.display.setCurrent(midlet.topscore);
		}
		else
		{
			midlet.intro.Menupage = "gameover";
			midlet.display.setCurrent(midlet.intro);
		}
	}

	public void keyPressed(int keyCode)
	{
		if (keyCode == -6 || keyCode == '*' || keyCode == -21 || keyCode == 21
				|| keyCode == -7 || keyCode == '#' || keyCode == -22 || keyCode == 22)
		{
			// either soft key pauses: the submenu's Continue comes back to this run
			midlet.intro.Menupage = "submenu";
			midlet.intro.mitem = 0;
			midlet.display.setCurrent(midlet.intro);
			return;
		}
		int gameAction = getGameAction(keyCode);
		if (gameAction == UP)
			jump();
		else if (gameAction == DOWN)
			roll();
	}

	public void pointerPressed(int x, int y)
	{
		pressy = y;
	}

	// a swipe up jumps, a swipe down rolls
	public void pointerReleased(int x, int y)
	{
		if (pressy - y > 20)
			jump();
		else if (y - pressy > 20)
			roll();
	}
}
