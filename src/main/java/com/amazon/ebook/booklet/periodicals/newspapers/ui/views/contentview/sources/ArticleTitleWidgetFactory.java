/*
 * Builds article title widgets for the pool in ArticlePaneSource. Each new ArticleTitleWidget_v2
 * gets the factory's size, position, SDK, UI, tracker and prelayouter.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.sources;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObject;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidgetFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets.ArticleTitleWidget_v2;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Dimension;
import java.awt.MediaTracker;

public class ArticleTitleWidgetFactory extends BasicWidgetFactory
{

	public ArticleTitleWidgetFactory(ReaderSDK sdk, PeriodicalsUI ui,
			Dimension d, MediaTracker tracker, Prelayouter prelayouter,
			int columnSpan, int rowSpan) {
		super(sdk, ui, d, tracker, prelayouter, columnSpan, rowSpan);
		
	}

    @Override
	public PoolableObject createWidget() {
		// The counter is raised before the widget is built, so consecutive widgets from one
		// factory get consecutive ids, starting one above the counter's value at construction.
		id++;
        return new ArticleTitleWidget_v2(id, this.widgetSize, column, row, readerSDK, periodicalsUI, mediaTracker, prelayouter);
	}
}
