/*
 * Confirmation form that shows the details gathered by SubmitGlobal along with the current score,
 * and on OK sends them to a score server on a background thread. run clears the form and shows
 * progress text. It then opens an HTTP GET whose query carries the nick, e-mail and country
 * through urlEncode and the score as a plain number, and treats any status other than 200 as a
 * failure. Success returns to the intro menu. Failure leaves the form showing a failure message
 * with Cancel still available. The connection is closed in either case.
 */
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class SubmitPoints extends Form implements CommandListener,Runnable
{
	GoldenTempleThief_240_320_400_TS midlet;
	TextField name,email,country;
	Command ok,cancel;
	Thread connect;
	HttpConnection conn;
	Alert al;

	SubmitPoints(GoldenTempleThief_240_320_400_TS midlet)
	{
		super("Submit Points");
		this.midlet=midlet;
		al=new Alert("Submit Points");
		al.setString("Please enter mandatory fields marked with '*'.");
		al.setType(AlertType.ERROR);
		al.setTimeout(1000);
		ok = new Command("OK", Command.OK, 1);
		cancel = new Command("Cancel", Command.CANCEL, 2);
		addCommand(ok);
		addCommand(cancel);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d)
	{
		if(c==ok)
		{
			// The request runs on its own thread so the event thread handling commands is not held
			// up by the network call; OK is then removed so this form cannot start a second
			// request.
			connect=new Thread(this);
			connect.start();
			removeCommand(ok);
		}
		else if(c==cancel)
		{
			ok = null;
			cancel = null;
			name = null;
			email = null;
			midlet.intro.Menupage="menu";
			midlet.intro.mitem=0;
			midlet.display.setCurrent(midlet.intro);
		}
	}
	public void showInfo()
	{
		append("Name: "+midlet.name+"\nEmail: "+midlet.email+"\nCountry: "+ midlet.country+"\n"+"Score : "+midlet.game.score+"");

	}

	// percent-encodes the UTF-8 bytes of everything except unreserved URL characters
	static String urlEncode(String s)
	{
		// A null argument becomes the text null through String.valueOf instead of throwing.
		String str = String.valueOf(s);
		byte[] utf8;
		try
		{
			utf8 = str.getBytes("UTF-8");
		}
		catch (Exception e)
		{
			utf8 = str.getBytes();
		}
		String hex = "0123456789ABCDEF";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < utf8.length; i++)
		{
			// Masking turns the signed byte into 0..255; a space (32) becomes %20 by indexing hex
			// with 32>>4=2 and 32&0x0F=0.
			int ch = utf8[i] & 0xFF;
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
					|| ch == '-' || ch == '_' || ch == '.' || ch == '~')
			{
				sb.append((char) ch);
			}
			else
			{
				sb.append('%').append(hex.charAt(ch >> 4)).append(hex.charAt(ch & 0x0F));
			}
		}
		return sb.toString();
	}

	public void run()
	{
		try {

				System.out.println(size());
				while(size()>0) delete(size()-1);
				append("\nsubmitting your score...");
				append("\nNick "+midlet.name+"\nScore "+midlet.game.score+"\ne-mail Address "+midlet.email+"\nCountry "+midlet.country+"\n");
				conn = (HttpConnection)Connector.open("http://www.scores-host.example/hof/submitscore.asp?game=KillThemAll"+"&name="+urlEncode(midlet.name)+"&score="+midlet.game.score+"&series="+"240"+"&email="+urlEncode(midlet.email)+"&country="+urlEncode(midlet.country));

				System.out.println("Connection accepted "+conn);

				// Asking for the status makes the connection send the request, and throws when the
				// server can't be reached. The body is not read; an error status fails like that.
				if (conn.getResponseCode() != HttpConnection.HTTP_OK) {
					throw new IOException("HTTP " + conn.getResponseCode());
				}
				while(size()>0) delete(size()-1);
				removeCommand(ok);
				ok = null;
				cancel = null;
				name = null;
				email = null;
				country = null;
				midlet.intro.Menupage="menu";
				midlet.display.setCurrent(midlet.intro);
			}

		catch(Exception e)
			{
				System.out.println("Exception caught "+e);
				e.printStackTrace();
				while(size()>=1)
				{
					delete(size()-1);
				}
				append("Connection Failed\n");
			}
		finally
		{
			if (conn != null) {
				try
					{
						conn.close();
					}
					catch (Exception e) {}
			}
		}

	}

}
