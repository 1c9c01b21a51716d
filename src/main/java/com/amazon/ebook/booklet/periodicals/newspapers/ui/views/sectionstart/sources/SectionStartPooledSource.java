package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.sources;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.WidgetPool;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.common.ui.WidgetSpec;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.sources.factory.SectionStartSpecialWidgetFactory;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.sources.factory.SectionStartWidgetFactory;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * A Visual TOC Entry Source that uses a Pool Of TOC Entry widgets
 */
public class SectionStartPooledSource extends BasicPooledSource
{
    private static final Log LOG = Log.getLogger("SectionStartPooledSource");

    private static final String RESOURCE_BUNDLE_NAME =
        "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources.SectionStartResources";

    // Section starts can not be laid in multiple columns or span multiple rows
    private static final int ROW_SPAN = 1;
    private static final int COLUMN_SPAN = 1;
    /**
     * Pool sizes bound how many widgets of each kind can be out at once across the current,
     * previous, next and prepared pages.
     */
    private static final int LANDSCAPE_POOL_SIZE = 20;
    private static final int SPECIAL_POOL_SIZE = 5;
    private static final int WIDGET_POOL_SIZE = 10;

    // The height of the first widget on a section start page is a percentage of the page
    // size defined in the resource bundle
    protected int firstWidgetSize;
    // Cache the span of landscape widgets
    private int landscapeRowSpan;
    private int landscapeColumnSpan;

    protected WidgetPool widgetPool;
    protected WidgetPool specialWidgetPool;

    protected Prelayouter prelayouter;
    protected Map widgetCache;

    protected ReaderSDK sdk; // for instantiating the factory

    protected List forwardEntries;  // entries in forward cache
    protected List backwardEntries; // entries in backward cache
    protected int pageCount;        // pages in the current batch (always one section page)
    protected boolean defaultLayout; // false: the spans and specs computed here are used
    protected boolean keepCache;     // true: built widgets stay cached across loads
    protected Dimension cellSize;
    protected int rowSpan;
    protected int columnSpan;

    /**
     * A TOC entry source that builds a widget cache that represents a
     * modified version of a particular datamodel. This modified version
     * of the datamodel is shaped/pruned according to a particular styling
     * and layout scheme. In other words, the Source determines what entry
     * of a particular datamodel is being rendered to the user. The
     * particular forms a page view should take is up to the Widget's
     * painting logic. Finally, this is dependent on having a Widget Factory
     * which can create widgets appropriate for the situation.
     *
     * @param sdk reader SDK instance
     * @param periodicals periodicals ui
     * @param navigator Book navigator
     * @param contents Contents/data model of the periodical
     * @param viewWidth width of widget area
     * @param viewHeight height of widget area
     * @param prelayouter pre-layout impl
     */
    public SectionStartPooledSource(ReaderSDK sdk, PeriodicalsUI periodicals,
        BookNavigator navigator, TableOfContents contents, int viewWidth,
        int viewHeight, Prelayouter prelayouter)
    {
        // The callers pass the grid's rows and columns: the page's widget rows and columns.
        super(periodicals, navigator, contents, viewWidth, viewHeight, viewHeight, viewWidth);
        this.prelayouter = prelayouter;
        this.sdk = sdk;
        prelayouter.setPooledSource(this);
        // Turns off the base class default layout so the spans and specs computed here are used.
        defaultLayout = false;
        widgetCache = new HashMap();
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // The ratio is applied to the view width, so with a width of 600 and a ratio of 0.5 the
        // first widget size is 300; the decimal part is dropped.
        double ratio = ((Double)resources.getObject("first.widget.size.ratio")).doubleValue();
        firstWidgetSize = new Double(viewWidth * ratio).intValue();
        landscapeRowSpan = ((Integer)resources.getObject("landscape.widget.span.row")).intValue();
        landscapeColumnSpan = ((Integer)resources.getObject("landscape.widget.span.column")).intValue();
    }

    /**
     * @param sdk reader SDK instance
     * @param periodicals periodicals ui
     * @param navigator Book navigator
     * @param contents Contents/data model of the periodical
     * @param viewWidth width of widget area
     * @param viewHeight height of widget area
     * @param rowSpan row span to be used across the view
     * @param columnSpan column span to be used across the view
     * @param prelayouter pre-layout impl
     */
    public SectionStartPooledSource(ReaderSDK sdk, PeriodicalsUI periodicals,
        BookNavigator navigator, TableOfContents contents, int viewWidth,
        int viewHeight, int rowSpan, int columnSpan, Prelayouter prelayouter)
    {
        // Spans stay zero when the shorter constructor is used, and they are handed to the widget
        // factories unchanged.
        this(sdk, periodicals, navigator, contents, viewWidth, viewHeight, prelayouter);
        this.rowSpan = rowSpan;
        this.columnSpan = columnSpan;
    }
    
    @Override
    public void setViewSize(Dimension dims)
    {
        pageSize = dims;
        // Integer division leaves any remainder of the view size unused by the grid.
        widgetWidth = pageSize.width / widgetColumns;
        widgetHeight = pageSize.height / widgetRows;
        cellSize = new Dimension(widgetWidth, widgetHeight);
        // Cell size must be set before the pools are built, since the factories take it as the
        // widget size.
        super.setViewSize(dims);
        // Each call builds new pools, and widgets still in the cache came from the old ones.
        createWidgetPools();
    }

    /**
     *  Creates the pool from which widgets are reused. 
     */
    protected void createWidgetPools()
    {
        // Orientation 1 keeps a separate pool for the first widget on the page
        if (ui.getOrientation() == 1) {
            // The special factory's height is cell height times firstWidgetSize, which is the same
            // product getWidgetSpec uses for spec type 1.
            specialWidgetPool =
                new WidgetPool(
                    SPECIAL_POOL_SIZE,
                    new SectionStartSpecialWidgetFactory(
                        sdk, ui, new Dimension(widgetWidth*widgetColumns, widgetHeight*firstWidgetSize), mediaTracker, prelayouter, firstWidgetSize, widgetColumns, 0, columnSpan));
            widgetPool =
                new WidgetPool(
                    LANDSCAPE_POOL_SIZE,
                    new SectionStartWidgetFactory(
                        sdk, ui, cellSize, mediaTracker, prelayouter, ROW_SPAN, COLUMN_SPAN, rowSpan, columnSpan, 6));
        }
        else {
            // Without a special pool, poolFor returns null for a type 1 spec, but getWidgetSpec
            // only makes type 1 outside orientation 2.
            widgetPool =
                new WidgetPool(
                    WIDGET_POOL_SIZE,
                    new SectionStartWidgetFactory(
                        sdk, ui, cellSize, mediaTracker, prelayouter, this.landscapeRowSpan, this.landscapeColumnSpan, 6));
        }
    }

    public void shiftForward()
    {
        synchronized (lock) {
            TableOfContentsEntry initial = getEntryAt(0);
            if (initial == null)
            {
                loadPageAt(null);
                return;
            }
            TableOfContentsEntry firstWidgetEntry = getParentNextEntry(initial);
            TableOfContentsEntry nextCacheFirst = null;
            if (forwardEntries != null && forwardEntries.size() > 0)
            {
                nextCacheFirst = (TableOfContentsEntry)forwardEntries.get(0);
            }
            // A prepared forward batch that starts at the expected page is promoted in place,
            // which avoids a full reset and relayout from scratch.
            if ((nextCacheFirst != null) && nextCacheFirst.equals(firstWidgetEntry))
            {   // just need to move one place over
                // Release the widgets of pages that the promoted batch does not share before the
                // lists are swapped.
                discardUnusedEntries(nextCacheFirst);
                fillEntries(backwardEntries, 0);
                currentEntries = forwardEntries;  //move the cache into place
                forwardEntries = null;
                // Page count is forced to 1 because each batch holds exactly one page.
                createWidgets(currentEntries, true);
                pageIndex = 0;
                pageCount = 1;
            }
            else
            {
                // A missing or stale forward batch forces a rebuild starting at the next page.
                loadPageAt(firstWidgetEntry);
            }
        }
    }


    public void shiftBackward()
    {
        synchronized (lock) {
            TableOfContentsEntry initial = getEntryAt(0);
            if (initial == null)
            {
                loadPageAt(null);
                return;
            }
            TableOfContentsEntry firstWidgetEntry = initial;
            // The loop runs once, so the target is the start of the page just before the current
            // first entry.
            for (int i = 0; i < 1; i++)
            {
                firstWidgetEntry = getParentFirstEntry(getPreviousEntry(firstWidgetEntry));
            }

            TableOfContentsEntry nextCacheFirst = null;
            if (backwardEntries != null && backwardEntries.size() > 0)
            {
                nextCacheFirst = (TableOfContentsEntry)backwardEntries.get(0);
            }
            // Same in-place promotion as shiftForward, using the backward batch.
            if ((nextCacheFirst != null) && nextCacheFirst.equals(firstWidgetEntry))
            {   // just need to move one place over
                discardUnusedEntries(nextCacheFirst);
                fillEntries(forwardEntries, 0);
                currentEntries = backwardEntries;  //move the cache into place
                backwardEntries = null;
                createWidgets(currentEntries, true);
                pageIndex = 0;
                pageCount = 1;
            }
            else
            {
                loadPageAt(firstWidgetEntry);
            }
        }
    }

    // this release the entries not used in cache move
    private void discardUnusedEntries(TableOfContentsEntry usedEntry)
    {
        synchronized (lock) {
            if (!containsEntry(usedEntry, currentEntries))
            {
                fillEntries(currentEntries, pageIndex);
            }
            if (!containsEntry(usedEntry, previousEntries))
            {
                fillEntries(previousEntries, previousPageIndex);
                previousEntries = null;
            }
            if (!containsEntry(usedEntry, nextEntries))
            {
                fillEntries(nextEntries, pageIndex+1);
                nextEntries = null;
            }
        }
    }

    public void prepareForward()
    {
        synchronized(lock){
            TableOfContentsEntry initial = getEntryAt(0);
            if (initial == null)
            {   // no layout perform yet, nothing to do
                return;
            }
            TableOfContentsEntry destEntry = getParentNextEntry(initial);
            // populate forward cache (new batch of widgets)
            if (forwardEntries !=null && forwardEntries.size() > 0){
                TableOfContentsEntry firstEntryInList = (TableOfContentsEntry)forwardEntries.get(0);
                // An already prepared batch for the same page is kept, so repeated calls do no
                // work.
                if (destEntry.equals(firstEntryInList)){
                    return;  //already cached
                }
                // The old batch is released only if none of the three live pages shares it, so no
                // widget on screen goes back to a pool.
                if (!containsEntry(firstEntryInList, currentEntries) && !containsEntry(firstEntryInList, previousEntries) && !containsEntry(firstEntryInList, nextEntries)){
                    fillEntries(forwardEntries, -1); // release cached widgets if they are not part of the current set of 3
                }
            }
            // The old list is replaced even when it was not released, since its widgets still
            // belong to a live page.
            forwardEntries = new ArrayList();
            fillList(destEntry, forwardEntries);
        }
    }

    public void prepareBackward()
    {
        synchronized(lock) {
            TableOfContentsEntry initial = getEntryAt(0);
            if (initial == null)
            {   // no layout perform yet, nothing to do
                return;
            }
            // getPreviousEntry on the first entry may return null; getPageStart then gets that
            // null.
            TableOfContentsEntry destEntry = getParentFirstEntry(getPreviousEntry(initial));

            // populate backward cache (new batch of widgets)
            if (backwardEntries != null && backwardEntries.size() > 0)
            {
                TableOfContentsEntry firstEntryInList = (TableOfContentsEntry)backwardEntries.get(0);

                if (destEntry.equals(firstEntryInList))
                {
                    return;
                }
                // release cached widgets if they are not part of the current set of 3
                if (!containsEntry(firstEntryInList, currentEntries) && !containsEntry(firstEntryInList, previousEntries) && !containsEntry(firstEntryInList, nextEntries))
                {
                    fillEntries(backwardEntries, -1);
                }
            }
            backwardEntries = new ArrayList();
            fillList(destEntry, backwardEntries);
        }
    }

    /**
     * Populate the given List with TOC Entries
     * using the given dest entry
     * @param destEntry
     * @param entryList
     */
    private void fillList(TableOfContentsEntry destEntry, List entryList)
    {
        TableOfContentsEntry currentEntry = destEntry;

        int accumulatedSize = 0;
        while (currentEntry != null)
        {
            // Check if the next entry does not fit
            WidgetSpec spec = getWidgetSpec(currentEntry, cellSize);
            // Width is counted in cells and multiplied by pixel height, so a type 1 widget
            // spanning all columns weighs columns times its height against the page capacity.
            accumulatedSize += spec.getSize().width/widgetWidth * spec.getSize().height;
            // The entry that overflows is not added; the next batch starts with it.
            if (accumulatedSize > getMaxPageHeight())
            {
                break;
            }
            entryList.add(currentEntry);
            // Walks forward through entries of the same category as the current one.
            currentEntry = toc.findEntry(currentEntry, currentEntry.getType(), false);
        }
        // Laid out without showing, so the batch is ready when a shift promotes it.
        createWidgets(entryList, false);
    }

    @Override
    protected BasicWidget createWidget(TableOfContentsEntry entry)
    {
        return (BasicWidget) poolFor(entry).getObject();
    }

    /**
     * Return the widget pool for the specified entry depending on whether its the first entry on the page or any other
     * entry.
     *
     * @param entry an entry in the cache
     * @return widget pool for the specified entry
     */
    protected WidgetPool poolFor(TableOfContentsEntry entry)
    {
        // Spec type 1 marks the first widget on the page
        WidgetSpec spec = getWidgetSpec(entry, cellSize);
        // Type 1 entries go to the special pool; all others go to the regular pool.
        if (spec.getKind() == 1)
        {
            return this.specialWidgetPool;
        }
        else
        {
            return this.widgetPool;
        }
    }

    @Override
    protected WidgetSpec getWidgetSpec(TableOfContentsEntry entry, Dimension cellSize)
    {
        // A copy keeps the caller's cell size from being changed.
        Dimension d = new Dimension(cellSize.width, cellSize.height);
        int spec = 0;
        if (ui.getOrientation() == 2) {
        	// in orientation 2 every widget keeps the cell size
        	spec = 6;
        }
        else {
	        // Check if the current entry is the first on the page.
	        // If so, modify the dimensions to mean widget span
	        if (isAtStart(entry, false))
	        {
	            spec = 1;
	            // The first entry on a page spans every column and is firstWidgetSize cells high.
	            d = new Dimension(cellSize.width*this.widgetColumns, this.firstWidgetSize*cellSize.height);
	        }
        }
        return new WidgetSpec(spec, d);
    }
    
    /**
     * Remove the widgets from the cache
     * @param cacheList
     * @param offset
     */
    @Override
    protected void fillEntries(List cacheList, int offset)
    {
        // Releases each entry's widget to its pool, drops it from the cache and evicts its
        // prelayout image.
        Profiler p = new Profiler("removeFromCache", LOG);
        if (cacheList == null)
        {
            p.dump("No cache operations");
            return;
        }
        for (int i=0; i<cacheList.size(); i++)
        {
            TableOfContentsEntry entry = (TableOfContentsEntry)cacheList.get(i);
            // The key uses the cell size, matching the key built in addToCache, so the lookup
            // finds the stored widget.
            Prelayouter.TOCEntryImageCacheKey keyToRemove =
                new Prelayouter.TOCEntryImageCacheKey(entry, new Dimension(widgetWidth, widgetHeight));
            BasicWidget removedWidget =  (BasicWidget)widgetCache.get(keyToRemove);
            if (removedWidget != null) {
            	WidgetPool pool = this.poolFor(entry);
            	if (pool != null) {
            		// put it back in the right pool
            		pool.release(removedWidget);
            	}
                widgetCache.remove(keyToRemove);
                // The key is resized to the widget's preferred size before eviction because the
                // prelayouter image was stored under that size.
                keyToRemove.setDimension(removedWidget.getPreferredSize());
                prelayouter.evictImage(keyToRemove); 
            }
        }
        p.dump("Cache removal took");
    }
    
    @Override
    protected void attachWidget(BasicWidget widgetToCache, TableOfContentsEntry entry)
    {
        // Null widget or entry is ignored, so nothing is cached under a null key.
        if (widgetToCache == null || entry == null)
        {
            return;
        }
        // Create the cache key
        Prelayouter.TOCEntryImageCacheKey key =
            new Prelayouter.TOCEntryImageCacheKey(entry, cellSize);

        // Put to the cache
        widgetCache.put(key, widgetToCache);
    }

    @Override
    protected BasicWidget findCachedWidget(TableOfContentsEntry entryToLook)
    {
        return (BasicWidget)widgetCache.get(new Prelayouter.TOCEntryImageCacheKey(
            entryToLook, cellSize));
    }

    /**
     * Clear the cache
     */
    @Override
    protected void clearCache()
    {
        // Keys with no widget are skipped, and the cache is cleared afterwards.
        for (Object oKey : widgetCache.keySet())
        {
            BasicWidget nextWidget = (BasicWidget)widgetCache.get(oKey);
            if (nextWidget == null)
            {
                // skip an entry that has no cached widget
                continue;
            }
            // Return the widget to the appropriate pool
            WidgetPool pool = this.poolFor(((Prelayouter.TOCEntryImageCacheKey)oKey).getEntry());
            if (pool != null) {
                pool.release(nextWidget);
            }
        }
        // The map is cleared only after every widget has been returned to its pool.
        widgetCache.clear();
    }

    /**
     * Determine a new start position for the next batch of articles.
     */
    @Override
    protected TableOfContentsEntry getDefaultEntry()
    {
        // With no entries on the page the search starts from the first top level child of the TOC.
        TableOfContentsEntry curr = null;
        try
        {
            if (currentEntries != null && currentEntries.size() > 0) {
                curr = toc.getParent(getLastEntry());
            }
            else {
               curr = toc.getFirstChild((TableOfContentsEntry)null);
            }
        }
        catch (BookException e)
        {
            LOG.error("Exception when getting next entry from TOC :", e);
        }
        // A BookException leaves curr null, so the article search runs from null.
        return toc.findEntry(curr, "article", true);
    }

    /**
     * Returns the child count of the entry above the last entry on the page
     */
    @Override
    public int getChildCount()
    {
        // Counts the children of the parent of the last entry, or of the next start when the page
        // is empty.
        try {
            TableOfContentsEntry currEntry = getLastEntry();
            if (currEntry == null)
            {
                currEntry = getDefaultEntry();
            }
            TableOfContentsEntry section = toc.getParent(currEntry);
            return toc.getChildCount(section);
        } catch (TOCException e)
        {
            LOG.error("Exception when getting children for periodical", e);
        }
        // Zero is returned when the TOC lookup fails.
        return 0;
    }
}
