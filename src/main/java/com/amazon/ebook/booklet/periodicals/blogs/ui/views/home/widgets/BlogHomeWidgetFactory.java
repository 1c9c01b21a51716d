package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObject;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidgetFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Dimension;
import java.awt.MediaTracker;

public class BlogHomeWidgetFactory extends BasicWidgetFactory {

	/**
	 * Constructs a widget factory with the specified parameters.
	 * 
	 * @param sdk ReaderSDK for accessing Book data.
	 * @param ui Periodicals UI facade.
	 * @param baseSize Dimension of the unit based on which sizes are decided.
	 * @param tracker MediaTracker for displaying images.
	 * @param prelayouter Prelayouter for dealing with page pre layouts and calculations.
	 * @param columnSpan no of columns combined to make the widget.
	 * @param rowSpan no of rows combined to make the widget.
	 * @param maxEntryIndex Book based Table of Content entry index holding first entry.
	 * 
	 * @see BasicWidgetFactory#BasicWidgetFactory(ReaderSDK, PeriodicalsUI,
	 * Dimension, MediaTracker, Prelayouter, int, int)
	 */
	public BlogHomeWidgetFactory(ReaderSDK sdk, PeriodicalsUI ui,
			Dimension baseSize, MediaTracker tracker, Prelayouter prelayouter,
			int columnSpan, int rowSpan, int maxEntryIndex) {
		super(sdk, ui, baseSize, tracker, prelayouter, columnSpan,
				rowSpan);
		// Ids start at maxEntryIndex, and createWidget() increments before use, so the first
		// widget gets maxEntryIndex + 1.
		id = maxEntryIndex;
	}
	
	/**
	 * Constructs a widget factory with the specified parameters.
	 * 
	 * @param sdk ReaderSDK for accessing Book data.
	 * @param ui Periodicals UI facade.
	 * @param baseSize Dimension of the unit based on which sizes are decided.
	 * @param tracker MediaTracker for displaying images.
	 * @param prelayouter Prelayouter for dealing with page pre layouts and calculations.
	 * @param columnSpan no of columns combined to make the widget.
	 * @param rowSpan no of rows combined to make the widget.
	 * @param maxColumns maximum columns to display at one time.
	 * @param maxRows maximum rows to display at one time.
	 * @param maxEntryIndex Book based Table of Content entry index holding first entry.
	 * 
	 * @see BasicWidgetFactory#BasicWidgetFactory(ReaderSDK, PeriodicalsUI,
	 * Dimension, MediaTracker, Prelayouter, int, int , int, int)
	 */
	public BlogHomeWidgetFactory(ReaderSDK sdk, PeriodicalsUI ui,
			Dimension baseSize, MediaTracker tracker, Prelayouter prelayouter,
			int columnSpan, int rowSpan, int maxColumns, int maxRows,
			int maxEntryIndex) {
		super(sdk, ui, baseSize, tracker, prelayouter, columnSpan,
				rowSpan, maxColumns, maxRows);
		id = maxEntryIndex;
	}

	/**
	 * {@inheritDoc} 
	 * 
	 * @see BasicWidgetFactory#createWidget()
	 */
	public PoolableObject createWidget() {
		id++;
		// In a single-column layout the widget keeps the base size and has the extra width and
		// height subtracted; otherwise its size is the base unit multiplied by the spans, with no
		// extras.
		if (periodicalsUI.getOrientation() == 1) {
			return new BlogHomeWidget_v2(id,
					this.widgetSize, row, column, offsetX, offsetY,
					readerSDK, periodicalsUI, mediaTracker, prelayouter);		
		}
		Dimension widgetSize;
		// A 120x80 base with a column span of 2 and a row span of 1 gives 240x80.
		widgetSize = new Dimension(this.widgetSize.width * column, this.widgetSize.height
				* row);
		return new BlogHomeWidget_v2(id, widgetSize, 
				row, column, readerSDK, periodicalsUI, mediaTracker, prelayouter);
	}
}
