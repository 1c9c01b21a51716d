/*
 * Supplies Russian-locale values for the results selection panel. These are a separator glyph with
 * side padding, a count pattern, a button size, width and font, top and bottom borders, and
 * grid-bag placements for the left, separator and right cells. It also holds plain, xor and
 * disabled arrow icons for each direction, created from image paths. Sizes pass through the
 * inherited pixVal, while grid positions and insets are plain numbers. The three per-screen tables
 * are empty, so only the default table contributes.
 */
package com.amazon.ebook.booklet.reader.sdk.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Fills table fields inherited from KindleResourceBundle, where each table row pairs a string key
 * with its value.
 */
public class ResultsPanelResources_ru extends KindleResourceBundle {

    /**
     * In MessageFormat syntax the progress pattern turns arguments 3 and 12 into "3/12". The
     * bottom border's first argument is the outer empty padding, and the FragmentBorder sits
     * inside it. Read in the order of GridBagConstraints' full constructor, the left cell spans
     * columns 0 to 4 and the right cell columns 7 to 11. Each has weight 0.5, so they share spare
     * width evenly, while the separator at column 6 has no weight and fills its cell.
     */
    public ResultsPanelResources_ru()
    {
        // DEFAULT
        CONTENTS_DEFAULT = new Object[][] {
            {   "selection.panel.separator",                    "\u00B7" },
            {   "selection.panel.separator.border",             BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(5.0943f), pixVal(0.0f), pixVal(5.0943f)) },
            {   "selection.progress.pattern",                   "{0,number,integer}/{1,number,integer}" },
            {    "selection.panel.button.dimension",            new Dimension(pixVal(88.3019f), pixVal(16.9811f)) },
            {   "selection.button.width",                       new Integer(pixVal(84.9057f)) },
            {   "selection.button.see_all",                     FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            {   "selection.panel.border.top",                   BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(0.0f), pixVal(3.4f)) },
            {   "selection.panel.border.bottom",                BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.39625f), pixVal(6.79250f), pixVal(3.39625f), pixVal(6.79250f)), new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(0.51f))) },
            {   "selection.panel.separator.constraints",        KindleSwingUtilities.createGridBagConstraints( 6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0)},
            {   "selection.panel.left.constraints",             KindleSwingUtilities.createGridBagConstraints( 0, 0, 5, 1, 0.5, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)},
            {   "selection.panel.right.constraints",            KindleSwingUtilities.createGridBagConstraints( 7, 0, 5, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)},
            {   "selection.arrow.west",                         createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png") },
            {   "selection.arrow.east",                         createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png") },
            {   "selection.arrow.west.xor",                     createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png") },
            {   "selection.arrow.east.xor",                     createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png") },
            {   "selection.arrow.west.disabled",                createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_disabled.png") },
            {   "selection.arrow.east.disabled",                createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_disabled.png") },
        };

        // 600x800 - 167ppi
        CONTENTS_600x800_167 = new Object[][] {
        };

        // 758x1024 - 212ppi
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // 1072x1448 - 300ppi
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
