/*
 * Supplies Russian-language resources for dialog buttons and arrowheads as key-value pairs: icon
 * paths, accessibility and menu labels, borders, a font, sizes and colors. All values are built
 * once in the constructor, with each measurement passed through the inherited pixVal before being
 * stored.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class DialogUtilsResources_ru extends KindleResourceBundle {
  public DialogUtilsResources_ru() {
    // Each row pairs a string key with its value; sizes are wrapped as Integer or Dimension, and
    // the back button's inner and outer borders share the same pixVal(1.02F) width.
    this.CONTENTS_DEFAULT = new Object[][] {
        {"button.back.icon.normal", "/com/amazon/ebook/reader/assets/activity_leftArrow.png"},
        {"button.back.icon.pressed", "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"},
        {"button.back.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(1.02F), pixVal(0.0F), pixVal(0.0F))},
        {"button.back.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02F))},
        {"button.back.label.accessibility", "назад"},
        {"button.menu.label", "параметры"},
        {"button.menu.font", FontCache.getInstance().getFont("dialog", 0, 7)},
        {"button.menu.icon.width", Integer.valueOf(pixVal(6.7925F))},
        {"button.menu.icon.height", Integer.valueOf(pixVal(6.7925F))},
        {"button.menu.icon.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(13.6F))},
        {"button.menu.size", new Dimension(pixVal(26.21F), pixVal(21.77F))},
        {"button.close.color.background", KindleColor.white},
        {"button.close.color.foreground", KindleColor.black},
        {"arrowhead.width.default", Integer.valueOf(pixVal(6.79F))},
        {"arrowhead.height.default", Integer.valueOf(pixVal(6.79F))},
        {"arrowhead.xor.gap", Integer.valueOf(pixVal(5.3F))}
      };
    // These three arrays get zero rows, so every key this class defines lives only in
    // CONTENTS_DEFAULT.
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }
}
