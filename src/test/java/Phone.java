import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet as the phone does (MicroEmulator without a display, record stores in memory),
 * and waits on what its screens show. Each test class runs in a JVM of its own.
 */
class Phone
{
	static final int FIRE = -5, UP = -1, DOWN = -2, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	interface Check
	{
		boolean ok();
	}

	interface Painter
	{
		void paint(Graphics g);
	}

	static GoldenTempleThief_240_320_400_TS start(int height)
	{
		Headless.main(new String[] {"--resizableDevice", "240", "" + height, "--appclassloader", "system",
				"GoldenTempleThief_240_320_400_TS"});
		return (GoldenTempleThief_240_320_400_TS) MIDletBridge.getCurrentMIDlet();
	}

	/** Started and past the intro, with the main menu slid in. */
	static GoldenTempleThief_240_320_400_TS menu(int height)
	{
		final GoldenTempleThief_240_320_400_TS m = start(height);
		waitFor("intro", () -> m.intro.Menupage.equals("intro"));
		key(FIRE);
		waitFor("menu slid in", () -> m.intro.rightx <= m.intro.W / 2);
		return m;
	}

	/** From the menu's Run, through the loading page, into the run. */
	static void run(final GoldenTempleThief_240_320_400_TS m)
	{
		m.intro.mitem = 0;
		key(FIRE);
		waitFor("the run", () -> m.display.getCurrent() == m.game);
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/**
	 * Runs r on the phone's event thread, between two frames, as keys, taps and paints run there,
	 * and returns when it has run.
	 */
	static void between(Runnable r)
	{
		final CountDownLatch done = new CountDownLatch(1);
		display().getDisplay().callSerially(() -> {
			r.run();
			done.countDown();
		});
		waitFor("the event thread", () -> done.getCount() == 0);
	}

	/** A key as the phone sends it: queued behind the frame being painted, handled when this returns. */
	static void key(int code)
	{
		display().keyPressed(code);
		between(() -> {});
	}

	static void tap(int x, int y)
	{
		swipe(x, y, x, y);
	}

	/** Pressed at x, y and released at tox, toy. */
	static void swipe(int x, int y, int tox, int toy)
	{
		display().pointerPressed(x, y);
		display().pointerReleased(tox, toy);
		between(() -> {});
	}

	static void waitFor(String what, Check check)
	{
		long end = System.currentTimeMillis() + 15000;
		while (!check.ok())
		{
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			sleep(5);
		}
	}

	static void sleep(int ms)
	{
		try
		{
			Thread.sleep(ms);
		} catch (InterruptedException e) {}
	}

	/** The colours of one frame of the canvas, painted off-screen on the event thread, row by row. */
	static int[] frame(Canvas c, Painter p)
	{
		final Image img = Image.createImage(c.getWidth(), c.getHeight());
		between(() -> p.paint(img.getGraphics()));
		int[] rgb = new int[img.getWidth() * img.getHeight()];
		img.getRGB(rgb, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		for (int i = 0; i < rgb.length; i++)
			rgb[i] &= 0xFFFFFF;
		return rgb;
	}

	static int pixel(Canvas c, Painter p, int x, int y)
	{
		return frame(c, p)[y * c.getWidth() + x];
	}
}
