/*
 * Stand-in for the phone's location API (JSR 179): a fix of the GPS receiver, or an invalid one.
 */
package javax.microedition.location;

public class Location
{
  private final QualifiedCoordinates coordinates;
  private final float speed;

  Location(QualifiedCoordinates coordinates, float speed)
  {
    this.coordinates = coordinates;
    this.speed = speed;
  }

  public boolean isValid()
  {
    return coordinates != null;
  }

  public QualifiedCoordinates getQualifiedCoordinates()
  {
    return coordinates;
  }

  /** No extra information comes with this receiver's fixes. */
  public String getExtraInfo(String mimetype)
  {
    return null;
  }

  public float getSpeed()
  {
    return speed;
  }
}
