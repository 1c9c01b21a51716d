/*
 * Holds one message exchanged with the browser process: a name, a source flag, a sync id, a view
 * id and a map of typed parameters. serialize() and readFrom(byte[]) convert it to and from a
 * binary layout: a length-prefixed UTF-8 name, one source byte, two ints, then key, type byte and
 * value triples until the data runs out. A thread sending a synchronous event blocks in
 * waitForReply() until another thread calls signalReply(), normally right after copyParamsFrom()
 * has taken the reply's parameters. The event's own monitor guards the done flag and the params
 * map, while sync ids come from a class-wide counter starting at 1 under syncIdLock.
 */
package com.amazon.ebook.framework.impl.browser;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.util.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * class responsible for holding information about event to be sent across browser processes.
 * Event has properties like source, name, viewId, syncId and key value pair of params (sent additionally)
 * This class deals with serialization of these properties.
 * A synchronous event carries a non-zero syncId, generated when the event is created, which is used
 * to match the reply to the original event.
 */
public class BrowserIpcEvent {
  protected static final Logger LOG = Logger.getInstance("BrowserIpcEvent");

  public static final int SOURCE_SERVER = 0;
  public static final int SOURCE_CLIENT = 1;

  public static final String DISPATCH_ERROR = "dispatchError";

  /**
   * Upper bound on waitForReply, 72000 ms or 72 seconds; reaching it also reports a timeout to the
   * browser manager before throwing.
   */
  public static final long TIMEOUT_MS = 72000L;

  private String name;
  private int source;
  private int syncId;
  private int viewId;
  private HashMap params;
  /**
   * Set by signalReply and never cleared, so an event object serves for a single reply wait.
   */
  private boolean done = false;

  private static Object syncIdLock = new Object();
  /**
   * Shared by every instance and guarded by syncIdLock, so two threads creating synchronous events
   * at the same time get different ids.
   */
  private static int nextSyncId = 1;

  public BrowserIpcEvent(String name, int viewId, boolean isSync) {
    params = new HashMap();

    this.name = name;
    // Locally built events are marked as client-sourced; the receiving side uses the source to
    // tell replies apart from events the other process started.
    this.source = SOURCE_CLIENT;
    this.viewId = viewId;

    // A sync id of zero is what isSynchronous() tests, so it alone marks an event as asynchronous.
    if (!isSync) {
      syncId = 0;
    } else {
      // Generate new sync id
      synchronized (syncIdLock) {
        syncId = nextSyncId++;
      }
    }
  }

  /**
   * Creates the event from a serialized byte array
   */
  public BrowserIpcEvent(byte[] data) throws IOException {
    params = new HashMap();
    // Name, source, syncId and viewId are all taken from the data, including a syncId set by the
    // other process.
    readFrom(data);
  }

  public String getName() {
    return name;
  }

  public int getSource() {
    return source;
  }

  public int getSyncId() {
    return syncId;
  }

  public int getViewId() {
    return viewId;
  }

  public boolean isSynchronous() {
    return syncId != 0;
  }

  public synchronized void copyParamsFrom(BrowserIpcEvent other) {
    // Replaces the map reference rather than merging, so parameters put on this event before the
    // reply are dropped and both events share one map afterwards.
    params = other.params;
  }

  public synchronized void waitForReply() {
    long startTime = System.currentTimeMillis();
    try {
      while (!done) {
        // wait can return on a notify or spuriously, so the loop rechecks done and only gives up
        // once TIMEOUT_MS has passed since startTime.
        wait(TIMEOUT_MS);

        // Check if the wait ended because of timeout
        if (!done && System.currentTimeMillis() >= startTime + TIMEOUT_MS) {
          // Request timed out
          Framework.getInstance().getContext().getBrowserManager().onBrowserTimeout();
          throw new RuntimeException("Synchronous call to browser timed out");
        }
      }
    } catch (InterruptedException ex) {
      throw new RuntimeException("Interrupted while waiting for dispatch to finish", ex);
    }
    // Checked only after done: a reply or a disconnect that put DISPATCH_ERROR turns into an
    // exception carrying that text.
    if (hasParam(DISPATCH_ERROR)) {
      throw new RuntimeException(getString(DISPATCH_ERROR));
    }
  }

  public synchronized void signalReply() {
    done = true;
    notifyAll();
  }

  public synchronized boolean hasParam(String key) {
    return params.containsKey(key);
  }

  /**
   * A missing key unboxes null and throws NullPointerException; a value of another type throws
   * ClassCastException. The same holds for getBoolean.
   */
  public synchronized int getInt(String key) {
    return ((Integer) params.get(key)).intValue();
  }

  public synchronized String getString(String key) {
    return (String) params.get(key);
  }

  public synchronized URI getUri(String key) {
    String uriText = getString(key);
    try {
      // Missing, empty and about:blank all map to null, so callers see no URI in each case.
      return (uriText == null || uriText.equals("") || uriText.equals("about:blank"))
             ? null : new URI(uriText);
    } catch (URISyntaxException ex) {
      throw new RuntimeException("Invalid URI: " + uriText, ex);
    }
  }

  public synchronized boolean getBoolean(String key) {
    return ((Boolean) params.get(key)).booleanValue();
  }

  public synchronized void putInt(String key, int value) {
    params.put(key, new Integer(value));
  }

  public synchronized void putString(String key, String value) {
    params.put(key, value);
  }

  public synchronized void putBoolean(String key, boolean value) {
    params.put(key, new Boolean(value));
  }

  /**
   * Constructs the event from a byte array
   */
  public synchronized void readFrom(byte[] data) throws IOException {
    ByteArrayInputStream inb = null;
    DataInputStream in = null;
    try {
      // Clears first so parameters from earlier content do not survive a re-read.
      params.clear();

      inb = new ByteArrayInputStream(data);
      in = new DataInputStream(inb);

      // Read the main fields
      name = readString(in);
      // The source travels as one byte; readByte sign-extends, which leaves SOURCE_SERVER and
      // SOURCE_CLIENT unchanged.
      source = (int) in.readByte();
      syncId = in.readInt();
      viewId = in.readInt();

      // Read in the parameters
      while (in.available() > 0) {
        String key = readString(in);
        byte type = in.readByte();
        switch (type) {
        // A boolean is sent as a full 4-byte int, and any nonzero value reads as true.
        case 'b':
          params.put(key, new Boolean(in.readInt() != 0));
          break;
        case 'i':
          params.put(key, new Integer(in.readInt()));
          break;
        case 's':
          params.put(key, readString(in));
          break;
        // An unknown type code aborts the whole parse, so no event is built from this data.
        default:
          throw new IOException("Invalid type " + type);
        }
      }
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ex) {
          LOG.error("Failed to close input stream (in)", ex);
        }
      }
      if (inb != null) {
        try {
          inb.close();
        } catch (IOException ex) {
          LOG.error("Failed to close input stream (inb)", ex);
        }
      }
    }
  }

  /**
   * Converts the event into a byte array
   */
  public synchronized byte[] serialize() throws IOException {
    ByteArrayOutputStream outb = null;
    DataOutputStream out = null;
    byte[] data = null;
    try {
      outb = new ByteArrayOutputStream();
      out = new DataOutputStream(outb);

      // Write the main fields
      writeString(out, name);
      out.writeByte((byte) source);
      out.writeInt(syncId);
      out.writeInt(viewId);

      // Write the parameters
      Iterator iterator = params.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        Object value = entry.getValue();
        // Null values are skipped together with their key, so the key is simply absent on the
        // receiving side.
        if (value == null) {
          continue;
        }
        writeString(out, (String) entry.getKey());
        if (value instanceof String) {
          out.writeByte('s');
          writeString(out, (String) value);
        } else if (value instanceof Integer) {
          out.writeByte('i');
          out.writeInt(((Integer) value).intValue());
        } else if (value instanceof Boolean) {
          out.writeByte('b');
          out.writeInt(((Boolean) value).booleanValue() ? 1 : 0);
        }
      }
      data = outb.toByteArray();
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException ex) {
          LOG.error("Failed to close output stream (out)", ex);
        }
      }
      if (outb != null) {
        try {
          outb.close();
        } catch (IOException ex) {
          LOG.error("Failed to close output stream (outb)", ex);
        }
      }
    }
    return data;
  }

  private String readString(DataInputStream in) throws IOException {
    // Length prefix is a 2-byte unsigned short, 0 to 65535, matching the limit in writeString; for
    // example "ok" is encoded as 00 02 followed by the two UTF-8 bytes.
    int length = in.readUnsignedShort();
    if (length == 0) {
      return "";
    }
    byte[] bytes = new byte[length];
    int read = 0;
    while (read < length) {
      // At the end of the stream read() returns -1, which means the data is incomplete.
      int count = in.read(bytes, read, length - read);
      if (count < 0) {
        throw new IOException("Unexpected end of data while reading string");
      }
      read += count;
    }
    return new String(bytes, "UTF-8");
  }

  private void writeString(DataOutputStream out, String s) throws IOException {
    byte[] bytes = s.getBytes("UTF-8");
    // The length must fit in 2 unsigned bytes, so longer strings cannot be written. Nothing has
    // been sent yet, so this is not an IOException: dispatch() drops the event without a reconnect.
    if (bytes.length > 0xFFFF) {
      throw new IllegalArgumentException("String too long: " + bytes.length + " bytes");
    }
    out.writeShort(bytes.length);
    out.write(bytes, 0, bytes.length);
  }

  public synchronized String toString() {
    StringBuffer sb = new StringBuffer();

    // Example: name "load", client source, syncId 3, viewId 2 and param url=x give "load event
    // [cli,syn3 view:2 url:x]".
    sb.append(name).append(" event [").append(source == SOURCE_CLIENT ? "cli" : "srv").append(',');

    if (syncId == 0) {
      sb.append("asy");
    } else {
      sb.append("syn").append(syncId);
    }

    if (viewId != 0) {
      sb.append(" view:").append(viewId);
    }

    Iterator iterator = params.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      sb.append(' ').append(entry.getKey()).append(":").append(entry.getValue());
    }
    sb.append(']');

    return sb.toString();
  }
}
