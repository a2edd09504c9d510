/*
 * Menu action that closes the course search screen first and then has the application run its
 * course lookup.
 */
import net.rim.device.api.ui.MenuItem;

class FindCourseMenuItem extends MenuItem
{ 
	private final BBGPSGolf.SearchCourseScreen screen; 
	
    FindCourseMenuItem(BBGPSGolf.SearchCourseScreen screen, String text, int ordinal, int priority) 
    {
        super(text, ordinal, priority);
        this.screen=screen;        
    } 

    public void run() 
    { 
    	screen.close();
        screen.app.FindCourse();
    } 
}
