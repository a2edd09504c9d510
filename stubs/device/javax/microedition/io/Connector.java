/*
 * Stand-in for the phone's MIDP API: opens connections. An http:// URL gives an HttpConnection
 * built on java.net.HttpURLConnection, so that -Dhttp.proxyHost and -Dhttp.proxyPort point the
 * hosts that the app names at this machine; the phone's parameters after ';' are dropped.
 * file:///SDCard/... and file:///store/... give a FileConnection to the files under SDCard/ and
 * store/ in the device folder (system property device.dir, "device" by default).
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.microedition.io.file.FileConnection;

import net.rim.device.api.io.file.FileIOException;

public class Connector
{
  public static Connection open(String name) throws IOException
  {
    if (name.indexOf(';') >= 0)
      name = name.substring(0, name.indexOf(';'));
    if (name.startsWith("file:///"))
      return new FileConn(new File(System.getProperty("device.dir", "device"), name.substring(8)));
    return new HttpConn(new URL(name));
  }

  private static final class FileConn implements FileConnection
  {
    private final File file;
    private InputStream in;

    FileConn(File file)
    {
      this.file = file;
    }

    public InputStream openInputStream() throws IOException
    {
      if (!file.isFile())
        throw new FileIOException("File not found");
      return in = new FileInputStream(file);
    }

    public void close() throws IOException
    {
      if (in != null)
        in.close();
    }
  }

  private static final class HttpConn implements HttpConnection
  {
    private final URL url;
    private final HttpURLConnection conn;

    HttpConn(URL url) throws IOException
    {
      this.url = url;
      this.conn = (HttpURLConnection) url.openConnection();
    }

    public void setRequestMethod(String method) throws IOException
    {
      conn.setRequestMethod(method);
    }

    public void setRequestProperty(String key, String value)
    {
      conn.setRequestProperty(key, value);
    }

    public String getRequestMethod()
    {
      return conn.getRequestMethod();
    }

    public String getURL()
    {
      return url.toString();
    }

    public String getProtocol()
    {
      return url.getProtocol();
    }

    public String getHost()
    {
      return url.getHost();
    }

    public int getPort()
    {
      return url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
    }

    public String getQuery()
    {
      return url.getQuery();
    }

    public OutputStream openOutputStream() throws IOException
    {
      conn.setDoOutput(true);
      return conn.getOutputStream();
    }

    public InputStream openInputStream() throws IOException
    {
      return conn.getInputStream();
    }

    public DataInputStream openDataInputStream() throws IOException
    {
      return new DataInputStream(openInputStream());
    }

    public void close()
    {
      conn.disconnect();
    }
  }
}
