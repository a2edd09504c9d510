/*
 * Menu action that finishes a marked shot. It takes the current position as the shot's end and
 * asks how the shot went. It then posts the start and end coordinates, club, distance and units to
 * the server. A successful post clears the mark, so the next shot needs a new mark.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class PostShotMenuItem extends MenuItem
{ 	
	private final BBGPSGolf.HoleScreen screen;
    PostShotMenuItem(BBGPSGolf.HoleScreen screen, String text, int ordinal, int priority) 
    {
        super(text, ordinal, priority);
        this.screen=screen;
    } 

    public void run() 
    { 
        // Posting needs a marked start and a login or password; the other cases are handled in the
        // final else.
        if(screen.golf.mark==true && (screen.golf.login!="" || screen.golf.password!="")){
        	// The end point is the device's position at the moment this item runs.
        	screen.golf.endlat = screen.golf.currentLat;
        	screen.golf.endlon = screen.golf.currentLon;
			screen.golf.log("endlat, endlong: " + screen.golf.endlat + ", " + screen.golf.endlon);
        	int intHow = 0;
			String[] strHow = {"Good", "OK", "Bad"};
			intHow=Dialog.ask("How did you hit it: ", strHow, 0);			
			// The length of the club array decides how the club name is sent: 50 takes it from
			// Clubs, any other positive length from _club, and 0 sends clubname=0.
			int num = screen.golf._club.length;
			if(intHow != -1){
			String parms;
        	if (num > 0) parms="a=PostShot&pin=" + screen.golf._pin + "&login=" + screen.golf.urlEncode(screen.golf.login) + "&password=" + screen.golf.urlEncode(screen.golf.password) + "&Hole=" + screen.golf.currentHole + "&RoundID=" + screen.golf.RoundID + "&how=" + intHow + "&slat=" + screen.golf.marklat + "&slon=" + screen.golf.marklon + "&elat=" + screen.golf.endlat + "&elon=" + screen.golf.endlon + "&club=" + screen.golf.intClub + "&clubname=" + screen.golf.urlEncode(num == 50 ? screen.golf.Clubs[screen.golf.intClub] : screen.golf._club[screen.golf.intClub]) + "&course=" + screen.golf.urlEncode(screen.golf.GCourse) + "&distance=" + screen.golf.m1 + "&distancein=" + screen.golf._units;
        	else parms="a=PostShot&pin=" + screen.golf._pin + "&login=" + screen.golf.urlEncode(screen.golf.login) + "&password=" + screen.golf.urlEncode(screen.golf.password) + "&Hole=" + screen.golf.currentHole + "&RoundID=" + screen.golf.RoundID + "&how=" + intHow + "&slat=" + screen.golf.marklat + "&slon=" + screen.golf.marklon + "&elat=" + screen.golf.endlat + "&elon=" + screen.golf.endlon + "&club=" + screen.golf.intClub + "&clubname=0&course=" + screen.golf.urlEncode(screen.golf.GCourse) + "&distance=" + screen.golf.m1 + "&distancein=" + screen.golf._units;
        	// hide the password before the parameters are written out
        	String logParms = parms.substring(0, parms.indexOf("&password=") + 10) + "***" + parms.substring(parms.indexOf("&Hole="));
        	System.out.println(logParms);
			
			screen.golf.log("Mark shot parms: " +logParms);
			screen.golf.httpPost("http://www.shottracker.example/wap/saveshot.php", parms);
			String strTemp;
			strTemp = screen.golf.RFromServer;
			strTemp = screen.golf.replaceAll(strTemp, "\n", "");
			screen.golf.log("Responce from Server: " + strTemp);
			// Only a reply of exactly "1" counts as saved; on failure the mark stays set, so the
			// player can try again.
			if(strTemp.equals("1")){
				screen.golf.mark = false;
			}else{
				Dialog.alert("There was a problem adding the shot to the online database.");
			}
			}else{
				// Cancelling the rating drops the mark without posting.
				Dialog.alert("Upload was cancled by user.");
				screen.golf.mark = false;
        	}        	
        }else{
            	// With no mark the player is told to mark first and nothing changes.
            	if (screen.golf.mark==false){
                	Dialog.alert("Sorry but you need to Mark a current location and then pick a club");        		
            	}else {
            		    // When a mark exists but no login or password is set, the mark and both
            		    // coordinate pairs are reset to zero.
            		    screen.golf.mark = false;
            		    screen.golf.endlat = 0.00;
            		    screen.golf.endlon = 0.00;
            		    screen.golf.marklat = 0.00;
            		    screen.golf.marklon = 0.00;
            	}
        }
    } 
}
