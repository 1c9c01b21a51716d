/*
 * Searches the text of one book through the catalog service and hands each match to a publisher.
 * Every caller shares one instance. A fair one-permit semaphore lets only one search run at a
 * time. The permit is held from search until the results are handled: on a cache hit that happens
 * at once, otherwise in ResultsCallback when the catalog answers. handleResults turns the flat
 * match id list into results, one per group of stemmed-word ids, and ends by calling
 * publisher.complete. Successful answers for indexed titles are cached under their SearchParams,
 * so repeating the same asin, path and term skips the catalog query.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultBuilder;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.restricted.content.catalog.Query;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.LRUCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

/*
 * indexed books search engine using the Content Catalog
 * It's a singleton class
 * search requests are queued and processed serially
 */
public class IndexedBookSearchEngine implements SynchronousSearchEngine {

    private static final Log LOG = Log.getLogger("IndexedBookSearchEngine");
    private static final LogMessage CONTENT_SEARCH_FAILED = new LogMessage("ContentSearchFailed", new String[]{"asin",
            "pathHashcode"});
    private static final LogMessage CONTENT_SEARCH_MORE_RESULTS = new LogMessage("ContentSearchMatchedMoreResults",
            new String[]{"asin", "pathHashcode", "totalResults"});
    private static final String ID_SEARCH = "idSearch";
    /**
     * The query asks for one entry per page, and handleResults reads only entries[0]; a
     * totalResults above one is only logged as a warning.
     */
    private static final int PAGE_SIZE = 1;
    /**
     * path, searchTerms and asin hold the request being served. search writes them and
     * handleResults reads them for logging, so they are meaningful only while the permit is held.
     */
    private String path = "";
    private String searchTerms = "";
    private String asin = "";
    /**
     * Set by handleResults and read by ResultsCallback right after it returns, to decide whether
     * the result may be cached.
     */
    private boolean titleNotIndexed = false;
    private static final int SEMAPHORE_PERMITS = 1;
    /**
     * Maps a SearchParams to the Query.Results of a successful search of an indexed title. Only
     * ResultsCallback writes entries, and only search reads them.
     */
    private final LRUCache cache = new LRUCache(1);
    /**
     * The override keeps the permit count from rising above one when release is called twice for
     * one acquire. For example, if searchFromCache.dump() throws after the cache path has already
     * released, the catch block releases again; without the guard, two searches could then run at
     * once.
     */
    private final Semaphore semaphore = new Semaphore(SEMAPHORE_PERMITS, true) {
        /*
         * ignore every release request while the permit is already available
         */
        @Override
        public void release() {
            if (availablePermits() < SEMAPHORE_PERMITS) {
                super.release();
            }
        }
    };
    /*
     * search criteria are uniquely identified by a SearchParams
     */
    public static class SearchParams {

        private final String asin;
        private final String path;
        private final String searchTerm;

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((asin == null) ? 0 : asin.hashCode());
            result = prime * result + ((path == null) ? 0 : path.hashCode());
            result = prime * result +
                    ((searchTerm == null) ? 0 : searchTerm.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null, so a null argument returns false without a separate
            // check.
            if (!(obj instanceof SearchParams)) {
                return false;
            }

            SearchParams o2 = (SearchParams) obj;
            return (StringUtil.isEqual(this.searchTerm, o2.searchTerm)
                    && StringUtil.isEqual(this.asin, o2.asin) && StringUtil.isEqual(
                    this.path, o2.path));
        }

        public SearchParams(String _asin, String _path, String _searchTerm) {
            this.asin = _asin;
            this.path = _path;
            this.searchTerm = _searchTerm;
        }

        @Override
        public String toString() {
            // path is left out, so two params that differ only by path print the same.
            return "Asin :" + asin + "Term :"+ searchTerm;
        }
    }

    private IndexedBookSearchEngine() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialization runs once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static IndexedBookSearchEngine INSTANCE = new IndexedBookSearchEngine();
    }

    public static IndexedBookSearchEngine getInstance() {
        return InstanceHolder.INSTANCE;
    }


    @Override
    public void search(SearchParams searchParams, SearchTaskResultsPublisher publisher) {
        try {
            // Blocks until the previous search releases, either on its cache path or in
            // ResultsCallback.onResults.
            semaphore.acquire();

            String pathHashcode = null;
            // The fields are assigned before the null check, so the catch block logs this
            // request's asin and path hash rather than the previous one's.
            asin = searchParams.asin;
            path = searchParams.path;
            searchTerms = searchParams.searchTerm;

            // The exception is caught below, which releases the permit and logs the failure.
            if (path == null || searchTerms == null) {
                throw new IllegalArgumentException(
                        "unspecified content path or search terms");
            }

            CatalogService contentCatalogService = Framework.getService(CatalogService.class);
            // Matches catalog entries whose location is this path and whose text contains the
            // terms. The ID_SEARCH name is the key under which this text search's data later
            // appears in queryInfo and in each entry's match info.
            Predicate pathLocationPredicate = PredicateFactory
                    .isIn("location", new String[]{path});
            Predicate pathSearchPredicate = PredicateFactory
                    .textSearch(searchTerms, ID_SEARCH);
            Predicate searchPredicate = PredicateFactory.and(new Predicate[]{
                    pathLocationPredicate, pathSearchPredicate});

            Profiler searchEngineProfile = new Profiler(
                    "perfScenario_indexedBookSearchEngine.searchEngineProfiler");
            Profiler searchFromCache = new Profiler(
                    "perfScenario_indexedBookSearchEngine.searchFromCacheProfiler");

            ResultsCallback resultsCallback = new ResultsCallback(searchParams, publisher, searchEngineProfile);

            // Cache hit: results are handled on this thread and the permit is released
            // immediately. Cache miss: the permit stays held until ResultsCallback.onResults
            // releases it in its finally block.
            if (cache.containsKey(searchParams)) {
                LOG.info("search results returned from cache");
                Query.Results result = (Query.Results) cache.get(searchParams);

                handleResults(result, publisher);
                semaphore.release();
                searchFromCache.dump();
            } else {
                LOG.info("search results returned from engine");
                contentCatalogService.query(
                        searchPredicate,
                        CollationCriteria.DEFAULT,
                        PAGE_SIZE,
                        0,
                        resultsCallback,
                        CatalogService.QueryResultDepth.FULL);

            }
        } catch (Exception e) {
            // Only the hash of the path is logged, never the path itself.
            String pathHashcode = (path == null) ? "" : String.valueOf(path.hashCode());
            semaphore.release();
            LOG.error("Content search failed:", e);

            if (Log.isDebugEnabled())
                LOG.logError(CONTENT_SEARCH_FAILED, new String[]{asin, pathHashcode}, null, e);
        }

    }
    /**
     * publishes the matches of the results and reports completion
     * @param result the query results
     * @param publisher receives the matches and the completion data
     */
    private synchronized void handleResults(Query.Results result, SearchTaskResultsPublisher publisher) {
        // Reset first so the flag from the previous search cannot disable caching or
        // hasMoreResults for this one.
        titleNotIndexed = false;
        int totalMatches = 0;
        String pathHashcode = (path == null) ? "" : String.valueOf(path.hashCode());
        if (result.succeeded) {
            int notIndexed = 0;
            int searchTokenSplitNumber = 1;
            // The catalog reports how many items are not indexed and how many stemmed words the
            // query became. These default to 0 and 1 when absent, so a plain one-word search takes
            // one id per match.
            if (result.queryInfo != null) {
                Map idSearchInfo = (Map) result.queryInfo.get(ID_SEARCH);
                if (idSearchInfo != null) {
                    Number _notIndexed = (Number) idSearchInfo.get("notIndexed");
                    if (_notIndexed != null) {
                        notIndexed = _notIndexed.intValue();
                    }
                    Number _searchTokenSplitNumber = (Number) idSearchInfo.get("numberStemmedWords");
                    if (_searchTokenSplitNumber != null) {
                        searchTokenSplitNumber = _searchTokenSplitNumber.intValue();
                    }
                }
            }

            // No entry or no match info. If the catalog also reports unindexed items, the title is
            // flagged as not indexed, which makes hasMoreResults false and keeps the result out of
            // the cache.
            if (result.totalResults <= 0 || result.entries == null
                    || result.entries.length <= 0
                    || result.entries[0].getMatchInfo() == null) {

                if (notIndexed > 0) {
                    titleNotIndexed = true;
                    if (Log.isDebugEnabled()) LOG.logInfo(CONTENT_SEARCH_FAILED, new String[]{asin, pathHashcode}, "title not indexed");
                }
            } else {
                if (result.totalResults != 1) {
                    LOG.logWarning(CONTENT_SEARCH_MORE_RESULTS, new String[]{asin, pathHashcode, String.valueOf(result.totalResults)}, "entries matched in Content Catalog");
                }
                Map matches = (Map) result.entries[0].getMatchInfo()
                        .get("idSearch");
                if (matches != null) {
                    List idList = (List) matches.get("matches");
                    // The id list is flat, with numberStemmedWords string ids per match, so its
                    // size must be a multiple of that number. Example: with 2 stemmed words,
                    // ["40","12","75","70"] gives 2 matches with ids [12,40] and [70,75].
                    if (idList != null && (idList.size() % searchTokenSplitNumber) == 0) {
                        totalMatches = idList.size() / searchTokenSplitNumber;
                        if (Log.isDebugEnabled()) LOG.debug("number of results matched are" + totalMatches);
                        Iterator it = idList.iterator();
                        while (it.hasNext()) {
                            SearchResultBuilder builder = new DefaultSearchResult.DefaultSearchResultBuilder();
                            List ids = new ArrayList(searchTokenSplitNumber);
                            for (int n = 0; n < searchTokenSplitNumber;++n) {
                                ids.add(Integer.valueOf((String) it.next()));
                            }
                            // Sorting puts each match's ids in ascending order, whatever order the
                            // catalog returned them in.
                            Collections.sort(ids);
                            builder.setIds(ids);
                            publisher.addResult(builder);
                        }
                    } else {
                        LOG.error("wrong number of matches as the content search failed");
                        if (Log.isDebugEnabled()) LOG.logInfo(CONTENT_SEARCH_FAILED, new String[]{asin, pathHashcode}, "wrong number of matches");
                    }
                } else {
                    LOG.error("null matchInfo as the content search failed");
                    if (Log.isDebugEnabled()) LOG.logInfo(CONTENT_SEARCH_FAILED, new String[]{asin, pathHashcode}, "null matchInfo");
                }
            }
        } else {
            if (Log.isDebugEnabled()) LOG.logInfo(CONTENT_SEARCH_FAILED, new String[]{asin, pathHashcode}, null);
        }

        // hasMoreResults is false only for a title that is not indexed; on every failure path
        // totalMatches stays 0.
        boolean hasMoreResults = !(titleNotIndexed);
        publisher.complete(new SearchCompleteData(hasMoreResults, totalMatches));

    }

    /**
     * Adapts the catalog callback. It rebuilds a Query.Results from the raw arguments, handles it,
     * caches it when it succeeded for an indexed title, and releases the permit in finally so the
     * next queued search can proceed even if handling throws.
     */
    private class ResultsCallback implements CatalogService.QueryResults {
        private final SearchParams searchParams;
        private final SearchTaskResultsPublisher publisher;
        private final Profiler profile;

        public ResultsCallback(SearchParams searchParams, SearchTaskResultsPublisher publisher, Profiler profiler) {
            this.searchParams = searchParams;
            this.publisher = publisher;
            this.profile = profiler;
        }

        @Override
        public void onResults(boolean b, int i, int i1, CatalogEntry[] catalogEntries, Map map) {
            try {
                Query.Results result = new Query.Results(
                        b, i, i1, catalogEntries, map);
                handleResults(result, publisher);
                // titleNotIndexed is still this search's value because the permit, and so the
                // exclusive use of the engine's fields, is held until the finally block.
                if (!titleNotIndexed && result.succeeded) {
                    cache.put(searchParams, result);
                }
                profile.dump();
            } catch (Exception e) {
                LOG.error("Error in IndexedBookSearchEngine while executing callback from CatalogService", e);
            } finally {
                semaphore.release();
            }
        }
    }

}
