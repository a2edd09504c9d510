/*
 * Stand-in for the BlackBerry phone's API: an editable text field.
 */
package net.rim.device.api.ui.component;

public class EditField extends BasicEditField
{
  public EditField()
  {
    super("", "");
  }

  public EditField(String label, String initialValue)
  {
    super(label, initialValue);
  }

  public EditField(String label, String initialValue, int maxNumChars, long style)
  {
    super(label, initialValue);
  }
}
