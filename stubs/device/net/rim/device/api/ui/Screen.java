/*
 * Stand-in for the BlackBerry phone's API: a screen with a title, fields and menu items, shown on
 * the console by UiApplication.
 */
package net.rim.device.api.ui;

import java.util.ArrayList;
import java.util.List;

public class Screen
{
  final List<Field> fields = new ArrayList<Field>();
  final List<MenuItem> menu = new ArrayList<MenuItem>();
  Field title;

  public void add(Field field)
  {
    fields.add(field);
  }

  public void addMenuItem(MenuItem item)
  {
    menu.add(item);
  }

  public void setTitle(Field title)
  {
    this.title = title;
  }

  public void close()
  {
    UiApplication.screens.remove(this);
  }

  /** The escape key. */
  public boolean onClose()
  {
    close();
    return true;
  }
}
