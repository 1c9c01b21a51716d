/*
 * Holds the Chinese labels, fonts, borders, screen bounds and grid-bag constraints for the pinyin
 * difficulty slider dialog, its hide and show buttons, and the ftux text box. Bounds come in
 * portrait and landscape pairs, each a Rectangle of x, y, width and height.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDifficultyControlResources_zh extends KindleResourceBundle {
  public PinyinDifficultyControlResources_zh() {
    // Each ftux box has the same top as its dialog and ends at the same right edge. In portrait
    // the dialog spans 13.4 plus 230.48 and the ftux box 90.23 plus 153.65, and both reach 243.88.
    // In landscape, 13.4 plus 320.72 and 180.47 plus 153.65 both reach 334.12, all before pixVal.
    // The slider and widget constraints differ only in their second argument, 0 against 1, and
    // ftux.text.constraints repeats the widget one. Every Insets used in these constraints is
    // zero.
    CONTENTS_DEFAULT = new Object[][] {
        { "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(0.0f), pixVal(6.8f), pixVal(0.0f)) },
        { "dialog.portrait.bounds", new Rectangle(pixVal(13.4f), pixVal(250.4f), pixVal(230.48f), pixVal(80.2f)) },
        { "dialog.landscape.bounds", new Rectangle(pixVal(13.4f), pixVal(159.4f), pixVal(320.72f), pixVal(80.2f)) },
        { "slider.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
        { "slider.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f)) },
        { "slider.fewer.label", "减少生字注音" },
        { "slider.more.label", "增加生字注音" },
        { "slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
        { "widget.hide.label", "隐藏" },
        { "widget.show.label", "显示" },
        { "widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(4.8f), pixVal(2.4f), pixVal(4.8f)) },
        { "widget.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "widget.button.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
        { "widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 1.0, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
        { "ftux.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
        { "ftux.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f)) },
        { "ftux.portrait.bounds", new Rectangle(pixVal(90.23f), pixVal(250.4f), pixVal(153.65f), pixVal(85.2f)) },
        { "ftux.landscape.bounds", new Rectangle(pixVal(180.47f), pixVal(159.4f), pixVal(153.65f), pixVal(85.2f)) },
        { "ftux.text", "点击【生字注音】, 使用滑块调整您希望查看的提示数量。" },
        { "ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 1.0, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
        { "ftux.button.size", new Dimension(pixVal(18.2f), pixVal(18.2f)) },
        { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 12, 0, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) }
    };

    // The per-resolution tables are set empty, so all keys come from CONTENTS_DEFAULT.
    CONTENTS_1072x1448_300 = new Object[][] {  };
    CONTENTS_758x1024_212 = new Object[][] {  };
    CONTENTS_600x800_167 = new Object[][] {  };
  }
}
