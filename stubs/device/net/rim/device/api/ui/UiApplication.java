/*
 * Stand-in for the BlackBerry phone's API: the application and its event loop. The phone's screen
 * and keys are a console: after each action the top screen is printed, and each line typed is a
 * menu item's label, "set N TEXT", "esc", "gps LAT LON [SPEED]" or an empty line (redraw).
 */
package net.rim.device.api.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.location.LocationProvider;

public class UiApplication
{
  static final List<Screen> screens = new ArrayList<Screen>();
  private static final ConcurrentLinkedQueue<Runnable> later = new ConcurrentLinkedQueue<Runnable>();
  private static BufferedReader in;

  /** Thrown where the console's input ends: the program ends with it. */
  private static final class EndOfInput extends Error
  {
  }

  public void pushScreen(Screen screen)
  {
    screens.add(screen);
  }

  public void invokeLater(Runnable runnable)
  {
    later.add(runnable);
  }

  public void enterEventDispatcher()
  {
    in = new BufferedReader(new InputStreamReader(System.in));
    try
    {
      while (!screens.isEmpty())
      {
        for (Runnable r; (r = later.poll()) != null;)
          r.run();
        draw(screens.get(screens.size() - 1));
        String line = readLine().trim();
        try
        {
          act(screens.get(screens.size() - 1), line);
        }
        catch (RuntimeException e)
        {
          System.out.println("Uncaught exception: " + e);
        }
      }
    }
    catch (EndOfInput e)
    {
      while (!screens.isEmpty())
        screens.get(screens.size() - 1).close();
    }
  }

  /** Reads one line typed at the console; the program ends with the input. */
  public static String readLine()
  {
    System.out.print("> ");
    System.out.flush();
    String line;
    try
    {
      line = in.readLine();
    }
    catch (IOException e)
    {
      line = null;
    }
    if (line == null)
      throw new EndOfInput();
    return line;
  }

  private static void act(Screen screen, String line)
  {
    String[] words = line.split("\\s+", 3);
    if (line.isEmpty())
      return;
    if (line.equals("esc"))
      screen.onClose();
    else if (words[0].equals("gps") && words.length >= 3)
    {
      String[] latLon = line.split("\\s+");
      LocationProvider.fix(Double.parseDouble(latLon[1]), Double.parseDouble(latLon[2]),
          latLon.length > 3 ? Float.parseFloat(latLon[3]) : 0);
    }
    else if (words[0].equals("set") && words.length >= 2 && words[1].matches("\\d+"))
    {
      int n = Integer.parseInt(words[1]);
      if (n < 1 || n > screen.fields.size() || !screen.fields.get(n - 1).set(words.length > 2 ? words[2] : ""))
        System.out.println("Field " + n + " can't take that.");
    }
    else
    {
      for (MenuItem item : screen.menu)
      {
        if (item.toString().equals(line))
        {
          item.run();
          return;
        }
      }
      System.out.println("No menu item: " + line);
    }
  }

  private static void draw(Screen screen)
  {
    System.out.println();
    System.out.println("==== " + (screen.title == null ? "" : screen.title.toString()) + " ====");
    for (int i = 0; i < screen.fields.size(); i++)
      System.out.println((i + 1) + ". " + screen.fields.get(i).show());
    List<MenuItem> menu = new ArrayList<MenuItem>(screen.menu);
    menu.sort((a, b) -> Integer.compare(a.ordinal, b.ordinal));
    StringBuilder sb = new StringBuilder("Menu:");
    for (MenuItem item : menu)
      sb.append(sb.length() > 5 ? " | " : " ").append(item);
    System.out.println(sb);
  }
}
