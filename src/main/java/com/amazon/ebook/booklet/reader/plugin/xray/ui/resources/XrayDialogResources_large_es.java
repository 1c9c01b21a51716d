/*
 * Supplies a Spanish toolbar button title and a dialog-family font with size argument 10 for the
 * X-Ray dialog, as a single default table filled in the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class XrayDialogResources_large_es extends KindleResourceBundle
{
    public XrayDialogResources_large_es() {
        CONTENTS_DEFAULT = new Object[][] {
            {"xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"xray.toolbar.button.title", "X-Ray"},
        };
    }    
}
