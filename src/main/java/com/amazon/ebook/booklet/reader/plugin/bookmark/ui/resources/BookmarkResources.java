/*
 * Supplies the default bookmark UI resources as key/value pairs: alert and button strings,
 * list-cell text patterns, accessibility labels, image asset paths or prebuilt icons, fonts from
 * FontCache, a color and layout sizes. Every value is built in the constructor and stored in
 * tables inherited from KindleResourceBundle, which the bookmark UI reads by key. Sizes go through
 * pixVal and are wrapped in Integer, Dimension or Insets, so readers cast to those types. The
 * three tables named after screen sizes are left empty here.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Fonts and icons are created inside the constructor, so each new instance asks FontCache for its
 * fonts and calls createImageIcon for its icons again; nothing is loaded lazily on first lookup.
 */
public class BookmarkResources extends KindleResourceBundle {

    /**
     * Fills the four content tables in order: first the default table holding every bookmark key,
     * then three screen-size tables that stay empty.
     */
    public BookmarkResources() {
    // Image entries come in two stored types. The plain enabled and disabled images and the cell
    // add/delete icons, XOR ones included, are path strings. The XOR list image, the disabled XOR
    // list image and the disabled-disabled list image hold whatever createImageIcon returns, so a
    // reader must cast to the type stored for that key. The Loc, Page and accessibility item
    // patterns take the caller's value at {0}. Row max and number digits are plain Integer counts
    // and skip pixVal, unlike the margin, offsets, heights and separator thickness. Button label
    // and cell background insets repeat one value for top and bottom and another for left and
    // right.
    CONTENTS_DEFAULT = new Object[][]
    { 
        { "annotation.disabled.bookmark.reason.samplebook" , "Bookmarks are disabled for sample content." },
        { "annotation.disabled.bookmark.alert.title" , "Bookmarking Disabled" },
        { "annotation.disabled.bookmark.reason.samplebook.log.dnt" , "BookmarksDisabledSampleContent"},
        { "annotation.decoration.bookmark.img",                         "/com/amazon/ebook/reader/assets/bookmarkEnabled.png" },
        { "annotation.decoration.bookmark.list.img.xor",                createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png")},
        { "annotation.decoration.bookmark.img.disabled",                "/com/amazon/ebook/reader/assets/bookmarkDisabled.png" },
        { "annotation.decoration.bookmark.list.img.disabled.xor",       createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png")},
        { "annotation.decoration.bookmark.list.img.disabled.disabled",  createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png")},
        { "annotation.decoration.bookmark.list.img",                    "/com/amazon/ebook/reader/assets/bookmarkListEnabled.png" },
        { "annotation.decoration.bookmark.list.img.disabled",           "/com/amazon/ebook/reader/assets/bookmarkListDisabled.png" },
        { "bookmark.img.cellicon.add",                                  "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png" },
        { "bookmark.img.cellicon.delete",                               "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png" },
        { "bookmark.img.cellicon.add.xor",                              "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png" },
        { "bookmark.img.cellicon.delete.xor",                           "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png" },
       
        { "chrome.bookmark.button.aria.label" ,                         "Bookmark" },
        { "bookmark.button.text",                                       "" },
        { "bookmark.button.font",                                       FontCache.getInstance().getFont( "dialog", Font.BOLD, 6 ) },
    
        { "annotation.add.bookmark.button.name" ,                       "Add" },
        { "annotation.delete.bookmark.button.name" ,                    "Delete" },
        { "annotation.add.bookmark.button.text" ,                       "Add Bookmark" },
        { "annotation.delete.bookmark.button.text" ,                    "Delete Bookmark"},
        { "bookmark.dialog.listpanel.row.max",                          new Integer(6) },
        { "bookmark.dialog.listpanel.cell.text.location",               "Loc {0}" },
        { "bookmark.dialog.listpanel.cell.text.page",                   "Page {0}" },
        { "bookmark.dialog.listpanel.label.number.digits",              new Integer(5) },
        { "bookmark.dialog.listpanel.cell.title.separateSpace",         " " },
        { "bookmark.dialog.listpanel.cell.text.primary.font",           FontCache.getInstance().getFont( "Dialog", Font.PLAIN, 8 ) },
        { "bookmark.dialog.listpanel.cell.text.secondary.font",         FontCache.getInstance().getFont( "Dialog", Font.PLAIN, 5 ) },
        { "bookmark.dialog.button.font",                                FontCache.getInstance().getFont( "Dialog", Font.BOLD, 9 ) },
        { "bookmark.dialog.cell.color.disabled",                        KindleColor.darkGray },

        { "enhanced.bookmark.margin",                                   new Integer( pixVal( 9.59f ) ) },
        
        { "bookmark.icon.dimension",                                    new Dimension( pixVal( 12.91f ), pixVal( 14.26f ) ) },
        { "bookmark.img.cellicon.dimension",                            new Dimension( pixVal( 9.51f ), pixVal( 9.51f ) ) },   // dimensions of add/delete icons in cells of bookmark dialog

        { "bookmark.dialog.top.offset",                                 new Integer( pixVal( 20.72f ) ) },                     // offset of the top of the bookmark dialog
        { "bookmark.dialog.right.offset",                               new Integer( pixVal( 3.4f ) ) },
        { "bookmark.dialog.bound.size.width",                           new Integer( pixVal( 85.92f ) ) },                     // maximum width of bookmark dialog 
        { "bookmark.dialog.caret.horizontalOffset.LTR",                 new Integer( pixVal( 16.18f ) ) },
        { "bookmark.dialog.caret.horizontalOffset.RTL",                 new Integer( pixVal( 8.48f ) ) },
        { "bookmark.button.height",                                     new Integer( pixVal( 27.85f ) ) },                     // add/delete button height
        { "bookmark.dialog.listpanel.button.label.insets",              new Insets( pixVal( 0.68f ), 
                                                                                    pixVal( 3.4f ), 
                                                                                    pixVal( 0.68f ), 
                                                                                    pixVal( 3.4f ) ) },
        { "bookmark.dialog.listpanel.button.border",                    new EmptyBorder( 0, 0, 0, 0 ) },                       // extra border space in add/delete button        
        { "bookmark.dialog.listpanel.cell.title.insets",                new Insets( 0, pixVal( 3.4f ), 0, pixVal( 3.4f ) ) },
        { "bookmark.dialog.listpanel.cell.icon.insets",                 new Insets( 0, 
                                                                                    pixVal( 6.11f ), 
                                                                                    0, pixVal( 3.74f ) ) },
        { "bookmark.dialog.listpanel.cell.linespacing",                 new Integer( pixVal( 0.68f ) ) },                      // space between lines of text  
        { "bookmark.dialog.listpanel.cell.background.insets",           new Insets( pixVal( 0.68f ), 
                                                                                    pixVal( 6.79f ) , 
                                                                                    pixVal( 0.68f ), 
                                                                                    pixVal( 6.79f ) ) },
        { "bookmark.dialog.separator.thickness",                        new Integer( pixVal( 1.02f ) ) },                      // thickness of dialog separator line
        
        //  accessibility strings

        { "bookmark.dialog.pause.accessibility",                        ". " },
        { "bookmark.dialog.delete_bookmark.aria_label.accessibility",   "Delete Bookmark" },
        { "bookmark.dialog.add_bookmark.aria_label.accessibility",      "Add Bookmark" },
        { "bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility","Continue navigating to move to the preview pane" },
        { "bookmark.dialog.title.aria_label.accessibility" ,            "Bookmark"},
        { "bookmark.dialog.item.label.accessibility" ,                  "Bookmark: {0}"},
        { "bookmark.dialog.item.selected.accessibility" ,               "Selected"},
        { "bookmark.scrubber.preview.aria_label.accessibility",         "Preview Pane for bookmark" }
    };
    
    // These screen-size tables contain no entries, so this class supplies its bookmark values only
    // through CONTENTS_DEFAULT.
    CONTENTS_600x800_167 = new Object[][]
    {
    };
    
    CONTENTS_758x1024_212 = new Object[][]
    {    
    };
 
    CONTENTS_1072x1448_300 = new Object[][]
    {    
    };
    }
    
}
