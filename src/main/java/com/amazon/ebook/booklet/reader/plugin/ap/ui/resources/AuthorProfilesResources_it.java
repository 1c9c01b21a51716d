/*
 * Italian resources for the author profile dialog and its menu entries: dialog and book-row sizes,
 * biography size limits, padding, arrow glyphs, fonts and text strings. The constructor fills four
 * tables held by the KindleResourceBundle superclass. Only CONTENTS_DEFAULT gets entries, and
 * every pixel size in it goes through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Rectangle;

public class AuthorProfilesResources_it extends KindleResourceBundle
{
    public AuthorProfilesResources_it()
    {
        // The three resolution-named tables are left empty, so each key here is defined only in
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

        // Titles and headers carry a {0} slot for the author's name. The apostrophe is the
        // modifier letter U+02BC, not ASCII. The multi-author portrait biography cap is 110 tall
        // against 130 for one author. Side-text padding passes the fractional 7.67f to pixVal.
        CONTENTS_DEFAULT = new Object[][] {
			{ "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216), pixVal(319)) },
			{ "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(328), pixVal(216)) },
			{ "dialog.content.nosidecar", "Nessuna informazione disponibile" },
			{ "dialog.title.multiauthor", "Informazioni sugli autori" },
			{ "dialog.title.singleauthor", "Informazioni su {0}" },
			{ "dialog.title.defaultTitle", "Informazioni sull\u02BCautore" },
			{ "dialog.image.single", new Dimension(pixVal(61), pixVal(5000)) },
			{ "dialog.header.kindlebooksbyauthor", "Libri Kindle di {0}" },
			{ "dialog.header.otherbooksbyauthor", "Altri libri di {0}" },
			{ "dialog.component.padding", new Integer(pixVal(8)) },
			{ "dialog.sidetext.padding", new Integer(pixVal(7.67f)) },
			{ "dialog.icon.clickablecomponent.LTR", "\u25B6" },
			{ "dialog.icon.clickablecomponent.RTL", "\u25C0" },
			{ "dialog.content.bookrow.portrait", new Dimension(pixVal(208), pixVal(36)) },
			{ "dialog.content.bookrow.landscape", new Dimension(pixVal(320), pixVal(36)) },
			{ "dialog.icon.expand", "\u25BC" },
			{ "dialog.icon.collapse", "\u25B2" },
			{ "dialog.maxbio.portrait", new Dimension(pixVal(187), pixVal(130)) },
			{ "dialog.maxbio.landscape", new Dimension(pixVal(303), pixVal(75)) },
			{ "dialog.maxbio.multi.portrait", new Dimension(pixVal(187), pixVal(110)) },
			{ "dialog.maxbio.multi.landscape", new Dimension(pixVal(303), pixVal(75)) },
			{ "dialog.separator.thickness", new Integer(pixVal(1)) },
			{ "menu.action.title", "Informazioni sull\u02BCautore" },
			{ "menu.action.title.multi", "Informazioni sugli autori" },
			{ "biography.font", FontCache.getInstance().getFont("dialog", 0, 8) },
			{ "bibliography.font", FontCache.getInstance().getFont("dialog", 0, 8) },
			{ "author.header.font", FontCache.getInstance().getFont("dialog", 1, 9) },
        };

    }
}
