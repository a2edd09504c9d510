/*
 * Stand-in for the phone's location API (JSR 179): what the GPS receiver reports to.
 */
package javax.microedition.location;

public interface LocationListener
{
  void locationUpdated(LocationProvider provider, Location location);

  void providerStateChanged(LocationProvider provider, int newState);
}
