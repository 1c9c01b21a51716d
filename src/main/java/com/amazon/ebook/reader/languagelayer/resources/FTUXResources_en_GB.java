/*
 * Provides the British English strings, sizes, fonts and sample glosses for the Word Wise
 * first-use dialog. The dialog explains the feature, shows an example word with its hint, offers
 * radio buttons labelled English and Chinese, and has a button to turn the feature on. Three
 * message patterns each switch on one boolean argument. The gloss widget entries repeat the caret
 * size and dotted stroke that the decorator bundle uses for its indicator.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class FTUXResources_en_GB extends KindleResourceBundle {
    public FTUXResources_en_GB() {
        // header.pattern, explanation.text and enable.text.pattern all select on argument 0. For
        // example, with true the header reads Want help with challenging words?, and any other
        // value gives Want help reading English books?. dialog.bounds.reader is 26.4 taller than
        // dialog.bounds (194.8 against 168.4), and both are 223.94 wide, the same width as the
        // download dialogs. The two sample elements share the term elucidate and the flag false,
        // and differ only in their first argument. The caret's 3.6 by 1.8 and the one-on, one-off
        // stroke match the decorator's indicator entries.
        this.CONTENTS_DEFAULT = new Object[][]{
                {"dialog.title", "Word Wise"},
                {"dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(194.8f))},
                {"dialog.bounds", new Dimension(pixVal(223.94f), pixVal(168.4f))},
                {"dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f))},
                {"dialog.close.text", "Close"},
                {"dialog.radio.button.en", "English"},
                {"dialog.radio.button.zh", "Chinese"},
                {"dialog.radio.button.height", Integer.valueOf(pixVal(13.09f))},
                {"bold.font", FontCache.getInstance().getFont("dialog", 1, 9)},
                {"plain.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"header.pattern", "{0,select,true{Want help with challenging words?} other{Want help reading English books?}}"},
                {"explanation.text", "{0,select,true{Word Wise helps young readers and readers learning English by explaining the most challenging words in the book.} other{Word Wise helps readers learning English by explaining the most challenging words in a book.}}"},
                {"widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false)},
                {"widget.element.dnt.zh", new GlossWidgetElement("\u9610\u660e", "elucidate", false)},
                {"how_to_use.text", "Tap on a word to see a definition, similar words and more."},
                {"enable.text.pattern", "{0,select,true{Tap on Menu and choose Word Wise to turn off this feature.} other{Would you like to turn on Word Wise for all compatible books?}}"},
                {"button.label", "Turn On Word Wise"},
                {"gloss.widget.height", Integer.valueOf(pixVal(37.2f))},
                {"gloss.widget.padding", Integer.valueOf(pixVal(0.51f))},
                {"gloss.widget.font", FontCache.getInstance().getFont("Helvetica Regular", 0, 9)},
                {"gloss.widget.font.italics", FontCache.getInstance().getFont("Helvetica Regular", 2, 9)},
                {"gloss.widget.lowconfidence.padding", Integer.valueOf(pixVal(1.92f))},
                {"gloss.widget.term.font", FontCache.getInstance().getFont("serif", 0, 12)},
                {"gloss.widget.caret.width", Integer.valueOf(pixVal(3.6f))},
                {"gloss.widget.caret.height", Integer.valueOf(pixVal(1.8f))},
                {"gloss.widget.line.stroke", new BasicStroke(1.0f, 0, 0, 1.0f, new float[]{1.0f}, 0.0f)
                }
        };
        // The resolution-named tables are left empty, so every entry this constructor sets lives
        // in CONTENTS_DEFAULT.
        this.CONTENTS_1072x1448_300 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_600x800_167 = new Object[0][];
    }
}
