/*
 * Wraps one Annotation as a display element that sorts and compares by the annotation and is drawn
 * inside a rectangle grown by two pixels on each side. The constructor keeps a grown copy for
 * drawing and an ungrown copy, from which tap bounds are built using padding and offset from the
 * UI resource bundle. Ordering follows the parent element's priority first and a fixed layer order
 * second. All position queries read the ends of the annotation.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

public class AnnotationElement implements Element {
    private Annotation annotation;
    private Element parentElement;
    protected Rectangle baseBounds;
    private Rectangle bounds;
    private final static String RESOURCES = "com.amazon.ebook.booklet.reader.impl.ui.resources.UIResources";

    // Layer order of annotation elements
    private static final int LAYER_ORDER = 50;

    public AnnotationElement(Element parent, Annotation annotation, Rectangle bounds) {
        // Both rectangles are copies, so later changes to the caller's rectangle do not reach this
        // element. For example, bounds (10, 20, 30, 40) grow to (8, 18, 34, 44), while baseBounds
        // stays (10, 20, 30, 40).
        this.bounds = new Rectangle(bounds);
        this.bounds.grow(2, 2);
        this.baseBounds = new Rectangle(bounds);
        this.parentElement = parent;
        this.annotation = annotation;
    }

    @Override
    public Rectangle getBounds(int coordinatesType) {
        // coordinatesType is ignored, and the stored grown rectangle itself is returned.
        return bounds;
    }

    public Rectangle getTapBounds(int type) {
        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);

        // Built from the ungrown rectangle: padding widens it on both sides, then the horizontal
        // offset shifts it sideways. With base (100, 50, 20, 10), padding 5 and 3 and offset 4,
        // grow gives (95, 47, 30, 16) and translate gives (99, 47, 30, 16). Each call reads the
        // bundle again and throws if a key is missing.
        Rectangle tapBounds = new Rectangle(baseBounds);
        tapBounds.grow(((Integer) bundle.getObject("annotation.decoration.note.touchbounds.padding.horizontal")).intValue(),
                       ((Integer) bundle.getObject("annotation.decoration.note.touchbounds.padding.vertical")).intValue());
        tapBounds.translate(((Integer) bundle.getObject("annotation.decoration.note.touchbounds.offset.horizontal")).intValue(),
                            0);
        return tapBounds;
    }

    public int getAttribute(int type) {
        return -1;
    }

    public int getVisibility() {
        return 1;
    }

    @Override
    public Interval getInterval() {
        return annotation.getInterval();
    }

    @Override
    public int hashCode() {
        // equals and hashCode both go only through the annotation, so two elements for one
        // annotation are equal even when their bounds or parents differ.
        return annotation.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AnnotationElement)) {
            return false;
        }

        return annotation.equals(((AnnotationElement) obj).annotation);
    }

    @Override
    public int compareTo(Object obj) {
        // Throws ClassCastException if obj is not an AnnotationElement.
        return annotation.compareTo(((AnnotationElement) obj).annotation);
    }

    @Override
    public Position getEndPosition() {
        return annotation.getEndPosition();
    }

    @Override
    public Position getStartPosition() {
        return annotation.getStartPosition();
    }

    @Override
    public String getText() {
        // There is no text, so getTextFor, getTextAt and getVisibleText all return null as well.
        return null;
    }

    public String getTextFor(int i) {
        return getText();
    }

    /**
     * Ordered with the parent element (its priority), so the annotation sorts with the element it
     * marks; the parent must not be null. Within that, the annotation's layer order.
     */
    public int getPrimaryOrder() {
        return parentElement.getPriority();
    }

    public int getSecondaryOrder() {
        return LAYER_ORDER;
    }

    public Element getParentElement() {
        return this.parentElement;
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    public boolean isInteractive() {
        return true;
    }

    @Override
    public ElementActionHandler getActionHandler(int eventType) {
        return null;
    }

    public boolean handlesEvent(int eventType) {
        // Only bit 0 of eventType is checked: 1 or 3 gives true, and 0 or 2 gives false.
        if ((eventType & 1) != 0) {
            return true;
        }
        return false;
    }

    public boolean hasChildren() {
        return false;
    }

    @Override
    public List getWidgetNames() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public UIWidgetData getWidgetInfo(String widgetName) {
        return null;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public int getLayerOrder() {
        // Gives the same value as getSecondaryOrder.
        return AnnotationElement.LAYER_ORDER;
    }

    public ElementType getType() { return getElementType(); }

    @Override
    public ElementType getElementType() {
        // An annotation's decoration is a user-note element.
        return ElementType.USER_NOTE;
    }

    @Override
    public Position getStart() {
        return getStartPosition();
    }

    @Override
    public Position getEnd() {
        return getEndPosition();
    }

    public Element getTargetElement() { return getParentElement(); }

    // ---- Element: one rectangle (the grown bounds), no text of its own ----

    public int getRectangleCount() {
        return 1;
    }

    public Rectangle getRectangle(int index) {
        // index is ignored, which fits the single rectangle reported by getRectangleCount.
        return bounds;
    }

    /** The offset of the annotation's start. */
    public int getOffset(int index) {
        // index is ignored, so every index gives the start offset.
        return getStartPosition().getIntegerOffset();
    }

    public String getTextAt(int index) {
        return getText();
    }

    public String getVisibleText() {
        return getText();
    }
}
