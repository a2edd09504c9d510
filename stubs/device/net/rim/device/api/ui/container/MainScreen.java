/*
 * Stand-in for the BlackBerry phone's API: the full screen of an application.
 */
package net.rim.device.api.ui.container;

import net.rim.device.api.ui.Screen;

public class MainScreen extends Screen
{
}
