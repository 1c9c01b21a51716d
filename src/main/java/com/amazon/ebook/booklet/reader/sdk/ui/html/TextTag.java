package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * The Class TextTag.
 */
class TextTag extends Tag {

    /**
     * Instantiates a new text tag.
     *
     * @param text the text
     * @param dropped whether the tag is a block
     */
    public TextTag(final String text, final boolean dropped) {
        // The second argument is stored as the block flag, so isBlock reports whatever the creator
        // passed.
        super();
        setText(text);
        block = dropped;
    }

    /**
     * Checks if is block.
     *
     * @return true, if is block
     */
    @Override
    public boolean isBlock() {
        return block;
    }

    /** whether this tag is a block. */
    boolean block;
}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
