/*
 * Pairs a player event's source object with an int type code such as the constants below; both
 * fields are final and set once in the constructor.
 */
package com.amazon.ebook.framework.service.media.event;

/**
 * A player's event: playback started, paused, stopped or ended.
 */
public class AudioEvent {

    public static final int UNKNOWN = 0;
    public static final int STARTED = 1;
    public static final int PAUSED = 2;
    public static final int STOPPED = 3;
    public static final int ENDED = 4;

    private final Object source;
    private final int type;

    public AudioEvent(Object source, int type) {
        this.source = source;
        this.type = type;
    }

    public Object getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    /**
     * Only the numeric type is printed, so a paused event reads "AudioEvent[2]" and the source is
     * left out.
     */
    public String toString() {
        return "AudioEvent[" + type + "]";
    }
}
