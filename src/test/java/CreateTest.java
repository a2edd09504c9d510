/*
 * Drives the Create new Golf Course path against a server started in the test's JVM. The tests
 * cover form validation and the confirmation for an unusual par. They also cover setting front,
 * middle, back and custom points on a hole, and moving between holes with the warnings for missing
 * points. Finally, Done Creating builds a course file that Find Golf Course and the first hole can
 * then use.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Creating a new golf course and recording its holes. */
class CreateTest
{
  /** Fills the Create new Golf Course form from the Find screen; the menu item is left to the test. */
  private static void form(Phone phone, String name, String par) throws Exception
  {
    // The empty line dismisses the prompt shown after Find Golf Course. The set lines fill field 1
    // (name), field 2 (9 holes), field 3 (country) and field 4 (par).
    phone.type("Find Golf Course", "", "Create new Golf Course", "set 1 " + name, "set 2 9", "set 3 Canada", "set 4 " + par);
    phone.see("Menu: Create New Course");
  }

  /** Creates a 9-hole course and opens its Hole 1. */
  private static void create(Phone phone, String name) throws Exception
  {
    form(phone, name, "36");
    // Yes confirms the creation, and the two empty lines dismiss the messages that follow before
    // the first hole opens.
    phone.type("Create New Course", "Yes", "", "");
    phone.see("Starting GPS.");
    phone.see("==== Hole 1: " + name + " ====");
  }

  @Test
  void createsACourseAndOpensHoleOne() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      create(phone, "Maple Ridge");
      phone.see("Menu: Set Front | Set Middle | Set Back | Set Other 1 | Set Other 2 | Set Other 3 | Set Other 4 | Set Other 5 | Next Hole");
      // The server answering "1" to a Rebuild post shows that the course exists there.
      assertTrue(Phone.post("/wap/rebuild.php", "a=Rebuild&cname=Maple Ridge").equals("1"));
    }
  }

  @Test
  void anUnusualParIsConfirmedFirst() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      form(phone, "Maple Ridge", "80");
      phone.type("Create New Course");
      // Par 80 triggers this confirmation, while the 36 used elsewhere does not.
      phone.see("Have have set the Par to: 80.  Are you sure you want to continue?");
      phone.type("Yes", "Yes");
      phone.see("Maple Ridge has been added to the database.");
    }
  }

  @Test
  void emptyFieldsAndANonNumericParGetTheirMessages() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      form(phone, "", "36");
      phone.type("Create New Course");
      phone.see("Sorry but you must fill out every field in order to continue");
      // Filling the name but clearing the par still fails the check for empty fields.
      phone.type("", "set 1 Maple Ridge", "set 4 ", "Create New Course");
      phone.see("Sorry but you must fill out every field in order to continue");
      phone.type("", "set 4 abc", "Create New Course");
      phone.see("Please make sure you use a number within the Par field");
      phone.type("");
      // When validation fails, no request to addcourse.php may appear in the printed output.
      assertFalse(phone.see("==== Add new Golf Course to the Database ====").contains("addcourse.php"));
    }
  }

  @Test
  void setsThePointsOfAHoleAndShowsThem() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      create(phone, "Maple Ridge");
      // 45.001 is 0.001 degree north of the later 45.0 fix, about 111 m or 122 y, as the check at
      // the end of this test shows.
      phone.fix("45.001 -75.0", "GPS: 45.001, -75.0");
      phone.type("Set Front", "");
      phone.see("Front of the Green GPS cords have been added to the database for hole 1");
      phone.fix("45.002 -75.0", "GPS: 45.002, -75.0");
      // Set Other 3 asks for a description (Pond), then OK. Each empty line dismisses a
      // confirmation.
      phone.type("Set Middle", "", "Set Back", "", "Set Other 3", "Pond", "OK", "");
      phone.see("Other 3 GPS cords have been added to the database for hole 1");
      phone.type("Set Front");
      phone.see("You have already added the front GPS cords for hole 1");
      phone.type("");
      // From 45.0 the 45.002 points lie 0.002 degree north, about 222 m, which is shown as 243 y.
      String hole = phone.fix("45.0 -75.0", "Other 3: Pond: 45.002, -75.0 (243 y)");
      assertTrue(hole.endsWith("1. GPS: 45.0, -75.0\nFront: 45.001, -75.0 (122 y)\nMiddle: 45.002, -75.0 (243 y)\n"
          + "Back: 45.002, -75.0 (243 y)\nOther 3: Pond: 45.002, -75.0 (243 y)"), hole);
    }
  }

  @Test
  void nextPreviousAndEscapeAskWhenAPointIsMissingOrBeforeQuitting() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      create(phone, "Maple Ridge");
      phone.fix("45.001 -75.0", "GPS: 45.001, -75.0");
      phone.type("Set Front", "", "Set Middle", "", "Set Back", "", "Next Hole");
      phone.see("==== Hole 2: Maple Ridge ====\n");
      phone.see("Menu: Set Front | Set Middle | Set Back | Set Other 1 | Set Other 2 | Set Other 3 | Set Other 4 | Set Other 5 | Next Hole | Previous Hole");
      phone.type("Previous Hole");
      // Hole 2 has no points yet, so Previous Hole warns. Cancel stays, and Next Hole then asks
      // before moving on.
      phone.see("You are missing the Front, Middle or Back GPS cords for this hole.  Are you sure you want to go to the previous hole?");
      phone.type("Cancel", "Next Hole");
      phone.see("Are you sure you want to go to the next hole?");
      phone.type("Yes", "esc");
      phone.see("==== Hole 3: Maple Ridge ====");
      phone.see("Are you sure you want to quit creating Maple Ridge?");
      // Escape asks whether to quit creating. No stays; a second escape followed by Yes returns to
      // the main screen.
      phone.type("No", "esc", "Yes");
      phone.see("==== BB GPS Golf ====");
    }
  }

  @Test
  void doneCreatingBuildsTheFileThatFindAndFirstHoleUse() throws Exception
  {
    try (Phone phone = Phone.withServer())
    {
      create(phone, "Maple Ridge");
      phone.fix("45.001 -75.0", "GPS: 45.001, -75.0");
      phone.type("Set Front", "");
      // Eight Next Hole presses, each confirmed with Yes because holes 2 to 8 lack points, go from
      // hole 1 to hole 9.
      for (int hole = 1; hole < 9; hole++)
        phone.type("Next Hole", "Yes");
      phone.see("==== Hole 9: Maple Ridge ====");
      phone.see("Set Other 5 | Done Creating");
      phone.type("Done Creating", "Yes");
      phone.see("The xml file has been created. :)");
      phone.type("", "Find Golf Course", "Select Course", "1st Hole", "");
      // In the course's file name, the space is replaced by a hyphen.
      phone.see("2. XML: http://www.server.example/data/Maple-Ridge.xml");
      phone.fix("45.0 -75.0", "Front: 122 y");
    }
  }
}
