/*
 * Stand-in for the BlackBerry phone's API: a modal dialog on the console. It prints its message
 * and choices and reads the answer, a choice's text; an empty line takes the default and "esc"
 * escapes. Fields added to it are asked for first, by their labels.
 */
package net.rim.device.api.ui.component;

import java.util.ArrayList;
import java.util.List;

import net.rim.device.api.ui.Field;
import net.rim.device.api.ui.UiApplication;

public class Dialog
{
  public static final int OK = 0;
  public static final int CANCEL = -1;
  public static final int D_OK_CANCEL = 1;

  private final String message;
  private final Object[] choices;
  private final int[] values;
  private final int defaultChoice;
  private final List<Field> fields = new ArrayList<Field>();

  public Dialog(int type, String message, int defaultChoice, Object bitmap, long style)
  {
    this(message, new Object[] {"OK", "Cancel"}, new int[] {OK, CANCEL}, defaultChoice == OK ? 0 : 1, bitmap);
  }

  public Dialog(String message, Object[] choices, int[] values, int defaultChoice, Object bitmap)
  {
    this.message = message;
    this.choices = choices;
    this.values = values;
    this.defaultChoice = defaultChoice;
  }

  public void add(Field field)
  {
    fields.add(field);
  }

  /** The chosen choice's value (its index where there are no values), or CANCEL on escape. */
  public int doModal()
  {
    for (Field field : fields)
    {
      System.out.println("[" + field.getLabel().trim() + "]");
      String line = UiApplication.readLine();
      if (line.equals("esc"))
        return CANCEL;
      field.set(line);
    }
    int i = ask(message, choices, defaultChoice);
    return i < 0 ? CANCEL : values == null ? i : values[i];
  }

  public static void alert(String message)
  {
    inform(message);
  }

  public static void inform(String message)
  {
    System.out.println("*** " + message);
    UiApplication.readLine();
  }

  /** The index of the chosen choice, or -1 on escape. */
  public static int ask(String message, Object[] choices, int defaultChoice)
  {
    if (message != null)
      System.out.println("*** " + message);
    StringBuilder sb = new StringBuilder("Choices:");
    for (int i = 0; i < choices.length; i++)
      sb.append(i == 0 ? " " : " | ").append(choices[i]);
    System.out.println(sb);
    while (true)
    {
      String line = UiApplication.readLine();
      if (line.isEmpty())
        return defaultChoice;
      if (line.equals("esc"))
        return -1;
      for (int i = 0; i < choices.length; i++)
      {
        if (choices[i].toString().equals(line))
          return i;
      }
      System.out.println("Pick one of the choices.");
    }
  }
}
