/*
 * Holds the Portuguese labels, fonts, borders, bounds and grid-bag constraints for a slider dialog
 * that sets how much pinyin is shown, its hide and show buttons, and a tip placed beside it.
 * Separate portrait and landscape rectangles are given for both the dialog and the tip. Every size
 * goes through pixVal.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDifficultyControlResources_pt extends KindleResourceBundle {
    public PinyinDifficultyControlResources_pt() {
        // The portrait and landscape dialog bounds share x 13.4 and height 80.2; they differ in y
        // (250.4 versus 159.4) and width (230.48 versus 320.72). In the unconverted values, each
        // tip rectangle's right edge meets the dialog's: 90.23 + 153.65 = 243.88 = 13.4 + 230.48
        // in portrait, and 180.47 + 153.65 = 334.12 = 13.4 + 320.72 in landscape. Changing one x
        // or width without the other breaks this alignment. The tip button uses anchor 12, which
        // matches GridBagConstraints.NORTHEAST, with zero weights and fill 0.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(0.0f), pixVal(6.8f), pixVal(0.0f))}, new Object[]{"dialog.portrait.bounds", new Rectangle(pixVal(13.4f), pixVal(250.4f), pixVal(230.48f), pixVal(80.2f))}, new Object[]{"dialog.landscape.bounds", new Rectangle(pixVal(13.4f), pixVal(159.4f), pixVal(320.72f), pixVal(80.2f))}, new Object[]{"slider.font", FontCache.getInstance().getFont("dialog", 0, 9)}, new Object[]{"slider.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f))}, new Object[]{"slider.fewer.label", "Menos pinyin"}, new Object[]{"slider.more.label", "Mais pinyin"}, new Object[]{"slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)}, new Object[]{"widget.hide.label", "Ocultar"}, new Object[]{"widget.show.label", "Mostrar"}, new Object[]{"widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(4.8f), pixVal(2.4f), pixVal(4.8f))}, new Object[]{"widget.button.font", FontCache.getInstance().getFont("dialog", 0, 8)}, new Object[]{"widget.button.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)}, new Object[]{"widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 1.0d, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)}, new Object[]{"ftux.font", FontCache.getInstance().getFont("dialog", 0, 9)}, new Object[]{"ftux.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f))}, new Object[]{"ftux.portrait.bounds", new Rectangle(pixVal(90.23f), pixVal(250.4f), pixVal(153.65f), pixVal(85.2f))}, new Object[]{"ftux.landscape.bounds", new Rectangle(pixVal(180.47f), pixVal(159.4f), pixVal(153.65f), pixVal(85.2f))}, new Object[]{"ftux.text", "Toque em Pinyin e use a barra deslizante para ajustar o número de dicas visíveis."}, new Object[]{"ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 1.0d, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)}, new Object[]{"ftux.button.size", new Dimension(pixVal(18.2f), pixVal(18.2f))}, new Object[]{"ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0d, 0.0d, 12, 0, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)}};
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
