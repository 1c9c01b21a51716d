package com.amazon.ebook.framework.gui.cursor;

import com.amazon.ebook.framework.gui.foundation.Widget;

/** Moves a page's cursor (five-way focus) between its components. */
public interface CursorHandler {

    Widget getCurrentComponent();

    /**
     * index counts the page's components in the handler's own order.
     */
    void setCursorIndex(int index);

    void handleCursorEvent(CursorEvent event);
}
