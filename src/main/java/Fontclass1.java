import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Fontclass1
{
	static final int FONT_ALIGN_LEFT = 0;
	/**
	 * 20 equals Graphics.TOP | Graphics.LEFT, so this value also works as the anchor passed to
	 * drawImage. Centring is done by shifting x instead.
	 */
	static final int FONT_ALIGN_CENTER = 20;
	static final int FONT_ALIGN_RIGHT = 0;
	static final int SPACING = 2;
	static final int HELPFONT_CHAR_WIDTH = 6;
	static final int MENUFONT_CHAR_WIDTH = 6;
	static final int MENUFONT_CHAR_HEIGHT = 30;
	static final int MENUFONT_CHAR_HEIGHT_1 = 30;
	static final int HELPFONT_HEIGHT_0_9 = 5; 
	static final int MENUFONT_CHAR_HEIGHT_2 = 30;
	static final int HELPFONT_HEIGHT_SPL_CHAR = 30;
	static final int MENU_CHAR_SPACING = 3;                                            
	static final int HELPFONT_CHAR_HEIGHT = 30;
	/**
	 * Entries 0-25 are A-Z and 26-35 are digits 0-9. X is the glyph's left edge in the font image.
	 * It restarts at 0 for digits, which sit in a second row 16 px down. 'C' is index 2: width 10
	 * at x 23.
	 */
	static final int MenuFontW[] = {12,10,10,11,8,7,13,13,5,8,12,8,15,14,13,10,14,10,10,8,12,12,19,13,12,11,11,6,8,8,9,7,9,7,9,8};
	static final int MenuFontX[] = {0,  12,  23, 33,44,52,59,72,86,93,102,114,122,137,151,165,175,189,199,209,217,229,241,261,273,285,0,   11,    17,    26,    35,    44,    51,    60,    68,    77};
	static int iWidth;
	static int iHeight;
	static int iSpacing;
	
	public static Image HelpFont,MenuFont1,MenuFont2,MenuFont3,MenuFont;


	/**
	 * Sets the character metrics and loads the font images.
	 */
	static void initFontclass1()
	{
		iWidth = 6; //Font_Char_Width
		iHeight = 16; //Font_Char_Height
		iSpacing = 1;  //Font_Char_Spacing

		try
		{
			MenuFont = Image.createImage("/text1/black.png");
			MenuFont1 = Image.createImage("/text1/e.png");
			MenuFont2 = Image.createImage("/text1/d.png");
			MenuFont3 = Image.createImage("/text/green.png");

		} catch (Exception e){System.out.println("Exception while loading font images...");}



	}

	/**
	 * Method Draw.
	 * @param graphics the graphics to draw the text
	 * @param s the text to be drawn
	 * @param x and y: the coordinates to position the text
	 * @param iAlign can accept only the align const FONT_ALIGN_*
	 * @param lettery vertical offset into the font image for letters; reset to 0 after a digit
	 * @param font the font image
	 */
	static void drawMenuString(Graphics graphics,String s,int x,int y,int iAlign,int lettery,Image font)
	{
		int z = 0;
		try{
			if (iAlign == FONT_ALIGN_CENTER) 
				x -= getLength(s)/2;

			int imgy = 0;


			// Upper-casing lets lower-case letters use the same glyphs.
			String str = s.toUpperCase(); //first convert to upper case

			char ch;
			for (int i = 0; i < str.length(); i++) { 
				ch = str.charAt(i);  //get char on i position

				if ((ch >= 65) && (ch <= 90))//A to Z
				{ //A=65(numbers: A=65, 9=57, etc.)
					z = ((ch - 65)); //say 'C' is '2' - so code char on 2nd place on image.
					imgy = 0 ;
					int width =  MenuFontW[z];
					// Clip to one glyph cell, then draw the whole image shifted so that glyph
					// lands at x.
					graphics.setClip(x,y,width,iHeight); //clip this region to only required chars z values
					try
					{
						// lettery selects the letter row by moving the image up.
						graphics.drawImage(font,(x)-MenuFontX[z],y-lettery,iAlign);

					} catch (Exception e){System.out.println("65-90 "+e);}
					x = x + width  + iSpacing; //Char width+spacing

				}

				else if((ch > 47) && (ch < 58))//Numbers code..
				{
					// '0' is 48, so 48 - 22 = 26, the first digit entry.
					z = ((ch - 22)); //digits follow the letters in the width/offset tables
					imgy = 16 ;
					int width =   MenuFontW[z];
					graphics.setClip(x,y,width,iHeight);
					try{
						graphics.drawImage(font,(x)-MenuFontX[z],y-imgy,iAlign);
					}catch(Exception e){System.out.println("12"+e);}
					x = x + width  + iSpacing; //Char width+spacing
					// After a digit, later letters in this string use row 0.
					lettery = 0;
				}
				else
				{ //we don't have the image for this character...so just continue to display next character...
					// Unknown characters only advance the pen by iWidth + iSpacing, and nothing is
					// drawn for them.
					z = str.indexOf(ch);
					if (z != -1){
						z = z * iWidth;
						imgy = 2 *( iHeight + 1);
					}
					x = x + iWidth  + iSpacing; //Char width+spacing
				}
				// This assumes the screen fits within 1000 x 1000.
				graphics.setClip(0,0,1000,1000); //remove clip

			}
		}
		catch(Exception e)
		{ 
			System.out.println("1"+e);	
		}   //end of catch()...
	} //end of drawMenuString(...)...
	/**
	 * Letters and digits count their table width, as drawMenuString draws them, and other chars
	 * iWidth. "AB" gives 12 + 10 + 1 = 23, and an empty string gives -1.
	 */
	static int getLength(String s) {
		int iLength = 0;
		String str = s.toUpperCase(); //first convert to upper case

		for (int i = 0; i < str.length(); i++) { 
			char ch = str.charAt(i);

			if ((ch >= 'A') && (ch <= 'Z'))
			{
				int z = ((str.charAt(i)) - 65);
				int width = MenuFontW[z];
				iLength += width;
			}
			else if ((ch > 47) && (ch < 58))
				iLength += MenuFontW[ch - 22];
			else
				iLength += iWidth;
		} //end of for(...)...

		return iLength + ((str.length() - 1 ) * iSpacing);
	}
}
