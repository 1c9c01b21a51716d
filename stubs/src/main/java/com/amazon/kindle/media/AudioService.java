// Stand-in for the device's media host API (media): a plain stand-in that answers empty.
package com.amazon.kindle.media;

public class AudioService {
    public Object css() { return null; }
}
