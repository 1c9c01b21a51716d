/*
 * Exposes a section's metadata, such as title, MIME type, author, creation date, tags and layout.
 * It also reports flags for advertisement, hiding from the table of contents, and audio, video or
 * slide show content, all read through native getters. Dispose frees the native object only while
 * handle is nonzero, and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ISectionMetadata;

public class SectionMetadata implements ISectionMetadata
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteSectionMetadata();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    // Public interface methods for getters
    public native String getTitle();

    public native String getMIME();

    public native String getKicker();

    public native String getDescription();

    public native String getAuthor();

    public native String getDateCreated();

    public native String getTags();

    public native boolean isAdvertisement();

    public native String smoothScrolling();

    public native boolean hideFromTOC();

    public native String getLayout();

    public native boolean hasAudio();

    public native boolean hasVideo();

    public native boolean hasSlideShow();

    // Private native methods
    private native void deleteSectionMetadata();

    /**
     * Zero means no native object is attached, and dispose then does nothing.
     */
    volatile private long handle = 0;
}
