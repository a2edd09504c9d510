/*
 * Stand-in for the BlackBerry phone's API: a choice among objects; its text is the choice made.
 */
package net.rim.device.api.ui.component;

import net.rim.device.api.ui.Field;

public class ObjectChoiceField extends Field
{
  private final Object[] choices;
  private int selected;

  public ObjectChoiceField(String label, Object[] choices)
  {
    this.label = label;
    this.choices = choices;
  }

  public void setSelectedIndex(int index)
  {
    selected = index;
  }

  /** The console shows the choice made and, after it, all the choices. */
  public String show()
  {
    StringBuilder sb = new StringBuilder(label + this + "  (");
    for (int i = 0; i < choices.length; i++)
      sb.append(i == 0 ? "" : " | ").append(choices[i]);
    return sb.append(")").toString();
  }

  public boolean set(String text)
  {
    for (int i = 0; i < choices.length; i++)
    {
      if (choices[i].toString().equals(text))
      {
        selected = i;
        return true;
      }
    }
    return false;
  }

  public String toString()
  {
    return choices[selected].toString();
  }
}
