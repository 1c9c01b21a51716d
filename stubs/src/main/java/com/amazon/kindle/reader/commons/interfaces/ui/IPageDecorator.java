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
    boolean appliesToPort(IViewPort port);

    /** Draws on the page; returns what was drawn. */
    List decorate(S screenInfo, Graphics2D canvas, Rectangle inputRect, E attributes);

    int getPriority();
}
