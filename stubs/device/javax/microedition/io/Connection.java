/*
 * Stand-in for the phone's MIDP API: a connection.
 */
package javax.microedition.io;

import java.io.IOException;

public interface Connection
{
  void close() throws IOException;
}
