/*
 * Defines the French layout of the search-result iterator panel: scale factors for the button tap
 * areas, the east and west arrow icons in normal and XOR forms, and the borders and insets around
 * the arrows, the go-back text and the center. Sizes go through the inherited pixVal. The icons
 * are built by createImageIcon from classpath paths while the bundle is being constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelLayoutResources_fr extends KindleResourceBundle2 {

    public SearchResultIteratorPanelLayoutResources_fr() {
        // The two arrow borders mirror each other: the outer side is 5.36, twice the 2.68 used on
        // the other three sides. The insets entries are stored as empty Border objects, not as
        // Insets, and goback and east mirror each other with 9 on their outer side and 5.5 at the
        // bottom.
        CONTENTS_DEFAULT = new Object[][] {

        /**
         * Multipliers
         */
        { "button.click.area.height.scale", new Double( 1.5 ) },
                { "button.click.area.width.scale", new Double( 3 ) },

                /**
                 * Images
                 */
                { "result.east.img", createImageIcon( "/com/amazon/ebook/reader/assets/arrow_east.png" ) },
                { "result.east.xor.img", createImageIcon( "/com/amazon/ebook/reader/assets/arrow_east_XOR.png" ) },
                { "result.west.img", createImageIcon( "/com/amazon/ebook/reader/assets/arrow_west.png" ) },
                { "result.west.xor.img", createImageIcon( "/com/amazon/ebook/reader/assets/arrow_west_XOR.png" ) },

                /**
                 * Borders
                 */
                { "result.west.img.border", new EmptyBorder( pixVal(2.68f), pixVal(5.36f), pixVal(2.68f), pixVal(2.68f) ) },
                { "result.east.img.border", new EmptyBorder( pixVal(2.68f), pixVal(2.68f), pixVal(2.68f), pixVal(5.36f) ) },
                { "goback.border", BorderFactory.createMatteBorder( 0, 0, pixVal(1f), 0, KindleColor.BLACK ) },

                /**
                 * Insets
                 */
                { "goback.insets", BorderFactory.createEmptyBorder( 0, pixVal(9f), pixVal(5.5f), 0 ) },
                { "east.insets", BorderFactory.createEmptyBorder( 0, 0, pixVal(5.5f), pixVal(9f) ) },
                { "center.insets", BorderFactory.createEmptyBorder( 0, pixVal(2.5f), pixVal(1.5f), pixVal(2.5f) ) },

        };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
