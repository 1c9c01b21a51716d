/*
 * Bundles a list of items with either a ReadingPosition source (web-socket mode) or a main and an
 * extra file array (file mode), plus a status code that callers update.
 */
package com.amazon.ebook.framework.gui.event;

import com.amazon.ebook.framework.device.comm.ws.ReadingPosition;
import java.io.File;
import java.util.List;

public class TransferRequest {

  /**
   * Status codes for setStatus and getStatus; setStatus does not check that a value is one of
   * these.
   */
  public static final int STATUS_ERROR = -1;
  public static final int STATUS_IDLE = 0;
  public static final int STATUS_RUNNING = 1;

  private List items;
  private boolean webSocketMode;
  private ReadingPosition webSocketSource;
  private File[] files;
  private File[] extraFiles;

  private int status = STATUS_IDLE;

  /**
   * Web-socket mode leaves both file arrays null, so getFiles and getExtraFiles return null.
   */
  public TransferRequest(List items, ReadingPosition source) {
    this.items = items;
    this.webSocketMode = true;
    this.webSocketSource = source;
  }

  /**
   * File mode leaves the web-socket source null.
   */
  public TransferRequest(List items, File[] files, File[] extraFiles) {
    this.items = items;
    this.webSocketMode = false;
    this.files = files;
    this.extraFiles = extraFiles;
  }

  public List getItems() {
    return items;
  }

  public boolean isWebSocketMode() {
    return webSocketMode;
  }

  public ReadingPosition getWebSocketSource() {
    return webSocketSource;
  }

  public File[] getFiles() {
    return files;
  }

  public File[] getExtraFiles() {
    return extraFiles;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }
}
