/*
 * Starts the midlet with 320 and polls its intro screen until loading ends. It records whether the
 * loading bar was ever caught part-drawn. It then samples one prompt pixel over several frames to
 * see it blink. Fire switches to the menu page, whose pieces settle afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class StartTest
{
	@Test
	public void startShowsLoadingBarThenBlinkingIntroAndFireSlidesInTheMenu()
	{
		final GoldenTempleThief_240_320_400_TS m = Phone.start(320);
		final boolean[] bar = new boolean[1];
		Phone.waitFor("intro", () -> {
			Intro i = m.intro;
			// A count strictly between zero and W - 95 means the bar was caught mid-growth, not
			// empty or full.
			if (i.Menupage.equals("loading") && i.ldcount > 0 && i.ldcount < i.W - 95)
				bar[0] = true;
			return i.Menupage.equals("intro");
		});
		assertTrue("the loading bar was seen growing", bar[0]);
		assertSame(m.intro, m.display.getCurrent());
		assertTrue(m.introimg != null);

		Set<Integer> prompt = new HashSet<Integer>();
		// Ten repaints give the prompt's blink time to show both of its colours.
		for (int f = 0; f < 10; f++)
			prompt.add(Phone.pixel(m.intro, m.intro::paint, 120, 300));
		assertTrue("the prompt blinks", prompt.contains(0xFAF0C8) && prompt.contains(0x781E14));

		Phone.key(Phone.FIRE);
		assertEquals("menu", m.intro.Menupage);
		// The page flips at once, but positions move in over later frames, so the test waits for
		// their final values.
		Phone.waitFor("menu slid in", () -> m.intro.menu_titley == 10 && m.intro.menustandy == 100
				&& m.intro.leftx == 120 && m.intro.rightx == 120);
	}
}
