/*
 * Stand-in for the phone's MIDP API: a connection that can be read.
 */
package javax.microedition.io;

import java.io.IOException;
import java.io.InputStream;

public interface InputConnection extends Connection
{
  InputStream openInputStream() throws IOException;
}
