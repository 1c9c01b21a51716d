package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Class for storing header 4.
 */
class Header4Tag extends Header3Tag {

    @Override
    public int getFontSize() {
        // Two less than h3, so 6.
        return super.getFontSize() - 2;
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
