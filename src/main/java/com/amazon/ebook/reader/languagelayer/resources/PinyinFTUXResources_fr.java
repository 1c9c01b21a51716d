/*
 * Supplies the French text, fonts, sizes and sample gloss for the dialog that introduces pinyin
 * and offers to turn it on, including the metrics of the gloss widget it shows. The constructor
 * fills the default table and, unlike the other resolution tables, gives the 1264x1680 one an
 * entry.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class PinyinFTUXResources_fr extends KindleResourceBundle
{
    public PinyinFTUXResources_fr()
    {
        // The reader dialog is 2 units taller than the plain one (170.40 against 168.40) at the
        // same 223.94 width. enable.text.pattern picks by argument 0: true explains how to turn
        // pinyin off from the menu, and any other value asks whether to enable it for all
        // compatible books. The sample element keeps the English sample's order, hint first and
        // word second. The caret is twice as wide as it is high (3.60 by 1.80). The line stroke is
        // 1 wide with a one-element dash array, so one-unit dashes alternate with one-unit gaps.
        CONTENTS_DEFAULT =
            new Object[][] {
                {"dialog.title",
                 "Pinyin"},
                {"dialog.bounds.reader",
                 new Dimension(pixVal(223.94f), pixVal(170.40f))},
                {"dialog.bounds",
                 new Dimension(pixVal(223.94f), pixVal(168.40f))},
                {"dialog.border",
                 BorderFactory.createEmptyBorder(pixVal(4.80f),  pixVal(9.72f),
                                                 pixVal(4.80f),  pixVal(9.72f))},
                {"dialog.close.text",
                 "Fermer"},
                {"dialog.radio.button.height",
                 new Integer(pixVal(13.09f))},
                {"bold.font",
                 FontCache.getInstance().getFont("dialog", Font.BOLD,  9)},
                {"plain.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"header.pattern", "Besoin d\u02bcaide avec des caract\u00e8res chinois difficiles\u00a0?"},
                {"explanation.text", "Pinyin aide les jeunes lecteurs et les lecteurs apprenant le chinois en affichant la transcription phon\u00e9tique des caract\u00e8res compliqu\u00e9s du livre."},
                {"widget.element.dnt",
                 new GlossWidgetElement("d\u00fa", "\u8b9f", false)},
                {"how_to_use.text", ""},
                {"enable.text.pattern", "{0,select,true{Touchez Menu et s\u00e9lectionnez Pinyin pour d\u00e9sactiver cette fonctionnalit\u00e9.} other{Voulez-vous activer Pinyin pour tous les livres compatibles\u00a0?}}"},
                {"button.label",
                 "Activer Pinyin"},
                {"gloss.widget.height",
                 new Integer(pixVal(37.20f))},
                {"gloss.widget.padding",
                 new Integer(pixVal( 0.51f))},
                {"gloss.widget.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"gloss.widget.pinyin.font.italics",
                 FontCache.getInstance().getFont("dialog", Font.ITALIC, 9)},
                {"gloss.widget.lowconfidence.padding",
                 new Integer(pixVal( 1.92f))},
                {"gloss.widget.term.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 12)},
                {"gloss.widget.caret.width",
                 new Integer(pixVal( 3.60f))},
                {"gloss.widget.caret.height",
                 new Integer(pixVal( 1.80f))},
                {"gloss.widget.line.stroke",
                 new BasicStroke(1F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f,
                                 new float[] { 1f }, 0F)},
            };
        CONTENTS_1072x1448_300 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_600x800_167 = new Object[][] {};
        // This table repeats dialog.bounds.reader with the same 223.94 by 170.40 values as the
        // default table.
        CONTENTS_1264x1680_300 = new Object[][] {
                {"dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(170.40f))}
            };
    }
}
