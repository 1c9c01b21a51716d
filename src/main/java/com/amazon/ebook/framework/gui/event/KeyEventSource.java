/*
 * Supplies a KeyEvent together with the Widget2 it comes from.
 */
package com.amazon.ebook.framework.gui.event;

import com.amazon.ebook.framework.gui.foundation.Widget2;
import java.awt.event.KeyEvent;

public interface KeyEventSource {
    KeyEvent getKeyEvent();

    Widget2 getSource();
}
