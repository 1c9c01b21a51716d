/*
 * Base class for list rows: a horizontal stretchy box of a given width that keeps the context for
 * subclasses and a position index set by callers. A new GestureDispatcher is attached to the
 * component tree when the row is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;

import javax.swing.BoxLayout;

public abstract class ListChildComponent extends StretchyBoxPanel {

    /**
     * Holds only what setIndex stored; this class does not read it.
     */
    private int index;

    protected Context context;

    protected ListChildComponent(Context context, int width) {
        super(BoxLayout.X_AXIS, width);
        this.context = context;
        ActionUtil.addGestureDispatcherToTree(this, new GestureDispatcher());
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
