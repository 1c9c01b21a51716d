package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Used to display the text size that will be used in the listing of the view
 * area. The display string is rendered in a font of the given size.
 * 
 */
public class FontSizeItem extends TextIcon {

    /** The size of the font */
    private int fontSize;

    /**
     * Constructs a FontSizeItem.
     * 
     * @param p
     *            the <code>Widget2</code> that owns this menu
     * @param i
     *            the size of the font to display
     */
    public FontSizeItem(final Widget2 p, final int i) {
        // TextIcon first loads the default font; it is replaced below before any metrics exist, so
        // measuring uses the sized font.
        super(p, ResourceBundle.getBundle(
                "com.amazon.ebook.framework.resources.UIResources").getString(
                "fontmenu.displaystring"));

        // set font size
        font = FontProvider.getInstance().getFontWithFlags(i, true, false);
    }

    /**
     * Constructs a FontSizeItem.
     * 
     * @param i
     *            the font size for display
     */
    public FontSizeItem(final int i) {
        this(null, i);
    }

    /**
     * Sets the font size for the item.
     * 
     * @param i
     *            the size of the font to display
     */
    public void setFontSize(final int i) {
        // fontSize only feeds the spoken prompt; it does not change the font chosen in the
        // constructor, and it is 0 until set.
        fontSize = i;
    }

    /**
     * Returns the font size this item displays.
     * 
     * @return the size of the font for this item
     */
    public int getFontSize() {
        return fontSize;
    }


    /**
     * Returns the voicing action for the font size, prefixed with the
     * parent's label when the parent is a focused
     * <code>ExclusiveListMenuItem</code>.
     */
    public Actionable.Action[] getActions() {
        String label;

        final ResourceBundle rb = ResourceBundle
                .getBundle("com.amazon.ebook.framework.resources.UIResources");


        final MessageFormat msgFmt = new MessageFormat(rb
                .getString("fontmenu.accessibility.prompt"));
        // fontSize is argument 0 of the prompt pattern.
        final Object[] args = { new Integer(fontSize) };
        final String text = msgFmt.format(args);

        StringBuffer buf = new StringBuffer(text);

        // The same focus and label rules as TextIcon apply, but the prompt is never empty, so an
        // action is always returned outside an ExclusiveListMenuItem.
        if (parent instanceof ExclusiveListMenuItem) {
            if (((ExclusiveListMenuItem) parent).hasFocus() == false) {
                return null;
            } else if ((label = ((ExclusiveListMenuItem) parent).getLabel()) !=
                    null && label.length() > 0) {
                final String delay =
                        rb.getString("accessibility.delay.text");
                buf = new StringBuffer(label);
                buf.append(delay);
                buf.append(text);
            }
        }

        return new Actionable.Action[] { new Actionable.Action(buf.toString()) };
    }

}
