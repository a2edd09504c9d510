/*
 * Menu action on the hole screen that overwrites one stored point of the current hole with the
 * current GPS fix. The point can be front, middle, back or a custom point that already exists. It
 * asks GetNumberOfItemsOnHole how many custom points the hole has and offers a choice list sized
 * to match. It passes the chosen point name to UpdateLoc, and when that returns 1 it offers to
 * call RebuildCourse. Each branch shows its own success or failure alert.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;
import net.rim.device.api.ui.component.LabelField;

class UpdateGPSLocationMenuItem extends MenuItem
{
	private LabelField _lat;
	private LabelField _lon;
	private final BBGPSGolf.HoleScreen screen;

		UpdateGPSLocationMenuItem(final BBGPSGolf.HoleScreen screen, final String label, final int ordinal, final int priority)
		{
			super(label, ordinal, priority);
			this.screen = screen;
		}
		
	public void run()
	{
			//update current hole
			double updatelat = screen.golf.currentLat;
			// Together with the latitude copied just above, this takes one snapshot of the fix.
			// The prompt, UpdateLoc and the success alert therefore all use the same values, even
			// if currentLat or currentLon change while a dialog is open.
			double updatelon = screen.golf.currentLon;
			// Every array starts with Cancel, so Dialog.ask returns 0 for Cancel, 1 to 3 for
			// Front, Middle and Back, and 4 to 8 for Other 1 to Other 5. The response branches
			// below depend on this order.
			String[] str = { "Cancel", "Front","Middle","Back" }; 
			String[] str1 = { "Cancel", "Front","Middle","Back", "Other 1" }; 
			String[] str2 = { "Cancel", "Front","Middle","Back", "Other 1", "Other 2" }; 
			String[] str3 = { "Cancel", "Front","Middle","Back", "Other 1", "Other 2", "Other 3" }; 
			String[] str4 = { "Cancel", "Front","Middle","Back", "Other 1", "Other 2", "Other 3", "Other 4" }; 
			String[] str5 = { "Cancel", "Front","Middle","Back", "Other 1", "Other 2", "Other 3", "Other 4", "Other 5" }; 
			
			//offer only the custom items that exist on this hole
			int NumbCheck = screen.golf.GetNumberOfItemsOnHole(screen.golf.currentHole);
			// This stays 0, which is handled like Cancel, when the count is outside 0 to 5: no
			// case matches and no dialog is shown.
			int responce	=0;
			
			String strTxt = "Please Select the item to update with Lat:"+updatelat+", Lon:"+updatelon;
				// For example, a count of 2 shows str2, whose last choice, Other 2, returns 5.
				switch (NumbCheck){
							case 0: //front middle back
								responce = Dialog.ask(strTxt, str, 0);
								break;
							case 1: //front middle back other1
								responce = Dialog.ask(strTxt, str1, 0);
								break;
							case 2: //front middle back other1  other2
								responce = Dialog.ask(strTxt, str2, 0);
								break;
							case 3: //front middle back other1  other2 other3
								responce = Dialog.ask(strTxt, str3, 0);
								break;
							case 4: //front middle back other1 other2 other3 other4
								responce = Dialog.ask(strTxt, str4, 0);
								break;
							case 5: //front middle back other1 other2 other3 other4 other5
								responce = Dialog.ask(strTxt, str5, 0);
								break;
						}
					// 0 means Cancel or no dialog; in that case nothing is written.
					if(responce != 0){
							
						if(responce == 1){ //Front
							// A result of 1 from UpdateLoc means success. Any other value shows
							// the failure alert and skips the rebuild offer.
							if(screen.golf.UpdateLoc(screen.golf.currentHole, "Front", updatelat, updatelon) ==1){
								Dialog.alert("Front updated with.\nLat: "+updatelat+"\nLon: "+updatelon);
							
								String[] rebuild = {"Yes","No"};
								Dialog rebuildDialog = new Dialog("Would you like to rebuild the XML file with this newly added GPS data?", rebuild, null, 0, null);
								// Yes is index 0 and calls RebuildCourse. No keeps the stored
								// change without rebuilding.
								if(rebuildDialog.doModal() == 0){
									screen.golf.RebuildCourse();
								}
							}else{
								Dialog.alert("Failed to update the database.  Please try again.");
						}
						
						}else if (responce==2){ //Middle
								if(screen.golf.UpdateLoc(screen.golf.currentHole, "Middle", updatelat, updatelon) ==1){
									Dialog.alert("Middle updated with.\nLat: "+updatelat+"\nLon: "+updatelon);
								
									String[] rebuild = {"Yes","No"};
									Dialog rebuildDialog = new Dialog("Would you like to rebuild the XML file with this newly added GPS data?", rebuild, null, 0, null);
									if(rebuildDialog.doModal() == 0){
										screen.golf.RebuildCourse();
									}
								}else{
									Dialog.alert("Failed to update the database.  Please try again.");
							}
							
						}else if (responce==3){ //Back
							if(screen.golf.UpdateLoc(screen.golf.currentHole, "Back", updatelat, updatelon) ==1){
								Dialog.alert("Back updated with.\nLat: "+updatelat+"\nLon: "+updatelon);
							
								String[] rebuild = {"Yes","No"};
								Dialog rebuildDialog = new Dialog("Would you like to rebuild the XML file with this newly added GPS data?", rebuild, null, 0, null);
								if(rebuildDialog.doModal() == 0){
									screen.golf.RebuildCourse();
								}
							}else{
								Dialog.alert("Failed to update the database.  Please try again.");
							}
						}else if (responce==4){ //other1
								// Other N is only updated when the count is at least N. Here Other
								// 1 needs a count above 0; likewise Other 5 needs a count above 4.
								if(NumbCheck > 0){
									// UpdateLoc receives the point name without a space, as
									// Other1, unlike the label shown in the dialog.
									if(screen.golf.UpdateLoc(screen.golf.currentHole, "Other1", updatelat, updatelon) ==1){
										Dialog.alert("Other 1 updated with.\nLat: "+updatelat+"\nLon: "+updatelon);
									
										String[] rebuild = {"Yes","No"};
										Dialog rebuildDialog = new Dialog("Would you like to rebuild the XML file with this newly added GPS data?", rebuild, null, 0, null);
										if(rebuildDialog.doModal() == 0){
											screen.golf.RebuildCourse();
										}
									}else{
										Dialog.alert("Failed to update the database.  Please try again.");
									}
								
								}else{
									Dialog.alert("Sorry, but other 1 does not exist.  Please try Add GPS Location.  Please try again.");
								}
							
						}else if (responce==5){ //other2
							if(NumbCheck > 1){
								if(screen.golf.UpdateLoc(screen.golf.currentHole, "Other2", updatelat, updatelon) ==1){
									Dialog.alert("Other 2 updated with.\nLat: "+updatelat+"\nLon: "+updatelon);
								
									String[] rebuild = {"Yes","No"};
									Dialog rebuildDialog = new Dialog("Would you like to rebuild the XML file with this newly added GPS data?", rebuild, null, 0, null);
									if(rebuildDialog.doModal() == 0){
										screen.golf.RebuildCourse();
									}
								}else{
									Dialog.alert("Failed to update the database.  Please try again.");
								}
							}else{
								Dialog.alert("Sorry, but other 2 does not exist.  Please try Add GPS Location.  Please try again.");
							}
							
						}else if (responce==6){ //other3
							if(NumbCheck > 2){
								if(screen.golf.UpdateLoc(screen.golf.currentHole, "Other3", updatelat, updatelon) ==1){
									Dialog.alert("Other 3 updated with.\nLat: "+updatelat+"\nLon: "+updatelon);
								
									String[] rebuild = {"Yes","No"};
									Dialog rebuildDialog = new Dialog("Would you like to rebuild the XML file with this newly added GPS data?", rebuild, null, 0, null);
									if(rebuildDialog.doModal() == 0){
										screen.golf.RebuildCourse();
									}
								}else{
									Dialog.alert("Failed to update the database.  Please try again.");
								}
							}else{
								Dialog.alert("Sorry, but other 3 does not exist.  Please try Add GPS Location.  Please try again.");
							}
							
						}else if (responce==7){ //other4
							if(NumbCheck > 3){
								if(screen.golf.UpdateLoc(screen.golf.currentHole, "Other4", updatelat, updatelon) ==1){
									Dialog.alert("Other 4 updated with.\nLat: "+updatelat+"\nLon: "+updatelon);
								
									String[] rebuild = {"Yes","No"};
									Dialog rebuildDialog = new Dialog("Would you like to rebuild the XML file with this newly added GPS data?", rebuild, null, 0, null);
									if(rebuildDialog.doModal() == 0){
										screen.golf.RebuildCourse();
									}
								}else{
									Dialog.alert("Failed to update the database.  Please try again.");
								}
							}else{
								Dialog.alert("Sorry, but other 4 does not exist.  Please try Add GPS Location.  Please try again.");
							}
									
						}else if (responce==8){ //other5
								// Other 5 is only offered when the count is exactly 5, which is
								// the only value that passes this check.
								if(NumbCheck > 4){
									if(screen.golf.UpdateLoc(screen.golf.currentHole, "Other5", updatelat, updatelon) ==1){
										Dialog.alert("Other 5 updated with.\nLat: "+updatelat+"\nLon: "+updatelon);
										
										String[] rebuild = {"Yes","No"};
										Dialog rebuildDialog = new Dialog("Would you like to rebuild the XML file with this newly added GPS data?", rebuild, null, 0, null);
										if(rebuildDialog.doModal() == 0){
											screen.golf.RebuildCourse();
										}
									}else{
										Dialog.alert("Failed to update the database.  Please try again.");
									}
								}else{
									Dialog.alert("Sorry, but other 5 does not exist.  Please try Add GPS Location.  Please try again.");
								}
								
						}
					}			
	}
}
