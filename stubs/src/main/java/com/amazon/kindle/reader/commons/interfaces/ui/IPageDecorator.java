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

    // The names a decorator written against the raw interface implements (the TTS reader's):
    // b = appliesToPort, a = decorate, Do = whether the decorator is on.
    default boolean b(IViewPort port) { return true; }

    default List a(IScreenInfo screenInfo, Graphics2D canvas, Rectangle inputRect, IElementList attributes) {
        return java.util.Collections.EMPTY_LIST;
    }

    default boolean Do() { return true; }

    int getPriority();
}
