/*
 * Italian large-layout X-Ray dialog resources: the constructor fills only the inherited default
 * table, with two rows giving the toolbar button's size-10 font and its title text.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class XrayDialogResources_large_it
  extends KindleResourceBundle
{

  public XrayDialogResources_large_it()
  {
    Object[][] defaultContents = new Object[2][2];
    defaultContents[0] = new Object[] { "xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", 0, 10) };
    defaultContents[1] = new Object[] { "xray.toolbar.button.title", "X‑Ray" };
    this.CONTENTS_DEFAULT = defaultContents;
  }
}
