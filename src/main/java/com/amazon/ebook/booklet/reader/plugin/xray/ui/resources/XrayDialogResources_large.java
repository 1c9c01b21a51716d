/*
 * Supplies two X-Ray toolbar keys, a plain 10-point dialog font for buttons and the X-Ray title,
 * as the inherited default table.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class XrayDialogResources_large extends KindleResourceBundle {

    public XrayDialogResources_large() {
        Object[][] whatever = new Object[][]{
                {"xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},   // Toolbar Button Bar
                {"xray.toolbar.button.title", "X-Ray"}
        };
        CONTENTS_DEFAULT = whatever;

    }

}
