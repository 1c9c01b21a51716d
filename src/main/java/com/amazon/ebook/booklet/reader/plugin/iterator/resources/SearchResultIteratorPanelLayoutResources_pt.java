/*
 * Builds layout values for the search-result iterator panel: click-area scale factors, arrow icons
 * with their XOR variants, and borders and insets sized through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelLayoutResources_pt extends KindleResourceBundle2
{
    public SearchResultIteratorPanelLayoutResources_pt()
    {
        super();

        // Icons and borders are constructed eagerly when this bundle is instantiated, and the
        // scale factors are autoboxed to Double. EmptyBorder takes top, left, bottom, right, so
        // each arrow gets 2.68 on three sides and 5.36 on the left side for west or the right side
        // for east. The goback and east insets mirror each other, with 9.0 on one side and 5.5
        // below. goback.border draws only a black bottom line one pixVal unit thick.
        CONTENTS_DEFAULT = new Object[][] {
                { "button.click.area.height.scale", 1.5D },
                { "button.click.area.width.scale", 3.0D },
                { "result.east.img", createImageIcon( "/com/amazon/ebook/reader/assets/arrow_east.png" ) },
                { "result.east.xor.img", createImageIcon( "/com/amazon/ebook/reader/assets/arrow_east_XOR.png" ) },
                { "result.west.img", createImageIcon( "/com/amazon/ebook/reader/assets/arrow_west.png" ) },
                { "result.west.xor.img", createImageIcon( "/com/amazon/ebook/reader/assets/arrow_west_XOR.png" ) },
                { "result.west.img.border", new EmptyBorder(pixVal(2.68f),pixVal(5.36f),pixVal(2.68f),pixVal(2.68f)) },
                { "result.east.img.border", new EmptyBorder(pixVal(2.68f),pixVal(2.68f),pixVal(2.68f),pixVal(5.36f)) },
                { "goback.border",           BorderFactory.createMatteBorder( 0, 0, pixVal(1.0f), 0, KindleColor.BLACK) } ,
                { "goback.insets",            BorderFactory.createEmptyBorder( 0, pixVal(9.0f), pixVal(5.5f), 0 ) },
                { "east.insets",              BorderFactory.createEmptyBorder( 0, 0, pixVal(5.5f), pixVal(9.0f) ) },
                { "center.insets",            BorderFactory.createEmptyBorder( 0, pixVal(2.5f), pixVal(1.5f), pixVal(2.5f) ) }
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
