/**
 * Background loop that repaints intro or game, whichever is current, every 50 ms; the outer loop
 * restarts the inner one after any caught Exception.
 */
class GT extends Thread
{
	GoldenTempleThief_240_320_400_TS midlet;
	GT(GoldenTempleThief_240_320_400_TS midlet)
	{
		this.midlet = midlet;
	}
	public void run()
	{
		for(;;)  //keep repainting, also after an exception
		{
			try
			{
				for(;;)  //Infinite loop.
				{
					if (midlet.display.getCurrent() == midlet.intro)
					{
						midlet.intro.repaint();
					}else if (midlet.display.getCurrent() == midlet.game)
					{

						midlet.game.repaint();
					}
					Thread.sleep(50);
				}
			}catch (Exception e) {System.out.println("Exception caught "+e);}
		}
	}
}
