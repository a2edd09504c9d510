/*
 * Menu action on the select course screen that closes it and goes back to the application's course
 * lookup, the same call the search screen's find item makes.
 */
import net.rim.device.api.ui.MenuItem;

class SelectCourseFindMenuItem extends MenuItem
{ 
	private final BBGPSGolf.SelectCourseScreen screen; 
	
    SelectCourseFindMenuItem(BBGPSGolf.SelectCourseScreen screen, String text, int ordinal, int priority) 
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
