/*
 * Presents a fixed text header followed by a wrapped stream's bytes as one InputStream, so a
 * reader sees the header first and then the source. The header stream is built once in the
 * constructor, and bulk reads drain it before touching the source.
 */
package com.amazon.ebook.util.file;

import com.amazon.ebook.util.text.StringUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream object used to read from the log files, preceded by a
 * file header.
 *
 */
public class LogInputStream extends InputStream {

  private final InputStream source;

  private final InputStream header;

  /**
   * @param source The stream that is the source of data
   */
  public LogInputStream(InputStream source) {
    this.source = source;
    String fileName = "messages.0";
    String headerString = 
      "\n\nFile: " + fileName + "\n--------------------------------------\n";
    this.header = StringUtil.toInputStream(headerString);
  }

  public void close() throws IOException {
    this.source.close();
    this.header.close();
  }

  public int read(byte[] b, int off, int len) throws IOException {
    int totalBytesRead = 0;
    int headerBytesRead = 0;
    int sourceBytesRead = 0;

    int offset = off;
    int targetLen = len;

    // The header is consumed first, and if it fills the whole request the source is not read. If
    // the header yields 10 of 32 requested bytes, the source is asked for up to 22 bytes at off +
    // 10.
    headerBytesRead = this.header.read(b, offset, targetLen);
    if (headerBytesRead == targetLen) {
      return targetLen;
    } else if (headerBytesRead > -1) {
      totalBytesRead = totalBytesRead + headerBytesRead;
      offset = off + headerBytesRead;
      targetLen = targetLen - headerBytesRead;
    }

    sourceBytesRead = this.source.read(b, offset, targetLen);

    if (sourceBytesRead == -1 && totalBytesRead == 0) {
      return -1;
    } else if (sourceBytesRead == -1) {
      return totalBytesRead;
    } else {
      return totalBytesRead + sourceBytesRead;
    }
  }

  public int read() throws IOException {
    byte[] buffer = new byte[1];

    if (this.read(buffer, 0, 1) > 0) {
      // Masking keeps the byte in 0..255, so a data byte 0xFF is returned as 255 rather than being
      // taken for end of stream (-1).
      return ((int) buffer[0]) & 0xff;
    } else {
      return -1;
    }
  }
}
