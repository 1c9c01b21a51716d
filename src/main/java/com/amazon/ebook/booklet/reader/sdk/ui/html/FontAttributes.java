package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Class for storing font attributes.
 */
class FontAttributes {

    /**
     * All three fields are untyped; FontTagFactory stores a String face, an Integer size and a
     * Color color, and null means not set.
     */
    public Object face;

    public Object size;

    public Object color;
}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
