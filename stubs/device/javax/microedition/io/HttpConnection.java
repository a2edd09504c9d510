/*
 * Stand-in for the phone's MIDP API: an HTTP connection.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Extends StreamConnection directly, unlike MIDP, where HttpConnection extends ContentConnection.
 */
public interface HttpConnection extends StreamConnection
{
  String POST = "POST";

  void setRequestMethod(String method) throws IOException;

  void setRequestProperty(String key, String value) throws IOException;

  String getRequestMethod();

  String getURL();

  String getProtocol();

  String getHost();

  int getPort();

  String getQuery();

  OutputStream openOutputStream() throws IOException;

  DataInputStream openDataInputStream() throws IOException;
}
