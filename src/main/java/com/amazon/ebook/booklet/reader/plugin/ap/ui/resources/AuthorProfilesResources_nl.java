/*
 * Supplies the Dutch text, sizes and fonts for the author-profile dialog and its menu action as
 * key/value pairs. The default table maps each key to a string, Rectangle, Dimension, Integer or
 * Font. Every size is passed through pixVal rather than given as a fixed pixel count. Strings
 * containing {0} leave a slot for a value that the code reading the bundle fills in.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * Only the CONTENTS_* tables inherited from KindleResourceBundle are set here. A key not listed is
 * resolved, if at all, by code outside this class.
 */
public class AuthorProfilesResources_nl extends KindleResourceBundle {
    /**
     * All tables are built in the constructor, so each pixVal scaling and each FontCache font
     * lookup runs once per bundle instance rather than on each read.
     */
    public AuthorProfilesResources_nl() {
        // No resolution-specific entries; only the defaults below are used
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];

        // Book rows are sized to the dialog width less one component padding. Portrait is 216 − 8
        // = 208 and landscape is 328 − 8 = 320, so changing the bounds or the padding means
        // changing the row widths too. The multi-author portrait biography height (110) is 20
        // below the single-author one (130), while both landscape heights are 75. Each two-element
        // row pairs a key with its value, and its trailing comma is allowed by Java array
        // initializers.
        CONTENTS_DEFAULT = new Object[][] {
            {   
                "dialog.bounds.portrait",
                new Rectangle(0, 0, pixVal(216.0f), pixVal(319.0f)),
            },
            {   
                "dialog.bounds.landscape",
                new Rectangle(0, 0, pixVal(328.0f), pixVal(216.0f)),
            },
            {   
                "dialog.content.nosidecar",
                "Geen informatie beschikbaar",
            },
            {   
                "dialog.title.multiauthor",
                "Over de auteurs",
            },
            {   
                "dialog.title.singleauthor",
                "Over {0}",
            },
            {   
                "dialog.title.defaultTitle",
                "Over de auteur",
            },
            {   
                "dialog.image.single", 
                new Dimension(pixVal(61.0f), pixVal(5000.0f)),
            },
            {   
                "dialog.header.kindlebooksbyauthor", 
                "Kindle-boeken van {0}",
            },
            {   
                "dialog.header.otherbooksbyauthor", 
                "Andere boeken van {0}",
            },
            {   
                "dialog.component.padding",
                new Integer(pixVal(8.0f)),
            },
            {   
                "dialog.sidetext.padding",
                new Integer(pixVal(7.67f)),
            },
            {   
                "dialog.icon.clickablecomponent.LTR",
                "\u25b6",
            },
            {   
                "dialog.icon.clickablecomponent.RTL",
                "\u25c0",
            },
            {   
                "dialog.content.bookrow.portrait",
                new Dimension(pixVal(208.0f), pixVal(36.0f)),
            },
            {   
                "dialog.content.bookrow.landscape",
                new Dimension(pixVal(320.0f), pixVal(36.0f)),
            },
            {   
                "dialog.icon.expand",
                "\u25bc",
            },
            {   
                "dialog.icon.collapse",
                "\u25b2",
            },
            {   
                "dialog.maxbio.portrait",
                new Dimension(pixVal(187.0f), pixVal(130.0f)),
            },
            {   
                "dialog.maxbio.landscape",
                new Dimension(pixVal(303.0f), pixVal(75.0f)),
            },
            {   
                "dialog.maxbio.multi.portrait",
                new Dimension(pixVal(187.0f), pixVal(110.0f)),
            },
            {   
                "dialog.maxbio.multi.landscape",
                new Dimension(pixVal(303.0f), pixVal(75.0f)),
            },
            {   
                "dialog.separator.thickness",
                new Integer(pixVal(1.0f)),
            },
            {   
                "menu.action.title",
                "Over de auteur",
            },
            {   
                "menu.action.title.multi",
                "Over de auteurs",
            },
            {
                "biography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8),
            },{
                "bibliography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8),
            },{
                "author.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9),
            }
        };
    }
}
