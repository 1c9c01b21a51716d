/*
 * Supplies two toolbar button entries, a plain 10-point dialog font and the "X-Ray" title, as
 * key-value pairs for resource lookup.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class XrayDialogResources_large_ru extends KindleResourceBundle
{
    public XrayDialogResources_large_ru()
    {
        // Each row pairs a lookup key with its value, and the constructor fills this table when
        // the bundle is created.
        CONTENTS_DEFAULT = new Object[][]
        {    
            { "xray.toolbar.button.font" , FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)  },
            { "xray.toolbar.button.title", "X-Ray" },
        };
    }   
}
