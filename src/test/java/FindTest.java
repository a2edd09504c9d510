/*
 * Exercises Find Golf Course for each Search by option against the test server. These are all
 * courses, courses in my country, courses tied to a login, and search by name. It also covers
 * reading course lists from files on the SD card or in device memory. Finally, it walks through
 * the choices on the search results menu and the Select Course screen with its Back confirmation.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Find Golf Course for each search option, the search results, and Select Course. */
class FindTest
{
  /** Oak Hill, USA, 18 holes, beside Pine Valley. */
  private static void oakHill() throws Exception
  {
    // Oak Hill is posted without any hole points or rebuild, so only its listing differs from Pine
    // Valley.
    Phone.post("/wap/addcourse.php", "a=AddCourse&cname=Oak Hill&par=72&country=USA&NOH=18");
  }

  @Test
  void downloadsAllCoursesAndAsksBeforeDownloadingAgain() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      phone.type("Find Golf Course");
      // With default options every course is downloaded, and the first entry is listed with its
      // name in parentheses.
      assertTrue(phone.see("Menu: Select Course | Create new Golf Course | Cancel").contains("1. Course: \nPine Valley  (Pine Valley)"));
      oakHill();
      phone.type("Cancel", "Find Golf Course");
      // With a list already cached, Find asks before downloading again. Yes fetches the list anew,
      // now holding both courses.
      phone.see("You already have 1 courses downloaded in cache, do you want to download the a course list?");
      phone.type("Yes");
      phone.see("(Pine Valley | Oak Hill)");
    }
  }

  @Test
  void downloadsMyCountryCourses() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      oakHill();
      // Filtering on USA leaves only Oak Hill, because Pine Valley was posted with Canada.
      phone.type("Options", "set 7 Download My Country Courses", "set 9 USA", "Save", "Find Golf Course");
      assertTrue(phone.see("Menu: Select Course").contains("1. Course: \nOak Hill  (Oak Hill)\n"));
    }
  }

  @Test
  void downloadsMyCoursesWithALogin() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      oakHill();
      // Posting a round for Oak Hill under this login is what ties that course to the login for
      // Download My Courses.
      Phone.post("/wap/saveround.php", "a=PostRound&login=bob&password=pw&RoundID=0.5&RoundScore=40&course=Oak Hill");
      phone.type("Options", "set 2 bob", "set 3 pw", "Save", "Options");
      phone.see("==== Options");
      phone.type("set 7 Download My Courses", "Save", "Find Golf Course");
      assertTrue(phone.see("Menu: Select Course").contains("1. Course: \nOak Hill  (Oak Hill)\n"));
    }
  }

  @Test
  void searchesByCourseNameAndIgnoresAnEmptyName() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      oakHill();
      phone.type("Options", "set 7 Search by Course Name", "Save", "Find Golf Course", "Search for Course");
      phone.see("1. Course Name: \nMenu: Search for Course | Cancel");
      // Searching with an empty name redraws the same form, and no buildxml request may be
      // printed.
      String same = phone.see("1. Course Name: \nMenu: Search for Course | Cancel");
      assertFalse(same.contains("buildxml"));
      // The lowercase "oak" still finds Oak Hill.
      phone.type("set 1 oak", "Search for Course");
      String found = phone.see("Menu: Select Course | Create new Golf Course | Find Golf Course | Cancel");
      assertTrue(found.contains("1. Course: \nOak Hill  (Oak Hill)\n"), found);
    }
  }

  @Test
  void readsCourseFilesOnTheSdCardOrInDeviceMemory() throws Exception
  {
    try (Phone phone = Phone.wiped())
    {
      // The same files are written to both folders, with the folder in the course name, so the
      // listed name shows which folder was read.
      for (String folder : new String[] {"SDCard", "store"})
      {
        File course = new File(Phone.DEVICE, folder + "/BBGPSGolf/course.xml");
        course.getParentFile().mkdirs();
        Files.writeString(course.toPath(), "<Courses>\n<Course>\n<CourseName>" + folder + " Links</CourseName>\n"
            + "<Holes>9</Holes>\n<XML>links.xml</XML>\n</Course>\n</Courses>\n");
        Files.writeString(new File(course.getParentFile(), "links.xml").toPath(), "<Course>\n<Hole1>\n"
            + "<FrontLat>45.001</FrontLat>\n<FrontLon>-75.0</FrontLon>\n<MiddleLat>45.0015</MiddleLat>\n"
            + "<MiddleLon>-75.0</MiddleLon>\n<BackLat>45.002</BackLat>\n<BackLon>-75.0</BackLon>\n"
            + "<Other1Dis>Pond</Other1Dis>\n<Other1Lat>null</Other1Lat>\n<Other1Lon></Other1Lon>\n</Hole1>\n</Course>\n");
      }
      phone.type("Options", "set 5 XML File on SD Card", "Save", "Find Golf Course");
      phone.see("1. Course: \nSDCard Links");
      phone.type("Select Course", "1st Hole", "");
      phone.see("2. XML: links.xml");
      // Back at 45.002 is 243 y from the 45.0 fix. GD:122 is the front to back distance, 45.002
      // minus 45.001 in latitude.
      phone.fix("45.0 -75.0", "Back: 243 y (GD:122)");
      // Switching to device memory and answering Yes to the re-download prompt lists the course
      // from store.
      phone.type("esc", "esc", "Options", "set 5 XML File on Device Memory", "Save", "Find Golf Course", "Yes");
      phone.see("1. Course: \nstore Links");
    }
  }

  @Test
  void searchResultsSelectCreateFindCancelAndEscape() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      phone.type("Options", "set 7 Search by Course Name", "Save");
      // Each pair is a results-menu choice and the text it must lead to. Every round starts with a
      // fresh search for "pine".
      String[][] steps = {{"Select Course", "==== Course: Pine Valley ===="},
          {"Create new Golf Course", "==== Add new Golf Course to the Database ===="},
          {"Find Golf Course", "1. Course Name: \nMenu: Search for Course | Cancel"},
          {"esc", "1. Course Name: \nMenu: Search for Course | Cancel"}, {"Cancel", "==== BB GPS Golf ===="}};
      for (String[] step : steps)
      {
        phone.type("Find Golf Course", "set 1 pine", "Search for Course");
        phone.see("Menu: Select Course | Create new Golf Course | Find Golf Course | Cancel");
        phone.type(step[0]);
        phone.see(step[1]);
        // Cancel is followed by an empty line; the other choices are left with escape. Either way
        // the main screen must come back.
        phone.type(step[0].equals("Cancel") ? "" : "esc");
        phone.see("==== BB GPS Golf ====");
      }
    }
  }

  @Test
  void selectCourseShowsHolesAndXmlAndGoesBack() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      phone.type("Find Golf Course", "Select Course");
      phone.see("==== Course: Pine Valley ====\n1. Number Of Holes: 9\n2. XML: http://www.server.example/data/Pine-Valley.xml\nMenu: 1st Hole | Back");
      // Back asks for confirmation before returning to the Find screen.
      phone.type("Back", "Yes");
      phone.see("==== Find a Golf Course: ====");
    }
  }
}
