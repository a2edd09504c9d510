/*
 * Stand-in for the BlackBerry phone's API: facts about the device.
 */
package net.rim.device.api.system;

public final class DeviceInfo
{
  /** The device PIN, fixed for this stand-in. */
  public static int getDeviceId()
  {
    return 0x2A3B4C5D;
  }
}
