/*
 * Stand-in for the BlackBerry phone's API: a text field with a label.
 */
package net.rim.device.api.ui.component;

import net.rim.device.api.ui.Field;

public class BasicEditField extends Field
{
  public static final long FILTER_NUMERIC = 0x2L;
  private String text;

  public BasicEditField(String label, String initialValue)
  {
    this.label = label;
    this.text = initialValue;
  }

  /**
   * Ignores maxNumChars and style: no length limit or numeric filter, unlike the device.
   */
  public BasicEditField(String label, String initialValue, int maxNumChars, long style)
  {
    this(label, initialValue);
  }

  public String getText()
  {
    return text;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public boolean set(String text)
  {
    setText(text);
    return true;
  }

  public String toString()
  {
    return text;
  }
}
