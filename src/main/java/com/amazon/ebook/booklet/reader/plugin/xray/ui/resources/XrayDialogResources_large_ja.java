/*
 * Gives the large Japanese X-Ray dialog two entries in its inherited default table: the toolbar
 * button font, size 10 from FontCache, and the button title.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class XrayDialogResources_large_ja extends KindleResourceBundle
{
    public XrayDialogResources_large_ja()
    {
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", 0, 10)
            }, { "xray.toolbar.button.title", "X‑Ray" }
        });
    }
}
