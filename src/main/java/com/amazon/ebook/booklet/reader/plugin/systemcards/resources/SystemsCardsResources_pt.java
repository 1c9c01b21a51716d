/*
 * Supplies the Portuguese values that the dictionary card, the text selection bar for notes,
 * highlights and sharing, and the X-Ray card look up by key. These values include labels,
 * messages, link targets, fonts, borders, icons and layout sizes. All of them are put in place by
 * the single constructor, which fills one default table and three tables named for screen size and
 * density. Because the three size tables are left empty, every key resolves from the default table
 * on every device. Many sizes pass through pixVal, which is inherited from the base class, before
 * being wrapped in borders, insets or Integers.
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
 * Portuguese strings, fonts, borders and icons for the dictionary and X-Ray cards. Keys must match
 * those used by the other locale bundles of this name.
 */
public class SystemsCardsResources_pt extends KindleResourceBundle
{

    /**
     * Each call in the table runs when the bundle is constructed, not when a key is first read.
     * This includes createImageIcon for the three share icon states (normal, selected and
     * disabled), even though select.highlight.share.showIcon is false. The change border and the
     * change insets hold the same four pixVal sizes in the same top, left, bottom, right order, so
     * editing one without the other makes them differ. The link bar, margin, DNA bar and gap
     * entries are Integers built from pixVal results, unlike the X-Ray button entries, which are
     * Float fractions.
     */
    public SystemsCardsResources_pt()
    {
        // Some values are built once, here in the constructor: MessageFormat objects, cached
        // fonts, borders and image icons. Callers get these objects, not patterns, so the two
        // MessageFormat entries are used with format(), where {0} takes the argument. For example,
        // "Não há dicionários disponíveis para {0}." becomes "... para Hindi.". The X-Ray button
        // padding and height are Float fractions, not pixels, for example 0.01953125 is 20/1024.
        // The constraints entry gives its anchor and fill as plain int constants. The definition
        // border keys appear twice, so which one a lookup returns depends on how the base class
        // loads the table. The markup begin and end pairs wrap the headword and the whole entry in
        // HTML, so each pair must stay balanced.
        CONTENTS_DEFAULT = new Object[][] {
            { "dictionarycard.name", 
              "Dicionário" }, 
            { "dictionarycard.open", 
              "Abrir dicionário" }, 
            { "dictionarycard.nodef", 
              "Nenhuma definição encontrada" }, 
            { "dictionarycard.label.nodictionary", 
              "Não há dicionários neste dispositivo" }, 
            { "dictionarycard.label.dictnotfound", 
              "Dicionário não encontrado" }, 
            { "dictionarycard.def.nodictionary", 
              "Não há nenhum dicionário no dispositivo. Para encontrar um dicionário para baixar, toque em Tudo no canto superior esquerdo da tela da biblioteca." }, 
            { "dictionarycard.def.dictnotfound", 
              "Dicionário selecionado não encontrado." }, 
            { "dictionarycard.def.nodictsupported", 
              new MessageFormat("Não há dicionários disponíveis para {0}.") }, 
            { "dictionarycard.def.nodictyet", 
              new MessageFormat("Os dicionários ainda não estão disponíveis para {0}.") }, 
            { "dictionarycard.def.nodictforlang", 
              "Não há nenhum dicionário no dispositivo para o idioma deste eBook. Para encontrar um dicionário para baixar, toque em Tudo no canto superior esquerdo da tela da biblioteca." }, 
            { "dictionarycard.def.font", 
              FontCache.getInstance()
              .getFont("dialog", 0, 8) 
            }, 
            { "dictionarycard.def.definition.border", 
              BorderFactory.createEmptyBorder( pixVal(10.1887f),
              pixVal(7.4717f), pixVal(0.0f), pixVal(2.3774f)) }, 
            { "dictionarycard.def.homonym.definition.border", 
              BorderFactory.createEmptyBorder( pixVal(3.3962f),
              pixVal(7.4717f), pixVal(0.0f), pixVal(2.3774f)) }, 
            { "dictionarycard.button.font", 
              FontCache.getInstance()
              .getFont("dialog", 1, 10) 
            }, 
            { "dictionary.definition.word.seperator.accessibility", 
              " " }, 
            { "dictionarycard.word.markupBegin", 
              "<H6>" }, 
            { "dictionarycard.word.markupEnd", 
              "&nbsp;</H6>" }, 
            { "dictionarycard.def.markupBegin", 
              "" }, 
            { "dictionarycard.def.markupEnd", 
              "" }, 
            { "dictionarycard.word.allMarkupBegin", 
              "<body>" }, 
            { "dictionarycard.word.allMarkupEnd", 
              "</body>" }, 
            { "language.hi", 
              "Hindi" }, 
            { "language.ta", 
              "Tâmil" }, 
            { "language.ml", 
              "Malaiala" }, 
            { "language.gu", 
              "Guzerate" }, 
            { "language.mr", 
              "Marata" }, 
            { "language.zh-hant", 
              "Chinês tradicional" }, 
            { "select.command.button.same_width", 
              Boolean.TRUE }, 
            { "select.more.label", 
              "Mais" }, 
            { "select.more.dialog.title", 
              "Mais" }, 
            { "select.note.label", 
              "Nota" }, 
            { "select.note.delete", 
              "Excluir nota" }, 
            { "select.highlight.label", 
              "Destaque" }, 
            { "select.highlight.remove", 
              "Excluir" }, 
            { "select.highlight.undo", 
              "Desfazer" }, 
            { "select.highlight.share", 
              "Compartilhar" }, 
            { "select.highlight.share.icon", 
              createImageIcon("/com/amazon/ebook/reader/assets/cab_share.png") }, 
            { "select.highlight.share.selected.icon", 
              createImageIcon("/com/amazon/ebook/reader/assets/cab_share_active.png") }, 
            { "select.highlight.share.disabled.icon", 
              createImageIcon("/com/amazon/ebook/reader/assets/cab_share_disabled.png") }, 
            { "select.highlight.share.showIcon", 
              false }, 
            { "dictionarycard.change.font", 
              FontCache.getInstance()
              .getFont("dialog", 1, 7) 
            }, 
            { "dictionarycard.change.border", 
              BorderFactory.createEmptyBorder(pixVal(3.3962f),
              pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) }, 
            { "dictionarycard.change.insets.xor", new Insets(
              pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f),
              pixVal(6.7925f)) }, 
            { "dictionarycard.change.title", 
              "Selecionar um novo dicionário" }, 
            { "dictionarycard.change.title.font", 
              FontCache.getInstance()
              .getFont("dialog", 1, 10) 
            }, 
            { "dictionarycard.change.constraints", 
              KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D,
              13, 0, new Insets(0, 0, 0, 0), 0, 0) }, 
            { "xraycard.name", 
              "X\u2011Ray" }, 
            { "xraycard.priority", 
              new Integer(25) }, 
            { "xraycard.nodef", 
              "Nenhum X\u2011Ray encontrado" }, 
            { "xraycard.fulllaunch.open", 
              "Abrir o X\u2011Ray" }, 
            { "xraycard.linkbar.wikipedia.open.displaytext", 
              "Artigo completo da Wikipédia" }, 
            { "xraycard.linkbar.cc.license.text", 
              "Sujeito à licença Creative Commons" }, 
            { "xraycard.linkbar.cc.license.url", 
              "http://creativecommons.org/licenses/by-sa/3.0/deed.pt_BR" }, 
            { "xraycard.linkbar.shelfari.open.displaytext", 
              "Mais no Shelfari" }, 
            { "xraycard.fullxray.open.id", 
              "http://kindle.amazon.com/ns/widgets/XRAY" }, 
            { "xraycard.fullxray.open.event", 
              "onexternal" }, 
            { "xraycard.open.text", 
              "Abrir o X\u2011Ray \u25B6" }, 
            { "xraycard.open.font", 
              FontCache.getInstance()
              .getFont("dialog", 1, 10) 
            }, 
            { "xraycard.link.font", 
              FontCache.getInstance()
              .getFont("dialog", 0, 6) 
            }, 
            { "xraycard.link.underline.border", 
              BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0,
              KindleColor.BLACK) }, 
            { "xraycard.open.button.padding.left", 
              new Float(0.01953125D) }, 
            { "xraycard.open.button.padding.right", 
              new Float(0.01953125D) }, 
            { "xraycard.open.button.padding.whitespace.bottom", 
              new Float(0.0126953125D) }, 
            { "xraycard.open.button.height", 
              new Float(0.048828125D) }, 
            { "xraycard.excerpt.lquote", 
              "“" }, 
            { "xraycard.excerpt.rquote", 
              "”" }, 
            { "xraycard.excerpt.fontfamily", 
              "Serif"}, 
            {"xraycard.link.bar.height",
              new Integer(pixVal(8.49f))},
            {"xraycard.link.margin",
              new Integer(pixVal(10.19f))},
            {"xraycard.dna.bar.height",
              new Integer(pixVal(23.77f))},
            {"xraycard.dna.link.gap",
              new Integer(pixVal(12.23f))},
            {"dictionarycard.def.definition.border",
              new EmptyBorder(pixVal(10.19f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f))},
            {"dictionarycard.def.homonym.definition.border",
              new EmptyBorder(pixVal(3.4f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f))},
        };
        // The resolution tables are empty, so all sizes use the default table.
        CONTENTS_600x800_167 = new Object[][] {
        };
        // Empty; the defaults apply.
        CONTENTS_758x1024_212 = new Object[][] {
        };
        // Empty; the defaults apply.
        CONTENTS_1072x1448_300 = new Object[][] { 
        };
    }

}
