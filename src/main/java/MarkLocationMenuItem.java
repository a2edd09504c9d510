/*
 * Menu action that starts marking a shot. It stores the current position in marklat and marklon
 * and sets the mark flag, after an optional club choice.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class MarkLocationMenuItem extends MenuItem
{
	private final BBGPSGolf.HoleScreen screen;

		MarkLocationMenuItem(final BBGPSGolf.HoleScreen screen, final String label, final int ordinal, final int priority)
		{
			super(label, ordinal, priority);
			this.screen = screen;
		}

	public void run()
	{
		boolean YesCheck = true;
		if(screen.golf.mark){
			int responce = 0;
			String[] strYesNo = {"Yes","No"};
			// The default choice is index 1, "No". Answering No keeps the existing mark and skips
			// the club prompt.
			responce = Dialog.ask("You are already marking a shot.  Are you sure you want to cancle that one and start a new one?", strYesNo, 1);
			if(responce == 1){
				YesCheck = false;
			}				
		}
		if(screen.golf.login != "" || screen.golf.password != ""){
			int num = screen.golf._club.length;
			if(YesCheck){
				// The _club list is offered unless it is empty or has exactly 50 entries, in which
				// case Clubs is offered instead. The chosen index goes to intClub.
				if(num > 0 && num != 50){
					screen.golf.intClub = Dialog.ask("Select Club: ", screen.golf._club, 1);
				}else{
					screen.golf.intClub = Dialog.ask("Select Club: ", screen.golf.Clubs, 1);
				}
			}
		}
		if(YesCheck){	
			screen.golf.marklat = screen.golf.currentLat;
			screen.golf.marklon = screen.golf.currentLon;
			screen.golf.log("marklat, marklon: "+ screen.golf.marklat+", "+ screen.golf.marklon);
			screen.golf.mark = true;
		}
	}
}
