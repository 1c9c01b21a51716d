/*
 * Supplies British English resources for the index view: menu and search labels, column counts, a
 * font, and layout sizes for rows, gaps, bounds, margins and the keyboard area. Only
 * CONTENTS_DEFAULT has entries, and the constructor empties the other three CONTENTS_ tables.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class IndexViewResources_en_GB
    extends KindleResourceBundle
{

    public IndexViewResources_en_GB()
    {
        // The three column counts rise from 2 (less) to 3 (normal) to 4 (more) and are stored as
        // plain Integers, while every size goes through pixVal. bound.low (305.66) is below
        // bound.high (421.13). The two keyboard Dimensions share a width of 258.11 and differ only
        // in height, 0 for down and 135.85 for up, before pixVal. All four margins are 13.58.
        CONTENTS_DEFAULT = (new Object[][] {
            new Object[] {
                "index.view.menu.text", "Go to Index"
            }, new Object[] {
                "index.view.search.label", "Search Dictionary"
            }, new Object[] {
                "index.view.search.domainLabel", "Index Items"
            }, new Object[] {
                "index.view.columns.less", new Integer(2)
            }, new Object[] {
                "index.view.columns.normal", new Integer(3)
            }, new Object[] {
                "index.view.columns.more", new Integer(4)
            }, new Object[] {
                "index.view.default.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, new Object[] {
                "index.view.bound.low", new Integer(pixVal(305.66F))
            }, new Object[] {
                "index.view.bound.high", new Integer(pixVal(421.13F))
            }, new Object[] {
                "index.view.row.height", new Integer(pixVal(20.38F))
            }, new Object[] {
                "index.view.gap", new Integer(pixVal(4.42F))
            }, new Object[] {
                "index.view.keyboard.down", new Dimension(pixVal(258.11F), 0)
            }, new Object[] {
                "index.view.keyboard.up", new Dimension(pixVal(258.11F), pixVal(135.85F))
            }, new Object[] {
                "index.view.margin.top", new Integer(pixVal(13.58F))
            }, new Object[] {
                "index.view.margin.bottom", new Integer(pixVal(13.58F))
            }, new Object[] {
                "index.view.margin.left", new Integer(pixVal(13.58F))
            }, new Object[] {
                "index.view.margin.right", new Integer(pixVal(13.58F))
            }
        });
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
