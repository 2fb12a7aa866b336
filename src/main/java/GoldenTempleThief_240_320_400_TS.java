/*
 * MIDlet entry point. Field initializers and the constructor build the intro, game and
 * score-submission screens. The first startApp call loads the intro image, the sound players and
 * stored values through RMS, starts gt and shows the intro. Later calls and pauseApp show the
 * intro with Menupage set to "submenu". The class also offers an email-format check and a
 * space-to-%20 encoder.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class GoldenTempleThief_240_320_400_TS extends MIDlet {

	Display display = Display.getDisplay(this);
	Intro intro = new Intro(this);
	GT gt;
	Game game;
	SubmitGlobal submitglobal;
	SubmitPoints submitpoints;
	GetGlobal getglobal;
	TopScore topscore;
	String name;
	String email;
	String country;
	Image logo, introimg;
	Player intros, intros1, intros3;
	Player power, coins_collect, obstacle_snd;
	/**
	 * Stays false until the first startApp has done its loading, so a resume after pauseApp skips
	 * reloading.
	 */
	boolean startflag;

	public GoldenTempleThief_240_320_400_TS() {
		intro.setFullScreenMode(true);
		gt = new GT(this);
		game = new Game(this);
		game.setFullScreenMode(true);
		submitpoints = new SubmitPoints(this);

	}

	public void startApp() {
		if (!startflag) {
			try {
				introimg = Image.createImage("/intro.png");
			} catch (Exception er) {
				System.out.println("Image Not Found" + er);
			}

			// All players share one try, so a failure leaves that player and every later one null.
			try {
				intros = Manager.createPlayer(this.getClass()
						.getResourceAsStream("/intro.mp3"), "audio/mp3");
				intros.prefetch();
				intros.realize();
				// A loop count of -1 makes the player repeat until stopped.
				intros.setLoopCount(-1);
				power = Manager.createPlayer(this.getClass()
						.getResourceAsStream("/power.mp3"), "audio/mp3");
				power.prefetch();
				power.realize();

				coins_collect = Manager.createPlayer(this.getClass()
						.getResourceAsStream("/coins_collect.wav"), "audio/wav");
				coins_collect.prefetch();
				coins_collect.realize();

				obstacle_snd = Manager.createPlayer(this.getClass()
						.getResourceAsStream("/obstacle_snd.mp3"), "audio/mp3");
				obstacle_snd.prefetch();
				obstacle_snd.realize();
			} catch (Exception e) {
				System.out.println("SOUND");
			}
			RMS.getbaloonupgrade();
			RMS.getcycleupgrade();
			RMS.getinvupgrade();
			RMS.getenergyupgrade();
			RMS.gettotalcoin();
			RMS.getlongdist();
			RMS.getgames();
			RMS.getmostcoins();
			gt.start();

			display.setCurrent(intro);
			startflag = true;
		} else {
			intro.Menupage = "submenu";
			display.setCurrent(intro);

		}
	}

	public void pauseApp() {
		System.out.println("#############################");
		intro.Menupage = "submenu";
		display.setCurrent(intro);
	}

	public void destroyApp(boolean unconditional) {
	}

	public boolean isDataValid(String data) {

		// The non-short-circuit | runs every indexOf, and any one listed character rejects the
		// string; '.', '_' and '@' are not listed and pass.
		boolean invalid = data.indexOf("/") >= 0 | data.indexOf("!") >= 0
				| data.indexOf("#") >= 0 | data.indexOf("$") >= 0
				| data.indexOf("%") >= 0 | data.indexOf("&") >= 0
				| data.indexOf("*") >= 0 | data.indexOf("(") >= 0
				| data.indexOf(")") >= 0 | data.indexOf("-") >= 0
				| data.indexOf("+") >= 0 | data.indexOf("{") >= 0
				| data.indexOf("}") >= 0 | data.indexOf("[") >= 0
				| data.indexOf("]") >= 0 | data.indexOf("|") >= 0
				| data.indexOf("'") >= 0 | data.indexOf(":") >= 0
				| data.indexOf(";") >= 0 | data.indexOf("?") >= 0
				| data.indexOf("<") >= 0 | data.indexOf(">") >= 0
				| data.indexOf(",") >= 0 | data.indexOf("`") >= 0
				| data.indexOf("~") >= 0 | data.indexOf("=") >= 0;

		if (invalid) {
			return false;
		}

		// Mail Validation
		int apos = data.indexOf("@");
		int datalen = data.length();

		/**
		 * The apos position must be at least 1 so there is at least one
		 * character before it, and at least 5 more chars must follow it for
		 * the domain part.
		 */
		if (apos > 0 && apos <= datalen - 6) {
			// the part after '@': only the first dot in it is checked.
			String host = data.substring(apos + 1, datalen);
			System.out.println("host...." + host);
			int hostlen = host.length();

			if (host.indexOf("..") >= 0) {
				return false;
			}

			int hostdot = host.indexOf(".");
			System.out.println("......" + (hostdot > 0
					&& hostdot <= hostlen - 3));
			if (hostdot > 0 && hostdot <= hostlen - 3) {
				return true;
			} else {
				return false;
			}
		}
		return false;

	}

	/**
	 * Each pass rebuilds the string and searches again from the start, and the inserted "%20"
	 * holds no space, so the loop ends. For example, "a b c" becomes "a%20b%20c", and a string
	 * without spaces comes back unchanged.
	 */
	public String replaceSpace(String input) {
		int pos = 0;
		String temp = input;
		pos = temp.indexOf(" ");
		while (pos != -1) {
			// replace nth space...
			temp = temp.substring(0, pos) + "%20" + temp.substring(pos + 1);
			pos = temp.indexOf(" ");
		}
		return temp;
	}

}
