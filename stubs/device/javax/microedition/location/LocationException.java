/*
 * Stand-in for the phone's location API (JSR 179): no receiver could be had.
 */
package javax.microedition.location;

public class LocationException extends Exception
{
}
