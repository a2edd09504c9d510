/*
 * Stand-in for the phone's MIDP API: a record store, kept as one file a record under rms/ in the
 * device folder (system property device.dir, "device" by default).
 */
package javax.microedition.rms;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class RecordStore
{
  private final File dir;

  private RecordStore(File dir)
  {
    this.dir = dir;
  }

  private static File folder(String name)
  {
    return new File(System.getProperty("device.dir", "device"), "rms/" + name);
  }

  public static RecordStore openRecordStore(String name, boolean create) throws IOException
  {
    File dir = folder(name);
    if (!dir.isDirectory() && !(create && dir.mkdirs()))
      throw new IOException("RecordStoreNotFoundException: " + name);
    return new RecordStore(dir);
  }

  public static void deleteRecordStore(String name)
  {
    File dir = folder(name);
    File[] records = dir.listFiles();
    for (int i = 0; records != null && i < records.length; i++)
      records[i].delete();
    dir.delete();
  }

  public int getNumRecords()
  {
    return dir.list().length;
  }

  public int addRecord(byte[] data, int offset, int numBytes) throws IOException
  {
    int id = getNumRecords() + 1;
    setRecord(id, data, offset, numBytes);
    return id;
  }

  /** The record's data, or null for a record with no data. */
  public byte[] getRecord(int recordId) throws IOException
  {
    byte[] data = Files.readAllBytes(new File(dir, Integer.toString(recordId)).toPath());
    return data.length == 0 ? null : data;
  }

  public void setRecord(int recordId, byte[] data, int offset, int numBytes) throws IOException
  {
    Files.write(new File(dir, Integer.toString(recordId)).toPath(), Arrays.copyOfRange(data, offset, offset + numBytes));
  }

  public void closeRecordStore()
  {
  }
}
