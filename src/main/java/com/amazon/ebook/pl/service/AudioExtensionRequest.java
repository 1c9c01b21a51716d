package com.amazon.ebook.pl.service;

import java.net.URL;

/**
 * Asks the audio extension manager for the handler of one audio source URL.
 */
public class AudioExtensionRequest {

    private final URL url;

    /**
     * The URL is kept as given, and nothing in this class changes it.
     */
    public AudioExtensionRequest(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }
}
