// Stand-in for the device's media host API (media): a plain stand-in that answers empty.
package com.amazon.kindle.media;

public class PlayableEvent {
    public static final Object EventType = null;
    public Object csB() { return null; }
    public Object csC() { return null; }
    public Object csE() { return null; }
}
