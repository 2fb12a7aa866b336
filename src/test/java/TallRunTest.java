/*
 * On the 400 screen the thief runs at y 365. A coin 30 ahead and bonus id 3 20 behind must both
 * take effect. With invisibility cleared, RunTest.at(3, 30) must bring a hit costing a life.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TallRunTest
{
	@Test
	public void onTheTallScreenCoinsBonusesAndTheDogMeetTheRunningThief()
	{
		final GoldenTempleThief_240_320_400_TS m = Phone.menu(400);
		final Game game = m.game;
		Phone.run(m);
		assertEquals(365, game.murfiy);
		RunTest.m = m;
		RunTest.game = game;
		RunTest.paused(() -> {
			RunTest.clear();
			game.coin[0].coinx = game.murfix + 30;
			game.bonus.id = 3;
			game.bonus.bonx = game.murfix - 20;
		});
		RunTest.until("coin and invisibility", () -> game.coin[0].coincollect && game.inv_flag);

		RunTest.paused(() -> {
			game.inv_flag = false;
			RunTest.at(3, 30);
		});
		// fc_fall marks the hit.
		RunTest.until("the dog's hit", () -> game.fc_fall);
		assertEquals(1, game.life);
	}
}
