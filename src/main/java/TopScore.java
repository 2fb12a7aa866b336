/*
 * Form that asks for a name after a top score and saves it into the table kept by RMS; both OK and
 * Cancel end on the intro screen's wannacompete page.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class TopScore extends Form implements CommandListener
{
	GoldenTempleThief_240_320_400_TS midlet;
	TextField name;
	Command ok,cancel;
	Alert al;

	TopScore(GoldenTempleThief_240_320_400_TS midlet)
	{
		super("Top Score");
		this.midlet=midlet;
		al=new Alert("Top Score");
		al.setString("Please enter your name.");
		al.setType(AlertType.ERROR);
		al.setTimeout(1000);
		name = new TextField("Enter your name","",8,TextField.ANY);
		ok = new Command("OK", Command.OK, 1);
		cancel = new Command("Cancel", Command.CANCEL, 1);
		append(name);
		addCommand(ok);
		addCommand(cancel);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d)
	{
		if(c==ok)
		{
			// Rejects an empty name or one that starts with a space; other leading characters are
			// accepted.
			if(name.getString().equals("") || name.getString().startsWith(" ",0))
			{
				midlet.display.setCurrent(al,this);
			}
			else
			{
				// Slot 5 is the last slot, the lowest once the table is sorted, so the new score
				// replaces it and savescore's sort moves it up: {50,40,30,20,10,0} with 35 becomes
				// {50,40,35,30,20,10}.
				RMS.scores[5] = midlet.game.score;
				RMS.names[5] = name.getString();
				RMS.savescore(RMS.names,RMS.scores);
				name = null;
				ok = null;
				midlet.display.setCurrent(midlet.intro);
				midlet.intro.Menupage="wannacompete";
				midlet.intro.mitem=0;
			}
		}
		else if(c==cancel)
		{
			ok=null;
			cancel=null;
			name=null;
			midlet.intro.Menupage="wannacompete";
			midlet.intro.mitem=0;
			midlet.display.setCurrent(midlet.intro);
		}
	}
}
