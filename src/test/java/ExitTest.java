/*
 * Drives the exit question from the menu's fifth row: No returns to the menu, and Yes ends the
 * MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void noReturnsToTheMenuAndYesEndsTheMidlet()
	{
		final GoldenTempleThief_240_320_400_TS m = Phone.menu(320);
		m.intro.mitem = 4;
		Phone.key(Phone.FIRE);
		assertEquals("exit", m.intro.Menupage);
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("menu", m.intro.Menupage);

		Phone.key(Phone.FIRE);
		assertSame(m, MIDletBridge.getCurrentMIDlet());
		// Yes ends the MIDlet, and its event thread with it
		Phone.display().keyPressed(Phone.LEFT_SOFT);
		Phone.waitFor("the end", () -> MIDletBridge.getCurrentMIDlet() != m);
	}
}
