package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * Spinner layout for Italian. All sizes and fonts are computed once, when the class first loads.
 */
public class GUIFoundationSpinnerResources_it extends ListResourceBundle {
    /**
     * Each asset name is kept in one field and reused for both its name entry and its dimension
     * entry, so the two entries always describe the same file.
     */
    static private String topArrowAsset    = "Time_Date_TopArrow.gif";
    static private String bottomArrowAsset = "Time_Date_BottomArrow.gif";

    public Object[][] getContents()
    {
        return contents;
    }

    /*
     * A spinner consists of a text area, 
     * a top arrow followed by a descending box,
     * a bottom arrow
     */
    static Object contents[][] = {
       // graphic asset for the "top" arrow
       // and its size
       {"spinner.arrow.top.asset.name",
        topArrowAsset},
       {"spinner.arrow.top.asset.dimension",
        UIImageFactory.getInstance().getImageSize(topArrowAsset)},
       // distance between descending box and the arrow, in pixels
       {"spinner.arrow.top.and.box.spacing",
        new Integer(2)},
       // graphic asset for the "bottom" arrow
       // and its size
       {"spinner.arrow.bottom.asset.name",
        bottomArrowAsset},
       {"spinner.arrow.bottom.asset.dimension",
       UIImageFactory.getInstance().getImageSize(bottomArrowAsset)},
       // distance between descending box and the arrow, in pixels
       {"spinner.arrow.bottom.and.box.spacing",
        new Integer(2)},
       // the font of the text within the spinner
       {"spinner.text.font.default",
        FontProvider.getInstance().getFontWithAntialias(277, false)},
      // distance between the underline and the box, in pixels
      {"spinner.underline.and.box.offset",
       new Integer(1)},
      // distance between the cursor and the box, in pixels
      {"spinner.cursor.and.box.offset",
       new Integer(2)},
       // thickness of the cursor, in pixels
       {"spinner.cursor.thickness",
        new Integer(5)},
       // thickness of the surrounding box, in pixels
       {"spinner.box.border.thickness",
        new Integer(1)},
       // inner space between the descending box and the information it
       // surrounds, in pixels
       {"spinner.box.insets",
        new Insets(1, 2, 0, 2)}
    };
}
