/*
 * Carries an audio service failure as a checked exception holding the player it came from, an
 * integer error id and an optional message. The id constants fall into groups: negative values and
 * 0 for player lookup and setup failures, 1 to 31 for end-of-stream, pipeline, create, start,
 * stop, pause, release, seek and loop failures, and 1000 to 1002 for streaming pipe failures.
 * equals and hashCode both read the source, the id and the message, so two instances built from
 * the same three values compare equal and hash alike.
 */
package com.amazon.ebook.framework.service.media.event;

import com.amazon.ebook.framework.service.media.AudioPlayer;

public class AudioExtensionException extends Exception {

    public static final int AUDIO_SERVICE_GET_DURATION_ERROR=-1;
    public static final int AUDIO_SERVICE_GET_CURRENT_POSITION_ERROR=-2;
    /**
     * Zero is an error id here, so a caller cannot read 0 as success.
     */
    public static final int AUDIO_SERVICE_PLAYER_NOT_FOUND=0;
    public static final int AUDIO_SERVICE_PLAYER_NULL=-3;
    public static final int AUDIO_SERVICE_SERVER_NOT_INITIALIZED=-4;


    /*
     * Errors during end-of-stream handling.
     */
    public static final int AUDIO_SERVICE_EOS_CHANGE_TO_READY_ERROR=1;
    public static final int AUDIO_SERVICE_EOS_SEEK_TO_BEGINNING_ERROR=2;
    public static final int AUDIO_SERVICE_EOS_CHANGE_TO_PREFETCH_ERROR=3;
    public static final int AUDIO_SERVICE_EOS_WAITING_FOR_PREFETCH_ERROR=4;
    public static final int AUDIO_SERVICE_EOS_CHANGE_TO_PLAY_ERROR=5;

    public static final int AUDIO_SERVICE_GST_GENERAL_ERROR=6;
    public static final int AUDIO_SERVICE_GST_STATE_CHANGE_ERROR=7;
    public static final int AUDIO_SERVICE_GST_PROCESSING_ERROR=8;
    public static final int AUDIO_SERVICE_GST_EVENT_ERROR=9;
    public static final int AUDIO_SERVICE_GST_SEEK_ERROR=10;

    public static final int AUDIO_SERVICE_GST_UNSUPPORTED_INPUT_ERROR=11;

    public static final int AUDIO_SERVICE_GST_SHUTDOWN_ERROR=12;
    public static final int AUDIO_SERVICE_INIT_ALREADY_INITIALIZED=13;
    public static final int AUDIO_SERVICE_INIT_ALLOCATE_PLAYER=14;
    public static final int AUDIO_SERVICE_SHUTDOWN_STOP_ERROR=15;
    public static final int AUDIO_SERVICE_CREATE_MAX_NUMBER_OF_PLAYERS_REACHED=16;
    public static final int AUDIO_SERVICE_CREATE_OUT_OF_MEMORY=17;
    public static final int AUDIO_SERVICE_CREATE_BAD_DATA_TYPE=18;
    public static final int AUDIO_SERVICE_CREATE_PROPERTY_REGISTER_ERROR=19;
    public static final int AUDIO_SERVICE_CREATE_PIPELINE_ERROR=20;
    public static final int AUDIO_SERVICE_CREATE_CHANGE_TO_READY_ERROR=21;
    public static final int AUDIO_SERVICE_PREFETCH_CHANGE_TO_PREFETCH_ERROR=22;
    public static final int AUDIO_SERVICE_START_WAITING_FOR_PREFETCH_ERROR=23;

    public static final int AUDIO_SERVICE_START_CHANGE_TO_PLAY_ERROR=24;
    public static final int AUDIO_SERVICE_STOP_CHANGE_TO_READY_ERROR=25;
    public static final int AUDIO_SERVICE_STOP_SEEK_TO_BEGINNING_ERROR=26;
    public static final int AUDIO_SERVICE_STOP_WAITING_FOR_STOP_ERROR=27;
    public static final int AUDIO_SERVICE_PAUSE_CHANGE_TO_PAUSED_ERROR=28;
    public static final int AUDIO_SERVICE_RELEASE_CHANGE_TO_STOP_ERROR=29;
    /**
     * These ids are a separate space from the AudioException codes: 30 here is a seek failure, not
     * the value AudioException names for DRM rejection.
     */
    public static final int AUDIO_SERVICE_SEEK_ERROR=30;
    public static final int AUDIO_SERVICE_LOOP_BAD_LOOP_COUNT=31;

    /**
     * Placed after the positive run, but it continues the negative sequence -1 to -4.
     */
    public static final int AUDIO_SERVICE_ERROR_UNKNOWN=-5;


    /**
     * The streaming ids lie outside the -5 to 31 span of the other ids, so they never share a
     * value with them.
     */
    public static final int AUDIO_SERVICE_CANNOT_CREATE_PIPE=1000;
    public static final int AUDIO_SERVICE_ERROR_STREAMING_TO_PIPE=1001;
    public static final int AUDIO_SERVICE_UNSUPPORTED_OPERATION_FOR_STREAMING_SOURCE=1002;

    private AudioPlayer m_source;

    private int m_errorId;
    private final String m_errorMessage;

    public AudioExtensionException(AudioPlayer source, int errorId) {
        this(source, errorId, null);
    }

    /**
     * The message may be null, and the two-argument constructor passes null; neither constructor
     * passes anything to the Exception superclass.
     */
    public AudioExtensionException(AudioPlayer source, int errorId, String message) {
        m_source = source;
        m_errorId = errorId;
        m_errorMessage = message;
    }

    public AudioPlayer getSource() {
        return m_source;
    }

    public int getErrorId() {
        return m_errorId;
    }

    /**
     * Overrides Throwable.getMessage with the stored field, so it returns null for instances made
     * by the two-argument constructor.
     */
    public String getMessage() {
        return m_errorMessage;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An exact class match rather than instanceof: an object whose class is a subclass returns
        // false here, even when its source, id and message match.
        if (obj.getClass() != com.amazon.ebook.framework.service.media.event.AudioExtensionException.class) {
            return false;
        }
        if (obj == this) { return true; }

        AudioExtensionException rhs = (AudioExtensionException)obj;
        // A null source on this side only matches a null source on the other side.
        if (this.getSource() == null && rhs.getSource() != null) {
            return false;
        }
        // A non-null source is compared with its own equals, so a null rhs source fails there.
        if (this.getSource() == null || this.getSource().equals(rhs.getSource())) {
            if (this.getErrorId() == rhs.getErrorId()) {
                // Null-safe message comparison: two null messages match, while null and non-null
                // do not.
                if (this.getMessage() != null) {
                    return this.getMessage().equals(rhs.getMessage());
                }
                else {
                    return (rhs.getMessage() == null) ;
                }
            }
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        int result;
        result=1;
        // Combines the fields as 31 times the running result plus each field's hash, with null
        // counting as 0. For a null source, id 30 and a null message, this gives 1, then 31, then
        // 31*31+30 = 991, then 31*991 = 30721.
        result=31*result+((this.getSource() == null) ? 0 : this.getSource().hashCode());
        result=31*result+this.getErrorId();
        result=31*result+((this.getMessage() == null) ? 0 : this.getMessage().hashCode());

        return result;
    }

}
