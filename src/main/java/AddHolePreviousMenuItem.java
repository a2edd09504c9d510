/*
 * Menu action on the hole-entry screen that steps back to the previous hole. It clears the stored
 * points, closes the screen, lowers currentHole and reopens hole entry with addHole, but asks
 * first when the front, middle or back latitude is still unset.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class AddHolePreviousMenuItem extends MenuItem {
	   private final BBGPSGolf.AddHoleScreen screen;
	   
		AddHolePreviousMenuItem(BBGPSGolf.AddHoleScreen screen, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.screen = screen;
	}

	public void run() {
	      // A latitude of exactly 0.0 counts as not yet recorded, so any of the three at zero
	      // leads to the prompt.
	      if(screen.golf.flat != 0.0D && screen.golf.mlat != 0.0D && screen.golf.blat != 0.0D) {
	         screen.golf.reSetValues();
	         screen.close();
	         // currentHole is lowered after close and before addHole, so addHole runs with the new
	         // hole number.
	         screen.golf.currentHole--;
	         screen.golf.addHole();
	      } else {
	         String[] selections = new String[]{"Yes", "Cancel"};
	         Dialog addDialog = new Dialog("You are missing the Front, Middle or Back GPS cords for this hole.  Are you sure you want to go to the previous hole?", selections, null, 0, null);
	         int response = addDialog.doModal();
	         if(response == 0) {
	            screen.golf.reSetValues();
	            screen.close();
	            screen.golf.currentHole--;
	            screen.golf.addHole();
	         }
	      }

	   }
}
