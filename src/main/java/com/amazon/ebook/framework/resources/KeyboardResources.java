package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for Keyboard classes
 */
public class KeyboardResources extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        return keyboardStrings;
    }

    /**
     * Array of localized strings for the Keyboard classes
     */
    final static Object[][] keyboardStrings = {
        { "symbols.open.hint", "Press {0} to begin typing" },
        { "symbols.close.hint", "Press {0} to close the keyboard" },
        { "symbols.close.key.label", "Done" }
    };
}
