/*
 * Maps the French cover-view keys to a white background and to gesture names, with east for
 * previous and west or north for next. ListResourceBundle reads the table through getContents.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.cover.resources;

import com.amazon.agui.swing.KindleColor;

import java.util.ListResourceBundle;

/**
 * Resource Bundle
 */
public class CoverViewResources_fr extends ListResourceBundle {

    static final Object[][] contents = {
			{ "this.color.background", KindleColor.white },
			
			{ "event.gesture.previous", "east" },
			{ "event.gesture.next", "west" },
			{ "event.gesture.next.alternate", "north" },
			{ "event.gesture.tap", "tap" },            
            
    };

	protected Object[][] getContents() {
		return contents;
	}

}
