package com.amazon.ebook.framework.gui.foundation;

/**
 * A component of a window that can take the focus (the buttons of an alert).
 */
public interface SelectableComponent extends Focusable {
}
