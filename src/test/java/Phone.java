import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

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

  /** Ends the input, which ends the program. */
  public void close() throws Exception
  {
    keys.close();
    app.join(10000);
    System.setOut(console);
    System.setIn(keyboard);
  }
}
