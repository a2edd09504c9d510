/*
 * Stand-in for the BlackBerry phone's API: the error of a file connection, such as "File not found".
 */
package net.rim.device.api.io.file;

import java.io.IOException;

public class FileIOException extends IOException
{
  public FileIOException(String message)
  {
    super(message);
  }
}
