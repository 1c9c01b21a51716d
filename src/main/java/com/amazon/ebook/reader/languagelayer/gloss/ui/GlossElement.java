/*
 * Describes a glossed word on the page as a reader SDK Element, backed by a GlossSidecarEntry that
 * supplies its sense, gloss text, confidence and book positions. The entry's two rectangles are
 * kept apart: the true bounds of the term, and expanded bounds for the gloss. Clip, overlap and
 * combined shapes are derived from them using padding values from the LanguageLayerResources
 * bundle. Text taken from the book spans from the entry's start to the end of the last child
 * element. Every rectangle getter returns a fresh copy, so callers can grow or move the result
 * without touching the element.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.reader.languagelayer.gloss.GlossSidecarEntry;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * An element that represents a gloss.
 */
public class GlossElement implements Element
{
    private static final String resourceBundleName =
        "com.amazon.ebook.reader.languagelayer.resources.LanguageLayerResources";

    protected static final String TEXT_CONTENT_TYPE = "text";

    /**
     * Handler returned for every position; no check is made for null.
     */
    protected final ElementActionHandler actionHandler;
    protected final GlossSidecarEntry entry;
    protected final Rectangle bounds;
    protected final Rectangle expandedBounds;
    protected static final int DEFAULT_PRIORITY = 10;
    /**
     * Child elements covering the glossed word's text, in book order; getContentText and
     * getLastChild read the last one.
     */
    protected final List childElements;

    public GlossElement(ElementActionHandler handler, GlossSidecarEntry entry,
                        Rectangle trueBounds, Rectangle expandedBounds,
                        List childElements) {
        actionHandler   = handler;
        this.entry      = entry;
        this.bounds     = trueBounds;
        this.expandedBounds = expandedBounds;
        this.childElements = childElements;
    }

    public int getSenseId() {
        return entry.getSenseId();
    }

    public GlossSidecarEntry getEntry() {
        return entry;
    }

    @Override
    public String getText() {
        ResourceBundle bnd = ResourceBundle.getBundle(resourceBundleName);
        // Fills the gloss.pattern message with the gloss and the string "true" or "false" for low
        // confidence.
        return MessageFormat.format(bnd.getString("gloss.pattern"),
                new Object[]{entry.getGloss(), Boolean.toString(isLowConfidence())});
    }

    public boolean isLowConfidence() {
        return entry.isUnresolved();
    }

    public String getContentText(Book book) {
        // Returns null when there are no children; otherwise the text runs from the entry's start
        // to the last child's end position.
        if (childElements.isEmpty()) {
            return null;
        }
        Element lastChild = (Element)childElements.get(childElements.size()-1);
        return book.getText(getStart(), lastChild.getEndPosition());
    }

    /** The glossed word as it stands in the book. */
    public String getText(Book book) {
        return getContentText(book);
    }

    /**
     * Returns the shape to clip to: the padded bounds for low-confidence
     * glosses, otherwise the expanded bounds.
     */
    public Shape getClipShape() {
        if (entry.isUnresolved()) {
            ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName);
            Rectangle shape = new Rectangle(bounds);
            // Grows only horizontally, on both sides: with bounds x=100 and width 40 and a padding
            // of 5, the clip would be x=95 and width 50, with the height unchanged.
            shape.grow(((Integer)bundle.getObject("gloss.lowconfidence.padding")).intValue(), 0);
            return shape;
        }
        return new Rectangle(expandedBounds);
    }

    public Rectangle getClipBounds() {
        ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName);
        // Union of the term and expanded bounds, then grown by the low-confidence padding on all
        // four sides, whatever the entry's confidence.
        Rectangle clipBounds = getCombinedBounds(0);
        int clipMargin = ((Integer)bundle.getObject("gloss.lowconfidence.padding")).intValue();
        clipBounds.grow(clipMargin, clipMargin);
        return clipBounds;
    }

    /**
     * Tells whether the bounds of this element, widened by the overlap
     * padding, intersect the provided rectangle.
     */
    public boolean intersectsOverlap(Rectangle bounds) {
        ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName);
        // The parameter hides the field, so this.bounds is this element's own rectangle; the grown
        // copy widens left and right only.
        Rectangle overlapBounds = new Rectangle(this.bounds);
        overlapBounds.grow(((Integer) bundle.getObject("gloss.overlap.padding")),
                0);
        // Rectangle.intersects returns false when either rectangle has zero width or height, so an
        // empty rectangle never overlaps.
        return overlapBounds.intersects(bounds);
    }

    public Interval getInterval() {
        // Ends at the entry's effective last start, the same position getEnd reports.
        return Interval.create(entry.getStart(), entry.getEffectiveLastStart());
    }

    @Override
    public Rectangle getBounds(int position) {
        // The position argument is ignored; the term bounds are returned for every item.
        return new Rectangle(bounds);
    }

    public String getDisplayTextAt(int position) {
        return getText();
    }

    public Rectangle getCombinedBounds(int position) {
        // Smallest rectangle covering both: bounds (10,20,30,10) and expanded (5,10,40,12) combine
        // to (5,10,40,20).
        Rectangle combined = new Rectangle(bounds);
        combined.add(expandedBounds);
        return combined;
    }

    /** Bounds of the glossed term itself. */
    public Rectangle getTermBounds() {
        return new Rectangle(bounds);
    }

    public boolean intersects(Rectangle other) {
        return intersectsOverlap(other);
    }

    public String getGlossText() {
        return entry.getGloss();
    }

    public String getWord(Book book) {
        return getContentText(book);
    }

    /**
     * The term the gloss explains: the lemma of the resolved sense, or null before the sense is
     * resolved. The dictionary holds lemmas of one language (the given reading language).
     */
    public String getTerm(String language) {
        GlossWordSense sense = entry.getSense();
        return sense == null ? null : sense.getStem();
    }

    public Rectangle getExpandedBounds() {
        return new Rectangle(expandedBounds);
    }

    public int getLevel(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Position getStart() {
        return entry.getStart();
    }

    @Override
    public Position getEnd() {
        return entry.getEffectiveLastStart();
    }

    public int getChildCount() {
        return 1;
    }

    public int getMaxChildCount() {
        return 3;
    }

    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isActionSupported(int actionId) {
        // Tests bit 0 only, so action ids 1 and 3 are supported and 2 is not.
        if ((actionId & 1) != 0) {
            return true;
        }
        return false;
    }

    public ElementActionHandler getActionHandlerAt(int position) {
        return actionHandler;
    }

    public boolean isEnabled() {
        return true;
    }

    public String getContentType() {
        return TEXT_CONTENT_TYPE;
    }

    public int compareTo(Object obj) {
        if (obj != null && obj instanceof GlossElement) {
            GlossElement other = (GlossElement)obj;
            // Orders by ascending difficulty, then by start position; a null argument or one that
            // is not a GlossElement gives -1.
            int difficultyComparison = this.entry.getDifficulty() - other.entry.getDifficulty();
            if (difficultyComparison != 0) {
                return difficultyComparison;
            }

            /* If they're the same difficulty, try again and
             * order by position in book
             */
            return this.entry.getStart().compareTo(other.entry.getStart());

        }
        return -1;
    }

    @Override
    public String toString() {
        return entry.toString();
    }

    public List getWidgetNames() {
        // Builds a new one-item list on each call, through an anonymous ArrayList subclass whose
        // initializer adds the name.
        return new ArrayList(1) {
            {
                add("GlossElement");
            }
        };
    }

    public UIWidgetData getWidgetInfo(final String widgetName) {
        ReaderUIWidgetData glossWidgetData = new ReaderUIWidgetData(widgetName, getText());
        Rectangle rectangle = getCombinedBounds(0);
        glossWidgetData.setBounds(rectangle);
        // Always true, because bit 0 of 1 is set.
        glossWidgetData.setClickable(Boolean.valueOf(isActionSupported(1)));
        glossWidgetData.setVisible(true);
        glossWidgetData.putProperty("Start_Position", getStart() != null ? getStart()
                .toString() : "");
        glossWidgetData.putProperty("End_Position", getEnd() != null ? getEnd()
                .toString() : "");
        final StringBuffer words = new StringBuffer();
        // Joins the children's texts with a comma after each one, so children "a" and "b" give
        // "a,b,", and no children give an empty string.
        for (int index = 0; index < childElements.size(); ++index) {
            words.append(((Element) (childElements.get(index)))
                    .getText()).append(',');
        }
        glossWidgetData.putProperty("ReaderWords", words.toString());
        return glossWidgetData;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public int getPriority() {
        // Matches DEFAULT_PRIORITY.
        return 10;
    }

    public ElementType getElementType() {
        return ElementType.GLOSS;
    }

    public Element getFirstChild() {
        // Needs at least one child; with an empty list, List.get throws IndexOutOfBoundsException,
        // and the same holds for getLastChild.
        return (Element) childElements.get(0);
    }

    public Element getLastChild() {
        return (Element) childElements.get(childElements.size() - 1);
    }

    public Position getEndPosition() {
        return this.getEnd();
    }

    public Position getStartPosition() {
        return this.getStart();
    }

    // Element's other readable members, answered by this element's own ones.
    public int getRectangleCount() { return getItemCount(); }
    public Rectangle getRectangle(int index) { return getBounds(index); }
    public Rectangle getViewRect(int index) { return getCombinedBounds(index); }
    public int getOffset(int index) { return getLevel(index); }
    public String getTextAt(int index) { return getDisplayTextAt(index); }
    public String getVisibleText() { return getText(); }
    /**
     * Start and end offsets are fixed at 1 and 3, taken from the child counts.
     */
    public int getStartOffset() { return getChildCount(); }
    public int getEndOffset() { return getMaxChildCount(); }
    public boolean isHighlighted() { return isSelectable(); }
    /**
     * The index is used as an action id, so the element reports itself visible at odd indices
     * only: 0 gives false and 1 gives true.
     */
    public boolean isVisibleAt(int index) { return isActionSupported(index); }
    public ElementActionHandler getActionHandler(int index) { return getActionHandlerAt(index); }
    public boolean isClickable() { return isEnabled(); }
    public ElementType getType() { return getElementType(); }

}
