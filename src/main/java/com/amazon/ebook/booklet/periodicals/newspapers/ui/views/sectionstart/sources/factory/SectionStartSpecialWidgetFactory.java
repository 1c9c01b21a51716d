/*
 * Builds the pooled widgets for section-start pages. Each createWidget call bumps the inherited id
 * counter and passes the new id into a fresh SectionStartSpecialWidget_v2. The widget also gets
 * the factory's inherited size, column, row and offset fields and shares its reader SDK, UI
 * context, media tracker and prelayouter.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.sources.factory;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObject;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidgetFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.widgets.SectionStartSpecialWidget_v2;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Dimension;
import java.awt.MediaTracker;

/**
 * A factory for creating SectionStartSpecialWidget_v2 objects.
 */
public class SectionStartSpecialWidgetFactory extends BasicWidgetFactory {

    public SectionStartSpecialWidgetFactory (ReaderSDK sdk, PeriodicalsUI cui,
	    Dimension bounds, MediaTracker mt, Prelayouter prelayouter,
	    int imageWidth, int imageHeight, int gridX, int gridY) {
	
	// All arguments, including the grid position, go unchanged to the base factory.
	super(sdk, cui, bounds,mt,prelayouter, imageWidth, imageHeight, gridX, gridY);
	
    }
    
    /**
     * Creates the widget.
     * 
     * @return the poolable object
     *
     */
    @Override
    public PoolableObject createWidget() {
        // Incrementing before construction gives successive widgets consecutive ids, starting one
        // above the counter's current value.
        id++;
        // offsetX and offsetY fill the widget constructor's grid x and grid y parameters.
        return new SectionStartSpecialWidget_v2(id, this.widgetSize, this.column, this.row, this.offsetX, this.offsetY, readerSDK, periodicalsUI,
    	mediaTracker, this.prelayouter);
    }

}
