/*
 * Background task that runs one search of an indexed book and forwards its output to the
 * SearchTask base. doInBackground builds SearchParams from the query's "asin" extra, book path and
 * search term, and passes itself to the shared engine as publisher. Each match builder receives
 * the cell provider, is built and is queued; the completion data is passed to publish.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchListener;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchQuery;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultBuilder;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchTask;
import com.amazon.ebook.util.log.Log;

public class IndexedBookSearchTask extends SearchTask implements SearchTaskResultsPublisher {
    private static final Log LOG = Log.getLogger("IndexedBookSearchTask");
    protected final SearchQuery query;
    private final SearchResultCellProvider cellProvider;

    public IndexedBookSearchTask(final SearchListener listener, final SearchQuery query, final SearchResultCellProvider cellProvider) {
        super(listener);
        this.query = query;
        this.cellProvider = cellProvider;
    }

    @Override
    protected void doInBackground() throws Exception {
        SynchronousSearchEngine engine = IndexedBookSearchEngine.getInstance();
        IndexedBookSearchEngine.SearchParams params = new IndexedBookSearchEngine.SearchParams(query.getExtra("asin"), query.getBookPath(), query.getSearchTerm());
        engine.search(params, this);
    }

    /**
     * Calls super.enqueue directly because this class's enqueue override routes back here, and
     * calling it would recurse without end.
     */
    protected void enqueueResult(SearchResult result) {
        super.enqueue(result);
        if(Log.isDebugEnabled()) { LOG.debug(result.toString()); }
    }

    @Override
    public void addResult(final SearchResultBuilder resultBuilder) {
        onResultFound(resultBuilder);
    }

    /** Queues an already built result. */
    protected void addResult(final SearchResult result) {
        enqueueResult(result);
    }

    /** Builds the result of one search match and queues it. */
    public void onResultFound(final SearchResultBuilder resultBuilder) {
        // The cell provider is set before build, so the built result carries it.
        resultBuilder.setCellProvider(cellProvider);
        SearchResult result = resultBuilder.build();
        enqueueResult(result);
    }

    @Override
    public void complete(final SearchCompleteData completeData) {
        onSearchComplete(completeData);
    }

    /** Publishes the completion data once every result is queued. */
    public void onSearchComplete(final SearchCompleteData completeData) {
        publish(completeData);
    }

    @Override
    protected void enqueue(Object data) {
        enqueueResult((SearchResult) data);
    }
}
