/*
 * Builds a JSON payload that describes an X-Ray sidecar error for one book, and hands it to
 * OdotUtil to be queued under a fixed message type. The constructor fills the payload and shortens
 * the error text, and send enqueues it. The errors argument must be non-null, because truncate
 * reads its bytes.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.odot;

import com.amazon.ebook.util.log.Log;

import org.json.simple.JSONObject;

public class ErrorOdotMessage
{
  private static final Log LOG;
  private static final String messageType = "XrayBook.SidecarError";
  
  protected static final String errorsKey = "errors";
  protected static final String asinKey = "asin";
  protected static final String embeddedIdKey = "embeddedId";
  protected static final String timestampKey = "timestamp";
  
  protected final JSONObject payload = new JSONObject();
  
  public ErrorOdotMessage(String asin, String embeddedId, String errors, Long timestamp)
  {
    this.payload.put(asinKey, asin);
    this.payload.put(embeddedIdKey, embeddedId);
    this.payload.put(errorsKey, OdotUtil.getInstance().truncate(errors));
    this.payload.put(timestampKey, timestamp);
  }
  
  public void send()
  {
    OdotUtil.getInstance().enqueue(messageType, this.payload);
  }
  
  static
  {
    LOG = Log.getLogger(ErrorOdotMessage.class.getSimpleName());
  }
}
