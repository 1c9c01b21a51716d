/*
 * Sets up the Spanish index view, all built in the constructor: menu and search labels, a default
 * font, column counts, and pixVal-scaled bounds, row height, gap, keyboard sizes and margins. The
 * resolution-specific tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class IndexViewResources_es extends KindleResourceBundle
{
  public IndexViewResources_es()
  {
    // Column counts rise 2, 3, 4 for less, normal and more. The two keyboard Dimensions share one
    // width and differ only in height, which is 0 when the keyboard is down. All four margins use
    // the same 13.58 input to pixVal.
    this.CONTENTS_DEFAULT = new Object[][] { { "index.view.menu.text", "Ir al índice" }, { "index.view.search.label", "Buscar en el diccionario" }, { "index.view.search.domainLabel", "Contenido del índice" }, { "index.view.columns.less", new Integer(2) }, { "index.view.columns.normal", new Integer(3) }, { "index.view.columns.more", new Integer(4) }, { "index.view.default.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "index.view.bound.low", new Integer(pixVal(305.66F)) }, { "index.view.bound.high", new Integer(pixVal(421.13F)) }, { "index.view.row.height", new Integer(pixVal(20.38F)) }, { "index.view.gap", new Integer(pixVal(4.42F)) }, { "index.view.keyboard.down", new Dimension(pixVal(258.11F), 0) }, { "index.view.keyboard.up", new Dimension(pixVal(258.11F), pixVal(135.85F)) }, { "index.view.margin.top", new Integer(pixVal(13.58F)) }, { "index.view.margin.bottom", new Integer(pixVal(13.58F)) }, { "index.view.margin.left", new Integer(pixVal(13.58F)) }, { "index.view.margin.right", new Integer(pixVal(13.58F)) } };
    this.CONTENTS_600x800_167 = new Object[0][];

    this.CONTENTS_758x1024_212 = new Object[0][];

    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
