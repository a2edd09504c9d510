/*
 * Stand-in for the BlackBerry phone's API: a block of text.
 */
package net.rim.device.api.ui.component;

public class RichTextField extends LabelField
{
  public RichTextField(String text)
  {
    super(text);
  }
}
