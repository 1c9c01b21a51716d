/*
 * Supplies the Russian-language entries for the author profile dialog and its menu action as
 * key/value pairs. These pairs include localized titles and headers, triangle glyphs for the
 * clickable, expand and collapse icons, layout rectangles, row and biography dimensions, paddings
 * and fonts. All values are built once in the constructor and stored in tables inherited from
 * KindleResourceBundle.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Rectangle;

public class AuthorProfilesResources_ru extends KindleResourceBundle {

    /**
     * Every value is created here at construction time, so font lookups and pixVal results reflect
     * the state when the bundle is instantiated.
     */
    public AuthorProfilesResources_ru() {
        // Only CONTENTS_DEFAULT receives entries; the three other tables are set to empty arrays,
        // not null.
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
        // Sizes are floats passed through the inherited pixVal, some written as sums: portrait
        // height is pixVal(310f + 9), that is pixVal(319f), and landscape height is pixVal(180f +
        // 36), that is pixVal(216f). Strings containing {0} expect one argument substituted by the
        // caller.
        CONTENTS_DEFAULT = new Object[][] {
                { "dialog.bounds.portrait",
                        new Rectangle(0, 0,
                                pixVal(216f), pixVal(310f + 9)) },
                { "dialog.bounds.landscape",
                        new Rectangle(0, 0,
                                pixVal(328f), pixVal(180f + 36)) },
                { "dialog.content.nosidecar", "Нет данных" },
                { "dialog.title.multiauthor", "Об авторах" },
                { "dialog.title.singleauthor", "Об авторе {0}" },
                { "dialog.title.defaultTitle", "Об авторе" },
                { "dialog.image.single", new Dimension(pixVal(61f), pixVal(5000f)) },
                { "dialog.header.kindlebooksbyauthor", "Книги Kindle автора {0}" },
                { "dialog.header.otherbooksbyauthor",
                        "Другие книги автора {0}" },
                { "dialog.component.padding", new Integer(pixVal(8f)) },
                { "dialog.sidetext.padding", new Integer(pixVal(7.67f)) },
                { "dialog.icon.clickablecomponent.LTR", "\u25B6" },
                { "dialog.icon.clickablecomponent.RTL", "\u25C0" },
                { "dialog.content.bookrow.portrait",
                        new Dimension(pixVal(208f), pixVal(36f)) },
                { "dialog.content.bookrow.landscape",
                        new Dimension(pixVal(320f), pixVal(36f)) },
                { "dialog.icon.expand", "\u25BC" },
                { "dialog.icon.collapse", "\u25B2" },
                { "dialog.maxbio.portrait",
                        new Dimension(pixVal(187f), pixVal(130f)) },
                { "dialog.maxbio.landscape",
                        new Dimension(pixVal(303f), pixVal(75f)) },
                { "dialog.maxbio.multi.portrait",
                        new Dimension(pixVal(187f), pixVal(110f)) },
                { "dialog.maxbio.multi.landscape",
                        new Dimension(pixVal(303f), pixVal(75f)) },
                { "dialog.separator.thickness", new Integer(pixVal(1f)) },
                { "menu.action.title", "Об авторе" },
                { "menu.action.title.multi", "Об авторах" },
                { "biography.font", FontCache.getInstance().getFont("dialog", 0, 8) },
                { "bibliography.font", FontCache.getInstance().getFont("dialog", 0, 8) },
                { "author.header.font", FontCache.getInstance().getFont("dialog", 1, 9) },
        };
    }
}
