/*
 * Describes an audio input either by URL alone or by an input stream backed by a temporary buffer
 * file, always with a content type. Both constructors reject nulls with IllegalArgumentException,
 * and fromUrl records which form was used. isRemote and getLocalPath read that form, and equals
 * and hashCode compare the stored values.
 */
package com.amazon.ebook.framework.service.media;

import java.io.InputStream;
import java.net.URL;

/**
 * Endpoint that describes the given audio source.
 *
 */
public class AudioSource {
    private final URL url;
    private final InputStream stream;
    private final String contentType;
    /**
     * True only for the URL-only constructor; for the stream form, url holds the local buffer
     * file.
     */
    private final boolean fromUrl;

    /**
     * @param url
     *            - URL of the sound source content.
     *
     * @param contentType
     *            - the content type of the source.
     */
    public AudioSource(URL url, String contentType) {
        if (url == null) {
            throw new IllegalArgumentException("Input URI "
                    + "cannot be null for a given audio source");
        }
        if (contentType == null) {
            throw new IllegalArgumentException("Input type "
                    + "cannot be null for a given audio source");
        }
        this.url = url;
        // The URL form has no stream, so getStream returns null for it.
        this.stream = null;
        this.fromUrl = true;
        this.contentType = contentType;
    }

    /**
     * @param inData
     *            - InputStream with the audio contents.
     *
     * @param url
     *            - temporary audio buffer file.
     *
     * @param contentType
     *            - type of audio source.
     */
    public AudioSource(InputStream inData, URL url, String contentType) {
        if (inData == null) {
            throw new IllegalArgumentException("Input audio stream "
                    + "cannot be null for a given audio source");
        }
        if (url == null) {
            throw new IllegalArgumentException("Temporary audio buffer file "
                    + "cannot be null for a given audio source");
        }
        if (contentType == null) {
            throw new IllegalArgumentException("Input type "
                    + "cannot be null for a given audio source");
        }
        this.url = url;
        this.stream = inData;
        this.fromUrl = false;
        this.contentType = contentType;
    }

    public URL getURL() {
        return this.url;
    }

    public InputStream getStream() {
        return this.stream;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getMimeType() {
        return getContentType();
    }

    /** A source read from its URL is remote; a stream source has its local buffer file. */
    public boolean isRemote() {
        return isFromUrl();
    }

    /** The local buffer file of a stream source. */
    public String getLocalPath() {
        // Reads the path of url in both forms; only for a stream source is that the buffer file.
        return url.getPath();
    }

    public boolean isFromUrl() {
        return this.fromUrl;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // Exact class match, so a subclass instance never equals an AudioSource even with the same
        // values.
        if (other.getClass() != AudioSource.class) {
            return false;
        }
        if (other == this) {
            return true;
        }
        final AudioSource that = (AudioSource) other;
        // Equal only when content type, URL, stream and source form all match; url and stream each
        // match if both are null or the same object, or else by their equals.
        return ((this.getContentType().equals(that.getContentType())) && (this
                .getURL() == that.getURL() || (this.getURL() != null && this
                .getURL().equals(that.getURL())))
                && (this.getStream() == that.getStream() || (this.getStream() != null && this
                        .getStream().equals(that.getStream()))) && (this
                .isFromUrl() == that.isFromUrl()));
    }

    /**
     * Folds URL, stream and content type in that order as hash = hash*31 + part, with null parts
     * counting 0; equal sources share all three, so they share the hash.
     */
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 31
                + (this.getURL() == null ? 0 : this.getURL().hashCode());
        hashCode = hashCode * 31
                + (this.getStream() == null ? 0 : this.getStream().hashCode());
        hashCode = hashCode
                * 31
                + (this.getContentType() == null ? 0 : this.getContentType()
                        .hashCode());
        return hashCode;
    }
}
