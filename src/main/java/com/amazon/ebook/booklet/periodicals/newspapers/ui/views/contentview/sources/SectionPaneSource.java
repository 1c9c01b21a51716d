/*
 * Supplies the section titles of the contents view from a pool of 40 widgets built by
 * SectionTitleWidgetFactory. reset takes a new page size and sizes each widget from that width and
 * the widget.height resource. It then clears all paging state and the cache, builds a new pool and
 * recounts the children. The ContentsView given at construction goes to every widget the factory
 * builds.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.sources;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.WidgetPool;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.MagazineHomePooledSource;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.util.ResourceBundle;

public class SectionPaneSource extends MagazineHomePooledSource {
    private static final Log LOG = Log.getLogger("SectionPaneSource");
    private static final String resourceName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.SectionTitleWidgetResources";
    private static final int poolSize = 40;
    private static final int columnSpan = 1;
    private static final int rowSpan = 1;

    private ContentsView contentsView;

    public SectionPaneSource(ReaderSDK sdk,
            PeriodicalsUI ui,
            BookNavigator navigator,
            TableOfContents contents,
            int entryCount,
            int columnCount,
            ContentsView contentsView,
            Prelayouter prelayouter) {
         super(sdk, ui, navigator, contents, entryCount, columnCount, prelayouter);
         this.contentsView = contentsView;

    }


    @Override
    public void reset(Dimension d) {
        this.pageSize = d;
        // Integer division splits the page width evenly: 758 wide with 2 columns gives 379 each,
        // and 1 column gives the full 758. A widgetColumns of 0 would throw ArithmeticException.
        widgetWidth = d.width / widgetColumns;
        // Looks up SectionTitleWidgetResources by its class name. The value is cast to Integer, so
        // any other type under that key throws ClassCastException.
        ResourceBundle bundle = ResourceBundle.getBundle(resourceName);
        widgetHeight = ((Integer)bundle.getObject("widget.height")).intValue();

        // reset the layout state and rebuild the pool for the new size
        this.currentEntry = null;
        // All paging state is reset, and childCount -1 means the count is not computed. Otherwise
        // indices from the old layout would point into the new pool.
        this.nextEntries = null;
        this.previousEntries = null;
        this.currentEntries = null;
        this.entryOffset = 0;
        this.previousEntryOffset = 0;
        this.pageIndex = 0;
        this.previousPageIndex = 0;
        this.childCount = -1;
        this.clearCache();
        // This comes after the width and height are set because createWidgetPool copies them into
        // the factory's Dimension; the new pool replaces the old one in the field.
        this.widgetPool = createWidgetPool();
        this.getChildCount();
    }    

    @Override
    protected WidgetPool createWidgetPool() {
        return new WidgetPool(poolSize, new SectionTitleWidgetFactory (readerSDK,
                ui,
                new Dimension(widgetWidth,widgetHeight),
                contentsView,
                columnSpan,
                rowSpan));

    }


}
