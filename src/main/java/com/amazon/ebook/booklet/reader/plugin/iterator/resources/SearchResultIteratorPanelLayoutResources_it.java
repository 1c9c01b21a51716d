/*
 * Builds the Italian layout table for the search-result navigation panel: click-area scale
 * factors, east and west arrow icons with XOR variants, padding around each arrow, and borders for
 * the go-back, east and center areas. Everything lives in CONTENTS_DEFAULT, and the three
 * screen-size tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelLayoutResources_it extends KindleResourceBundle2
{

    public SearchResultIteratorPanelLayoutResources_it()
    {
        CONTENTS_DEFAULT = (new Object[][] { 
            {"button.click.area.height.scale", new Double(1.5)}, 
            {"button.click.area.width.scale", new Double(3)}, 
            {"result.east.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png")}, 
            {"result.east.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png")}, 
            {"result.west.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png")}, 
            {"result.west.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png")}, 
            {"result.west.img.border", new EmptyBorder(pixVal(2.68F), pixVal(5.36F), pixVal(2.68F), pixVal(2.68F))}, 
            {"result.east.img.border", new EmptyBorder(pixVal(2.68F), pixVal(2.68F), pixVal(2.68F), pixVal(5.36F))}, 
            {"goback.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0F), 0, KindleColor.BLACK)}, 
            {"goback.insets", BorderFactory.createEmptyBorder(0, pixVal(9F), pixVal(5.5F), 0)}, 
            {"east.insets", BorderFactory.createEmptyBorder(0, 0, pixVal(5.5F), pixVal(9F))}, 
            {"center.insets", BorderFactory.createEmptyBorder(0, pixVal(2.5F), pixVal(1.5F), pixVal(2.5F))} 
        });
        CONTENTS_600x800_167 = new Object[][] { };
        CONTENTS_758x1024_212 = new Object[][] { };
        CONTENTS_1072x1448_300 = new Object[][] { };
    }
}
