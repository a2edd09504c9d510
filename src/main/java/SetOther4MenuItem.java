/*
 * Menu action on the add-hole screen that records the current position, with a typed description,
 * as the fourth extra point for currentHole. It stores o4lat, o4lon and o4dis on screen.golf and
 * posts them to screen.url with item=4. It clears all three again when the server reply is not
 * "1".
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;
import net.rim.device.api.ui.component.EditField;

class SetOther4MenuItem extends MenuItem
	{
		private final BBGPSGolf.AddHoleScreen screen;

		SetOther4MenuItem(final BBGPSGolf.AddHoleScreen screen, final String label, final int ordinal, final int priority)
		{
			super(label, ordinal, priority);
			this.screen = screen;
		}

		public void run()
		{
			// Both values at 0 mean this slot is still free.
			if(screen.golf.o4lat == 0 && screen.golf.o4lon == 0){
					String[] addE = {"OK","Cancel"};
						Dialog addDialog = new Dialog("Please enter in a description for the new GPS Location", addE, null, 0, null);
						EditField _txtDes = new EditField("Description:\n", "");
						addDialog.add(_txtDes);
						
						// Index 0 is "OK". Cancel leaves the slot unset, so the user can try
						// again.
						if(addDialog.doModal() == 0){
							
							screen.golf.o4lat = screen.golf.currentLat;
							screen.golf.o4lon = screen.golf.currentLon;
							// The description may be empty.
							screen.golf.o4dis = _txtDes.getText();
							
							//http POST
							screen.params = "a=AddHole&pin="+screen.golf._pin+"&cname="+screen.golf.urlEncode(screen.golf.GCourse)+"&o4lat="+screen.golf.currentLat+"&o4lon="+screen.golf.currentLon+"&currenthole="+screen.golf.currentHole+"&o4dis="+screen.golf.urlEncode(_txtDes.getText())+"&item=4";
							screen.golf.httpPost(screen.url, screen.params);
							
							//responce 1 for ok
							String strTemp = screen.golf.RFromServer;
							strTemp = screen.golf.replaceAll(strTemp, "\n","");
							
							if(strTemp.equals("1")){
								Dialog.alert("Other 4 GPS cords have been added to the database for hole "+screen.golf.currentHole);
							}
							else {
								// Clearing the slot lets another tap retry the post.
								screen.golf.o4lat = 0;
								screen.golf.o4lon = 0;
								screen.golf.o4dis = "";
								Dialog.alert("There was a problem updating the Database.");
							}
						}
			}
			else{
				Dialog.alert("You have already added the Other 4 GPS cords for hole "+screen.golf.currentHole);
			}
		}
	}
