/*
 * Menu action that confirms the round score with the player, lets them correct it, and posts the
 * round to the server. The server's reply must be "1" once newlines are stripped, otherwise an
 * alert is shown.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;
import net.rim.device.api.ui.component.EditField;

class PostRoundMenuItem extends MenuItem
{ 	private final BBGPSGolf.HoleScreen screen;
    PostRoundMenuItem(BBGPSGolf.HoleScreen screen, String text, int ordinal, int priority) 
    {
        super(text, ordinal, priority);
        this.screen=screen;
    } 

    public void run() {
		int ddone = 0;
		String[] strYesNo = {"Yes", "No"};
		ddone=Dialog.ask("I have your score as: " + screen.golf.RoundScore + ".  Is that right?", strYesNo, 0);
		// Index 0 is "Yes" and 1 is "No"; -1 skips posting entirely.
		if(ddone != -1){
				if(ddone == 1){
					String[] selections = new String[] {"OK", "Cancel"};
					Dialog addDialog = new Dialog("Please enter in your ajuested score", selections, null, 0, null);
					EditField inputField;
					inputField = new EditField("Score: ", "");
					addDialog.add(inputField);
					int button = addDialog.doModal();
					// Cancel keeps the old score and still posts it.
					if (button == 0) {
						try {
							screen.golf.RoundScore = Integer.parseInt(inputField.getText());
						} catch (NumberFormatException e) {
							Dialog.alert("Please make sure you use a number within the Score field");
							// A score that is not a number returns early, so nothing is sent.
							return;
						}
					}	
				}
			//submit to server
		     String parms="a=PostRound&pin=" + screen.golf._pin + "&login=" + screen.golf.urlEncode(screen.golf.login) + "&password=" + screen.golf.urlEncode(screen.golf.password) + "&RoundID=" + screen.golf.RoundID + "&RoundScore=" + screen.golf.RoundScore + "&course=" + screen.golf.urlEncode(screen.golf.GCourse);
		     screen.golf.httpPost("http://www.shottracker.example/wap/saveround.php", parms);
	    	 String strTemp;
	     	 strTemp = screen.golf.RFromServer;
		     strTemp = screen.golf.replaceAll(strTemp, "\n", "");
			if(!strTemp.equals("1")){
				Dialog.alert("There was a problem adding your round to the online database");
			}					
		}
    } 
}
