import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends OnTheMenu
{
	@Test
	public void keysMoveTheHighlightAndWrapTapsSelectThenActivate()
	{
		intro.keyPressed(Phone.UP);
		assertEquals(4, intro.mitem);
		intro.keyPressed(Phone.DOWN);
		assertEquals(0, intro.mitem);
		intro.keyPressed(Phone.DOWN);
		assertEquals(1, intro.mitem);

		// row 3 (Stats) is y 245 to 281; its first tap selects, the second opens
		intro.pointerPressed(200, 270);
		assertEquals(3, intro.mitem);
		assertEquals("menu", intro.Menupage);
		intro.pointerPressed(200, 270);
		assertEquals("stats", intro.Menupage);
	}

	@Test
	public void tapOnTheExitRowOpensTheQuestionAndDoesNotQuit()
	{
		intro.mitem = 4;
		intro.pointerPressed(55, 300);
		assertEquals("exit", intro.Menupage);
		intro.mitem = 4;
		intro.Menupage = "menu";
		intro.pointerPressed(220, 300);
		assertEquals("exit", intro.Menupage);
	}

	@Test
	public void controlsPageAndBackByKeyAndByTap()
	{
		intro.mitem = 1;
		intro.keyPressed(Phone.FIRE);
		assertEquals("controls", intro.Menupage);
		intro.keyPressed(Phone.RIGHT_SOFT);
		assertEquals("menu", intro.Menupage);
		intro.mitem = 1;
		intro.keyPressed(Phone.FIRE);
		intro.pointerPressed(230, 310);
		assertEquals("menu", intro.Menupage);
	}

	@Test
	public void statsShowTheSavedCountersAndGoBack()
	{
		RMS.vartotalcoin = 123;
		intro.mitem = 3;
		intro.keyPressed(Phone.FIRE);
		assertEquals("stats", intro.Menupage);
		// the total is drawn with the score digits on the row at y 70
		assertEquals(0xFAF0D2, Phone.pixel(intro, intro::paint, 122, 75));
		intro.keyPressed(Phone.RIGHT_SOFT);
		assertEquals("menu", intro.Menupage);
	}

	@Test
	public void soundTogglesInMenuAndSubmenuAndSwapsTheButton()
	{
		intro.mitem = 2;
		assertTrue(intro.sound);
		int on = Phone.pixel(intro, intro::paint, 120, 224);
		intro.keyPressed(Phone.FIRE);
		assertFalse(intro.sound);
		assertEquals(0x6E6E6E, Phone.pixel(intro, intro::paint, 120, 224));
		assertEquals(0xFA821E, on);

		intro.Menupage = "submenu";
		intro.mitem = 3;
		intro.keyPressed(Phone.FIRE);
		assertTrue(intro.sound);
		intro.pointerPressed(120, 260);
		assertFalse(intro.sound);
		intro.sound = true;
	}
}
