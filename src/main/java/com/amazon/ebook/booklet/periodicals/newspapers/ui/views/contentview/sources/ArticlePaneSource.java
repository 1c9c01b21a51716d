/*
 * Serves the article titles for the contents view from a single widget pool, building each title
 * widget on demand through ArticleTitleWidgetFactory. loadPageAt works under the inherited lock:
 * it clears the cache when the entry changes, resolves the entry to an article and then hands
 * paging to SectionStartPooledSource. getCurrentEntry reports that resolved article, and
 * getWidgetSpec reuses a widget already attached to an entry or creates and attaches one.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.sources;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.WidgetPool;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.common.ui.WidgetSpec;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.sources.SectionStartPooledSource;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;

public class ArticlePaneSource extends SectionStartPooledSource {
    private static final Log LOG = Log.getLogger("ArticlePaneSource");
    private static final int columnSpan = 1;
    private static final int rowSpan = 1;
    private static final int poolSize = 10000;

    public ArticlePaneSource(ReaderSDK sdk,
            PeriodicalsUI ui,
            BookNavigator navigator,
            TableOfContents contents,
            int entryCount,
            int columnCount,
            Prelayouter prelayouter) {
        super(sdk, ui, navigator, contents, entryCount, columnCount, prelayouter);

        // Sets the inherited keepCache flag; loadPageAt clears the cache itself, and only when the
        // entry changes.
        super.keepCache = true;

    }

    @Override
    public boolean loadPageAt(TableOfContentsEntry entry) {
        synchronized(lock) {

            
            // getCurrentEntry returns the resolved article, so the check compares against what was
            // last shown, and isSameEntry counts two nulls as the same entry.
            if (!isSameEntry(getCurrentEntry(), entry)) {
                clearCache();
            }

            if (entry != null) {

                currentEntry = resolveEntry(entry);
               
            } else {
                // On TOCException the error is logged and currentEntry keeps its earlier value.
                try {
                    // no entry given: look up an article entry below the root of the contents
                    TableOfContentsEntry historyEntry = toc.getRootEntry((TableOfContentsEntry) null);
                    currentEntry =
                        toc.getChildEntry(historyEntry, "article", true);
                } catch (TOCException e) {
                    LOG.error("Exception when getting periodical entry",e);
                }

            }
            // This runs inside the synchronized block, so the cache check, the currentEntry update
            // and the load happen as one step for threads locking on lock. The caller's entry is
            // passed on unchanged.
            return super.loadPageAt(entry);
        }
    }

    @Override
    protected WidgetPool poolFor(TableOfContentsEntry entry) {
        return widgetPool;
    }

    /** True when both entries are null or equal. */
    /** The article to show for the entry: the entry itself when it is an article, else the first article below it. */
    private TableOfContentsEntry resolveEntry(TableOfContentsEntry entry) {
        if ("article".equals(entry.getType())) {
            return entry;
        }
        // When the entry is not an article and the lookup finds none or throws, the entry itself
        // is returned, so a non-null entry never leaves currentEntry null.
        try {
            TableOfContentsEntry article = toc.getChildEntry(entry, "article", true);
            return article != null ? article : entry;
        } catch (TOCException e) {
            LOG.error("Exception when getting the article of an entry", e);
            return entry;
        }
    }

    private static boolean isSameEntry(TableOfContentsEntry first, TableOfContentsEntry second) {
        return first == null ? second == null : first.equals(second);
    }

    @Override
    public TableOfContentsEntry getCurrentEntry() {
        return currentEntry;
    }

    @Override
    protected void createWidgetPools() {
        // The tracker and prelayouter are null, and widgetWidth and widgetHeight are read at this
        // point, so they must be set before this runs.
        widgetPool = new WidgetPool(poolSize,
                new ArticleTitleWidgetFactory(sdk,
                        ui,
                        new Dimension(widgetWidth,widgetHeight),
                        null,
                        null,
                        columnSpan,
                        rowSpan));
    }


    @Override
    protected WidgetSpec getWidgetSpec(TableOfContentsEntry entry, Dimension d) {
        // A new widget is created, given its entry and attached only when findWidget returns none;
        // the spec always takes the widget's preferred size.
        BasicWidget widget = findWidget(entry);
        if (widget == null) {
            widget = createWidget(entry);
            widget.setEntry(entry);
            attachWidget(widget, entry);
        }

        return new WidgetSpec(0, widget.getPreferredSize());
    }

}
