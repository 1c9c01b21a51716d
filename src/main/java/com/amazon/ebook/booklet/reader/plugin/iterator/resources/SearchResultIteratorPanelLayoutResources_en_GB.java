/*
 * Supplies layout values for the search result iterator panel: click area scale factors, the east
 * and west arrow images with their XOR variants, and borders and insets. Images come from
 * createImageIcon with classpath paths, and every border is built once when the bundle is
 * constructed. The west and east image borders mirror each other, putting the larger 5.36 inset,
 * twice the 2.68 of the other sides, on the outer edge: left for west, right for east. The goback
 * insets and east insets also mirror, padding 9 on the left or right and 5.5 at the bottom. The
 * goback entry draws only a black bottom rule one pixVal unit thick, while the inset entries are
 * empty borders that only pad.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelLayoutResources_en_GB
    extends KindleResourceBundle2
{
    public SearchResultIteratorPanelLayoutResources_en_GB() {
        super();

        // The scale literals autobox to Double, so code reading them has to cast to Double, not
        // Float or Integer.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "button.click.area.height.scale", 1.5 },
            { "button.click.area.width.scale", 3.0 },
            
            { "result.east.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png") },
            { "result.east.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png") },
            { "result.west.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png") },
            { "result.west.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png") },

            { "result.west.img.border",
                    new EmptyBorder(pixVal(2.68f),
                                    pixVal(5.36f),
                                    pixVal(2.68f),
                                    pixVal(2.68f)) },
                
            { "result.east.img.border", 
                    new EmptyBorder(pixVal(2.68f), 
                                    pixVal(2.68f),
                                    pixVal(2.68f),
                                    pixVal(5.36f)) }, 
                    
            { "goback.border", BorderFactory.createMatteBorder(0,
                                                                 0,
                                                                 pixVal(1f),
                                                                 0,
                                                                 KindleColor.BLACK) },
            { "goback.insets", BorderFactory.createEmptyBorder(0,
                                                                 pixVal(9f),
                                                                 pixVal(5.5f),
                                                                 0)},
            { "east.insets", BorderFactory.createEmptyBorder(0,
                                                                 0,
                                                                 pixVal(5.5f),
                                                                 pixVal(9f)) },
            
            { "center.insets", BorderFactory.createEmptyBorder(0,
                                                                 pixVal(2.5f),
                                                                 pixVal(1.5f),
                                                                 pixVal(2.5f)) },
        };

        // Empty: every value in this bundle sits in the default table.
        CONTENTS_600x800_167 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_758x1024_212 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_1072x1448_300 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };
    }
}
