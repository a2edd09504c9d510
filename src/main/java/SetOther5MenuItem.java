/*
 * Menu action on the hole-adding screen that records the device's current GPS fix as the fifth
 * custom point of the current hole, together with a typed description. The point is stored on the
 * shared golf object first. It is then sent to the screen's URL through httpPost, and the reply is
 * read from RFromServer. The stored values are cleared again unless that reply, with newlines
 * removed, is exactly "1".
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;
import net.rim.device.api.ui.component.EditField;

class SetOther5MenuItem extends MenuItem
	{
		private final BBGPSGolf.AddHoleScreen screen;

		SetOther5MenuItem(final BBGPSGolf.AddHoleScreen screen, final String label, final int ordinal, final int priority)
		{
			super(label, ordinal, priority);
			this.screen = screen;
		}

		public void run()
		{
			// Both coordinates at zero mean no Other 5 point is set yet, so a second attempt after
			// a success is refused. The failure branch below resets them to zero so the user can
			// try again.
			if(screen.golf.o5lat == 0 && screen.golf.o5lon == 0){
					String[] addE = {"OK","Cancel"};
						Dialog addDialog = new Dialog("Please enter in a description for the new GPS Location", addE, null, 0, null);
						EditField _txtDes = new EditField("Description:\n", "");
						addDialog.add(_txtDes);
						
						// Button index 0 is OK. Cancel returns 1 and leaves every field untouched.
						if(addDialog.doModal() == 0){
							
							screen.golf.o5lat = screen.golf.currentLat;
							screen.golf.o5lon = screen.golf.currentLon;
							screen.golf.o5dis = _txtDes.getText();
							
							//http POST
							screen.params = "a=AddHole&pin="+screen.golf._pin+"&cname="+screen.golf.urlEncode(screen.golf.GCourse)+"&o5lat="+screen.golf.currentLat+"&o5lon="+screen.golf.currentLon+"&currenthole="+screen.golf.currentHole+"&o5dis="+screen.golf.urlEncode(_txtDes.getText())+"&item=5";
							screen.golf.httpPost(screen.url, screen.params);
							
							//responce 1 for ok
							String strTemp = screen.golf.RFromServer;
							// Newlines are stripped so that a reply such as "1\n" still counts as
							// success.
							strTemp = screen.golf.replaceAll(strTemp, "\n","");
							
							if(strTemp.equals("1")){
								Dialog.alert("Other 5 GPS cords have been added to the database for hole "+screen.golf.currentHole);
							}
							else {
								screen.golf.o5lat = 0;
								screen.golf.o5lon = 0;
								screen.golf.o5dis = "";
								Dialog.alert("There was a problem updating the Database.");
							}
						}
			}
			else{
				Dialog.alert("You have already added the Other 5 GPS cords for hole "+screen.golf.currentHole);
			}
		}
	}
