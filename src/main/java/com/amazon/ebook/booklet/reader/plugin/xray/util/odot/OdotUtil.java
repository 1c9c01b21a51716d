/*
 * Shared helper that queues JSON telemetry with the platform ODOT service and limits the length of
 * free-text fields. The message classes call truncate during construction and enqueue from send.
 * Both go through getInstance, so a replacement passed to setInstance serves every later caller.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.odot;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.odot.InvalidOdotMessageException;
import com.amazon.kindle.restricted.webservices.odot.OdotService;

import org.json.simple.JSONObject;

public class OdotUtil
{
  private static final Log LOG;
  public static final int maxLength = 300;
  
  private static class OdotUtilHolder
  {
    private static final OdotUtil instance = new OdotUtil();
  }
  
  private static OdotUtil instance = OdotUtilHolder.instance;
  
  public static void setInstance(OdotUtil newInstance)
  {
    instance = newInstance;
  }
  
  public static OdotUtil getInstance()
  {
    return instance;
  }
  
  public void enqueue(String messageType, JSONObject message)
  {
    OdotService service = Framework.getService(OdotService.class);
    try
    {
      // Serializes the payload to bytes in the platform default charset. An invalid message is
      // logged and dropped, so send still returns normally.
      service.enqueueMessage(messageType, message.toJSONString().getBytes(), null);
    }
    catch (InvalidOdotMessageException e)
    {
      LOG.error("Failed to enqueue ODOT message", e);
    }
  }
  
  public String truncate(String s) {
    // For example, a 350-character ASCII string is 350 bytes, so its first 300 characters are
    // returned. A null argument throws NullPointerException here.
    if (s.getBytes().length > 300) {
      // the byte count can exceed the limit while the character count does not
      return s.substring(0, Math.min(300, s.length()));
    }
    return s;
  }
  
  static
  {
    LOG = Log.getLogger(OdotUtil.class.getSimpleName());
  }
}
