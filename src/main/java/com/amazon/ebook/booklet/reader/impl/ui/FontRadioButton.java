package com.amazon.ebook.booklet.reader.impl.ui;

import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * The radio button of one font in a font list. It handles its own clicks: subclasses apply the
 * font in actionPerformed.
 */
abstract class FontRadioButton extends JRadioButton implements ActionListener {

    /** Position of the font in its list. */
    protected final int index;
    /** Family name of the font. */
    protected final String fontName;

    FontRadioButton(int index, String name, String fontName) {
        this(index, name, fontName, true);
    }

    /**
     * @param showName false when a preview image beside the button shows the name instead
     */
    FontRadioButton(int index, String name, String fontName, boolean showName) {
        // A null text leaves the button without a label.
        super(showName ? name : null);
        this.index = index;
        this.fontName = fontName;
        // The button listens to itself, so each click reaches the subclass's actionPerformed.
        // Adding this listener again would run it twice per click.
        addActionListener(this);
    }
}
