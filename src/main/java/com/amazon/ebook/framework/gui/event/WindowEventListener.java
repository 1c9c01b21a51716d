/*
 * Callback with one method each for a KWindow being shown, hidden or focused.
 */
package com.amazon.ebook.framework.gui.event;

import com.amazon.ebook.framework.gui.foundation.KWindow;

public interface WindowEventListener {

    void onWindowShown(KWindow window);
    void onWindowHidden(KWindow window);
    void onWindowFocused(KWindow window);
}
