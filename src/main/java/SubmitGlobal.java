/*
 * Form that collects a nick, an e-mail address and an optional country before a score is
 * submitted. On OK it checks the nick and e-mail with the midlet's replaceSpace and isDataValid
 * helpers. On a failed check it shows an alert for one second, after which this form returns. When
 * the checks pass, it copies the three values into the midlet and moves to a new SubmitPoints
 * screen. Cancel returns to the intro menu.
 */
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class SubmitGlobal extends Form implements CommandListener
{
	GoldenTempleThief_240_320_400_TS midlet;
	TextField name,email,country;
	Command ok,cancel;
	Thread connect;
	HttpConnection conn;
	Alert requiredalert,emailalert;
	boolean setcountry1=false;
	SubmitGlobal(GoldenTempleThief_240_320_400_TS midlet)
	{
		super("Global Scorecard");
		this.midlet=midlet;
		requiredalert=new Alert("Global Scorecard");
		requiredalert.setString("Please enter mandatory fields marked with '*'.");
		requiredalert.setType(AlertType.ERROR);
		requiredalert.setTimeout(1000);
		emailalert=new Alert("Global Scorecard");
		emailalert.setString("Please enter valid Email Id");
		emailalert.setType(AlertType.ERROR);
		emailalert.setTimeout(1000);
		name = new TextField("* Enter your nick:","",10,TextField.ANY);
		email = new TextField("* Enter your e-mail address:","",50,TextField.EMAILADDR);
		country = new TextField("Enter your Country:","",30,TextField.ANY);
		ok = new Command("OK", Command.OK, 1);
		cancel = new Command("Cancel", Command.CANCEL, 2);
		append(name);
		append(email);
		append(country);
		addCommand(ok);
		addCommand(cancel);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d)
	{
		if(c==ok)
		{
			// Both starred fields must be non-empty after replaceSpace; the country field is not
			// checked.
			if(midlet.replaceSpace(name.getString()).equals("") || midlet.replaceSpace(email.getString()).equals(""))
			{
				midlet.display.setCurrent(requiredalert,this);
			}
			else
			{
				// A non-empty email must also pass isDataValid before anything is stored.
				if(midlet.replaceSpace(email.getString()).equals("") || midlet.isDataValid(email.getString())==false)
				{
					midlet.display.setCurrent(emailalert,this);
				}
				else
				{
					// The values go into the midlet before SubmitPoints is built, because showInfo
					// reads them from there.
					midlet.name=name.getString();
					midlet.email=email.getString();
					midlet.country=country.getString();
					midlet.submitpoints=new SubmitPoints(midlet);
					midlet.submitpoints.showInfo();
					midlet.display.setCurrent(midlet.submitpoints);
				}
			}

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
}
