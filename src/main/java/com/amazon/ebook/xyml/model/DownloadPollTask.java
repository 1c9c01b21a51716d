/*
 * Builds a poll task from an XML element named local-tph, matched case-insensitively, by reading
 * its optional delay attribute. Calling run then passes that delay to the web services phone-home
 * call.
 */
package com.amazon.ebook.xyml.model;

import com.amazon.ebook.common.LogCategory;
import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.util.log.Logger;

import java.util.Locale;

public class DownloadPollTask {
    private static final Logger LOG 
        = Logger.getInstance("ToDoCall");

    public static final String ELEMENT_NAME = "local-tph";
    
    /**
     * Never negative, since the constructor clamps it.
     */
    private final long delay;
    
    public DownloadPollTask(long delay) {
        // Negative delays are clamped to 0.
        this.delay = Math.max(0L, delay);
    }
    
    public long getDelay() {
        return this.delay;
    }

    public void run() {
        LOG.debug("Checking for available downloads with delay [" + this.delay + "].");
 
        // Sends the clamped delay; the remaining arguments are the same on every poll.
        WebServices.getInstance().sendPhoneHome(this.delay, "Poll", null, true);
    }
    
    /**
     * Returns null for any other element name, or for a delay that is not a valid long, logging
     * the latter; "-5" parses, and the constructor then turns it into 0.
     */
    public static DownloadPollTask parse(org.kxml2.io.KXmlParser element) {
        
        // The name is lowercased with Locale.US so that locale rules, such as the Turkish dotless
        // i, cannot break the match.
        if(!ELEMENT_NAME.equals(element.getName().toLowerCase(Locale.US)) ) {
            return null;
        }
        
        String delayStr = element.getAttributeValue("", "delay");
        if(delayStr != null) {
            // Trimming lets " 250 " parse as 250 instead of throwing.
            delayStr = delayStr.trim();
        }
        
        try {
            long delay = 0L;
            
            // A missing or blank value gives a delay of 0.
            if(delayStr != null && delayStr.length() > 0) {
                delay = Long.parseLong(delayStr);
            }

            DownloadPollTask task = new DownloadPollTask(delay);
            return task;
            
        } catch(NumberFormatException e) {
            LOG.error(LogCategory.GENERAL,
                              null,
                              "Invalid delay argument.",
                              e);
        }
        
        return null;
    }
}
