/*
 * Stand-in for the BlackBerry phone's API: a list (the type alone).
 */
package net.rim.device.api.ui.component;

import net.rim.device.api.ui.Field;

public class ListField extends Field
{
}
