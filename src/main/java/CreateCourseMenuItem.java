/*
 * Menu action on the add-course screen that checks the form, asks for confirmation and posts a new
 * course to the server. An empty field stops it with an alert, and a Par outside 29 to 74 needs an
 * extra confirmation first. The post sends the pin, the URL-encoded name and country, the par and
 * the hole count. A reply of "1", once newlines are removed, stores the hole count and course
 * name, sets currentHole to 1, closes this screen and starts hole entry through addHole. Every
 * exception is logged and then shown in an alert.
 */
import net.rim.device.api.ui.MenuItem;
import net.rim.device.api.ui.component.Dialog;

class CreateCourseMenuItem extends MenuItem {
	   private final BBGPSGolf.AddCourseScreen screen;
	   
		CreateCourseMenuItem(BBGPSGolf.AddCourseScreen screen, String label, int ordinal, int priority) {
	   super(label, ordinal, priority);
	   this.screen = screen;
	}

	public void run() {
	      String coursename = screen.CourseName.getText();
	      String numofholes = screen.NumberOfHoles.toString();
	      String country = screen.Country.toString();
	      String par = screen.Par.toString();

	      try {
	         // Par is parsed after the empty-field check; a non-numeric Par goes to the catch block.
	         int ipar;
	         String[]  str = new String[]{"Yes", "No"};
	         // responce is only changed by a confirmation prompt, and the post happens only when
	         // that prompt returns 0.
	         int responce = 0;
	         String url;
	         if("".equals(coursename) || "".equals(numofholes) || "".equals(country) || "".equals(par)) {
	            Dialog.alert("Sorry but you must fill out every field in order to continue");
	         } else if((ipar = Integer.parseInt(par)) < 29 || ipar > 74) {
	            // unusual par: confirm before the normal add prompt
	            String strTxt1 = "Have have set the Par to: " + ipar + ".  Are you sure you want to continue?";
	            // Dialog.ask returns the index of the chosen option, so 0 means "Yes". For
	            // example, a Par of 27 comes here because it is below 29, while a Par of 72 goes
	            // to the single prompt further down.
	            int iresponce = Dialog.ask(strTxt1, str, 0);
	            if(iresponce == 0) {
	               String strTxt = "Are you sure you want to add " + coursename + " to the database?";
	               responce = Dialog.ask(strTxt, str, 0);
	               if(responce == 0) {
	                  url = "http://app.example/wap/addcourse.php";
	                  // Name and country are URL-encoded. Par and the hole count go into the
	                  // request exactly as they were read from the form.
	                  String params = "a=AddCourse&pin=" + screen.golf._pin + "&cname=" + screen.golf.urlEncode(coursename) + "&par=" + par + "&country=" + screen.golf.urlEncode(country) + "&NOH=" + numofholes;
	                  screen.golf.httpPost(url, params);
	                  String strTemp = screen.golf.RFromServer;
	                  strTemp = screen.golf.replaceAll(strTemp, "\n", "");
	                  // Newlines are stripped first so that a reply of "1\n" counts as success.
	                  // Any other reply leaves the user on this screen with the form still filled
	                  // in.
	                  if(strTemp.equals("1")) {
	                     // The hole count is parsed only here, after the server has replied. If it
	                     // is not numeric, the exception goes to the catch block, which shows the
	                     // Par message.
	                     screen.golf.totalHoles = Integer.parseInt(numofholes);
	                     screen.golf.GCourse = coursename;
	                     screen.golf.currentHole = 1;
	                     Dialog.inform(coursename + " has been added to the database.  Now lets start adding GPS information into the database for this course");
	                     screen.close();
	                     screen.golf.addHole();
	                  } else {
	                     Dialog.alert("There was a problem adding the course.  Please make sure that your course has a name.");
	                  }
	               }
	            }
	         } else {
	            // When Par is in range, a single confirmation leads to the same post and reply
	            // handling as the branch above.
	            String strTxt = "Are you sure you want to add " + coursename + " to the database?";
	            responce = Dialog.ask(strTxt, str, 0);
	            if(responce == 0) {
	               url = "http://app.example/wap/addcourse.php";
	               String params = "a=AddCourse&pin=" + screen.golf._pin + "&cname=" + screen.golf.urlEncode(coursename) + "&par=" + par + "&country=" + screen.golf.urlEncode(country) + "&NOH=" + numofholes;
	               screen.golf.httpPost(url, params);
	               String strTemp = screen.golf.RFromServer;
	               strTemp = screen.golf.replaceAll(strTemp, "\n", "");
	               if(strTemp.equals("1")) {
	                  screen.golf.totalHoles = Integer.parseInt(numofholes);
	                  screen.golf.GCourse = coursename;
	                  screen.golf.currentHole = 1;
	                  Dialog.inform(coursename + " has been added to the database.  Now lets start adding GPS information into the database for this course");
	                  screen.close();
	                  screen.golf.addHole();
	               } else {
	                  Dialog.alert("There was a problem adding the course.  Please make sure that your course has a name.");
	               }
	            }
	         }
	      } catch (Exception e) {
	         screen.golf.log(e.toString());
	         // A non-numeric Par gets the number prompt; anything else is shown raw.
	         if(e instanceof NumberFormatException) {
	            Dialog.alert("Please make sure you use a number within the Par field");
	         } else {
	            Dialog.alert(e.toString() + ".  Please email support@app.example and report this issue.");
	         }
	      }

	   }
}
