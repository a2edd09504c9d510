/*
 * Menu action that starts play from the select course screen without closing it, handing the
 * screen's data URL and hole count plus the application's current course to FirstHole.
 */
import net.rim.device.api.ui.MenuItem;

class FirstHoleMenuItem extends MenuItem
{ 
	private final BBGPSGolf.SelectCourseScreen screen; 
	
    FirstHoleMenuItem(BBGPSGolf.SelectCourseScreen screen, String text, int ordinal, int priority) 
    {
        super(text, ordinal, priority);
        this.screen=screen;        
    } 

    public void run() 
    { 
        screen.app.FirstHole(screen.XMLDataURL, screen.app.GCourse, screen.NumOfHoles);
    } 
}
