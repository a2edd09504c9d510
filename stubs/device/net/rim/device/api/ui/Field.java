/*
 * Stand-in for the BlackBerry phone's API: a field of a screen or a dialog.
 */
package net.rim.device.api.ui;

public abstract class Field
{
  protected String label = "";

  public String getLabel()
  {
    return label;
  }

  /** What the console shows of the field. */
  public String show()
  {
    return label + this;
  }

  /** The console's "set N TEXT": false where the field takes no such text. */
  public boolean set(String text)
  {
    return false;
  }
}
