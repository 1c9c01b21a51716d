// Stand-in for the device's media host API (media): the address of what a player opens.
package com.amazon.kindle.media;

import java.net.URI;

public class AudioSource {
    private URI uri;

    /** Sets the address (for the speech player, tts://<language>). */
    public void l(URI uri) { this.uri = uri; }

    public URI getUri() { return uri; }
}
