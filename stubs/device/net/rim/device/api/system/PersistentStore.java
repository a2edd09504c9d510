/*
 * Stand-in for the BlackBerry phone's API: the store whose objects survive a restart, each kept
 * in a file in the device folder (system property device.dir, "device" by default).
 */
package net.rim.device.api.system;

import java.io.File;

public final class PersistentStore
{
  public static PersistentObject getPersistentObject(long key)
  {
    return new PersistentObject(new File(System.getProperty("device.dir", "device"), "persistent-" + Long.toHexString(key)));
  }
}
