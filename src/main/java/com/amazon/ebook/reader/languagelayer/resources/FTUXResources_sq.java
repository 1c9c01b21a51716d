/*
 * Fills a key-to-value table for a dialog with two Dimension sizes, an empty border, fonts, labels
 * for two radio buttons, select-syntax text patterns and GlossWidgetElement samples. It also holds
 * the sizes, fonts and dashed stroke stored under the gloss.widget keys. Only CONTENTS_DEFAULT is
 * populated; the other three inherited tables are set to empty arrays.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class FTUXResources_sq extends KindleResourceBundle {

 /**
  * Builds new Dimension, Border, Integer and BasicStroke objects and makes five FontCache lookups
  * on every construction.
  */
 public FTUXResources_sq() {
    // Dialog size comes in two Dimension entries, both 223.94 wide before pixVal:
    // dialog.bounds.reader is 194.80 high and dialog.bounds is 168.40 high. The three patterns
    // select on argument 0. The value true picks the first text and any other value the other
    // text, so for header.pattern true gives the challenging-words question and false the
    // reading-English one. gloss.widget.line.stroke is a BasicStroke one unit wide with dash array
    // {1.00f} and phase 0, which draws alternating one-unit dashes and gaps. Its butt caps keep
    // each dash exactly one unit long.
    this.CONTENTS_DEFAULT = new Object[][] { { "dialog.title", "38460\u300cW\u00f3rd W\u00ees\u00e9\u300d" },
        { "dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(194.80f)) },
        { "dialog.bounds", new Dimension(pixVal(223.94f), pixVal(168.40f)) },
        { "dialog.border",
            BorderFactory
                .createEmptyBorder(pixVal(4.80f), pixVal(9.72f), pixVal(4.80f), pixVal(9.72f)) },
        { "dialog.close.text", "15077\u300cCl\u00f4s\u00ea\u300d" },
        { "dialog.radio.button.en", "58664\u300c\u00c9ngl\u00efsh\u300d" },
        { "dialog.radio.button.zh", "13768\u300cCh\u00ecn\u00ebs\u00e8\u300d" },
        { "dialog.radio.button.height", new Integer(pixVal(13.09f)) },
        { "bold.font", FontCache.getInstance().getFont("43140\u300cd\u00ed\u00e1l\u00f5g\u300d",
            java.awt.Font.BOLD, 9) },
        { "plain.font", FontCache.getInstance().getFont("51791\u300cd\u00ee\u00e2l\u00f6g\u300d",
            java.awt.Font.PLAIN, 8) },
        {
            "header.pattern",
            "08760「{0,select,true{Want help with challenging words?} other{Want h" +
                "elp reading English books?}}」" },
        {
            "explanation.text",
            "10217「{0,select,true{Word Wise helps young readers and readers learning " +
                "English by explaining the most challenging words in the book.} other{Word Wi" +
                "se helps readers learning English by explaining the most challenging words i" +
                "n a book.}}」" },
        { "widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false) },
        { "widget.element.dnt.zh", new GlossWidgetElement("\u9610\u660e", "16888\u300c\u00e9l\u00fbc\u00efd\u00e3t\u00ea\u300d", false) },
        {
            "how_to_use.text",
            "58896\u300cT\u00e4p \u00f8n \u00e5 w\u00f2rd t\u00f3 s\u00eb\u00e8 \u00e0 d\u00e9f\u00ecn\u00edt\u00ee\u00f4n, s\u00efm\u00ecl\u00e1r w\u00f5rds, \u00e2nd m\u00f6r\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, {
            "enable.text.pattern",
            "40619「{0,select,true{Tap on Menu and choose Word Wise to turn this fea" +
                "ture off.} other{Would you like to turn Word Wise on for all compatible books?}}」" },
        { "button.label", "46948\u300cT\u00f9rn W\u00f8rd W\u00eds\u00eb \u00d8n\u300d" },
        { "gloss.widget.height", new Integer(pixVal(37.20f)) },
        { "gloss.widget.padding", new Integer(pixVal(0.51f)) },
        { "gloss.widget.font", FontCache.getInstance().getFont("39724\u300cH\u00e8lv\u00e9t\u00eec\u00e3 R\u00eag\u00fal\u00e4r\u300d",
            java.awt.Font.PLAIN, 9) },
        { "gloss.widget.font.italics", FontCache.getInstance().getFont("22803\u300cH\u00eblv\u00e8t\u00efc\u00e5 R\u00e9g\u00fbl\u00e0r\u300d",
            java.awt.Font.ITALIC, 9) },
        { "gloss.widget.lowconfidence.padding", new Integer(pixVal(1.92f)) },
        { "gloss.widget.term.font", FontCache.getInstance().getFont("serif",
            java.awt.Font.PLAIN, 12) },
        { "gloss.widget.caret.width", new Integer(pixVal(3.60f)) },
        { "gloss.widget.caret.height", new Integer(pixVal(1.80f)) },
        { "gloss.widget.line.stroke",
            new BasicStroke(1.00f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.00f,
                new float[] { 1.00f }, 0.00f) }, };
    // Zero-row tables, so only CONTENTS_DEFAULT carries values in this class.
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }

}
