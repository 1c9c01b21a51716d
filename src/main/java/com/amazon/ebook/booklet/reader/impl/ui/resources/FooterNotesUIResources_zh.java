/*
 * Supplies the Chinese-locale values for the footnote popup: the go-to and close labels, close
 * icons, bounds and heights for the half-page and full-panel layouts in portrait and landscape,
 * rendering rectangles, the page-number format and padding, borders, and the go-back label glyphs
 * with their font size list. The constructor fills the inherited CONTENTS_DEFAULT table with
 * key-value rows and sets the three resolution-specific tables to empty arrays. Most measures are
 * written as fractional numbers passed through pixVal, so the stored integers depend on what
 * pixVal returns when the constructor runs.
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
 * Adds no fields or methods of its own to KindleResourceBundle; everything it offers lives in the
 * inherited content tables, and each key in this file starts with footnotes., title. or dialog.
 */
public class FooterNotesUIResources_zh extends KindleResourceBundle
{
  /**
   * Every value, icons and the bold dialog font included, is created eagerly here, so
   * createImageIcon, pixVal and FontCache.getInstance().getFont all run each time an instance is
   * constructed.
   */
  public FooterNotesUIResources_zh()
  {
    // Each row pairs a string key with its value. Most layout keys come in portrait and landscape
    // twins, and the panel heights also split into half and full variants, so a change to one
    // layout usually means checking its siblings. The page-number pattern takes two numeric
    // arguments: with 3 and 12 it gives 3/12, and because ###0 has no grouping separator, 1234
    // prints as 1234. The go-back font size list holds fourteen non-decreasing sizes, from 7 to
    // 14. The ltr and rtl go-back labels are arrows pointing in opposite directions.
    CONTENTS_DEFAULT = new Object[][] {
        { "footnotes.goto.text", "前往脚注 \uf838" },
        {"footnotes.close.icon",
            createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png")},
        {"footnotes.close.xor.icon",
            createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png")},
        {"footnotes.close.size", new Dimension(pixVal(17.2f),pixVal(17.2f))},
        {"footnotes.close.text", "关闭"},
        {"footnotes.bottomPanel.border", new MatteBorder(pixVal(4.08f),0,0,0,KindleColor.WHITE)},
        {"footnotes.halfpage.bounds.topleftcorner.point.portrait",new Point(0,pixVal(220.14f))},
        {"footnotes.halfpage.bounds.height.portrait", Integer.valueOf(pixVal(130.42f))},
        {"footnotes.fullpanel.bounds.topleftcorner.point",new Point(0,0)},
        { "footnotes.fullpanel.bounds.height.portrait", Integer.valueOf(pixVal(349.76f)) },
        { "footnotes.fullpanel.bounds.height.landscape", Integer.valueOf(pixVal(258.94f)) },
        {"footnotes.halfpage.bounds.topleftcorner.point.landscape",new Point(0,pixVal(158f))},
        {"footnotes.halfpage.bounds.height.landscape", Integer.valueOf(pixVal(108.72f)) },
        { "footnotes.toppanel.bounds.height.half.portrait", Integer.valueOf(pixVal(18.2f)) },
        { "footnotes.toppanel.bounds.height.full.portrait", Integer.valueOf(pixVal(21.2f)) },
        {"footnotes.toppanel.title.dimension.portrait",
            new Dimension(pixVal(208.58f),pixVal(12f))},
        {"footnotes.toppanel.title.dimension.landscape",
            new Dimension(pixVal(298.76f),pixVal(12f))},
        { "footnotes.contentpanel.bounds.height.half.portrait", Integer.valueOf(pixVal(85.19f)) },
        { "footnotes.contentpanel.bounds.height.full.portrait", Integer.valueOf(pixVal(303.53f)) },
        {"footnotes.toppanel.bounds.height.half.landscape", Integer.valueOf(pixVal(19.2f))},
        { "footnotes.toppanel.bounds.height.full.landscape", Integer.valueOf(pixVal(21.2f))},
        {"footnotes.contentpanel.bounds.height.half.landscape",Integer.valueOf(pixVal(56.16f))},
        {"footnotes.contentpanel.bounds.height.full.landscape",Integer.valueOf(pixVal(210.1f))},
        {"footnotes.bottompanel.bounds.portrait",
            new Dimension(pixVal(258.94f),pixVal(26.07f))},
        {"footnotes.bottompanel.bounds.landscape",
            new Dimension(pixVal(333.94f),pixVal(36.07f))},
        {"footnotes.toppanel.verticalPadding.portrait",
            new Dimension(pixVal(174.438f),pixVal(2.094f))},
        {"footnotes.toppanel.verticalPadding.landscape",
            new Dimension(pixVal(254.438f),pixVal(.07f))},
        {"footnotes.panel.verticalPadding.portrait",
            new Dimension(pixVal(174.438f),pixVal(1.094f))},
        {"footnotes.toppanel.portrait.rigidarea.bounds.portrait",
            new Dimension(pixVal(170.04f), pixVal(10.07f))},
        {"footnotes.toppanel.portrait.rigidarea.bounds.landscape",
            new Dimension(pixVal(259.438f), pixVal(10.07f))},
        {"footnotes.toppanel.padding.left", new Dimension(pixVal(15.962f), pixVal(10.07f))},
        {"footnotes.bottompanel.portrait.rigidarea.bounds.portrait",
            new Dimension(pixVal(14.88f), pixVal(24.15f))},
        {"footnotes.bottompanel.portrait.rigidarea.bounds.landscape",
            new Dimension(pixVal(8.88f), pixVal(24.15f))},
        {"footnotes.halfpage.rendering.height.portrait", Integer.valueOf(pixVal(77.94f))},
        {"footnotes.fullpage.rendering.height.portrait", Integer.valueOf(pixVal(300.11f))},
        { "footnotes.halfpage.rendering.height.landscape", Integer.valueOf(pixVal(56.16f)) },
        { "footnotes.fullpage.rendering.height.landscape", Integer.valueOf(pixVal(208.94f)) },
        {"footnotes.rendering.width.portrait", Integer.valueOf(pixVal(251.94f))},
        {"footnotes.rendering.bounds.half.portrait",
            new Rectangle(0, pixVal(30.49f), pixVal(251.94f), pixVal(69.12f))},
        {"footnotes.rendering.bounds.full.portrait",
            new Rectangle(0, pixVal(29.49f), pixVal(251.94f), pixVal(69.12f))},
        {"footnotes.rendering.width.landscape", Integer.valueOf(pixVal(342.76f))},
        {"footnotes.rendering.bounds.half.landscape",
            new Rectangle(0, pixVal(25.49f), pixVal(342.76f), pixVal(56.16f))},
        {"footnotes.rendering.bounds.full.landscape",
            new Rectangle(0, pixVal(25.09f), pixVal(342.76f), pixVal(50.16f))},
        {"footnotes.linespacing", new Double(3.0)},
        {"footnotes.pagenumber.format", "{0,number,###0}/{1,number,###0}"},
        {"footnotes.bottompanel.rigidarea.center.bounds.portrait",
         new Dimension(pixVal(125f), pixVal(24.15f))},
        {"footnotes.bottompanel.rigidarea.center.bounds.landscape",
         new Dimension(pixVal(221f), pixVal(24.15f))},
        {
            "footnotes.panel.border",
            BorderFactory.createCompoundBorder( BorderFactory.createMatteBorder( pixVal(1.442f), 0, 0, 0, KindleColor.black),
                          BorderFactory.createEmptyBorder( pixVal(5.4f), 0, 0, 0 ) )
        },
        {
            "footnotes.section.go.back.label.font.size.list",
            new int[] { 7, 7, 8, 9, 10, 11, 12, 12, 13, 13, 13, 13, 14, 14 }
        },
        {
            "footnotes.section.go.back.label.font.name",
            "MYing Hei S"
        },
        {"footnotes.section.go.back.label.ltr", "◀"},
        {"footnotes.section.go.back.label.rtl", "▶"},
        {"title.term.font", FontCache.getInstance( ).getFont( "dialog", Font.BOLD, 11 )},
        {"dialog.title", "注："},
        {"footnotes.pagenumber.padding.right", Integer.valueOf(pixVal(24f))},
        {"footnotes.pagenumber.padding.bottom", Integer.valueOf(pixVal(12f))},
        {"footnotes.pagenumber.height", Integer.valueOf(pixVal(64.5f))},
        {"footnotes.dialog.aria_label.accessible", "注释框"}
    };
    // All three per-resolution tables are left empty, so this bundle sets no resolution-specific
    // footnote entries; only CONTENTS_DEFAULT carries values.
    CONTENTS_600x800_167          = new Object[][]{};
    CONTENTS_758x1024_212         = new Object[][]{};
    CONTENTS_1072x1448_300        = new Object[][]{};
  }
}
