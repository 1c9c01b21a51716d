// Stand-in for the device toolkit's cursor (five-way focus) handler interface.
package com.amazon.ebook.framework.gui.cursor;

import com.amazon.ebook.framework.gui.foundation.Widget;

public interface CursorHandler {

    Widget getCurrentComponent();

    void setCursorIndex(int index);

    void handleCursorEvent(CursorEvent event);
}
