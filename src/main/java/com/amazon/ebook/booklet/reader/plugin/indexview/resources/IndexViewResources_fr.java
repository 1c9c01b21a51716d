/*
 * Defines the French index-view resources in one default table: labels, column counts, a font, and
 * pixel sizes from pixVal for bounds, rows, gaps, keyboard area and margins; the per-resolution
 * tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class IndexViewResources_fr extends KindleResourceBundle {
    public IndexViewResources_fr() {
        // Columns rise from 2 to 4 across less, normal and more; the keyboard down and up sizes
        // share a width of pixVal(258.11f) and differ only in height, 0 against pixVal(135.85f);
        // all four margins use pixVal(13.58f).
        this.CONTENTS_DEFAULT = new Object[][]{{"index.view.menu.text", "Aller à lʼindex"}, {"index.view.search.label", "Rechercher : Dictionnaire"}, {"index.view.search.domainLabel", "Éléments indexés"}, {"index.view.columns.less", new Integer(2)}, {"index.view.columns.normal", new Integer(3)}, {"index.view.columns.more", new Integer(4)}, {"index.view.default.font", FontCache.getInstance().getFont("dialog", 0, 9)}, {"index.view.bound.low", new Integer(pixVal(305.66f))}, {"index.view.bound.high", new Integer(pixVal(421.13f))}, {"index.view.row.height", new Integer(pixVal(20.38f))}, {"index.view.gap", new Integer(pixVal(4.42f))}, {"index.view.keyboard.down", new Dimension(pixVal(258.11f), 0)}, {"index.view.keyboard.up", new Dimension(pixVal(258.11f), pixVal(135.85f))}, {"index.view.margin.top", new Integer(pixVal(13.58f))}, {"index.view.margin.bottom", new Integer(pixVal(13.58f))}, {"index.view.margin.left", new Integer(pixVal(13.58f))}, {"index.view.margin.right", new Integer(pixVal(13.58f))}};
        this.CONTENTS_600x800_167 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_1072x1448_300 = new Object[0][];
    }
}
