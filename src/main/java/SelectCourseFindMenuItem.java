import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.Screen;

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
    	((Screen)screen).close();
        screen.app.FindCourse();
    } 
}
