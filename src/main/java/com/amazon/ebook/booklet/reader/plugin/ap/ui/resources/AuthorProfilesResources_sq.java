/*
 * Supplies Albanian-locale resources for a profile dialog and its menu entries as key and value
 * pairs, all built once in the constructor. Three size-specific tables are set to empty arrays,
 * and only the default table holds entries: bounds, sizes, paddings, text, arrow glyphs and fonts.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Rectangle;

public class AuthorProfilesResources_sq extends KindleResourceBundle
{
    public AuthorProfilesResources_sq() {
        // Each size-specific table gets a zero-length array rather than null, so it holds no
        // entries of its own.
        this.CONTENTS_600x800_167 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_1072x1448_300 = new Object[0][];
        // Each row pairs a string key with a value whose type depends on the key: Rectangle bounds
        // anchored at 0,0, Dimension sizes, boxed Integer paddings, strings, and Font objects
        // fetched from the shared FontCache. Every pixel figure passes through pixVal first, and
        // portrait and landscape entries differ only in their numbers, for example bounds of 216
        // by 319 versus 328 by 216. The fonts are fetched when the constructor runs, not when a
        // key is read.
        this.CONTENTS_DEFAULT = new Object[][] { { "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216.0f), pixVal(319.0f)) }, { "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(328.0f), pixVal(216.0f)) }, { "dialog.content.nosidecar", "30951\u300cN\u00f2 \u00ecnf\u00f3rm\u00e0t\u00ed\u00f4n \u00e1v\u00e2\u00eel\u00e3bl\u00e8\u2014\u2014\u300d" }, { "dialog.title.multiauthor", "11646\u300c\u00c0b\u00f5\u00f9t th\u00e9 \u00c1\u00fath\u00f6rs\u300d" }, { "dialog.title.singleauthor", "38538\u300c\u00c2b\u00f8\u00fbt {0}\u300d" }, { "dialog.title.defaultTitle", "63502\u300c\u00c3b\u00f2\u00fbt th\u00ea \u00c4\u00f9th\u00f3r\u300d" }, { "dialog.image.single", new Dimension(pixVal(61.0f), pixVal(5000.0f)) }, { "dialog.header.kindlebooksbyauthor", "36444\u300cK\u00efndl\u00eb b\u00f4\u00f5ks by {0}\u300d" }, { "dialog.header.otherbooksbyauthor", "36450\u300c\u00d2th\u00e8r b\u00f6\u00f8ks by {0}\u300d" }, { "dialog.component.padding", new Integer(pixVal(8.0f)) }, { "dialog.sidetext.padding", new Integer(pixVal(7.67f)) }, { "dialog.icon.clickablecomponent.LTR", "\u25b6" }, { "dialog.icon.clickablecomponent.RTL", "\u25c0" }, { "dialog.content.bookrow.portrait", new Dimension(pixVal(208.0f), pixVal(36.0f)) }, { "dialog.content.bookrow.landscape", new Dimension(pixVal(320.0f), pixVal(36.0f)) }, { "dialog.icon.expand", "\u25bc" }, { "dialog.icon.collapse", "\u25b2" }, { "dialog.maxbio.portrait", new Dimension(pixVal(187.0f), pixVal(130.0f)) }, { "dialog.maxbio.landscape", new Dimension(pixVal(303.0f), pixVal(75.0f)) }, { "dialog.maxbio.multi.portrait", new Dimension(pixVal(187.0f), pixVal(110.0f)) }, { "dialog.maxbio.multi.landscape", new Dimension(pixVal(303.0f), pixVal(75.0f)) }, { "dialog.separator.thickness", new Integer(pixVal(1.0f)) }, { "menu.action.title", "12370\u300c\u00c5b\u00f2\u00fat th\u00e9 \u00c0\u00fbth\u00f3r\u300d" }, { "menu.action.title.multi", "44588\u300c\u00c1b\u00f4\u00fbt th\u00ea \u00c2\u00f9th\u00f5rs\u300d" }, { "biography.font", FontCache.getInstance().getFont("04594\u300cd\u00ec\u00e4l\u00f6g\u300d", 0, 8) }, { "bibliography.font", FontCache.getInstance().getFont("22211\u300cd\u00ed\u00e5l\u00f8g\u300d", 0, 8) }, { "author.header.font", FontCache.getInstance().getFont("64277\u300cd\u00ee\u00e0l\u00f2g\u300d", 1, 9) } };
    }
}
