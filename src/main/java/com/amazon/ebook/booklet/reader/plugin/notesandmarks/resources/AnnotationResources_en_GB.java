/*
 * Supplies the notes-and-marks view with texts, image paths, fonts, a colour, format patterns and
 * filter labels in one common table. Selection-handle sizes, row counts, spacing, borders and
 * dialog heights sit in two density tables that carry the same seventeen keys with different
 * values. The constructor wires the three tables into the inherited content fields. The fonts,
 * borders and MessageFormat objects are built once when the class initialises and are then shared
 * by every lookup.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class AnnotationResources_en_GB extends KindleResourceBundle {

    /**
     * Declared ahead of the density tables because static initialisers run in textual order;
     * placed below them, the "annotation.info.border" entries would capture null. EmptyBorder
     * takes top, left, bottom, right, so this gives 4 pixels above and below and 20 at each side.
     */
    private static final EmptyBorder smallInfoBorder = new EmptyBorder(4, 20, 4, 20);
    /**
     * Used by the second density table; it is one pixel taller and five pixels wider per side than
     * the small border.
     */
    private static final EmptyBorder largeInfoBorder = new EmptyBorder(5, 25, 5, 25);

    /**
     * The filter display list, the filter button labels and the index array each hold seven
     * entries and line up entry for entry. Title patterns take numbers, so a range of 1 and 10 out
     * of 25 formats to "Pozycje 1-10 z 25". Values mix String, Integer, Boolean, Font, colour,
     * MessageFormat and array types, so each key must be read back as the type stored for it.
     */
    static final Object[][] contents_common = {
        { "selection.image.caret",      "resources/selectionCaret.png" },
        { "selection.image.handle",     "resources/selectionSecondHandle.png" },
        { "annotation.view.menu.text",  "Zobacz notatki i oznaczenia" },
        { "annotation.view.button.text",  "Notatki i oznaczenia" },
        { "annotation.view.button.goto",  "Idź do" },
        { "annotation.view.column",     new Integer(1) },
        { "annotation.view.separator.color", KindleColor.GRAY_03 },
        { "annotation.view.title.range",    "Pozycje {0,number,integer}-{1,number,integer} z {2,number,integer}" }, // MessageFormat with start & end, count
        { "annotation.view.title.single",   "Pozycje {0,number,integer} z {1,number,integer}" }, // MessageFormat with one offset, count
        { "annotation.view.location.message.format", new MessageFormat("{0} - {1}") },
        { "annotation.view.location_page.message.format", new MessageFormat("{0} · Strona {1} - {2}") },
        { "annotation.view.name.text",  "{0} - {1}" },
        { "annotation.info.page",       "{0,number,integer} z {1,number,integer}" },
        { "annotation.filter.menu.text", "Pokaż..." },
        { "annotation.filter.title", "Pokaż" },
        { "annotation.filter.text", "Notatki i oznaczenia ({0,number,integer}) \u00b7" },
        { "annotation.filter.list.display", new String[] {
            "Wszystkie notatki i oznaczenia ({0,number,integer})",
            "Twoje notatki i oznaczenia ({0,number,integer})",
            "Twoje notatki ({0,number,integer})",
            "Twoje zakładki ({0,number,integer})",
            "Twoje podkreślenia ({0,number,integer})",
            "Publicne notatki ({0,number,integer})",
            "Popularne podkreślenia ({0,number,integer})"
            }
        },
        { "annotation.filter.buttons.display", new String[] {
            "Wszystko",
            "Twoje",
            "Notatki",
            "Zakładki",
            "Zaznaczenie",
            "Publiczne notatki",
            "Popularne fragmenty"
            }
        },
        { "annotation.filter.list.index", new int[] { 0,1,2,3,4,5,6 } },
        { "annotation.dialog.panel.width.percent", new Integer(80) },
        { "annotation.dialog.button.same_width", Boolean.TRUE },
        { "annotation.dialog.button.goto", "Idź" },
        { "annotation.dialog.button.delete", "Usuń" },
        { "annotation.dialog.button.edit", "Edytuj" },
        { "annotation.dialog.public.note.label", "Notatka {0}" },
        { "annotation.dialog.note.label", "Notatka {0}" },
        { "annotation.dialog.note.goto.text", "Idź do Pozycji" },
        { "public.highlight.label", new MessageFormat("Zaznaczenie {0}") },
        { "public.note.label", new MessageFormat("Notatka {0}") },
        { "see.more.dialog.username.font", FontFactory.getInstance().getFont("SansSerif", Font.BOLD, 9) },
        { "see.more.dialog.note.font", FontFactory.getInstance().getFont("SansSerif", Font.PLAIN, 7) },
        { "see.more.dialog.highlight.headline", new MessageFormat("{0} zaznaczył ten fragment.") },
        { "see.more.dialog.note.headline", new MessageFormat("Publiczne notatki z {0}.") },
    };

    /**
     * The three row arrays hold eight counts each and match the second table's exactly. This table
     * differs in its thresholds (700 and 1000 against 800 and 1100), in its spacing values and in
     * using the small info border.
     */
    static final Object[][] contents_DPI_167 = {
        { "selection.multiplage.triangle.center", new Integer(15) },
        { "selection.handle.margin.padding", new Integer(3) },
        { "selection.handle.area.grow.horizontal", new Integer(28) },
        { "selection.handle.area.grow.base", new Integer(15) },
        { "annotation.view.rows.600", new int[] { 4,3,3,3,2,2,1,1 } },
        { "annotation.view.rows.800", new int[] { 4,4,3,3,3,3,2,1 } },
        { "annotation.view.rows.1200", new int[] { 6,6,5,5,5,4,4,3 } },
        { "annotation.view.rows.low", new Integer(700) },
        { "annotation.view.rows.high", new Integer(1000) },
        { "annotation.view.gap", new Integer(8) },
        { "annotation.view.margin", new Integer(30) },
        { "annotation.view.location.margin", new Integer(40) },
        { "annotation.view.location.height", new Integer(24) },
        { "annotation.view.location.gap", new Integer(4) },
        { "annotation.info.border", smallInfoBorder },
        { "annotation.dialog.note.panel.height", new Integer(360) },
        { "annotation.dialog.public.note.panel.height", new Integer(300) },
    };

    /**
     * Every value here is at least as large as its counterpart in the first density table. This
     * runs from the selection sizes (a triangle centre of 17 against 15) to the dialog heights
     * (460 against 360).
     */
    static final Object[][] contents_DPI_212 = {
        { "selection.multiplage.triangle.center", new Integer(17) },
        { "selection.handle.margin.padding", new Integer(5) },
        { "selection.handle.area.grow.horizontal", new Integer(30) },
        { "selection.handle.area.grow.base", new Integer(17) },
        { "annotation.view.rows.600", new int[] { 4,3,3,3,2,2,1,1 } },
        { "annotation.view.rows.800", new int[] { 4,4,3,3,3,3,2,1 } },
        { "annotation.view.rows.1200", new int[] { 6,6,5,5,5,4,4,3 } },
        { "annotation.view.rows.low", new Integer(800) },
        { "annotation.view.rows.high", new Integer(1100) },
        { "annotation.view.gap", new Integer(9) },
        { "annotation.view.margin", new Integer(40) },
        { "annotation.view.location.margin", new Integer(50) },
        { "annotation.view.location.height", new Integer(30) },
        { "annotation.view.location.gap", new Integer(5) },
        { "annotation.info.border", largeInfoBorder },
        { "annotation.dialog.note.panel.height", new Integer(460) },
        { "annotation.dialog.public.note.panel.height", new Integer(380) },
    };

    public AnnotationResources_en_GB() {
        // Assigns the table references, not copies, so the same static arrays back every instance
        // of this bundle.
        CONTENTS_DEFAULT = contents_common;
        CONTENTS_DPI_167 = contents_DPI_167;
        CONTENTS_DPI_212 = contents_DPI_212;
    }

}
