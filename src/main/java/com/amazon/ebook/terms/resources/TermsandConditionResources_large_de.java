/*
 * Holds a single German entry for the terms dialog, the done-button border, under the same key
 * used in TermsandConditionResources_de.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
* Resources for de members.
*
*/
public class  TermsandConditionResources_large_de extends KindleResourceBundle
{
    public TermsandConditionResources_large_de ()
    {
        // The black LineBorder thickness 2 is a literal int and is not passed through pixVal,
        // unlike the inner 6.47/7.19/6.48/7.19 padding.
        CONTENTS_DEFAULT = new Object[][]{
                {"Termsdialog.commandbar.doneButton.border", new CompoundBorder(new LineBorder(KindleColor.BLACK,2), new EmptyBorder((pixVal(6.47f)),
                        (pixVal(7.19f)), (pixVal(6.48f)), (pixVal(7.19f))))},
            };
    }
}
