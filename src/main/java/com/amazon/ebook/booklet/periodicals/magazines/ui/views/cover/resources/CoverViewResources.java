/*
 * Supplies the cover view's settings as a list resource bundle: a white background color, plus
 * gesture names for previous, next, alternate next and tap.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.cover.resources;

import com.amazon.agui.swing.KindleColor;

import java.util.ListResourceBundle;

public class CoverViewResources extends ListResourceBundle{

    static final Object[][] CONTENTS = {
        { "this.color.background", KindleColor.white },
        { "event.gesture.previous", "east" },
        { "event.gesture.next", "west" },
        { "event.gesture.next.alternate", "north" },
        { "event.gesture.tap", "tap" },
    };
    
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

}
