/*
 * Builds the Italian back-button layout table in CONTENTS_DEFAULT: one height and four borders,
 * keyed by strings the layout code must look up exactly.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

public class BackButtonLayoutResources_it extends KindleResourceBundle2
{

    public BackButtonLayoutResources_it()
    {
        CONTENTS_DEFAULT = (new Object[][] { 
            {"backbutton.dialog.height", new Integer(pixVal(20.0F))}, 
            {"backbutton.dialog.border",        BorderFactory.createMatteBorder(pixVal(1.0F), 0, 0, 0, KindleColor.BLACK)}, 
            {"backbutton.label.border",         BorderFactory.createMatteBorder(0, 0, pixVal(1.0F), 0, KindleColor.BLACK)}, 
            {"backbutton.west.border",          BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(6.0F), pixVal(12.0F))}, 
            {"backbutton.east.border",          BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(6.0F), pixVal(12.0F))} 
        });
    }
}
