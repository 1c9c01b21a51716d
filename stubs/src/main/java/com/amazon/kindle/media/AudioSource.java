// Stand-in for the device's media host API (media): a plain stand-in that answers empty.
package com.amazon.kindle.media;

import java.net.URI;

public class AudioSource {
    public void l(URI a0) { }
}
