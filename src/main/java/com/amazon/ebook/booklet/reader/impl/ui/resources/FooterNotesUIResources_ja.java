/*
 * Fills, in the constructor, the Japanese lookup table for the footnote dialog. It pairs String
 * keys with Strings, Integers, Dimensions, Points, Rectangles, borders, a font, a Double, an int
 * array and createImageIcon results, so each reader casts to the type its key holds.
 * footnotes.pagenumber.format takes two MessageFormat number arguments with pattern ###0, which
 * prints whole numbers without grouping: 3 and 1200 give "3/1200", and 2.5 rounds half-even to 2.
 * dialog.title and footnotes.dialog.aria_label.accessible hold identical strings, so a wording
 * change belongs in both. The go-back font size list has 14 entries that never decrease, from 7 at
 * index 0 to 14 at index 13.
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
 * Japanese strings and geometry for the footnote panel in portrait and landscape, half-page and
 * full-page. Some values repeat across keys and must change together. In portrait, 251.94 is both
 * rendering.width and the width of each rendering.bounds rectangle; in landscape the same holds
 * for 342.76. 56.16 is the half-page landscape rendering height, content panel height and
 * rendering rectangle height at once.
 */
public class FooterNotesUIResources_ja extends KindleResourceBundle {
    /**
     * Each pixVal result comes back as an int reduced on its own, so heights built from several
     * converted parts need not add up exactly to a converted total.
     */
    public FooterNotesUIResources_ja() {

        // Argument orders follow java.awt and javax.swing: Dimension(width, height), Point(x, y),
        // Rectangle(x, y, width, height), MatteBorder and createEmptyBorder(top, left, bottom,
        // right, ...). The panel border is a black rule along the top with empty top padding
        // inside it, and the bottom panel border is a white strip on top only. The goto text ends
        // in a Private Use Area character, which renders only if the display font maps it.
        CONTENTS_DEFAULT = new Object[][] { { "footnotes.goto.text", "\u811a\u6ce8\u3092\u958b\u304f \uF838" },
                                        { "footnotes.close.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png") },
                                        { "footnotes.close.xor.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png") },
                                        { "footnotes.close.size", new Dimension(pixVal(17.20f), pixVal(17.20f)) },
                                        { "footnotes.close.text", "\u9589\u3058\u308b" },
                                        { "footnotes.bottomPanel.border", new MatteBorder(pixVal(4.08f), 0, 0, 0, KindleColor.WHITE) },

                                        {
                                          "footnotes.halfpage.bounds.topleftcorner.point.portrait",
                                          new Point(0, pixVal(220.14f))
                                        },
                                        { "footnotes.halfpage.bounds.height.portrait", new Integer(pixVal(130.42f)) },
                                        { "footnotes.fullpanel.bounds.topleftcorner.point", new Point(0, 0) },
                                        { "footnotes.fullpanel.bounds.height.portrait", new Integer(pixVal(349.76f)) },
                                        { "footnotes.fullpanel.bounds.height.landscape", new Integer(pixVal(258.94f)) },

                                        {
                                          "footnotes.halfpage.bounds.topleftcorner.point.landscape",
                                          new Point(0, pixVal(158.00f))
                                        },
                                        { "footnotes.halfpage.bounds.height.landscape", new Integer(pixVal(108.72f)) },
                                        { "footnotes.toppanel.bounds.height.half.portrait", new Integer(pixVal(18.20f)) },
                                        { "footnotes.toppanel.bounds.height.full.portrait", new Integer(pixVal(21.20f)) },
                                        {
                                          "footnotes.toppanel.title.dimension.portrait",
                                          new Dimension(pixVal(208.58f), pixVal(12.00f))
                                        },
                                        {
                                          "footnotes.toppanel.title.dimension.landscape",
                                          new Dimension(pixVal(298.76f), pixVal(12.00f))
                                        },
                                        { "footnotes.contentpanel.bounds.height.half.portrait", new Integer(pixVal(85.19f)) },
                                        { "footnotes.contentpanel.bounds.height.full.portrait", new Integer(pixVal(303.53f)) },
                                        {
                                          "footnotes.toppanel.bounds.height.half.landscape",
                                          new Integer(pixVal(19.20f))
                                        },
                                        {
                                          "footnotes.toppanel.bounds.height.full.landscape",
                                          new Integer(pixVal(21.20f))
                                        },
                                        {
                                          "footnotes.contentpanel.bounds.height.half.landscape",
                                          new Integer(pixVal(56.16f))
                                        },
                                        {
                                          "footnotes.contentpanel.bounds.height.full.landscape",
                                          new Integer(pixVal(210.10f))
                                        },
                                        {
                                          "footnotes.bottompanel.bounds.portrait",
                                          new Dimension(pixVal(258.94f), pixVal(26.07f))
                                        },
                                        {
                                          "footnotes.bottompanel.bounds.landscape",
                                          new Dimension(pixVal(333.94f), pixVal(36.07f))
                                        },
                                        {
                                          "footnotes.toppanel.verticalPadding.portrait",
                                          new Dimension(pixVal(174.438f), pixVal(2.094f))
                                        },
                                        {
                                          "footnotes.toppanel.verticalPadding.landscape",
                                          new Dimension(pixVal(254.438f), pixVal(0.07f))
                                        },
                                        {
                                          "footnotes.panel.verticalPadding.portrait",
                                          new Dimension(pixVal(174.438f), pixVal(1.094f))
                                        },
                                        {
                                          "footnotes.toppanel.portrait.rigidarea.bounds.portrait",
                                          new Dimension(pixVal(170.04f), pixVal(10.07f))
                                        },
                                        {
                                          "footnotes.toppanel.portrait.rigidarea.bounds.landscape",
                                          new Dimension(pixVal(259.438f), pixVal(10.07f))
                                        },
                                        {
                                          "footnotes.toppanel.padding.left",
                                          new Dimension(pixVal(15.962f), pixVal(10.07f))
                                        },
                                        {
                                          "footnotes.bottompanel.portrait.rigidarea.bounds.portrait",
                                          new Dimension(pixVal(14.88f), pixVal(24.15f))
                                        },
                                        {
                                          "footnotes.bottompanel.portrait.rigidarea.bounds.landscape",
                                          new Dimension(pixVal(8.88f), pixVal(24.15f))
                                        },
                                        { "footnotes.halfpage.rendering.height.portrait", new Integer(pixVal(77.94f)) },
                                        { "footnotes.fullpage.rendering.height.portrait", new Integer(pixVal(300.11f)) },
                                        { "footnotes.halfpage.rendering.height.landscape", new Integer(pixVal(56.16f)) },
                                        { "footnotes.fullpage.rendering.height.landscape", new Integer(pixVal(208.94f)) },
                                        { "footnotes.rendering.width.portrait", new Integer(pixVal(251.94f)) },
                                        {
                                          "footnotes.rendering.bounds.half.portrait",
                                          new Rectangle(0, pixVal(30.49f), pixVal(251.94f), pixVal(69.12f))
                                        },
                                        {
                                          "footnotes.rendering.bounds.full.portrait",
                                          new Rectangle(0, pixVal(29.49f), pixVal(251.94f), pixVal(69.12f))
                                        },
                                        { "footnotes.rendering.width.landscape", new Integer(pixVal(342.76f)) },
                                        {
                                          "footnotes.rendering.bounds.half.landscape",
                                          new Rectangle(0, pixVal(25.49f), pixVal(342.76f), pixVal(56.16f))
                                        },
                                        {
                                          "footnotes.rendering.bounds.full.landscape",
                                          new Rectangle(0, pixVal(25.09f), pixVal(342.76f), pixVal(50.16f))
                                        },
                                        { "footnotes.linespacing", new Double(3.0) },
                                        { "footnotes.pagenumber.format", "{0,number,###0}/{1,number,###0}" },
                                        {
                                          "footnotes.bottompanel.rigidarea.center.bounds.portrait",
                                          new Dimension(pixVal(125.00f), pixVal(24.15f))
                                        },
                                        {
                                          "footnotes.bottompanel.rigidarea.center.bounds.landscape",
                                          new Dimension(pixVal(221.00f), pixVal(24.15f))
                                        },
                                        {
                                          "footnotes.panel.border",
                                          BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(pixVal(1.442f),
                                                                                                             0,
                                                                                                             0,
                                                                                                             0,
                                                                                                             KindleColor.black),
                                                                             BorderFactory.createEmptyBorder(pixVal(5.40f), 0, 0, 0))
                                        },
                                        {
                                          "footnotes.section.go.back.label.font.size.list",
                                          new int[]
                                          {
                                              7, 7, 8, 9, 10, 11, 12, 12, 13, 13, 13, 13, 14, 14
                                          }
                                        },
                                        { "footnotes.section.go.back.label.font.name", "TBGothic" },
                                        { "footnotes.section.go.back.label.horizontal.ltr", "\u25C0" },
                                        { "footnotes.section.go.back.label.horizontal.rtl", "\u25B6" },
                                        { "footnotes.section.go.back.label.vertical.rtl", "\u25BC" },
                                        { "title.term.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 11) },
                                        { "dialog.title", "\u811a\u6ce8" },
                                        { "footnotes.pagenumber.padding.right", new Integer(pixVal(24.00f)) },
                                        { "footnotes.pagenumber.padding.bottom", new Integer(pixVal(12.00f)) },
                                        { "footnotes.pagenumber.height", new Integer(pixVal(64.50f)) },
                                        { "footnotes.dialog.aria_label.accessible", "\u811a\u6ce8" }
                                      };

        // These screen-variant tables are left empty and add no entries of their own.
        CONTENTS_600x800_167 = new Object[0][0];
        // new Object[0][0] leaves a table with zero rows, so a loop over it does nothing and the
        // field is not null once the constructor finishes. These assignments run after
        // CONTENTS_DEFAULT is complete, so every pixVal conversion, border and font above already
        // exists by then.
        CONTENTS_758x1024_212 = new Object[0][0];
        // Each of the three assignments creates a separate empty array, so no two variant tables
        // share an instance. CONTENTS_DEFAULT is the only table in this bundle that holds rows,
        // and a row placed here would take its same {String key, value} shape.
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
