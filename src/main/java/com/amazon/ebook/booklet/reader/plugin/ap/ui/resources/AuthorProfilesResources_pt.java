/*
 * Supplies the Portuguese texts, icons, fonts and layout sizes for an author information dialog
 * and its menu action, as key/value rows. The constructor fills four tables that it inherits from
 * KindleResourceBundle. The three screen-size tables are left empty, and every row is in
 * CONTENTS_DEFAULT. Sizes are built from numbers passed through pixVal, while the three fonts use
 * fixed point sizes.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

public class AuthorProfilesResources_pt extends KindleResourceBundle {

    /**
     * All four tables are assigned here, so the fonts are fetched from FontCache once for each
     * bundle instance.
     */
    public AuthorProfilesResources_pt() {
        // This table and the next two stay empty, so this bundle adds no rows for the 600x800,
        // 758x1024 or 1072x1448 tables.
        CONTENTS_600x800_167 =
                new Object[][] {
        };


        CONTENTS_758x1024_212 =
                new Object[][] {
        };


        CONTENTS_1072x1448_300 =
                new Object[][] {
        };

        // Each row pairs a key string with a Rectangle, Dimension, Integer, Font or String value.
        // Strings such as "eBooks Kindle de {0}" hold one argument placeholder. Most layout keys
        // come in portrait and landscape pairs. The LTR and RTL icons are right-pointing and
        // left-pointing triangles.
        CONTENTS_DEFAULT = new Object[][] {
                { "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216), pixVal(319)) },
                { "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(328), pixVal(216)) },

                { "dialog.content.nosidecar",
                        "N\u00E3o h\u00E1 nenhuma informa\u00E7\u00E3o dispon\u00EDvel" },
                { "dialog.title.multiauthor", "Informa\u00E7\u00F5es dos autores" },
                { "dialog.title.singleauthor", "Informa\u00E7\u00F5es de {0}" },
                { "dialog.title.defaultTitle", "Informa\u00E7\u00F5es do autor" },

                { "dialog.image.single", new Dimension(pixVal(61), pixVal(5000)) },

                // headers
                { "dialog.header.kindlebooksbyauthor", "eBooks Kindle de {0}" },
                { "dialog.header.otherbooksbyauthor", "Outros eBooks de {0}" },

                // padding
                { "dialog.component.padding", new Integer(pixVal(8)) },
                { "dialog.sidetext.padding", new Integer(pixVal(7.67f)) },

                { "dialog.icon.clickablecomponent.LTR", "\u25b6" },
                { "dialog.icon.clickablecomponent.RTL", "\u25c0" },

                { "dialog.content.bookrow.portrait", new Dimension(pixVal(208), pixVal(36)) },

                { "dialog.content.bookrow.landscape", new Dimension(pixVal(320), pixVal(36)) },

                { "dialog.icon.expand", "\u25bc" },
                { "dialog.icon.collapse", "\u25b2" },

                // Dimensions
                { "dialog.maxbio.portrait", new Dimension(pixVal(187), pixVal(130)) },
                { "dialog.maxbio.landscape", new Dimension(pixVal(303), pixVal(75)) },

                { "dialog.maxbio.multi.portrait", new Dimension(pixVal(187), pixVal(110)) },
                { "dialog.maxbio.multi.landscape", new Dimension(pixVal(303), pixVal(75)) },

                { "dialog.separator.thickness", new Integer(pixVal(1)) },

                { "menu.action.title", "Informa\u00E7\u00F5es do autor" },
                { "menu.action.title.multi", "Informa\u00E7\u00F5es dos autores" },

                // Fonts
                { "biography.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
                { "bibliography.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
                { "author.header.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) }
        };
    }


}
