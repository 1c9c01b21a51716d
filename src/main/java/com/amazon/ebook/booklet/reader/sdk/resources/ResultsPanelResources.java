/*
 * Resource bundle for the selection results panel: separator, borders, progress pattern, button
 * size and font, grid placement for the separator and both sides, and arrow icons in plain, XOR
 * and disabled forms. Every entry is in the default table, and the per-resolution tables are
 * empty.
 */
package com.amazon.ebook.booklet.reader.sdk.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class ResultsPanelResources extends KindleResourceBundle {
    public ResultsPanelResources() {
        // The progress pattern is a MessageFormat with two integer arguments; given 3 and 12 it
        // yields "3/12". Sizes pass through pixVal as fractional values and come back as ints for
        // Dimension, Integer and the empty borders. The bottom border is a compound border: empty
        // padding outside, with a black FragmentBorder flagged TOP inside it. Icons are loaded by
        // createImageIcon from classpath paths, one per direction and state.
        CONTENTS_DEFAULT = new Object[][]{
                {"selection.panel.separator", "\u00b7"},
                {"selection.panel.separator.border", BorderFactory.
                        createEmptyBorder(pixVal(0.0F), pixVal(5.0943F),
                                pixVal(0.0F), pixVal(5.0943F))},
                {"selection.progress.pattern", "{0,number,integer}/{1,number,integer}"},
                {"selection.panel.button.dimension", new Dimension(pixVal(88.3019F), pixVal(16.9811F))},
                {"selection.button.width", new Integer(pixVal(84.9057F))},
                {"selection.button.see_all", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"selection.panel.border.top", BorderFactory.
                        createEmptyBorder(pixVal(3.4F), pixVal(3.4F),
                                pixVal(0.0F), pixVal(3.4F))},
                {"selection.panel.border.bottom", BorderFactory.
                        createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.39625F), pixVal(6.79250F),
                                pixVal(3.39625F), pixVal(6.7925F)), new FragmentBorder(KindleColor.black,
                                FragmentBorder.TOP, pixVal(0.51F)))},
                {"selection.panel.separator.constraints", KindleSwingUtilities.
                        createGridBagConstraints(6, 0, 1, 1, 0.0D, 0.0D,
                                10, 1, new Insets(0, 0, 0, 0), 0, 0)},
                {"selection.panel.left.constraints", KindleSwingUtilities.
                        createGridBagConstraints(0, 0, 5, 1, 0.5D, 0.0D,
                                13, 0, new Insets(0, 0, 0, 0), 0, 0)},
                {"selection.panel.right.constraints", KindleSwingUtilities.
                        createGridBagConstraints(7, 0, 5, 1, 0.5D, 0.0D,
                                17, 0, new Insets(0, 0, 0, 0), 0, 0)},
                {"selection.arrow.west", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png")},
                {"selection.arrow.east", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png")},
                {"selection.arrow.west.xor", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png")},
                {"selection.arrow.east.xor", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png")},
                {"selection.arrow.west.disabled", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_disabled.png")},
                {"selection.arrow.east.disabled", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_disabled.png")},
        };


        // No entries for this resolution, nor for the two tables below, so the default table's
        // values are the only ones this bundle defines.
        CONTENTS_600x800_167 = new Object[0][];


        CONTENTS_758x1024_212 = new Object[0][];


        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
