/*
 * Holds one link found in an HTML page: its href, the line it came from, whether it is internal,
 * its selection state and its type, one of the LINK_TYPE constants. Links compare equal by href
 * alone, and getUri builds a URI from the href on demand.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.AbstractLink;
import com.amazon.ebook.util.log.Log;

import java.net.URI;
import java.net.URISyntaxException;

public class HTMLLinkObject extends AbstractLink
{
    private static final Log LOG = Log.getLogger( HTMLLinkObject.class.getSimpleName() );

    private final String href;
    private final int lineNumber;
    private final boolean internal;
    private boolean selected;
    private int linkType;

    public static final int LINK_TYPE_INTERNAL = 1;
    public static final int LINK_TYPE_EXTERNAL = 2;
    public static final int LINK_TYPE_PANEL = 3;

    HTMLLinkObject(String href, int lineNumber, boolean internal, boolean selected, int linkType) {
        this.href = href;
        this.lineNumber = lineNumber;
        this.internal = internal;
        this.selected = selected;
        this.linkType = linkType;
    }

    /** Where the link leads: its href. */
    public String getDestination() {
        return href;
    }

    public String getHref() {
        return href;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public boolean isInternal() {
        return internal;
    }

    /**
     * Line number, type and selection are ignored, so two links to the same href on different
     * lines are equal.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (otherObject instanceof HTMLLinkObject) {
            return this.href.equals(((HTMLLinkObject)otherObject).href);
        } else {
            return false;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public int getLinkType() {
        return linkType;
    }

    public boolean isActionable() {
        return true;
    }

    /**
     * Returns null after logging when the href is not a valid URI, so callers must check the
     * result.
     */
    public URI getUri() {
        URI uri = null;
        try {
            uri = new URI(getHref());
        } catch( URISyntaxException e ) {
            LOG.error("Failed to retrieve the link's address", e);
        }
        return uri;
    }


    /**
     * True only for LINK_TYPE_PANEL; the internal flag plays no part.
     */
    public boolean isPanelLink() {
        return this.linkType == LINK_TYPE_PANEL;
    }
}
