/*
 * Supplies the on/off labels for three HTML reader toggles (animation, fit to screen, page
 * refresh). All six strings sit in the default table, and the three screen-size tables are set to
 * empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources extends KindleResourceBundle {
    public HTMLResources() {
        CONTENTS_DEFAULT = new Object[][] {
            {"animate.action.on", "Animation On"},
            {"animate.action.off", "Animation Off"},
            {"crop.margin.on", "Fit To Screen On"},
            {"crop.margin.off", "Fit To Screen Off"},
            {"page.refresh.on", "Page Refresh On"},
            {"page.refresh.off", "Page Refresh Off"}
        };
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
