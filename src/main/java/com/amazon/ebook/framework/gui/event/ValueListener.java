/*
 * Callback handed the new value, as a plain Object, on each change.
 */
package com.amazon.ebook.framework.gui.event;

public interface ValueListener {

    void onValueChanged(Object value);
}
