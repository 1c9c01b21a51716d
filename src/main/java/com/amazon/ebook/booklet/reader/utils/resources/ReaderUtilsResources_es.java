/*
 * Builds the Spanish lookup tables that reader utilities read by key: each row of CONTENTS_DEFAULT
 * pairs a string key with a ready-made value, and the three per-resolution fields are filled the
 * same way. The values are of mixed types: a Character, a nested int array, scaled Integer insets,
 * Dimensions, Fonts taken from FontCache, an empty border, a colour, translated Spanish messages
 * and SVG icon file names. Several icon keys share one file (Notebook.svg, GoTo.svg and
 * AboutThisBook.svg each appear twice), and the four KPP_BACK and pdfSearch icon keys map to an
 * empty string.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Spanish resource bundle for reader utilities: text pane insets, font size list, network and
 * registration prompts, font-setting dialogs and menu icon names.
 */
public class ReaderUtilsResources_es extends KindleResourceBundle
{
    /**
     * All values are created once here, so FontCache.getInstance() is called three times and
     * pixVal once per length before any lookup. Font sizes are literal point sizes and do not go
     * through pixVal, unlike every inset, border and Dimension. The literal 07.33f is a decimal
     * float equal to 7.33, because a leading zero means octal only for integer literals. The font
     * size list is an int[][] with one inner row of fourteen ascending sizes, 7 through 43. The
     * paged text pane uses an unequal right inset, pixVal(02.33f), against pixVal(10.00f) on the
     * left.
     */
    public ReaderUtilsResources_es()
    {
        // Every length goes through pixVal so it scales with the display; translated strings use
        // Unicode escapes for accented letters and the inverted question mark.
        CONTENTS_DEFAULT = (new Object[][] {
            { "reader.text.ellipses", new Character('\u2026') },
            { "font.menu.size.list", new int[][] { { 7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37,
                    43 } } },
            // Insets of the paged text pane
            { "pane.text.paged.insets.top", new Integer(pixVal(10.00f)) },
            { "pane.text.paged.insets.bottom", new Integer(pixVal(07.33f)) },
            { "pane.text.paged.insets.left", new Integer(pixVal(10.00f)) },
            { "pane.text.paged.insets.right", new Integer(pixVal(02.33f)) },

            { "network.disable.airplane.mode.message", "Es necesario desactivar el Modo vuelo para utilizar esta funci\u00f3n." },
            { "network.disable.airplane.mode.button", "Desactivar Modo vuelo" },
            { "network.turn.on.wireless.message", "La conexi\u00f3n inal\u00e1mbrica debe estar activada para utilizar esta funci\u00f3n." },
            { "network.turn.on.wireless.button", "Activar conexi\u00f3n inal\u00e1mbrica" },
            { "network.message.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "network.disable.airplane.mode.message.dimension", new Dimension(pixVal(203.7f), pixVal(33.9f)) },

            { "user.registration.message", "El Kindle tiene que estar registrado para utilizar esta funcionalidad. \u00BFQuieres registrarlo ahora?" },
            { "user.registration.link.message", "Registrar" },
            { "user.registration.link.text.color", KindleColor.BLACK },
            { "registration.text.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "registration.button.text.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10f), pixVal(10f), pixVal(10f),
                    pixVal(10f)) },
            { "register.button.size", new Dimension(pixVal(30f), pixVal(30f)) },

            { "landscape.mode.not.supported.message.accessibility", "Este modo de visualizaci\u00f3n no es totalmente compatible con el Lector de pantalla. Cambia al modo vertical para obtener un rendimiento \u00f3ptimo." },

            { "dialog.ember.bold.to.ember.plus.bold.title", "Nuevo ajuste de negrita" },
            { "dialog.ember.bold.to.ember.plus.bold.text", "Ahora puedes modificar el grosor del estilo de letra negrita para todas las fuentes. El ajuste de negrita actual se corresponde al de la fuente Amazon Ember Bold, la cual seleccionaste por \u00faltima vez." },
            { "dialog.embolden.to.ember.bold.title", "Ajuste de negrita no disponible" },
            { "dialog.embolden.to.ember.bold.text", "Este libro no es compatible con el ajuste de negrita. Puedes seleccionar Amazon Ember Bold en la Configuraci\u00f3n de pantalla para leer el texto con una fuente m\u00e1s gruesa." },
            { "dialog.custom.font.not.avail.title", "Fuente personalizada no disponible" },
            { "dialog.custom.font.not.avail.text", "Este libro no es compatible con las fuentes personalizadas. Se ha seleccionado la fuente que hab\u00edas elegido anteriormente." },

            { "context.menu.image.icon.store", "Store.svg" },
            { "context.menu.image.icon.vocabBuilder", "VocabBuilder.svg" },
            { "context.menu.image.icon.settings", "Settings.svg" },
            { "context.menu.image.icon.disableTouchscreen", "DisableTouchscreen.svg" },
            { "context.menu.image.icon.notesAndHighlightsReader", "Notebook.svg" },
            { "context.menu.image.icon.aboutThisBook", "AboutThisBook.svg" },
            { "context.menu.image.icon.xray", "XRay.svg" },
            { "context.menu.image.icon.furthestPageRead", "Sync.svg" },
            { "context.menu.image.icon.share", "Share.svg" },
            { "context.menu.image.icon.keepThisIssue", "KeepThisIssue.svg" },
            { "context.menu.image.icon.viewBackIssues", "ViewBackIssues.svg" },
            { "context.menu.image.icon.notesInPeriodicals", "Notebook.svg" },
            { "context.menu.image.icon.clipThisArticle", "Clip.svg" },
            { "context.menu.image.icon.highlightsView", "Highlights.svg" },
            { "context.menu.image.icon.sectionsAndArticlesView", "Sections.svg" },

            { "button.image.icon.vocabBuilderInfo", "AboutThisBook.svg" },
            { "button.image.icon.aaMenu", "Aa.svg" },
            { "button.image.icon.goto", "GoTo.svg" },
            { "button.image.icon.bookmarks", "Bookmarks.svg" },
            { "button.image.icon.alternate.bookmarks", "Bookmarked.svg" },
            { "button.image.icon.sectionsAndArticlesView", "GoTo.svg" },
            { "button.image.icon.KPP_BACK", ""},
            { "button.image.icon.pdfSearchNext", ""},
            { "button.image.icon.pdfSearchPrev", ""},
            { "button.image.icon.pdfSearchDone", ""},
        });

        // All three per-resolution tables are empty, so each screen takes its values from the
        // default table.
        CONTENTS_600x800_167 = new Object[][] {};

        // The per-resolution tables are set here in the order 600x800, 758x1024 and 1072x1448, the
        // reverse of the order in DialogUtilsResources_es. Each assignment is independent of the
        // others, so this order has no effect.
        CONTENTS_758x1024_212 = new Object[][] {};

        // Like the other two per-resolution tables, this is set to a zero-length array rather than
        // left unassigned.
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
