/*
 * Menu action that records the current position as the first extra point of the current hole, with
 * a description typed into a dialog, and posts both to screen.url. The dialog shows an EditField
 * under the prompt, and only the "OK" choice at index 0 goes on. The point counts as unset while
 * o1lat and o1lon are both 0.0. After it is stored, further taps only show an alert. The request
 * replaces screen.params and is marked item=1.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;
import net.rim.device.api.ui.component.EditField;

class SetOther1MenuItem extends MenuItem {
	   private final BBGPSGolf.AddHoleScreen screen;
	   
		SetOther1MenuItem(BBGPSGolf.AddHoleScreen screen, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.screen = screen;
	}

	public void run() {
	      if(screen.golf.o1lat == 0.0D && screen.golf.o1lon == 0.0D) {
	         String[] selections = new String[]{"OK", "Cancel"};
	         Dialog addDialog = new Dialog("Please enter in a description for the new GPS Location", selections, null, 0, null);
	         EditField inputField = new EditField("Description:\n", "");
	         addDialog.add(inputField);
	         // Any choice other than OK leaves every stored value as it was.
	         int response = addDialog.doModal();
	         if(response == 0) {
	            // The point and its description are stored before the post, and unset again if the
	            // server does not reply "1". The description may be empty.
	            screen.golf.o1lat = screen.golf.currentLat;
	            screen.golf.o1lon = screen.golf.currentLon;
	            screen.golf.o1dis = inputField.getText();
	            // The description is read from the field a second time and URL-encoded for the
	            // request, while o1dis keeps the raw text.
	            screen.params = "a=AddHole&pin=" + screen.golf._pin + "&cname=" + screen.golf.urlEncode(screen.golf.GCourse) + "&o1lat=" + screen.golf.currentLat + "&o1lon=" + screen.golf.currentLon + "&currenthole=" + screen.golf.currentHole + "&o1dis=" + screen.golf.urlEncode(inputField.getText()) + "&item=1";
	            screen.golf.httpPost(screen.url, screen.params);
	            String strTemp = screen.golf.RFromServer;
	            // Newlines are removed so that a reply of "1\n" counts as success.
	            strTemp = screen.golf.replaceAll(strTemp, "\n", "");
	            if(strTemp.equals("1")) {
	               Dialog.alert("Other 1 GPS cords have been added to the database for hole " + screen.golf.currentHole);
	            } else {
	               screen.golf.o1lat = 0.0D;
	               screen.golf.o1lon = 0.0D;
	               screen.golf.o1dis = "";
	               Dialog.alert("There was a problem updating the Database.");
	            }
	         }
	      } else {
	         Dialog.alert("You have already added the Other 1 GPS cords for hole " + screen.golf.currentHole);
	      }

	   }
}
