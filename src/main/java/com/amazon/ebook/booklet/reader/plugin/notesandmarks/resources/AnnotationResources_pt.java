/*
 * Defines the Portuguese strings, message patterns, fonts, a color, a border and layout sizes for
 * the notes-and-marks list, its filter, the annotation dialog, public notes and highlights, and
 * the selection caret and handles. All of it goes into one default key/value table that the
 * constructor builds. Values have mixed types: plain pattern Strings, prebuilt
 * java.text.MessageFormat objects, String and int arrays, Integers, Booleans, Fonts and an
 * EmptyBorder. Whoever reads a key must therefore cast to the type stored under it. Sizes pass
 * through the inherited pixVal as the bundle is built.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Carries no state or methods of its own beyond the inherited tables that the constructor assigns.
 */
public class AnnotationResources_pt extends KindleResourceBundle {

    /**
     * Fonts and pixVal sizes are computed here, once per instance, rather than on each lookup.
     */
    public AnnotationResources_pt() {
        super();

        // Some patterns are kept as Strings and others as already-parsed MessageFormat objects, so
        // the same kind of text needs different handling per key. Formatted with arguments 1, 10
        // and 25, annotation.view.title.range reads "Itens 1-10 de 25". The filter list texts,
        // filter button labels and filter index array each hold seven entries that line up by
        // position: position 2 gives "Suas notas (...)", "Notas" and index 2. Each
        // annotation.view.rows.* array holds eight counts. The selection images are stored as
        // classpath path Strings, not loaded images.
        Object[][] gfx = new Object[][] {
            { "selection.image.caret", "/com/amazon/ebook/reader/assets/selectionCaret.png" },
            { "selection.image.handle", "/com/amazon/ebook/reader/assets/selectionSecondHandle.png" },
            { "annotation.view.menu.text", "Visualizar notas e marcadores" },
            { "annotation.view.button.text", "Notas e marcadores" },
            { "annotation.view.button.goto", "Ir para" },
            { "annotation.view.column", new Integer(1) },
            { "annotation.view.separator.color", KindleColor.GRAY_03 },
            { "annotation.view.title.range", "Itens {0,number,integer}-{1,number,integer} de {2,number,integer}" },
            { "annotation.view.title.single", "Itens {0,number,integer} de {1,number,integer}" },
            { "annotation.view.location.message.format", new MessageFormat("{0} - {1}") },
            { "annotation.view.location_page.message.format", new MessageFormat("{0} \u00b7 Página {1} - {2}") },
            { "annotation.view.name.text", "{0} - {1}" },
            { "annotation.info.page", "{0,number,integer} de {1,number,integer}" },
            { "annotation.filter.menu.text", "Mostrar..." },
            { "annotation.filter.title", "Mostrar" },
            { "annotation.filter.text", "Notas e marcadores ({0,number,integer}) \u00b7" },
            { "annotation.filter.list.display", new String[] { "Todas as notas e marcadores ({0,number,integer})",
                                                             "Suas notas e marcadores ({0,number,integer})",
                                                             "Suas notas ({0,number,integer})",
                                                             "Seus marcadores ({0,number,integer})",
                                                             "Seus destaques ({0,number,integer})",
                                                             "Notas p\u00FAblicas ({0,number,integer})",
                                                             "Destaques p\u00FAblicos ({0,number,integer})"} },
            { "annotation.filter.buttons.display", new String[] { "Todos",
                                                               "Seus",
                                                               "Notas",
                                                               "Marcadores",
                                                               "Destaques",
                                                               "Notas p\u00FAblicas",
                                                               "Destaques populares"} },
            { "annotation.filter.list.index", new int[] {0, 1, 2, 3, 4, 5, 6} },
            { "annotation.dialog.panel.width.percent", new Integer(80) },
            { "annotation.dialog.button.same_width", Boolean.TRUE },
            { "annotation.dialog.button.rows", new int[] { 1 } },
            { "annotation.dialog.button.goto", "Ir" },
            { "annotation.dialog.button.delete", "Excluir" },
            { "annotation.dialog.button.edit", "Editar" },
            { "annotation.dialog.public.note.label", "Nota de {0}" },            
            { "annotation.dialog.note.label", "Nota {0}" },
            { "annotation.dialog.note.goto.text", "Ir para a posi\u00E7\u00E3o" },
            { "public.highlight.label", new MessageFormat("Destaque de {0}") },
            { "public.note.label", new MessageFormat("Nota de {0}") },
            { "see.more.dialog.username.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "see.more.dialog.note.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "see.more.dialog.highlight.headline", new MessageFormat("{0} destacou este trecho.") },
            { "see.more.dialog.note.headline", new MessageFormat("Notas p\u00FAblicas de {0}.") },
            { "selection.multiplage.triangle.center", new Integer(pixVal(5.77f)) },
            { "selection.handle.margin.padding", new Integer(pixVal(1.70f)) },
            { "selection.handle.area.grow.horizontal", new Integer(pixVal(10.19f)) },
            { "selection.handle.area.grow.base", new Integer(pixVal(5.77f)) },
            { "annotation.view.rows.600", new int[] { 4, 3, 3, 3, 2, 2, 1, 1 } },
            { "annotation.view.rows.800", new int[] { 4, 4, 3, 3, 3, 3, 2, 1 } },
            { "annotation.view.rows.1200", new int[] { 6, 6, 5, 5, 5, 4, 4, 3 } },
            { "annotation.view.rows.low", new Integer(pixVal(271.70f)) },
            { "annotation.view.rows.high", new Integer(pixVal(373.58f)) },
            { "annotation.view.gap", new Integer(pixVal(3.06f)) },
            { "annotation.view.margin", new Integer(pixVal(13.58f)) },
            { "annotation.view.location.margin", new Integer(pixVal(16.98f)) },
            { "annotation.view.location.height", new Integer(pixVal(10.19f)) },
            { "annotation.view.location.gap", new Integer(pixVal(1.70f)) },
            { "annotation.info.border", new EmptyBorder(pixVal(1.70f), pixVal(8.49f), pixVal(1.70f), pixVal(8.49f)) },
            { "annotation.dialog.note.panel.height", new Integer(pixVal(156.23f)) },
            { "annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06f)) },
        };
        // Only the default table is filled; the resolution-named tables are set to empty arrays.
        CONTENTS_DEFAULT = gfx;
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
