/*
 * Supplies one resource entry: the command bar button border, a 2-pixel black line outside padding
 * sized through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CorrectionsResources_large_ru extends KindleResourceBundle
{
    public CorrectionsResources_large_ru()
    {
        // EmptyBorder takes top, left, bottom, right, so vertical padding is 6.955 and horizontal
        // 4.055 before pixVal.
        CONTENTS_DEFAULT = new Object[][] {
                { "commandbar.button.border",
                        new CompoundBorder(new LineBorder(KindleColor.BLACK, 2),
                                new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f),
                                        pixVal(4.055f))), },
                };
    }    
}
