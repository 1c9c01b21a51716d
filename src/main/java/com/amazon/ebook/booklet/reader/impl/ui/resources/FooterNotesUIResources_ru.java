/*
 * Supplies Russian text and geometry for the footnote panel: labels, close icons, bounds and
 * dimensions for half and full panels in portrait and landscape, rendering areas, borders, a
 * page-number pattern and fonts. The constructor builds every value into CONTENTS_DEFAULT once and
 * leaves the resolution-specific tables empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.MatteBorder;

public class FooterNotesUIResources_ru extends KindleResourceBundle
{
    /**
     * The two landscape panel rectangles read the screen width from Toolkit when the bundle is
     * constructed. That width stays fixed for the life of the instance, so a later change in
     * screen size is not reflected. In a headless Java runtime, getScreenSize throws
     * HeadlessException, which aborts construction.
     */
    public FooterNotesUIResources_ru()
    {
        // Rendering widths sit 7 units inside the panel widths before pixVal: 258.94 minus 7 gives
        // 251.94 in portrait, and 349.76 minus 7 gives 342.76 in landscape. The page-number
        // pattern uses ###0 with no grouping, so page 3 of 1250 prints as 3/1250. The panel border
        // is compound: its first argument, a black top line pixVal(1.442F) thick, is the outer
        // border, and the empty top gap pixVal(5.4F) is the inner one. Line spacing is a Double
        // and the font size list is a primitive int array, so readers must cast to those exact
        // types.
        CONTENTS_DEFAULT = new Object[][] { { "footnotes.goto.text", "Перейти к сноскам \uf838" }, { "footnotes.close.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png") }, { "footnotes.close.xor.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png") }, { "footnotes.close.size", new Dimension(pixVal(17.2F), pixVal(17.2F)) }, { "footnotes.close.text", "Закрыть" }, { "footnotes.bottomPanel.border", new MatteBorder(pixVal(4.08F), 0, 0, 0, KindleColor.WHITE) }, { "footnotes.halfpage.bounds.portrait", new Rectangle(0, pixVal(220.14F), pixVal(258.94F), pixVal(130.42F)) }, { "footnotes.fullpanel.bounds.portrait", new Rectangle(0, 0, pixVal(258.94F), pixVal(349.76F)) }, { "footnotes.halfpage.bounds.landscape", new Rectangle(0, pixVal(158.0F), Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(108.72F)) }, { "footnotes.fullpanel.bounds.landscape", new Rectangle(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(258.94F)) }, { "footnotes.toppanel.bounds.half.portrait", new Dimension(pixVal(258.94F), pixVal(18.2F)) }, { "footnotes.toppanel.bounds.full.portrait", new Dimension(pixVal(258.94F), pixVal(21.2F)) }, { "footnotes.toppanel.title.dimension.portrait", new Dimension(pixVal(208.58F), pixVal(12.0F)) }, { "footnotes.toppanel.title.dimension.landscape", new Dimension(pixVal(298.76F), pixVal(12.0F)) }, { "footnotes.contentpanel.bounds.half.portrait", new Dimension(pixVal(258.94F), pixVal(85.19F)) }, { "footnotes.contentpanel.bounds.full.portrait", new Dimension(pixVal(258.94F), pixVal(303.53F)) }, { "footnotes.toppanel.bounds.half.landscape", new Dimension(pixVal(349.76F), pixVal(19.2F)) }, { "footnotes.toppanel.bounds.full.landscape", new Dimension(pixVal(349.76F), pixVal(21.2F)) }, { "footnotes.contentpanel.bounds.half.landscape", new Dimension(pixVal(258.94F), pixVal(56.16F)) }, { "footnotes.contentpanel.bounds.full.landscape", new Dimension(pixVal(349.76F), pixVal(210.1F)) }, { "footnotes.bottompanel.bounds.portrait", new Dimension(pixVal(258.94F), pixVal(26.07F)) }, { "footnotes.bottompanel.bounds.landscape", new Dimension(pixVal(333.94F), pixVal(36.07F)) }, { "footnotes.toppanel.verticalPadding.portrait", new Dimension(pixVal(174.438F), pixVal(2.094F)) }, { "footnotes.toppanel.verticalPadding.landscape", new Dimension(pixVal(254.438F), pixVal(0.07F)) }, { "footnotes.panel.verticalPadding.portrait", new Dimension(pixVal(174.438F), pixVal(1.094F)) }, { "footnotes.toppanel.portrait.rigidarea.bounds.portrait", new Dimension(pixVal(170.04F), pixVal(10.07F)) }, { "footnotes.toppanel.portrait.rigidarea.bounds.landscape", new Dimension(pixVal(259.438F), pixVal(10.07F)) }, { "footnotes.toppanel.padding.left", new Dimension(pixVal(15.962F), pixVal(10.07F)) }, { "footnotes.bottompanel.portrait.rigidarea.bounds.portrait", new Dimension(pixVal(14.88F), pixVal(24.15F)) }, { "footnotes.bottompanel.portrait.rigidarea.bounds.landscape", new Dimension(pixVal(8.88F), pixVal(24.15F)) }, { "footnotes.halfpage.rendering.height.portrait", new Integer(pixVal(77.94F)) }, { "footnotes.fullpage.rendering.height.portrait", new Integer(pixVal(300.11F)) }, { "footnotes.halfpage.rendering.height.landscape", new Integer(pixVal(56.16F)) }, { "footnotes.fullpage.rendering.height.landscape", new Integer(pixVal(208.94F)) }, { "footnotes.rendering.width.portrait", new Integer(pixVal(251.94F)) }, { "footnotes.rendering.bounds.half.portrait", new Rectangle(0, pixVal(30.49F), pixVal(251.94F), pixVal(69.12F)) }, { "footnotes.rendering.bounds.full.portrait", new Rectangle(0, pixVal(29.49F), pixVal(251.94F), pixVal(69.12F)) }, { "footnotes.rendering.width.landscape", new Integer(pixVal(342.76F)) }, { "footnotes.rendering.bounds.half.landscape", new Rectangle(0, pixVal(25.49F), pixVal(342.76F), pixVal(56.16F)) }, { "footnotes.rendering.bounds.full.landscape", new Rectangle(0, pixVal(25.09F), pixVal(342.76F), pixVal(50.16F)) }, { "footnotes.linespacing", new Double(3.0D) }, { "footnotes.pagenumber.format", "{0,number,###0}/{1,number,###0}" }, { "footnotes.bottompanel.rigidarea.center.bounds.portrait", new Dimension(pixVal(125.0F), pixVal(24.15F)) }, { "footnotes.bottompanel.rigidarea.center.bounds.landscape", new Dimension(pixVal(221.0F), pixVal(24.15F)) }, { "footnotes.panel.border", BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(pixVal(1.442F), 0, 0, 0, KindleColor.black), BorderFactory.createEmptyBorder(pixVal(5.4F), 0, 0, 0)) }, { "footnotes.section.go.back.label.font.size.list", new int[] { 7, 7, 8, 9, 10, 12, 13, 14 } }, { "footnotes.section.go.back.label.font.name", "dialog" }, { "footnotes.section.go.back.label", "◀" }, { "title.term.font", FontCache.getInstance().getFont("dialog", 1, 11) }, { "dialog.title", "Сноска" }, { "footnotes.pagenumber.padding.right", new Integer(pixVal(24.0F)) }, { "footnotes.pagenumber.padding.bottom", new Integer(pixVal(12.0F)) }, { "footnotes.pagenumber.height", new Integer(pixVal(64.5F)) }, { "footnotes.dialog.aria_label.accessible", "Сноски" } };
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
