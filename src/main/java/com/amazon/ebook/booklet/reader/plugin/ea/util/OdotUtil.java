package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.odot.InvalidOdotMessageException;
import com.amazon.kindle.restricted.webservices.odot.OdotService;

import org.json.simple.JSONObject;

/**
 * Queues a JSON message on the device's outbound message service.
 */
public class OdotUtil {
    private static final Log LOG = Log.getLogger("OdotUtil");

    /**
     * @param messageType the message type the service routes on
     * @param message the message body
     * @param source the widget that sends it, for the log
     * @return true if the message was queued
     */
    public boolean sendMessage(String messageType, JSONObject message, String source) {
        OdotService service = Framework.getService(OdotService.class);
        if (service == null) {
            LOG.error("No message service; dropped " + messageType + " from " + source);
            return false;
        }
        try {
            service.enqueueMessage(messageType, message.toJSONString().getBytes("UTF-8"), null);
            return true;
        } catch (InvalidOdotMessageException e) {
            LOG.error("Failed to enqueue " + messageType + " from " + source, e);
        } catch (java.io.UnsupportedEncodingException e) {
            LOG.error("UTF-8 not supported", e);
        }
        return false;
    }
}
