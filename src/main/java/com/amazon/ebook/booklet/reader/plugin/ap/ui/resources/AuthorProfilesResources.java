/*
 * Supplies the author-profile dialog's layout sizes, strings, arrow glyphs and fonts as key/value
 * rows of a KindleResourceBundle. The constructor leaves the three size-specific tables empty and
 * puts every entry in the default table. Pixel sizes pass through pixVal rather than being written
 * as raw integers. Fonts are fetched from FontCache once, when the bundle is built.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

public class AuthorProfilesResources extends KindleResourceBundle
{
    /**
     * Every table is filled here, so pixVal and the FontCache lookups run once for each bundle
     * instance.
     */
    public AuthorProfilesResources()
    {
        // The empty tables add no per-resolution overrides, so every key is defined only in
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];

        // Each row pairs a key with its value, and portrait/landscape keys give one role for two
        // orientations. For example, the dialog is 216 wide by 319 tall in portrait and 328 by 216
        // in landscape before pixVal. The title and header strings hold a {0} slot for a
        // substituted value.
        CONTENTS_DEFAULT = new Object[][] {
            { "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216.0f), pixVal(319.0f)) },
            { "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(328.0f), pixVal(216.0f)) },

            { "dialog.content.nosidecar", "No information available" },

            { "dialog.title.multiauthor", "About the Authors" },
            { "dialog.title.singleauthor", "About {0}"},
            { "dialog.title.defaultTitle", "About the Author"},
            // limit the size of the image
            { "dialog.image.single", new Dimension(pixVal(61.0f), pixVal(5000.0f)) },

            // Headers for Kindle books by the author and headers for other books from the author
            { "dialog.header.kindlebooksbyauthor", "Kindle books by {0}" },
            { "dialog.header.otherbooksbyauthor", "Other books by {0}" },

            // generally equal top/left/right padding
            { "dialog.component.padding", new Integer(pixVal(8.0f)) },

            // padding between an image and text in the side text area
            { "dialog.sidetext.padding", new Integer(pixVal(7.67f)) },

            { "dialog.icon.clickablecomponent.LTR", "▶" },
            { "dialog.icon.clickablecomponent.RTL", "◀" },

            { "dialog.content.bookrow.portrait", new Dimension(pixVal(208.0f), pixVal(36.0f)) },
            { "dialog.content.bookrow.landscape", new Dimension(pixVal(320.0f), pixVal(36.0f)) }, 
            
            { "dialog.icon.expand", "\u25BC" },
            { "dialog.icon.collapse", "\u25B2" },

            { "dialog.maxbio.portrait", new Dimension(pixVal(187.0f), pixVal(130.f))},
            { "dialog.maxbio.landscape", new Dimension(pixVal(303.0f), pixVal(75.f))},
            
            { "dialog.maxbio.multi.portrait", new Dimension(pixVal(187.0f), pixVal(110.f))},
            { "dialog.maxbio.multi.landscape", new Dimension(pixVal(303.0f), pixVal(75.f))},        
            
            { "dialog.separator.thickness", new Integer(pixVal(1.0f)) },
            
            { "menu.action.title", "About the Author" },
            { "menu.action.title.multi", "About the Authors" },

            { "biography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "bibliography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "author.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
        };
    }
}
