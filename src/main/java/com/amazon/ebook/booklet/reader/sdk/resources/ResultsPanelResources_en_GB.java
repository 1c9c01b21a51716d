/*
 * Supplies British English resource rows for a selection results panel. The default table holds a
 * progress pattern, a button width, a font and a panel border, and each density table holds four
 * arrow image paths. The two density tables use the same keys and differ only in asset folder.
 */
package com.amazon.ebook.booklet.reader.sdk.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

import javax.swing.BorderFactory;

public class ResultsPanelResources_en_GB extends KindleResourceBundle
{
    public ResultsPanelResources_en_GB()
    {
        CONTENTS_DEFAULT = new Object[][] {
            { "selection.progress.pattern", "{0,number,integer}/{1,number,integer}" },
            { "selection.button.width",  new Integer(pixVal(84.9057f)) },
            { "selection.button.see_all",  FontCache.getInstance().getFont("dialog",  Font.PLAIN, 8)},
            { "selection.panel.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(0.0f), pixVal(3.4f)) },

                    };
        CONTENTS_DPI_167 = new Object[][] {

            { "selection.arrow.west", "/com/amazon/ebook/booklet/reader/sdk/resources/assets/yoshi/arrow_west.png" },
            { "selection.arrow.east", "/com/amazon/ebook/booklet/reader/sdk/resources/assets/yoshi/arrow_east.png" },
            { "selection.arrow.west.xor", "/com/amazon/ebook/booklet/reader/sdk/resources/assets/yoshi/arrow_west_xor.png" },
            { "selection.arrow.east.xor", "/com/amazon/ebook/booklet/reader/sdk/resources/assets/yoshi/arrow_east_xor.png" },
        };
        CONTENTS_DPI_212 = new Object[][] {
            { "selection.arrow.west", "/com/amazon/ebook/booklet/reader/sdk/resources/assets/yoshime3/arrow_west.png" },
            { "selection.arrow.east", "/com/amazon/ebook/booklet/reader/sdk/resources/assets/yoshime3/arrow_east.png" },
            { "selection.arrow.west.xor", "/com/amazon/ebook/booklet/reader/sdk/resources/assets/yoshime3/arrow_west_xor.png" },
            { "selection.arrow.east.xor", "/com/amazon/ebook/booklet/reader/sdk/resources/assets/yoshime3/arrow_east_xor.png" },
        };
    }
}
