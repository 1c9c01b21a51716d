/*
 * Defines the Spanish layout resources of the result iterator panel: click-area scale factors,
 * east and west arrow icons with their XOR variants, and the borders and insets around them.
 * Lengths go through pixVal and images through createImageIcon, both called once when the bundle
 * is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelLayoutResources_es extends KindleResourceBundle2 {
    public SearchResultIteratorPanelLayoutResources_es()
    {
        // The scale factors are boxed as Double, so readers must cast them to Double, not Integer.
        // The two arrow borders mirror each other in EmptyBorder's top, left, bottom, right order:
        // west doubles the left inset (5.36 against 2.68) and east doubles the right.
        // goback.insets and east.insets also mirror, with 9 on the outer side and 5.5 below.
        CONTENTS_DEFAULT = new Object[][] {
                {"button.click.area.height.scale", Double.valueOf(1.5d)},
                {"button.click.area.width.scale", Double.valueOf(3d)},

                {"result.east.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png")},
                {"result.east.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png")},
                {"result.west.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png")},
                {"result.west.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png")},
                {"result.west.img.border", new EmptyBorder(pixVal(2.68f), pixVal(5.36f), pixVal(2.68f), pixVal(2.68f))},
                {"result.east.img.border", new EmptyBorder(pixVal(2.68f), pixVal(2.68f), pixVal(2.68f), pixVal(5.36f))},
                {"goback.border", BorderFactory.createMatteBorder(0, 0, pixVal(1f), 0, KindleColor.BLACK)},
                
                {"goback.insets", BorderFactory.createEmptyBorder(0, pixVal(9f), pixVal(5.5f), 0)},
                {"east.insets", BorderFactory.createEmptyBorder(0, 0, pixVal(5.5f), pixVal(9f))},
                {"center.insets", BorderFactory.createEmptyBorder(0, pixVal(2.5f), pixVal(1.5f), pixVal(2.5f))},
        };

        // No size-named rows exist; all three tables are empty.
        CONTENTS_600x800_167 = new Object[0][0]; // es

        CONTENTS_758x1024_212 = new Object[0][0]; // es

        CONTENTS_1072x1448_300 = new Object[0][0]; // es

    }
}
