/*
 * Stand-in for the BlackBerry phone's API: a text field whose text the screen masks.
 */
package net.rim.device.api.ui.component;

public class PasswordEditField extends BasicEditField
{
  public PasswordEditField(String label, String initialValue)
  {
    super(label, initialValue);
  }

  public String show()
  {
    return label + getText().replaceAll(".", "*");
  }
}
