/*
 * Menu action that hands straight off to the app's viewLog method when chosen.
 */
import net.rim.device.api.ui.MenuItem;

class ViewLogsMenuItem extends MenuItem {
	   private final BBGPSGolf golf;
	   
	    ViewLogsMenuItem(BBGPSGolf golf, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.golf = golf;
	}

	public void run() {
	   this.golf.viewLog();
	}
}
