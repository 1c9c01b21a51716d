/*
 * Collects written bytes in an in-memory buffer and passes them to the system log through Util
 * only on flush() or close(), then empties the buffer. The no-argument constructor leaves mode at
 * -1, which selects Util.writeSyslog; any other mode goes to Util.writeSyslogEx with that mode.
 */
package com.torvolor.linux.arm;

import com.torvolor.util.misc.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UtilOutputStream extends OutputStream 
{
  private ByteArrayOutputStream buffer = null;
  private int mode = -1;
  
  public UtilOutputStream() {
    buffer = new ByteArrayOutputStream(2048);
  }
  public UtilOutputStream(final int SysLogMode)
  {
    buffer = new ByteArrayOutputStream(2048);
    mode=SysLogMode;
  }
  public void flush() throws IOException
  {
    synchronized(this) {
      buffer.flush();
      // Each flush sends everything buffered since the last one, even when nothing was written.
      byte[] data = buffer.toByteArray();
      if (mode != -1) { Util.writeSyslogEx(data, data.length, mode); } else { Util.writeSyslog(data, data.length); }
      buffer.reset();
    }
  }
  public void write(int b) throws IOException
  {
    buffer.write(b);
  }
  public void close() throws IOException
  {
    flush();
  }
  public void write(byte[] b, int off, int len) throws IOException
  {
    buffer.write(b, off, len);
  }
  public void write(byte[] b) throws IOException
  {
    buffer.write(b);
  }
}
