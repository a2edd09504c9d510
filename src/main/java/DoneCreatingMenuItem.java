/*
 * Menu action on the hole-entry screen that offers to build the xml file for the current course.
 * On "Yes" it calls RebuildCourse, reads RFromServer with newlines removed, and reports success
 * only for a reply of "1".
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class DoneCreatingMenuItem extends MenuItem {
	   private final BBGPSGolf.AddHoleScreen screen;
	   
		DoneCreatingMenuItem(BBGPSGolf.AddHoleScreen screen, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.screen = screen;
	}

	public void run() {
	      String[] selections = new String[]{"Yes", "Cancel"};
	      Dialog addDialog = new Dialog("Do you want me to try and build the xml file for " + screen.golf.GCourse + "?", selections, null, 0, null);
	      if(addDialog.doModal() == 0) {
		     screen.golf.RebuildCourse();
	         String strTemp = screen.golf.RFromServer;
	         strTemp = screen.golf.replaceAll(strTemp, "\n", "");
	         if(strTemp.equals("1")) {
		        Dialog.alert("The xml file has been created. :)");
	         } else {
	            Dialog.alert("There was a problem building the XML file");
	         }
	      }
	      // The screen closes whether the user picks Yes or Cancel and whatever the build result.
	      screen.close();
	   }
}
