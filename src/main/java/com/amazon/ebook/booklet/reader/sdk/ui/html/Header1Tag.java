package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Class for storing header 1.
 */
class Header1Tag extends HeaderTag {

    /**
     * Base size for the header family; each lower header level subtracts 2 from its parent.
     */
    @Override
    public int getFontSize() {
        return 12;
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
