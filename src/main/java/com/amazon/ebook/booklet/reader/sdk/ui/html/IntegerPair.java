package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * An integer-integer pair.
 */
class IntegerPair {

    Integer second;
    Integer first;

    /**
     * The fields are declared in reverse order, but the constructor assigns each argument to its
     * like-named field.
     */
    public IntegerPair(final Integer first, final Integer second) {
        this.second = second;
        this.first = first;
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
