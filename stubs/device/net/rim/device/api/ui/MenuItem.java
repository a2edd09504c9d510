/*
 * Stand-in for the BlackBerry phone's API: a menu item, run when its label is typed.
 */
package net.rim.device.api.ui;

public abstract class MenuItem implements Runnable
{
  private final String text;
  final int ordinal;

  public MenuItem(String text, int ordinal, int priority)
  {
    this.text = text;
    this.ordinal = ordinal;
  }

  public String toString()
  {
    return text;
  }
}
