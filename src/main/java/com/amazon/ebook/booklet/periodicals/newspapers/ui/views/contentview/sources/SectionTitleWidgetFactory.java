/*
 * Builds section title widgets for SectionPaneSource's pool. Each SectionTitleWidget_v2 gets the
 * shared ContentsView along with its size, position, SDK and UI.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.sources;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObject;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidgetFactory;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets.SectionTitleWidget_v2;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Dimension;

public class SectionTitleWidgetFactory extends BasicWidgetFactory
{
	ContentsView contentsView;

	public SectionTitleWidgetFactory(ReaderSDK sdk, PeriodicalsUI ui,
			Dimension d,
			ContentsView contentsView,
			int columnSpan, int rowSpan) {
		// No media tracker or prelayouter is used, so both go to the superclass as null.
		super(sdk, ui, d, null, null, columnSpan, rowSpan);
		this.contentsView = contentsView;
		
	}

    @Override
	public PoolableObject createWidget() {
		// id is raised before use, so each new widget gets the next id from this factory.
		id++;
        return new SectionTitleWidget_v2(id, this.widgetSize, column, row, readerSDK, periodicalsUI, contentsView);
	}
}
