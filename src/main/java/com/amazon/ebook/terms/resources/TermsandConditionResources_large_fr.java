/*
 * Gives the French done-button border key a compound border: a black line outside the same empty
 * insets that the standard terms bundle uses.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TermsandConditionResources_large_fr extends KindleResourceBundle
{
    public TermsandConditionResources_large_fr()
    {
        // The line thickness 2 is a raw pixel count, not passed through pixVal.
        CONTENTS_DEFAULT = new Object[][]
        {
           {"Termsdialog.commandbar.doneButton.border", new CompoundBorder(new LineBorder(KindleColor.BLACK,2), new EmptyBorder(pixVal(6.470f),pixVal(7.19f),pixVal(6.480f),pixVal(7.19f)))},
        };

    }
}
