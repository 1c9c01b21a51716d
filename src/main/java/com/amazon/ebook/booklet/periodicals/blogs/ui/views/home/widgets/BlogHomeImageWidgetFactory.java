package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObject;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidgetFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Dimension;
import java.awt.MediaTracker;

public class BlogHomeImageWidgetFactory extends BasicWidgetFactory {

	/**
	 * Constructs a widget factory with the specified parameters.
	 * 
	 * @param sdk ReaderSDK for accessing Book data.
	 * @param ui Periodicals UI facade.
	 * @param baseSize Dimension of the unit based on which sizes are decided.
	 * @param tracker MediaTracker for displaying images.
	 * @param prelayouter Prelayouter for dealing with page pre layouts and calculations. 
	 * @param columnSpanX no of columns combined to make the image widget.
	 * @param rowSpanY no of rows combined to make the image widget.
	 * @param maxColumns maximum columns to display at one time.
	 * @param maxRows maximum rows to display at one time.
	 * 
	 * @see BasicWidgetFactory#BasicWidgetFactory(ReaderSDK, PeriodicalsUI,
	 * Dimension, MediaTracker, Prelayouter, int, int , int, int) 
	 */
	public BlogHomeImageWidgetFactory(final ReaderSDK sdk,
			final PeriodicalsUI ui, final Dimension baseSize,
			final MediaTracker tracker, final Prelayouter prelayouter,
			final int columnSpanX, final int rowSpanY, final int maxColumns,
			final int maxRows) {
		super(sdk, ui, baseSize, tracker, prelayouter, columnSpanX, rowSpanY,
				maxColumns, maxRows);
	}

	/**
	 * {@inheritDoc} 
	 * 
	 * @see BasicWidgetFactory#createWidget()
	 */
	public PoolableObject createWidget() {
		// The id is incremented before use, so each new widget gets the next id after the one
		// handed out before it.
		id++;
		Dimension widgetSize;
		// The widget covers column by row base units; a 100x50 base with a span of 2 by 3
		// gives 200x150.
		widgetSize = new Dimension(this.widgetSize.width * column, this.widgetSize.height
				* row);
		// Image widgets are always built with sideBySide set to false, so the image sits above the
		// text.
		return new BlogHomeSpecialWidget_v2(id, widgetSize,
				row, column, offsetX, offsetY, readerSDK, periodicalsUI,
				mediaTracker, prelayouter, false);
	}
}
