import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

/**
 * Runs BBGPSGolf.main on the device stand-in's console: lines typed go to its input, and what it
 * prints is read back in order.
 */
final class Phone implements AutoCloseable
{
  static final File DEVICE = new File("target/test-device");

  static
  {
    System.setProperty("device.dir", DEVICE.getPath());
  }

  private final StringBuffer screen = new StringBuffer();
  private final PipedOutputStream keys = new PipedOutputStream();
  private final Thread app;
  private final PrintStream console = System.out;
  private final InputStream keyboard = System.in;
  private int read;
  private HttpServer server;

  Phone() throws IOException
  {
    System.setIn(new PipedInputStream(keys, 1 << 16));
    System.setOut(new PrintStream(new OutputStream()
    {
      public void write(int b)
      {
        screen.append((char) b);
      }
    }, true));
    app = new Thread(() -> BBGPSGolf.main(new String[0]));
    app.start();
  }

  /** A phone as new: no settings, no clubs, no GPS fix. */
  static Phone wiped() throws IOException
  {
    delete(DEVICE);
    BBGPSGolf.store.setContents(null);
    return new Phone();
  }

  /** A wiped phone, with a new CourseServer in this JVM reached as the app's HTTP proxy. */
  static Phone withServer() throws IOException
  {
    File folder = new File("target/test-server");
    delete(folder);
    HttpServer server = CourseServer.start(0, folder);
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
    Phone phone = wiped();
    phone.server = server;
    return phone;
  }

  /** Posts a form to the server, as the app does, and gives its answer. */
  static String post(String path, String form) throws IOException
  {
    HttpURLConnection c = (HttpURLConnection) new URL("http://www.server.example" + path).openConnection();
    c.setDoOutput(true);
    c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
    return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  /** Pine Valley, Canada, 9 holes: hole 1 has front, middle, back and a bunker due north of 45, -75. */
  static void pineValley() throws IOException
  {
    post("/wap/addcourse.php", "a=AddCourse&cname=Pine Valley&par=36&country=Canada&NOH=9");
    post("/wap/addhole.php", "a=AddHole&cname=Pine Valley&currenthole=1&item=f&flat=45.001&flon=-75.0");
    post("/wap/addhole.php", "a=AddHole&cname=Pine Valley&currenthole=1&item=m&mlat=45.0015&mlon=-75.0");
    post("/wap/addhole.php", "a=AddHole&cname=Pine Valley&currenthole=1&item=b&blat=45.002&blon=-75.0");
    post("/wap/addhole.php", "a=AddHole&cname=Pine Valley&currenthole=1&item=1&o1lat=45.0005&o1lon=-75.0&o1dis=Bunker");
    post("/wap/rebuild.php", "a=Rebuild&cname=Pine Valley");
  }

  private static void delete(File f)
  {
    File[] files = f.listFiles();
    for (int i = 0; files != null && i < files.length; i++)
      delete(files[i]);
    f.delete();
  }

  Phone type(String... lines) throws IOException
  {
    for (String line : lines)
      keys.write((line + "\n").getBytes(StandardCharsets.UTF_8));
    keys.flush();
    return this;
  }

  /** Waits for text to be printed after what was read before, and reads up to its end. */
  String see(String text) throws InterruptedException
  {
    for (int i = 0; i < 200; i++)
    {
      int at = screen.indexOf(text, read);
      if (at >= 0)
      {
        String seen = screen.substring(read, at + text.length());
        read = at + text.length();
        return seen;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("not printed: " + text + "\n---\n" + screen.substring(read));
  }

  /** Gives the GPS receiver a fix and redraws until the hole shows text. */
  String fix(String gps, String text) throws IOException, InterruptedException
  {
    type("gps " + gps);
    return until(text);
  }

  /** Redraws until the screen shows text: the GPS receiver reports each second. */
  String until(String text) throws IOException, InterruptedException
  {
    for (int i = 0; i < 40; i++)
    {
      type("");
      Thread.sleep(250);
      int at = screen.indexOf(text, read);
      if (at >= 0)
        return see(text);
    }
    return see(text);
  }

  /** Ends the program and starts it again, on the same device and server. */
  Phone restart() throws Exception
  {
    HttpServer running = server;
    server = null;
    close();
    Phone phone = new Phone();
    phone.server = running;
    return phone;
  }

  /** Ends the input, which ends the program. */
  public void close() throws Exception
  {
    keys.close();
    app.join(10000);
    if (server != null)
      server.stop(0);
    System.setOut(console);
    System.setIn(keyboard);
  }
}
