/*
 * Represents a page-turn target between two positions as an element with no widgets, rectangles,
 * text, actions or selection, so most queries answer null, zero or false. Its interval is built
 * from the two positions on the first request and cached.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.List;

public class NextOrPreviousPageElement implements Element {
    /**
     * Both positions are stored as given; the interval and the offset are derived from them.
     */
    private final Position startPosition;
    private final Position endPosition;
    /**
     * Null until getInterval first runs.
     */
    private Interval positions;

    public NextOrPreviousPageElement(Position startPosition, Position endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    /**
     * Every instance compares equal to any object, so a stable sort leaves these elements in their
     * existing order.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public List getWidgetNames() {
        return null;
    }

    @Override
    public UIWidgetData getWidgetInfo(String widgetName) {
        return null;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public Rectangle getWidgetBounds(int widgetId) {
        return null;
    }

    public Rectangle getWidgetArea(int widgetId) {
        return null;
    }

    public int getWidgetIndex(int widgetId) {
        return 0;
    }

    public int getChildCount() {
        return 0;
    }

    @Override
    public Position getStartPosition() {
        return startPosition;
    }

    @Override
    public Position getEndPosition() {
        return endPosition;
    }
    public String getWidgetText(int accessibilityId) {
        return null;
    }

    public String getWidgetTitle() {
        return null;
    }

    public int getFlags() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public boolean isVisibleElement() {
        return false;
    }

    @Override
    public boolean hasAction(int type) {
        return false;
    }

    @Override
    public ElementActionHandler getActionHandler(int type) {
        return null;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    public int getSelectionCount() {
        return 0;
    }

    /**
     * Delegates so that both type accessors report NEXT_OR_PREVIOUS.
     */
    public ElementType getType() { return getElementType(); }

    @Override
    public ElementType getElementType() {
        return ElementType.NEXT_OR_PREVIOUS;
    }

    /**
     * The first call creates the interval from the stored positions; later calls return that same
     * object.
     */
    @Override
    public Interval getInterval() {
        // built lazily from the start and end positions
        if (positions == null) {
            positions = Interval.create(startPosition, endPosition);
        }
        return positions;
    }

    @Override
    public IPosition getEndIPosition() {
        return getEndPosition();
    }

    @Override
    public IPosition getStartIPosition() {
        return getStartPosition();
    }


    // ---- Element: a page-turn marker has no rectangles and no text ----

    public int getRectangleCount() {
        // Reports zero rectangles, so callers that iterate by count never reach getRectangle.
        return 0;
    }

    public Rectangle getRectangle(int index) {
        return null;
    }

    /** The offset of the marker's start. */
    public int getOffset(int index) {
        // Returns the start position's integer offset for every index.
        return startPosition.getIntegerOffset();
    }

    public String getTextAt(int index) {
        return null;
    }

    public String getVisibleText() {
        return null;
    }
}
