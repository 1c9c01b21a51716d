package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for reading mode view.
 */
public class ReadingModeViewResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * progress.bar.reserved.spacing is 45 here and in the full screen view, but 5 in the pan-zoom
     * image view.
     */
    static final Object[][] contents = {

        // footer y offset
        {"footer.y.offset", new Integer(20)},

        // space for header.
        {"header.height", new Integer(30)},

        // width allocated for progress bars.
        {"progress.bar.reserved.spacing", new Integer(45)},

        {"color.background", Colors.C}
    };
}
