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
		ddone=Dialog.ask("I have your score as: " + screen.app.RoundScore + ".  Is that right?", strYesNo, 0);
		if(ddone != -1){
				if(ddone == 1){
					String[] selections = new String[] {"OK", "Cancel"};
					Dialog addDialog = new Dialog("Please enter in your ajuested score", selections, null, 0, null);
					EditField inputField;
					inputField = new EditField("Score: ", "");
					addDialog.add(inputField);
					int button = addDialog.doModal();
					if (button == 0) {
						try {
							screen.app.RoundScore = Integer.parseInt(inputField.getText());
						} catch (NumberFormatException e) {
							Dialog.alert("Please make sure you use a number within the Score field");
							return;
						}
					}	
				}
			//submit to server
		     String parms="a=PostRound&pin=" + screen.app._pin + "&login=" + screen.app.urlEncode(screen.app.login) + "&password=" + screen.app.urlEncode(screen.app.password) + "&RoundID=" + screen.app.RoundID + "&RoundScore=" + screen.app.RoundScore + "&course=" + screen.app.urlEncode(screen.app.GCourse);
		     screen.app.httpPost("http://www.shottracker.example/wap/saveround.php", parms);
	    	 String strTemp;
	     	 strTemp = screen.app.RFromServer;
		     strTemp = screen.app.replaceAll(strTemp, "\n", "");
			if(!strTemp.equals("1")){
				Dialog.alert("There was a problem adding your round to the online database");
			}					
		}
    } 
}
