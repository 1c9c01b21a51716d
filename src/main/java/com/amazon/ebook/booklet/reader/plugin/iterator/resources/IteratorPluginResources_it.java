/*
 * Supplies Italian resources for the iterator plugin: a constructor fills the inherited default
 * table with two color entries, white under the xor key and black under the plain key.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPluginResources_it extends KindleResourceBundle
{
    public IteratorPluginResources_it()
    {
        CONTENTS_DEFAULT = new Object[][]{
            {"iterator.color.xor", KindleColor.white},
            {"iterator.color", KindleColor.black}
        };
    }
}
