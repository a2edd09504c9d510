/*
 * Menu action that closes the options screen it was built with and does nothing else, so no
 * settings are saved.
 */
import net.rim.device.api.ui.MenuItem;

class CloseOptionMenuItem extends MenuItem
{ 
	private final BBGPSGolf.OptionScreen screen; 
	
    CloseOptionMenuItem(BBGPSGolf.OptionScreen screen, String text, int ordinal, int priority) 
    {
        super(text, ordinal, priority);
        this.screen=screen;        
    } 

    public void run() 
    { 
		screen.close();
    } 
}
