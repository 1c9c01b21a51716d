/*
 * Supplies the French key-to-value table that the dictionary card, the X-Ray card and the
 * text-selection actions look up by key: display strings, message templates, fonts, borders,
 * insets, icons, layout constraints, flags and size numbers. The constructor fills the inherited
 * CONTENTS_DEFAULT table and sets the three resolution-named tables to zero-length arrays, so no
 * key gets a size-specific value here. Values are stored as plain Objects of mixed types, so each
 * caller must cast to the type held under its key, such as MessageFormat for the two parameterised
 * messages or Integer for the X-Ray bar sizes.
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
 * French strings, fonts, borders and icons for the dictionary and X-Ray system cards. Fonts, icons
 * and borders are created eagerly in the constructor, so they are built even if never used.
 */
public class SystemsCardsResources_fr extends KindleResourceBundle
{

    /**
     * Every measurement goes through pixVal, which takes a float and yields the int that Insets,
     * EmptyBorder, BorderFactory and the Integer constructor require, so each size is fixed when
     * the bundle is constructed, at whatever scale pixVal applies. Fonts come from
     * FontCache.getInstance() and icons from createImageIcon with classpath paths under the reader
     * assets folder; both lookups run once for each instance of this bundle. The fields assigned
     * here are inherited rather than declared in this class.
     */
    public SystemsCardsResources_fr()
    {
        // Each row is a two-element array holding the key, then the value.
        // BorderFactory.createEmptyBorder and Insets both take top, left, bottom, right, so
        // dictionarycard.change.border and dictionarycard.change.insets.xor hold the same padding:
        // pixVal(3.3962F) above and below, and pixVal(6.7925F) at each side. The link underline is
        // a matte border with only its bottom edge set, pixVal(0.34F) thick, in black. X-Ray uses
        // the non-breaking hyphen U+2011 so the name does not split across lines. The
        // MessageFormat entries replace {0} with the first argument, so Hindi gives "Aucun
        // dictionnaire disponible pour Hindi."
        CONTENTS_DEFAULT = (new Object[][] {
            new Object[] {
                "dictionarycard.name", "Dictionnaire"
            }, new Object[] {
                "dictionarycard.open", "Ouvrir le dictionnaire"
            }, new Object[] {
                "dictionarycard.nodef", "Aucune définition trouvée"
            }, new Object[] {
                "dictionarycard.label.nodictionary", "Aucun dictionnaire sur l\u02BCappareil"
            }, new Object[] {
                "dictionarycard.label.dictnotfound", "Dictionnaire non trouvé"
            }, new Object[] {
                "dictionarycard.def.nodictionary", "Aucun dictionnaire n\u02BCest disponible sur votre appareil. Pour trouver un dictionnaire à télécharger, touchez Tous dans le coin supérieur gauche de l\u02BCécran de votre bibliothèque."
            }, new Object[] {
                "dictionarycard.def.dictnotfound", "Le dictionnaire sélectionné est introuvable."
            }, new Object[] {
                "dictionarycard.def.nodictsupported", new MessageFormat("Aucun dictionnaire disponible pour {0}.")
            }, new Object[] {
                "dictionarycard.def.nodictyet", new MessageFormat("Aucun dictionnaire disponible pour {0}.")
            }, new Object[] {
                "dictionarycard.def.nodictforlang", "Aucun dictionnaire dans la langue de ce livre n\u02BCest disponible sur votre appareil. Pour trouver un dictionnaire à télécharger, touchez Tous dans le coin supérieur gauche de l\u02BCécran de votre bibliothèque."
            }, new Object[] {
                "dictionarycard.def.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, new Object[] {
                "dictionarycard.def.definition.border", BorderFactory.createEmptyBorder(pixVal(10.1887F), pixVal(7.4717F), pixVal(0.0F), pixVal(2.3774F))
            }, new Object[] {
                "dictionarycard.def.homonym.definition.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(7.4717F), pixVal(0.0F), pixVal(2.3774F))
            }, new Object[] {
                "dictionarycard.button.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, new Object[] {
                "dictionary.definition.word.seperator.accessibility", " "
            }, new Object[] {
                "dictionarycard.word.markupBegin", "<H6>"
            }, new Object[] {
                "dictionarycard.word.markupEnd", "&nbsp;</H6>"
            }, new Object[] {
                "dictionarycard.def.markupBegin", ""
            }, new Object[] {
                "dictionarycard.def.markupEnd", ""
            }, new Object[] {
                "dictionarycard.word.allMarkupBegin", "<body>"
            }, new Object[] {
                "dictionarycard.word.allMarkupEnd", "</body>"
            }, new Object[] {
                "language.hi", "Hindi"
            }, new Object[] {
                "language.ta", "Tamoul"
            }, new Object[] {
                "language.ml", "Malayalam"
            }, new Object[] {
                "language.gu", "Gujarati"
            }, new Object[] {
                "language.mr", "Marathi"
            }, new Object[] {
                "language.zh-hant", "Chinois traditionnel"
            }, new Object[] {
                "select.command.button.same_width", Boolean.TRUE
            }, new Object[] {
                "select.more.label", "Plus"
            }, new Object[] {
                "select.more.dialog.title", "Plus"
            }, new Object[] {
                "select.note.label", "Note"
            }, new Object[] {
                "select.note.delete", "Supprimer la note"
            }, new Object[] {
                "select.highlight.label", "Surligner"
            }, new Object[] {
                "select.highlight.remove", "Supprimer"
            }, new Object[] {
                "select.highlight.undo", "Annuler"
            }, new Object[] {
                "select.highlight.share", "Partager"
            }, new Object[] {
                "select.highlight.share.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share.png")
            }, new Object[] {
                "select.highlight.share.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_active.png")
            }, new Object[] {
                "select.highlight.share.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_disabled.png")
            }, new Object[] {
                "select.highlight.share.showIcon", Boolean.valueOf(false)
            }, new Object[] {
                "dictionarycard.change.font", FontCache.getInstance().getFont("dialog", 1, 7)
            }, new Object[] {
                "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))
            }, new Object[] {
                "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))
            }, new Object[] {
                "dictionarycard.change.title", "Nouveau dictionnaire"
            }, new Object[] {
                "dictionarycard.change.title.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, new Object[] {
                "dictionarycard.change.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 13, 0, new Insets(0, 0, 0, 0), 0, 0)
            }, new Object[] {
                "xraycard.name", "X\u2011Ray"
            }, new Object[] {
                "xraycard.priority", new Integer(25)
            }, new Object[] {
                "xraycard.nodef", "Aucun X\u2011Ray trouvé"
            }, new Object[] {
                "xraycard.fulllaunch.open", "Ouvrir X\u2011Ray"
            }, new Object[] {
                "xraycard.linkbar.wikipedia.open.displaytext", "Article Wikipédia complet"
            }, new Object[] {
                "xraycard.linkbar.cc.license.text", "Soumis à une licence Creative Commons"
            }, new Object[] {
                "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.fr"
            }, new Object[] {
                "xraycard.linkbar.shelfari.open.displaytext", "Plus sur Shelfari"
            }, new Object[] {
                "xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY"
            }, new Object[] {
                "xraycard.fullxray.open.event", "onexternal"
            }, new Object[] {
                "xraycard.open.text", "Ouvrir X\u2011Ray \u25B6"
            }, new Object[] {
                "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, new Object[] {
                "xraycard.link.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, new Object[] {
                "xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK)
            }, new Object[] {
                "xraycard.open.button.padding.left", new Float("0.01953125")
            }, new Object[] {
                "xraycard.open.button.padding.right", new Float("0.01953125")
            }, new Object[] {
                "xraycard.open.button.padding.whitespace.bottom", new Float("0.01269531250")
            }, new Object[] {
                "xraycard.open.button.height", new Float("0.04882812500")
            }, new Object[] {
                "xraycard.excerpt.lquote", "“"
            }, new Object[] {
                "xraycard.excerpt.rquote", "”"
            }, new Object[] {
                "xraycard.excerpt.fontfamily", "Serif"
            }, new Object[] {
                "xraycard.link.bar.height", new Integer(pixVal(8.49F))
            }, new Object[] {
                "xraycard.link.margin", new Integer(pixVal(10.19F))
            }, new Object[] {
                "xraycard.dna.bar.height", new Integer(pixVal(23.77F))
            }, new Object[] {
                "xraycard.dna.link.gap", new Integer(pixVal(12.23F))
            }, new Object[] {
                "dictionarycard.def.definition.border", new EmptyBorder(pixVal(10.19F), pixVal(7.47F), pixVal(10.19F), pixVal(2.38F))
            }, new Object[] {
                "dictionarycard.def.homonym.definition.border", new EmptyBorder(pixVal(3.4F), pixVal(7.47F), pixVal(10.19F), pixVal(2.38F))
            }
        });
        // The resolution tables are empty, so all sizes resolve to CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = (new Object[0][]);
        // Like the other two resolution tables, this one is assigned a new zero-length array
        // rather than left as it was. Each bundle instance therefore has its own empty table, and
        // code that reads it finds zero rows.
        CONTENTS_758x1024_212 = (new Object[0][]);
        // This is the last of the three tables. All of them are assigned after CONTENTS_DEFAULT
        // within the same constructor, so every table field has been set once construction
        // returns.
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
