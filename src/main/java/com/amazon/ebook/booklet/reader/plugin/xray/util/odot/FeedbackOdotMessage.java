/*
 * Packages a reader's X-Ray feedback as a JSON payload: the usefulness flag, free-text comments,
 * orientation, device language and book identifiers. It enqueues the payload through OdotUtil
 * under its own message type. Construction captures every value, and each send call enqueues the
 * same payload again.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.odot;

import com.amazon.ebook.util.log.Log;

import org.json.simple.JSONObject;

public class FeedbackOdotMessage
{
  private static final Log LOG;
  private static final String messageType = "XrayBook.FeedbackSubmission";
  
  protected static final String commentsKey = "comments";
  protected static final String asinKey = "asin";
  protected static final String embeddedIdKey = "embeddedId";
  protected static final String timestampKey = "timestamp";
  protected static final String orientationKey = "orientation";
  protected static final String isUsefulKey = "isUseful";
  protected static final String deviceLanguageKey = "deviceLanguage";
  
  protected final JSONObject payload = new JSONObject();
  
  public FeedbackOdotMessage(String asin, String embeddedid, String comments, Long timestamp, String orientation, Boolean isUseful, String deviceLanguage)
  {
    this.payload.put(asinKey, asin);
    this.payload.put(embeddedIdKey, embeddedid);
    // The comments argument must not be null, since truncate measures its bytes. Only this field
    // is shortened; the other values go in as given, nulls included.
    this.payload.put(commentsKey, OdotUtil.getInstance().truncate(comments));
    this.payload.put(timestampKey, timestamp);
    this.payload.put(orientationKey, orientation);
    this.payload.put(isUsefulKey, isUseful);
    this.payload.put(deviceLanguageKey, deviceLanguage);
  }
  
  public void send()
  {
    OdotUtil.getInstance().enqueue(messageType, this.payload);
  }
  
  static
  {
    LOG = Log.getLogger(FeedbackOdotMessage.class.getSimpleName());
  }
}
