/*
 * Stand-in for the BlackBerry phone's API: a line between fields.
 */
package net.rim.device.api.ui.component;

public class SeparatorField extends LabelField
{
  public SeparatorField()
  {
    super("----------");
  }
}
