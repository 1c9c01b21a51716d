package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.ComponentAction;
import com.amazon.ebook.framework.gui.foundation.MenuItem;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * WidgetPart is an abstract class representing a component of a DelegatingWidget. The
 * implementing class supplies the painting method; when clicked, the part sets the
 * provided MenuItem as the delegate of its DelegatingWidget.
 */
public abstract class WidgetPart implements ComponentAction {

    private MenuItem item;

    protected DelegatingWidget host;

    public WidgetPart(final DelegatingWidget widget, final MenuItem display) {
        this.item = display;
        this.host = widget;
    }

    public abstract void paintAction(Graphics g, MenuItem menu, Rectangle r);

    /**
     * Both arguments are ignored. Any click makes this part's item the host's delegate, and a null
     * item is passed on unchanged.
     */
    public void onActionClicked(final MenuItem menu, final int itemIndex) {
        host.setDelegate(this.item);
    }
}
