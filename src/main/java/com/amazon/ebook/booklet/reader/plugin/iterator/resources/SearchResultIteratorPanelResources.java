/*
 * Provides the search result iterator panel's resources: %s format strings for the result counter
 * and the back-to-page, back-to-location and stay-here labels, click-area scale factors for the
 * buttons, arrow icons with XOR variants, and borders and insets sized through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelResources extends KindleResourceBundle {
    public SearchResultIteratorPanelResources(){
        // The west and east arrow borders mirror each other, with the larger 5.36 padding on the
        // left for west and on the right for east.
        CONTENTS_DEFAULT = new Object[][] {
                {"result.text", "Result %s of %s"},
                {"goback.page.text.short", "Back to pg %s"},
                {"goback.page.text.long", "Back to page %s"},
                {"read.here", "Stay here"},
                {"goback.location.text", "Back to loc %s"},
                {"button.click.area.height.scale", 1.5},
                {"button.click.area.width.scale", 3.0},             
                {"result.east.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png")},
                {"result.east.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png")},
                {"result.west.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png")},
                {"result.west.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png")},
                {"result.west.img.border", new EmptyBorder(pixVal(2.68f), pixVal(5.36f), pixVal(2.68f), pixVal(2.68f))},
                {"result.east.img.border", new EmptyBorder(pixVal(2.68f), pixVal(2.68f), pixVal(2.68f), pixVal(5.36f))},
                {"goback.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0f), 0,
                        KindleColor.BLACK)},
                {"goback.insets", BorderFactory.createEmptyBorder(0, pixVal(9.0f), pixVal(5.5f),0)},
                {"east.insets", BorderFactory.createEmptyBorder(0, 0, pixVal(5.5f), pixVal(9.0f))},
                {"center.insets", BorderFactory.createEmptyBorder(0, pixVal(2.5f), pixVal(1.5f), pixVal(2.5f))},
        };
        // The three resolution-specific tables are left empty, so only the default table defines
        // entries.
        CONTENTS_600x800_167 = new Object[][] {
        };
        CONTENTS_758x1024_212 = new Object[][] {
        };
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
