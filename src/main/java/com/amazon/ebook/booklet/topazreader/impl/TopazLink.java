/*
 * Holds a link's target page and line, its flag bits, and whether it is inline or a zoom link. The
 * zoom flag decides how TopazElement flags and types its owning element, and which actions
 * TopazElementLinkAction follows it for. These links carry no URI and report themselves as not
 * dynamic.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.AbstractLink;

import java.net.URI;

/**
 * Topaz specific implementation of a Link.
 */
public class TopazLink extends AbstractLink
{
    public static final String TYPE_ZOOM = "zoom";
    public static final String TYPE_POPUP = "popup";

    private final int pageNumber;
    private final int lineNumber;
    private final boolean inline;
    private final boolean zoom;
    private int flags;

    public TopazLink(int pageNum, int lineNum, int flags, boolean isInline, boolean isZoom)
    {
        pageNumber = pageNum;
        lineNumber = lineNum;
        inline = isInline;
        zoom = isZoom;
        this.flags = flags;
    }

    public int getLineNumber()
    {
        return lineNumber;
    }

    public boolean isInline()
    {
        return inline;
    }

    public int getPageNumber()
    {
        return pageNumber;
    }

    /**
     * True routes this link to the zoom actions (bits 2 or 4) and sets flags 6 on its element;
     * false routes it to action 1 and sets flag 1.
     */
    public boolean isZoom()
    {
        return zoom;
    }

    /**
     * @inheritDoc
     */
    public int getFlags()
    {
        return flags;
    }

    /**
     * @return always null for Topaz links.
     */
    public URI getUri()
    {
        return null;
    }

    /**
     * @return always false for Topaz links.
     */
    public boolean isDynamic()
    {
        return false;
    }

}
