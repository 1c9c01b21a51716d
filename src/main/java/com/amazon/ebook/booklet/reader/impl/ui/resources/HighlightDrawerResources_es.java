/*
 * Supplies the Spanish highlight-drawer settings as key/value pairs: colours, font family and
 * style, a font size list, two message patterns for counting highlighters, and pixel measures made
 * by passing float inputs through pixVal and boxing the results as Integer.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;

/**
 * HighlightDrawerResources Definitions for table is of the following form:
 * <code>
 * {KEY, Value Object}
 * </code>
 * 
 * From each value, the appropriate type can be returned using the get method
 * for that type
 */
public class HighlightDrawerResources_es extends KindleResourceBundle
{
    public HighlightDrawerResources_es()
    {
        // font.sizes is a raw int array of 14 non-decreasing sizes rather than a boxed value;
        // num.others.format puts argument 1 before the comma and picks its wording from argument
        // 0, with separate text for zero and one.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"highlight.color", KindleColor.darkGray },
            {"font.family", "dialog"},
            {"font.style", new Integer(Font.PLAIN) },
            {"font.sizes", new int[] { 5, 5, 5, 5, 6, 6, 7, 7, 7, 10, 10, 10, 11, 13 } },
            {"num.highlighters.format", new MessageFormat("{0} han subrayado") },   //$NON-NLS-1$
            {"num.others.format", new MessageFormat("{1}, {0,plural,=0 {ninguno más} one {1 más} other {{0,number,integer} más}}") }, //$NON-NLS-1$
            {"text.color", KindleColor.darkGray },
            {"highlight.vertical.padding", new Integer(pixVal(1.02f)) }, 
            {"highlight.height", new Integer(pixVal(0.34f))},
            {"highlight.dash.width", new Integer(pixVal(1.36f))}, 
            {"highlight.space.width", new Integer(pixVal(1.36f))}, 
            {"highlight.bounds.padding", new Integer(pixVal(2.4f))},
            {"text.padding", new Integer(pixVal(1.02f))}, 
            {"right.margin", new Integer(pixVal(13.58f))}
        };
        // The three screen-specific tables are empty arrays rather than null, so this bundle
        // defines no entries of its own for those resolutions.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
