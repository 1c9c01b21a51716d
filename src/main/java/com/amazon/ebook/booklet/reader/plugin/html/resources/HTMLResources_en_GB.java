/*
 * Supplies British English labels for three on/off toggles in the HTML plugin: animation, fit to
 * screen (stored under the crop.margin keys) and page refresh.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_en_GB
    extends KindleResourceBundle
{

    public HTMLResources_en_GB()
    {
        // Keys come in .on/.off pairs, and the table holds only strings, with no pixVal sizes or
        // fonts.
        CONTENTS_DEFAULT = (new Object[][] {
            new Object[] {
                "animate.action.on", "Animation On"
            }, new Object[] {
                "animate.action.off", "Animation Off"
            }, new Object[] {
                "crop.margin.on", "Fit To Screen On"
            }, new Object[] {
                "crop.margin.off", "Fit To Screen Off"
            }, new Object[] {
                "page.refresh.on", "Page Refresh On"
            }, new Object[] {
                "page.refresh.off", "Page Refresh Off"
            }
        });
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
