/*
 * Sets only the Terms dialog done-button border. It is a black LineBorder with a raw width of 2
 * that is not passed through pixVal, wrapped around the same padding values as the matching entry
 * in TermsandConditionResources_en_GB.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TermsandConditionResources_large_en_GB extends KindleResourceBundle {
    public TermsandConditionResources_large_en_GB() {
        CONTENTS_DEFAULT = new Object[][]{
                {"Termsdialog.commandbar.doneButton.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.47f), pixVal(7.19f), pixVal(6.48f), pixVal(7.19f)))},
        };
    }
}
