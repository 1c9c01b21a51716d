/*
 * Supplies a single Italian value for large layouts: a command bar button border made of a black
 * line with the same inner padding as the regular table.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CorrectionsResources_large_it extends KindleResourceBundle {

    public CorrectionsResources_large_it() {
        // The outer LineBorder width 2 is used as written, while the inner padding passes through
        // pixVal.
        CONTENTS_DEFAULT = new Object[][] {
            // Feedack Dialog Properties
            {"commandbar.button.border",
                new CompoundBorder(new LineBorder(KindleColor.BLACK, 2),
                new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f)))},
        };
    }
}
