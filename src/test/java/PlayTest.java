/*
 * Plays rounds on courses posted to the test server. The tests cover distance lines on the hole
 * screen, unit and speed options, and score prompts when a login is set. They also cover marking
 * and posting shots, and posting a round, including a corrected score and an unreachable server.
 * Further tests check form encoding of an ampersand, adding and updating GPS points that show
 * after downloading again, and clubs downloaded from the server. Distances follow from latitude
 * steps: 0.001 degree north is about 111 m, shown as 122 y.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Playing a round: the hole screen, moving between holes, shots, the round, and new points. */
class PlayTest
{
  /** Find Golf Course, Select Course and 1st Hole on Pine Valley. */
  private static void firstHole(Phone phone) throws Exception
  {
    phone.type("Find Golf Course", "Select Course", "1st Hole");
    phone.see("Starting GPS.");
    // The empty line dismisses the Starting GPS message.
    phone.type("");
  }

  @Test
  void firstHoleWaitsForGpsThenShowsTheDistances() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      firstHole(phone);
      phone.until("Waiting for GPS signal");
      // From 45.0, -75.0 the bunker at 45.0005 is 61 y, front 122 y, middle 182 y and back 243 y.
      // GD:122 is the front to back distance.
      String hole = phone.fix("45.0 -75.0", "Other 1: Bunker: 61 y");
      assertTrue(hole.endsWith("1. Front: 122 y  \nMiddle: 182 y  \nBack: 243 y (GD:122) \nOther 1: Bunker: 61 y"), hole);
      phone.type("Next Hole");
      // With no login configured, Next Hole moves on without asking for a score.
      assertFalse(phone.see("==== Hole 2: Pine Valley ====").contains("What did you score"));
    }
  }

  @Test
  void showsMetersCordsAndSpeedWhenThoseOptionsAreOn() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      phone.type("Options", "set 11 Meters", "set 13 Yes", "set 14 Yes", "set 16 Yes", "set 17 MPH", "Save");
      firstHole(phone);
      // The third value is the speed: 10 m/s is about 22 MPH. In meters, the 0.001 degree to the
      // front gives 111 m.
      String hole = phone.fix("45.0 -75.0 10", "Other 1: Bunker: 56 m");
      assertTrue(hole.endsWith("1. GPS: 45.0, -75.0 (null) (5.0 m)\nSpeed:\t22 MPH\nFront: 111 m  \n45.001, -75.0\n"
          + "Middle: 167 m  \n45.0015, -75.0\nBack: 222 m (GD:111) \n45.002, -75.0\nOther 1: Bunker: 56 m"), hole);
    }
  }

  @Test
  void nextHolePostsTheScoreAfterARestartAndPreviousAndGotoMove() throws Exception
  {
    Phone first = Phone.withServer();
    first.type("Options", "set 2 bob", "set 3 pw", "Save");
    first.see("==== BB GPS Golf ====");
    // The login is saved before the restart, so the score prompt after restarting shows that the
    // saved login was kept.
    try (Phone phone = first.restart())
    {
      Phone.pineValley();
      firstHole(phone);
      phone.fix("45.0 -75.0", "Bunker");
      phone.type("Next Hole");
      phone.see("What did you score on hole 1?");
      phone.type("5");
      // The bracketed 5 in the title is the score entered for hole 1.
      phone.see("==== Hole 2:  [5] Pine Valley ====");
      phone.fix("45.0 -75.0", "No GPS information for Hole: 2.");
      phone.type("Previous Hole", "");
      phone.see("==== Hole 1:  [5] Pine Valley ====");
      // Escape cancels the first Goto Hole, and 7 then jumps straight to hole 7.
      phone.type("Goto Hole", "esc", "Goto Hole", "7");
      assertFalse(phone.see("==== Hole 7:  [5] Pine Valley ====").contains("Hole 0"));
      // The server keeps a per-login file that now names the course played.
      assertTrue(new String(Files.readAllBytes(new File("target/test-server/data/bob.xml").toPath())).contains("<CourseName>Pine Valley</CourseName>"));
    }
  }

  @Test
  void marksAShotWithAClubAndPostsItWithItsDistance() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      phone.type("Options", "set 2 bob", "set 3 pw", "Save");
      firstHole(phone);
      phone.fix("45.0 -75.0", "Bunker");
      phone.type("Post Shot");
      // Posting a shot before marking a location is refused.
      phone.see("Sorry but you need to Mark a current location and then pick a club");
      phone.type("", "Mark Current Location", "7 Iron");
      // The mark was taken at 45.0 with 7 Iron, so moving to 45.001 shows 122 y from it.
      phone.fix("45.001 -75.0", "Marked: 122 y (7 Iron)");
      phone.type("End Current Mark Location", "Yes", "Mark Current Location", "PW", "Post Shot", "Good");
      phone.see("strokes 0");
      String posted = phone.see("From the Server:\n1");
      // The second mark was taken at 45.001, so start and end match. PW is sent as club 11 and the
      // course name is URL-encoded.
      assertTrue(posted.contains("&how=0&slat=45.001&slon=-75.0&elat=45.001&elon=-75.0&club=11&clubname=PW&course=Pine%20Valley&distance="), posted);
      phone.type("Post Round");
      // The single posted shot is the score the round confirmation offers.
      phone.see("I have your score as: 1.  Is that right?");
    }
  }

  @Test
  void postsTheRoundWithACorrectedScoreAndEndsIt() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      phone.type("Options", "set 2 bob", "set 3 pw", "Save");
      firstHole(phone);
      // No asks for the score, and an empty score is rejected as not a number.
      phone.type("Post Round", "No", "", "OK");
      phone.see("Please make sure you use a number within the Score field");
      phone.type("", "Post Round", "No", "40", "OK");
      phone.see("&RoundScore=40&course=Pine%20Valley");
      phone.see("From the Server:\n1");
      String port = System.getProperty("http.proxyPort");
      // Pointing the proxy at port 1 makes this round post fail. The port is restored right after.
      System.setProperty("http.proxyPort", "1");
      phone.type("Post Round", "Yes", "");
      phone.see("There was a problem adding your round to the online database");
      System.setProperty("http.proxyPort", port);
      // Done Golfing on hole 9 reports the total of 40 posted earlier, then returns to the course
      // screen.
      phone.type("", "Goto Hole", "9", "", "Done Golfing", "Yes");
      phone.see("You shot a 40 Nice Job!");
      phone.type("");
      phone.see("==== Course: Pine Valley ====");
    }
  }

  @Test
  void postsScoreShotAndRoundWithAnAmpersandInTheCourseAndPassword() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      // %26 is an encoded ampersand, so the course name itself contains one.
      Phone.post("/wap/addcourse.php", "a=AddCourse&cname=Pine %26 Oak&par=36&country=Canada&NOH=9");
      Phone.post("/wap/rebuild.php", "a=Rebuild&cname=Pine %26 Oak");
      phone.type("Options", "set 2 bob", "set 3 p&w", "Save");
      firstHole(phone);
      phone.type("Next Hole", "5", "Mark Current Location", "PW", "Post Shot", "Good", "Post Round", "Yes");
      for (String post : new String[] {"savescore.php", "saveshot.php", "saveround.php"})
      {
        phone.see("POST /wap/" + post + " ");
        String form = phone.see("\n");
        // Each of the three posts must send the password as p%26w and get 1 back from the server.
        assertTrue(form.contains("&password=p%26w&") && form.endsWith(" -> 1\n"), form);
      }
    }
  }

  @Test
  void addsAndUpdatesGpsLocationsThatShowOnceDownloadedAgain() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      firstHole(phone);
      phone.fix("45.0 -75.0", "Bunker");
      // Moving 0.001 degree west puts the front about 136 m away diagonally, shown as 149 y.
      phone.fix("45.0 -75.001", "Front: 149 y");
      // The new point, described as Tree, becomes Other 2, since hole 1 already has Other 1.
      phone.type("Add GPS Location", "Tree", "Add");
      phone.see("Has been added to the database");
      phone.type("", "Yes", "Update GPS Location", "Front");
      phone.see("Front updated with.\nLat: 45.0\nLon: -75.001");
      phone.type("", "Yes", "esc", "1st Hole", "No", "Yes", "");
      phone.see("You already have Pine Valley downloaded in cache");
      String hole = phone.fix("45.0 -75.0", "Other 2: Tree: 86 y");
      // Front and Tree now lie at 45.0, -75.001, about 79 m or 86 y west. GD:258 is the new front
      // to the unchanged back.
      assertTrue(hole.endsWith("1. Front: 86 y  \nMiddle: 182 y  \nBack: 243 y (GD:258) \nOther 1: Bunker: 61 y \nOther 2: Tree: 86 y"), hole);
    }
  }

  @Test
  void downloadsMyClubsAndOffersThemWhenMarking() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      Phone.pineValley();
      phone.type("Options", "Download my Clubs");
      // Downloading clubs without a login and password is refused.
      phone.see("Sorry but you must have a login and password configured");
      new File("target/test-server/user").mkdirs();
      // The clubs file is placed in the server's user folder under the login's name.
      Files.writeString(new File("target/test-server/user/bob.xml").toPath(), "<Clubs>\n<Name>bob</Name>\n<Club>Big Bertha</Club>\n<Club>Putter</Club>\n</Clubs>\n");
      phone.type("", "set 2 bob", "set 3 pw", "Download my Clubs");
      phone.see("Download Complete");
      phone.type("", "Save");
      firstHole(phone);
      phone.type("Mark Current Location");
      // The downloaded clubs become the choices offered when marking a location.
      phone.see("*** Select Club: \nChoices: Big Bertha | Putter");
    }
  }
}
