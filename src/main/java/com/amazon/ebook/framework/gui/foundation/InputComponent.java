package com.amazon.ebook.framework.gui.foundation;

/**
 * A widget the user types into, as the keyboard queries it.
 */
public interface InputComponent extends TextComponent, Queryable {

    /** Any entered text is accepted unless the component checks it. */
    default boolean isValid() {
        // A component that checks its text overrides this to report false.
        return true;
    }

    /** Components that do not track changes report none. */
    default boolean isModified() {
        return false;
    }
}
