package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/** nl localized resources */
public class SearchResultIteratorPanelLayoutResources_nl extends KindleResourceBundle2
{
    /** Instantiates a new resource table */
    public SearchResultIteratorPanelLayoutResources_nl()
    {
        // The scale entries are Double values, likely used to enlarge the touch area beyond the
        // arrow size: 1.5 times its height and 3 times its width.
        CONTENTS_DEFAULT = new Object[][]
        {
            // search result navigation panel
            // scale up the height of the click area
            {"button.click.area.height.scale", Double.valueOf( 1.5 )},
            // scale up the width of the click area
            {"button.click.area.width.scale", Double.valueOf( 3.0 )},

            // icon image
            {"result.east.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png")},
            // xor mode icon image
            {"result.east.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png")},
            // icon image
            {"result.west.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png")},
            // xor mode icon image
            {"result.west.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png")},

            // rendering border
            {"result.west.img.border", new EmptyBorder( pixVal(2.68f), pixVal(5.36f), pixVal(2.68f), pixVal(2.68f))},
            {"result.east.img.border", new EmptyBorder( pixVal(2.68f), pixVal(2.68f), pixVal(2.68f), pixVal(5.36f))},

            // goback border for divider
            {"goback.border", BorderFactory.createMatteBorder( 0, 0, pixVal(1.0f), 0, KindleColor.BLACK)},
            // insets for goback position
            {"goback.insets", BorderFactory.createEmptyBorder(0, pixVal(9.0f), pixVal(5.5f), 0)},
            // insets for east position
            {"east.insets", BorderFactory.createEmptyBorder(0, 0, pixVal(5.5f), pixVal(9.0f))},
            // insets for center position
            {"center.insets", BorderFactory.createEmptyBorder(0, pixVal(2.5f), pixVal(1.5f), pixVal(2.5f))},
        };

        // Empty tables keep the default layout on every screen size.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
