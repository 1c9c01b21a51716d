/*
 * Wraps a range of Mobi positions as an SDK element that the reader can render, select and act on.
 * The constructor scans the element's links once. From them it derives a bit set of flags and an
 * element type: plain text, image, link or paragraph link. Later queries read that stored state:
 * supportsAction, hasFlag, isRenderable and getActionHandler. Bounds, widget names and rectangle
 * offsets are set through setters after construction. Ordering, equality and hashing all depend
 * only on the position interval. The short aliases at the end route the SDK's member names to the
 * same fields.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A MobiElement is an {@link Element} in the Mobi system.  It links SDK concepts to
 * mobi type concepts.  MobiElement has "positions", an {@link Interval} of
 * {@link Position} instances, a {@link Rectangle} list (for contiguous text), and a set
 * of {@link MobiLinkObject} instances, if any.
 */
public class MobiElement implements Element {

    /**
     * May be null. The constructor scans this array to set flags and elementType, and getLinks and
     * getLinkObjects both return this same array.
     */
    private MobiLinkObject[] links;
    protected String text;
    private Rectangle[] bounds;
    private Interval /* MobiPosition */positions;
    /**
     * A bit set in which 4 marks at least one image link and 1 marks at least one link of type 0
     * or 1. The same bits serve as the action ids tested by supportsAction.
     */
    private int flags = 0;
    private int[] offsets;
    private List widgetNames;
    private final boolean focusable;
    private final boolean selectable;
    private ElementType elementType;
    
    /**
     * Uses the defaults of a non-paragraph, selectable, focusable element.
     */
    protected MobiElement(MobiPosition start, MobiPosition end, MobiLinkObject[] links, int flags) {
        this(start, end, links, flags, false, true, true);
    }
    
    protected MobiElement(MobiPosition start, MobiPosition end, MobiLinkObject[] links, int flags, boolean isParagraph, boolean selectable, boolean focusable) {
        // Starts with one empty slot. setBounds replaces the whole array, and getBoundsCount
        // reports its length.
        this.bounds = new Rectangle[1];
        this.positions = Interval.create(start, end);
        this.links =  links;
        this.elementType = ElementType.TEXT;
        this.widgetNames = new ArrayList();
        this.selectable = selectable;
        this.focusable = focusable;
        // A null links array leaves the element as TEXT with no flags set. Example: links of types
        // 5 and 0 set flags to 5, and the type becomes LINK (or PARAGRAPH_LINK), not IMAGE.
        if (links != null) {
            // are there links?
            boolean imagesExist = false;
            boolean textImageExist = false;
            for (int i = 0; i< links.length; i++) {
                MobiLinkObject currentLink = links[i];
                if (currentLink.isImage()) {
                    this.flags = this.flags | 4; // image flag
                    imagesExist = true;
                } else if (currentLink.linkType == 0 || 
                        currentLink.linkType == 1) {
                    this.flags = this.flags | 1; // text link flag
                    textImageExist = true;
                }
            }
            // IMAGE is chosen only when image links exist and no text link does. Any text link
            // takes precedence in the check below.
            if (imagesExist && !textImageExist) {
                elementType = ElementType.IMAGE;
            }
            if (textImageExist) {
                if (isParagraph) {
                    elementType = ElementType.PARAGRAPH_LINK;
                } else {
                    elementType = ElementType.LINK;
                }
            }
        }
    }
      
    public static MobiElement create(MobiPosition start, MobiPosition end, MobiLinkObject[] links, int flags, boolean isParagraph, boolean selectable, boolean focusable) {
        return new MobiElement(start, end, links, flags, isParagraph, selectable, focusable);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public Rectangle getBounds(int n) {
        // Returns a copy, so a caller that changes the rectangle does not alter the stored one.
        return new Rectangle(bounds[n]);
    }
    
    public Rectangle getBound(int bound) {
        return getBounds(bound);
    }
    
    public int getBoundsCount() {
        return bounds.length;
    }
    
    public void setWidgetNames(List names) {
        this.widgetNames = names;
    }
    
    public String getWidgetName(int n) {
        return (String)widgetNames.get(n);
    }
    
    public void setBounds(Rectangle[] bounds) {
        this.bounds = bounds;
    }
    
    @Override
    public Position getStartPosition() {
        if (positions != null) {
            return positions.getStart();
        }
        return null;
    }
    
    public Position getEndPosition() {
        if (positions != null) { 
            return positions.getEnd();
        }
        return null;
    }
    
    public Link[] getLinks() {
        return links;
    }
    
    public int getOffset(int index) {
        return offsets[index];
    }
    
    public void setOffsets(int[] offsets) {
        this.offsets = offsets;
    }
    
    public int getMinDepth() {
        return 1;
    }
    
    public int getMaxDepth() {
        return 3;
    }
    
    /**
     * An element is renderable when its text starts with a non-whitespace character, or when the
     * image flag is set. This lets an image element with empty or null text still render.
     */
    public boolean isRenderable() {
        return (getText() != null && 
                getText().length() > 0 && 
                !Character.isWhitespace(getText().charAt(0)))
                || hasFlag(4);
    }
    
    public Interval getInterval() {
        return positions;
    }
    
    /**
     * Orders elements by interval. The argument must implement Interval.HasInterval, or the cast
     * throws ClassCastException. equals relies on this, so two elements over the same interval
     * count as equal.
     */
    public int compareTo(final Object other) {
        return getInterval().compareTo(((Interval.HasInterval)other).getInterval());
    }
    
    public ElementActionHandler getActionHandler(int type) {
        // 1 is a standard link, 4 an image tap
        switch (type) {
        case 1:
        case 4: 
            // Both action types get the same handler, and every other type gets null.
            return MobiBookController.getLinkActionHandler();
        }
        return null;
    }
    
    /**
     * True when any bit of flag is set in flags. Example: flags 5 with flag 4 gives true, and with
     * flag 2 gives false.
     */
    public boolean hasFlag(int flag) {
        return (this.flags & flag) != 0;
    }

    /** Action 1 (a link) and action 4 (an image tap) are supported where the element's links set that flag. */
    public boolean supportsAction(int actionId) {
        return hasFlag(actionId);
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof MobiElement) == false) {
            return false;
        }
        return compareTo(other) == 0;
    }
    
    /**
     * Hashes only the interval, which is the same data that equals compares.
     */
    public int hashCode() {
        return positions.hashCode();
    }

    public boolean isSpanning() {
        // we're false as a default
        return false;
    }
    
    public List getWidgetNames() {
        return Collections.EMPTY_LIST;
    }
    
    public UIWidgetData getWidgetInfo(String urlString) {
        return null;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }
    
    public int getChildCount() {
        return 0;
    }
    
    public ElementType getType() { return getElementType(); }

    public ElementType getElementType() {
        return elementType;
    }
    
    public boolean isSelectable() {
        return selectable;
    }
    
    public boolean isFocusable() {
        return focusable;
    }
    
    public IPosition getLastIPosition() {
        return getEndPosition();
    }

    public IPosition getFirstIPosition() {
        return getStartPosition();
    }


    // Element's members under this element's names.
    public int getRectangleCount() { return getBoundsCount(); }
    public Rectangle getRectangle(int index) { return getBounds(index); }
    /**
     * The index is ignored, and the whole text is returned.
     */
    public String getTextAt(int index) { return getText(); }
    public String getVisibleText() { return getText(); }

    public MobiLinkObject[] getLinkObjects() { return links; }
    public void setRectangles(Rectangle[] rectangles) { setBounds(rectangles); }
    public void setRectangleOffsets(int[] offsets) { setOffsets(offsets); }
    public int getRectangleOffset(int index) { return getOffset(index); }
    public String getContent() { return getText(); }
    public void setContent(String content) { setText(content); }
}
