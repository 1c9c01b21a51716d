package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * An integer-boolean pair.
 */
class IntegerFlagPair {

    Integer number;

    Boolean enabled;

    /**
     * Both values may be null; nothing here checks them.
     */
    public IntegerFlagPair(final Integer number, final Boolean enabled) {
        this.number = number;
        this.enabled = enabled;
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
