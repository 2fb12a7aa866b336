import org.junit.Before;
import org.junit.BeforeClass;

/** Tests of the menu's pages: the MIDlet started, each test from the main menu's first row. */
public abstract class OnTheMenu
{
	static GoldenTempleThief_240_320_400_TS m;
	static Intro intro;

	@BeforeClass
	public static void start()
	{
		m = Phone.menu(320);
		intro = m.intro;
	}

	@Before
	public void backToMenu()
	{
		intro.Menupage = "menu";
		intro.mitem = 0;
	}
}
