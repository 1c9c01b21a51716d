/*
 * Gives the Dutch large dialog bundle a plain size-10 toolbar button font and the button title,
 * stored as its default table when it is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class XrayDialogResources_large_nl extends KindleResourceBundle {
   public XrayDialogResources_large_nl() {
      Object[][] contents = new Object[][]{{"xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", 0, 10)}, {"xray.toolbar.button.title", "X‑Ray"}};
      this.CONTENTS_DEFAULT = contents;
   }
}
