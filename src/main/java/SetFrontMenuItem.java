/*
 * Menu action that records the current position as the front-of-green point of the current hole
 * and posts it to screen.url. The point counts as unset while both flat and flon are 0.0. Once it
 * is stored, further taps only show an alert. The request is written into screen.params, replacing
 * whatever the screen held there. It carries item=f along with the pin, the encoded course name
 * and the hole number.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class SetFrontMenuItem extends MenuItem {
	   private final BBGPSGolf.AddHoleScreen screen;
	   
		SetFrontMenuItem(BBGPSGolf.AddHoleScreen screen, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.screen = screen;
	}

	public void run() {
	      if(screen.golf.flat == 0.0D && screen.golf.flon == 0.0D) {
	         // The point is stored before the post and unset again if the server does not reply
	         // "1", so another tap tries again.
	         screen.golf.flat = screen.golf.currentLat;
	         screen.golf.flon = screen.golf.currentLon;
	         screen.params = "a=AddHole&pin=" + screen.golf._pin + "&cname=" + screen.golf.urlEncode(screen.golf.GCourse) + "&flat=" + screen.golf.currentLat + "&flon=" + screen.golf.currentLon + "&currenthole=" + screen.golf.currentHole + "&item=f";
	         screen.golf.httpPost(screen.url, screen.params);
	         String strTemp = screen.golf.RFromServer;
	         // Newlines are removed so that a reply of "1\n" counts as success.
	         strTemp = screen.golf.replaceAll(strTemp, "\n", "");
	         if(strTemp.equals("1")) {
	            Dialog.alert("Front of the Green GPS cords have been added to the database for hole " + screen.golf.currentHole);
	         } else {
	            screen.golf.flat = 0.0D;
	            screen.golf.flon = 0.0D;
	            Dialog.alert("There was a problem updating the Database.");
	         }
	      } else {
	         Dialog.alert("You have already added the front GPS cords for hole " + screen.golf.currentHole);
	      }

	   }
}
