/*
 * Stand-in for the phone's location API (JSR 179): a position with its accuracy.
 */
package javax.microedition.location;

public class QualifiedCoordinates extends Coordinates
{
  QualifiedCoordinates(double latitude, double longitude)
  {
    super(latitude, longitude);
  }

  /** This receiver's fixes are taken as accurate to 5 m. */
  public float getHorizontalAccuracy()
  {
    return 5;
  }
}
