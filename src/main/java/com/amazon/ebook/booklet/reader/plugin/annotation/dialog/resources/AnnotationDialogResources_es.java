/*
 * Supplies the Spanish labels, colours, fonts, borders, insets and sizes used by the notes and
 * highlights dialog, its tabs, export alerts, spinner and note markers. The constructor fills
 * CONTENTS_DEFAULT with key/value rows, leaves three resolution tables empty and gives the
 * 1264x1680_300 table four font rows. Objects are built at construction: fonts come from FontCache
 * and geometry goes through the inherited pixVal. The type of each value, whether String, Integer,
 * colour constant, Font, Insets, Dimension, Border or AlphaComposite, is fixed by its row.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Declares only a constructor; pixVal and the CONTENTS_* tables are inherited from
 * KindleResourceBundle. Unlike the search bundle, which stores MessageFormat objects, the pattern
 * entries here are plain Strings, so no pattern is parsed when this bundle is built.
 */
public class AnnotationDialogResources_es extends KindleResourceBundle
{
    /**
     * The snippet header and popular highlight patterns use select and plural argument types
     * written in ICU style, which java.text.MessageFormat does not recognise, so they need a
     * formatter that supports that syntax. Traced: the header pattern with false and 12 gives
     * Página 12, with true and 12 gives Pos. 12, and with any other first value gives an empty
     * string. The popular pattern gives nothing for 0, 1 ha subrayado for 1 and 7 han subrayado
     * for 7.
     */
    public AnnotationDialogResources_es()
    {
        // Sizes follow java.awt order. Insets and EmptyBorder take top, left, bottom, right, and
        // Dimension takes width then height. The footer action button's MatteBorder has only a
        // left edge. The highlight alpha is a SRC_OVER composite at 0.3, so whatever is painted
        // with it shows at 30 percent opacity over the pixels beneath. spinner.timeout is 1000*60,
        // which is 60000. The four empty-tab messages are separate keys with identical text, so
        // each tab's wording can be changed on its own.
        CONTENTS_DEFAULT = new Object[][] {
            // dialog
            { "annotation.dialog.dialog.title", "Notas y subrayados" },

            // tabs
            { "annotation.dialog.tab.yours.text", "Personal" },
            { "annotation.dialog.tab.public.text", "Público" },
            { "annotation.dialog.tab.popular.text", "Popular" },

            // tabbed panel
            { "annotation.dialog.maxrows", new Integer(4) },
            { "annotation.dialog.maxrows.landscape", new Integer(2) },
            { "annotation.dialog.separator.color", KindleColor.GRAY_03 },

            // widgets
            { "annotation.dialog.widget.foreground.color", KindleColor.black },
            { "annotation.dialog.widget.background.color", KindleColor.white },
            { "annotation.dialog.widget.label.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 8) },
            { "annotation.dialog.widget.label.chapter.text", "Capítulo" },
            { "annotation.dialog.widget.label.chapter.message.format", "{0} {1}" },
            { "annotation.dialog.widget.label.note.text", "Nota" },
            { "annotation.dialog.public.note.label", "Nota de {0}" },
            { "annotation.dialog.widget.label.separator.text", " · " },

            // snippet
            { "snippet.widget.snippet.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "snippet.widget.snippet.linespacing", new Integer(pixVal(0.88f)) },
            { "annotation.snippet.text.separator.text", " " },
            { "annotation.snippet.maxlines", new Integer(3) },
            { "annotation.snippet.highlight.alpha", AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f) },

            // header
            { "annotation.dialog.widget.header.edit.text", "Editar" },
            { "annotation.dialog.widget.header.delete.text", "Eliminar" },
            { "annotation.dialog.widget.header.share.text", "Compartir" },
            { "annotation.dialog.widget.header.view.text", "Ver" },
            { "annotation.dialog.widget.header.separator.text", " | " },
            { "annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6) },
            { "annotation.dialog.note.snippet.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 8) },
            { "annotation.dialog.snippet.header.label.text", "{0,select, false{Página {1}} true{Pos. {1}} other {}}" },

            // public notes
            { "annotation.dialog.public.note.goto.text", "Ir a posición" },

            // popular
            { "annotation.dialog.widget.footer.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6) },
            { "annotation.dialog.widget.footer.popular.highlight", "{0,plural,=0 {} =1 {1 ha subrayado} other {{0,number,integer} han subrayado}}" },
            { "annotation.dialog.widget.footer.public.highlight", "Subrayado de {0}" },
            { "annotation.dialog.widget.footer.public.note", "Nota de {0}" },

            // tabbing panel
            { "tabbeddialog.preffered.width", new Integer(0) },
            { "tabbeddialog.preffered.height", new Integer(0) },
            { "tabbeddialog.nonselectedborder.size", new Integer(2) },
            { "tabbeddialog.selectedborder.size", new Integer(pixVal(1.36f)) },
            { "tabbeddialog.border.color", KindleColor.BLACK },

            { "annotationtab.tabbutton.inactive.color", KindleColor.GRAY_05 },
            { "annotationtab.tabbutton.active.color", KindleColor.BLACK },

            { "annotationtab.tabbutton.background.onclick.color", KindleColor.BLACK },
            { "annotationtab.tabbutton.background.color", KindleColor.WHITE },
            { "annotationtab.tabbutton.font.onclick.color", KindleColor.WHITE },
            { "annotationtab.tabbutton.font.color", KindleColor.BLACK },

            // export dialogs
            { "exportnotes.preferred.height", new Integer(pixVal(69.81f)) },
            { "exportnotes.alertdialog.padding", new Integer(pixVal(6.79f)) },
            { "exportnotes.alertdialog.message.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 9) },
            { "exportnotes.sendnotes.alertdialog.message", "Enviaremos tus notas y subrayados a la dirección de e-mail de tu cuenta de Amazon." },
            { "exportnotes.unabletoexportnotes.noemail.alertdialog.message", "Lo sentimos. No hemos encontrado ninguna dirección de e-mail en tu cuenta de Amazon." },
            { "exportnotes.unabletoexportnotes.alertdialog.error.message", "Estamos teniendo problemas al exportar las notas. Vuelve a intentarlo más tarde." },
            { "exportnotes.sendnotes.alertdialog.title", "Exportar notas" },
            { "exportnotes.notesexported.alertdialog.title", "Notas exportadas" },
            { "exportnotes.unabletoexportnotes.alertdialog.title", "No ha sido posible exportar las notas" },

            { "exportnotes.footer.cancel.text", "Cancelar" },
            { "exportnotes.footer.send.text", "Enviar"},

            { "spinner.exportnotes.processing.text", "Exportando notas..." },
            { "spinner.exportnotes.success.text", "El e-mail con tus notas está en camino." },
            { "spinner.exportnotes.failure.text", "No ha sido posible exportar las notas" },

            // empty label
            { "annotationtab.panel.empty.message.yours", "No tienes notas ni subrayados." },
            { "annotationtab.panel.empty.message.public", "No tienes notas ni subrayados." },
            { "annotationtab.panel.empty.message.popular", "No tienes notas ni subrayados." },
            { "annotationtab.panel.empty.message.default", "No tienes notas ni subrayados." },

            { "annotationtab.panel.empty.label.font", FontCache.getInstance().getFont("dialog", Font.ITALIC, 8) },
            //decoration
            { "annotation.decoration.public.note.marker.text", "@" },
            { "annotation.decoration.note.marker.color", KindleColor.WHITE },
            { "annotation.decoration.note.marker.border.color", KindleColor.BLACK },
            { "annotation.decoration.note.marker.text.color", KindleColor.BLACK },
            { "annotation.decoration.note.marker.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5) },
            { "annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },
            
            // spinner
            { "spinner.timeout", new Integer(1000*60) },

            // sizes and insets
            { "tabbeddialog.vertical.inset", new Integer(pixVal(13.58f)) },
            { "tabbeddialog.horizontal.inset", new Integer(pixVal(3.0f)) },
            { "annotation.dialog.widget.size", new Dimension(pixVal(218.72f), pixVal(63.85f)) },
            { "annotation.dialog.widget.label.insets", new Insets(0, pixVal(10.19f), 0, pixVal(3.4f)) },
            { "annotation.dialog.widget.label.creator.insets", new Insets(0, pixVal(10.19f), pixVal(1.7f), pixVal(3.4f)) },
            { "annotation.dialog.widget.actions.insets", new Insets(0, pixVal(10.19f), 0, pixVal(3.4f)) },
            { "annotation.dialog.note.snippet.insets", new Insets(0, pixVal(10.19f), 0, pixVal(3.4f)) },
            { "annotation.dialog.footer.actionbutton.insets", new Insets(pixVal(1.02f), pixVal(6.79f), pixVal(0f), pixVal(6.79f)) },
            { "annotation.dialog.footer.actionbutton.border", new MatteBorder(0, pixVal(0.68f), 0, 0, KindleColor.BLACK) },
            { "snippet.widget.snippet.preferred.height", new Integer(pixVal(169.81f)) },
            { "snippet.widget.snippet.yoffset", new Integer(pixVal(2.04f)) },
            { "snippet.widget.insets", new Insets(0, pixVal(10.19f), 0, pixVal(3.4f)) },
            { "annotation.dialog.note.panel.border", new EmptyBorder(pixVal(10.19f), pixVal(10.19f), pixVal(0f), pixVal(10.19f)) },
            { "annotation.dialog.note.panel.portrait.dimension", new Dimension(pixVal(237.74f), pixVal(169.81f)) },
            { "annotation.dialog.note.panel.landscape.dimension", new Dimension(pixVal(305.66f), pixVal(129.06f)) },
            { "annotationtab.tabbutton.height", new Integer(pixVal(30.57f)) },
            { "annotationtab.panel.empty.insets", new Insets(pixVal(27.17f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f)) },
            { "annotationtab.tabbar.crumbbar.insets", new Insets(0, pixVal(10.19f), pixVal(0f), pixVal(10.19f)) },

            // note marker geometry
            { "annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.02f)) },
            { "annotation.decoration.note.marker.padding.vertical", new Integer(pixVal(0.34f)) },
            { "annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.7f)) },
            { "annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.68f)) },
            { "annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.04f)) },
            { "annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.68f)) },

            // widget separator
            { "annotation.dialog.widget.separator.thickness", new Integer(pixVal(0.64f)) },
            { "annotation.dialog.widget.separator.insets", new Integer(pixVal(6.8f)) },

            // crumb bar
            { "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
        };

        // Empty, as are the next two tables, so they add no keys; the only rows defined for those
        // tables in this locale are the ones in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][] { 
        };

        CONTENTS_758x1024_212 = new Object[][] { 
        };

        CONTENTS_1072x1448_300 = new Object[][] { 
        };

        // Repeats four font keys from CONTENTS_DEFAULT one point larger, with family and style
        // unchanged. The footer action button goes from 6 to 7, and the three CrumbBar fonts go
        // from 7 to 8. Every other key, including the footer font that is also size 6 by default,
        // has no row here. Editing one of these four in CONTENTS_DEFAULT leaves the row in this
        // table unchanged.
        CONTENTS_1264x1680_300 = new Object[][] { 
            { "annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 7) },
            { "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
        };

    }
}
