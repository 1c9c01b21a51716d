/*
 * Supplies Portuguese text and layout for a dialog that offers to turn on pinyin. It reuses the
 * key names of the vocabulary hints dialog bundle, with pinyin content and a sample Chinese widget
 * element. Unlike the other bundles here, it also fills CONTENTS_1264x1680_300 with one row.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class PinyinFTUXResources_pt extends KindleResourceBundle {
    public PinyinFTUXResources_pt() {
        // enable.text.pattern branches on argument 0: true gives the instruction to turn pinyin
        // off from Menu, and anything else gives the question about turning it on. The italic
        // widget font key is gloss.widget.pinyin.font.italics, not gloss.widget.font.italics as in
        // the vocabulary dialog bundle. The term font uses dialog rather than serif.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"dialog.title", "Pinyin"}, new Object[]{"dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(170.4f))}, new Object[]{"dialog.bounds", new Dimension(pixVal(223.94f), pixVal(168.4f))}, new Object[]{"dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f))}, new Object[]{"dialog.close.text", "Fechar"}, new Object[]{"dialog.radio.button.height", Integer.valueOf(pixVal(13.09f))}, new Object[]{"bold.font", FontCache.getInstance().getFont("dialog", 1, 9)}, new Object[]{"plain.font", FontCache.getInstance().getFont("dialog", 0, 8)}, new Object[]{"header.pattern", "Deseja ajuda com caracteres chineses difíceis?"}, new Object[]{"explanation.text", "O pinyin ajuda leitores jovens e leitores que estão aprendendo chinês ao exibir os guias de pronúncia para os caracteres mais difíceis no eBook."}, new Object[]{"widget.element.dnt", new GlossWidgetElement("dú", "讟", false)}, new Object[]{"how_to_use.text", ""}, new Object[]{"enable.text.pattern", "{0,select,true{Toque em Menu e escolha Pinyin para desligar o recurso.} other{Deseja ligar Pinyin em todos os eBooks compatíveis?}}"}, new Object[]{"button.label", "Ligar Pinyin"}, new Object[]{"gloss.widget.height", Integer.valueOf(pixVal(37.2f))}, new Object[]{"gloss.widget.padding", Integer.valueOf(pixVal(0.51f))}, new Object[]{"gloss.widget.font", FontCache.getInstance().getFont("dialog", 0, 9)}, new Object[]{"gloss.widget.pinyin.font.italics", FontCache.getInstance().getFont("dialog", 2, 9)}, new Object[]{"gloss.widget.lowconfidence.padding", Integer.valueOf(pixVal(1.92f))}, new Object[]{"gloss.widget.term.font", FontCache.getInstance().getFont("dialog", 0, 12)}, new Object[]{"gloss.widget.caret.width", Integer.valueOf(pixVal(3.6f))}, new Object[]{"gloss.widget.caret.height", Integer.valueOf(pixVal(1.8f))}, new Object[]{"gloss.widget.line.stroke", new BasicStroke(1.0f, 0, 0, 1.0f, new float[]{1.0f}, 0.0f)}};
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
        // This single row holds the same 223.94 by 170.4 value as the default
        // dialog.bounds.reader. Because the two are separate literals, editing one does not carry
        // over to the other.
        CONTENTS_1264x1680_300 = new Object[][]{new Object[]{"dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(170.4f))}};
    }
}
