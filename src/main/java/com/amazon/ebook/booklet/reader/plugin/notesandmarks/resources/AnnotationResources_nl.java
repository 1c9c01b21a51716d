/*
 * Supplies Dutch strings, message formats, fonts, a color, image paths and pixel sizes for the
 * notes and highlights list, its filter menu, the annotation dialog, public note labels and text
 * selection handles. The constructor fills the inherited default table and three per-resolution
 * tables, and readers fetch each value by its key. Values differ in type from key to key (String,
 * MessageFormat, Integer, int[], String[], Font, EmptyBorder, Boolean), so replacing one with
 * another type changes what a lookup returns. Patterns such as {0,number,integer} expect numeric
 * arguments in the order shown.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Dutch resources for the notes and highlights view, its filter menu, the annotation dialog and
 * text selection. Keys are looked up by name, so a key renamed here no longer matches its caller.
 */
public class AnnotationResources_nl extends KindleResourceBundle {

    /**
     * All values are built once, while the bundle is constructed: pixVal runs here, fonts come
     * from FontCache.getInstance(), and each MessageFormat is created here and stored. As a worked
     * case, the title.range pattern with 1, 10 and 25 gives "Items 1 t/m 10 van 25". Filter entry
     * 3 gives "Je bladwijzers (4)" for a count of 4, with the button label "Bladwijzers". The
     * location and location_page keys hold ready MessageFormat objects, while
     * annotation.view.name.text holds the same "{0} t/m {1}" pattern as a plain String, so these
     * keys cannot be swapped. Each of the three annotation.view.rows arrays has eight entries, so
     * all three change together if one grows.
     */
    public AnnotationResources_nl() {
        // Pixel sizes come from pixVal with fractional inputs, so one table serves every screen
        // size. The two filter arrays have seven entries in the same order, and each index in
        // annotation.filter.list.index picks from both; adding a filter means growing all three
        // together.
        CONTENTS_DEFAULT = new Object[][] {
            { "selection.image.caret", "/com/amazon/ebook/reader/assets/selectionCaret.png" },
            { "selection.image.handle", "/com/amazon/ebook/reader/assets/selectionSecondHandle.png" },
            
            // Note / Highlight window
            { "annotation.view.menu.text", "Notities en markeringen" },
            { "annotation.view.button.text", "Notities en markeringen" },
            { "annotation.view.button.goto", "Ga naar" },
            { "annotation.view.column", new Integer( 1 ) },
            { "annotation.view.separator.color", KindleColor.GRAY_03 },
            { "annotation.view.title.range", "Items {0,number,integer} t/m {1,number,integer} van {2,number,integer}" },
            { "annotation.view.title.single", "Items {0,number,integer} van {1,number,integer}" },
            { "annotation.view.location.message.format", new MessageFormat( "{0} t/m {1}" ) },
            { "annotation.view.location_page.message.format", new MessageFormat( "{0} \u00B7 Pagina {1} t/m {2}" ) }, 
            { "annotation.view.name.text", "{0} t/m {1}" },
            { "annotation.info.page", "{0,number,integer} van {1,number,integer}" },

            // Filter Menu
            { "annotation.filter.menu.text", "Tonen..." },
            { "annotation.filter.title", "Tonen" },
            { "annotation.filter.text", "Notities en markeringen ({0,number,integer}) \u00B7" },
            { "annotation.filter.list.display", new String[] {
                    "Alle notities en markeringen ({0,number,integer})",
                    "Je notities en markeringen ({0,number,integer})",
                    "Je notities ({0,number,integer})",
                    "Je bladwijzers ({0,number,integer})",
                    "Je highlights ({0,number,integer})",
                    "Openbare notities ({0,number,integer})",
                    "Populaire highlights ({0,number,integer})"
            } },
            { "annotation.filter.buttons.display", new String[] {
                    "Alles",
                    "Van jou",
                    "Notities",
                    "Bladwijzers",
                    "Highlights",
                    "Openbare notities",
                    "Populaire highlights"
            } },
            { "annotation.filter.list.index", new int[] { 0, 1, 2, 3, 4, 5, 6 } },
            
            // Annotation dialog
            { "annotation.dialog.panel.width.percent", new Integer( 80 ) },
            { "annotation.dialog.button.same_width", Boolean.TRUE },
            { "annotation.dialog.button.rows", new int[] { 1 } },
            { "annotation.dialog.button.goto", "Ga" },
            { "annotation.dialog.button.delete", "Verwijderen" },
            { "annotation.dialog.button.edit", "Bewerken" },
            { "annotation.dialog.public.note.label", "Notitie van {0}" },
            { "annotation.dialog.note.label", "Notitie {0}" },
            { "annotation.dialog.note.goto.text", "Ga naar locatie" },
            { "public.highlight.label", new MessageFormat( "Highlight van {0}" ) },
            { "public.note.label", new MessageFormat( "Notitie van {0}" ) },
            { "see.more.dialog.username.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
            { "see.more.dialog.note.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },
            { "see.more.dialog.highlight.headline", new MessageFormat( "{0} heeft deze passage gehighlight." ) },
            { "see.more.dialog.note.headline", new MessageFormat( "Openbare notities van {0}." ) },
            
            // Selection
            { "selection.multiplage.triangle.center", new Integer( pixVal( 5.77f ) ) },
            
            { "selection.handle.margin.padding", new Integer( pixVal( 1.70f ) ) },
            { "selection.handle.area.grow.horizontal", new Integer( pixVal( 10.19f ) ) },
            { "selection.handle.area.grow.base", new Integer( pixVal( 5.77f ) ) },


            // Note/Highlight window
            { "annotation.view.rows.600", new int[] { 4, 3, 3, 3, 2, 2, 1, 1 } },
            { "annotation.view.rows.800", new int[] { 4, 4, 3, 3, 3, 3, 2, 1 } },
            { "annotation.view.rows.1200", new int[] { 6, 6, 5, 5, 5, 4, 4, 3 } },
            { "annotation.view.rows.low", new Integer( pixVal( 271.70f ) ) },
            { "annotation.view.rows.high", new Integer( pixVal( 373.58f ) ) },
            { "annotation.view.gap", new Integer( pixVal( 3.06f ) ) },
            { "annotation.view.margin", new Integer( pixVal( 13.58f ) ) },
            { "annotation.view.location.margin", new Integer( pixVal( 16.98f ) ) },
            { "annotation.view.location.height", new Integer( pixVal( 10.19f ) ) },
            { "annotation.view.location.gap", new Integer( pixVal( 1.70f ) ) },
            
            // Annotation dialog
            { "annotation.info.border", new EmptyBorder( pixVal( 1.70f ), pixVal( 8.49f ), pixVal( 1.70f ), pixVal( 8.49f ) ) },

            { "annotation.dialog.note.panel.height", new Integer( pixVal( 156.23f ) ) },

            { "annotation.dialog.public.note.panel.height", new Integer( pixVal( 129.06f ) ) },

        };

        // The per-resolution tables are empty, so every key falls back to the default table above.
        // An entry added here would apply only to that screen size.
        CONTENTS_600x800_167 = new Object[][] {
        		
        };
        
        // Left empty, like the 600x800 table, so a device matching this table reads every key,
        // including the pixVal sizes, from the default table. Putting a key such as
        // annotation.view.rows.low here would change it for this table alone.
        CONTENTS_758x1024_212 = new Object[][] {

        };
        
        // Also empty, so this table adds nothing beyond the defaults. A key added here takes
        // effect only where this table is used, and the other two tables keep the default value.
        CONTENTS_1072x1448_300 = new Object[][] {

        };

    }

}
