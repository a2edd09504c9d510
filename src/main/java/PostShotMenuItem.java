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
        if(screen.app.mark==true && (screen.app.login!="" || screen.app.password!="")){
        	screen.app.endlat = screen.app.currentLat;
        	screen.app.endlon = screen.app.currentLon;
			screen.app.log("endlat, endlong: " + screen.app.endlat + ", " + screen.app.endlon);
        	int intHow = 0;
			String[] strHow = {"Good", "OK", "Bad"};
			intHow=Dialog.ask("How did you hit it: ", strHow, 0);			
			int num = screen.app._club.length;
			if(intHow != -1){
			String parms;
        	if (num > 0) parms="a=PostShot&pin=" + screen.app._pin + "&login=" + screen.app.urlEncode(screen.app.login) + "&password=" + screen.app.urlEncode(screen.app.password) + "&Hole=" + screen.app.currentHole + "&RoundID=" + screen.app.RoundID + "&how=" + intHow + "&slat=" + screen.app.marklat + "&slon=" + screen.app.marklon + "&elat=" + screen.app.endlat + "&elon=" + screen.app.endlon + "&club=" + screen.app.intClub + "&clubname=" + screen.app.urlEncode(num == 50 ? screen.app.Clubs[screen.app.intClub] : screen.app._club[screen.app.intClub]) + "&course=" + screen.app.urlEncode(screen.app.GCourse) + "&distance=" + screen.app.m1 + "&distancein=" + screen.app._units;
        	else parms="a=PostShot&pin=" + screen.app._pin + "&login=" + screen.app.urlEncode(screen.app.login) + "&password=" + screen.app.urlEncode(screen.app.password) + "&Hole=" + screen.app.currentHole + "&RoundID=" + screen.app.RoundID + "&how=" + intHow + "&slat=" + screen.app.marklat + "&slon=" + screen.app.marklon + "&elat=" + screen.app.endlat + "&elon=" + screen.app.endlon + "&club=" + screen.app.intClub + "&clubname=0&course=" + screen.app.urlEncode(screen.app.GCourse) + "&distance=" + screen.app.m1 + "&distancein=" + screen.app._units;
        	// hide the password before the parameters are written out
        	String logParms = parms.substring(0, parms.indexOf("&password=") + 10) + "***" + parms.substring(parms.indexOf("&Hole="));
        	System.out.println(logParms);
			
			screen.app.log("Mark shot parms: " +logParms);
			screen.app.httpPost("http://www.shottracker.example/wap/saveshot.php", parms);
			String strTemp;
			strTemp = screen.app.RFromServer;
			strTemp = screen.app.replaceAll(strTemp, "\n", "");
			screen.app.log("Responce from Server: " + strTemp);
			if(strTemp.equals("1")){
				screen.app.mark = false;
			}else{
				Dialog.alert("There was a problem adding the shot to the online database.");
			}
			}else{
				Dialog.alert("Upload was cancled by user.");
				screen.app.mark = false;
        	}        	
        }else{
            	if (screen.app.mark==false){
                	Dialog.alert("Sorry but you need to Mark a current location and then pick a club");        		
            	}else {
            		    screen.app.mark = false;
            		    screen.app.endlat = 0.00;
            		    screen.app.endlon = 0.00;
            		    screen.app.marklat = 0.00;
            		    screen.app.marklon = 0.00;
            	}
        }
    } 
}
