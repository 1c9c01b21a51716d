/*
 * Supplies the footnotes panel's strings, icons, page-number pattern, label font settings and
 * geometry by filling the inherited CONTENTS_DEFAULT table in the constructor, leaving the three
 * per-resolution tables empty. Geometry comes in paired portrait and landscape keys, and mostly in
 * half-page and full-page variants. Each float is passed through pixVal before it is stored as a
 * Dimension, Point, Rectangle, Integer or border. Several numbers recur under different keys, so
 * changing one size may need matching changes elsewhere in the table.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.MatteBorder;

/**
 * Formatted resources for the footnotes UI.
 */
public class FooterNotesUIResources_sq extends KindleResourceBundle
{
  /**
   * The rendering Rectangles take x, y, width and height, and they must stay in step with the
   * width keys. pixVal(251.94f) is both rendering.width.portrait and the width of both portrait
   * rectangles, and pixVal(342.76f) plays the same role for landscape. The half-landscape height
   * 56.16 likewise appears in the half landscape rectangle, in halfpage.rendering.height.landscape
   * and in contentpanel.bounds.height.half.landscape.
   */
  public FooterNotesUIResources_sq()
  {
    // The panel border is compound: an outer black matte line pixVal(1.442f) thick on the top edge
    // only, then an inner empty pixVal(5.40f) top inset, so content starts below both. The go-back
    // size list has 14 non-decreasing entries from 7 to 14, valid at indices 0 to 13. The go-back
    // glyphs point left for left-to-right, right for right-to-left, and down for vertical
    // right-to-left. The page-number pattern formats two numbers with ###0, so 1234 prints without
    // a grouping separator.
    CONTENTS_DEFAULT = new Object[][] {
        { "footnotes.goto.text", "51464\u300cG\u00f6 T\u00f8 F\u00f2\u00f3tn\u00f4t\u00e8s \uf838\u300d"},
        { "footnotes.close.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png")},
        { "footnotes.close.xor.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png")},
        { "footnotes.close.size", new Dimension(pixVal(17.20f), pixVal(17.20f))},
        { "footnotes.close.text", "24461\u300cCl\u00f5s\u00e9\u300d"},
        { "footnotes.bottomPanel.border", new MatteBorder(pixVal(4.08f), 0, 0, 0, KindleColor.WHITE)},
        { "footnotes.halfpage.bounds.topleftcorner.point.portrait", new Point(0, pixVal(220.14f))},
        { "footnotes.halfpage.bounds.height.portrait", pixVal(130.42f)},
        { "footnotes.fullpanel.bounds.topleftcorner.point", new Point(0, 0)},
        { "footnotes.fullpanel.bounds.height.portrait", pixVal(349.76f)},
        { "footnotes.fullpanel.bounds.height.landscape", pixVal(258.94f)},
        { "footnotes.halfpage.bounds.topleftcorner.point.landscape", new Point(0, pixVal(158.00f))},
        { "footnotes.halfpage.bounds.height.landscape", pixVal(108.72f)},
        { "footnotes.toppanel.bounds.height.half.portrait", pixVal(18.20f)},
        { "footnotes.toppanel.bounds.height.full.portrait", pixVal(21.20f)},
        { "footnotes.toppanel.title.dimension.portrait", new Dimension(pixVal(208.58f), pixVal(12.00f))},
        { "footnotes.toppanel.title.dimension.landscape", new Dimension(pixVal(298.76f), pixVal(12.00f))},
        { "footnotes.contentpanel.bounds.height.half.portrait", pixVal(85.19f)},
        { "footnotes.contentpanel.bounds.height.full.portrait", pixVal(303.53f)},
        { "footnotes.toppanel.bounds.height.half.landscape", pixVal(19.20f)},
        { "footnotes.toppanel.bounds.height.full.landscape", pixVal(21.20f)},
        { "footnotes.contentpanel.bounds.height.half.landscape", pixVal(56.16f)},
        { "footnotes.contentpanel.bounds.height.full.landscape", pixVal(210.10f)},
        { "footnotes.bottompanel.bounds.portrait", new Dimension(pixVal(258.94f), pixVal(26.07f))},
        { "footnotes.bottompanel.bounds.landscape", new Dimension(pixVal(333.94f), pixVal(36.07f))},
        { "footnotes.toppanel.verticalPadding.portrait", new Dimension(pixVal(174.438f), pixVal(2.094f))},
        { "footnotes.toppanel.verticalPadding.landscape", new Dimension(pixVal(254.438f), pixVal(0.07f))},
        { "footnotes.panel.verticalPadding.portrait", new Dimension(pixVal(174.438f), pixVal(1.094f))},
        { "footnotes.toppanel.portrait.rigidarea.bounds.portrait", new Dimension(pixVal(170.04f), pixVal(10.07f))},
        { "footnotes.toppanel.portrait.rigidarea.bounds.landscape", new Dimension(pixVal(259.438f), pixVal(10.07f))},
        { "footnotes.toppanel.padding.left", new Dimension(pixVal(15.962f), pixVal(10.07f))},
        { "footnotes.bottompanel.portrait.rigidarea.bounds.portrait", new Dimension(pixVal(14.88f), pixVal(24.15f))},
        { "footnotes.bottompanel.portrait.rigidarea.bounds.landscape", new Dimension(pixVal(8.88f), pixVal(24.15f))},
        { "footnotes.halfpage.rendering.height.portrait", new Integer(pixVal(77.94f))},
        { "footnotes.fullpage.rendering.height.portrait", new Integer(pixVal(300.11f))},
        { "footnotes.halfpage.rendering.height.landscape", new Integer(pixVal(56.16f))},
        { "footnotes.fullpage.rendering.height.landscape", new Integer(pixVal(208.94f))},
        { "footnotes.rendering.width.portrait", new Integer(pixVal(251.94f))},
        { "footnotes.rendering.bounds.half.portrait", new Rectangle(0, pixVal(30.49f), pixVal(251.94f), pixVal(69.12f))},
        { "footnotes.rendering.bounds.full.portrait", new Rectangle(0, pixVal(29.49f), pixVal(251.94f), pixVal(69.12f))},
        { "footnotes.rendering.width.landscape", new Integer(pixVal(342.76f))},
        { "footnotes.rendering.bounds.half.landscape", new Rectangle(0, pixVal(25.49f), pixVal(342.76f), pixVal(56.16f))},
        { "footnotes.rendering.bounds.full.landscape", new Rectangle(0, pixVal(25.09f), pixVal(342.76f), pixVal(50.16f))},
        { "footnotes.linespacing", new Double(3.00)},
        { "footnotes.pagenumber.format", "48129\u300c{0,number,###0}/{1,number,###0}\u300d"},
        { "footnotes.bottompanel.rigidarea.center.bounds.portrait", new Dimension(pixVal(125.00f), pixVal(24.15f)) },
        { "footnotes.bottompanel.rigidarea.center.bounds.landscape", new Dimension(pixVal(221.00f), pixVal(24.15f)) },
        { "footnotes.panel.border", BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(pixVal(1.442f), 0, 0, 0, KindleColor.black), BorderFactory.createEmptyBorder(pixVal(5.40f), 0, 0, 0))},
        { "footnotes.section.go.back.label.font.size.list", new int[] {
            7, 7, 8, 9, 10, 11, 12, 12, 13, 13, 13, 13, 14, 14 }},
        { "footnotes.section.go.back.label.font.name", "46856\u300cd\u00ec\u00e3l\u00f6g\u300d"}, // Font name
        { "footnotes.section.go.back.label.horizontal.ltr", "\u25c0" }, // Go back to link symbol
        { "footnotes.section.go.back.label.horizontal.rtl", "\u25b6" }, // Go back to link symbol
        { "footnotes.section.go.back.label.vertical.rtl", "\u25bc" }, // Go back to link symbol
        { "title.term.font", FontCache.getInstance().getFont("63160\u300cd\u00ed\u00e4l\u00f8g\u300d", Font.BOLD, 11) },
        { "dialog.title", "24569\u300cF\u00f2\u00f3tn\u00f4t\u00ea\u300d" },
        { "footnotes.pagenumber.padding.right", new Integer(pixVal(24.00f)) },
        { "footnotes.pagenumber.padding.bottom", new Integer(pixVal(12.00f)) },
        { "footnotes.pagenumber.height", new Integer(pixVal(64.50f))},
        { "footnotes.dialog.aria_label.accessible", "16867\u300cF\u00f5\u00f6tn\u00f8t\u00ebs\u300d" },
    };

    // Left empty, like the two tables below, so every footnote key, the portrait and landscape
    // geometry included, is defined only in CONTENTS_DEFAULT.
    CONTENTS_600x800_167 = new Object[][] {
    };

    CONTENTS_758x1024_212 = new Object[][] {
    };

    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }

}
