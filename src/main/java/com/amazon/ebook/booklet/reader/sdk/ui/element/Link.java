package com.amazon.ebook.booklet.reader.sdk.ui.element;

import java.net.URI;

/**
 * Any type of link presented to the user through the UI.
 *
 */
public interface Link
{
    /**
     * Target of the link; escapeUnsafeChars can percent-encode spaces first.
     */
    public URI getUri();

    public default URI getUrl() { return getUri(); }

    public boolean isExternal();

    public default boolean isExternalLink() { return isExternal(); }
    
    public default String getLabel() { return null; }

    public default boolean isBroken() { return false; }

    /** The link's address as text (its URI). */
    public default String getAddress() { URI uri = getUri(); return uri == null ? null : uri.toString(); }

    /** Whether the address is URL-encoded. */
    public default boolean isEncoded() { return false; }
    /** The link's target (its address). */
    public default String getTarget() { return getAddress(); }
    /** The location the link goes to, as a stored position string (its address). */
    public default String getLocation() { return getAddress(); }
}
