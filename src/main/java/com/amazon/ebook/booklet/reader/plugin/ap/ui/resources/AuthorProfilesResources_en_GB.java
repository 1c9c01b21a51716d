/*
 * Supplies the British English resources for the About the Author dialog and its menu entries:
 * window bounds, row and image sizes, padding, title and header text, arrow icons and fonts, each
 * looked up by a string key. Every pixel size is passed through the inherited pixVal when the
 * bundle is built. All values sit in the default table, and the two DPI-specific tables add
 * nothing.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Rectangle;

public class AuthorProfilesResources_en_GB extends KindleResourceBundle {
    /**
     * Fills all three tables at construction, so the pixVal sizes and the FontCache font lookups
     * are computed once per instance rather than on each lookup.
     */
    public AuthorProfilesResources_en_GB() {
        // Left empty, so this bundle adds no entries specific to the 167 DPI table.
        CONTENTS_DPI_167 = new Object[][]{
        };

        // Empty as well, so the 212 DPI table adds no entries of its own.
        CONTENTS_DPI_212 = new Object[][]{
        };

        // Each row pairs a key with its value. Portrait and landscape variants share one key
        // prefix so a caller can pick by orientation. Titles and headers containing {0} are
        // patterns with one slot for a name. The three icon entries are single arrow characters
        // written as Unicode escapes.
        CONTENTS_DEFAULT = new Object[][]{
                // Values for the About the Author dialog
                { "dialog.bounds.portrait", new Rectangle(0, 0, pixVal((float)216), pixVal((float)319)) },       //NOI18N
                { "dialog.bounds.landscape", new Rectangle(0, 0, pixVal((float)328), pixVal((float)216)) },      //NOI18N
                { "dialog.content.nosidecar", "No information available" },
                { "dialog.title.multiauthor", "About the Authors" },                  //NOI18N
                { "dialog.title.singleauthor", "About {0}" },                         //NOI18N
                { "dialog.title.defaultTitle", "About the Author" },                  //NOI18N
                { "dialog.image.single", new Dimension(pixVal((float)60), pixVal((float)5000)) },
                { "dialog.image.multi", new Dimension(pixVal((float)60), pixVal((float)5000)) },
                { "dialog.image.multi.spacer", new Dimension(pixVal((float)60), pixVal((float)60)) },
                { "dialog.header.kindlebooksbyauthor", "Kindle Books By {0}" },       //NOI18N
                { "dialog.header.otherbooksbyauthor", "Other Books By {0}" },         //NOI18N
                { "dialog.component.padding", new Integer(pixVal((float)8)) },        //NOI18N
                { "dialog.icon.clickablecomponent", "\u25b6" },
                { "dialog.content.bookrow.portrait", new Dimension(pixVal((float)208), pixVal((float)36)) },//NOI18N
                { "dialog.content.bookrow.landscape", new Dimension(pixVal((float)320), pixVal((float)36)) },//NOI18N
                { "dialog.icon.expand", "\u25bc"},                              //NOI18N
                { "dialog.icon.collapse", "\u25b2"},                            //NOI18N
                { "dialog.maxbio.portrait", new Dimension(pixVal((float)199), pixVal((float)130)) },// portrait size only
                { "dialog.maxbio.landscape", new Dimension(pixVal((float)303), pixVal((float)75)) },// landscape size only
                { "dialog.separator.thickness", new Integer(pixVal((float)1)) },

                // Menu entries
                { "menu.action.title", "About the Author" },                          //NOI18N
                { "menu.action.title.multi", "About the Authors" },                  //NOI18N

                { "biography.font", FontCache.getInstance().getFont("Futura", 0, 8)},                           //NOI18N
                { "bibliography.font", FontCache.getInstance().getFont("Futura", 0, 8)},                        //NOI18N
                { "author.header.font", FontCache.getInstance().getFont("Futura", 1, 9)}                         //NOI18N
        };
    }
}
