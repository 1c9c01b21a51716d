package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Class for storing header 5.
 */
class Header5Tag extends Header4Tag {

    @Override
    public int getFontSize() {
        // Two less than h4, so 4.
        return super.getFontSize() - 2;
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
