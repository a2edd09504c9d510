/*
 * Menu action on the hole screen that saves the current position, with a typed description, as an
 * extra point for currentHole. It works on shared state in screen.golf. It first checks the hole's
 * item count, then calls AddLoc, and then, if the user agrees, calls RebuildCourse. Each step runs
 * only after the one before it succeeds or is confirmed.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.BasicEditField;
import net.rim.device.api.ui.component.Dialog;
import net.rim.device.api.ui.component.EditField;
import net.rim.device.api.ui.component.LabelField;

class AddGPSLocationMenuItem extends MenuItem
	{
		private BasicEditField _txtDes;
		private LabelField _lat;
		private LabelField _lon;
		private Dialog getDes;
		private final BBGPSGolf.HoleScreen screen;

		AddGPSLocationMenuItem(final BBGPSGolf.HoleScreen screen, final String label, final int ordinal, final int priority)
		{
			super(label, ordinal, priority);
			this.screen = screen;
		}
		
		public void run()
		{
					String[] addE = {"Add","Cancel"};
						Dialog addDialog = new Dialog("Please enter in a description for the new GPS Location", addE, null, 0, null);
						EditField _txtDes = new EditField("Description:\n", "");
						addDialog.add(_txtDes);
						
						// Index 0 is "Add". Any other result does nothing, so no count check or
						// database call happens.
						if(addDialog.doModal() == 0){
							
							int NumbCheck = screen.golf.GetNumberOfItemsOnHole(screen.golf.currentHole);
							
							 // Only a count of exactly 5 blocks the add. The count is for the
							 // current hole only.
							 if (NumbCheck == 5){
								Dialog.alert("Sorry but Hole: "+screen.golf.currentHole +" already has 5 custome field filled out.");
							}
							else{
								 // Only a return of 1 from AddLoc counts as success. Any other
								 // value shows the failure alert and skips the rebuild prompt.
								 if(screen.golf.AddLoc(screen.golf.currentHole, _txtDes.getText(), screen.golf.currentLat, screen.golf.currentLon) ==1){
											Dialog.alert("Des: "+_txtDes.getText()+".   Lat: "+screen.golf.currentLat +", Lon: "+screen.golf.currentLon + "\n\nHas been added to the database");
											
											//ask rebuild xml
											String[] rebuild = {"Yes","No"};
											Dialog rebuildDialog = new Dialog("Would you like to rebuild the XML file with this newly added GPS data?", rebuild, null, 0, null);
											// Index 0 is "Yes". The rebuild is offered only after
											// a successful add.
											if(rebuildDialog.doModal() == 0){
												screen.golf.RebuildCourse();
											}
											
										}else{
											Dialog.alert("Failed to update the database.  Please try again.");
										}
								}
						
					}
		}
	}
