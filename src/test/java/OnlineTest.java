/*
 * Runs the online score pages against HTTP servers on the loopback address, reached through the
 * JVM's proxy properties: ScoreServer for most tests, or the raw socket server from serves for the
 * failure and split-body cases. Each test drives the submit form or the global scorecard through
 * Intro's pages, then polls with waitFor for the text or screen it expects.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class OnlineTest
{
	static GoldenTempleThief_240_320_400_TS m;
	static Intro intro;
	static HttpServer server;

	@BeforeClass
	public static void start() throws Exception
	{
		m = Phone.menu(320);
		intro = m.intro;
		// Port 0 lets the server take any free port; toServer reads the port it actually bound.
		server = ScoreServer.start(0);
	}

	@AfterClass
	public static void stop()
	{
		server.stop(0);
	}

	// a server that answers each request with these parts, a moment apart, then hangs up; with no
	// parts it is down: it hangs up without an answer, after a moment
	static int serves(final String... parts) throws Exception
	{
		final ServerSocket s = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(() -> {
			try
			{
				for (;;)
				{
					Socket c = s.accept();
					// A single read of up to 4096 bytes takes in the request, which is never
					// parsed.
					c.getInputStream().read(new byte[4096]);
					Phone.sleep(300);
					for (String part : parts)
					{
						c.getOutputStream().write(part.getBytes("UTF-8"));
						c.getOutputStream().flush();
						Phone.sleep(300);
					}
					c.close();
				}
			} catch (Exception e) {}
		});
		// A daemon thread, so its endless accept loop does not keep the JVM alive after the tests.
		t.setDaemon(true);
		t.start();
		return s.getLocalPort();
	}

	// the game's HTTP goes through this proxy, the stand-in server or nothing
	static void proxy(int port)
	{
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}

	static String text(Form f)
	{
		String all = "";
		for (int i = 0; i < f.size(); i++)
			if (f.get(i) instanceof StringItem)
				all += ((StringItem) f.get(i)).getText();
		return all;
	}

	static int fontPixels(String page)
	{
		intro.Menupage = page;
		int n = 0;
		// frame masks off alpha, so each colour compares directly with the plain RGB constant.
		for (int c : Phone.frame(intro, intro::paint))
			if (c == 0xFAF0D2)
				n++;
		return n;
	}

	static SubmitGlobal submitGlobal()
	{
		intro.Menupage = "wannacompete";
		Phone.key(Phone.LEFT_SOFT);
		// The form appears only after the display changes, so this polls instead of asserting at
		// once.
		Phone.waitFor("the form", () -> m.display.getCurrent() == m.submitglobal);
		return m.submitglobal;
	}

	static GetGlobal getGlobal()
	{
		intro.Menupage = "stats";
		Phone.key(Phone.LEFT_SOFT);
		assertEquals("HOF", intro.Menupage);
		Phone.key(Phone.LEFT_SOFT);
		return m.getglobal;
	}

	@Before
	public void toServer()
	{
		// Each test starts pointed at ScoreServer; tests that call serves repoint the proxy
		// afterwards.
		proxy(server.getAddress().getPort());
	}

	@Test
	public void aSubmittedScoreReachesTheServerAndShowsInTheGlobalScorecard()
	{
		// Both the competition question and the HOF page draw more pixels in this colour than the
		// menu does.
		assertTrue(fontPixels("wannacompete") > fontPixels("menu"));
		assertTrue(fontPixels("HOF") > fontPixels("menu"));
		m.game.score = 321;
		SubmitGlobal form = submitGlobal();
		form.name.setString("Nick");
		form.email.setString("nick@mail.com");
		form.country.setString("New Zealand");
		form.commandAction(form.ok, form);
		final SubmitPoints points = m.submitpoints;
		assertTrue(text(points).contains("Score : 321"));
		points.commandAction(points.ok, points);
		Phone.waitFor("back to the menu", () -> m.display.getCurrent() == intro && intro.Menupage.equals("menu"));

		final GetGlobal list = getGlobal();
		// The name and score sent by the form come back from the server as the first entry.
		Phone.waitFor("the list", () -> text(list).contains("1. Nick - 321"));
		list.commandAction(list.back, list);
		assertEquals("menu", intro.Menupage);
	}

	@Test
	public void withTheServerDownSubmitFailsAndTheScorecardAlertsThenGoesBack() throws Exception
	{
		proxy(serves());
		SubmitGlobal form = submitGlobal();
		form.name.setString("Nick");
		form.email.setString("nick@mail.com");
		form.commandAction(form.ok, form);
		final SubmitPoints points = m.submitpoints;
		points.commandAction(points.ok, points);
		// The failure shows up in the points form's own text, not as a new screen.
		Phone.waitFor("Connection Failed", () -> text(points).contains("Connection Failed"));
		points.commandAction(points.cancel, points);

		final GetGlobal list = getGlobal();
		Phone.waitFor("the alert", () -> m.display.getCurrent() instanceof Alert);
		// The scorecard first raises an Alert, then returns to its list with a Back hint.
		Phone.waitFor("Back", () -> m.display.getCurrent() == list && text(list).contains("Press \"Back\""));
		list.commandAction(list.back, list);
		assertEquals("menu", intro.Menupage);
	}

	@Test
	public void theScorecardReadsAllOfABodyThatComesInParts() throws Exception
	{
		// Content-Length 17 is the two writes together, 10 bytes then 7, sent 300 ms apart; both
		// names must appear in the list.
		proxy(serves("HTTP/1.0 200 OK\r\nContent-Length: 17\r\n\r\nAnn~~120~~", "Bob~~95"));
		final GetGlobal list = getGlobal();
		Phone.waitFor("the list", () -> text(list).contains("1. Ann - 120\n2. Bob - 95"));
		list.commandAction(list.back, list);
	}

	@Test
	public void nickAndAValidEmailAreRequired()
	{
		final SubmitGlobal form = submitGlobal();
		form.commandAction(form.ok, form);
		Phone.waitFor("nick alert", () -> m.display.getCurrent() == form.requiredalert);
		form.name.setString("Nick");
		form.email.setString("nick@mail");
		form.commandAction(form.ok, form);
		Phone.waitFor("e-mail alert", () -> m.display.getCurrent() == form.emailalert);
		Phone.waitFor("back to the form", () -> m.display.getCurrent() == form);
		form.commandAction(form.cancel, form);
	}

	@Test
	public void emailCheckAndSpaceEncoding()
	{
		assertTrue(m.isDataValid("ann@mail.com"));
		assertTrue(m.isDataValid("ann.lee@mail.co.uk"));
		// Rejected: no dot after the @, a doubled dot, an empty local part, a # character, and a
		// dot right after the @.
		assertFalse(m.isDataValid("ann@mail"));
		assertFalse(m.isDataValid("ann@mail..com"));
		assertFalse(m.isDataValid("@mail.com"));
		assertFalse(m.isDataValid("ann#x@mail.com"));
		assertFalse(m.isDataValid("ann@.mailcom"));
		// Each space becomes %20 on its own, so two spaces give two.
		assertEquals("a%20b%20%20c", m.replaceSpace("a b  c"));
	}
}
