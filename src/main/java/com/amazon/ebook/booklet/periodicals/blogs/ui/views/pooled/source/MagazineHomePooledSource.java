package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.MagazineHomeWidgetFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.WidgetPool;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.common.ui.WidgetSpec;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Pooled table of contents source for the magazine home view.
 * Widgets are taken from a widget pool and cached per entry and size.
 */
public class MagazineHomePooledSource extends BasicPooledSource {
    private static final Log LOG = Log.getLogger("MagazineHomePooledSource");
    private static final int WIDGET_POOL_SIZE = 20;
    protected WidgetPool widgetPool;
    protected Prelayouter prelayouter;
    protected Map widgetCache;
    protected ReaderSDK readerSDK;
    /**
     * Creates an object with the Readersdk, Periodicals UI, book navigator, TOC, height factor,
     * start offset, number of columns and number of rows.
     * @param sdk the sdk object
     * @param periodicalsUI the periodicals UI object
     * @param navigator the book navigator object
     * @param toc the TOC
     * @param hFactor the height factor
     * @param startOffset the start offset
     * @param widgetColumns the widget columns
     * @param widgetRows the widget rows
     * @param prelayouter the prelayouter object
     */
    public MagazineHomePooledSource(
            final ReaderSDK sdk,
            final PeriodicalsUI periodicalsUI,
            final BookNavigator navigator,
            final TableOfContents toc,
            final int hFactor,
            final int startOffset,
            final int widgetColumns,
            final int widgetRows,
            final Prelayouter prelayouter) {
        // Columns and rows are assigned only after the chained constructor returns, so anything
        // that constructor triggers still sees their earlier values.
        this(sdk, periodicalsUI, navigator, toc, hFactor, startOffset, prelayouter);
        this.widgetColumns = widgetColumns;
        this.widgetRows = widgetRows;
    }
    /**
     * Creates an object with the Readersdk, Periodicals UI, book navigator, TOC, height factor,
     * and start offset.
     * @param sdk the SDK
     * @param periodicalsUI the periodicals UI object
     * @param navigator the book navigator object
     * @param toc the TOC
     * @param hFactor the height factor
     * @param startOffset the start offset
     * @param prelayouter the prelayouter object
     */
    public MagazineHomePooledSource(
            final ReaderSDK sdk,
            final PeriodicalsUI periodicalsUI,
            final BookNavigator navigator,
            final TableOfContents toc,
            final int hFactor,
            final int startOffset,
            final Prelayouter prelayouter) {
        super(periodicalsUI, navigator, toc, hFactor, startOffset);
        this.prelayouter = prelayouter;
        readerSDK = sdk;
        // A null prelayouter is accepted; the source is then not registered with any prelayouter.
        if (this.prelayouter != null) {
            this.prelayouter.setPooledSource(this);
        }
        widgetCache = new HashMap();
    }
    /**
     * Removes the cached widgets of the given entries, returns them to the pool
     * and evicts their images from the prelayouter.
     * @param layout the entries
     * @param type no cache operation is done when this is 0
     */
    @Override
    protected void fillEntries(final List layout, final int type) {
        final Profiler profiler = new Profiler("removeFromCache", LOG);
        if (layout == null || type == 0) {
            profiler.dump("No cache operations");
            return;
        }
        for (int i = 0; i < layout.size(); i++) { // For the size of the layout
            final TableOfContentsEntry entry = (TableOfContentsEntry) layout.get(i);
            // Entries are looked up under the current widget size, so only widgets attached while
            // their preferred size equalled widgetWidth x widgetHeight are found here.
            final Prelayouter.TOCEntryImageCacheKey key =  // Create TOC image cache key
                new Prelayouter.TOCEntryImageCacheKey(entry,
                        new Dimension(widgetWidth, widgetHeight));
            final BasicWidget widget =  // cached widget, if any
                    (BasicWidget) widgetCache.get(key);
            if (widget != null) {
                // The widget goes back to the pool and its map entry is removed while the key
                // still holds the lookup size.
                widgetPool.release(widget);
                widgetCache.remove(key);
                // The key is then switched to the widget's preferred size, the size loadImage
                // caches images under, so the eviction targets that image.
                key.setDimension(widget.getPreferredSize());
                prelayouter.evictImage(key);
            }
        }
        profiler.dump("Cache removal took");
    }
    /**
     * Function to get the widget specification.
     * @param entry the entry
     * @param size the size
     * @return WidgetSpec widget spec
     */
    @Override
    protected WidgetSpec getWidgetSpec(final TableOfContentsEntry entry,
            final Dimension size) {
        return new WidgetSpec(0, size);
    }

    /**
     * Attach a widget to an entry.
     * @param widget the widget
     * @param entry the entry
     */
    @Override
    protected void attachWidget(final BasicWidget widget,
            final TableOfContentsEntry entry) {
        if (widget == null || entry == null) {
            return;
        }
        widgetCache.put(new Prelayouter.TOCEntryImageCacheKey(entry,
                   widget.getPreferredSize()), widget);
    }

    /**
     * Find a widget that is cached for an entry.
     * @param entry the entry to search for
     * @return cached widget if any
     */
    @Override
    protected BasicWidget findCachedWidget(final TableOfContentsEntry entry) {
        return (BasicWidget) widgetCache.get(new Prelayouter.TOCEntryImageCacheKey(entry,
                    new Dimension(widgetWidth, widgetHeight)));
    }

    /**
     * Gets the default entry, looked up from the TOC once and then kept.
     *
     * @return the default entry
     */
    @Override
    protected TableOfContentsEntry getDefaultEntry() {
        // Once found, the entry is returned on every later call. After a BookException it stays
        // null, and the next call tries the TOC again.
        if (currentEntry != null) {
            return currentEntry;
        }
        TableOfContentsEntry fakeEntry = null;
        TableOfContentsEntry toc_entry = null;
        try {
            // The TOC is asked for its first entry with a null argument. The default is the entry
            // after that one, not the first entry itself.
            fakeEntry =
                    toc.getFirstEntry(toc_entry);
            currentEntry = toc.getNextEntry(fakeEntry);
        } catch (BookException bx) {
            LOG.error("Exception when getting next entry from TOC :",
                    bx);
        }

        return currentEntry;
    }
    /**
     * Clears the cachedwidgets.
     */
    @Override
    protected void clearCache() {
        final Iterator witer = widgetCache.values().iterator();
        // The map is not changed inside the loop; its entries are all dropped by clear()
        // afterwards.
        while (witer.hasNext()) {
            final BasicWidget widget = (BasicWidget) witer.next();
            if (widget != null) {
                widgetPool.release(widget);
            }
        }
        widgetCache.clear();
    }

    /**
     * Resets the source for a new page size and recreates the widget pool.
     * @param pageSize the size of a page.
     */
    @Override
    public void reset(final Dimension pageSize) {
        this.pageSize = pageSize;
        // Integer division truncates: a 600x800 page with heightFactor 2 and startOffset 4 gives a
        // 300x200 widget. A zero heightFactor or startOffset throws ArithmeticException.
        widgetWidth = pageSize.width / heightFactor;
        widgetHeight = pageSize.height / startOffset;
        // The size fields are set before the super call and the pool is created last, so the new
        // pool's factory is given the new widget size.
        super.reset(pageSize);
        widgetPool = createWidgetPool();
    }

    /**
     * Creates a widget pool.
     * @return the newly created widget pool.
     */
    protected WidgetPool createWidgetPool() {
        // The factory keeps the size passed at this call, so a size change needs a new pool; reset
        // creates one.
        return new WidgetPool(WIDGET_POOL_SIZE,
                new MagazineHomeWidgetFactory(readerSDK, ui,
                        new Dimension(widgetWidth, widgetHeight),
                        widgetColumns, widgetRows, mediaTracker, prelayouter));
    }
    /**
     * Takes a widget from the widget pool.
     * @param entry the entry to be attached to the widget
     * @return the widget from the pool.
     */
    @Override
    protected BasicWidget createWidget(final TableOfContentsEntry entry) {
        // Any pooled instance may come back, whatever the entry; pairing with the entry is
        // recorded by attachWidget.
        return (BasicWidget) widgetPool.getObject();
    }
}
