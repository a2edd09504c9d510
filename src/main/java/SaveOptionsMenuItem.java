import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.Screen;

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
		((Screen)screen).close();
    } 
}
