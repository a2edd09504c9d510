/*
 * Menu action on the hole screen that lets the player jump to another hole. It offers a choice
 * list of 18 or 9 hole numbers to match the round's hole count and passes the chosen hole to
 * GotoHole.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class GotoHoleMenuItem extends MenuItem
{ 	private String[] NineHoles;
	private String[] EighteenHoles;
	private final BBGPSGolf.HoleScreen screen;
    GotoHoleMenuItem(BBGPSGolf.HoleScreen screen, String text, int ordinal, int priority) 
    {
        super(text, ordinal, priority);
        this.screen=screen;
        NineHoles = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"};
        EighteenHoles = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9","10","11","12","13","14","15","16","17","18"};
    } 

    public void run() {
		// Any marked shot start is dropped before the jump.
		screen.golf.mark=false;
        int iHoleNum = 0;
        // With a hole count other than 18 or 9 no list is shown and the index stays 0, so the jump
        // goes to hole 1.
        if(screen.golf.totalHoles==18){
            iHoleNum=Dialog.ask("Goto Hole: ", EighteenHoles, screen.golf.currentHole);       	
        }else if(screen.golf.totalHoles==9){
            iHoleNum=Dialog.ask("Goto Hole: ", NineHoles, screen.golf.currentHole);        	
        }        
        // Choice indexes start at 0, so index 4 becomes hole 5; -1 means no choice and leaves the
        // screen open.
        if(iHoleNum != -1){
            screen.close();
            screen.golf.log("Goto Hole: " + (iHoleNum + 1));
            screen.golf.GotoHole(iHoleNum + 1);
        }
        		
    } 
}
