/*
 * Supplies Russian labels for the HTML reader plugin's animation, crop-margin and page-refresh
 * switches. Its constructor fills the inherited lookup tables with key/value rows.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_ru extends KindleResourceBundle {

    /**
     * Only the default table gets rows. The three screen-specific tables are set to empty arrays,
     * so none of these labels changes with the display.
     */
    public HTMLResources_ru() {
        // Each label comes in a pair whose keys differ only in the .on or .off suffix. Each row
        // holds the key first and the label second.
        CONTENTS_DEFAULT = new Object[][] {
            {"animate.action.on", "Анимация включена"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"animate.action.off", "Анимация отключена"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"crop.margin.on", "По размеру экрана — вкл."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"crop.margin.off", "По размеру экрана — выкл."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"page.refresh.on", "Обновление страницы — вкл."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"page.refresh.off", "Обновление страницы — выкл."},        //$NON-NLS-1$ //$NON-NLS-2$
        };

        /**
         * 600x800@167
         */
        CONTENTS_600x800_167 = new Object[][] {

        };

        /**
         * 758x1024@212
         */
        CONTENTS_758x1024_212 = new Object[][] {

        };

        /**
         * 1072x1448@300
         */
        CONTENTS_1072x1448_300 = new Object[][] {

        };
    }
}
