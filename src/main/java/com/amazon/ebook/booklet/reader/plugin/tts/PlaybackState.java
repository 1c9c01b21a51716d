package com.amazon.ebook.booklet.reader.plugin.tts;

import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;
import java.util.TimerTask;

/**
 * Per-session reading state. start and stop reset the session fields, but sessionId is left
 * untouched by both, and stop also leaves currentId unchanged.
 */
class PlaybackState {
    boolean reading = false; // true while reading
    boolean readingPaused = false; //true if current streams has been paused

    int currentId = -1;
    Rectangle[] highlightRects = null;
    WordIterator wordIterator;

    StringBuffer textBuffer; // buffer for next stream
    boolean endOfFile = false;
    int sessionId = 0; // current session
    boolean waitingForAudio; // true if waiting for an audio stream to be played
    TimerTask timerTask; // pending timer task
    boolean pendingStop;
    int endPosition;

    void start(int id, WordIterator it, Rectangle[] rects, int endPosition) {
        reading = true;
        readingPaused = false;
        currentId = id;
        highlightRects = rects;
        wordIterator = it;

        // if text buffer exists, it's left from the last play session, so clean it
        textBuffer = null;

        endOfFile = false;
        waitingForAudio = false;

        // Cancelling here stops a task left from the previous session from running in the new one.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        pendingStop = false;
        this.endPosition = endPosition;

        logState();
    }

    /**
     * To stop reading.
     */
    void stop() {
        reading = false;
        readingPaused = false;
        wordIterator = null;

        // if text buffer exists, it's left from the last play session, so clean it
        textBuffer = null;

        endOfFile = false;
        waitingForAudio = false;

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        
        // endPosition stays -1 until the next start.
        endPosition = -1;
        logState();
    }

    /**
     * To pause reading
     */
    void pause() {
        readingPaused = true;
        logState();
    }

    /**
     * To resume reading
     */
    void resume() {
        // Calling resume when not paused changes nothing except logging.
        if (readingPaused) {
            readingPaused = false;
        }

        logState();
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return "TTSReaderPluginState - reading=" + reading + ", readingPaused=" + readingPaused
                + ", curId=" + currentId + ", endOfFile=" + endOfFile
                + ", currentSessionId=" + sessionId + ", waitForAudioPlaying=" + waitingForAudio;
    }

    /**
     * To log internal state
     */
    void logState() {
        // Avoids building the state string unless debug logging is on.
        if (Log.isDebugEnabled()) {
            TTSEngine.LOG.debug(this.toString());
        }
    }
}
