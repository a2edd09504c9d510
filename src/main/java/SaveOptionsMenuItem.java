/*
 * Menu action that saves the options screen's settings and then closes it, so saving runs while
 * the screen is still open.
 */
import net.rim.device.api.ui.MenuItem;

class SaveOptionsMenuItem extends MenuItem
{ 
	private final BBGPSGolf.OptionScreen screen; 
	
    SaveOptionsMenuItem(BBGPSGolf.OptionScreen screen, String text, int ordinal, int priority) 
    {
        super(text, ordinal, priority);
        this.screen=screen;        
    } 

    public void run() 
    { 
		screen.saveoptions();
		screen.close();
    } 
}
