/*
 * Menu action that records the current position as the back-of-green point of the current hole and
 * posts it to screen.url. The point counts as unset while both blat and blon are 0.0. Once it is
 * stored, further taps only show an alert. The request is written into screen.params, replacing
 * whatever the screen held there. It carries item=b along with the pin, the encoded course name
 * and the hole number.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class SetBackMenuItem extends MenuItem {
	   private final BBGPSGolf.AddHoleScreen screen;
	   
		SetBackMenuItem(BBGPSGolf.AddHoleScreen screen, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.screen = screen;
	}

	public void run() {
	      if(screen.golf.blat == 0.0D && screen.golf.blon == 0.0D) {
	         // The point is stored before the post and unset again if the server does not reply
	         // "1", so another tap tries again.
	         screen.golf.blat = screen.golf.currentLat;
	         screen.golf.blon = screen.golf.currentLon;
	         screen.params = "a=AddHole&pin=" + screen.golf._pin + "&cname=" + screen.golf.urlEncode(screen.golf.GCourse) + "&blat=" + screen.golf.currentLat + "&blon=" + screen.golf.currentLon + "&currenthole=" + screen.golf.currentHole + "&item=b";
	         screen.golf.httpPost(screen.url, screen.params);
	         String strTemp = screen.golf.RFromServer;
	         // Newlines are removed so that a reply of "1\n" counts as success.
	         strTemp = screen.golf.replaceAll(strTemp, "\n", "");
	         if(strTemp.equals("1")) {
	            Dialog.alert("Back of the Green GPS cords have been added to the database for hole " + screen.golf.currentHole);
	         } else {
	            screen.golf.blat = 0.0D;
	            screen.golf.blon = 0.0D;
	            Dialog.alert("There was a problem updating the Database.");
	         }
	      } else {
	         Dialog.alert("You have already added the Back GPS cords for hole " + screen.golf.currentHole);
	      }

	   }
}
