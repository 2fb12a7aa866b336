import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void noReturnsToTheMenuAndYesEndsTheMidlet()
	{
		GoldenTempleThief_240_320_400_TS m = Phone.menu(320);
		m.intro.mitem = 4;
		m.intro.keyPressed(Phone.FIRE);
		assertEquals("exit", m.intro.Menupage);
		m.intro.keyPressed(Phone.RIGHT_SOFT);
		assertEquals("menu", m.intro.Menupage);

		m.intro.keyPressed(Phone.FIRE);
		assertSame(m, MIDletBridge.getCurrentMIDlet());
		m.intro.keyPressed(Phone.LEFT_SOFT);
		assertNotSame(m, MIDletBridge.getCurrentMIDlet());
	}
}
