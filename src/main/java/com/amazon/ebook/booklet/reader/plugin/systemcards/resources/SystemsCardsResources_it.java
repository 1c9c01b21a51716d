/*
 * Provides the Italian values for the dictionary card, the X-Ray card, the selection and highlight
 * commands, and the display names of several languages. The values are mixed: strings,
 * MessageFormat objects, fonts, borders, Insets, icons, Booleans, Floats, Integers and grid-bag
 * constraints. The constructor builds every value when the bundle is created and puts them all
 * into the inherited CONTENTS_DEFAULT table. It leaves the three resolution-named tables empty.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * The constructor is this class's only member. It relies on the inherited table fields and on the
 * pixVal and createImageIcon helpers.
 */
public class SystemsCardsResources_it extends KindleResourceBundle
{
    /**
     * The constructor calls FontCache six times, createImageIcon three times and pixVal many times
     * before the table is complete. Any exception thrown by these calls leaves the constructor,
     * and no bundle object is produced.
     */
    public SystemsCardsResources_it()
    {
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "dictionarycard.name", "Dizionario"
            }, {
                "dictionarycard.open", "Apri il dizionario"
            }, {
                "dictionarycard.nodef", "Nessuna definizione trovata"
            }, {
                "dictionarycard.label.nodictionary", "Nessun dizionario sul dispositivo"
            }, {
                "dictionarycard.label.dictnotfound", "Dizionario non trovato"
            }, {
                "dictionarycard.def.nodictionary", "Non ci sono dizionari sul tuo dispositivo. Per trovare un dizionario da scaricare, tocca Tutto nell\u02BCangolo in basso a sinistra della schermata libreria."
            }, {
                "dictionarycard.def.dictnotfound", "Dizionario selezionato non trovato."
            }, {
                "dictionarycard.def.nodictsupported", new MessageFormat("Nessun dizionario disponibile per: {0}.")
            }, {
                "dictionarycard.def.nodictyet", new MessageFormat("I dizionari non ancora disponibili per: {0}.")
            }, {
                "dictionarycard.def.nodictforlang", "Non ci sono dizionari sul tuo dispositivo corrispondenti alla lingua di questo libro. Per trovare un dizionario da scaricare, tocca Tutto nell\u02BCangolo in basso a sinistra della schermata libreria."
            }, {
                "dictionarycard.def.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "dictionarycard.def.definition.border", BorderFactory.createEmptyBorder(pixVal(10.1887F), pixVal(7.4717F), pixVal(0.0F), pixVal(2.3774F))
            }, {
                "dictionarycard.def.homonym.definition.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(7.4717F), pixVal(0.0F), pixVal(2.3774F))
            }, {
                "dictionarycard.button.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, {
                "dictionary.definition.word.seperator.accessibility", " "
            }, {
                "dictionarycard.word.markupBegin", "<H6>"
            }, {
                "dictionarycard.word.markupEnd", "&nbsp;</H6>"
            }, {
                "dictionarycard.def.markupBegin", ""
            }, {
                "dictionarycard.def.markupEnd", ""
            }, {
                "dictionarycard.word.allMarkupBegin", "<body>"
            }, {
                "dictionarycard.word.allMarkupEnd", "</body>"
            }, {
                "language.hi", "Hindi"
            }, {
                "language.ta", "Tamil"
            }, {
                "language.ml", "Malayalam"
            }, {
                "language.gu", "Gujarati"
            }, {
                "language.mr", "Marathi"
            }, {
                "language.zh-hant", "Cinese tradizionale"
            }, {
                "select.command.button.same_width", Boolean.TRUE
            }, {
                "select.more.label", "Altro"
            }, {
                "select.more.dialog.title", "Altro"
            }, {
                "select.note.label", "Nota"
            }, {
                "select.note.delete", "Elimina nota"
            }, {
                "select.highlight.label", "Evidenzia"
            }, {
                "select.highlight.remove", "Elimina"
            }, {
                "select.highlight.undo", "Annulla"
            }, {
                "select.highlight.share", "Condividi"
            }, {
                "select.highlight.share.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share.png")
            }, {
                "select.highlight.share.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_active.png")
            }, {
                "select.highlight.share.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_disabled.png")
            }, {
                "select.highlight.share.showIcon", false
            }, {
                "dictionarycard.change.font", FontCache.getInstance().getFont("dialog", 1, 7)
            }, {
                "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))
            }, {
                "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))
            }, {
                "dictionarycard.change.title", "Seleziona un nuovo dizionario"
            }, {
                "dictionarycard.change.title.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, {
                "dictionarycard.change.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 13, 0, new Insets(0, 0, 0, 0), 0, 0)
            }, {
                "xraycard.name", "X\u2011Ray"
            }, {
                "xraycard.priority", new Integer(25)
            }, {
                "xraycard.nodef", "X\u2011Ray non trovato"
            }, {
                "xraycard.fulllaunch.open", "Apri X\u2011Ray"
            }, {
                "xraycard.linkbar.wikipedia.open.displaytext", "Articolo Wikipedia completo"
            }, {
                "xraycard.linkbar.cc.license.text", "Ai sensi di una licenza Creative Commons"
            }, {
                "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.it"
            }, {
                "xraycard.linkbar.shelfari.open.displaytext", "Altre informazioni su Shelfari"
            }, {
                "xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY"
            }, {
                "xraycard.fullxray.open.event", "onexternal"
            }, {
                "xraycard.open.text", "Apri X\u2011Ray \u25B6"
            }, {
                "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, {
                "xraycard.link.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK)
            }, {
                "xraycard.open.button.padding.left", new Float(0.01953125D)
            }, {
                "xraycard.open.button.padding.right", new Float(0.01953125D)
            }, {
                "xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125D)
            }, {
                "xraycard.open.button.height", new Float(0.048828125D)
            }, {
                "xraycard.excerpt.lquote", "\""
            }, {
                "xraycard.excerpt.rquote", "\""
            }, {
                "xraycard.excerpt.fontfamily", "Serif"
            }, {
                "xraycard.link.bar.height", new Integer(pixVal(8.49F))
            }, {
                "xraycard.link.margin", new Integer(pixVal(10.19F))
            }, {
                "xraycard.dna.bar.height", new Integer(pixVal(23.77F))
            }, {
                "xraycard.dna.link.gap", new Integer(pixVal(12.23F))
            }, {
                "dictionarycard.def.definition.border", new EmptyBorder(pixVal(10.19F), pixVal(7.47F), pixVal(10.19F), pixVal(2.38F))
            }, {
                "dictionarycard.def.homonym.definition.border", new EmptyBorder(pixVal(3.4F), pixVal(7.47F), pixVal(10.19F), pixVal(2.38F))
            }
        });
        // The link underline is a matte border in which only the bottom edge is nonzero, so it
        // draws a single black line beneath the link. dictionarycard.change.border and
        // dictionarycard.change.insets.xor hold the same four pixVal sizes, once as a Border and
        // once as Insets. The X-Ray button Float values skip pixVal, and each literal is an exact
        // binary fraction (0.01953125 is 5/256), so narrowing it to float loses nothing. showIcon
        // is boxed to Boolean.FALSE. The empty tables below add no rows.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
