/*
 * Static bitmap-text helpers working on the font images. initFontPool must run first: it loads
 * HelpFont1 and HelpFont3 and sets iWidth and iSpacing, which otherwise stay 0. Each glyph has one
 * index into FontX and FontW: 0–25 for 'A'–'Z', 26–51 for 'a'–'z', 52–61 for digits and 62 onward
 * for punctuation. getLength sums these widths to measure a string, and drawHelpString uses the
 * same tables, plus getLength for centering, to draw it one glyph at a time.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws text with variable-width bitmap fonts; characters are cut out of a
 * font image and appended horizontally.
 */

public class MMyFont {

	static int w = 320, h = 240;
	public static final int FONT_ALIGN_CENTER = 20;
	/**
	 * Both non-center alignments are 0 and drawHelpString only tests for FONT_ALIGN_CENTER, so any
	 * other value draws rightward from x.
	 */
	public static final int FONT_ALIGN_RIGHT = 0;
	public static final int FONT_ALIGN_LEFT = 0;
	
    public static final int HELPFONT_CHAR_WIDTH         = 6;
    /**
     * The qualified name permits this forward reference, and because HELPFONT_CHAR_HEIGHT is a
     * compile-time constant the value is 5.
     */
    public static final int HELPFONT_HEIGHT_0_9         = MMyFont.HELPFONT_CHAR_HEIGHT;
    public static final int HELPFONT_HEIGHT_SPL_CHAR    = 5;
	
	
	public static final int MENUFONT_CHAR_WIDTH        = 6;
	public static final int MENUFONT_CHAR_HEIGHT       = 7;
	public static final int MENUFONT_CHAR_HEIGHT_1     = MENUFONT_CHAR_HEIGHT+1;
	public static final int MENUFONT_CHAR_HEIGHT_2     = 12;
	public static final int MENU_CHAR_SPACING          = 3;
	public static final int SPACING     			   = 2;
	public static final int HELPFONT_CHAR_HEIGHT       = 5;
	
    public static final int NEWFONT_CHAR_HEIGHT        = 22;
    public static final int NEWFONT_CHAR_WIDTH         = 25;

	static int iWidth;
	static int iHeight;
	static int iSpacing;
	
	public static Image HelpFont1;
	public static Image HelpFont2;
	public static Image HelpFont3;
	public static Image HelpFont4;

	
	/**
	 * Left edge of each glyph in the font image, by the index scheme above; the offsets restart at
	 * 0 at indexes 26, 52 and 62, the groups that drawHelpString shifts up by different amounts.
	 */
	final static int FontX[] = { 0, 14, 27, 38, 50, 60, 70, 82, 95, 97, 108,
		                  		121, 132, 147, 159, 171, 182, 197, 211, 224,
		                  		237, 250, 261, 279, 291, 303, 0, 8, 16, 23,
		                  		32, 38, 48, 57, 65, 71, 79, 90, 95, 111, 123,
		                  		130, 138, 149, 156, 164, 172, 182, 192, 205,
		                  		215, 225, 0, 9, 19, 30, 40, 51, 64, 75, 89,
		                  		99,0, 3, 8, 21, 34, 46, 59, 64, 70, 80, 92,
		                  		96, 103, 107, 117, 132, 135, 141, 153, 165,
		                  		176, 182, 195, 201, 209, 217, 229, 237, 243,
		                  		249, 251, 257 };
	
	/**
	 * Width of each glyph, indexed like FontX; for example, FontX[0] 0 plus FontW[0] 14 gives
	 * FontX[1] 14.
	 */
	final static int FontW[] = { 14, 13, 11, 12, 10, 10, 12, 13, 2, 11, 13,
							     11, 15, 12, 12, 11, 15, 14, 13, 13, 13, 11, 18,
							     12, 12, 16, 8, 8, 7, 9, 6, 10, 9, 8, 6, 8, 11,
							     5, 16, 12, 7, 8, 11, 7, 8, 8, 10, 10, 13, 10, 
							     10, 10, 9, 10, 11, 10, 11, 13, 11, 14, 10, 13, 
							     2,4, 12, 12, 11, 11, 5, 5, 9, 12, 4, 6, 3, 
							     8, 12, 3, 5, 12, 12, 11, 6, 13, 6, 9, 7, 12, 
							     8, 5, 6, 2, 6, 13 };
    
    /**
     * Both images load in one try, so if the first fails the second is not loaded; iHeight is set
     * here but is not read by getLength or drawHelpString.
     */
    static void initFontPool() {
    	MMyFont.iWidth = HELPFONT_CHAR_WIDTH;
	    MMyFont.iHeight = 7;
	    MMyFont.iSpacing = 1;

    	try {
            MMyFont.HelpFont1 = Image.createImage("/text/brown.png");
            MMyFont.HelpFont3 = Image.createImage("/text/white.png");
            System.out.println("loading font images...");
        } catch (Exception e) {
            System.out.println("Exception while loading font images...");

        }
    }

	/**
	 * A digit or letter adds the FontW of the glyph drawHelpString draws for it, a space 4, every
	 * other char iWidth, and iSpacing goes between chars. Example with iSpacing 1: "12" gives
	 * 10 + 11 + 1 = 22. An empty string yields -iSpacing.
	 */
	public static int getLength(String str) {
		int iLen = 0;
		int ch, index = 0;

		for (index = 0; index < str.length(); index++) {
			ch = str.charAt(index);
			if (ch > 47 && ch < 58) {
				iLen += FontW[ch - 48 + 52];

			} else if (ch > 64 && ch < 91) {
				iLen += FontW[ch - 65];

			} else if (ch > 96 && ch < 123) {
				iLen += FontW[ch - 97 + 26];

			} else if (ch == ' ') {
				iLen += 4;

			} else {

				iLen += (iWidth);

			}

		}
		return iLen + (str.length() - 1) * iSpacing;
	}

     

	static void drawHelpString(Graphics g, String str, int x, int y,
			int alignment, Image font) {
		char value = 0;
		if (alignment == FONT_ALIGN_CENTER)
			x -= getLength(str) / 2;
		// Each glyph is drawn by clipping to a FontW-wide window at x and drawing the whole font
		// image shifted left by FontX, so only that glyph's columns show; each branch's vertical
		// offset lifts the glyph's group into the clip. Example with iSpacing 1 and x 100: 'A'
		// (index 0) clips at 100 with width 14, and x becomes 115. 'b' (index 27) then draws the
		// image at 115 - 8 = 107 with clip width 8, and x becomes 124.
		for (int i = 0; i < str.length(); i++) {
			int charNo = 0;
			value = str.charAt(i);

			if (str.charAt(i) == ':') {
				int j = (y - 54);
				charNo = 77;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == '-') {
				int j = (y - 54);
				charNo = 73;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == '(') {
				int j = (y - 54);
				charNo = 68;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == ')') {
				int j = (y - 54);
				charNo = 69;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == '\'') {
				int j = (y - 54);
				charNo = 63;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == '@') {
				int j = (y - 54);
				charNo = 83;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == '/') {
				int j = (y - 54);
				charNo = 75;
				// '/' is drawn 1 pixel right and 2 down, and advances x one pixel more than other
				// glyphs.
				g.setClip(x + 1, y + 2, FontW[charNo], 21);
				g.drawImage(font, x + 1 - FontX[charNo], j + 2, g.TOP
						| g.LEFT);
				x += FontW[charNo] + iSpacing + 1;
			} else if (str.charAt(i) == '?') {
				int j = (y - 54);
				charNo = 82;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == '~') {
				int j = y;
				charNo = 57;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == '.') {
				int j = (y - 54);
				charNo = 74;
				// '.' sits 3 pixels higher in both the clip and the image.
				g.setClip(x, y - 3, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j - 3, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == ',') {
				int j = (y - 54);
				charNo = 72;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (str.charAt(i) == '!') {
				int j = (y - 54);
				charNo = 62;
				g.setClip(x, y, FontW[charNo], 11);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			}

			else if (value > '/' && value < ':') {
				int j = (y - 38);
				charNo = value - 48 + 52;
				g.setClip(x, y + 3, FontW[charNo], 11);
				g.drawImage(font, x - FontX[charNo], j + 3, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			}
			else if (value > '@' && value < '[') {

				// Capitals are drawn 3 pixels below y, inside a 15-pixel clip starting at y.
				int j = y;
				charNo = value - 65;
				g.setClip(x, y, FontW[charNo], 15);
				g.drawImage(font, x - FontX[charNo], j + 3, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			}

			else if (value > '`' && value < '{') {
				int j = y - 16;
				charNo = value - 97 + 26;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (value > '\'' && value < ',') {
				int j = y - 54;
				charNo = value - 40 + 68;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (value == '/') {
				int j = y;
				charNo = 6;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (value == '=') {
				int j = y - 54;
				charNo = 80;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (value == '?') {
				int j = y;
				charNo = 18;
				g.setClip(x, y, FontW[charNo], 21);
				g.drawImage(font, x - FontX[charNo], j, g.TOP | g.LEFT);
				x += FontW[charNo] + iSpacing;
			} else if (value == ' ') {
				x += (4 + iSpacing);
			}

			// Resets the clip to a fixed 360x640 rectangle, so later drawing is not confined to
			// the last glyph's window.
			g.setClip(0, 0, 360, 640);
		}
		g.setClip(0, 0, 360, 640);
	}

}
