/*
 * Menu action on the course search screen that closes that screen and then has the application
 * begin adding a course.
 */
import net.rim.device.api.ui.MenuItem;

class AddCourseMenuItem extends MenuItem
{ 
	private final BBGPSGolf.SearchCourseScreen screen; 
	
    AddCourseMenuItem(BBGPSGolf.SearchCourseScreen screen, String text, int ordinal, int priority) 
    {
        super(text, ordinal, priority);
        this.screen=screen;        
    } 

    public void run() 
    { 
    	screen.close();
        screen.app.addCourse();
    } 
}
