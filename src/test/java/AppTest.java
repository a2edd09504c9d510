/*
 * Drives the app through its console with Phone. The tests check the main screen, the Help
 * screen's version and PIN, and the log view with both answers to the follow-up question. They
 * also check that changes made in Options survive a restart when saved and are dropped when
 * cancelled or declined.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Start, Help, the log, and the settings. */
class AppTest
{
  @Test
  void startsAtTheMainScreen() throws Exception
  {
    // wiped clears the device folder and the stored contents, so the app starts with default
    // settings.
    try (Phone phone = Phone.wiped())
    {
      String main = phone.see("Menu: Find Golf Course | Options | Help | View Logs");
      assertTrue(main.contains("==== BB GPS Golf ====\n1. BlackBerry GPS Golf"));
    }
  }

  @Test
  void helpShowsVersionAndPin() throws Exception
  {
    try (Phone phone = Phone.wiped())
    {
      phone.type("Help");
      phone.see("==== Help with BBGPSGolf - 1.0.10 ====");
      phone.see("PIN: 2A3B4C5D");
    }
  }

  @Test
  void logIsShownAndEmailedWithOrWithoutFollowUp() throws Exception
  {
    try (Phone phone = Phone.wiped())
    {
      phone.type("View Logs");
      phone.see("==== Logs ====");
      phone.see("PIN: 2A3B4C5D");
      // Yes marks the mailed log as a follow-up in its subject. No, on the next send, leaves the
      // plain subject.
      phone.type("Email Logs", "Yes");
      phone.see("To: support@server.example\nSubject: Follow up: Email BBGPSGolf Log file\n[");
      phone.type("Email Logs", "No");
      String mail = phone.see("Subject: Email BBGPSGolf Log file\n[");
      assertFalse(mail.contains("Follow up"));
    }
  }

  @Test
  void savedOptionsSurviveARestart() throws Exception
  {
    try (Phone phone = Phone.wiped())
    {
      // Each "set N value" line writes option N on the Options screen. Save returns to the main
      // screen.
      phone.type("Options", "set 1 http://www.server.example/data/USA.xml", "set 2 bob", "set 3 secret",
          "set 5 BES MDS", "set 7 Download My Country Courses", "set 9 USA", "set 11 Meters", "set 13 Yes",
          "set 14 Yes", "set 16 Yes", "set 17 MPH", "set 19 No", "Save");
      phone.see("==== Options ====");
      phone.see("==== BB GPS Golf ====");
    }
    // A plain Phone, not a wiped one, starts the program again on the same device folder, so only
    // options that were persisted can appear here.
    try (Phone phone = new Phone())
    {
      phone.type("Options");
      String options = phone.see("Menu: Save | Download my Clubs | Cancel");
      // The password is shown masked. The trailing "  (" on most lines pins where each value ends,
      // so a value with extra text would not match.
      for (String shown : new String[] {"1. Server Address: http://www.server.example/data/USA.xml\n",
          "2. Login: bob\n", "3. Password: ******\n", "5. Connection Method: BES MDS  (",
          "7. Search by: Download My Country Courses  (", "9. Country: USA  (", "11. Distance In: Meters  (",
          "13. Show GPS Cords: Yes  (", "14. Show Hole GPS Cords: Yes  (", "16. Show Speed: Yes  (",
          "17. Show Speed in:MPH  (", "19. Track and show Score: No  ("})
        assertTrue(options.contains(shown), shown);
    }
  }

  @Test
  void cancelDropsChangesAndEscapeAsksWhetherToSave() throws Exception
  {
    try (Phone phone = Phone.wiped())
    {
      // Cancel leaves without saving, so reopening Options still shows an empty login.
      phone.type("Options", "set 2 bob", "Cancel", "Options");
      phone.see("==== Options ====");
      assertTrue(phone.see("Menu: Save").contains("2. Login: \n"));
      // Escape with unsaved changes asks Save changes made?. No discards the login and Yes keeps
      // it.
      phone.type("set 2 bob", "esc", "No", "Options");
      phone.see("Save changes made?");
      assertTrue(phone.see("Menu: Save").contains("2. Login: \n"));
      phone.type("set 2 bob", "esc", "Yes", "Options");
      phone.see("Save changes made?");
      assertTrue(phone.see("Menu: Save").contains("2. Login: bob\n"));
    }
  }
}
