/*
 * Menu action that hands straight off to the app's viewHelp method when chosen.
 */
import net.rim.device.api.ui.MenuItem;

class HelpMenuItem extends MenuItem {
	   private final BBGPSGolf golf;
	   
		HelpMenuItem(BBGPSGolf golf, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.golf = golf;
	}

	public void run() {
	   this.golf.viewHelp();
	}
}
