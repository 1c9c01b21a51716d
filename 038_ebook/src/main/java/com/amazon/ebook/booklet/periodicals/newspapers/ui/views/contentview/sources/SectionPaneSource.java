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

/**
 * Source for the section pane. It rebuilds its pool whenever its size changes.
 */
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
        // Integer division, so columns ignore the leftover pixels. For example, a width of 600
        // over 7 columns gives 85 each.
        widgetWidth = d.width / widgetColumns;
        ResourceBundle bundle = ResourceBundle.getBundle(resourceName);
        // The height is fixed by the resource and does not depend on d. The cast assumes the value
        // is an Integer.
        widgetHeight = ((Integer)bundle.getObject("widget.height")).intValue();

        // reset the layout state and rebuild the pool for the new size
        this.currentEntry = null;
        // All selection, visibility and scroll state is reset, and selectedIndex -1 means nothing
        // is selected. Otherwise indices from the old layout would point into the new pool.
        this.selectedEntry = null;
        this.pageWidgets = null;
        this.visibleWidgets = null;
        this.firstVisibleIndex = 0;
        this.lastVisibleIndex = 0;
        this.scrollX = 0;
        this.scrollY = 0;
        this.selectedIndex = -1;
        this.clearLayout();
        // The pool is rebuilt after widgetWidth and widgetHeight are set, because the factory
        // takes its size at construction.
        this.widgetPool = createWidgetPool();
        this.updateLayout();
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
