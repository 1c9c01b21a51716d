/*
 * Holds the Chinese labels, fonts, sizes, borders and grid-bag constraints for the gloss dialog's
 * yes/no widget and its navigation buttons. The widget has a yes label, a separator and a no
 * label, and each of the three has its own constraint entry.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class GlossDialogUtilResources_zh extends KindleResourceBundle {
  public GlossDialogUtilResources_zh() {
    // The three widget constraint entries take 0, 1 and 2 as their first arguments and 0.9, 0.1
    // and 0.9 as their fifth. Only the separator has non-zero Insets, 2.52 at the top and bottom.
    // The yes and no label borders match each other: following createEmptyBorder's top, left,
    // bottom, right order, each has 4.52 on the left and right and 0 at the top and bottom.
    // button.xor.insets pads 6.8 on the left and right.
    CONTENTS_DEFAULT = new Object[][] {
        { "widget.height", pixVal(16.24f) },
        { "widget.width", pixVal(32.48f) },
        { "widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
        { "widget.border", BorderFactory.createEmptyBorder(pixVal(6.67f), pixVal(0f), pixVal(6.67f), pixVal(0f)) },
        { "widget.yes.label", "是" },
        { "widget.yes.label.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(4.52f), pixVal(0f), pixVal(4.52f)) },
        { "widget.no.label", "否" },
        { "widget.no.label.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(4.52f), pixVal(0f), pixVal(4.52f)) },
        { "widget.separator.thickness", pixVal(0.96f) },
        { "widget.yes.label.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.9, 1.0, 13, 1, new Insets(pixVal(0.0f),pixVal(0.0f),pixVal(0.0f),pixVal(0.0f)), 0, 0) },
        { "widget.separator.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.1, 1.0, 10, 3, new Insets(pixVal(2.52f),pixVal(0.0f),pixVal(2.52f),pixVal(0.0f)), 0, 0) },
        { "widget.no.label.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 0.9, 1.0, 17, 1, new Insets(pixVal(0.0f),pixVal(0.0f),pixVal(0.0f),pixVal(0.0f)), 0, 0) },
        { "button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "button.option.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "button.option.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
        { "button.height", pixVal(21.22f) },
        { "button.icon.size", pixVal(5.24f) },
        { "button.back.label", "◀ 后退" },
        { "button.more.label", "更多 ▶" },
        { "button.other.label", "其他释义 ▶" },
        { "button.use.label", "使用该义项" },
        { "button.xor.insets", new Insets(pixVal(0.0f),pixVal(6.8f),pixVal(0.0f),pixVal(6.8f)) },
    };

    // The per-resolution tables are set empty, which leaves CONTENTS_DEFAULT as the only table
    // holding keys.
    CONTENTS_1072x1448_300 = new Object[][] {  };
    CONTENTS_758x1024_212 = new Object[][] {  };
    CONTENTS_600x800_167 = new Object[][] {  };
  }
}
