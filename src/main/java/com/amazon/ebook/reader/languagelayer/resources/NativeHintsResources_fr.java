/*
 * Supplies French text, sizes and a sample gloss for the dialog that offers Word Wise hints in
 * Chinese, all placed in the default table built by the constructor.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_fr extends KindleResourceBundle
{
    public NativeHintsResources_fr()
    {
        // Dialog width and height and the four border widths pass through pixVal from float layout
        // units. The border is symmetric: in createEmptyBorder's top, left, bottom, right order,
        // it is 4.80 top and bottom and 9.72 left and right. widget.element.dnt is a fixed English
        // sample that pairs the hint "to make clear" with the word "elucidate", kept untranslated
        // in this French table.
        CONTENTS_DEFAULT =
            new Object[][] {
                {"dialog.title",
                 "Word Wise prend d\u00e9sormais en charge les indices en chinois"},
                {"dialog.bounds",
                 new Dimension(pixVal(223.94f), pixVal(176.40f))},
                {"dialog.border",
                 BorderFactory.createEmptyBorder(pixVal(4.80f),  pixVal(9.72f),
                                                 pixVal(4.80f),  pixVal(9.72f))},
                {"dialog.close.text",
                 "Fermer"},
                {"button.label",
                 "Activer"},
                {"widget.element.dnt",
                 new GlossWidgetElement("to make clear", "elucidate", false)},
                {"header.pattern",
                 "B\u00e9n\u00e9ficiez d\u02bcaide pour les mots difficiles"},
                {"explanation.text",
                 "Word Wise aide les lecteurs qui apprennent l\u02bcanglais en leur donnant des indices pour les mots les plus difficiles du livre."},
                {"how_to_use.text", "Touchez un mot pour voir une d\u00e9finition, des mots similaires et plus."},
                {"enable.text.pattern",
                 ""},
            };
        CONTENTS_1072x1448_300 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
