/*
 * Stand-in for the phone's MIDP API: a stream connection.
 */
package javax.microedition.io;

public interface StreamConnection extends InputConnection
{
}
