/*
 * Stand-in for the phone's location API (JSR 179): the phone's one GPS receiver. While a listener
 * is set, it calls locationUpdated on its own thread every interval seconds, with the last fix
 * that the console's "gps LAT LON [SPEED]" gave, or an invalid location before any fix. A new
 * listener replaces the last; reset turns the receiver off and forgets the fix.
 */
package javax.microedition.location;

public class LocationProvider
{
  private static final LocationProvider receiver = new LocationProvider();
  private static volatile Location fix = new Location(null, 0);
  private LocationListener listener;

  private LocationProvider()
  {
  }

  public static LocationProvider getInstance(Criteria criteria) throws LocationException
  {
    return receiver;
  }

  /** The console's gps command: a fix at this position, with the speed in m/s. */
  public static void fix(double latitude, double longitude, float speed)
  {
    fix = new Location(new QualifiedCoordinates(latitude, longitude), speed);
  }

  public synchronized void setLocationListener(final LocationListener listener, final int interval, int timeout, int maxAge)
  {
    this.listener = listener;
    if (listener == null)
      return;
    Thread thread = new Thread()
    {
      public void run()
      {
        try
        {
          while (true)
          {
            Thread.sleep(interval * 1000L);
            synchronized (LocationProvider.this)
            {
              if (LocationProvider.this.listener != listener)
                return;
            }
            listener.locationUpdated(LocationProvider.this, fix);
          }
        }
        catch (InterruptedException e)
        {
          // the receiver is off
        }
      }
    };
    thread.setDaemon(true);
    thread.start();
  }

  public void reset()
  {
    fix = new Location(null, 0);
  }
}
