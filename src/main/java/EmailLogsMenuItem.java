/*
 * Menu action that hands straight off to the app's EmailLog method when chosen.
 */
import net.rim.device.api.ui.MenuItem;

class EmailLogsMenuItem extends MenuItem {
	   private final BBGPSGolf golf;
	   
		EmailLogsMenuItem(BBGPSGolf golf, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.golf = golf;
	}

	public void run() {
	   this.golf.EmailLog();
	}
}
