/*
 * Exposes a speech-output service over LIPC, where each setter and getter reads or writes one
 * named property of the service. Incoming LIPC events are passed to the base class first and then
 * routed to the registered BufferListeners. A data-low event calls onBufferLow on each listener, a
 * bookmark event calls onBookmark, and any other event is logged as unhandled. Listeners are added
 * and removed through the base class's listener list, which notifyListeners walks.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.PlatformLog;
import com.amazon.ebook.pl.service.SpeechOutputService;
import com.amazon.ebook.pl.service.event.BufferListener;

import java.util.Iterator;
import java.util.List;

public class TextToSpeechService extends LipcService implements SpeechOutputService {

    private static final String TTS_SERVICE_NAME = "com.torvolor.tts";
    private static final String TTS_DATA_LOW_EVENT = "ttsDataLow";
    private static final String BOOKMARK_EVENT = "TTSBookMark";
    private static final String VOICE_PROPERTY = "TtsSVoice";
    private static final String SPEED_PROPERTY = "TtsISpeed";
    private static final String TEXT_TO_PROCESS_PROPERTY = "TextToProcess";
    private static final String LIMIT_THRESHOLD_PROPERTY = "LimitThreshold";
    private static final String IN_BUFFER_SIZE_PROPERTY = "InBufferSize";
    private static final String CTRL_BOOKMARK_PROPERTY = "CtrlBookmark";

    /**
     * Fixed voice list; getVoices hands out copies of it, so callers cannot change it.
     */
    private final String[] voices = { "Tom", "Samantha" };

    protected TextToSpeechService() {
        super(TTS_SERVICE_NAME);
    }

    public void setInBufferSize(int bufferSize) {
        setProperty(IN_BUFFER_SIZE_PROPERTY, bufferSize);
    }

    public void setLimitThreshold(int limitThreshold) {
        setProperty(LIMIT_THRESHOLD_PROPERTY, limitThreshold);
    }

    public void setSpeed(int speed) {
        setProperty(SPEED_PROPERTY, speed);
    }

    public void setVoice(String voice) {
        setProperty(VOICE_PROPERTY, voice);
    }

    /**
     * Sends a start position as the text-to-process property, not the text itself.
     */
    public void setTextToProcess(int startPosition) {
        setProperty(TEXT_TO_PROCESS_PROPERTY, startPosition);
    }

    public void setCtrlBookmark(int bookmarkCount) {
        setProperty(CTRL_BOOKMARK_PROPERTY, bookmarkCount);
    }

    /**
     * The country code is not used, so every code gets the same two voices, in a new array each
     * call.
     */
    public String[] getVoices(String countryCode) {
        return this.voices.clone();
    }

    public String getVoice() {
        return getStringProperty(VOICE_PROPERTY);
    }

    public int getSpeed() {
        return getIntProperty(SPEED_PROPERTY);
    }

    public int getInBufferSize() {
        return getIntProperty(IN_BUFFER_SIZE_PROPERTY);
    }

    public int getLimitThreshold() {
        return getIntProperty(LIMIT_THRESHOLD_PROPERTY);
    }

    public int getTextToProcess() {
        return getIntProperty(TEXT_TO_PROCESS_PROPERTY);
    }

    public void addListener2(BufferListener listener) {
        addListener(listener);
    }

    public void removeListener2(BufferListener listener) {
        removeListener(listener);
    }

    public void onLipcEvent(String publisherName, String eventName, List params, boolean isServiceReady) {
        // The base class always receives true for readiness, whatever isServiceReady holds.
        super.onLipcEvent(publisherName, eventName, params, true);
        if (TTS_DATA_LOW_EVENT.equals(eventName)) {
            notifyListeners(true);
        } else if (BOOKMARK_EVENT.equals(eventName)) {
            notifyListeners(false);
        } else {
            PlatformLog.warn("SpeechOutputService", "UnhandledEvent", new String[]{ "event" }, new String[]{ eventName }, "", null);
        }
    }

    /**
     * dataLow true calls onBufferLow on each listener, and false calls onBookmark.
     */
    void notifyListeners(boolean dataLow) {
        Iterator it = getListenerIterator();
        while(it.hasNext()) {
            // it.next() runs inside the try, so a listener that throws is logged and skipped while
            // the remaining listeners are still notified.
            try {
                if(dataLow)
                    ((BufferListener)it.next()).onBufferLow();
                else
                    ((BufferListener)it.next()).onBookmark();
            } catch (Throwable t) {
                PlatformLog.error("MotionService", "EventError", null, null, "Error in event callback", t);
            }
        }
    }
}
