/*
 * Takes the login from the options screen and downloads that user's club list. It keeps only
 * entries tagged as clubs, or a fixed fifteen-club set when none are tagged. The result replaces
 * the application's club array and is committed to the shared store.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class DownloadClubsMenuItem extends MenuItem
{ 	private final BBGPSGolf.OptionScreen screen;
    DownloadClubsMenuItem(BBGPSGolf.OptionScreen screen, String text, int ordinal, int priority) 
    {
        super(text, ordinal, priority);
        this.screen=screen;
    } 

    public void run() 
    { 
        screen.app.login = screen.Login.getText();
        screen.app.log("login = " + screen.app.login + "\n");
        // An empty login stops here with an alert, and nothing is downloaded or stored.
        if (screen.app.login.equals("")){
        	Dialog.alert("Sorry but you must have a login and password configured");
        }
        else{
               	String surl = "http://www.shottracker.example/user/" + screen.app.login + ".xml";
                screen.app.downloadclubs = true;
                // DownloadXML fills this fresh 50-slot array, with a matching tag for each slot in
                // _peclub.
                screen.app._club = new String[50];
                screen.app.DownloadXML(surl);
                int y = 0;
                System.out.println(screen.app._club.length);
                screen.app.log("_club.length=" + screen.app._club.length);
                // Counting stops at the first null slot because i is pushed past the end.
                for(int i=0; i<screen.app._club.length; i++){
                	if(screen.app._club[i] == null){i=screen.app._club.length + 1;}               		
                	else
                		if(screen.app._peclub[i].equals("Club"))
                            y++;
                }
                if(y != 0){
                    String[] dclub=new String[(y)];
                	int b = 0;
                	// Compacts in order: _club [A,B,C] with tags [Club,Ball,Club] gives y=2 and
                	// [A,C].
                	for(int i=0; b<y; i++){
                		if(screen.app._peclub[i].equals("Club")){
                    		dclub[b]=screen.app._club[i];
                    		b++;
                    	}
                	}
                	screen.app._club = dclub;
                }else{
                    String[] dclub = {"Driver","3 Wood","5 Wood","2 Iron","3 Iron","4 Iron","5 Iron","6 Iron","7 Iron","8 Iron","9 Iron","PW","SW","LW","GW"};
                    screen.app._club = dclub;
                }
                // Holding the lock on the store keeps the commit from overlapping other code that
                // locks it.
                synchronized(BBGPSGolf.store){
                    BBGPSGolf.store.setContents(screen.app._club);
                    BBGPSGolf.store.commit();
                    }
                Dialog.alert("Download Complete");
        }
    	// Cleared on both paths, including when the login is empty.
    	screen.app.downloadclubs = false;
    } 
}
