// Stand-in for the device's speech (text-to-speech) player, a native engine not present here: an event of the player.
package com.amazon.kindle.media;

import org.json.simple.JSONObject;

public class PlayableEvent {

    /** The kinds of player event. */
    public enum EventType {
        jnT, jnU, jnV, jnW, jnX, jnY, joa, joc, jod, jof
    }

    private final EventType type;
    private final int errorCode;
    private final JSONObject data;

    public PlayableEvent(EventType type, int errorCode, JSONObject data) {
        this.type = type;
        this.errorCode = errorCode;
        this.data = data;
    }

    public EventType csB() { return type; }
    public int csC() { return errorCode; }
    public JSONObject csE() { return data; }
}
