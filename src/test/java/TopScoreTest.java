/*
 * Checks the score table end to end. A seeded table is loaded and a 500 score is offered through
 * the TopScore form. OK without a name brings up the form's alert. OK with a name moves the intro
 * to wannacompete and saves the table with the new entry merged in.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class TopScoreTest
{
	static GoldenTempleThief_240_320_400_TS m;

	@BeforeClass
	public static void start()
	{
		m = Phone.menu(320);
	}

	@Test
	public void aNameIsRequiredThenTheSortedTableIsSavedAndWannacompeteShown()
	{
		RMS.savescore(new String[] {"A", "B", "C", "D", "E", "F"}, new int[] {600, 400, 300, 200, 100, 50});
		// The seeded rows are read into the arrays RMS itself holds, which the form's save works
		// from.
		RMS.readscore(RMS.names, RMS.scores);
		m.game.score = 500;
		final TopScore form = new TopScore(m);
		m.topscore = form;
		m.display.setCurrent(form);
		Phone.waitFor("the form", () -> m.display.getCurrent() == form);
		// No name has been typed yet, so this OK must bring up the alert.
		form.commandAction(form.ok, form);
		Phone.waitFor("the alert", () -> m.display.getCurrent() == form.al);

		form.name.setString("Zed");
		form.commandAction(form.ok, form);
		assertEquals("wannacompete", m.intro.Menupage);
		Phone.waitFor("wannacompete", () -> m.display.getCurrent() == m.intro);
		String[] names = new String[6];
		int[] scores = new int[6];
		RMS.readscore(names, scores);
		// 500 lands between 600 and 400, and the old last entry, 50, drops off the six rows.
		assertArrayEquals(new int[] {600, 500, 400, 300, 200, 100}, scores);
		assertArrayEquals(new String[] {"A", "Zed", "B", "C", "D", "E"}, names);
	}

	@Test
	public void savescoreSortsBestFirstKeepingEachNameWithItsScore()
	{
		String[] names = {"low", "top", "mid", "tie1", "tie2", "zero"};
		int[] scores = {10, 90, 50, 20, 20, 0};
		RMS.savescore(names, scores);
		String[] readNames = new String[6];
		int[] readScores = new int[6];
		RMS.readscore(readNames, readScores);
		// Equal scores stay adjacent; which tied name comes first isn't checked.
		assertArrayEquals(new int[] {90, 50, 20, 20, 10, 0}, readScores);
		assertEquals("top", readNames[0]);
		assertEquals("mid", readNames[1]);
		assertEquals("low", readNames[4]);
		assertEquals("zero", readNames[5]);
		// The caller's own score array ends up sorted as well.
		assertArrayEquals(readScores, scores);
	}
}
