/*
 * Supplies the Italian text and layout values for the dialog that reports an error in book
 * content, as key/value pairs in a KindleResourceBundle subclass. The only constructor fills the
 * whole table at once, so every Font lookup and every pixVal result is computed when the bundle is
 * created. Values mix Strings, Rectangles, Insets, Dimensions, Fonts, Borders, Integers and String
 * arrays, so each caller must cast a key's value to the type listed here. Several sizes come in
 * portrait and landscape pairs, for example the dialog bounds, text box and command bar height.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Holds no state of its own; everything it offers lives in the superclass field CONTENTS_DEFAULT,
 * which the constructor assigns.
 */
public class CorrectionsResources_it extends KindleResourceBundle {
    /**
     * Each row is a two-element array of a dotted key and its value. Sizes, insets and borders
     * pass their figures through pixVal, and its results feed int-only constructors such as Insets
     * and Rectangle, so fractional inputs like 5.28f come back as whole numbers. Font point sizes
     * (10 and 9), row counts (maxrows 4), safeOffset 10 and the zero gaps are used as written. The
     * Rectangles always start at 0,0, so only their width and height carry a size, for example
     * pixVal(216) by pixVal(169) for the portrait dialog.
     */
    public CorrectionsResources_it() {
        // Each errortype key maps to three Strings. The first is a short label, and the second is
        // a phrase that begins with a space so it can follow other text, or is empty for the plot,
        // factual and other types. The third repeats the key's last segments with underscores, for
        // example text.redundancy gives error_text_redundancy. The selected-text formats use {0},
        // and {0}{1} in the ellipses form, inside literal double quotes. Unicode escapes keep the
        // accented letters as plain ASCII in the source.
        CONTENTS_DEFAULT = new Object[][] {
            {"selection.action.name", "Segnala un errore nel contenuto"},

            // Feedack Dialog Properties
            {"dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216), pixVal(169))},
            {"dialog.bounds.landscape", new Rectangle(0, 0, pixVal(316), pixVal(129))},
            {"dialog.submitfeedback.title", "Segnala un errore nel contenuto"},
            {"dialog.thankyou.title", "Grazie"},
            {"dialog.component.insets", new Insets(pixVal(5.28f), pixVal(12), 0, pixVal(12))},
            {"feedbackView.textbox.portrait", new Dimension(pixVal(216.1f), pixVal(71.07f))},
            {"feedbackView.textbox.landscape", new Dimension(pixVal(312), pixVal(50))},
            {"dialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            {"dialog.commandbar.submit", "INVIA"},
            {"dialog.commandbar.close", "OK"},
            {"dialog.thankyou.message", "Un addetto del Servizio Clienti verificher\u00e0 l\u02bcerrore."},
            {"dialog.thankyou.message.default", "Un addetto del Servizio Clienti verificher\u00e0 l\u02bcerrore."},
            {"dialog.content.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"commandbar.button.border",
                new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                                   new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f)))},

            {"correctionType.tab.text",  "TESTO"},
            {"correctionType.tab.image", "IMMAGINE"},
            {"correctionType.tab.more",  "ALTRO"},

            {"correctionType.menupanel.bottommargin", new Integer(0)},
            {"correctionType.menupanel.maxrows",      new Integer(4)},
            {"correctionType.filter.height",          new Integer(pixVal(18.72f))},
            {"correctionType.text.border.panel",      BorderFactory.createEmptyBorder(pixVal(2.09f), 0, 0, 0)},
            {"correctionType.pagelayout.border",      BorderFactory.createEmptyBorder(pixVal(3.0f), pixVal(0.0f), pixVal(15.36f), pixVal(0.0f))},
            {"correctionType.title.border",           new EmptyBorder(pixVal(8.7f), pixVal(8.0f), pixVal(3.3f), pixVal(12.0f))},
            {"correctionType.landscape.size",         new Rectangle(0, 0, pixVal(291.607f), pixVal(129.0f))},
            {"correctionType.portrait.size",          new Rectangle(0, 0, pixVal(216.1f), pixVal(173.36f))},
            {"correctionType.menupanel.basecell.height", new Integer(pixVal(30.0f))},
            {"correctionType.menu.icon.normal",       "/com/amazon/ebook/reader/assets/rightArrowMenuButton.png"},
            {"correctionType.menu.icon.XOR",          "/com/amazon/ebook/reader/assets/rightArrowMenuButton_XOR.png"},

            {"correctionType.text.typo.defaulttext",         "Consiglio"},
            {"correctionType.text.redundancy.defaulttext",   "Aggiungi commenti opzionali"},
            {"correctionType.more.formatting.defaulttext",   "Consiglio"},
            {"correctionType.more.ploterror.defaulttext",    "Condividi i tuoi commenti"},
            {"correctionType.image.poorquality.defaulttext", "Aggiungi commenti opzionali"},
            {"correctionType.image.inaccurate.defaulttext",  "Condividi i tuoi commenti"},

            {"correctionType.errortype.text.typo",
                new String[] {"Refuso", " dovrebbe essere:", "error_text_typo"}},
            {"correctionType.errortype.text.missingtext",
                new String[] {"Testo mancante", " ha testo mancante:", "error_text_missingtext"}},
            {"correctionType.errortype.text.redundancy",
                new String[] {"Testo duplicato", " non \u00E8 necessario.", "error_text_redundancy"}},
            {"correctionType.errortype.text.punctuation",
                new String[] {"Punteggiatura", " dovrebbe essere:", "error_text_punctuation"}},
            {"correctionType.errortype.image.poorquality",
                new String[] {"Scarsa qualit\u00E0", " va migliorato.", "error_image_poorquality"}},
            {"correctionType.errortype.image.illegible",
                new String[] {"Testo illeggibile", " \u00E8 difficile da leggere.", "error_image_illegible"}},
            {"correctionType.errortype.image.missingimage",
                new String[] {"Immagine mancante", " non viene visualizzata.", "error_image_missingimage"}},
            {"correctionType.errortype.image.inaccurate",
                new String[] {"Non accurata", " non \u00E8 corretta perch\u00E9:", "error_image_inaccurate"}},
            {"correctionType.errortype.more.formatting",
                new String[] {"Formattazione", " dovrebbe essere:", "error_more_formatting"}},
            {"correctionType.errortype.more.ploterror",
                new String[] {"Errore tracciato", "", "error_more_ploterror"}},
            {"correctionType.errortype.more.factualerror",
                new String[] {"Errore materiale", "", "error_more_factualerror"}},
            {"correctionType.errortype.more.other",
                new String[] {"Altro", "", "error_more_other"}},

            {"feedbackView.selectedText.label", "Contenuti selezionati"},
            {"feedbackView.selectedImage.label", "Immagine"},
            {"feedbackView.supportiveText.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"feedbackView.selectedText.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"feedbackView.commentbox.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"feedbackView.commandbar.submitButton.size", new Dimension(pixVal(48.02f), pixVal(26.89f))},

            {"feedbackView.textfield.matteborder", BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0.0f),
                                   pixVal(0.0f), pixVal(0.0f), java.awt.Color.DARK_GRAY)},
            {"feedbackView.textfield.emptyborder.default", BorderFactory.createEmptyBorder(0, pixVal(8.0f), 0, pixVal(0.0f))},
            {"feedbackView.textfield.emptyborder", BorderFactory.createEmptyBorder(0, pixVal(4.0f), 0, pixVal(0.0f))},

            {"feedbackView.commandbar.matteborder",BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0.0f),
                                   pixVal(0.0f), pixVal(0.0f), java.awt.Color.DARK_GRAY)},
            {"feedbackView.commandbar.border", new CompoundBorder(
                    new MatteBorder(pixVal(0.48f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), java.awt.Color.DARK_GRAY),
                    new EmptyBorder(0, 0, 0, pixVal(11.52f)))},

            {"feedbackView.labelpanel.emptyborder", BorderFactory.createEmptyBorder(pixVal(6.0f), pixVal(9.6f),
                                   pixVal(5.76f), pixVal(9.6f))},

            {"feedbackView.backbutton.size", new Dimension(pixVal(26.89f), pixVal(26.89f))},
            {"feedbackView.backbutton.border", BorderFactory.createEmptyBorder(pixVal(0.24f), pixVal(0.24f),
                                   pixVal(0.24f), pixVal(0.24f))},
            {"feedbackView.title.border", new EmptyBorder(pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12.0f))},
            {"feedbackView.title.size.height", new Integer(pixVal(35.05f))},
            {"feedbackView.commandbar.height.portrait", new Integer(pixVal(40.819f))},
            {"feedbackView.commandbar.height.landscape", new Integer(pixVal(34.819f))},
            {"feedbackView.commandbar.height.landscape", new Integer(pixVal(34.819f))},

            {"feedbackView.selectedText.stringformatEllipses", "\"{0}{1}\""},
            {"feedbackView.selectedText.stringformat", "\"{0}\""},
            {"feedbackView.selectedText.label.safeOffset", new Integer(10)},
            {"confirmationBox.commandbar.closeButton.size", new Dimension(pixVal(28.33f), pixVal(26.89f))},
            {"confirmationBox.landscape.content.label.offset", new Integer(pixVal(.4802f))},
            {"confirmationBox.commandbar.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(11.52f))},
            {"confirmationBox.labelpanel.layout.hgap", new Integer(0)},
            {"confirmationBox.labelpanel.layout.vgap", new Integer(0)},
        };
    }
}
