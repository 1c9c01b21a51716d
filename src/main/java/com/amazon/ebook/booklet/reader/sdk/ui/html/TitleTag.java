package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Title tag
 */
public class TitleTag extends Tag {

    /**
     * Applies the title text to the element attributes.
     */
    @Override
    public void applyAttributes(final ElementAttributes attrs, final Object type) {

        // The first non-null text among the children becomes the title; with none, the attributes
        // are left unchanged.
        String string = getText();
        if (string == null) {
            return;
        }
        
        attrs.setAttribute(3, string);
    }

    /**
     * Is block tag.
     */
    @Override
    public boolean isBlock() {
        return false;
    }

    @Override
    public String getText() {

        // Children are searched in document order, and a child that returns null is skipped.
        if (children == null) {
            return null;
        }
        
        for (int i = 0; i < children.size(); i++) {
            String string = ((Tag) children.get(i)).getText();
            if (string != null) {
                return string;
            }
        }

        return null;
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
