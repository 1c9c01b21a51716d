package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Class for storing header 6.
 */
class Header6Tag extends Header5Tag {

    @Override
    public int getFontSize() {
        // Two less than h5, so 2.
        return super.getFontSize() - 2;
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
