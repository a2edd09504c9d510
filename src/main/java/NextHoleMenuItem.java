import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class NextHoleMenuItem extends MenuItem
	{
		private final BBGPSGolf.HoleScreen screen;

		NextHoleMenuItem(final BBGPSGolf.HoleScreen screen, final String label, final int ordinal, final int priority)
		{
			super(label, ordinal, priority);
			this.screen = screen;
		}

		public void run()
		{
			
			//post score to online db
			if( !screen.golf.login.equals("") ||  !screen.golf.password.equals("")){
				//check to see if user wants to save score
				
				if (screen.golf._ShowScore.equals("t")){	
					String[] h = { "1","2","3","4","5","6","7","8","9","10","11","12" }; 
					int responce	=0;
					String strTxt = "What did you score on hole "+screen.golf.currentHole+"?";
					responce = Dialog.ask(strTxt, h, 3);
						
					if(responce != -1){
						
						//choice index is zero-based; the score is index + 1
						responce ++;
						screen.golf.RoundScore = screen.golf.RoundScore + responce;
						
						String params = "a=PostScore&pin="+screen.golf._pin+"&login="+screen.golf.urlEncode(screen.golf.login)+"&password="+screen.golf.urlEncode(screen.golf.password)+"&Hole="+screen.golf.currentHole+"&RoundID="+screen.golf.RoundID +"&score="+responce+"&course="+ screen.golf.urlEncode(screen.golf.GCourse);
						screen.golf.httpPost("http://www.coursetracker.example/wap/savescore.php", params);
						
						//responce 1 for ok
						String strTemp = screen.golf.RFromServer;
						strTemp = screen.golf.replaceAll(strTemp, "\n","");
						if(!strTemp.equals("1")){
							Dialog.alert("There was a problem adding your score to the online database.");
						}
						
					}					
					
				} //end check to see if we need to ask them if they want to enter a score
				
			} //end check for online score function
			
			//end post score to online db
			
			
			screen.golf.log("Next Hole Click");
			screen.golf.mark = false;
			screen.close();
			screen.golf.NextHole();
			
		}
	}
