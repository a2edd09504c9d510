/*
 * Menu action that hands straight off to the app's FindCourse method when chosen.
 */
import net.rim.device.api.ui.MenuItem;

class FindGolfCourseMenuItem extends MenuItem {
	   private final BBGPSGolf golf;
	   
		FindGolfCourseMenuItem(BBGPSGolf golf, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.golf = golf;
	}

	public void run() {
	   this.golf.FindCourse();
	}
}
