/*
 * Plays the run on a 240 by 320 screen, where the ground row is 285, and checks movement, hits,
 * pickups, power-ups, pausing and the end of a run. Setup changes Game's fields only while paused,
 * and until waits for the state a frame sets. freshRun starts every test on a new run with
 * obstacles, coins and the bonus placed beyond x 5000, and at puts one obstacle a chosen distance
 * in front of the thief.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class RunTest
{
	static GoldenTempleThief_240_320_400_TS m;
	static Game game;
	static final int GROUND = 285;

	@BeforeClass
	public static void start()
	{
		m = Phone.menu(320);
		game = m.game;
		Phone.run(m);
	}

	/** Pauses the run with a soft key, sets it up, and continues it from the submenu. */
	static void paused(Runnable setup)
	{
		Phone.key(Phone.RIGHT_SOFT);
		// from here the game is not painted
		Phone.waitFor("the submenu", () -> m.display.getCurrent() == m.intro);
		setup.run();
		m.intro.mitem = 0;
		Phone.key(Phone.FIRE);
		Phone.waitFor("the run again", () -> m.display.getCurrent() == game);
	}

	/** Waits for what a frame of the run sets, and for that frame to end. */
	static void until(String what, Phone.Check check)
	{
		Phone.waitFor(what, check);
		// The check can turn true partway through paint, so this also waits out the rest of that
		// frame, seen as gc moving on.
		final int gc = game.gc;
		Phone.waitFor("the next frame", () -> game.gc != gc);
	}

	/** Nothing ahead of the thief for a while. */
	static void clear()
	{
		for (int i = 0; i < game.obstacle.length; i++)
			game.obstacle[i].obsx = 5000 + 600*i;
		for (int i = 0; i < game.coin.length; i++)
			game.coin[i].coinx = 5000 + 40*i;
		game.bonus.bonx = 5000;
	}

	static Obstacle at(int id, int x)
	{
		Obstacle o = game.obstacle[0];
		o.id = id;
		// murfix is 30 after Reset, so at(1, 40) puts the obstacle at x 70.
		o.obsx = game.murfix + x;
		return o;
	}

	@Before
	public void freshRun()
	{
		// After a game over the display shows Intro, so a run is reset and shown first, because
		// the pause needs a run on screen.
		if (m.display.getCurrent() != game)
		{
			game.Reset();
			m.display.setCurrent(game);
		}
		paused(() -> {
			game.Reset();
			clear();
		});
	}

	@Test
	public void theThiefRunsTheWorldScrollsAndTheHudShowsTheScore()
	{
		final int x = game.obstacle[0].obsx;
		until("distance", () -> game.distance > 10);
		assertTrue(game.score > 0);
		assertTrue(game.obstacle[0].obsx < x);
		assertTrue(game.run_flag);
		assertEquals(GROUND, game.murfiy);
		// The score is drawn from x 5, y 5, so this pixel lies on its digits.
		assertEquals(0xFAF0D2, Phone.pixel(game, game::paint, 6, 8));
	}

	@Test
	public void upOrASwipeUpJumpsDownOrASwipeDownRolls()
	{
		Phone.key(Phone.UP);
		assertTrue(game.jump_flag);
		// At jumpcnt 10 the arc peaks 90 pixels up, at 195, which is above 235; he lands when
		// jumpcnt reaches 20.
		until("in the air", () -> game.murfiy < GROUND - 50);
		until("landed", () -> !game.jump_flag && game.run_flag && game.murfiy == GROUND);

		// The press at 200 minus the release at 120 gives 80, over the 20 a jump needs; the later
		// swipe from 100 down to 180 rolls.
		Phone.swipe(100, 200, 110, 120);
		assertTrue(game.jump_flag);
		until("landed", () -> !game.jump_flag && game.run_flag);

		Phone.key(Phone.DOWN);
		assertTrue(game.roll_flag);
		until("roll ends", () -> !game.roll_flag && game.run_flag);
		Phone.swipe(100, 100, 90, 180);
		assertTrue(game.roll_flag);
	}

	@Test
	public void aHitCostsOneLifePlaysTheFallThenTheThiefGetsUpAndRunsOn()
	{
		paused(() -> at(1, 40));
		until("the fall", () -> game.fc_fall);
		assertEquals(1, game.life);
		until("getting up", () -> game.breath_flag);
		// After the fall frames, each obstacle still on screen is moved W + 200 = 440 pixels
		// further on.
		assertTrue("the fire is put ahead", game.obstacle[0].obsx > game.W);
		until("runs on", () -> !game.breath_flag && game.run_flag);
		assertEquals(1, game.life);
		assertEquals(GROUND, game.murfiy);
	}

	@Test
	public void landingOnTheFruitCartStopsTheWorldUntilHeJumpsOff()
	{
		paused(() -> {
			at(2, 13);
			// at the top of a jump whose next step brings his feet onto the cart
			game.jump_flag = true;
			game.run_flag = false;
			// The next step, jumpcnt 11, lifts him 89 above jumpy, which puts his feet at 310 - 89
			// = 221 on the way down.
			game.jumpcnt = 10;
			game.jumpy = GROUND + 25;
		});
		until("on the cart", () -> game.stopfc);
		assertTrue(game.fc_jump);
		int distance = game.distance, x = game.obstacle[0].obsx;
		Phone.sleep(300);
		assertEquals(distance, game.distance);
		assertEquals(x, game.obstacle[0].obsx);
		// Standing on the cart sets murfiy from the cart's row and image height, here 70 above the
		// ground.
		assertEquals(GROUND - 70, game.murfiy);

		// jump clears stopfc, so the world moves again and he jumps off from the cart's height.
		Phone.key(Phone.UP);
		assertFalse(game.stopfc);
		until("back on the ground", () -> game.run_flag && game.murfiy == GROUND);
		assertFalse(game.fc_fall);
		assertTrue(game.distance > distance);
	}

	@Test
	public void aRollPassesUnderTheBellButRunningIntoItFalls()
	{
		paused(() -> {
			at(4, 30);
			// roll is called while paused; a roll lasts 16 frames, because rollcnt must pass 15.
			game.roll();
		});
		until("roll ends", () -> !game.roll_flag);
		assertFalse(game.fc_fall);
		assertEquals(2, game.life);

		paused(() -> at(4, 30));
		until("the fall", () -> game.fc_fall);
		assertEquals(1, game.life);
	}

	@Test
	public void obstaclesComeCloserAsTheDistanceGrows()
	{
		assertEquals(3000, game.levelhardx);
		paused(() -> {
			game.distance = 9000;
			game.obstacle[0].obsx = -250;
		});
		until("put ahead", () -> game.obstacle[0].obsx > 0);
		assertEquals(800, game.levelhardx);
		assertTrue(game.obstacle[0].obsx < 1300);
	}

	@Test
	public void aCoinIsCountedFliesToTheCornerAndComesAgainAhead()
	{
		paused(() -> game.coin[0].coinx = game.murfix + 30);
		final Coin c = game.coin[0];
		until("picked up", () -> c.coincollect);
		assertEquals(1, game.coincollect);
		until("flying", () -> c.coinx == 20 && c.coiny < GROUND);
		// A collected coin is replaced once it has flown above the top edge; the other four sit
		// past x 5000, so the new one goes 40 beyond the farthest, well past W.
		until("a fresh coin", () -> game.coin[0] != c);
		assertFalse(game.coin[0].coincollect);
		assertTrue(game.coin[0].coinx > game.W);
		assertEquals(1, game.coincollect);
	}

	@Test
	public void theCycleDoublesSpeedGivesALifeProtectsAndLastsLongerWithItsLevel()
	{
		RMS.varcycle_upgrade = 3;
		paused(() -> {
			game.life = 1;
			game.bonus.id = 1;
			game.bonus.bonx = game.murfix - 20;
		});
		until("picked up", () -> game.cycle_flag);
		final int start = game.gc;
		// The cycle doubles the Reset speed of 8; when the bonus time runs out, speed goes back to
		// prevspeed.
		assertEquals(16, game.speed);
		assertEquals(2, game.life);
		assertTrue(game.bonuseffect);

		// at(1, 20) would otherwise be a hit, yet 400 ms pass without a fall.
		paused(() -> at(1, 20));
		Phone.sleep(400);
		assertFalse(game.fc_fall);
		until("it ends", () -> !game.cycle_flag);
		assertEquals(8, game.speed);
		// level 3 lasts 140 frames, longer than level 2 would
		assertTrue("frames " + (game.gc - start), game.gc - start > 80 + 20*2);
		// The level is set back to 0 so later tests get the shortest duration.
		RMS.varcycle_upgrade = 0;
	}

	@Test
	public void balloonsLiftTheThiefWhoStillTakesTheCoinsBelowThenComesDown()
	{
		paused(() -> {
			game.bonus.id = 4;
			game.bonus.bonx = game.murfix - 20;
		});
		// At height 320 the balloons float him at 285 - 100 = 185, moving 10 pixels a frame toward
		// it.
		until("floating", () -> game.ballon_flag && game.murfiy == GROUND - 100);
		paused(() -> game.coin[0].coinx = game.murfix + 30);
		until("picked up", () -> game.coin[0].coincollect);
		until("down again", () -> !game.ballon_flag && game.murfiy == GROUND);
	}

	@Test
	public void energyDoesNotShieldFromTheManholeButInvisibilityDoes()
	{
		paused(() -> {
			game.inv_flag = true;
			// While invisible, he passes a manhole 20 pixels ahead and 400 ms go by with no fall.
			at(7, 20);
		});
		Phone.sleep(400);
		assertFalse(game.fc_fall);
		paused(() -> {
			game.inv_flag = false;
			game.energy_flag = true;
			at(7, 20);
		});
		until("the fall", () -> game.fc_fall);
		assertTrue(game.fc_hole);
	}

	@Test
	public void aSoftKeyOrTheHostPausesAndTheSubmenuContinuesTheSameRun() throws Exception
	{
		until("distance", () -> game.distance > 20);
		Phone.key(Phone.LEFT_SOFT);
		assertEquals("submenu", m.intro.Menupage);
		Phone.waitFor("submenu", () -> m.display.getCurrent() == m.intro);
		Phone.sleep(100);
		int d = game.distance;
		Phone.sleep(300);
		assertEquals(d, game.distance);
		Phone.key(Phone.FIRE);
		Phone.waitFor("runs on", () -> m.display.getCurrent() == game && game.distance > d);

		// Main Menu: the menu's first row continues the run
		Phone.key(Phone.RIGHT_SOFT);
		m.intro.mitem = 2;
		Phone.key(Phone.FIRE);
		assertEquals("menu", m.intro.Menupage);
		Phone.pixel(m.intro, m.intro::paint, 0, 0);
		assertEquals("Continue", m.intro.mmenu[0]);
		Phone.key(Phone.FIRE);
		Phone.waitFor("the same run", () -> m.display.getCurrent() == game);
		assertTrue(game.distance >= d);

		// Pausing and restarting the MIDlet from outside also lands on the submenu, where Fire
		// continues the run.
		MIDletBridge.getMIDletAccess(m).pauseApp();
		MIDletBridge.getMIDletAccess(m).startApp();
		assertEquals("submenu", m.intro.Menupage);
		Phone.waitFor("submenu", () -> m.display.getCurrent() == m.intro);
		Phone.key(Phone.FIRE);
		Phone.waitFor("the same run", () -> m.display.getCurrent() == game && game.distance > d);

		// Run Again starts a new one
		Phone.key(Phone.LEFT_SOFT);
		m.intro.mitem = 1;
		Phone.key(Phone.FIRE);
		assertEquals("Gameloading", m.intro.Menupage);
		Phone.waitFor("a new run", () -> m.display.getCurrent() == game && game.distance < d);
	}

	@Test
	public void gameOverSavesTheBeatenCountersAndShowsGameoverOrTheTopScoreForm()
	{
		// Six scores of 9000 cannot be beaten, so this game over ends on the gameover page.
		RMS.savescore(new String[] {"A", "B", "C", "D", "E", "F"}, new int[] {9000, 9000, 9000, 9000, 9000, 9000});
		RMS.scores = new int[6];
		RMS.vartotalcoin = 5;
		RMS.varlongdist = 1000000;
		RMS.varmostcoins = 0;
		RMS.vargames = 2;
		paused(() -> {
			game.life = 1;
			game.coincollect = 3;
			at(1, 40);
		});
		Phone.waitFor("game over", () -> m.display.getCurrent() == m.intro);
		assertTrue(game.policecatch);
		assertEquals("gameover", m.intro.Menupage);
		// Set to -1 so each get shows what was stored: 5 + 3 = 8 coins, 3 games and 3 most coins,
		// while the unbeaten distance record leaves -1.
		RMS.vartotalcoin = RMS.varlongdist = RMS.varmostcoins = RMS.vargames = -1;
		RMS.gettotalcoin();
		RMS.getlongdist();
		RMS.getmostcoins();
		RMS.getgames();
		assertEquals(8, RMS.vartotalcoin);
		assertEquals(-1, RMS.varlongdist);
		assertEquals(3, RMS.varmostcoins);
		assertEquals(3, RMS.vargames);

		// a score above the sixth of the table gets the top-score form
		RMS.savescore(new String[] {"A", "B", "C", "D", "E", "F"}, new int[] {9000, 0, 0, 0, 0, 0});
		// With the sixth score at 0, any positive score beats it, and the run earns speed / 4 = 2
		// points a frame.
		game.Reset();
		m.display.setCurrent(game);
		paused(() -> {
			game.life = 1;
			at(1, 40);
		});
		Phone.waitFor("game over", () -> m.display.getCurrent() != game);
		Phone.waitFor("top score form", () -> m.display.getCurrent() == m.topscore);
		assertNotSame(null, m.topscore);
	}
}
