/*
 * Defines one French bundle entry under the commandbar.button.border key for large layouts,
 * replacing the thin outer border with a black LineBorder.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CorrectionsResources_large_fr extends KindleResourceBundle {

    public CorrectionsResources_large_fr() {
        // The outer line width 2 is a literal and is not scaled by pixVal, while the inner padding
        // uses the same pixVal values as the standard French button border.
        CONTENTS_DEFAULT = new Object[][] {
            { "commandbar.button.border",       // button border
              new CompoundBorder(new LineBorder(KindleColor.BLACK, 2),
                                 new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))) }
        };

    }
}
