/*
 * Supplies the French text, sizes, fonts and sample gloss elements that the Word Wise first-run
 * dialog looks up by key from a KindleResourceBundle. The constructor fills CONTENTS_DEFAULT with
 * key and value pairs and sets three resolution tables to empty arrays. Lengths pass through
 * pixVal, which yields the int pixel counts that Dimension, Integer and the empty borders take,
 * while every font size is a literal point value handed straight to FontCache. Three entries are
 * select patterns, so a caller must format them with one argument before showing them.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * French resources for the Word Wise first-run dialog, keyed by string; the English and Chinese
 * radio buttons and the zh widget element let one dialog offer both hint languages.
 */
public class FTUXResources_fr extends KindleResourceBundle
{
    /**
     * The constructor fills the tables, so every value, including sizes passed through pixVal, is
     * built once per bundle instance.
     */
    public FTUXResources_fr()
    {
        // In each select pattern, argument 0 equal to true picks the first branch and any other
        // value picks other, so header.pattern asks about complicated words for true and about
        // English words otherwise. Apostrophes are written as a Unicode escape rather than ASCII,
        // since a plain quote would open a quoted section in a message pattern, and the no-break
        // space keeps each question mark on its word's line. The reader bounds are 26.40 taller
        // than dialog.bounds at equal width. The stroke's one-element dash array gives 1 on and 1
        // off, a dotted line.
        CONTENTS_DEFAULT =
            new Object[][] {
                {"dialog.title",
                 "Word Wise"},
                {"dialog.bounds.reader",
                 new Dimension(pixVal(223.94f), pixVal(194.80f))},
                {"dialog.bounds",
                 new Dimension(pixVal(223.94f), pixVal(168.40f))},
                {"dialog.border",
                 BorderFactory.createEmptyBorder(pixVal(4.80f),  pixVal(9.72f),
                                                 pixVal(4.80f),  pixVal(9.72f))},
                {"dialog.close.text",
                 "Fermer"},
                {"dialog.radio.button.en",
                 "Anglais"},
                {"dialog.radio.button.zh",
                 "Chinois"},
                {"dialog.radio.button.height",
                 new Integer(pixVal(13.09f))},
                {"bold.font",
                 FontCache.getInstance().getFont("dialog", Font.BOLD,  9)},
                {"plain.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"header.pattern", "{0,select,true{Vous ne comprenez pas certains mots compliqu\u00e9s\u00a0?} other{Vous ne comprenez pas certains mots anglais\u00a0?}}"},
                {"explanation.text", "{0,select,true{Word Wise aide les jeunes lecteurs et les lecteurs apprenant l\u02bcanglais en expliquant les mots compliqu\u00e9s du livre.} other{Word Wise aide les lecteurs apprenant l\u02bcanglais en expliquant les mots compliqu\u00e9s du livre.}}"},
                {"widget.element.dnt",
                 new GlossWidgetElement("to make clear", "elucidate", false)},
                {"widget.element.dnt.zh",
                 new GlossWidgetElement("\u9610\u660E", "elucidate", false)},
                {"how_to_use.text", "Touchez un mot pour voir une d\u00e9finition, des mots similaires et plus."},
                {"enable.text.pattern", "{0,select,true{Touchez Menu et s\u00e9lectionnez Word Wise pour d\u00e9sactiver cette fonctionnalit\u00e9.} other{Voulez-vous activer Word Wise pour tous les livres compatibles\u00a0?}}"},
                {"button.label",
                 "Activer Word Wise"},
                {"gloss.widget.height",
                 new Integer(pixVal(37.20f))},
                {"gloss.widget.padding",
                 new Integer(pixVal( 0.51f))},
                {"gloss.widget.font",
                 FontCache.getInstance().getFont("Helvetica Regular", Font.PLAIN, 9)},
                {"gloss.widget.font.italics",
                 FontCache.getInstance().getFont("Helvetica Regular", Font.ITALIC, 9)},
                {"gloss.widget.lowconfidence.padding",
                 new Integer(pixVal( 1.92f))},
                {"gloss.widget.term.font",
                 FontCache.getInstance().getFont("serif", Font.PLAIN, 12)},
                {"gloss.widget.caret.width",
                 new Integer(pixVal( 3.60f))},
                {"gloss.widget.caret.height",
                 new Integer(pixVal( 1.80f))},
                {"gloss.widget.line.stroke",
                 new BasicStroke(1F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f,
                                 new float[] { 1f }, 0F)},
            };
        // The per-resolution tables are empty, so every screen size falls back to
        // CONTENTS_DEFAULT.
        CONTENTS_1072x1448_300 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
