package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.Collections;
import java.util.List;

/**
 * Element shown on screen; it delegates to a page element when one exists and otherwise uses
 * values copied at construction.
 */
public class PDFScreenElement implements Element {

    private static final int UNSET = -1;

    protected PDFPageElement pageElement;

    // On-screen locations of this Element. More than one if it's spread over
    // multiple lines.
    private Rectangle bounds[] = new Rectangle[1];

    // One index per Rectangle in bounds; kept in sync with bounds.
    private int[] indices = null;

    private Position startPosition = null;

    private Position endPosition = null;

    private String text = null;

    private String name = null;

    private int kind = UNSET;

    private int subKind = UNSET;

    private Interval interval = null;

    public int flags = UNSET;

    public int extra;

    public PDFScreenElement(PDFPageElement pe, PDFPageImage page) {
        this.pageElement = pe;
        // One rectangle per page element bound, mapped to screen coordinates when a page image is
        // given and kept in page coordinates otherwise.
        this.bounds = new Rectangle[pe.getBoundsCount()];
        
        if (page != null) {
            for (int i = 0; i < bounds.length; ++i) {
                bounds[i] = page.getPage().toScreen(page, pe.getBounds2(i)).getBounds();
            }
        } else {
            for (int i = 0; i < bounds.length; ++i) {
                bounds[i] = pe.getBounds2(i);
            }
        }
    }

    /* a Constructor used for screen selection. */
    public PDFScreenElement(List bounds, List indices, Position startPos,
            Position endPos, String text, String name, int kind, int subKind,
            Interval interval) {
        this.pageElement = null;
        this.bounds = new Rectangle[bounds.size()];
        this.indices = new int[bounds.size()];
        for (int i = 0; i < this.bounds.length; ++i) {
            this.bounds[i] = (Rectangle)(bounds.get(i));
            this.indices[i] = ((Integer)(indices.get(i))).intValue();
        }
        this.startPosition = startPos;
        this.endPosition = endPos;
        this.text = text;
        this.kind = kind;
        this.subKind = subKind;
        this.name = name;
        this.interval = interval;
    }

    /**
     * boundIndex must have at least as many entries as bounds; the bounds array is shared, not
     * copied.
     */
    public PDFScreenElement(PDFScreenElement pe, Rectangle[] bounds,
            int[] boundIndex) {
        this.pageElement = pe.pageElement;
        this.bounds = bounds;
        this.indices = new int[this.bounds.length];
        for (int i = 0; i < this.bounds.length; ++i) {
            this.indices[i] = boundIndex[i];
        }
        if (this.pageElement == null) {
            // if this element is based on real element, no need to cache extra
            // data.
            this.startPosition = pe.startPosition;
            this.endPosition = pe.endPosition;
            this.text = pe.text;
            this.kind = pe.kind;
            this.subKind = pe.subKind;
            this.name = pe.name;
            this.interval = pe.interval;
        }
    }

    /**
     * Return a bounding rectangle for the Element.
     * (Not the only rectangle if there's more than one.)
     */
    @Override
    public Rectangle getBounds2(int ifSpreadOver) {
        // Returns a copy so callers cannot move the stored bounds; an index outside the count
        // throws.
        return new Rectangle(bounds[ifSpreadOver]);
    }

    public Rectangle getBoundsCopy(int ifSpreadOver) {
        return getBounds2(ifSpreadOver);
    }

    /**
     * Return number of rectangles this is (spread) over.
     */
    @Override
    public int getBoundsCount() {
        return this.bounds.length;
    }

    // The reader's Element members, from the bounds, offsets and text of this element.
    public int getRectangleCount() {
        return getBoundsCount();
    }

    public Rectangle getRectangle(int index) {
        return getBounds2(index);
    }

    public Rectangle getViewRect(int index) {
        return getBounds2(index);
    }

    /** The character offset stored for the given rectangle. */
    public int getOffset(int index) {
        return getIndex(index);
    }

    public String getVisibleText() {
        return getText();
    }

    public int getStartOffset() {
        return getStartPosition() == null ? 0 : getStartPosition().toInt();
    }

    public int getEndOffset() {
        return getEndPosition() == null ? 0 : getEndPosition().toInt();
    }

    public boolean isHighlighted() {
        return false;
    }

    public boolean isVisibleAt(int index) {
        return true;
    }

    /** An element is clickable when it handles a tap (action 1). */
    public boolean isClickable() {
        return getActionHandler(1) != null;
    }

    @Override
    public Position getStartPosition() {
        if (pageElement != null) {
            return pageElement.getStartPosition();
        } else {
            return startPosition;
        }
    }

    @Override
    public Position getEndPosition() {
        if (pageElement != null) {
            return pageElement.getEndPosition();
        } else {
            return endPosition;
        }
    }

    @Override
    public String getText() {
        if (pageElement != null) {
            return pageElement.getText();
        } else {
            return text;
        }
    }
    
    public String getTextAt(int count) {
        return getText();
    }

    /**
     * gets the associated element's name (may be null).
     * 
     * @return the name or null
     */
    public String getElementName() {
        String retval = null;
        if (pageElement != null) {
            retval = pageElement.getElementName();
        } else {
            retval = name;
        }
        return retval;
    }
    
    /**
     * Returns the index stored for the given on-screen rectangle, or the
     * page element's index when no indices are cached.
     * 
     * @param ifSpreadOver the number of the on-screen Rectangle,
     * from 0 to maxBounds-1.
     */
    @Override
    public int getIndex(int ifSpreadOver) {
        // Without cached indices the page element is used, so a selection element built with no
        // page element always needs indices.
        if (this.indices != null) {
            return indices[ifSpreadOver];
        } else {
            return pageElement.getIndex(ifSpreadOver);
        }
    }

    public int getKind() {
        if (pageElement != null) {
            return pageElement.getKind();
        } else {
            return kind;
        }
    }

    public int getSubKind() {
        if (pageElement != null) {
            return pageElement.getSubKind();
        } else {
            return subKind;
        }
    }

    @Override
    public boolean hasText() {
        return (getText() != null) && (getText().length() > 0);
    }

    public Interval getInterval() {
        if (pageElement != null) {
            return pageElement.getInterval();
        } else {
            return interval;
        }
    }

    /**
     * Compares the Interval of this element with that of another HasInterval.
     * 
     * @throws java.lang.ClassCastException if the specified object is not a
     *             HasInterval.
     */
    public int compareTo(Object o) {
        // Two elements compare equal when their intervals compare equal, even if their bounds
        // differ.
        return getInterval().compareTo(((com.amazon.ebook.booklet.reader.sdk.content.Interval.HasInterval) o).getInterval());
    }

    public ElementActionHandler getActionHandler(int event) {
        return null;
    }

    public boolean handlesEvent(int eventType) {
        return false;
    }

    /**
     * Does not resize indices; a different length leaves getIndex out of step with the bounds.
     */
    public void setBounds(Rectangle[] b) {
        bounds = b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof PDFScreenElement) {
            if (this.compareTo(o) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Throws so these elements cannot be used as hash keys, since equality rests on intervals
        // alone.
        throw new UnsupportedOperationException(
                "hashCode() not implemented for PDFScreenElement");
    }
    
    public boolean isSelectable() {
        return false;
    }

    public List getWidgetNames() {
        return Collections.EMPTY_LIST;
    }

    public UIWidgetData getWidgetInfo(String widgetName) {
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
        return ElementType.DEFAULT;
    }

    public IPosition getEndIPosition() {
        return this.getEndPosition();
    }

    public IPosition getStartIPosition() {
        return this.getStartPosition();
    }

    /** The whitespace after the page element's text (null when there is no page element). */
    public String getWhitespace() {
        return pageElement == null ? null : pageElement.getWhitespace();
    }
}
