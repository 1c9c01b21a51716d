/*
 * A Tag carrying the given text, plus a viewable flag fixed at construction.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

class TextElement extends Tag
{
    boolean viewable;

    public TextElement(String decoded, boolean vrf)
    {
        super();

        setText(decoded);
        viewable = vrf;
    }

    public boolean isViewable()
    {
        return viewable;
    }
}
