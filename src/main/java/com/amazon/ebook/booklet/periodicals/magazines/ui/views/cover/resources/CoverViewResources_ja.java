/*
 * Supplies Japanese-locale cover-view settings through ListResourceBundle: getContents returns one
 * static array that pairs keys with a white background and gesture names, where east means
 * previous, west means next and north is an alternate next.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.cover.resources;

import com.amazon.agui.swing.KindleColor;

import java.util.ListResourceBundle;

public class CoverViewResources_ja extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    static final Object CONTENTS[][] = 
    {
        {
            "this.color.background", KindleColor.white
        }, {
            "event.gesture.previous", "east"
        }, {
            "event.gesture.next", "west"
        }, {
			"event.gesture.next.alternate", "north"
		 }, {
            "event.gesture.tap", "tap"
		 }
    };
}
