// Stand-in for the device's reader commons API: draws over a rendered page; decorators run by priority.
package com.amazon.kindle.reader.commons.interfaces.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Comparator;
import java.util.List;

public interface IPageDecorator<V extends IViewPort, S, E> {
    /** Orders decorators by priority, highest first. */
    Comparator ORDER_COMPARATOR = new Comparator() {
        public int compare(Object a, Object b) {
            return ((IPageDecorator) b).getPriority() - ((IPageDecorator) a).getPriority();
        }
    };

    /** True when the decorator draws on the page shown in the port. */
    default boolean appliesToPort(IViewPort port) { return b(port); }

    /** Draws on the page; returns what was drawn. */
    default List decorate(S screenInfo, Graphics2D canvas, Rectangle inputRect, E attributes) {
        return a((IScreenInfo) screenInfo, canvas, inputRect, (IElementList) attributes);
    }

    // A decorator written against the raw interface (the TTS reader's) implements:
    // b = appliesToPort (and needsScreenInfo), a = decorate, Do = isOverlay.
    default boolean b(IViewPort port) { return true; }

    default List a(IScreenInfo screenInfo, Graphics2D canvas, Rectangle inputRect, IElementList attributes) {
        return java.util.Collections.EMPTY_LIST;
    }

    default boolean Do() { return false; }

    /** Recomputes the decorator's elements for a new screen; without a canvas nothing is drawn or returned. */
    default List updateElements(S screenInfo, Graphics2D canvas, Rectangle inputRect, E attributes) {
        return canvas == null ? java.util.Collections.EMPTY_LIST : decorate(screenInfo, canvas, inputRect, attributes);
    }

    /** True when the decorator needs the page's screen info before it draws (the content panel computes it first). */
    default boolean needsScreenInfo(IViewPort viewport) { return b(viewport); }

    /** True when the decorator draws over the whole panel, not clipped to the page view. */
    default boolean isOverlay() { return Do(); }

    int getPriority();
}
