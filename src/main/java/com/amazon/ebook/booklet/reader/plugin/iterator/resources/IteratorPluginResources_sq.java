/*
 * Supplies the iterator plugin's colors for this locale: white under the XOR drawing key and black
 * under the plain color key, both placed in the inherited default table by the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPluginResources_sq extends KindleResourceBundle
{
    public IteratorPluginResources_sq()
    {
        CONTENTS_DEFAULT = new java.lang.Object[][] {
            {
                "iterator.color.xor", KindleColor.white
            },
            {
                "iterator.color", KindleColor.black
            }
        };
    }
}
