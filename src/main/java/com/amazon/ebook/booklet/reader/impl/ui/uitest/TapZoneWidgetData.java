/*
 * Widget data holding the rectangle of a reader tap zone.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;

import java.awt.Rectangle;

public class TapZoneWidgetData extends ReaderUIWidgetData {

    public TapZoneWidgetData(String name, int x, int y, int topRightX, int topRightY) {

        super(name);
        // Width and height are the corner differences; for example, x 10 and topRightX 110 give
        // width 100.
        this.setWidgetBounds(x, y, topRightX -x, topRightY -y);
    }

    public TapZoneWidgetData(String name, Rectangle rect) {

        super(name);
        
        if(rect != null)
            setBoundsRectangle(rect);
    }
    
}
