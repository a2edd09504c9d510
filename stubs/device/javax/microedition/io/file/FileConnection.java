/*
 * Stand-in for the phone's MIDP API: a connection to a file on the SD card or in device memory.
 */
package javax.microedition.io.file;

import javax.microedition.io.InputConnection;

public interface FileConnection extends InputConnection
{
}
