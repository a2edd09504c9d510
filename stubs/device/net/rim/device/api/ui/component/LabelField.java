/*
 * Stand-in for the BlackBerry phone's API: a line of text.
 */
package net.rim.device.api.ui.component;

import net.rim.device.api.ui.Field;

public class LabelField extends Field
{
  private final String text;

  public LabelField(Object text)
  {
    this.text = String.valueOf(text);
  }

  public LabelField(Object text, long style)
  {
    this(text);
  }

  public String toString()
  {
    return text;
  }
}
