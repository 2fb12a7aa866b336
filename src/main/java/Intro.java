/*
 * Draws the game's front-end pages and reacts to taps and keys: loading, intro, main menu,
 * submenu, store, stats, controls, exit and game-over. The page on show is the string Menupage.
 * paint draws whichever page it names on every repaint, and pointerPressed, keyPressed and
 * keyReleased change it, so a page needs a branch both in paint and in the input handlers to be
 * seen and reached. The slide-in animation of the two menus lives in menu_titley, menustandy,
 * leftx and rightx, which paint advances each frame and the input code resets. Store prices are
 * computed in paint and read by the purchase code, while the coin total and upgrade levels live in
 * static fields of RMS.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * Runnable lets the loading page hand this canvas to a new Thread on its first frame.
 */
public class Intro extends Canvas implements Runnable
	{
		/**
		 * Owning MIDlet. paint and the handlers reach through it for the display, the game canvas,
		 * the intros player, introimg and logo.
		 */
		GoldenTempleThief_240_320_400_TS midlet;
		Random rnd;
		/**
		 * Seeded with 240 by 400 in the constructor but overwritten from getWidth and getHeight at
		 * the start of every paint. The input handlers therefore use the size of the last painted
		 * frame.
		 */
		int W, H;
		/**
		 * Name of the page on show. Every test uses equals, so names must match exactly in
		 * spelling and case, for example "Gameloading" with a capital G.
		 */
		String Menupage = "loading";	// MENU PAGE
		/**
		 * Highlighted row, shared by the main menu (0 to 4), the submenu (0 to 4) and the store (0
		 * to 3). It carries over between pages unless the code sets it explicitly.
		 */
		int mitem = 0;		
		/**
		 * scrolly is the vertical offset added to scrolling text. The story page keeps it at zero
		 * or below, lowering it by 5 per frame while press is 2 and raising it back toward 0 while
		 * press is 1.
		 */
		int count = 0, scrolly;
		/**
		 * press is the held scroll direction: 1 for up, 2 for down, 0 for none. keyPressed sets it
		 * and keyReleased clears it.
		 */
		int press =0,introcnt=0;							
	
		
		int [][]clipping =
		{{0,100,80,50,60},
		{1,80,60,70,60},
		{2,90,40,60,70}};
		/**
		 * Start values of the menu slide-in. The title starts at y 340 and rises, the stand starts
		 * at y -300 and drops, and the button columns start off-screen at x -50 and x 300 and meet
		 * at W/2. Each handler that returns to the menu resets these same four values to replay
		 * the animation.
		 */
		int menu_titley = 340,menustandy = -300,leftx = -50,rightx = 300;
		
		/**
		 * Frame counter, raised once per paint. Its remainders blink the intro prompt and the
		 * loading text and pace the running figure.
		 */
		int gc;
		boolean  levellocked;
	Image arrup,arrdown,menu_title;
	/**
	 * Index into murfi_run. On the game-loading page it grows by 2 every other frame and wraps to
	 * 0 once past 7, so only frames 0, 2, 4 and 6 are shown.
	 */
	int murfiimg =0;
	boolean downflag;
	/**
	 * Current prices for the four store rows, in row order: cycle, balloon, invisible, energy. The
	 * store branch of paint writes them and the purchase code reads them.
	 */
	int ccoinmin=0,
		bcoinmin=0,
		icoinmin=0,
		ecoinmin=0;
	int levellockedcnt;
	/**
	 * Eight running frames, loaded in the constructor.
	 */
	Image []murfi_run = new Image[8];
	Image [] sel = new Image[7];
	Image [] unsel = new Image[7];
	Image [] bsel = new Image[4];
	Image [] bunsel = new Image[4];
	
	Image [] levelsel = new Image[3];
	Image [] levelunsel = new Image[3];
	
	Image g_play,g_inst,g_son,g_soff,g_topscore,g_exit,g_playsel,g_instsel,g_sonsel,g_soffsel,g_topsel,g_exitsel,
	g_continue,g_newgame,g_mainmenu,g_continuesel,g_newgamesel,g_mainmenusel,g_loading;
	Image sel31,sel32,sel33,unsel31,unsel32,unsel33,lock,gamesucc;
	/**
	 * When true, every menu-type page starts the midlet's intros player on each repaint; when
	 * false, it stops it.
	 */
	boolean sound =true;
	/**
	 * Raised by the store corner tap or the left soft key on the main menu. paint then shows the
	 * highlighted store button for a few frames before it switches to the store page.
	 */
	boolean storeflag;
	
	Image storebg,storecycle,storeballon,storeinv,storetext,storescore,storecoin,storeblack,storegold,storeenergy,storebottom,baloontext,energytext,invtext,cycletext,upgradetext,storesel;
	Image menustore,menustoresel;
	Image bigcoin;
	/**
	 * Moved by LEFT and RIGHT on the store page and held within 0 to 4.
	 */
	int coinitem;
		/**
		 * True after leaving the submenu through its Main Menu row. The main menu then labels and
		 * treats row 0 as Continue, and choosing that row clears the flag.
		 */
		boolean submenu_flag;
		Image menuselbutton1,menuselbutton2,menustand,menubg,menuchar,statstext,controlstext,abouttext,exittext;
		
	 
		 
		/**
		 * nocnt times the not-enough-coins message, which shows for 61 frames. stcnt counts
		 * store-button frames, and the page switches on the seventh.
		 */
		int nocnt,stcnt ;
		
		String team[] = new String[100];
		
		String id ="";
		String finalname ="";
		String strid = "";
		String strgid = "";
		String tempstrrow1 = "";
		String tempstrrow2 = "";
		String tempstrrow3 = "";
		String tempstrrow4 = "";
		String tempstrrow5 = "";
		String tempstrrow6 = "";
		String tempstrrow7 = "";
		String tempstrrow8 = "";
		String selectname = "alex";
		int gamestatecnt;
		int subitem;
		/**
		 * Progress counter shared by the loading page, whose bar runs up to W-95, and the
		 * game-loading page, whose bar runs past 195. The intro page zeroes it between the two.
		 */
		int ldcount;
		int waitcnt;
		
		boolean enterflag;
		int levelmitem;
		Image menu;	                                                                                           
		Image arrow_left;
		Image arrow_right;
		
	    boolean t = false;

	    HttpConnection hc1;
	    String url;
	    InputStream is1;
	    int len;
	    int servercon = 0;
	    String str2 = "";
	    String str1 = "";
	    int introcnt1,ldcnt1;
	    /**
	     * Raised when the coin total cannot cover a purchase. The store page shows the message
	     * while it is set and clears it itself.
	     */
	    boolean nocoins;
	
		boolean pointer=false;
		Image g_press5;
		Player s;
		InputStream is;
		

	/**
	 * Labels of the main menu rows. The row count sets the key wrap-around and the highlight loop
	 * in paint. Entry 0 switches between Run and Continue, and the first row's action tests it.
	 */
	String [] mmenu =
	{
		"Run",
		"Controls",
		"Sound On",
		"Stats",
		"Exit",
	};
		/**
		 * Only its length is read, to wrap the submenu selection between 0 and 4.
		 */
		String []submenu =
		{
			"Continue",
			"Run Again",
			"Main Menu",
			"Sound On",
			"Exit",
		};
		
		/**
		 * Twenty-six letters, in the same order as the 26 rows of country that the constructor
		 * builds; each row groups names by initial.
		 */
		String mcountry[] =
		{
			"a",
			"b",
			"c",
			"d",
			"e",
			"f",
			"g",
			"h",
			"i",
			"j",
			"k",
			"l",
			"m",
			"n",
			"o",
			"p",
			"q",
			"r",
			"s",
			"t",
			"u",
			"v",
			"W",
			"x",
			"y",
			"z",
		};
		
		String country[][] ;
		String countrystr;
		int mci;
		int ci;
		
		public String[] about = {"Developed by Example Studio"};
		public String[] controls = {"Swipe up to Jump Up", "(diagonally)", "Swipe down to ", "Ground Roll"};
		public String[] gametext = {"  Deeply saddened by the", "  apparent murder of his", "  father. Vicky wants to",
				"  avenge his father's honour", "\t    by killing all the gangsters.", "   Help Vicky kill them all while",
				"   undergoing police training.", "", "  You are a lone desperate man", "    with an unstoppable forward",
				"  momentum to kill them all."};
		public String[] global = {"Retrieval of", "Global Scorecard", "will depend on ", "carrier networks", "and handset",
				"compatibility ."};
		public String[] submit = {"Submit your score", "to compete with gamers", "all round the globe",
				"This feature will depend on", "carrier networks and handset", "compatibility."};
		public int[] levellock = {0, 1, 1, 1};
		
		public void showNotify() 
			  {

			  }

			  public void hideNotify()
			  {

			  }
		/**
		 * Initializes the two font helpers, fills team with empty strings, builds the country
		 * table and loads the images. Each image group sits in a try block that swallows
		 * exceptions. A failing load therefore leaves its own field, and every field loaded after
		 * it in the same block, null.
		 */
		Intro(GoldenTempleThief_240_320_400_TS midlet)
		{
			
				this.midlet = midlet;
			
			MMyFont.initFontPool();
			
		 	Fontclass1.initFontclass1();		
		 	
			W = 240;
			H = 400;
		// Every slot of team starts as an empty string rather than null.
		for(int i = 0;i<team.length;i++)
		{
			team[i] = "";
		}
			rnd = new Random();
		
			country = new String[][]
				{
				{"Algeria","Argentina","Armenia","Australia","Austria","Azerbaijan","other"},
				{"Bahrain","Bangladesh","Belgium","Bolivia","Bosnia","Botswana","Brazil","Brunei","Bulgaria","other"},
				{"Cambodia","Canada","Chile","China","Colombia","Croatia","Cuba","Cyprus","Czech Republic","other"},
				{"Denmark","other"},
				{"Ecuador","Egypt","Estonia","Ethiopia","other"},
				{"Finland","France","other"},
				{"Germany","Ghana","Greece","other"},
				{"Hong Kong","Hungary","other"},
				{"India","Indonesia","Iran","Ireland","Israel","Italy","other"},
				{"Jamaica","Japan","Jordan","other"},
				{"Kazakhstan","Kenya","Kuwait","other"},
				{"Latvia","Lebanon","Libya","Lithuania","other"},
				{"Macao","Macedonia","Malaysia","Mauritius","Mexico","Morocco","other"},
				{"Namibia","Nepal","Netherlands","New Zealand","Nigeria","Norway","other"},
				{"Oman","other"},
				{"Pakistan","Paraguay","Peru","Philippines","Poland","Portugal","other"},
				{"Qatar","other"},
				{"Romania","Russia","other"},
				{"Saudi Arabia","Serbia","Singapore","Slovakia","Slovenia","South Africa","Spain","Sri Lanka","Sweden","Switzerland","Syria","other"},
				{"Taiwan","Tanzania","Thailand","Turkey","other"},
				{"Uganda","Ukraine","United Arab Emirates","United Kingdom","United States","Uruguay","other"},
				{"Venezuela","Vietnam","other"},
				{"other"},
				{"other"},
				{"Yemen","other"},
				{"Zambia","Zimbabwe","other"},
				
				};
		 

			
			
			// The store background loads in its own try block, so a failure here does not stop the
			// loads in the next block.
			try 
			{
				storebg = Image.createImage("/store/store.png");
			} catch (Exception e) {
			}	
			// In this block the first createImage that throws skips every load after it, including
			// the menu buttons and the running frames.
			try 
			{
				if (storecycle == null)
					storecycle = Image.createImage("/store/cycle.png");
				
				if (storeballon == null)
					storeballon = Image.createImage("/store/baloon.png");
				
				if (storeinv == null)
					storeinv = Image.createImage("/store/transperancy.png");
				
				if (storetext == null)
					storetext = Image.createImage("/store/store-text.png");
				
				if (storescore == null)
					storescore = Image.createImage("/store/scoretext.png");
				
				if (storecoin == null)
					storecoin = Image.createImage("/store/coin.png");
				
				if (storeblack == null)
					storeblack = Image.createImage("/store/blankpgrade.png");
				
				if (storegold == null)
					storegold = Image.createImage("/store/goldupgrade.png");
				
				if (storeenergy == null)
					storeenergy = Image.createImage("/store/energydrink.png");
				
				if (storebottom == null)
					storebottom = Image.createImage("/store/bottomline.png");
				
				if (baloontext == null)
					baloontext = Image.createImage("/store/baloos.png");
				
				if (energytext == null)
					energytext = Image.createImage("/store/energy.png");
				
				if (invtext == null)
					invtext = Image.createImage("/store/invisible.png");
				
				if (cycletext == null)
					cycletext = Image.createImage("/store/cyclepower.png");
				
				if (upgradetext == null)
					upgradetext = Image.createImage("/store/upgrade.png");
				
				if (storesel == null)
					storesel = Image.createImage("/store/sel.png");
				
			    menustand = Image.createImage("/menu/menu1.png");
			
				menubg = Image.createImage("/menu/bg.png");
				
				exittext= Image.createImage("/menu/exit.png");
				
				menustore = Image.createImage("/menu/store.png");
				menustoresel = Image.createImage("/menu/storesel.png");
				
				bigcoin= Image.createImage("/store/bigcoin.png");
				
				g_play = Image.createImage("/menu/play.png");
				g_inst = Image.createImage("/menu/inst.png");
				g_son = Image.createImage("/menu/son.png");
				g_soff = Image.createImage("/menu/soff.png");
				g_topscore = Image.createImage("/menu/topscore.png");
				g_exit = Image.createImage("/menu/exit.png");
				
				g_playsel = Image.createImage("/menu/play1.png");
				g_instsel = Image.createImage("/menu/inst1.png");
				g_sonsel = Image.createImage("/menu/son1.png");
				g_soffsel = Image.createImage("/menu/soff1.png");
				g_topsel = Image.createImage("/menu/topscore1.png");
				g_exitsel = Image.createImage("/menu/exit1.png");
				
				g_continue = Image.createImage("/menu/cont.png");
				g_newgame = Image.createImage("/menu/newgame.png");
				g_mainmenu = Image.createImage("/menu/mainmenu.png");
				
				g_continuesel = Image.createImage("/menu/cont1.png");
				g_newgamesel = Image.createImage("/menu/newgame1.png");
				g_mainmenusel = Image.createImage("/menu/mainmenu1.png");
				g_press5 = Image.createImage("/press5.png");
				menu_title = Image.createImage("/menu/menu_title.png");
				g_loading = Image.createImage("/loading.png");
				
				// File names count from 1, so slot i holds murfi(i+1).png.
				for (int i = 0; i < 8; i++) {				
					if (murfi_run[i] == null)
					murfi_run[i] = Image.createImage("/run/murfi"+(i + 1)+".png");
				}
			} catch (Exception e) {		}
		}
		
		public void run()  {
		}
		
		/**
		 * Each call refreshes W and H, raises the frame counters, fills the background and then
		 * draws only the branch whose name matches Menupage. Several branches also change state:
		 * they advance animations, move to another page on a timer or, on the game-loading page,
		 * hand the display to the game. Those pages only move forward as paint keeps being called.
		 */
		public void paint(Graphics g) 
		{
			W = getWidth();
			H = getHeight();
			gc++;
			
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
			
			// Default brown fill. Most pages then cover it completely with their own background.
			g.setColor(150,100, 0);
			g.fillRect(0,0, W, H);
			
			
			
			// On the story page, introcnt hides the scroll arrows on frames where it is a multiple
			// of 8.
			introcnt++;
			if(Menupage.equals("loading"))
			{
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, W, H);
			  
				g.setColor(255, 0, 0);
				// ldcount is 0 only on the first loading frame, so the thread starts once per
				// visit to this page.
				if(ldcount == 0)
				new Thread(this).start();
		  		if(ldcount == 0)
		  		{
		  		}
				g.setColor(255, 255, 255);
				// The bar is drawn at its width before it grows, so the first frame draws a
				// zero-width bar.
				g.fillRect(50, 250, ldcount, 4);
				
				
				// The bar grows 5 pixels per frame up to a threshold of W-95 (145 on a
				// 240-wide screen), so the loading page moves to the intro after 29 frames.
				ldcount+=5;
				
				if(ldcount >=W-95)
				{
					 Menupage = "intro";
				}
				
			}
			else if(Menupage.equals("sound"))
			{
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, W, H);
			
			}
			
			else if(Menupage.equals("intro"))
			{
				// The intro zeroes ldcount, so the game-loading bar later starts from zero, and
				// clears the midlet's logo reference.
				ldcount=0;
				midlet.logo = null;
				g.drawImage(midlet.introimg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				// The prompt shows on 5 of every 10 frames, while gc%10 is 0 to 4.
				if (gc%10 < 5)
					g.drawImage(g_press5,W/2,H-25,Graphics.TOP | Graphics.HCENTER);
				
				// Starts or stops the intro player to match the sound flag on every frame.
				// Exceptions from the player are caught, so a media failure does not interrupt
				// drawing; the same pattern repeats on the other pages.
				if (sound)
				{
					try {
						midlet.intros.start();
						
					} catch (Exception e) {							
					}
				}
				else
				{
					try {
						midlet.intros.stop();
						
					} catch (Exception e) {							
					}
				}
				
				if (gc%4 < 3) {
				}
				
			} else if (Menupage.equals("gameintro")) {
				// The story starts at y 90 with 15-pixel lines. Its 11 lines need 90 + 165 = 255
				// pixels, so scrolling and arrows apply only when 255 exceeds H-35, that is on
				// screens shorter than 290.
				int textx = 60;
				int texty = 90;
				int linegap = 15;
				
				g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(255, 255, 255);
				
				for (int i = 0; i < gametext.length; i++)
				{
					if (texty + i*linegap + scrolly < H-35 && texty + i*linegap + scrolly > texty-10)
					{
					}
				}
				// scroll the story text while an arrow key is held
				if (texty + gametext.length*linegap > H-35)
				{
					if (press == 1)
					{
						// scrolly never rises above 0, so scrolling up stops once the text is back
						// at its start.
						if (scrolly < 0)
							scrolly += 5;
					}
					else if (press == 2 && texty + gametext.length*linegap + scrolly > H-35)
					{
						// Scrolling down continues only while the text bottom, 255 + scrolly, is
						// still below H-35. The 5-pixel step can overshoot that line by up to 4.
						scrolly -= 5;
					}
				}
				if (texty + gametext.length*linegap > H-35)
				{
					// Each arrow shows only in a direction where more text remains, and blinks
					// through introcnt.
					if (scrolly < 0 && introcnt%8 != 0)
						g.drawImage(arrup, W/2, texty-12, Graphics.TOP | Graphics.HCENTER);
					if (texty + gametext.length*linegap + scrolly > H-35 && introcnt%8 != 0)
						g.drawImage(arrdown, W/2, H-15, Graphics.BOTTOM | Graphics.HCENTER);
				}
				
			} 
			
			else if (Menupage.equals("submenu"))
			{
				if (sound)
				{
					try {
						midlet.intros.start();
						
					} catch (Exception e) {							
					}
				}
				else
				{
					try {
						midlet.intros.stop();
						
					} catch (Exception e) {							
					}
				}
				g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				
				// The title rises 30 pixels a frame and is clamped at 10. From 340 it lands after
				// 11 frames: 340 - 330 = 10.
				menu_titley -= 30;
				if(menu_titley <= 10) {
					menu_titley = 10;
				}
				g.drawImage(menu_title,W/2,menu_titley, Graphics.TOP | Graphics.HCENTER);
				
				// The stand starts dropping only after the title has landed, 30 pixels a frame.
				// From -300 it reaches 100 on the 14th frame, where -300 + 420 = 120 is clamped to
				// 100.
				if(menu_titley == 10)
				{
					menustandy += 30;	
					if(menustandy >= 100) 
					{
						menustandy = 100;
					}	 
				 g.drawImage(menustand,W/2,menustandy, Graphics.TOP | Graphics.HCENTER);
				}
				
				// Rows are 36 pixels apart from y 137. pointerPressed uses the same two numbers to
				// map a tap to a row, so they must change together.
				int in_y = 36;
				int in_menuy = 137;
				// Once the stand is in place, both button columns slide toward W/2. On a 240-wide
				// screen leftx goes from -50 to 120 and rightx from 300 to 120, each in 6 frames.
				if(menustandy == 100)
				{
					
				
				leftx += 30;	
				if(leftx >= W/2) 
				{
					leftx = W/2;
				}
				 
				
				rightx -= 30;
				if(rightx <= W/2) {
					rightx = W/2;
				}
			}
				// Rows 0, 2 and 4 use leftx and slide in from the left; rows 1 and 3 use rightx
				// and come from the right.
				g.drawImage(g_continue, leftx, in_menuy+0*in_y, Graphics.TOP | Graphics.HCENTER);
				g.drawImage(g_newgame, rightx, in_menuy+1*in_y, Graphics.TOP | Graphics.HCENTER);
				g.drawImage(g_mainmenu, leftx, in_menuy+2*in_y, Graphics.TOP | Graphics.HCENTER);
				if(sound)
					g.drawImage(g_son,rightx, in_menuy+3*in_y, Graphics.TOP | Graphics.HCENTER);
				else
					g.drawImage(g_soff, rightx, in_menuy+3*in_y, Graphics.TOP | Graphics.HCENTER);
				g.drawImage(g_exit, leftx, in_menuy+4*in_y, Graphics.TOP | Graphics.HCENTER);
				// The highlighted image is drawn over the plain one at the same place for the row
				// equal to mitem. The loop bound is mmenu's length of 5, which covers all five
				// submenu rows.
				for (int ti = 0; ti < mmenu.length; ti++) {
					
					if (ti == mitem) {
						if (ti == 0) {
							g.drawImage(g_continuesel, leftx, in_menuy+0*in_y, Graphics.TOP | Graphics.HCENTER);
							
						}							
						else if(ti == 1) {
							g.drawImage(g_newgamesel, rightx, in_menuy+1*in_y, Graphics.TOP | Graphics.HCENTER);
							
						}
						else if(ti == 2) {
							g.drawImage(g_mainmenusel, leftx, in_menuy+2*in_y, Graphics.TOP | Graphics.HCENTER);
							
						} else if(ti == 3) {
							if(sound)
								g.drawImage(g_sonsel, rightx, in_menuy+3*in_y, Graphics.TOP | Graphics.HCENTER);
							else
								g.drawImage(g_soffsel, rightx, in_menuy+3*in_y, Graphics.TOP | Graphics.HCENTER);
							
						}
						else if(ti == 4){
							g.drawImage(g_exitsel, leftx, in_menuy+4*in_y, Graphics.TOP | Graphics.HCENTER);
							
						}
					}
					
				}
				
				} 
			else if (Menupage.equals("menu")) {
				if (sound) {
					try {
						midlet.intros.start();

					} catch (Exception e) {
					}
				} else {
					try {
						midlet.intros.stop();

					} catch (Exception e) {
					}
				}

				g.drawImage(menubg, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
				
				menu_titley -= 30;
				if(menu_titley <= 10) {
					menu_titley = 10;
				}
				g.drawImage(menu_title,W/2,menu_titley, Graphics.TOP | Graphics.HCENTER);
				

				if(menu_titley == 10)
				{
					menustandy += 30;	
					if(menustandy >= 100) 
					{
						menustandy = 100;
					}	 
				 g.drawImage(menustand,W/2,menustandy, Graphics.TOP | Graphics.HCENTER);
				}		
				// Row 0's label follows submenu_flag on every frame, so the first-row action sees
				// "Continue" exactly while the flag is set.
				if (submenu_flag ) {					
					mmenu[0]="Continue";
				} else {
					mmenu[0]="Run";
				}
				// These must match the row numbers in pointerPressed, as in the submenu branch.
				int in_y = 36;
				int in_menuy = 137;
				if(menustandy == 100)
				{
					
				
				leftx += 30;	
				if(leftx >= W/2) 
				{
					leftx = W/2;
				}
				 
				
				rightx -= 30;
				if(rightx <= W/2) {
					rightx = W/2;
				}
			}
				if (submenu_flag ) {					
					g.drawImage(g_continue, leftx, in_menuy+0*in_y, Graphics.TOP | Graphics.HCENTER);
				} else {
					g.drawImage(g_play, leftx, in_menuy+0*in_y, Graphics.TOP | Graphics.HCENTER);
				}
				
				g.drawImage(g_inst, rightx, in_menuy+1*in_y, Graphics.TOP | Graphics.HCENTER);
				if(sound)
					g.drawImage(g_son,leftx, in_menuy+2*in_y, Graphics.TOP | Graphics.HCENTER);
				else
					g.drawImage(g_soff, leftx, in_menuy+2*in_y, Graphics.TOP | Graphics.HCENTER);
				g.drawImage(g_topscore, rightx, in_menuy+3*in_y, Graphics.TOP | Graphics.HCENTER);
				g.drawImage(g_exit, leftx, in_menuy+4*in_y, Graphics.TOP | Graphics.HCENTER);
				for (int ti = 0; ti < mmenu.length; ti++) {
					
					if (ti == mitem) {
						if (ti == 0) {
							if (submenu_flag ) {					
								g.drawImage(g_continuesel, leftx, in_menuy+0*in_y, Graphics.TOP | Graphics.HCENTER);
							} else {
								g.drawImage(g_playsel, leftx, in_menuy+0*in_y, Graphics.TOP | Graphics.HCENTER);
							}
							
						}							
						else if(ti == 1) {
							g.drawImage(g_instsel, rightx, in_menuy+1*in_y, Graphics.TOP | Graphics.HCENTER);
							
						}
						else if(ti == 2) {
							if(sound)
								g.drawImage(g_sonsel, leftx, in_menuy+2*in_y, Graphics.TOP | Graphics.HCENTER);
							else
								g.drawImage(g_soffsel, leftx, in_menuy+2*in_y, Graphics.TOP | Graphics.HCENTER);
							
						} else if(ti == 3) {
							
								g.drawImage(g_topsel, rightx, in_menuy+3*in_y, Graphics.TOP | Graphics.HCENTER);
							
							
						}
						else if(ti == 4){
							g.drawImage(g_exitsel, leftx, in_menuy+4*in_y, Graphics.TOP | Graphics.HCENTER);
							
						}
					}
					
				}
				
				// The store button appears only once the right column has reached the centre, the
				// same condition that enables taps on the menu rows.
				if(rightx <= W/2)
				{
					g.drawImage(menustore,0,H, Graphics.BOTTOM | Graphics.LEFT);
				}
				// When stcnt passes 6 the page switches, and the highlighted button is still drawn
				// on that last frame.
				if (storeflag)
				{
					stcnt++;
					if (stcnt > 6)
					{
					
						Menupage = "store";
						stcnt = 0;
						storeflag = false;
					}		
						
					g.drawImage(menustoresel,0,H, Graphics.BOTTOM | Graphics.LEFT);
				}
				}
		
			else if(Menupage.equals("wannacompete"))
			{
				
				// Submit notice, one line every 18 pixels from y 140. The Submit and Menu labels
				// mark the soft-key corners.
				int inx = W/2;
				int iny = 140;
				int in_y = 18;
				
				g.drawImage(menubg, 0,0, Graphics.TOP | Graphics.LEFT);
				
				for (int ki = 0; ki < submit.length; ki++) {
					MMyFont.drawHelpString(g,submit[ki],inx,iny+ki*in_y, MMyFont.FONT_ALIGN_CENTER,MMyFont.HelpFont1);
				}
				Fontclass1.drawMenuString(g, "Submit",2, H-18, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
				Fontclass1.drawMenuString(g, "Menu",W-30, H-18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
			}
			
			
				else if(Menupage.equals("HOF"))
			{
				
					// Global scorecard notice, one line every 16 pixels from y 120. View and Menu
					// mark the soft keys, and the left key opens the global screen.
					int inx = W/2;
					int iny = 120;
					int in_y = 16;
					
				g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				
				for (int ji = 0; ji < global.length; ji++) {
					MMyFont.drawHelpString(g,global[ji],inx,iny+ji*in_y, MMyFont.FONT_ALIGN_CENTER,MMyFont.HelpFont1);
				}
				Fontclass1.drawMenuString(g, "View",2, H-18, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
				Fontclass1.drawMenuString(g, "Menu",W-30, H-18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
			
			}
			
			else if (Menupage.equals("controls"))
			{
				if (sound)
				{
					try {
						midlet.intros.start();
						
					} catch (Exception e) {							
					}
				}
				else
				{
					try {
						midlet.intros.stop();
						
					} catch (Exception e) {							
					}
				}
				
				// The two layouts differ only in the heading's y: 30 on screens up to 320 tall and
				// 65 on taller ones.
				if(H <= 320) {
					int iy = H/2-20;
					int iy1 = 20;
					
					
					g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(storebg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
					
					Fontclass1.drawMenuString(g, "INSTRUCTION",W/2,30 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					
					for (int i = 0; i < controls.length; i++) {
						Fontclass1.drawMenuString(g, ""+controls[i],W/2 , iy+i*iy1+scrolly, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					}
					Fontclass1.drawMenuString(g, "Back",W-30, H-18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
				}else if(H > 320) {
				
					int iy = H/2-20;
					int iy1 = 20;
					
					
					g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(storebg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
					
					Fontclass1.drawMenuString(g, "INSTRUCTION",W/2,65 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					
					for (int i = 0; i < controls.length; i++) {
						Fontclass1.drawMenuString(g, ""+controls[i],W/2 , iy+i*iy1+scrolly, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					}
					Fontclass1.drawMenuString(g, "Back",W-30, H-18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
				}
			}
		
			else if(Menupage.equals("topscore"))
			{
				g.setColor(255, 255, 255);
				g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				
			}
			else if (Menupage.equals("stats"))
			{
				if (sound)
				{
					try {
						midlet.intros.start();
						
					} catch (Exception e) {							
					}
				}
				else
				{
					try {
						midlet.intros.stop();
						
					} catch (Exception e) {							
					}
				}
				// The x of the total-coin number depends on its digit count: 1 or 2 digits at
				// W/2-20, 3 at W/2, 4 at W/2-10, 5 at W/2, 6 at W/2-7. A total of 1000000 or more
				// matches no branch and is not drawn.
				if (H <= 320) {

					g.drawImage(menubg, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(storebg, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);

					Fontclass1.drawMenuString(g, "TOP SCORE",W/2,30 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);

					if(RMS.vartotalcoin < 10)
					{
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2-20);
					}
					else if(RMS.vartotalcoin < 100)
					{
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2-20);
					}
					else if(RMS.vartotalcoin < 1000)
					{
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2);
					}
					else if(RMS.vartotalcoin < 10000)
					{
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2-10);
					}
					else if(RMS.vartotalcoin < 100000)
					{
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2);
					}
					else if(RMS.vartotalcoin < 1000000)
					{
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2-7);
					}	

					Fontclass1.drawMenuString(g, "Longest", 20,130 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Distance", 20,160 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Most", 20,200 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Coins", 20,230 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);

					Fontclass1.drawMenuString(g, ""+RMS.varlongdist+" M",W/2+10,145 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, ""+RMS.varmostcoins,W/2+10,215 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);

					Fontclass1.drawMenuString(g, "Global",2, H-18, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Back", W-30, H-18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
				}

				else if (H > 320) {

					g.drawImage(menubg, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(storebg, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);


					// On taller screens the content moves down 40. Each checkpoint call moves up a
					// further 45 and back, for a net offset of -5. The final translate(0,-40)
					// restores the origin before the soft-key labels, keeping them in the bottom
					// corners.
					g.translate(0, 40);

					Fontclass1.drawMenuString(g, "TOP SCORE", W / 2, 30,
							Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);

					if(RMS.vartotalcoin < 10)
					{
						g.translate(0, -45);
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2-20);
						g.translate(0, +45);
					}
					else if(RMS.vartotalcoin < 100)
					{
						g.translate(0, -45);
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2-20);
						g.translate(0, +45);
					}
					else if(RMS.vartotalcoin < 1000)
					{
						g.translate(0, -45);
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2);
						g.translate(0, +45);
					}
					else if(RMS.vartotalcoin < 10000)
					{
						g.translate(0, -45);
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2-10);
						g.translate(0, +45);
					}
					else if(RMS.vartotalcoin < 100000)
					{
						g.translate(0, -45);
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2);
						g.translate(0, +45);
					}
					else if(RMS.vartotalcoin < 1000000)
					{
						g.translate(0, -45);
						midlet.game.checkpoint(g,RMS.vartotalcoin,2,W/2-7);
						g.translate(0, +45);
					}					
					Fontclass1.drawMenuString(g, "Longest", 20,130 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Distance", 20,160 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Most", 20,200 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Coins", 20,230 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);

					Fontclass1.drawMenuString(g, ""+RMS.varlongdist+" M",W/2+10,145 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, ""+RMS.varmostcoins,W/2+10,215 , Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);

					g.translate(0,-40);

					Fontclass1.drawMenuString(g, "Global",2, H-18, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Back", W-30, H-18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
				}
			}
			else if (Menupage.equals("about"))
			{
				if (sound)
				{
					try {
						midlet.intros.start();
						
					} catch (Exception e) {							
					}
				}
				else
				{
					try {
						midlet.intros.stop();
						
					} catch (Exception e) {							
					}
				}
				
				// A single credit line, centred 13 pixels left of the middle and offset by
				// scrolly.
				int iy = H/2-5;
				int iy1 = 20;
				
				
				g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(storebg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				for (int i = 0; i < about.length; i++) {
					MMyFont.drawHelpString(g,about[i],W/2 - 13,iy+i*iy1+scrolly, MMyFont.FONT_ALIGN_CENTER,MMyFont.HelpFont1);
				}
				MMyFont.drawHelpString(g, "Back", W-30, H-18, MMyFont.FONT_ALIGN_CENTER,MMyFont.HelpFont1);
			}
			else if (Menupage.equals("exit"))
			{
				if (sound)
				{
					try {
						midlet.intros.start();
						
					} catch (Exception e) {							
					}
				}
				else
				{
					try {
						midlet.intros.stop();
						
					} catch (Exception e) {							
					}
				}
				
				
				// Both layouts carry the same text. The taller one moves the heading and the
				// question down 40 and restores the origin for the Yes and No labels, which sit
				// over the corners the input code checks.
				if (H <= 320) {
					g.drawImage(menubg, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(storebg, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
					Fontclass1.drawMenuString(g, "EXIT",W/2,30 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Do you want",W/2,150 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "to exit?",W/2,180 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);

					Fontclass1.drawMenuString(g, "Yes", 20,H - 18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "No", W-15,H - 18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
				} else if (H > 320) {
					g.drawImage(menubg, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(storebg, W / 2, H / 2, Graphics.HCENTER | Graphics.VCENTER);		
					g.translate(0,40);
					Fontclass1.drawMenuString(g, "EXIT",W/2,30 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "Do you want",W/2,150 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "to exit?",W/2,180 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);

					g.translate(0, -40);

					Fontclass1.drawMenuString(g, "Yes", 20,H - 18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
					Fontclass1.drawMenuString(g, "No", W-15,H - 18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
				}
			}
			else if(Menupage.equals("gameover"))
			{
				if (sound)
				{
					try {
						midlet.intros.start();
						
					} catch (Exception e) {							
					}
				}
				else
				{
					try {
						midlet.intros.stop();
						
					} catch (Exception e) {							
					}
				}
				// The score number is drawn 30 pixels lower through translate, with its x chosen
				// by size as on the stats page. A score of 1000000 or more is not drawn.
				g.setColor(255,255,255);
				g.fillRect(0, 0, W, H);
			
				g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(storebg,W/2,0,Graphics.TOP | Graphics.HCENTER);
				g.drawImage(storescore,W/2,25,Graphics.TOP | Graphics.HCENTER);
				Fontclass1.drawMenuString(g, "Total Score",W/2,70 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
				g.translate(0,30);
				
				if(midlet.game.score < 1000) {
					midlet.game.checkpoint(g,midlet.game.score,2,W/2);
				}
				else if(midlet.game.score < 10000) {
					midlet.game.checkpoint(g,midlet.game.score,2,W/2-10);
				}
				else if(midlet.game.score < 100000) {
					midlet.game.checkpoint(g,midlet.game.score,2,W/2);
				}
				else if(midlet.game.score < 1000000) {
					midlet.game.checkpoint(g,midlet.game.score,2,W/2-7);
				}
				g.translate(0,-30);

				Fontclass1.drawMenuString(g, "Distance : ", 20,H/2, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
				Fontclass1.drawMenuString(g, "Coins : ", 20,H/2+32, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);

				Fontclass1.drawMenuString(g, ""+midlet.game.distance+" M",W/2+20,H/2, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
				Fontclass1.drawMenuString(g, ""+midlet.game.coincollect,W/2+20,H/2+32, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);

				Fontclass1.drawMenuString(g, "Menu",2, H-18, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
				Fontclass1.drawMenuString(g, "Store",W-30, H-18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
			
			}
			else if(Menupage.equals("store"))
			{
				if (sound)
				{
					try {
						midlet.intros.start();
						
					} catch (Exception e) {							
					}
				}
				else
				{
					try {
						midlet.intros.stop();
						
					} catch (Exception e) {							
					}
				}
				// White fill under the background, followed by the store panel at the top of the
				// screen.
				g.setColor(255,255,255);
				g.fillRect(0,0,W,H);
			
				g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(storebg,W/2,0,Graphics.TOP | Graphics.HCENTER);
				g.drawImage(storetext,W/2, 25,Graphics.TOP | Graphics.HCENTER);
				// in_y shifts the whole store table down 40, so the first row begins at y 90, the
				// same start pointerPressed uses for row 0.
				int  in_y = 40;
				
				// The selection bar is drawn before the row contents, so icons, slots and prices
				// appear on top of it.
				if (mitem == 0)
					g.drawImage(storesel, W/2,50+in_y,Graphics.TOP | Graphics.HCENTER);
				else if (mitem == 1)
					g.drawImage(storesel, W/2,93+in_y,Graphics.TOP | Graphics.HCENTER);
				else if (mitem == 2)
					g.drawImage(storesel, W/2,136+in_y,Graphics.TOP | Graphics.HCENTER);
				else if (mitem == 3)
					g.drawImage(storesel, W/2,178+in_y,Graphics.TOP | Graphics.HCENTER);
				
				g.drawImage(storecycle, 1, 52+in_y, Graphics.TOP | Graphics.LEFT);
				g.drawImage(storeballon,1,95+in_y,Graphics.TOP | Graphics.LEFT);
				g.drawImage(storeinv,1,138+in_y,Graphics.TOP | Graphics.LEFT);
				g.drawImage(storeenergy,1,179+in_y,Graphics.TOP | Graphics.LEFT);
				// Five empty slots per row, from W/2-65 and spaced by the empty slot's width plus
				// 3. One gold slot per bought level is then drawn over them; level 2, for example,
				// fills slots 0 and 1.
				for (int i = 0;i < 5; i++) {
					g.drawImage(storeblack, (W/2-65)+i*(storeblack.getWidth()+3), 76+in_y, Graphics.TOP | Graphics.LEFT);
				}
				for (int i = 0;i < RMS.varcycle_upgrade; i++) {
					g.drawImage(storegold, (W/2-65)+i*(storeblack.getWidth()+3), 76+in_y, Graphics.TOP | Graphics.LEFT);
				}
					int tex1 = 0;
					if (RMS.varcycle_upgrade == 0) {
						// The price fields are set here, during paint, and the purchase code in
						// pointerPressed and keyPressed reads them. A purchase therefore charges
						// whatever price the store page last painted, so the page must repaint
						// after a level change before the next buy. Prices by current level: 0
						// costs 250, 1 costs 500, 2 costs 750, 3 costs 1000, 4 costs 1500; 5 is
						// the last level, and the purchase code buys no more.
						ccoinmin = 250;
						tex1 = W/2+65;

					} else if (RMS.varcycle_upgrade == 1) {
						ccoinmin = 500;
						tex1 = W/2+72;

					} else if (RMS.varcycle_upgrade == 2) {
						ccoinmin = 750;
						tex1 = W/2+65;

					} else if (RMS.varcycle_upgrade == 3) {
						ccoinmin = 1000;
						tex1 = W/2+73;

					} else if (RMS.varcycle_upgrade == 4) {
						ccoinmin = 1500;
						tex1 = W/2+67;

					}
					// At level 5 no branch matches, so ccoinmin keeps the price from the previous
					// frame and tex1 stays 0.
					Fontclass1.drawMenuString(g,""+ccoinmin,tex1-20 , 74+in_y, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
				
				g.drawImage(storecoin, W/2+90, 76+in_y, Graphics.TOP | Graphics.LEFT);
				
				
				for (int i = 0;i < 5; i++) {
					g.drawImage(storeblack, (W/2-65)+i*(storeblack.getWidth()+3), 118+in_y, Graphics.TOP | Graphics.LEFT);
				}
				for (int i = 0;i < RMS.varbaloon_upgrade; i++) {
					g.drawImage(storegold, (W/2-65)+i*(storeblack.getWidth()+3), 118+in_y, Graphics.TOP | Graphics.LEFT);
				}
				
					int tex2 = 0;
					if (RMS.varbaloon_upgrade == 0) {
						bcoinmin = 250;
						tex2 = W/2+65;

					} else if (RMS.varbaloon_upgrade == 1) {
						bcoinmin = 500;
						tex2 = W/2+72;

					} else if (RMS.varbaloon_upgrade == 2) {
						bcoinmin = 750;
						tex2 = W/2+65;

					} else if (RMS.varbaloon_upgrade == 3) {
						bcoinmin = 1000;
						tex2 = W/2+73;

					} else if (RMS.varbaloon_upgrade == 4) {
						bcoinmin = 1500;
						tex2 = W/2+67;

					}
				// Same price rule as the cycle row, driven by the balloon level.
				Fontclass1.drawMenuString(g,""+bcoinmin,tex2-20 , 116+in_y, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);
				
				g.drawImage(storecoin, W/2+90, 118+in_y, Graphics.TOP | Graphics.LEFT);
				
				for (int i = 0;i < 5; i++) {
					g.drawImage(storeblack, (W/2-65)+i*(storeblack.getWidth()+3), 160+in_y, Graphics.TOP | Graphics.LEFT);
				}
				for (int i = 0;i < RMS.varinv_upgrade; i++) {
					g.drawImage(storegold, (W/2-65)+i*(storeblack.getWidth()+3), 160+in_y, Graphics.TOP | Graphics.LEFT);
				}
					int tex3 = 0;
					if (RMS.varinv_upgrade == 0) {
						icoinmin = 250;
						tex3 = W/2+65;

					} else if (RMS.varinv_upgrade == 1) {
						icoinmin = 500;
						tex3 = W/2+72;

					} else if (RMS.varinv_upgrade == 2) {
						icoinmin = 750;
						tex3 = W/2+65;

					} else if (RMS.varinv_upgrade == 3) {
						icoinmin = 1000;
						tex3 = W/2+73;

					} else if (RMS.varinv_upgrade == 4) {
						icoinmin = 1500;
						tex3 = W/2+67;

					}
				// Same price rule, driven by the invisible level.
				Fontclass1.drawMenuString(g,""+icoinmin,tex3-20 , 158+in_y, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);				
				g.drawImage(storecoin, W/2+90, 160+in_y, Graphics.TOP | Graphics.LEFT);
				
				for (int i = 0;i < 5; i++) {
					g.drawImage(storeblack, (W/2-65)+i*(storeblack.getWidth()+3), 202+in_y, Graphics.TOP | Graphics.LEFT);
				}
				for (int i = 0;i < RMS.varenergy_upgrade; i++) {
					g.drawImage(storegold, (W/2-65)+i*(storeblack.getWidth()+3), 202+in_y, Graphics.TOP | Graphics.LEFT);
				}
					int tex4 = 0;
					if (RMS.varenergy_upgrade == 0) {
						ecoinmin = 250;
						tex4 = W/2+65;

					} else if (RMS.varenergy_upgrade == 1) {
						ecoinmin = 500;
						tex4 = W/2+72;

					} else if (RMS.varenergy_upgrade == 2) {
						ecoinmin = 750;
						tex4 = W/2+65;

					} else if (RMS.varenergy_upgrade == 3) {
						ecoinmin = 1000;
						tex4 = W/2+73;

					} else if (RMS.varenergy_upgrade == 4) {
						ecoinmin = 1500;
						tex4 = W/2+67;

					}
				// Same price rule, driven by the energy level.
				Fontclass1.drawMenuString(g,""+ecoinmin,tex4-20 , 200+in_y, Fontclass1.FONT_ALIGN_LEFT,0,Fontclass1.MenuFont2);	
				
				g.drawImage(storecoin, W/2+90, 202+in_y, Graphics.TOP | Graphics.LEFT);
				
				g.drawImage(cycletext, W/2-65, 55+in_y, Graphics.TOP | Graphics.LEFT);
				g.drawImage(baloontext,W/2-65,97+in_y,Graphics.TOP | Graphics.LEFT);
				g.drawImage(invtext,W/2-65,139+in_y,Graphics.TOP | Graphics.LEFT);
				g.drawImage(energytext,W/2-65,181+in_y,Graphics.TOP | Graphics.LEFT);
				
				// Each rectangle of height 0 draws a one-pixel separator line starting 114 pixels
				// left of centre.
				g.setColor(0x3A2D1F);
				g.drawRect((W/2)-114, 51+in_y, 228, 0);
				g.drawRect((W/2)-114, 93+in_y, 228, 0);
				g.drawRect((W/2)-114, 136+in_y, 228, 0);
				g.drawRect((W/2)-114, 178+in_y, 228, 0);
				g.drawRect((W/2)-114, 220+in_y, 228, 0);
				
				Fontclass1.drawMenuString(g,"Total Coins : "+RMS.vartotalcoin, W/2-10,65 , Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);				

				if (nocoins) {
					nocnt++;
					if (nocnt > 60) {
						nocnt = 0;
						nocoins = false;
						
					} 
					// The message box reuses the selection bar image, centred on the screen.
					g.drawImage(storesel,W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
					MMyFont.drawHelpString(g,"Not enough coins", W/2, H/2-17, MMyFont.FONT_ALIGN_CENTER,MMyFont.HelpFont1);
					MMyFont.drawHelpString(g,"to upgrade", W/2, H/2, MMyFont.FONT_ALIGN_CENTER,MMyFont.HelpFont1);
				}
				Fontclass1.drawMenuString(g,"Menu",W-30, H-18, Fontclass1.FONT_ALIGN_CENTER,0,Fontclass1.MenuFont2);
				
			}
			else if (Menupage.equals("Gameloading")){
				// Each frame calls ImageLoading on the game and grows the bar by 5. Starting from
				// 0, the bar passes 195 on the 40th frame. Reset then runs and the game canvas
				// becomes current.
				if (sound)
				{
					try {
						midlet.intros.stop();
						
					} catch (Exception e) {							
					}
				}
				g.drawImage(menubg, W/2, H/2, Graphics.HCENTER | Graphics.VCENTER);
				if (gc%2 == 0)
					murfiimg+=2;
				if(murfiimg > 7)
					murfiimg = 0;
				g.drawImage(murfi_run[murfiimg],W/2,180,Graphics.BOTTOM | Graphics.HCENTER);
				// The loading text shows on 8 of every 10 frames.
				if (gc%10 < 8)
					g.drawImage(g_loading,W/2,200,Graphics.TOP | Graphics.HCENTER);
				
				midlet.game.ImageLoading();
				ldcount+=5;
				g.setColor(0,0,0);
				// Black frame 202 by 6 pixels around the 4-pixel yellow fill, which reaches 200
				// pixels on the switching frame.
				g.fillRect(W/2-101,179,202,6);
				g.setColor(255, 255, 0);				
				g.fillRect(W/2-100, 180, ldcount, 4);
				
				if(ldcount >195)
				{
					
					midlet.game.Reset();
					midlet.display.setCurrent(midlet.game);
					// ldcount and startdist are cleared after the switch, so a later visit to this
					// page starts a fresh bar.
					ldcount = 0;
					midlet.game.startdist=0;
				}
				
			}
			// Resets the clip to a large area so that no clip set by the drawing calls above
			// carries over.
			g.setClip(0, 0, 1000, 1000);
		}
		
		/**
		 * One chain handles taps for each page, as the page stood when the tap came: the rows of
		 * the menus and the store, and the soft-key corners of the other pages.
		 */
		public void pointerPressed(int x ,int y)
		{
			// Any tap on the intro opens the main menu.
			if(Menupage.equals("intro"))
			{
				Menupage = "menu";
			}
			else if(Menupage.equals("game_popup1"))
			{
				Menupage = "menu";
				mitem = 0;
			}
			else if(Menupage.equals("gameintro"))
			{
				
			}
			else if(Menupage.equals("menu"))
			{
				// The hit test mirrors paint: row k covers y from 137 + 36k to 137 + 36(k+1),
				// exclusive at both ends, so a tap at exactly y 173 hits neither row 0 nor row 1.
				// Rows accept taps only after the right column has slid to the centre.
				int in_y = 36;
				int in_menuy = 137;
				if(rightx <= W/2)
				{
					if (x > 0 && x < W && y > in_menuy + 0*in_y && y <  in_menuy +1*in_y)
					{						
						// The first tap on a row only selects it, and a second tap on the same row
						// runs its action.
						if(mitem == 0) 
						{
							// Continue switches back to the game canvas without loading, while Run
							// goes through the game-loading page. Both clear submenu_flag.
							if(mmenu[0].equals("Continue"))
							{
								midlet.display.setCurrent(midlet.game);
								
							}
							else 
							{
								Menupage = "Gameloading";
							}
							submenu_flag = false;						
						}
						else
						{
							mitem = 0;
						}
					}
					else if (x > 0 && x < W && y > in_menuy + 1*in_y && y <  in_menuy +2*in_y)
					{						
						if(mitem == 1)
						{
							Menupage = "controls";
						}
						else 
						{
							mitem = 1;
						}			
					}
					else if (x > 0 && x < W && y > in_menuy + 2*in_y && y <  in_menuy +3*in_y)
					{						
						if(mitem == 2)
						{
							if(sound)
							{
								sound = false;
								mmenu[3] = "Sound Off";
							}
							else
							{
								sound = true;
								mmenu[3] = "Sound On";
							}
						}
						else 
						{
							mitem = 2;
						}			
					}
					else if (x > 0 && x < W && y > in_menuy + 3*in_y && y <  in_menuy +4*in_y)
					{						
						if(mitem == 3)
						{
							Menupage = "stats";
						}
						else 
						{
							mitem = 3;
						}			
					}
					else if (x > 50 && x < W && y > in_menuy + 4*in_y && y <  in_menuy +5*in_y)
					{						
						if(mitem == 4)
						{
							Menupage = "exit";
						}
						else 
						{
							mitem = 4;
						}			
					}
				}
				
				
				// The store corner is tested apart from the rows and also works before the
				// slide-in ends. It only starts the highlight timer; paint makes the page switch.
				if (x > 0 && x < 50 && y > H - 60 && y < H) 
				{
					storeflag = true;
					stcnt = 0;
				}
				
							
			}
			else if (Menupage.equals("submenu"))
			{
				int in_y = 36;
				int in_menuy = 137;
				// Same select-then-act scheme as the main menu, with the same row spacing.
				if(rightx <= W/2)
				{
					if (x > 0 && x < W && y > in_menuy + 0*in_y && y <  in_menuy +1*in_y)
					{						
						if(mitem == 0) 
						{
							midlet.display.setCurrent(midlet.game);
						}
						else
						{
							mitem = 0;
						}
					}
					else if (x > 0 && x < W && y > in_menuy + 1*in_y && y <  in_menuy +2*in_y)
					{						
						if(mitem == 1) 
						{
							Menupage = "Gameloading";
						}
						else
						{
							mitem = 1;
						}
					}
					else if (x > 0 && x < W && y > in_menuy + 2*in_y && y <  in_menuy +3*in_y)
					{						
						if(mitem == 2)
						{
							// Main Menu returns to the menu with Continue as its first row, which
							// switches back to the game canvas.
							mitem = 0;
							mmenu[0] = "Continue";
							submenu_flag = true;
							Menupage = "menu";
						}
						else 
						{
							mitem = 2;
						}			
					}
					else if (x > 0 && x < W && y > in_menuy + 3*in_y && y <  in_menuy +4*in_y)
					{						
						if(mitem == 3)
						{
							if(sound)
							{
								sound = false;
								mmenu[3] = "Sound Off";
							}
							else
							{
								sound = true;
								mmenu[3] = "Sound On";
							}
						}
						else 
						{
							mitem = 3;
						}			
					}
					else if (x > 0 && x < W && y > in_menuy + 4*in_y && y <  in_menuy +5*in_y)
					{						
						if(mitem == 4)
						{
							Menupage = "exit";
						}
						else 
						{
							mitem = 4;
						}			
					}	
				}		
			}
			else if(Menupage.equals("store"))
			{
				// Store rows are 44 pixels tall, starting at y 90. The first tap on a row selects
				// it, and a second tap buys, up to the fifth level, the last.
				int in_y = 44;
				
				int in_menuy = 90;
				if (x > 0 && x < W && y > in_menuy + 0*in_y && y <  in_menuy +1*in_y)
				{						
					if(mitem == 0 && RMS.varcycle_upgrade < 5)
					{
						// The total must cover the price: with exactly 250 coins, a 250-coin
						// upgrade is bought.
						if(ccoinmin <= RMS.vartotalcoin)
						{
							// The order is: raise and save the level, then deduct the price paint
							// last computed and save the total.
							RMS.varcycle_upgrade++;
							RMS.savecycleupgrade();
							RMS.vartotalcoin = RMS.vartotalcoin -ccoinmin;
							RMS.savetotalcoin();
							RMS.gettotalcoin();
						}
						else
						{
							// Only starts the message in paint; the level and the total are
							// unchanged.
							nocoins = true;
						}
					}
					else 
					{
						mitem = 0;
					}			
				}
				else if (x > 0 && x < W && y > in_menuy + 1*in_y && y <  in_menuy +2*in_y)
				{						
					if(mitem == 1 && RMS.varbaloon_upgrade < 5)
					{
						if(bcoinmin <= RMS.vartotalcoin)
						{
							RMS.varbaloon_upgrade++;
							RMS.savebaloonupgrade();
							RMS.vartotalcoin = RMS.vartotalcoin -bcoinmin;
							RMS.savetotalcoin();
							RMS.gettotalcoin();
						}
						else
						{
							nocoins = true;
						}
					}
					else 
					{
						mitem = 1;
					}			
				}
				else if (x > 0 && x < W && y > in_menuy + 2*in_y && y <  in_menuy +3*in_y)
				{						
					if(mitem == 2 && RMS.varinv_upgrade < 5)
					{
						if(icoinmin <= RMS.vartotalcoin)
						{
							RMS.varinv_upgrade++;
							RMS.saveinvupgrade();
							RMS.vartotalcoin = RMS.vartotalcoin -icoinmin;
							RMS.savetotalcoin();
							RMS.gettotalcoin();
						}
						else
						{
							nocoins = true;
						}
					}
					else 
					{
						mitem = 2;
					}			
				}
				else if (x > 0 && x < W && y > in_menuy + 3*in_y && y <  in_menuy +4*in_y)
				{						
					if(mitem == 3 && RMS.varenergy_upgrade < 5)
					{
						if(ecoinmin <= RMS.vartotalcoin)
						{
							RMS.varenergy_upgrade++;
							RMS.saveenergyupgrade();
							RMS.vartotalcoin = RMS.vartotalcoin -ecoinmin;
							RMS.savetotalcoin();
							RMS.gettotalcoin();
						}
						else
						{
							nocoins = true;
						}
					}
					else 
					{
						mitem = 3;
					}			
				}
				
				
				// The Menu corner returns to the main menu with Run in row 0 and the slide-in
				// restarted.
				if (x > W-60 && x < W && y > H - 60 && y < H) 
				{					
						mmenu[0] = "Run";
						mitem = 0;
						Menupage = "menu";
						menu_titley = 340;
						menustandy = -300;
						leftx = -50;
						rightx = 300;
					}	
				// These four values are reset after every store tap, even one that stays on the
				// store, which does not draw them.
				menu_titley = 340;menustandy = -300;leftx = -50;rightx = 300;
				
			}
			
			// soft-key areas of the pages that have no taps of their own
			else if(Menupage.equals("controls") || Menupage.equals("stats")
					|| Menupage.equals("wannacompete")
					|| Menupage.equals("HOF") || Menupage.equals("about")
					|| Menupage.equals("setcountry")
					|| Menupage.equals("tyreSelection")
					|| Menupage.equals("bikeSelection"))
			{
				// Only the bottom-right 60-pixel corner responds. It returns to the menu without
				// resetting the slide-in values, so the menu reappears wherever its animation last
				// stood.
				if (x > W - 60 && x < W && y > H - 60 && y < H) 
				{
					Menupage = "menu";
				}
			}
			else if (Menupage.equals("exit"))
			{
				// The right corner (No) returns to the menu; the left corner (Yes) ends the
				// application.
				if (x > W - 60 && x < W && y > H - 60 && y < H) 
				{
					Menupage = "menu";
				}
				else if (x > 0 && x < 60 && y > H - 60 && y < H) 
				{
					destroy();
				}	
			}
			else if(Menupage.equals("gameover"))
			{
				// The left corner opens the menu with the slide-in restarted.
				if (x > 0 && x < 60 && y > H - 60 && y < H) 
				{
					
					mmenu[0] = "Run";
					mitem = 0;
					Menupage = "menu";
					menu_titley = 340;
					menustandy = -300;
					leftx = -50;
					rightx = 300;
				}	
				
				else if (x > W-60 && x < W && y > H - 60 && y < H) 
				{
					// Reads the total and all four upgrade levels from RMS before the store is
					// shown, so its first painted frame uses them.
					RMS.gettotalcoin();
					RMS.getcycleupgrade();
					RMS.getbaloonupgrade();
					RMS.getinvupgrade();
					RMS.getenergyupgrade();
					
					Menupage = "store";
				}	
			}
			
		}	
		/**
		 * Handles game actions page by page. Codes that map to no arrow or fire action reach the
		 * default branch, which treats certain key codes as the left and right soft keys.
		 */
		public void keyPressed(int keyCode) 
		{
			int gameAction = getGameAction(keyCode);
			switch (gameAction)
			{
			case UP:
				{ if(Menupage.equals("menu"))
				{
					
					mitem--;
					if(mitem <0)
					{
						// UP wraps from row 0 to the last row, 4.
						mitem = mmenu.length-1;
					}
					
				}
				else if (Menupage.equals("submenu")) {
					mitem--;
					if (mitem < 0) {
						mitem = submenu.length - 1;
					}
				}
				else if(Menupage.equals("instruction"))
				{
					downflag = false;
					
				}
				else if(Menupage.equals("level"))
				{
					levelmitem--;
					if(levelmitem <0)
					{
						levelmitem =  2;
					}
				}
				else if(Menupage.equals("store"))
				{
					mitem--;
					if(mitem <0)
					{
						// In the store the selection stops at row 0 instead of wrapping, and DOWN
						// likewise stops at row 3.
						mitem = 0;
					}
				}
				if(Menupage.equals("instruction") || Menupage.equals("about")  || Menupage.equals("setcountry") || Menupage.equals("wannacompete"))
				{
					
					// Records the held direction; keyReleased sets press back to 0.
					press = 1;
				}
					break;
				}
			case DOWN:
				{if(Menupage.equals("menu"))
				{
					
					mitem++;
					if(mitem > mmenu.length-1)
					{
						// DOWN wraps from row 4 back to row 0.
						mitem = 0;
					}
					
				}
				else if (Menupage.equals("submenu")) {
					mitem++;
					if (mitem > submenu.length - 1) {
						mitem = 0;
					}
				}
				else if(Menupage.equals("instruction"))
				{
					downflag = true;
					
				}
				else if(Menupage.equals("level"))
				{
					levelmitem++;
					if(levelmitem >2)
					{
						levelmitem =  0;
					}
				}
				else if(Menupage.equals("store"))
				{
					mitem++;
					if(mitem >3)
					{
						mitem =  3;
					}
				}
				if(Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry")  || Menupage.equals("wannacompete"))
				{
					press = 2;
				}
					break;	
				}
			
			case LEFT: 
			{
				// LEFT and RIGHT move coinitem within 0 to 4 on the store page only.
				if (Menupage.equals("store")) {
					coinitem--;
					if (coinitem < 0) {
						coinitem = 0;
					}
				}
			}
				break;

			case RIGHT: 
			{
				if (Menupage.equals("store")) {
					coinitem++;
					if (coinitem > 4) {
						coinitem = 4;
					}
				}
			}
				break;
			
			case FIRE:
			{
				// FIRE runs the highlighted row directly, with the same actions as a second tap in
				// pointerPressed.
				if (Menupage.equals("intro")) {
				Menupage = "menu";
			}else if(Menupage.equals("game_popup1"))
			{
				Menupage = "menu";
				mitem = 0;
			}
			else if(Menupage.equals("gameintro"))
			{
				
			}
			else if(Menupage.equals("menu"))
			{							
				if (mitem == 0) 
				{
					if(mmenu[0].equals("Continue"))
					{
						midlet.display.setCurrent(midlet.game);
						
					}
					else 
					{
						Menupage = "Gameloading";
					}
					submenu_flag = false;						
				}
				else if(mitem == 1)
				{
					Menupage = "controls";
				}	
				else if(mitem == 2)
				{
					if(sound)
					{
						sound = false;
						mmenu[3] = "Sound Off";
					}
					else
					{
						sound = true;
						mmenu[3] = "Sound On";
					}
				}	
				else if(mitem == 3)
				{
					Menupage = "stats";
				}
				else if(mitem == 4)
				{
					Menupage = "exit";
				}
					
				}
				
			else if (Menupage.equals("submenu"))
			{															
					if (mitem == 0) {
						midlet.display.setCurrent(midlet.game);
					} 
					else if (mitem == 1) {
						Menupage = "Gameloading";
					}
					else if (mitem == 2) {
						mitem = 0;
						mmenu[0] = "Continue";
						submenu_flag = true;
						Menupage = "menu";
					} else if (mitem == 3) {
						if (sound) {
							sound = false;
							mmenu[3] = "Sound Off";
							
						} else { 
							sound = true;
							mmenu[3] = "Sound On";
						}
					} else if (mitem == 4) {
						Menupage = "exit";
					}															
				
				}
				else if(Menupage.equals("store"))
				{
							
					// Only the highlighted row can be bought, and nothing happens at level 5. The
					// charge is the price paint last computed: at level 2 with 900 coins, for
					// example, it costs 750 and leaves 150.
					if (mitem == 0 && RMS.varcycle_upgrade < 5) 
					{
						if(ccoinmin <= RMS.vartotalcoin)
						{
							RMS.varcycle_upgrade++;
							RMS.savecycleupgrade();
							RMS.vartotalcoin = RMS.vartotalcoin -ccoinmin;
							RMS.savetotalcoin();
							RMS.gettotalcoin();
						}
						else
						{
							nocoins = true;
						}
					}
					else if(mitem == 1 && RMS.varbaloon_upgrade < 5)
					{
						{
							if(bcoinmin <= RMS.vartotalcoin)
							{
								RMS.varbaloon_upgrade++;
								RMS.savebaloonupgrade();
								RMS.vartotalcoin = RMS.vartotalcoin -bcoinmin;
								RMS.savetotalcoin();
								RMS.gettotalcoin();
							}
							else
							{
								nocoins = true;
							}
						}
					}	
					else if(mitem == 2 && RMS.varinv_upgrade < 5)
					{
						if(icoinmin <= RMS.vartotalcoin)
						{
							RMS.varinv_upgrade++;
							RMS.saveinvupgrade();
							RMS.vartotalcoin = RMS.vartotalcoin -icoinmin;
							RMS.savetotalcoin();
							RMS.gettotalcoin();
						}
						else
						{
							nocoins = true;
						}
					}	
					else if(mitem == 3 && RMS.varenergy_upgrade < 5)
					{
						if(ecoinmin <= RMS.vartotalcoin)
						{
							RMS.varenergy_upgrade++;
							RMS.saveenergyupgrade();
							RMS.vartotalcoin = RMS.vartotalcoin -ecoinmin;
							RMS.savetotalcoin();
							RMS.gettotalcoin();
						}
						else
						{
							nocoins = true;
						}
					}	
					// Runs on every FIRE in the store, after the purchase attempt.
					menu_titley = 340;menustandy = -300;leftx = -50;rightx = 300;
										
				}
			}
			
			break;
			default:
			{
				// left soft key
				if(keyCode == -6 || keyCode == '*' || keyCode == -21 || keyCode == 21)
				{
					// HOF creates a new GetGlobal screen and wannacompete a new SubmitGlobal
					// screen, each stored on the midlet and made current.
					if(Menupage.equals("HOF")) {
					midlet.getglobal = new GetGlobal(midlet);
					midlet.display.setCurrent(midlet.getglobal);
					
					} else if(Menupage.equals("menu")) {
					
				        // Same as the store corner tap: paint switches to the store on the seventh
				        // frame.
				        storeflag = true;
				        stcnt = 0; 
					
					} else if(Menupage.equals("stats")) {
						Menupage = "HOF";
						
					} else if(Menupage.equals("sound")) {
						// From the sound page, the left key turns sound on and moves to the intro.
						sound = true;
						Menupage = "intro";
						
					} else if (Menupage.equals("wannacompete")) {
						midlet.submitglobal = new SubmitGlobal(midlet);
						midlet.display.setCurrent(midlet.submitglobal);
						
					} else if(Menupage.equals("exit")) {
						destroy();
								
					} else if (Menupage.equals("gameover")) {
						// The left key from game-over or the store returns to the menu with Run in
						// row 0 and the slide-in restarted.
						mmenu[0] = "Run";
						mitem = 0;
						Menupage = "menu";
						menu_titley = 340;
						menustandy = -300;
						leftx = -50;
						rightx = 300;
					} 
					else if (Menupage.equals("store")) {
						mmenu[0] = "Run";
						mitem = 0;
						Menupage = "menu";
						menu_titley = 340;
						menustandy = -300;
						leftx = -50;
						rightx = 300;
					}
					
				// right soft key
				} else if(keyCode == -7 || keyCode == '#' || keyCode == -22 || keyCode == 22) {
					if (Menupage.equals("controls") || Menupage.equals("stats")
							|| Menupage.equals("wannacompete")
							|| Menupage.equals("HOF") || Menupage.equals("about")
							|| Menupage.equals("setcountry")
							|| Menupage.equals("tyreSelection")
							|| Menupage.equals("bikeSelection")) {
						Menupage = "menu";
					} 
					else if (Menupage.equals("exit")) {
						Menupage = "menu";

					} else if(Menupage.equals("gameover")) {
						// Same as the game-over store corner: reloads the stored values, then
						// opens the store.
						RMS.gettotalcoin();
						RMS.getcycleupgrade();
						RMS.getbaloonupgrade();
						RMS.getinvupgrade();
						RMS.getenergyupgrade();
						Menupage = "store";
					}						
				}
			}
			break;
			}
		}
		
		/**
		 * Releasing UP, DOWN, 2 or 8 on a scroll page sets press to 0, ending a scroll started in
		 * keyPressed.
		 */
		public void keyReleased(int keyCode)
		{
		int gameAction = getGameAction(keyCode);
			switch (gameAction)
			{
			case UP:
				if(Menupage.equals("instruction") || Menupage.equals("about")  || Menupage.equals("setcountry") || Menupage.equals("wannacompete"))
				{
					
					press = 0;
				}
					break;
				
			case DOWN:
				if(Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry")  || Menupage.equals("wannacompete"))
				{
					press = 0;
				}
					break;
				
			case LEFT:
			case FIRE:
				
				break;
				
			default:
			{
				// The 2 and 8 keys also end a scroll.
				if(keyCode == KEY_NUM2)
				{
					if(Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry")  || Menupage.equals("wannacompete"))
				    {
				    	press = 0;
				    }
				}
				else if(keyCode == KEY_NUM8)
				{
					
					if(Menupage.equals("instruction") || Menupage.equals("about") || Menupage.equals("setcountry")  || Menupage.equals("wannacompete"))
				    {
						press = 0;
				    }
					
				}
							
				break;
			}
			}
		}

		/**
		 * Calls the midlet's destroyApp with false, then notifyDestroyed to tell the platform the
		 * midlet has ended.
		 */
		void destroy() 
		{
			midlet.destroyApp(false);	
			midlet.notifyDestroyed();
		}
		
	}
