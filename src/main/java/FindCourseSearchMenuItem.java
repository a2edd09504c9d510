/*
 * Menu action that posts the typed course name to the server as a search and then hands control to
 * SearchCourse.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class FindCourseSearchMenuItem extends MenuItem
	{
		private final BBGPSGolf.FindCourseScreen screen;

		FindCourseSearchMenuItem(final BBGPSGolf.FindCourseScreen screen, final String label, final int ordinal, final int priority)
		{
			super(label, ordinal, priority);
			this.screen = screen;
		}

		public void run()
		{
			screen.golf.strSearch = screen._cname.toString();
			// An empty name does nothing and leaves the screen open.
			if(!"".equals(screen.golf.strSearch)){
				
				String params = "a=search&pin="+screen.golf._pin+"&search="+ screen.golf.urlEncode(screen.golf.strSearch) ;
				screen.golf.httpPost("http://www.coursetracker.example/wap/buildxml.php", params);
				
				//responce 1 for ok
				String strTemp = screen.golf.RFromServer;
				strTemp = screen.golf.replaceAll(strTemp, "\n","");
				// A reply other than "1" only shows an alert. The screen still closes and
				// SearchCourse still runs.
				if(!strTemp.equals("1")){
					Dialog.alert("There was a problem building the xml file.");
				}
				
				screen.close();
				screen.golf.SearchCourse();
			}
		}
	}
