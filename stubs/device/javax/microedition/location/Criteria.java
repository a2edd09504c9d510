/*
 * Stand-in for the phone's location API (JSR 179): what is asked of a receiver (the type alone).
 */
package javax.microedition.location;

public class Criteria
{
}
