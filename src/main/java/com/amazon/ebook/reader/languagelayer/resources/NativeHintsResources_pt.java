/*
 * Supplies Portuguese text and dialog layout for a notice that vocabulary hints now support
 * Chinese hints, with a button to turn them on. All rows live in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_pt extends KindleResourceBundle {
    public NativeHintsResources_pt() {
        // The width and border match the vocabulary hints dialog bundle (223.94 wide, with 4.8 by
        // 9.72 margins), but the height here is 176.4. Unlike that bundle, header.pattern here is
        // a plain string with no select branches.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"dialog.title", "Agora o Dicas de vocabulário é compatível com dicas em chinês"}, new Object[]{"dialog.bounds", new Dimension(pixVal(223.94f), pixVal(176.4f))}, new Object[]{"dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f))}, new Object[]{"dialog.close.text", "Fechar"}, new Object[]{"button.label", "Ativar"}, new Object[]{"widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false)}, new Object[]{"header.pattern", "Obter ajuda com palavras difíceis"}, new Object[]{"explanation.text", "O Dicas de vocabulário ajuda leitores a aprender inglês ao dar dicas para as palavras mais difíceis no eBook."}, new Object[]{"how_to_use.text", "Toque para visualizar uma definição, palavras parecidas e muito mais."}, new Object[]{"enable.text.pattern", ""}};
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
