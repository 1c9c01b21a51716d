/*
 * Turns speech requests into one-snippet lists and sends them over DBus to the text-to-speech
 * service, either playing at once or queuing behind what is already there. The three public speak
 * variants all pass through speakText, which can prefix a pause tag and can wrap phonetic text in
 * start and end markers before sending. stopSpeaking sets the cancel property on the same service.
 * DBus failures in both paths are logged and never reach the caller.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.AccessibilitySpeech;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class AccessibilitySpeechService extends LipcService implements AccessibilitySpeech {

    // Logger
    private static final Log logger3 = Log.getInstance("AccessibilitySpeechServiceImpl");

    // Constants
    private static final char escapeChar = '\u001b';
    private static final char backslashChar = '\\';
    
    /**
     * The pause tag is ESC, backslash, "pause="; speakText appends the delay and a closing
     * backslash, so a 250 ms delay puts ESC\pause=250\ before the text.
     */
    private static final String pauseTag = escapeChar + ("" + backslashChar) + "pause=";
    private static final String speakEndMarker = "/+";
    /**
     * Phonetic text is opened with ESC followed by "/+" and closed with the bare "/+".
     */
    private static final String speakStartMarker = escapeChar + speakEndMarker;
    
    /**
     * Static scratch buffer that speakText clears with setLength(0) before building each request;
     * its content is copied out with toString before the DBus call.
     */
    private static StringBuffer buffer = new StringBuffer();
    
    // Event loggers
    private static final LogEvent speakEvent = 
        new LogEvent("SPEAK", new String[] { "caninterrupt", "isPhonetic", "delay(ms)" });
    private static final LogEvent stopSpeakingEvent = 
        new LogEvent("STOP SPEAKING", null);
    
    private static final String ttsdServiceName = "com.torvolor.ttsd";
    private static final String enqueueSnippetMethod = "enqueueSnippet";
    private static final String playSnippetNowMethod = "playSnippetNow";
    private static final String cancelSnippetMethod = "cancelSnippetPlayback";
    
    /**
     * Every snippet is sent with this same id.
     */
    private static final Integer defaultSnippetId = new Integer(1); // just use '1' as snippetId

    public static final String ID_KEY = "id";
    public static final String TEXT_KEY = "text";
    
    protected AccessibilitySpeechService() {
        super(ttsdServiceName);

    }

    /* AccessibilitySpeech methods */ 
    public void speak(String text) {
        // speak always clears the queue, is never phonetic and has no delay.
        speakText(text, true, false, 0);    
    }
    
    public void speakAfterDelay(String text, boolean clearQueue, int delayInMSecs) {
        speakText(text, clearQueue, false, delayInMSecs);
    }
    
    public void speakWithOptions(String text, boolean clearQueue, boolean isPhonetic, int delayInMSecs) {
        speakText(text, clearQueue, isPhonetic, delayInMSecs);
    }

    public void stopSpeaking() {
        logger3.logEvent(stopSpeakingEvent, null, null);
        try {
            // A ServiceException is logged and swallowed, so a failed stop gives the caller no
            // error.
            DBus.setProperty(ttsdServiceName, cancelSnippetMethod, 0);
        } catch (ServiceException se) {
            logger3.error("DBus.setProperty failed", se);
        }
    }
    
    /** Synchronized because it builds the request in the shared buffer. */
    private synchronized void speakText(String text, boolean clearQueue, boolean isPhonetic, int delayInMSecs) {
        // check if text is null 
        if (text == null || text.length() == 0) {
            // Null or empty text sends nothing and logs nothing.
            return;
        }
        
        // log
        if (Log.isDebugEnabled()) {
            logger3.write(128, speakEvent, 
                        new String [] {Boolean.toString(clearQueue), Boolean.toString(isPhonetic), Integer.toString(delayInMSecs)}, 
                        text, null);
        }
    
        // construct this TTS string
        buffer.setLength(0);
        // if there's a delay greater than zero, insert a pause tag at the beginning
        if (delayInMSecs > 0) {
            // A delay of zero or less adds no tag.
            buffer.append(pauseTag).append(delayInMSecs).append(backslashChar);
        }

        // wrap phonetic text in markers
        if (isPhonetic) {
            buffer.append(speakStartMarker).append(text).append(speakEndMarker);
        } else {
            buffer.append(text);
        }
        
        // map containing id and text
        Map snippet = new Hashtable(2);
        // These literal keys have the same values as ID_KEY and TEXT_KEY.
        snippet.put("id", defaultSnippetId);
        snippet.put("text", buffer.toString());

        // list of snippets - only one at a time here
        List snippets = new ArrayList(1);
        snippets.add(snippet);
                
        List result = null;
        // call tts service
        try {
            // send to TTS service - either clear queue or enqueue 
            if (clearQueue) {
                // Both methods take a list holding only this snippet; playSnippetNow is used when
                // clearQueue is true and enqueueSnippet otherwise.
                result = DBus.accessProperty(ttsdServiceName, playSnippetNowMethod, snippets);
            } else {
                result = DBus.accessProperty(ttsdServiceName, enqueueSnippetMethod, snippets);
            }
            // A null or empty result, or a ServiceException, is only logged, and the method
            // returns normally in every case.
            if (result == null) {
                logger3.failure("DBus.accessProperty failed to return a property hash");
                return;
            }
        } catch (ServiceException se) {
            logger3.error("DBus.accessProperty failed", se);
            return;
        }

        if (result.size() == 0) {
            logger3.failure("DBus.accessProperty failed to return a non-empty property hash");
            return;
        }
    }
}
