package com.amazon.ebook.pl.service;

import java.net.URL;

/**
 * What a player is made for: the audio's URL, its MIME type and, for local audio, its file path.
 */
public class PlayerOptions {

    private final String localPath;
    private final URL url;
    private final String mimeType;

    public PlayerOptions(URL url, String mimeType) {
        // For remote audio there is no local path, so createPlayer plays this URL.
        this(null, url, mimeType);
    }

    /**
     * A non-null localPath replaces url when the player is made, unless the path cannot become a
     * file URL.
     */
    public PlayerOptions(String localPath, URL url, String mimeType) {
        this.localPath = localPath;
        this.url = url;
        this.mimeType = mimeType;
    }

    /** @return the local file, or null for remote audio */
    public String getLocalPath() {
        return localPath;
    }

    public URL getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }
}
