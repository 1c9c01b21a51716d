/*
 * Holds the Chinese layout values, fonts, borders and label strings for the difficulty slider
 * dialog and its first-use tip. The constructor fills them into a key-to-value table. Each size,
 * position and inset passes through pixVal. The default table holds every key. The three
 * screen-specific tables are left empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Resource bundle for the Chinese difficulty slider dialog and its first-use tip.
 */
public class DifficultyControlResources_zh extends KindleResourceBundle {

    /**
     * Values differ in type by key (Border, Rectangle, Font, String, Dimension or layout
     * constraints), so a reader must cast to the type its key holds. The slider and widget
     * constraints differ only in their second argument, 0 against 1, as do the tip button and the
     * tip text. The tip button is 18.2 square. Its constraints pass 0.0 for both weights and 12
     * and 0 for the next two arguments, where the other three pass 1D, 1D, 10 and 1. The two
     * button fonts differ only in their middle argument, 0 against 1.
     */
    public DifficultyControlResources_zh() {
        // The tip is right-aligned with the dialog. In portrait, 90.23 + 153.65 = 243.88, which
        // equals 13.4 + 230.48. In landscape, 180.47 + 153.65 = 334.12, which equals 13.4 +
        // 320.72. Both share the dialog's y position, and the tip is 5 units taller at 85.2
        // against 80.2. If a width or x value changes, adjust its partner to keep the right edges
        // matching.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4F), pixVal(0.0F), pixVal(6.8F), pixVal(0.0F))
            }, {
                "dialog.portrait.bounds", new Rectangle(pixVal(13.4F), pixVal(250.40000000000001F), pixVal(230.48F), pixVal(80.200000000000003F))
            }, {
                "dialog.landscape.bounds", new Rectangle(pixVal(13.4F), pixVal(159.40000000000001F), pixVal(320.72F), pixVal(80.200000000000003F))
            }, {
                "slider.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "slider.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(7.2F), pixVal(0.0F), pixVal(7.2F))
            }, {
                "slider.fewer.label", "\u66F4\u5C11\u63D0\u793A"
            }, { "slider.more.label", "\u66F4\u591A\u63D0\u793A" }, {
                "slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1D, 1D, 10, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
            }, {
                "widget.hide.label", "\u9690\u85CF"
            }, { "widget.show.label", "\u663E\u793A" }, {
                "widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.4F), pixVal(4.8F), pixVal(2.4F), pixVal(4.8F))
            }, {
                "widget.button.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, { "widget.button.font.bold", FontCache.getInstance().getFont("dialog", 1, 8) }, { "widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(
            0, 1, 1, 1, 1D, 1D, 10, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            {
                "ftux.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "ftux.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(7.2F), pixVal(0.0F), pixVal(7.2F))
            }, { "ftux.portrait.bounds", new Rectangle(pixVal(90.230000000000004F), pixVal(250.40000000000001F), pixVal(153.65F), pixVal(85.200000000000003F)) }, {
                "ftux.landscape.bounds", new Rectangle(pixVal(180.47F), pixVal(159.40000000000001F), pixVal(153.65F), pixVal(85.200000000000003F))
            }, {
                "ftux.text", "\u70B9\u51FB\u3010\u751F\u8BCD\u63D0\u793A\u3011, \u4F7F\u7528\u6ED1\u5757\u8C03\u6574\u60A8\u5E0C\u671B\u67E5\u770B\u7684\u63D0\u793A\u6570\u91CF\u3002"
            }, {
                "ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1D, 1D, 10, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
            }, {
                "ftux.button.size", new Dimension(pixVal(18.199999999999999F), pixVal(18.199999999999999F))
            }, {
                "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 12, 0, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
            }
        });
        // These arrays are empty, so there are no resolution-specific overrides.
        CONTENTS_1072x1448_300 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_600x800_167 = (new Object[0][]);
    }

}
