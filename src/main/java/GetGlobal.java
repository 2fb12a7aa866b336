/*
 * Shows a remote top-ten score list on a form. The constructor puts a placeholder line on screen
 * and starts a thread. That thread's run fetches the response over HTTP into data and calls
 * formatScore, which splits it on "~~" into score rows and replaces the form's items with a
 * numbered list. On a failed request, run shows altErr over the form and offers Back instead. The
 * Command fields and altErr are shared with the UI thread: commandAction nulls them, and run
 * checks back for null so it leaves the display alone once the user has gone.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class GetGlobal extends Form implements CommandListener, Runnable {

	GoldenTempleThief_240_320_400_TS midlet;
	Command cancel;
	Command back;
	Thread connect;
	/**
	 * Rows of COL fields parsed from the response; the extra row past TOP gives a trailing
	 * separator after the tenth record a row to move into.
	 */
	private String score[][];
	// Contains data received from the server
	private String data;
	private Alert altErr;

	HttpConnection conn;

	public static final int TOP = 10;
	public static final int ROW = 10;
	public static final int COL = 2;

	GetGlobal(GoldenTempleThief_240_320_400_TS midlet) {
		super("Global Scorecard");
		this.midlet = midlet;
		cancel = new Command("Cancel", Command.CANCEL, 2);
		back = new Command("Back", Command.BACK, 2);
		append("Retrieving top 10 scores ... ");
		addCommand(cancel);
		setCommandListener(this);

		altErr = new Alert("Connection Error");
		altErr.setString("Couldn't retrieve data from the server.");
		altErr.setType(AlertType.ERROR);
		altErr.setTimeout(1000);
		// The thread starts last because run reads altErr and the commands created above.
		connect = new Thread(this);
		connect.start();
	}

	/**
	 * Cancel and Back act alike, and nulling back tells a still-running run that the menu is
	 * already showing.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == cancel) {
			cancel = null;
			altErr = null;
			back = null;
			midlet.intro.Menupage = "menu";
			midlet.intro.mitem = 0;
			midlet.display.setCurrent(midlet.intro);
		} else if (c == back) {
			cancel = null;
			altErr = null;
			back = null;
			midlet.intro.Menupage = "menu";
			midlet.intro.mitem = 0;
			midlet.display.setCurrent(midlet.intro);
		}
	}

	public void run() {
		int ch;
		InputStream is = null;
		try {
			score = null;
			score = new String[TOP + 1][COL];
			data = "";
			conn = (HttpConnection) Connector
					.open("http://scores.example/hof/showscore.asp?game=KillThemAll&series=240&top="
							+ TOP);
			System.out
					.println("Connection established " + conn);
		
			// stream to read the http server's data
			is = conn.openInputStream();
			System.out.println("line executed ");
			conn.getType();
			// getLength gives -1 when the server sends no length, and that (or 0) takes the else
			// branch below.
			int len = (int) conn.getLength(); // length of array
			// an error status carries no scores: it fails like a lost connection
			if (conn.getResponseCode() != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			if (len > 0) { // if some data received
				byte[] buf = new byte[len];
				// the body may come in several parts: read them all, up to len bytes
				int n = 0;
				// The loop also stops at end of stream, so n may end below len, and only the first
				// n bytes are kept.
				while (n < len && (ch = is.read(buf, n, len - n)) != -1) {
					n += ch;
				}
				for (int i = 0; i < n; i++) {
					// Each byte becomes one char with no character decoding.
					data += (char) buf[i];
				}
			} else {
				// length unknown, so read one char per loop cycle
				// till is.read() returns -1
				while ((ch = is.read()) != -1) {
					data += (char) ch;
				}
			}
			formatScore(); // format received data
			// Cancel has shown the menu and nulled the commands and the alert: nothing to show
			if (back == null) {
				return;
			}
			removeCommand(cancel);
			addCommand(back);

		} catch (Exception e) {
			if (back == null) {
				return;
			}
			midlet.intro.Menupage = "menu";
			// The alert shows for its 1000 ms timeout and then the display returns to this form,
			// which is cleared below and left with only the Back hint.
			midlet.display.setCurrent(altErr, this);
			while (this.size() > 0) {
				this.delete(this.size() - 1);
			}
			e.printStackTrace();
			removeCommand(cancel);
			addCommand(back);
			append("Press \"Back\" to go back to the Main Menu.");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
			if(conn != null){
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Example: "AB~~120~~CD~~95" gives score[0] = {"AB","120"} and score[1] = {"CD","95"}, since
	 * each "~~" moves to the next field, and after field COL-1 to the next row. A response with
	 * more rows than score holds throws inside the loop and ends in the catch below.
	 */
	private void formatScore() {
		try {
			delete(0);
			int j = 0, k = 0;
			score[j][k] = "";
			for (int i = 0; i < data.length(); i++) {

				// "~~" separates the fields of the response
				if (data.charAt(i) != '~' || data.charAt(i + 1) != '~') {
					score[j][k] += data.charAt(i);
				} else {
					if (k == COL - 1) {
						j++;
						k = 0;
					} else {
						 k++;
					}
					score[j][k] = "";
					i++;
				}
			}
			try {
				while (this.size() > 0) {
					this.delete(this.size() - 1);
				}

			} catch (Exception e) {
			}
			
			append("Top 10 scores\n");
			
			for (int i = 0; i < TOP; i++) {
				// Rows the parse never reached are null, so the length call throws there and the
				// outer catch ends the list; empty rows are skipped but keep their number.
				if ((score[i][0].length() == 0) || "null".equals(score[i][0])) {
					continue;
				} else {
					append((i + 1) + ". " + score[i][0] + " - " + score[i][1]
							+ "\n");	
				}
			}

		} catch (Exception e) {
			System.out.println("cud not format");
		}
	}

}
