/*
 * Checks how keys and taps move through the main menu, open and leave the Controls and Stats
 * pages, toggle the sound, and open the exit question without quitting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends OnTheMenu
{
	@Test
	public void keysMoveTheHighlightAndWrapTapsSelectThenActivate()
	{
		// Up from row 0 wraps to row 4, and Down from row 4 wraps back to 0, so the menu has five
		// rows.
		Phone.key(Phone.UP);
		assertEquals(4, intro.mitem);
		Phone.key(Phone.DOWN);
		assertEquals(0, intro.mitem);
		Phone.key(Phone.DOWN);
		assertEquals(1, intro.mitem);

		// row 3 (Stats) is y 245 to 281; its first tap selects, the second opens
		Phone.tap(200, 270);
		assertEquals(3, intro.mitem);
		assertEquals("menu", intro.Menupage);
		Phone.tap(200, 270);
		assertEquals("stats", intro.Menupage);
	}

	@Test
	public void tapOnTheExitRowOpensTheQuestionAndDoesNotQuit()
	{
		intro.mitem = 4;
		// Row 4 is already selected, so this single tap activates it; the second case shows that a
		// tap far right on the same row also only asks.
		Phone.tap(55, 300);
		assertEquals("exit", intro.Menupage);
		intro.mitem = 4;
		intro.Menupage = "menu";
		Phone.tap(220, 300);
		assertEquals("exit", intro.Menupage);
	}

	@Test
	public void controlsPageAndBackByKeyAndByTap()
	{
		intro.mitem = 1;
		Phone.key(Phone.FIRE);
		assertEquals("controls", intro.Menupage);
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("menu", intro.Menupage);
		intro.mitem = 1;
		Phone.key(Phone.FIRE);
		// A tap near the lower right corner leaves the controls page, as the right soft key does.
		Phone.tap(230, 310);
		assertEquals("menu", intro.Menupage);
	}

	@Test
	public void statsShowTheSavedCountersAndGoBack()
	{
		RMS.vartotalcoin = 123;
		intro.mitem = 3;
		Phone.key(Phone.FIRE);
		assertEquals("stats", intro.Menupage);
		// the total is drawn with the score digits on the row at y 70
		assertEquals(0xFAF0D2, Phone.pixel(intro, intro::paint, 122, 75));
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("menu", intro.Menupage);
	}

	@Test
	public void soundTogglesInMenuAndSubmenuAndSwapsTheButton()
	{
		intro.mitem = 2;
		assertTrue(intro.sound);
		int on = Phone.pixel(intro, intro::paint, 120, 224);
		Phone.key(Phone.FIRE);
		assertFalse(intro.sound);
		assertEquals(0x6E6E6E, Phone.pixel(intro, intro::paint, 120, 224));
		assertEquals(0xFA821E, on);

		intro.Menupage = "submenu";
		intro.mitem = 3;
		Phone.key(Phone.FIRE);
		assertTrue(intro.sound);
		// A tap at y 260 in the submenu toggles the sound off again; it is switched back on for
		// the later tests.
		Phone.tap(120, 260);
		assertFalse(intro.sound);
		intro.sound = true;
	}
}
