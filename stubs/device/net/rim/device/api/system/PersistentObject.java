/*
 * Stand-in for the BlackBerry phone's API: an object of the persistent store, read from its file
 * and written back by commit.
 */
package net.rim.device.api.system;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

public final class PersistentObject
{
  private final File file;
  private Object contents;

  PersistentObject(File file)
  {
    this.file = file;
    if (file.exists())
    {
      try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
      {
        contents = in.readObject();
      }
      catch (IOException | ClassNotFoundException e)
      {
        contents = null;
      }
    }
  }

  public Object getContents()
  {
    return contents;
  }

  public void setContents(Object contents)
  {
    this.contents = contents;
  }

  public void commit()
  {
    file.getParentFile().mkdirs();
    // Contents must be Serializable here, or commit throws UncheckedIOException; the device store
    // instead takes Persistable objects.
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file)))
    {
      out.writeObject(contents);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }
}
