/*
 * Supplies German values for the X‑Ray dialog toolbar button: its title and a dialog font with
 * size argument 10.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class XrayDialogResources_large_de extends KindleResourceBundle
{

    public XrayDialogResources_large_de()
    {
        // Only the default table is set here; no resolution-specific table is filled.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", 0, 10)
            }, {
                "xray.toolbar.button.title", "X‑Ray"
            }
        });
    }
}
