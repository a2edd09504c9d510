import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.Screen;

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
		((Screen)screen).close();
    } 
}
