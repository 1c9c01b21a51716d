/*
 * Supplies British English strings, message patterns, a colour, fonts, image paths and layout
 * sizes for annotation views, filters, dialogs and text selection, as key/value rows that the
 * constructor places in the inherited CONTENTS_DEFAULT table. Size entries are fractional numbers
 * passed through the inherited pixVal, whose int results are boxed as Integer or built into an
 * EmptyBorder, whose arguments run top, left, bottom, right. The three screen-specific tables are
 * given no rows, and every entry lives in the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Adds no methods or fields; its only work is the constructor filling inherited tables, so each
 * new instance rebuilds every value.
 */
public class AnnotationResources_en_GB extends KindleResourceBundle
{
    /**
     * Builds all values eagerly at construction. The list.display, buttons.display and list.index
     * arrays each hold seven entries in the same order, pairing a long label, a short label and a
     * filter type by position, so adding or reordering a filter means editing all three.
     */
    public AnnotationResources_en_GB()
    {
        CONTENTS_DEFAULT = new Object[][]
        {
            {"selection.image.caret", "/com/amazon/ebook/reader/assets/selectionCaret.png"},
            {"selection.image.handle", "/com/amazon/ebook/reader/assets/selectionSecondHandle.png"},
            
            {"annotation.view.menu.text", "View Notes & Marks"},
            {"annotation.view.button.text", "Notes & Marks"},
            {"annotation.view.button.goto", "Go To"},
            {"annotation.view.column", new Integer(1)},
            {"annotation.view.separator.color", KindleColor.GRAY_03},
            {"annotation.view.title.range", "Items {0,number,integer}-{1,number,integer} of {2,number,integer}"},
            {"annotation.view.title.single", "Items {0,number,integer} of {1,number,integer}"},
            {"annotation.view.location.message.format", new MessageFormat("{0} - {1}")},
            {"annotation.view.location_page.message.format", new MessageFormat("{0} \u00b7 Page {1} - {2}")},
            {"annotation.view.name.text", "{0} - {1}"},

            {"annotation.info.page", "{0,number,integer} of {1,number,integer}"},

            {"annotation.filter.menu.text", "Show..."},
            {"annotation.filter.title", "Show"},
            {"annotation.filter.text", "Notes & Marks ({0,number,integer}) \u00b7"},
            {"annotation.filter.list.display", new String[]
                {
                    "All Notes & Marks ({0,number,integer})",
                    "Your Notes & Marks ({0,number,integer})",
                    "Your Notes ({0,number,integer})",
                    "Your Bookmarks ({0,number,integer})",
                    "Your Highlights ({0,number,integer})",
                    "Public Notes ({0,number,integer})",
                    "Popular Highlights ({0,number,integer})"
                }
            },
            {"annotation.filter.buttons.display", new String[]
                {
                    "All",
                    "Yours",
                    "Notes",
                    "Bookmarks",
                    "Highlights",
                    "Public Notes",
                    "Popular Highlights"
                }
            },
            // Filter type for each entry of the lists above
            {"annotation.filter.list.index", new int[]
                {
                    0,
                    1,
                    2,
                    3,
                    4,
                    5,
                    6
                }
            },
            
            {"annotation.dialog.panel.width.percent", new Integer(80)},
            {"annotation.dialog.button.same_width", Boolean.TRUE},
            {"annotation.dialog.button.rows", new int[] {1}},
            {"annotation.dialog.button.goto", "Go"},
            {"annotation.dialog.button.delete", "Delete"},
            {"annotation.dialog.button.edit", "Edit"},
            {"annotation.dialog.public.note.label", "{0}\u2019s Note"},
            {"annotation.dialog.note.label", "Note {0}"},
            {"annotation.dialog.note.goto.text", "Go to Location"},

            {"public.highlight.label", new MessageFormat("{0}\u2019s Highlight")},
            {"public.note.label", new MessageFormat("{0}\u2019s Note")},

            {"see.more.dialog.username.font", FontCache.bfr().s("dialog", 1, 9)},
            {"see.more.dialog.note.font", FontCache.bfr().s("dialog", 0, 7)},
            {"see.more.dialog.highlight.headline", new MessageFormat("{0} highlighted this passage.")},
            {"see.more.dialog.note.headline", new MessageFormat("Public Notes from {0}.")},
            {"selection.multiplage.triangle.center", new Integer(pixVal(5.77f))},
            {"selection.handle.margin.padding", new Integer(pixVal(1.7f))},
            {"selection.handle.area.grow.horizontal", new Integer(pixVal(10.19f))},
            {"selection.handle.area.grow.base", new Integer(pixVal(5.77f))},

            {"annotation.view.rows.600", new int[] {4, 3, 3, 3, 2, 2, 1, 1}},
            {"annotation.view.rows.800", new int[] {4, 4, 3, 3, 3, 3, 2, 1}},
            {"annotation.view.rows.1200", new int[] {6, 6, 5, 5, 5, 4, 4, 3}},
            
            {"annotation.view.rows.low", new Integer(pixVal(271.7f))},
            {"annotation.view.rows.high", new Integer(pixVal(373.58f))},
            {"annotation.view.gap", new Integer(pixVal(3.06f))},
            {"annotation.view.margin", new Integer(pixVal(13.58f))},
            {"annotation.view.location.margin", new Integer(pixVal(16.98f))},
            {"annotation.view.location.height", new Integer(pixVal(10.19f))},
            {"annotation.view.location.gap", new Integer(pixVal(1.7f))},
            {"annotation.info.border", new EmptyBorder(
                    pixVal(1.7f),
                    pixVal(8.49f),
                    pixVal(1.7f),
                    pixVal(8.49f))},
            {"annotation.dialog.note.panel.height", new Integer(pixVal(156.23f))},
            {"annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06f))}
        };
        
        // The three configuration tables get zero rows; only CONTENTS_DEFAULT carries entries in
        // this bundle.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
