package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.sources.factory;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObject;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidgetFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.widgets.SectionStartLandscapeWidget;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.widgets.SectionStartWidget_v2;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Dimension;
import java.awt.MediaTracker;

/**
 * A factory for creating SectionStart objects.
 * This is a newspaper SectionStart widget factory.
 * It creates a SectionStartWidget_v2 or a SectionStartLandscapeWidget
 * depending on the orientation of the UI.
 */
public class SectionStartWidgetFactory extends BasicWidgetFactory {

    /** Grid position given to the portrait widgets. */
    private int widgetGridX, widgetGridY;

    
    /**
     * Sets the grid position after delegating, so the base factory's grid fields are overwritten
     * with these values.
     */
    public SectionStartWidgetFactory(ReaderSDK sdk, PeriodicalsUI cui,
	    Dimension bounds, MediaTracker mt, Prelayouter prelayouter,
	    int imageWidth, int imageHeight, int widgetGridX,
	    int widgetGridY,int id) {
	
	// Must run first; Java requires the delegating call to come before the grid assignments below.
	this(sdk, cui, bounds, mt, prelayouter, imageWidth, imageHeight,id);
	
	this.widgetGridX = widgetGridX;
	this.widgetGridY = widgetGridY;
    }
    
    public SectionStartWidgetFactory(ReaderSDK sdk, PeriodicalsUI cui,
	    Dimension bounds, MediaTracker mt, Prelayouter prelayouter,
	    int imageWidth, int imageHeight, int id) {
	
	
	super(sdk, cui, bounds,mt,prelayouter, imageWidth, imageHeight);
	// Seeds the counter; createWidget increments before use, so the first widget gets id + 1, e.g.
	// 5 gives 6.
	this.id = id;	
    }
    
    /**
     * Creates the widget.
     * 
     * @return the poolable object
     *
     */
    @Override
    public PoolableObject createWidget() {
	id++;
	// Orientation value 1 picks the grid-aware widget; any other value gets the landscape widget,
	// which takes no grid position.
	if(periodicalsUI.getOrientation() == 1 ) {
	    return new SectionStartWidget_v2(id, this.widgetSize, this.column, this.row, this.widgetGridX, this.widgetGridY, readerSDK, periodicalsUI,
		    	mediaTracker, this.prelayouter);
	    
	} else { 
	    //This widget uses the landscape image.
	    return new SectionStartLandscapeWidget(
		    id, this.widgetSize, this.column, this.row, readerSDK, 
		    periodicalsUI, mediaTracker, this.prelayouter);
	}
    }
   
}
