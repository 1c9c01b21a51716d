package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 *
 * British English resources for eBookUtil.
 * These are UI strings specific to eBookUtil.
 *
 */
public class StringUtilResources_en_GB extends ListResourceBundle {

    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Holds a single character, U+2026, so an ellipsis takes one character of space when text is
     * trimmed.
     */
    static final Object[][] CONTENTS = {

        {"ellipses", "\u2026" },        // 0x2026 
        
    };
}
