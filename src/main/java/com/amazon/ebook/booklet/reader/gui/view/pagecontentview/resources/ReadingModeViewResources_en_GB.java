/*
 * Footer offset, header height, progress bar spacing and background colour for the reading mode
 * view, as a British English ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class ReadingModeViewResources_en_GB  extends ListResourceBundle {
    @Override
    public Object[][] getContents() {
        return contents;
    }
    /**
     * The footer offset of 20 and the progress bar spacing of 45 repeat the full-screen reading
     * view's values.
     */
    static final Object[][] contents = {
        // Offset from the bottom, of the page content view.
        { "footer.y.offset", (Integer) 20 },
        { "header.height", (Integer) 30 },
        { "progress.bar.reserved.spacing", (Integer) 45 },
        { "color.background", Colors.C }        
    };

}
