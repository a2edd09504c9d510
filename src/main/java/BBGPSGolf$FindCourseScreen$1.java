import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class BBGPSGolf$FindCourseScreen$1 extends MenuItem
	{
		private final BBGPSGolf.FindCourseScreen screen;

		BBGPSGolf$FindCourseScreen$1(final BBGPSGolf.FindCourseScreen screen, final String x0, final int x1, final int x2)
		{
			super(x0, x1, x2);
			this.screen = screen;
		}

		public void run()
		{
			screen.golf.strSearch = screen._cname.toString();
			if(!"".equals(screen.golf.strSearch)){
				
				String params = "a=search&pin="+screen.golf._pin+"&search="+ screen.golf.urlEncode(screen.golf.strSearch) ;
				screen.golf.httpPost("http://www.coursetracker.example/wap/buildxml.php", params);
				
				//responce 1 for ok
				String strTemp = screen.golf.RFromServer;
				strTemp = screen.golf.replaceAll(strTemp, "\n","");
				if(!strTemp.equals("1")){
					Dialog.alert("There was a problem building the xml file.");
				}
				
				screen.close();
				screen.golf.SearchCourse();
			}
		}
	}
