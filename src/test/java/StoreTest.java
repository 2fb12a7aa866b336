import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class StoreTest extends OnTheMenu
{
	@Before
	public void noWarning()
	{
		intro.nocoins = false;
	}

	static void openStore()
	{
		Phone.waitFor("the store", () -> intro.Menupage.equals("store"));
		intro.mitem = 0;
		// prices are set when the store paints
		Phone.pixel(intro, intro::paint, 0, 0);
	}

	@Test
	public void storeOpensFromTheMenuCornerTheLeftSoftKeyAndGameover()
	{
		Phone.tap(20, 300);
		openStore();
		Phone.key(Phone.LEFT_SOFT);
		assertEquals("menu", intro.Menupage);

		Phone.key(Phone.LEFT_SOFT);
		openStore();
		Phone.tap(230, 310);
		assertEquals("menu", intro.Menupage);

		intro.Menupage = "gameover";
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("store", intro.Menupage);
	}

	@Test
	public void eachUpgradeIsBoughtWithCoinsUntilTheyRunShortAndAllIsSaved()
	{
		RMS.vartotalcoin = 1000;
		RMS.savetotalcoin();
		RMS.varcycle_upgrade = RMS.varbaloon_upgrade = RMS.varinv_upgrade = RMS.varenergy_upgrade = 0;
		Phone.key(Phone.LEFT_SOFT);
		openStore();

		Phone.key(Phone.FIRE);
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		// rows are 44 pixels from y 90: a tap selects, a second tap buys
		Phone.tap(120, 200);
		assertEquals(2, intro.mitem);
		Phone.tap(120, 200);
		Phone.key(Phone.DOWN);
		// the last 250 coins buy the last 250-coin upgrade
		Phone.key(Phone.FIRE);
		assertFalse(intro.nocoins);
		assertEquals(0, RMS.vartotalcoin);

		Phone.pixel(intro, intro::paint, 0, 0);
		Phone.key(Phone.FIRE);
		assertTrue("Not enough coins", intro.nocoins);
		assertEquals(0, RMS.vartotalcoin);
		// the warning's first line (y 143) is centred: as far left of the middle as right
		int[] f = Phone.frame(intro, intro::paint);
		int left = -1, right = -1;
		for (int x = 0; x < 240; x++)
			if (f[150 * 240 + x] == 0xFAF0D2)
			{
				right = x;
				if (left < 0)
					left = x;
			}
		assertEquals(240, left + right + 1, 1);

		RMS.vartotalcoin = RMS.varcycle_upgrade = RMS.varbaloon_upgrade = RMS.varinv_upgrade = RMS.varenergy_upgrade = -1;
		RMS.gettotalcoin();
		RMS.getcycleupgrade();
		RMS.getbaloonupgrade();
		RMS.getinvupgrade();
		RMS.getenergyupgrade();
		assertEquals(0, RMS.vartotalcoin);
		assertEquals(1, RMS.varcycle_upgrade);
		assertEquals(1, RMS.varbaloon_upgrade);
		assertEquals(1, RMS.varinv_upgrade);
		assertEquals(1, RMS.varenergy_upgrade);

		// five levels are the most: a full row buys no more, by key or by tap
		RMS.varcycle_upgrade = 5;
		RMS.vartotalcoin = 5000;
		intro.mitem = 0;
		Phone.pixel(intro, intro::paint, 0, 0);
		Phone.key(Phone.FIRE);
		Phone.tap(120, 110);
		assertEquals(5, RMS.varcycle_upgrade);
		assertEquals(5000, RMS.vartotalcoin);
	}

	@Test
	public void savedCountersAndUpgradesAreReadBackWhenTheMidletStartsAgain()
	{
		RMS.vartotalcoin = 40;
		RMS.savetotalcoin();
		RMS.varcycle_upgrade = 3;
		RMS.savecycleupgrade();
		RMS.varlongdist = 900;
		RMS.savelongdist();
		RMS.varmostcoins = 12;
		RMS.savemostcoins();
		RMS.vargames = 7;
		RMS.savegames();
		RMS.vartotalcoin = RMS.varcycle_upgrade = RMS.varlongdist = RMS.varmostcoins = RMS.vargames = 0;

		// a fresh start: the repaint thread of this one already runs
		m.startflag = false;
		m.gt = new GT(m)
		{
			public void run()
			{
			}
		};
		m.startApp();
		assertEquals(40, RMS.vartotalcoin);
		assertEquals(3, RMS.varcycle_upgrade);
		assertEquals(900, RMS.varlongdist);
		assertEquals(12, RMS.varmostcoins);
		assertEquals(7, RMS.vargames);
	}
}
