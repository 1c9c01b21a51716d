/*
 * Supplies the iterator plugin's two colours, black for iterator.color and white for
 * iterator.color.xor, in the default table only.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPluginResources_ru extends KindleResourceBundle {

    public IteratorPluginResources_ru() {
        CONTENTS_DEFAULT = new Object[][] {
            {"iterator.color.xor",KindleColor.white},  //$NON-NLS-1$
            {"iterator.color",KindleColor.black},   //$NON-NLS-1$
        };
    }
}
