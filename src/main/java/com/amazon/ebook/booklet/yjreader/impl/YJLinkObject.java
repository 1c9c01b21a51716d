package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.AbstractLink;
import com.amazon.ebook.util.log.Log;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Object used to hold the link fields by different working models.
 */
public class YJLinkObject extends AbstractLink {
    private static final Log LOG = Log.getLog("YJLinkObject");

    private final String address;

    private final int lineNumber;

    private final boolean internal;

    private boolean visited;
    
    private int linkType;
    
    /**
     * Values for linkType. Only TYPE_ENCODED changes how getUri reads the address; TYPE_FOOTNOTE
     * is reported through isFootnote.
     */
    public static final int TYPE_PAGE = 1;
    public static final int TYPE_NOTE = 2;
    public static final int TYPE_ENCODED = 3;
    public static final int TYPE_FOOTNOTE = 4;

    /**
     * Creates a link instance with the passed in parameters.
     * @param address The link's address.
     * @param lineNumber The line where the link lives.
     * @param internal True if the link is internal to the currently active
     *      book, false if it's external.
     */
    YJLinkObject(String address, int lineNumber, boolean internal, boolean visited, int linkType) {
        // visited and linkType are stored as given; linkType should be one of the TYPE_ constants
        // above.
        this.address = address;
        this.lineNumber = lineNumber;
        this.internal = internal;
        this.visited = visited;
        this.linkType = linkType;
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.AbstractLink#
     * getAddress()
     */
    @Override
    public String getAddress() {
        return address;
    }

    /**
     * @return The line number of the link.
     */
    public int getLineNumber() {
        return lineNumber;
    }

    /**
     * @return True if the link is internal to the currently active book, 
     *      false if it's external.
     */
    public boolean isInternal() {
        return internal;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof YJLinkObject) {
            YJLinkObject link = (YJLinkObject) o;
            return address == null ? link.address == null : address.equals(link.address);
        }
        return false;
    }
    
    /**
     * @return True if the link address has been visited, false otherwise.
     */
    public boolean isVisited() {
        return visited;
    }
    
    public int getLinkType() {
        return linkType;
    }
    
    public boolean isActive() {
        return true;
    }

    @Override
    public URI getUri() {
        // Returns null when the address, or for encoded links its decoded form, is not a valid
        // URI; the error is only logged.
        URI uri = null;   
        try {
            if(getLinkType() == YJLinkObject.TYPE_ENCODED) {
                uri = new URI(decodeAddress(getAddress()));
            } else {
                uri = new URI(getAddress());
            }
        } catch (URISyntaxException e) {
            LOG.error("Failed to retrieve the link's address", e);
        } 
        return uri;
    }

    @Override
    public boolean isEncoded() {
        return linkType == TYPE_ENCODED;
    }

    public boolean isFootnote() {
        return linkType == TYPE_FOOTNOTE;
    }
}
