package com.amazon.ebook.pl.service;

import java.io.InputStream;
import java.net.URL;

/**
 * This class implements audio source objects that provide source data access.
 * This class properly defines and implements the {@link #equals} and {@link #hashCode} methods.
 */
public class AudioSource
{
    private final URL          url;
    private final InputStream  stream;
    private final boolean      urlBased;
    private final String       type;

    /**
     * A constructor to create an audio source instance for the given URL. The URL indicates the actual audio source location.
     * 
     * @param audioURL The URL indicating the location of the corresponding audio data source.
     * @param type The mime type string indicating the audio data source type.
     * @throws IllegalArgumentException
     */
    public AudioSource(final URL audioURL, final String type)
    {
        if (audioURL == null)
            throw new IllegalArgumentException("Input URL cannot be null for a given audio source");
        
        if (type == null)
            throw new IllegalArgumentException("Input type cannot be null for a given audio source");
        
        url = audioURL;
        stream = null;
        urlBased = true;
        this.type = type;
    }
    
    /**
     * A constructor to create an audio source instance for the given input audio data stream. As this is a stream based audio
     * source, a temporary audio data buffer file should be provided as well.
     * 
     * @param audioStream The input stream indicating the corresponding audio data source.
     * @param tempAudioBufferFile The temporary audio data buffer file.
     * @param type The mime type string indicating the audio data source type.
     * @throws IllegalArgumentException
     */
    public AudioSource(final InputStream audioStream, final URL tempAudioBufferFile, final String type)
    {
        if (audioStream == null)
            throw new IllegalArgumentException("Input audio stream cannot be null for a given audio source");
        if (tempAudioBufferFile == null)
            throw new IllegalArgumentException("Temporary audio buffer file cannot be null for a given audio source");
        if (type == null)
            throw new IllegalArgumentException("Input type cannot be null for a given audio source");
        
        // In stream mode url holds the buffer file rather than the audio location.
        url = tempAudioBufferFile;
        stream = audioStream;
        urlBased = false;
        this.type = type;
    }

    /**
     * @return the url
     */
    public URL getURL()
    {
        return url;
    }

    /**
     * @return the stream
     */
    public InputStream getStream()
    {
        return stream;
    }

    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }

    /**
     * @return the urlBased
     */
    public boolean isUrlBased()
    {
        return urlBased;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object test)
    {
        // Exact class match, so subclasses never equal an AudioSource.
        if ((test == null) || (test.getClass() != AudioSource.class))
        {
            return false;
        }

        if (test == this)
        {
            return true;
        }

        final AudioSource asBase = (AudioSource) test;
        final AudioSource asTest = asBase;

        // Equal when type, URL, stream identity or equality, and mode all match; type is never
        // null, because both constructors reject it.
        if ((!this.getType().equals(asTest.getType())) || 
                ((this.getURL() != asTest.getURL()) && ((this.getURL() == null) || (!this.getURL().equals(asTest.getURL())))) ||
                ((this.getStream() != asTest.getStream()) && ((this.getStream() == null) || (!this.getStream().equals(asTest.getStream())))) ||
                (this.isUrlBased() != asTest.isUrlBased()))
        {
            return false;
        }

        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        int hashcode = 1;

        // Hash uses url, stream and type, a subset of the fields equals compares, so equal objects
        // hash alike.
        hashcode = (hashcode * 31) + ((this.getURL() == null) ? 0 : this.getURL().hashCode());
        hashcode = (hashcode * 31) + ((this.getStream() == null) ? 0 : this.getStream().hashCode());
        hashcode = (hashcode * 31) + ((this.getType() == null) ? 0 : this.getType().hashCode());

        return hashcode;
    }
}
