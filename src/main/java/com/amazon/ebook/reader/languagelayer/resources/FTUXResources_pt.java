/*
 * Supplies the Portuguese strings and layout objects for a dialog that offers to turn on
 * vocabulary hints, as key/value rows in CONTENTS_DEFAULT. Text entries are either plain strings
 * or select patterns, every size is built from a pixVal result, and fonts come from the shared
 * FontCache. The three resolution-named tables get no rows, so every key in this bundle is defined
 * only in the default table.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class FTUXResources_pt extends KindleResourceBundle {
    public FTUXResources_pt() {
        // Each select pattern branches on argument 0: the value true picks the first branch and
        // anything else picks the other, so header.pattern with true reads "Deseja ajuda com
        // palavras difíceis?". Before pixVal, the reader bounds are 26.4 taller than dialog.bounds
        // (194.8 versus 168.4) at the same 223.94 width. The line stroke has width 1, butt caps
        // and a dash array of {1}, so it draws one unit and skips one. widget.element.dnt and its
        // .zh twin differ only in their first argument.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"dialog.title", "Dicas de vocabulário"}, new Object[]{"dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(194.8f))}, new Object[]{"dialog.bounds", new Dimension(pixVal(223.94f), pixVal(168.4f))}, new Object[]{"dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f))}, new Object[]{"dialog.close.text", "Fechar"}, new Object[]{"dialog.radio.button.en", "Inglês"}, new Object[]{"dialog.radio.button.zh", "Chinês"}, new Object[]{"dialog.radio.button.height", Integer.valueOf(pixVal(13.09f))}, new Object[]{"bold.font", FontCache.getInstance().getFont("dialog", 1, 9)}, new Object[]{"plain.font", FontCache.getInstance().getFont("dialog", 0, 8)}, new Object[]{"header.pattern", "{0,select,true{Deseja ajuda com palavras difíceis?} other{Deseja ajuda para ler eBooks em inglês?}}"}, new Object[]{"explanation.text", "{0,select,true{O Dicas de vocabulário ajuda leitores jovens e leitores que estão aprendendo inglês ao explicar-lhes as palavras mais difíceis em um eBook.}other{O Dicas de vocabulário ajuda leitores que estão aprendendo inglês ao explicar-lhes as palavras mais difíceis em um eBook.}}"}, new Object[]{"widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false)}, new Object[]{"widget.element.dnt.zh", new GlossWidgetElement("阐明", "elucidate", false)}, new Object[]{"how_to_use.text", "Toque para visualizar uma definição, palavras parecidas e muito mais."}, new Object[]{"enable.text.pattern", "{0,select,true{Toque em Menu e escolha Dicas de vocabulário para desligá-lo.} other{Deseja ligar Dicas de vocabulário em todos os eBooks compatíveis?}}"}, new Object[]{"button.label", "Ligar o Dicas de vocabulário"}, new Object[]{"gloss.widget.height", Integer.valueOf(pixVal(37.2f))}, new Object[]{"gloss.widget.padding", Integer.valueOf(pixVal(0.51f))}, new Object[]{"gloss.widget.font", FontCache.getInstance().getFont("Helvetica Regular", 0, 9)}, new Object[]{"gloss.widget.font.italics", FontCache.getInstance().getFont("Helvetica Regular", 2, 9)}, new Object[]{"gloss.widget.lowconfidence.padding", Integer.valueOf(pixVal(1.92f))}, new Object[]{"gloss.widget.term.font", FontCache.getInstance().getFont("serif", 0, 12)}, new Object[]{"gloss.widget.caret.width", Integer.valueOf(pixVal(3.6f))}, new Object[]{"gloss.widget.caret.height", Integer.valueOf(pixVal(1.8f))}, new Object[]{"gloss.widget.line.stroke", new BasicStroke(1.0f, 0, 0, 1.0f, new float[]{1.0f}, 0.0f)}};
        // The resolution-named tables are given zero rows, so this class overrides no key for any
        // particular screen size.
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
