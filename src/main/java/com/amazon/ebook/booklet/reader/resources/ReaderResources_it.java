/*
 * Supplies the Italian strings and the layout metrics, fonts, borders and icons of the e-book
 * reader as key/value lookup rows. The constructor fills one large default table first. It then
 * fills three small tables that repeat the font-size mapping keys with other float arrays. One of
 * those three also gives both word-per-line margin lists as plain integers instead of pixVal
 * results. Every value is created when the bundle is constructed, so icons are loaded and fonts
 * fetched from the shared FontCache before any lookup. Many strings are message patterns with
 * {0}-style placeholders, and the sync text uses a select form keyed on mrpr with an other branch.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.RoundBorder;
import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Italian reader resources, held as key/value rows in the tables that KindleResourceBundle
 * declares. Values have mixed types: String, Integer, Boolean, Dimension, Insets, Rectangle,
 * Point, borders, fonts, icons, int[] and float[] arrays, a Character and a NumberFormat. A caller
 * must read each key back as the type stored here, so changing a value's type means changing every
 * reader of that key.
 */
public class ReaderResources_it extends KindleResourceBundle
{
    /**
     * Every table is built inside the constructor, so each pixVal result, border, icon and cached
     * font is computed once, from whatever state pixVal and FontCache have when the bundle is
     * created. pixVal returns an int, because its result goes straight into Integer, Insets,
     * Dimension, Rectangle and Point. Borders, fonts and icons are single objects shared by every
     * caller that looks up the key.
     */
    public ReaderResources_it()
    {
        // Each row is a two-element array, key then value, and the rows are evaluated top to
        // bottom as the array literal is built. Index and list values line up with each other:
        // font.contrast.default is 2, which picks "predefinito" from font.contrast.list and 0 from
        // font.contrast.value.list. The font.menu.size.list inner array, each font.size.mapping
        // array and font.size.slider.levels all count 14. Derived values are truncated:
        // whisperTouch.deltax is (int)(pixVal(257.28f) * .7), so a pixVal result of 257 gives
        // 179.9 and stores 179.
        CONTENTS_DEFAULT = new Object[][] {
            { "ContentPanel.manual.spinner.ring.height", new Integer(pixVal(3.4f)) },
            { "ContentPanel.spinner.gap", new Integer(pixVal(5.77f)) },
            { "ContentPanel.manual.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) },
            // menu
            { "menu.dialog.title", "Menu" },
            { "menu.dialog.rows.portrait", new Integer(10) },
            { "menu.dialog.rows.landscape", new Integer(6) },
            { "menu.button.text", "Menu" },
            { "toolbar.button.same_width", Boolean.FALSE },
            { "toolbar.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0,
                KindleColor.GRAY_06) },
            { "toolbar.button.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f),
                pixVal(3.4f), pixVal(5.1f)) },
            { "toolbar.button.size.width", new Integer(pixVal(23.75f)) },
            { "toolbar.button.size.height", new Integer(pixVal(23.75f)) },
            { "toolbar.button.padding", new Integer(pixVal(11f)) },
            { "toolbar.separator.size", new Dimension(pixVal(0.68f), pixVal(6f)) },
            { "toolbar.separator.thickness", new Integer(pixVal(0.68f)) },
            { "toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(4.45f)) },
            { "toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(8.75f)) },
            { "toolbar.panel.rigidarea.left", new Dimension(pixVal(0f), pixVal(0f)) },
            { "toolbar.panel.rigidarea.right", new Dimension(pixVal(0f), pixVal(0f)) },
            { "menu.button.store.text", "Acquista nel Kindle Store" },
            { "menu.button.buy.text", "Acquista subito questo libro" },
            { "menu.button.details.text", "Descrizione libro" },
            { "menu.button.viewstore.text", "Visualizza nel negozio" },
            { "menu.button.settings.text", "Impostazioni" },

            { "mobireader.default.font.size.list", new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 19,
                20, 25, 27, 28, 30, 37, 39, 40, 43 } },
            // chrome fontmenu
            { "font.menu.title", "Visualizzazione pagina" },
            { "font.menu.title.pdf", "Impostazioni visualizzazione PDF" },         
            { "font.toggle.contrast", "Contrasto" },    
            { "font.action.cancel", "Annulla" },           
            { "font.action.ok", "OK" },
        
            // fontdialog
            { "vertical.separator.min.size", new Dimension(pixVal(0.68f), pixVal(10f)) },

            { "fontdialog.title.border", new EmptyBorder(pixVal(1.35f), pixVal(10.1f),
                pixVal(1.5f), pixVal(2.5f)) },
            { "fontdialog.filter.height", new Integer(pixVal(22.1f) ) },
            { "fontdialog.close_icon.size", new Dimension(pixVal(11.37f), pixVal(11.37f)) },
            { "fontdialog.close_icon.margin",  new Insets(pixVal(2.0f), pixVal(2.0f), pixVal(2.0f), pixVal(2.0f)) },
            { "fontdialog.close_icon.border", new EmptyBorder(0, pixVal(10.19f), pixVal(2.68f), pixVal(10.19f)) },
            { "fontdialog.no_title.close_icon.border", new EmptyBorder(0, 0, pixVal(2.5f), 0) },
            { "fontdialog.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },
            { "fontdialog.title.height", new Integer(pixVal(23.77f) ) },
            { "fontdialog.title.close.gap", new Integer(pixVal(8.49f)) },

            // tabbed filter
            { "tabbed.filter.font.selected", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
            { "tabbed.filter.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "tabbed.filter.underline.border", BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)), 
                BorderFactory.createEmptyBorder(pixVal(5.5f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f))) },
            { "tabbed.filter.disabled.color", KindleColor.GRAY_06 },
            { "tabbed.filter.padding", new Integer(pixVal(4.9f)) },

            { "tabbed.margin.small", new Integer( pixVal(3.4f) ) },
            { "tabbed.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f)) },

            { "configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.68f), pixVal(6.8f)) },
            { "configure.button.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "configure.button.horizontal.alignment", new Integer( 10 /* SwingConstants.LEADING */ ) },

            { "chrome.font.button.aria.label", "Visualizzazione pagina" },
        { "font.menu.img", createImageIcon("/com/amazon/ebook/reader/assets/viewOptions.png")},
        { "font.menu.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/viewOptionsXOR.png")},
        { "font.menu.img.disabled", createImageIcon("/com/amazon/ebook/reader/assets/viewOptions_disabled.png")},
        { "font.menu.vertical.margin.pdf", new Integer(pixVal(7.7f))},

        { "font.Aa.error.title", "Inizializza software" },
        { "font.Aa.error.text", "Errore di sistema. Hai selezionato l\u02bcopzione di menu Aa, ma non funziona. Riavvia il dispositivo e riprova." },

        { "font.dropdown.title", "Menu a tendina caratteri" },
            { "font.dropdown.label.compact", "Compatto" },
            { "font.dropdown.label.standard", "Standard" },
            { "font.dropdown.label.large", "Grande" },
            { "font.dropdown.label.lowVision", "Ipovisione" },
            { "font.dropdown.label.dyslexic", "Dislessia" },
            { "font.dropdown.label.custom", "Personalizzato" },
            { "font.dropdown.label.fontSettings", "Impostazioni carattere e pagina" },
            { "font.dropdown.label.fontSettings.spacer", new Integer(pixVal(20.0f)) },
            { "font.dropdown.border", BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.ALL, pixVal(0.64f)), 
                BorderFactory.createEmptyBorder(pixVal(5.5f), 0, pixVal(5.5f), 0)) },        
            { "font.presets.icon.compact", createImageIcon("/com/amazon/ebook/reader/assets/presets/compact.png")},
            { "font.presets.icon.standard", createImageIcon("/com/amazon/ebook/reader/assets/presets/standard.png")},
            { "font.presets.icon.large", createImageIcon("/com/amazon/ebook/reader/assets/presets/large.png")},
            { "font.presets.icon.lowVision", createImageIcon("/com/amazon/ebook/reader/assets/presets/lowVision.png")},
            { "font.presets.icon.dyslexic", createImageIcon("/com/amazon/ebook/reader/assets/presets/dyslexic.png")},
            { "font.presets.custom.icon", createImageIcon("/com/amazon/ebook/reader/assets/presets/custom.png")},
            { "font.presets.user.icon", createImageIcon("/com/amazon/ebook/reader/assets/presets/user.png")},
            { "font.presets.icon.compactInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/compact_inverted.png")},
            { "font.presets.icon.standardInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/standard_inverted.png")},
            { "font.presets.icon.largeInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/large_inverted.png")},
            { "font.presets.icon.lowVisionInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/lowVision_inverted.png")},
            { "font.presets.icon.dyslexicInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/dyslexic_inverted.png")},
            { "font.presets.user.iconInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/user_inverted.png")},
            { "font.presets.dropdown.iconString", "{0}  {1}"},
            { "font.presets.aa.iconString", "{0}   {1} {2}"},
            { "font.presets.icon.chevron", FontCache.getInstance().getFont( "dialog", Font.BOLD, 12 ) },
            { "font.presets.icon.chevron.y_descent_shift", new Integer(pixVal(2.25f)) },

            { "font.menu.tab.themes", "TEMI" },
            { "font.menu.themes.title", "Gestisci Temi visualizzazione pagina" },
            { "font.menu.themes.msg.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },

        // themes panel in edit mode
        { "font.menu.themes.theme.width", new Integer(pixVal(110.38f))},    
        { "font.menu.themes.theme.height", new Integer(pixVal(20.4f))},
        { "font.menu.themes.theme.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
        { "font.menu.themes.theme.font.bold", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
        { "font.menu.themes.spacer", new Integer(pixVal(4.8f)) },

        // themes panel - save
        { "font.menu.themes.save.msg", "Salva le tue impostazioni attuali per un nuovo Tema."},
        { "font.menu.themes.save.msg.max", "Hai raggiunto il numero massimo di Temi. Eliminane uno per crearne uno nuovo."},
        { "font.menu.themes.save.msg.size", new Dimension(pixVal(140f), pixVal(31f)), },
        { "font.menu.themes.save.msg.max.size", new Dimension(pixVal(170f), pixVal(31f)), },    
        { "font.menu.themes.save.button", "SALVA" },

        // manage panel
        { "font.menu.themes.manage.msg", "Gestisci Temi per la visualizzazione della pagina."},
        { "font.menu.themes.update.button", "AGGIORNA" },

        { "font.menu.themes.updatePreset.title", "Aggiorna Tema"},
        { "font.menu.themes.update.delete", "Confermi di voler salvare le tue impostazioni attuali su \"{0}\"? Le impostazioni precedenti per questo Tema verranno sovrascritte."},

        { "font.menu.themes.savePreset.title", "Salva impostazioni attuali"},
        { "font.menu.themes.savePreset.description", "Salva le impostazioni attuali in un nuovo Tema, che apparir\u00e0 nella sezione Visualizzazione pagina."},
        { "font.menu.themes.savePreset.namePrompt", "Tema {0}"},
        { "font.menu.themes.preset.duplicate", "Il nome de Tema che hai inserito esiste gi\u00e0. Inseriscine un altro."},

        { "font.menu.themes.cancel.button", "Annulla" },
        { "font.menu.themes.saveLowerCase.button", "Salva" }, //Lowercase "s"

        { "font.menu.themes.show.button", "MOSTRA" },
        { "font.menu.themes.hide.button", "NASCONDI" },
        { "font.menu.themes.overflow.border", BorderFactory.createLineBorder(KindleColor.lightGray, pixVal(0.68f)) },
        { "font.menu.themes.overflow.yOffset", new Integer(pixVal(87.6f)) },
        { "font.menu.themes.overflow.xOffset", new Integer(pixVal(11.5f)) },

        { "font.menu.themes.overflow.rename.button", "Rinomina" },
        { "font.menu.themes.overflow.delete.button", "Elimina" },
        { "font.menu.themes.overflow.show.button", "Mostra" },
        { "font.menu.themes.overflow.hide.button", "Nascondi" },

        { "font.menu.themes.renamePreset.title", "Rinomina Tema"},
        { "font.menu.themes.renamePreset.description", "Inserisci un nuovo nome per il Tema."},

        { "font.menu.themes.deletePreset.title", "Elimina Tema"},
        { "font.menu.themes.overflow.delete", "Confermi di voler eliminare \"{0}\"?"},

        { "font.menu.themes.scrollbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)}, // empty to ensure no borders are rendered

        // accessibility strings
        { "font.menu.themes.save.button.accessibility", "Salva le impostazioni attuali in un nuovo Tema" },
        { "font.menu.themes.update.button.accessibility", "{0} {1} {2}"},
        { "font.menu.themes.update.button.accessibility.0", "Aggiorna" },
        { "font.menu.themes.update.button.accessibility.2", "Tema con le impostazioni attuali" },
        { "font.menu.themes.ellipsis.button.accessibility", "{0} {1} {2}"},
        { "font.menu.themes.ellipsis.button.accessibility.0", "Overflow accesso a Rinomina, Elimina e Mostra/nascondi" },
        { "font.menu.themes.ellipsis.button.accessibility.2", "Tema" },
        { "font.menu.themes.showHide.button.accessibility", "{0} {1} {2}"},
        { "font.menu.themes.showHide.button.accessibility.0", "Inverti mostra/nascondi" },
        { "font.menu.themes.showHide.button.accessibility.2", "Tema su menu a tendina Aa" },

        { "font.menu.label.embedded", "Carattere dell\u02bceditore" },
        { "font.menu.button.horizontal.gap", new Integer(pixVal(0.5f)) },    
        { "font.menu.label.linespacing", "Spaziatura" },
        { "font.menu.label.wordsperline", "Margini" },
        { "font.menu.label.pageorientation", "Orientamento" },
        { "font.menu.label.alignment", "Allineamento" },
        { "font.menu.label.contrast", "Contrasto" },
        { "font.menu.typeface.hgap", new Integer(pixVal(0f)) },
        { "font.menu.typeface.vgap", new Integer(pixVal(6.02f)) },
        { "font.menu.button.vgap.fixedlayout", new Dimension(pixVal(0f), pixVal(5.7f)) },    
        { "font.menu.vgap.fixedlayout", new Dimension(pixVal(0f), pixVal(9f)) },    
        { "font.menu.contentpanel.size", new Dimension(pixVal(235.2f), pixVal(230.32f)) },    
        { "font.menu.contentpanel.size.pdf", new Dimension(pixVal(235.2f), pixVal(130f)) },    
        { "font.menu.contentpanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(180.28f)) },    
        { "font.menu.titlepanel.size",   new Dimension(pixVal(235.2f), pixVal(43.8f)) },    
        { "font.menu.titlepanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(37.1f)) },    
        { "font.menu.typeface.button.size", new Dimension(pixVal(108.56f), pixVal(15f)) },
        { "font.menu.bold.default", new Integer(0) },
        { "font.menu.size.default", new Integer(4) },
        { "font.linespacing.default", new Integer(1) }, // medium
        { "font.orientation.default", new Integer(1) },
        { "font.textalignment.button.default", new Integer(0) }, // "justified"
        { "font.justification.index.mapping", new int[]{1,0} },
        { "font.default.linespacing.values", new int[] { 1, 2, 3 } },
        { "font.html.linespacing.values", new int[] { 1, 2, 3 } },
        { "font.topaz.linespacing.values", new int[] { 0, 1, 2} },
        { "font.mobi.linespacing.values", new int[] { 1, 2, 3 } },
        { "font.wordsperline.default", new Integer(2) },
        { "font.contrast.list", new String[] { "molto chiaro", "pi\u00f9 chiaro", "predefinito", "pi\u00f9 scuro", "molto scuro" } },
            { "font.contrast.value.list", new int[] { 2, 1, 0, -1, -2 } },
        { "font.contrast.default", new Integer(2) }, // middle entry of the contrast list
        { "font.radio.button.size", new Integer(9) },
        { "fontdialog.text.fixedlayout", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
        { "fontdialog.text.fixedlayout.bold", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },        
        { "font.menu.action.animate", "Animazione"},
        { "font.menu.action.virtualpanel", "Pannello virtuale" },
        { "font.menu.action.cropmargin", "Adatta allo schermo" },
        { "font.menu.action.autocrop", "Ritaglia margini"},
        { "font.menu.action.pagerefresh", "Aggiorna pagina"},
        { "font.menu.action.dualpagespread", "Anteprima Doppia pagina"},
        { "font.menu.fontsize.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(3f), pixVal(3f), pixVal(3f)) },

        { "font.menu.tab.font", "CARATTERE"},
        { "font.menu.tab.page", "PAGINA"},    
        { "font.menu.tab.readingprogress", "LETTURA"},    
        //FullScreenFontMenu
        { "font.menu.readingprogress.title", "Avanzamento di lettura" },
        { "font.menu.readingprogress.bottom.border", new Integer(pixVal(0.48f)) },

        { "font.menu.toggle.dimension", new Dimension( pixVal(72.29f), pixVal(20.74f) )},
        { "font.menu.toggle.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },


            // goto dialog
            { "goto.dialog.title", "Vai a" },
            { "goto.dialog.toc.title", "Sommario" },
            { "goto.menu.text", "Vai a..." },
            { "goto.menu.toc.text", "Sommario..." },
            { "goto.menu.button.text", "VAI A" },
            { "goto.menu.label.font", FontCache.getInstance().getFont( Font.SERIF, Font.BOLD, 8 ) },
            { "goto.menu.button.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "goto.menu.action.cover", "Copertina" },
            { "goto.menu.action.beginning", "Inizio" },
            { "goto.menu.action.toc", "Sommario" },
            { "goto.menu.action.ending", "Fine" },
            { "goto.menu.action.input.title", "Vai a pagina o posizione" },
            { "goto.menu.action.input", "Pagina o posizione" },
            { "goto.menu.action.button.same_width", Boolean.TRUE },
            { "goto.menu.action.page", "PAGINA" },
            { "goto.menu.action.location", "POSIZIONE" },
            { "goto.menu.action.cancel", "ANNULLA" },
            { "goto.menu.input.label.pagerange_location", "Inserisci una pagina ({0}) o una posizione ({1} - {2})" },
            { "goto.menu.input.label.pagemax_location", "Inserisci una pagina (1 - {0}) o una posizione ({1} - {2})" },
            { "goto.menu.input.label.pageempty_location", "Inserisci una pagina o una posizione ({1} - {2})" },
            { "goto.menu.input.label.pagerange", "Inserisci una pagina ({0})" },
            { "goto.menu.input.label.pagemax", "Inserisci una pagina (1 - {0})" },
            { "goto.menu.input.label.pageempty", "Inserisci una pagina" },
            { "goto.menu.input.label.location", "Inserisci una posizione ({0} - {1})"},
            { "goto.menu.input.commandbar.border", new EmptyBorder(pixVal(17.28f), pixVal(0f), pixVal(7.2f), pixVal(0f))},
            { "goto.menu.action.button.border", new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)), new EmptyBorder(pixVal(8.64f), pixVal(5.24f), pixVal(8.64f), pixVal(5.24f))) },
            { "goto.menu.action.buttonPreferredSize", new Dimension(pixVal(94.42f), pixVal(27.17f)) },

            //notescard directory
            { "annotation.dialog.public.note.goto.text", "Visualizza note"  },

            { "notescard.view.annotation.text",              "Visualizza note"},

        // link directory
            { "link.panel.button.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },                

        // reader.search directory
            { "search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
        
         { "select.dialog.border.radius", new Integer(pixVal(0f)) },
            { "select.dialog.border.thickness", new Integer(pixVal(0.72f)) },

            { "reader.text.ellipses", new Character( '\u2026' ) },
            { "reader.progressbar.pattern", "{0} \u00b7 {1}" },
            { "reader.progressbar.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 6 ) },
            { "reader.progressbar.percentage", NumberFormat.getPercentInstance() },
            { "reader.progressbar.short.location", "Pos. {0}" },
            { "reader.progressbar.short.pagename", "Pagina {0}" },
            { "reader.progressbar.short.max.location","Pos. {0} di {1}" },
            { "reader.progressbar.short.max.page", "Pagina {0} di {1}" },
            { "reader.progressbar.color.background", KindleColor.white },
            { "reader.progressbar.scrubber.text", "\u25b2" },
            { "reader.progressbar.color.gray", KindleColor.darkGray },
            { "reader.progressbar.color.default", KindleColor.black },
            { "snippet.widget.font", FontCache.getInstance().getFont( Font.SERIF, Font.BOLD, 8 ) },
            { "snippet.widget.snippet.font", FontCache.getInstance().getFont( "Palatino", Font.PLAIN, 7 ) },
            { "snippet.widget.snippet.linespacing", new Integer(0) },
            { "reader.content.font_size_index", new Integer(4) },
            { "reader.content.line_spacing", new Integer(1) },
            { "reader.content.letter_spacing", new Integer(1) },
            { "reader.content.contrastLevel", new Integer(0) },
            { "reader.content.justification", new Integer(1)},
            { "reader.content.fontBoldIndex", new Integer(0) },

            { "reader.content.zeroMargin.leftMargin", new Integer(0) },
            { "reader.content.zeroMargin.rightMargin", new Integer(0) },
            { "reader.content.zeroMargin.topMargin", new Integer(0) },
            { "reader.content.zeroMargin.bottomMargin", new Integer(0) },

            { "topaz.line.spacing.default", new Integer(0) },
            { "select.command.button.same_width", Boolean.TRUE },
            { "select.more.label", "Altro" },
            { "select.more.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more.png") },
            { "select.more.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_active.png") },
            { "select.more.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_disabled.png") },
            { "select.more.portrait.size", new Rectangle(0,0 /* x, y */, pixVal(215.817f), pixVal(235.7f)) },
            { "select.more.landscape.size", new Rectangle(0,0 /* x, y */, pixVal(291.607f), pixVal(235.7f)) },

        { "select.more.dialog.title", "Altre opzioni" },
        { "select.more.dialog.title.border", new EmptyBorder(pixVal(8.7f), pixVal(4.326f),
            pixVal(3.3f), pixVal(12f))},

            { "select.note.label", "Aggiungi nota" },
            { "select.note.edit", "MODIFICA" },
            { "select.note.edit.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9),},
            { "select.note.delete", "ELIMINA" },
            { "select.highlight.label", "Evidenzia" },
            { "select.highlight.remove", "Elimina" },

            { "select.dialog.maxtabs", new Integer(3) },
            { "smartcard.dialog.padding", new Integer(pixVal(10.19f)) },

            { "selection.filtering.default.delta", new Integer(pixVal(20f)) },
            { "selection.filtering.optimal.delta", new Integer(pixVal(12f)) },
            { "selection.panel.bounds", new Rectangle(0,0 /* x, y */, 1, 1) },
            { "selection.underline.height", new Integer(pixVal(1.5f)) },
            { "selection.underline.marker.side.width", new Integer(pixVal(3f)) },
            { "selection.underline.marker.side.margin", new Integer(pixVal(3f)) },
            { "selection.underline.marker.top.width", new Integer(pixVal(2f)) },
            { "selection.underline.marker.top.margin", new Integer(pixVal(5f)) },

            { "header.height", new Integer(pixVal(19.7f)) },

            { "sync.lpr.menu.text", "{0,select,mrpr{Sincronizza con la pagina letta pi\u00f9 di recente} other{Sincronizza con l\u02bcultima pagina letta}}" },
            { "sync.lpr.button.text", "Sinc." },

            { "passworddialog.prompt.enterpassword", "Inserisci password" },
            { "passworddialog.buttontext.cancel", "ANNULLA" },
            { "passworddialog.buttontext.ok", "OK" },

            { "passworddialog.portrait.size", new Rectangle(0,0 /* x, y */, pixVal(215.827f), pixVal(144.845f))},
            { "passworddialog.landscape.size", new Rectangle(0,0 /* x, y */, pixVal(291.607f), pixVal(132.379f))},
            { "passworddialog.panel.border", new EmptyBorder(0, pixVal(10.8f), 0, pixVal(10.8f))},
            { "passworddialog.panel.passwordfield.size", new Dimension(pixVal(237.74f), pixVal(17.746f)) },
            { "passworddialog.panel.passwordfield.border", new CompoundBorder( new LineBorder( Color.BLACK, 2), new EmptyBorder(pixVal(1.481f), pixVal(3.837f), pixVal(1.481f), 0)) },
            { "passworddialog.panel.gap", new Integer(pixVal(8.49f))},
            { "passworddialog.enterpasswordfield.length", new Integer(10)},

            { "noteeditor.button.same_width", Boolean.TRUE },
            { "noteeditor.title", "Nota" },
            { "noteeditor.save", "SALVA" },
            { "noteeditor.cancel", "ANNULLA" },
            { "noteeditor.delete", "ELIMINA" },
            { "noteeditor.dialog.dimension", new Dimension(pixVal(24f), pixVal(24f)) },

            { "reader.commandbar.button.border", new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)), new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f))) },
            { "reader.commandbar.button.border.ru", new CompoundBorder(new RoundBorder(pixVal(1.19f), pixVal(1.19f), 1,KindleColor.white,KindleColor.white), new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f))) },

            { "reader.commandbar.landscape.border", new EmptyBorder(pixVal(13.43f), pixVal(12f), pixVal(6.236f), pixVal(12f)) },
            { "noteeditor.commandbar.button.border", new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)), new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))) },

            { "caretdialog.caret.padding", new Integer(pixVal(2.4f)) },

            { "reader.state.global", "reader.glb" },    
            { "menu.common.action.rotation.lock.text", "Blocca rotazione" },
            { "menu.common.action.rotation.unlock.text", "Sblocca rotazione" },

            // pdf
            { "pdf.lightest.text", "PI\u00d9 LUMINOSO" },
            { "pdf.darkest.text", "MENO LUMINOSO" },
            { "pdf.normal.text", "NORMALE" },
            { "pdf.contrast.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },    

            { "gui.alert.low_disk_space_for_annotation.text", "Kindle non dispone di spazio sufficiente per aggiungere o modificare le note o i riferimenti presenti nel documento. Per liberare spazio su Kindle, rimuovi contenuti dalla schermata iniziale." },
            { "gui.alert.low_disk_space_for_annotation.title", "Memoria insufficiente" },
            { "gui.alert.low_disk_space_for_annotation.log.dnt", "CannotAddOrEditNotesOrMarksLowMemory" },



            // SharingDialog
            { "sharing.dialog.button.text", "Condividi" },
        { "sharing.dialog.button.aria.label", "Condividi" },    
            { "sharing.dialog.button.icon",  createImageIcon("/com/amazon/ebook/reader/assets/share.png") },
            { "sharing.dialog.button.icon.disabled",  createImageIcon("/com/amazon/ebook/reader/assets/share_disabled.png") },
        { "sharing.dialog.button.icon.xor",  createImageIcon("/com/amazon/ebook/reader/assets/shareXOR.png") },
            { "sharing.dialog.title", "Note ed Evidenziazioni condivise" },
        { "sharing.button.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9) },    
        { "sharing.button.text", "Condividi" },    

            // KPP extra strings
            { "font.button.text", "VISUALIZZAZIONE PAGINA " },    
            { "font.button.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8) },    

            { "aamenu.button.text.kpp", "Aa" },    
            { "aamenu.button.font.kpp", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 13 ) }, 
            { "menu.button.horizontal.margin", new Integer(pixVal(4.42f))},    
            { "menu.button.icon.margin", new Insets( pixVal(5.09f), pixVal(5.09f), pixVal(5.09f), pixVal(5.09f) )},

            // cross device strings
            { "platform.screen.dpi", new Integer(pixVal(72f)) }, 
            { "font.menu.margin.hgap", new Integer(pixVal(3.3962f)) },
            { "font.menu.margin.leftgap", new Integer(pixVal(61.1321f)) },        
            { "font.menu.margin.rightgap", new Integer(pixVal(74.7170f)) },        
            { "font.menu.panel.width", new Integer(pixVal( 234.95f)) },    
            { "font.menu.panel.border", new EmptyBorder( pixVal(7.60f), 0, 0 , 0)},    
            { "font.menu.panel.border.pdf", new EmptyBorder( 0, 0,0, 0 ) },
            { "font.menu.panel.border.fixedlayout", new EmptyBorder( 0, 0,0, 0 ) },    
            { "font.menu.horizontal.margin", new Integer(pixVal(4.42f))},    
            { "font.menu.readingprogress.vertical.margin", new Integer(pixVal(6.12f)) },        

        { "font.menu.border.panel", BorderFactory.createEmptyBorder(pixVal(2.09f),0,0,0)},    
        { "font.menu.typefacepanel.border", BorderFactory.createEmptyBorder(pixVal(5.50f), pixVal(0f),pixVal(0f),pixVal(0f))},    
        { "font.menu.displaypanel.border", BorderFactory.createEmptyBorder(pixVal(5.28f), pixVal(5.76f),pixVal(9.6f),pixVal(10.32f))},    
        { "font.menu.pagelayout.border", BorderFactory.createEmptyBorder(pixVal(3.0f), pixVal(0f),pixVal(15.36f),pixVal(0f))},    
        { "font.menu.pagelayout.columns", new Integer(2)},

        { "font.menu.displaypanel.border.pdf", BorderFactory.createEmptyBorder(0, pixVal(4.31f),pixVal(3.36f),pixVal(9.32f))},        
        { "font.menu.displaypanel.border.fixedlayout", BorderFactory.createEmptyBorder(0, pixVal(10.32f),pixVal(7.36f),pixVal(7.32f))},        
        { "font.menu.orientationpanel.border.fixedlayout", BorderFactory.createEmptyBorder(pixVal(4.32f), pixVal(4.32f), pixVal(0f), pixVal(7.32f))},        
            
        { "font.menu.border.spacing", BorderFactory.createEmptyBorder(pixVal(2.72f),0,0,0),},
        { "font.menu.border.button", BorderFactory.createEmptyBorder(pixVal(13.32f),0,pixVal(10.78f),0),},
        { "font.menu.border.button.pdf", BorderFactory.createEmptyBorder(pixVal(2.8f),0,pixVal(5f),0),},

        { "font.menu.pagelayout.button.hgap", new Integer(pixVal(7.0f))},
        { "font.menu.notypeface.panel.vgap", new Integer(pixVal(150f))},
        { "font.menu.image.margin", new Insets(pixVal(4.42f), pixVal(4.42f), pixVal(0f), pixVal(0f))},
            // readingprogress panel
            { "font.menu.readingprogress.title.border", BorderFactory.createEmptyBorder(pixVal(5.5f), pixVal(6f),0,0)},    
            { "font.menu.readingprogress.panel.top.border", new Integer(pixVal(9.6f) )},    
            { "font.menu.readingprogress.panel.bottom.border", new Integer(pixVal(4.8f) )},    
            { "font.menu.readingsettings.border", BorderFactory.createEmptyBorder(pixVal(4.81f),0,0,0)},    

            { "font.menu.left.border", new Integer(pixVal(6f))},
            { "font.menu.left.border.pdf", new Integer(pixVal(6.46f))},
            { "font.menu.togglepanel.size", new Dimension( pixVal(213.6f), pixVal(24f)) },
            { "font.menu.togglepanel.vgap", new Integer(pixVal(9.84f)) },
            { "font.menu.pagepanel.label.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
            { "font.menu.pagepanel.vgap.pdf", new Integer(pixVal(15.36f)) },
            { "font.menu.slider.label.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },    
            { "font.menu.size.list", new int[][]{{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}},
            { "font.size.mapping.indic", new float[]{ 8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19.00f, 22.00f, 25.00f, 29.21f} },
            { "font.size.mapping.cjk", new float[]{ 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19.00f, 22.00f, 25.00f, 29.20f} },
            { "font.size.mapping", new float[]{ 7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.50f, 16.98f, 19.00f, 22.00f, 25.00f, 29.20f} },
            { "font.wordsperline.margin.list", new int[] {pixVal( 50.94f ), pixVal( 33.96f ), pixVal( 16.98f )} },
            { "font.wordsperline.margin.list.pdf", new int[]{ pixVal(16.9811f), pixVal(11.8868f), pixVal(6.7925f) } },
            { "font.embedded.button.border", new EmptyBorder( 0, 0, 0, 0) },
            { "font.embedded.button.size", new Dimension( pixVal(64.53f), pixVal(21.74f)) },
        {"font.linespacing.image.list", new String[] {"/com/amazon/ebook/reader/assets/lineSpace_Small.png","/com/amazon/ebook/reader/assets/lineSpace_Medium.png","/com/amazon/ebook/reader/assets/lineSpace_Large.png"}},
        {"font.wordsperline.image.list", new String[] {"/com/amazon/ebook/reader/assets/margin_Fewest.png","/com/amazon/ebook/reader/assets/margin_Fewer.png","/com/amazon/ebook/reader/assets/lineSpace_Medium.png"}},
        {"font.screenorientation.image.list", new String[] {"/com/amazon/ebook/reader/assets/lineSpace_Medium.png", "/com/amazon/ebook/reader/assets/landscape.png"}},
        {"font.textalignment.image.list.ltr", new String[] {"/com/amazon/ebook/reader/assets/lineSpace_Medium.png", "/com/amazon/ebook/reader/assets/alignment_left.png"}},
        {"font.textalignment.image.list.rtl", new String[] {"/com/amazon/ebook/reader/assets/lineSpace_Medium.png", "/com/amazon/ebook/reader/assets/alignment_right.png"}},

        {"font.size.label.accessibility", "misura: {0}"},
        {"font.linespacing.label.accessibility", new String[] {"ridotta", "predefinita", "ampia"}},
        {"font.wordsperline.label.accessibility", new String[] {"ampia", "predefinita", "ridotta"}},
        {"font.orientation.label.accessibility", new String[] {"portrait", "landscape"}},
        {"font.textalignment.label.accessibility.ltr", new String[] {"giustificato", "allineamento a sinistra"}},
        {"font.textalignment.label.accessibility.rtl", new String[] {"giustificato", "allineamento a destra"}},

        {"font.size.option.label.accessibility", "opzioni di dimensione carattere"},
        {"font.face.option.label.accessibility", "opzioni carattere"},
        {"font.line_space.option.label.accessibility", "opzioni interlinea"},
        {"font.alignment.option.label.accessibility", "opzioni di allineamento"},
        {"font.margin.option.label.accessibility", "opzioni margini"},
        {"font.reading_progress.option.label.accessibility", "opzioni di avanzamento lettura"},

        { "font.alignment.messaging.dialog.description", "Questo libro non supporta l\u02bcAllineamento a sinistra e le opzioni di Tipografia migliorata." },

        // for sideloading
        { "font.menu.label.userFont", "Personalizzato: " },
        { "font.menu.list.custom.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_menu_list_custom.png")},
        { "font.menu.list.custom.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_menu_list_custom_inverted.png")},

        { "font.button.select.sideloaded.accessibility.first", "Non hai ancora selezionato uno dei caratteri personalizzati trasferiti localmente" },
        { "font.button.select.sideloaded.accessibility.subsequent", "Il carattere personalizzato trasferito localmente che hai attivato \u00e8 " },
            { "font.button.caret.sideloaded.accessibility.menu", "Vai al menu Caratteri personalizzati trasferiti localmente" },
        { "font.sideloaded.button.size", new Dimension( pixVal(20.5f), pixVal(20.5f)) },    
        { "font.sideloaded.heading.userFont", "Caratteri personalizzati ({0})" },
        { "font.sideloaded.heading.border", new EmptyBorder( pixVal(8.7f), pixVal(4.326f),
            pixVal(3.3f), pixVal(12f))},
        { "font.sideloaded.heading.height", new Integer(pixVal(34.5f) ) },
        { "font.sideloaded.margins.padding", BorderFactory.createEmptyBorder( 0, pixVal(3.5f),0, pixVal(3.5f))},
        { "font.sideloaded.fontnamebutton.insets", new Insets( 0, 0, 0, 0)},
        { "font.sideloaded.userfontpanel.horizontalstrut", new Integer( pixVal( 200f ) ) },

        {"font.bold.slider.panel.size", new Dimension( pixVal(190f), pixVal(26.88f)) },
        {"font.bold.entireLine.panel.size", new Dimension( pixVal(250f), pixVal(26.88f)) },
        {"font.bold.entireLine.panel.border", new EmptyBorder( 0, pixVal(1.7f), 0 , 0)},    
        {"font.bold.label.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },    

        {"font.boldandsize.label.size", new Dimension( pixVal( 41.58f ), pixVal(25.87f)) }, 
        {"font.slider.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },    
        {"font.slider.label.size", new Dimension( 0, pixVal(17.25f)) }, 

            { "font.slider.height", new Integer(pixVal(25.87f))},
            { "font.bold.slider.levels", new Integer(5) },    

            { "font.bold.slider.panel.border", new EmptyBorder( 0, pixVal(1.7f), 0 , 0)},    

            { "font.bold.label", "Neretto" },
            { "font.bold.label.accessibility", "Scala di controllo del neretto - utilizza i pulsanti pi\u00f9 e meno" },

            { "font.size.slider.levels", new Integer(14) },    
            { "font.size.slider.panel.border", new EmptyBorder( 0, pixVal(1.7f), 0 , 0)},        

            { "font.size.label", "Misura" },
            { "font.size.label.accessibility", "Scala di controllo della misura - utilizza i pulsanti pi\u00f9 e meno" },

        { "font.menu.panel.size.onlySize", new Rectangle( 0, pixVal(23.77f), pixVal(215.66f), pixVal(64.53f)),},
            { "font.resize.menu.panel.border", new EmptyBorder(0, 0, 0 , 0)},    
        { "font.resize.dialog.label.size", new Dimension( pixVal( 150f ), pixVal(25.87f)) },
            { "font.size.label.resize.dialog", "MISURA CARATTERE" },

        { "font.minusPlus.button.size", new Dimension( pixVal(20.5f), pixVal(20.5f)) },                

        { "font.plus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus.png")},
        { "font.plus.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_disabled.png")},
            { "font.plus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_inverted.png")},
        { "font.minus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus.png")},
        { "font.minus.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_disabled.png")},
            { "font.minus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_inverted.png")},

            { "font.minusPlus.button.font", FontCache.getInstance().getFont( Font.SERIF, Font.BOLD, 16 )},    
            { "font.minusPlus.border.insets", new Insets( pixVal( 4.00f ), pixVal(8.00f ), pixVal( 6.4f ), pixVal( 8.00f ) ) },    

            { "font.plus.button.text", "+" },
            { "font.bold.plus.button.accessibility", "Aumenta intensit\u00e0 grassetto " },
            { "font.size.plus.button.accessibility", "Aumenta dimensione " },
            { "font.button.accessibility.of", " di " },
            { "font.minus.button.text", "\u2012" },
            { "font.bold.minus.button.accessibility", "Riduci intensit\u00e0 grassetto " },
            { "font.size.minus.button.accessibility", "Riduci dimensione " },
            { "Contrast.plus.button.accessibility", "Aumenta contrasto" },
            { "Contrast.minus.button.accessibility", "Diminuisci contrasto"},
            { "Contrast.label.accessibility", "Scala di controllo del contrasto - utilizza i pulsanti pi\u00f9 e meno" },

        // ============================== for gotoMenu =========//
            { "goto.menu.panel.size", new Rectangle( 0, 0 ,pixVal(156.23f), pixVal(196.98f)) },
            { "goto.menu.panel.guide.size", new Rectangle( 0, 0 ,pixVal(203.77f), pixVal( 237.74f)) },
            { "goto.menu.panel.border", new EmptyBorder(pixVal(4.42f), pixVal(4.42f), pixVal(4.42f), pixVal(4.42f))},    

            { "reader.progressbar.height", new Integer(pixVal(8.49f)) },
            { "reader.progressbar.footer.height", new Integer(pixVal(13.58f)) },
            { "reader.progressbar.footer.tap.padding", new Integer(pixVal(6.8f)) },
            { "reader.progressbar.gap", new Integer(pixVal(4.42f)) },
            { "reader.progressbar.margin", new Integer(pixVal(13.58f)) },
            { "reader.progressbar.padding", new Integer(pixVal(6.79f)) },
            { "reader.progressbar.filler", new Integer(pixVal(44.15f)) },
            { "reader.progressbar.page.margin", new Integer(pixVal(84.91f)) },
            { "reader.progressbar.name.margin", new Integer(pixVal(42.45f)) },

            { "goto.menu.label.border", new EmptyBorder(pixVal(1.7f), pixVal(2.72f), pixVal(1.7f), pixVal(0f))},    
            { "goto.menu.input.panel.size", new Rectangle( 0, 0 ,pixVal(224.15f), pixVal(122.26f)) },

            { "reader.progressbar.height", new Integer(pixVal(8.49f)) },
            { "reader.progressbar.footer.height", new Integer(pixVal(13.58f)) },
            { "reader.progressbar.gap", new Integer(pixVal(4.42f)) },
            { "reader.progressbar.margin", new Integer(pixVal(13.58f)) },
            { "reader.progressbar.padding", new Integer(pixVal(6.79f)) },
            { "reader.progressbar.filler", new Integer(pixVal(44.15f)) },
            { "reader.progressbar.page.margin", new Integer(pixVal(84.91f)) },
            { "reader.progressbar.name.margin", new Integer(pixVal(42.45f)) },

            { "scrubber.tap.width", new Integer(pixVal(101.89f))  },
            { "snippet.widget.label.height", new Integer(pixVal(13.58f)) },
            { "snippet.widget.gap", new Integer(pixVal(8.49f)) },
            { "snippet.widget.dialog.gap", new Integer(pixVal(6.79f)) },
            { "snippet.widget.margin", new Integer(pixVal(13.58f )) },
            { "snippet.widget.gap.cjk", new int[] {  pixVal(3.40f), pixVal(3.40f), pixVal(3.40f), pixVal(3.40f), pixVal(5.09f), pixVal(5.09f), pixVal(6.79f), pixVal(6.79f)} },

            { "reader.content.leftMargin.pdf", new Integer(pixVal( 6.7925f )) },
            { "reader.content.rightMargin.pdf", new Integer(pixVal( 6.7925f )) },
            { "reader.content.topMargin.pdf", new Integer(pixVal( 6.7925f )) },
            { "reader.content.bottomMargin.pdf", new Integer(pixVal( 13.58f )) },

            { "reader.content.leftMargin", new Integer(pixVal( 16.98f)) },
            { "reader.content.rightMargin", new Integer(pixVal( 16.98f)) },
            { "reader.content.topMargin", new Integer(pixVal( 13.58f)) },
            { "reader.content.topMarginOffset", new Integer(pixVal( 4.08f )) },
            { "reader.content.bottomMargin", new Integer(pixVal( 13.58f )) },
            { "reader.content.yMargin", new Integer(pixVal( 6.79f)) },


            //select directory
            { "select.insets", new Insets( pixVal( 8.49f ), pixVal( 8.49f ), pixVal( 8.49f ), pixVal( 8.49f )) } ,
            { "select.insets.tableviewer", new Insets( pixVal( 1.20f ), pixVal( 1.20f ), pixVal( 1.20f ), pixVal( 1.20f )) } ,

            { "select.minimum.height", new Integer(pixVal(132.45f)) },
            { "select.minimum.width", new Integer(pixVal(222.452f)) },
            { "select.minimum.width.mini", new Integer(pixVal(120.452f)) },
            { "select.caret.height", new Integer(pixVal( 5.77358f )) },
            { "select.no.commandbar.border", new EmptyBorder( 0, 0,pixVal( 8.49f ), 0 ) },
            { "select.dialog.percentage", new Integer(70) },
            { "select.dialog.handle.offset", new Integer(pixVal( 13.58f )) },
            { "select.dialog.handle.offset.vertical", new Integer(pixVal( 6.79f )) },
            { "select.dialog.padding", new Integer(pixVal(1.7f)) },
            { "select.commandbar.height", new Integer(pixVal( 33.84f )) },    

            { "noteeditor.border", new CompoundBorder(new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2), new EmptyBorder(pixVal( 8.634f ), pixVal( 11.99f ), pixVal( 0f ), pixVal( 11.99f )) )},
            { "noteeditor.gap", new Integer(pixVal( 4.42f )) },
            { "noteeditor.panel.portrait.size", new Dimension(pixVal( 215.827f ),pixVal( 173.623f )) },
            { "noteeditor.panel.landscape.size", new Dimension(pixVal( 291.607f ),pixVal( 129.060f )) },

            { "viewnote.contentpanel.border", new CompoundBorder(new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2), new EmptyBorder(pixVal( 7.634f ), pixVal( 11.99f ), pixVal( 0f ), pixVal( 11.99f )) )},

            { "viewnote.allnotes.button.border", new CompoundBorder( new EmptyBorder(pixVal( 7.674f ), pixVal( 7.195f ), pixVal( 7.674f ), pixVal( 6.955f )), new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM)) },
            { "viewnote.allnotespanel.border", new EmptyBorder( 0, pixVal( 4.797f ), 0, 0) },
            { "viewnote.scrollpane.scrollbar.border", new EmptyBorder( 0, pixVal( 7.195f ),pixVal( 3.837f ),0) },
            { "viewnote.panel.portrait.size", new Dimension(pixVal( 215.827f ),pixVal( 171.510f )) },
            { "viewnote.panel.landscape.size", new Dimension(pixVal( 291.607f ),pixVal( 127.003f )) },
        { "viewnote.commandbar.border.landscape", new EmptyBorder(pixVal( 5.516f ), pixVal( 12f ), pixVal( 5.516f ), pixVal( 12f ))},
        { "viewnote.commandbar.border.portrait", new EmptyBorder(pixVal( 7.195f ), pixVal( 10f ), pixVal( 7.195f ), pixVal( 10f ))},
            { "viewnote.commandbar.button.prefsize", new Dimension(pixVal( 47.962f ), pixVal( 24.138f )) },

            //PDFContrastDialog
            { "font.contrast.panel.size", new Rectangle( 0, 0 ,pixVal(210.57f), pixVal(74.72f)) },    
            { "pdfconrast.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},    
            { "pdfconrast.panel.size", new Dimension( pixVal(230f), pixVal(26.88f)) },
            //chrome directory

            { "chrome.footer.insets", new Insets(pixVal(0.68f), 0, 0, 0) },
            { "chrome.footer.border.thickness", new Integer(pixVal(0.68f)) },
            { "chrome.footer.border.color", KindleColor.GRAY_06 },

            //moremenu
            { "moremenu.icon.normal",  "/com/amazon/ebook/reader/assets/rightArrow.png" },    
            { "moremenu.icon.disabled",  "/com/amazon/ebook/reader/assets/rightArrow_disabled.png" },    
            { "moremenu.icon.pressed",  "/com/amazon/ebook/reader/assets/rightSelectedArrow.png" },    

            { "moremenu.backbutton.iconchar", "<" },
            { "moremenu.backbutton.iconchar.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 16 ) },
            { "moremenu.backbutton.width", new Integer(pixVal(23.77f) ) },    
            { "moremenu.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },        

            // tabbed dialog stuff
            { "tabbeddialog.tabbutton.height", new Integer(pixVal(22.42f) ) },
            { "tabbeddialog.preffered.width", new Integer(0) },        
            { "tabbeddialog.preffered.height", new Integer(0) },            
            { "tabbeddialog.nonselectedborder.size", new Integer(pixVal(0.68f)) },
            { "tabbeddialog.selectedborder.size", new Integer(pixVal(1.36f)) },
            { "tabbeddialog.border.color", KindleColor.BLACK },
            { "tabbeddialog.inactive.tab.color", KindleColor.GRAY_05 },
            { "tabbeddialog.vertical.inset", new Integer(pixVal(13.58f)) },
            { "tabbeddialog.horizontal.inset", new Integer(pixVal(3.4f)) },
            { "tabbeddialog.selected.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },
            { "tabbeddialog.unselected.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 10 ) },

            { "launchmore.bar.height", new Integer(pixVal(30.57f)) },
            { "launchmore.bar.border.size", new Integer(pixVal(0.34f)) },
            { "launchmore.bar.inner.margin.border", new EmptyBorder(pixVal(1.02f), 0, pixVal(1.02f), 0)},
            { "launchmore.bar.button.middle.margin.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
            { "launchmore.bar.button.right.margin.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(3.4f))},
            { "launchmore.bar.button.left.margin.border", new EmptyBorder(0, pixVal(3.4f), 0, pixVal(10.19f))},
            { "launchmore.bar.empty.border", new FragmentBorder(KindleColor.WHITE, FragmentBorder.LEFT | FragmentBorder.RIGHT, pixVal( 6.79f ))},
            { "launchmore.bar.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },

            // table.viewer specific stuff
             { "table.header.close.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png")},
             { "table.header.close.xor.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png")},    
             { "table.header.close.size", new Dimension(pixVal( 17.2f ), pixVal( 17.2f ) )},
             { "table.header.bounds.portrait", new Rectangle( 0, 0 , pixVal( 258.94f ), pixVal( 20f ) ) },
             { "table.header.bounds.landscape", new Rectangle( 0, 0, pixVal( 349.76f ), pixVal( 21f ) ) },
             { "table.viewer.panning.selection.min.bounds", new Integer(pixVal( 25f )) },
             { "table.viewer.panning.selection.max.x.bounds", new Integer(pixVal( 232f )) },
             { "table.viewer.panning.selection.max.y.bounds", new Integer(pixVal( 323f )) },
             { "table.viewer.panning.selection.positive", new Integer(pixVal( 25f )) },
             { "table.viewer.panning.selection.negative", new Integer(pixVal( 25f )) },
             { "table.viewer.panning.selection.neutral", new Integer(pixVal( 0f )) },
             { "table.viewer.panning.selection.min.pan.value", new Integer(pixVal( 4.5f )) },
             { "table.viewer.pan.whisperTouch.deltax", new Integer(( int )( pixVal( 257.28f ) * .7 )) },
             { "viewer.closebutton.icon", createImageIcon("/com/amazon/ebook/reader/assets/iconClose.png")},
             { "viewer.closebutton.icon.portrait.point.topLeft", new Point( pixVal( 229.20f ), pixVal( 10.56f )) },
             { "viewer.closebutton.icon.landscape.point.topLeft", new Point( pixVal( 319.44f ), pixVal( 10.56f )) },
             { "viewer.closebutton.tapzone.portrait.rectangle", new Rectangle( pixVal( 229.20f ), pixVal( 10.56f ), pixVal( 16.98f ), pixVal( 16.98f )) },    
             { "viewer.closebutton.tapzone.landscape.rectangle", new Rectangle( pixVal( 319.44f ), pixVal( 10.56f ), pixVal( 16.98f ), pixVal( 16.98f )) },    
             { "table.viewer.screen.start.coordinate", new Integer(pixVal( 0f )) },
             { "table.viewer.static.cab.position.start", new Integer(pixVal( 24.00f )) },

             { "ReaderConfirmationDialog.width", new Integer(pixVal(214.64f))  },
             { "ReaderConfirmationDialog.insets", new Insets( pixVal( 21.40f ), pixVal( 21.74f ), pixVal( 21.40f ), pixVal( 21.74f )) } ,
             { "ReaderConfirmationDialog.border.insets", new Insets( pixVal( 1.70f ), pixVal( 1.70f ), pixVal( 1.70f ), pixVal( 1.70f )) } ,
             { "ReaderConfirmationDialog.content.insets", new Insets( pixVal( 8.49f ), pixVal( 8.83f ), pixVal( 8.49f ), pixVal( 8.83f )) } ,
             { "ReaderConfirmationDialog.description.insets", new Insets( pixVal( 3.40f ), 0,  0, 0 ) } ,
             { "ReaderConfirmationDialog.message.border.insets", new Insets( pixVal( 6.80f ), pixVal( 10.19f ), pixVal( 5.44f ), pixVal( 10.19f )) } ,

             // clock
             { "reader.clock.width", new Integer(pixVal(31.2f) ) },
             { "reader.clock.heigth", new Integer(pixVal(9.6f) ) },
             { "reader.clock.top.margin", new Integer(pixVal(1.2f) ) },
             { "reader.clock.label.text", "Mostra orologio mentre leggi" },
             { "reader.clock.toggle.dimension", new Dimension( pixVal(58.56f), pixVal(18.24f) ) },
             { "reader.clock.label.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 6 ) },
             { "reader.clock.height.inset", new Integer(pixVal(2.4f)) },
        };

        //// constant for 600x800_167
        CONTENTS_600x800_167 = new Object[][]{
            { "font.size.mapping.indic", new float[]{ 9.05f, 9.92f, 10.78f, 11.64f, 12.50f, 13.15f, 13.80f, 15.09f, 16.38f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f} },
            { "font.size.mapping.cjk", new float[]{ 7.00f, 8.00f, 9.00f, 11.00f, 13.00f, 14.50f, 16.00f, 19.00f, 22.00f, 25.00f, 28.00f, 31.00f, 34.00f, 37.00f} },
            { "font.size.mapping", new float[]{ 7.33f, 8.19f, 9.05f, 9.92f, 10.78f, 11.64f, 12.93f, 14.23f, 15.95f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f} },    
        };

        //// constant for 758x1024_212
        CONTENTS_758x1024_212 = new Object[][]{
            { "font.size.mapping.indic", new float[]{ 8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19.00f, 22.00f, 25.00f, 29.21f} },
            { "font.size.mapping.cjk", new float[]{ 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19.00f, 22.00f, 25.00f, 29.20f} },
            { "font.size.mapping", new float[]{ 7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.50f, 16.98f, 19.00f, 22.00f, 25.00f, 29.20f} },    
        { "font.wordsperline.margin.list", new int[]{150, 100, 50}},
        { "font.wordsperline.margin.list.pdf", new int[]{50, 35, 20}},
        };

        //// Constants for 1072x1448_300
        CONTENTS_1072x1448_300 = new Object[][]{
            { "font.size.mapping.indic", new float[]{ 8.400f, 9.360f, 10.560f, 11.520f, 12.480f, 12.960f, 13.440f, 14.640f, 15.840f, 17.040f, 19.680f, 22.560f, 25.920f, 29.280f} },
            { "font.size.mapping.cjk", new float[]{ 6.960f, 7.920f, 8.400f, 9.360f, 10.560f, 11.520f, 12.480f, 13.920f, 15.360f, 17.040f, 19.200f, 22.080f, 25.200f, 29.040f} },
            { "font.size.mapping", new float[]{ 6.960f, 7.920f, 8.400f, 9.360f, 10.560f, 11.520f, 12.480f, 13.920f, 15.360f, 17.040f, 19.200f, 22.080f, 25.200f, 29.280f} },    
        };
    }
}
