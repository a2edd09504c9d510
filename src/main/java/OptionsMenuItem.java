/*
 * Menu action that hands straight off to the app's viewOptions method when chosen.
 */
import net.rim.device.api.ui.MenuItem;

class OptionsMenuItem extends MenuItem {
	   private final BBGPSGolf golf;
	   
		OptionsMenuItem(BBGPSGolf golf, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.golf = golf;
	}

	public void run() {
	   this.golf.viewOptions();
	}
}
