/*
 * Supplies the Spanish bundle's two color entries, white for iterator.color.xor and black for
 * iterator.color, stored in the inherited default table by the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPluginResources_es extends KindleResourceBundle
{
    public IteratorPluginResources_es()
    {
        final Object[][] contents = { { "iterator.color.xor", KindleColor.white }, {
                "iterator.color", KindleColor.black
        } };
        CONTENTS_DEFAULT = contents;
    }
}
