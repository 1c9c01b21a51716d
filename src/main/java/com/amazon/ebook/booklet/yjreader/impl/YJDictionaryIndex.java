package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.util.log.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import com.amazon.ebook.booklet.yjreader.impl.DictionaryLookupProvider.LookupDirection;

/**
 * Bidirectional cursor over dictionary index entries. Entries are fetched in pages, and the
 * preferred page size grows with the largest move requested.
 */
class YJDictionaryIndex {
    private static final Log LOG = Log.getLogger("YJDictionaryIndex");

    // Moving window or cursor to current positions in delegator's pages.
    // It's adjusted in terms of pageSize as delegator may not return
    // the required pageSize worth of data.
    private PageWindow window = null;

    // Upper bound (exclusive) for the preferred page size.
    private static final int MAX_PAGE_SIZE = 100;

    // Desired or preferred page size.
    // See also interface YJDictionaryIndexReader for the contract.
    private int pageSize = 1;

    // delegator for all page reader operations.
    private YJDictionaryIndexReader reader = null;

    private PageNavigator navigator = null;

    /**
     * Starts with a page size of 1. The navigator copies the reader's size here, and later changes
     * reach it only through updatePageSize.
     */
    YJDictionaryIndex(DictionaryLookupProvider source) {
        this.reader = new CachedReader(new PageSource(source, pageSize));
        this.navigator = new PageNavigator(reader);
        this.window = new PageWindow();
    }

    /**
     * The window is replaced only when the result has an entry at cursor 0. On an empty or null
     * result the previous window and position stay, and false is returned.
     */
    boolean lookup(String query) {
        boolean isPageAvailable = false;
        List<DictionaryIndexItem> pages = reader.lookup(query);
        if (pages != null && !pages.isEmpty()) {
            PageWindow newWindow = new PageWindow();
            newWindow.pages = pages;
            if (newWindow.currentPage() != null) {
                window = newWindow;
                isPageAvailable = true;
            }
        }
        return isPageAvailable;
    }

    /**
     * A zero move only reports whether there is a current entry. Any other move first grows the
     * page size, so the reader and navigator agree on it before moving.
     */
    boolean move(int steps) {
        boolean isMovable = false;
        if (steps == 0) {
            isMovable = (currentPage() != null);
        } else {
            updatePageSize(steps);

            // The navigator holds this same window object. A successful move rewrites it in place
            // through copyFrom, and a failed move leaves it untouched.
            navigator.setWindow(window);
            isMovable = navigator.moveCursor(steps);
        }
        return isMovable;
    }

    DictionaryIndexItem currentPage() {
        return window.currentPage();
    }

    boolean moveToPosition(int steps) { return move(steps); }

    boolean moveToTitle(String title) { return lookup(title); }

    DictionaryIndexItem getCurrentItem() { return currentPage(); }

    /**
     * Releases the reader, navigator and window in turn. Later calls would dereference null
     * fields, so the index cannot be used after this.
     */
    void close() {
        if (reader != null) {
            reader.close();
            reader = null;
        }
        if (navigator != null) {
            navigator.close();
            navigator = null;
        }
        if (window != null) {
            window.reset();
            window = null;
        }
    }

    // Allow algorithm to increase the page size by few more entries.
    private void updatePageSize(int requestedSteps) {
        // The size only ever grows, to one more than the step count. For example, move(-7) with a
        // size of 1 gives 8, and move(150) leaves the size unchanged.
        int absSteps = Math.abs(requestedSteps);
        if (pageSize < absSteps && absSteps < MAX_PAGE_SIZE) {
            //allow 1 extra entry in preferred page size for optimal use case.
            pageSize = absSteps + 1;
            reader.setPageSize(pageSize);
            navigator.pageSize = pageSize;
            if (Log.isDebugEnabled()) {
                LOG.debug("preferred page size set to: " + pageSize);
            }
        }
    }

    /**
     * Works each move out in scratch and copies it into the current window only when the target
     * cursor lands on an entry.
     */
    private static class PageNavigator {
        private PageWindow current;
        private PageWindow scratch;
        private int pageSize; // How many items to be get in a page.
        private YJDictionaryIndexReader reader;

        PageNavigator(YJDictionaryIndexReader reader) {
            this.reader = reader;
            this.pageSize = reader.getPageSize();
            this.scratch = new PageWindow();
        }

        void setWindow(PageWindow windowToOpen) {
            reset();
            current = windowToOpen;
        }

        /**
         * Tries three strategies in order: a move within the current page, then one neighbouring
         * page, then a positioned jump for anything farther or when the neighbour fails.
         */
        boolean moveCursor(int steps) {
            // caution: assuming steps is never 0 in the callers.
            if (!hasCurrentPage()) {
                LOG.debug("Can not move in the index by given steps: " + steps);
                return false;
            }

            // check steps validity against endpoints.
            // if yes, just move the cursor and return.
            if (isInCurrentPage(steps)) {
                current.cursor += steps;
                return true;
            }

            // If we are dealing with moderate steps, instead of using jumpInPages(),
            // try getNextPage or getPreviousPage first.
            boolean hasGoodSteps = false;
            // The target is at most one page size beyond either end, so a single previous or next
            // page should contain it.
            if (isNearBoundary(steps)) {
                if (steps < 0) {
                    hasGoodSteps = moveBackward(steps);
                } else if (steps > 0) {
                    hasGoodSteps = moveForward(steps);
                }
            }

            // either there are large steps or just moving front or back
            // could not fulfill the steps requirement - jump in pages
            if (!hasGoodSteps) {
                hasGoodSteps = jumpTo(steps);
            }

            // decide whether to update the current pointer using scratch
            if (hasGoodSteps && hasValidCursor()) {
                // Commit only now, so the current window is never left half updated.
                current.copyFrom(scratch);
                return (current.currentPage() != null);
            }
            return false;
        }

        void close() {
            reader = null;
            current = null;
            scratch = null;
        }

        private void reset() {
            scratch.reset();
        }

        /**
         * Maps the target onto the previous page. The extra term corrects for that page holding
         * fewer or more entries than pageSize.
         */
        private boolean moveBackward(int steps) {
            if (steps >= 0) {
                return false;
            }

            boolean ret = false;
            if (Log.isDebugEnabled()) {
                LOG.debug("trying to move cursor to back page. steps: " + steps);
            }
            reset();
            scratch.pages = reader.getPreviousPage(current.pages);
            if (scratch.pages != null && !scratch.pages.isEmpty()) {
                scratch.cursor = current.cursor + steps;
                // adjust cursor with the size of the previous pages
                int extra = scratch.pages.size() - pageSize;
                // With pageSize 5, cursor 1 and steps -3 the target is -2. A full previous page
                // gives (0 - 2 + 5) % 5 = 3, and one of 3 entries gives (-2 - 2 + 5) % 5 = 1.
                scratch.cursor = (extra + scratch.cursor) + pageSize;
                scratch.cursor = scratch.cursor % pageSize;
                ret = (scratch.cursor >= 0 && scratch.cursor < scratch.pages.size());
            }

            return ret;
        }

        private boolean moveForward(int steps) {
            if (steps <= 0) {
                return false;
            }

            boolean ret = false;
            if (Log.isDebugEnabled()) {
                LOG.debug("trying to move cursor to forward page. steps: " + steps);
            }
            reset();
            int s = current.cursor + steps;
            // With pageSize 5, cursor 3 and steps 4 on a full page, s = (5 + 7) % 5 = 2 in the
            // next page.
            s = (pageSize + s) % pageSize;
            if (current.pages.size() < pageSize) {
                // calibrate forward steps with the difference between
                // requested page size and received page size
                s = (s + (pageSize - current.pages.size())) % pageSize;
            }
            scratch.pages = reader.getNextPage(current.pages);
            if (scratch.pages != null && !scratch.pages.isEmpty()) {
                scratch.cursor = s;
                ret = (scratch.cursor >= 0 && scratch.cursor < scratch.pages.size());
            }
            return ret;
        }

        // steps can be of arbitrary value such as more than pageSize.
        // Take call of using this method when boundary conditions of current window
        // doesn't warrant fullfilling the requested steps.
        private boolean jumpTo(int steps) {
            if (steps == 0) {
                return false;
            }

            if (Log.isDebugEnabled()) {
                LOG.debug("trying to move cursor by jump. steps: " + steps);
            }
            reset(); // don't forget to reset scratch

            boolean doAdjustment = false;
            DictionaryIndexItem firstItem = null;
            // With one step, the current entry itself is the reference for the forward fetch.
            if (steps == 1) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Move by one step; taking current item as reference.");
                }
                firstItem = current.currentPage();
            } else {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Move by many steps; trying to get (abs(steps-1))th item.");
                }
                // The distance passed is |steps - 1|. Steps 4 asks for the entry 3 ahead, and
                // steps -3 asks for the entry 4 back.
                LookupDirection dir = (steps < 0 ? LookupDirection.BACKWARD : LookupDirection.FORWARD);
                firstItem = reader.fetchPageAt(current.currentPage(), Math.abs(steps - 1), dir);
                // When the backward lookup finds nothing, retry at |steps|, for example 3 back.
                // The page is then rebuilt to begin with that entry.
                if (firstItem == null && steps < 0) {
                    firstItem = reader.fetchPageAt(current.currentPage(), Math.abs(steps), dir);
                    doAdjustment = true;
                }
            }
            if (firstItem == null) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("No item found at requested steps to jump.");
                }
                return false;
            }

            scratch.pages = reader.fetchPages(firstItem, LookupDirection.FORWARD);

            // The page becomes firstItem followed by at most pageSize - 1 entries of the forward
            // fetch, so it never exceeds pageSize.
            if (doAdjustment) {
                List<DictionaryIndexItem> newList = new ArrayList<DictionaryIndexItem>();
                newList.add(firstItem);

                if (scratch.pages != null) {
                    int size = Math.min(pageSize - 1, scratch.pages.size());
                    for (int i = 0; i < size; i++) {
                        newList.add(scratch.pages.get(i));
                    }
                }

                scratch.pages = Collections.unmodifiableList(newList);
            }

            return (!(scratch.pages == null || scratch.pages.isEmpty()));
        }

        private boolean hasValidCursor() {
            return (scratch.pages != null
                    && scratch.cursor >= 0 && scratch.cursor < scratch.pages.size());
        }

        private boolean isInCurrentPage(int steps) {
            int requiredSteps = current.cursor + steps;
            return (requiredSteps >= 0 && requiredSteps < current.pages.size());
        }

        /**
         * With pageSize 5, 5 entries and cursor 2, the targets -5..-1 and 5..9 count as near.
         * Anything farther uses jumpTo.
         */
        private boolean isNearBoundary(int steps) {
            int requiredSteps = current.cursor + steps;
            return ((requiredSteps >= -pageSize && requiredSteps < 0)
                    || (requiredSteps >= current.pages.size() && requiredSteps < current.pages.size() + pageSize)
            );
        }

        private boolean hasCurrentPage() {
            return (current.pages != null && current.currentPage() != null);
        }
    }

    /**
     * A page of entries plus a cursor into it. The cursor may lie outside the page, in which case
     * currentPage returns null.
     */
    private static class PageWindow {
        private List<DictionaryIndexItem> pages = null;
        private int cursor = 0; // this may exceed the pages.size()-1 from time to time.

        PageWindow() {
        }

        void reset() {
            pages = null;
            cursor = 0;
        }

        private void copyFrom(PageWindow other) {
            reset();
            pages = other.pages;
            cursor = other.cursor;
        }

        DictionaryIndexItem currentPage() {
            if (pages != null && (cursor >= 0 && cursor < pages.size())) {
                return pages.get(cursor);
            }
            return null;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Caches pages as an ordered deque of at most maxBatches batches covering consecutive
     * stretches of the index, earliest first. Some batches may still be loading in the background.
     */
    private static class CachedReader implements YJDictionaryIndexReader {
        private class PageBatch {
            // keep this as immutable as possible.
            private final List<DictionaryIndexItem> pageList;
            private final Future<List<DictionaryIndexItem>> pendingFuture;

            // It's a synchronously prepared list of items with contents.
            private PageBatch(List<DictionaryIndexItem> pages) {
                this.pageList = pages;
                // pages is null if future is being used.
                this.pendingFuture = null;
            }

            // pages is not available yet as the future is yet to be processed.
            private PageBatch(Future<List<DictionaryIndexItem>> future) {
                this.pendingFuture = future;
                // future may not even done.
                this.pageList = null;
            }

            /**
             * Blocks until a pending fetch finishes. Returns null if the fetch failed, was
             * cancelled or was interrupted, or if the batch has no contents.
             */
            private List<DictionaryIndexItem> getContents() {
                // if list is present surely its getting immutable.
                if (pageList != null) {
                    return pageList;
                }
                // else it has immutable futuretask.
                if (pendingFuture != null && !pendingFuture.isCancelled()) {
                    try {
                        // will block till pages are available.
                        return pendingFuture.get();
                    } catch (InterruptedException | ExecutionException | CancellationException e) {
                        LOG.info("Failed to get contents from future.");
                    }
                }
                return null;
            }

            /**
             * True for synchronous batches and finished futures. Callers use this to avoid
             * blocking on a pending fetch.
             */
            private boolean isReady() {
                if (pendingFuture == null || pendingFuture.isDone()) {
                    return true;
                }
                return false;
            }

            /**
             * Cancels with interruption, so a running prefetch thread can stop early.
             */
            private void dispose() {
                if (pendingFuture != null) {
                    // will allow that thread to exit asap.
                    pendingFuture.cancel(true);
                }
            }

            @Override
            public String toString() {
                return super.toString();
            }

        } // class PageBatch

        private String lastQuery = null;
        private PageBatch lastBatch = null;

        // When user moves first, second or third times and backs
        // to first batch of items, there is no need to cache and re-fetch items.
        // batches are downloaded at once, its easy to keep track all of them as a ordered list.
        private ArrayDeque<PageBatch> batches = null;
        // at most this many batches are kept.
        private int maxBatches = 4;

        private PageSource source = null;

        private CachedReader(PageSource delegator) {
            if (delegator == null) {
                throw new IllegalArgumentException("missing reader");
            }

            this.source = delegator;
            // A bounded deque. Adding at one end drops the batch at the opposite end once there
            // are more than maxBatches, so the deque trims away from the newest side.
            this.batches = new ArrayDeque<PageBatch>(2 * maxBatches) {
                @Override
                public void addFirst(PageBatch batch) {
                    super.addFirst(batch);
                    if (this.size() > maxBatches) {
                        super.removeLast();
                    }
                }

                @Override
                public void addLast(PageBatch batch) {
                    super.addLast(batch);
                    if (this.size() > maxBatches) {
                        super.removeFirst();
                    }
                }

                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        private synchronized void reset() {
            disposeBatches();
            lastBatch = null;
            lastQuery = null;
        }

        private synchronized void disposeBatches() {
            if (batches == null) {
                return;
            }
            for (PageBatch batch : batches) {
                batch.dispose();
            }
            batches.clear();
        }

        @Override
        public void setPageSize(int size) {
            source.setPageSize(size);
        }

        @Override
        public int getPageSize() {
            return source.getPageSize();
        }

        @Override
        public synchronized List<DictionaryIndexItem> lookup(String query) {
            // Same query as last time: reuse the stored batch instead of asking the source again.
            if (lastBatch != null && lastQuery != null && lastQuery.equals(query)) {
                // the last batch retrieved to service request
                // should be handled like a recently used one
                if (!batches.contains(lastBatch)) {
                    // If the last batch has been evicted, the rest of the cache no longer adjoins
                    // it, so the cache restarts from that batch alone.
                    disposeBatches();
                    batches.addLast(lastBatch);
                }
            } else {
                List<DictionaryIndexItem> contents = source.lookup(query);
                // An empty result returns early, before reset, so the previous cache and query are
                // kept.
                if (contents == null || contents.isEmpty()) {
                    LOG.info("lookup provided no results.");
                    return null;
                }

                reset();
                lastBatch = new PageBatch(contents);
                batches.addLast(lastBatch);
                lastQuery = query;
            }
            prefetchNeighbors(lastBatch); // for smooth reading experience when moving back/fwd
            return lastBatch.getContents();
        }

        @Override
        public synchronized List<DictionaryIndexItem> fetchPages(DictionaryIndexItem itemRef,
                LookupDirection direction) {
            if (itemRef == null || itemRef.getStartPosition() < 0) {
                LOG.info("Reference item for lookup is invalid. Not performing lookup.");
                return null;
            }

            // the iterator is reused after the loop to pick the neighboring batch.
            int reqStartPosition = itemRef.getStartPosition();
            Iterator<PageBatch> it;
            if (direction == LookupDirection.FORWARD) {
                it = batches.iterator();
            } else {
                it = batches.descendingIterator();
            }
            PageBatch batchUsedForReference = null;
            // Look for a ready batch whose edge entry in this direction is the reference entry.
            // Pending batches are skipped rather than waited on.
            while (it.hasNext()) {
                PageBatch batch = it.next();
                if (!batch.isReady()) {
                    continue; // could be blocked waiting for result.
                }
                List<DictionaryIndexItem> pages = batch.getContents();
                if (pages == null || pages.isEmpty()) {
                    continue; // skip
                }
                // reference item exists as escape condition.
                if (direction == LookupDirection.FORWARD) {
                    if (reqStartPosition == pages.get(pages.size() - 1).getStartPosition()) {
                        batchUsedForReference = batch;
                        break;
                    }
                } else if (direction == LookupDirection.BACKWARD) {
                    if (reqStartPosition == pages.get(0).getStartPosition()) {
                        batchUsedForReference = batch;
                        break;
                    }
                }
            }

            PageBatch newBatch = null;
            // use the existing one if found.
            if (it.hasNext()) {
                newBatch = it.next();
            }
            // fetch info from source.
            else {
                List<DictionaryIndexItem> pages = source.fetchPages(itemRef, direction);
                newBatch = new PageBatch(pages);
                // discard old noise.
                if (batchUsedForReference == null) {
                    disposeBatches();
                }

                // Backward pages go to the head and forward pages to the tail, keeping the deque
                // in index order.
                if (direction == LookupDirection.BACKWARD) {
                    batches.addFirst(newBatch);
                } else {
                    batches.addLast(newBatch);
                }
            }

            // read ahead.
            prefetchNeighbors(newBatch);

            return newBatch.getContents();
        }

        @Override
        public synchronized DictionaryIndexItem fetchPageAt(DictionaryIndexItem item, int steps,
                LookupDirection direction) {
            // A positioned jump breaks contiguity, so the single result replaces the whole cache
            // as a one-entry batch.
            DictionaryIndexItem resultItem = source.fetchPageAt(item, steps, direction);
            if (resultItem != null) {
                // keep it as a fresh batch.
                List<DictionaryIndexItem> pageList = new ArrayList<DictionaryIndexItem>(1);
                pageList.add(resultItem);

                PageBatch batch = new PageBatch(Collections.unmodifiableList(pageList));
                disposeBatches(); // discard old batches.
                batches.addLast(batch); // it is latest.
                prefetchNeighbors(batch);
            }
            return resultItem;
        }

        @Override
        public List<DictionaryIndexItem> getPreviousPage(List<DictionaryIndexItem> items) {
            if (items == null || items.isEmpty()) {
                return null;
            }
            return fetchPages(items.get(0), LookupDirection.BACKWARD);
        }

        @Override
        public List<DictionaryIndexItem> getNextPage(List<DictionaryIndexItem> items) {
            if (items == null || items.isEmpty()) {
                return null;
            }
            return fetchPages(items.get(items.size() - 1), LookupDirection.FORWARD);
        }

        @Override
        public synchronized void close() {
            reset();
            batches = null;
            if (source != null) {
                source.close();
                source = null;
            }
        }

        // read ahead neighbor cells of current page so that moving back
        // and forth should be smooth due to less delay and cache build up.
        private synchronized void prefetchNeighbors(final PageBatch referenceBatch) {
            // With a page size of 1, no read-ahead is started.
            if (source.getPageSize() == 1) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Not doing readAheadNeighbors() as page size is 1");
                }
                return;
            }

            // prepare for backward movements.
            if (referenceBatch.equals(batches.getFirst())) {
                PageBatch newBatch = new PageBatch(startPrefetch(referenceBatch, LookupDirection.BACKWARD));
                this.batches.addFirst(newBatch);
            }

            // do the same for forward movements.
            if (referenceBatch.equals(this.batches.getLast())) {
                PageBatch newBatch = new PageBatch(startPrefetch(referenceBatch, LookupDirection.FORWARD));
                this.batches.addLast(newBatch);
            }
        }

        /**
         * Returns null when the reference has no contents. The resulting batch then reports ready
         * and yields null.
         */
        private Future<List<DictionaryIndexItem>> startPrefetch(PageBatch referenceBatch, final LookupDirection direction) {
            List<DictionaryIndexItem> pages = referenceBatch.getContents();
            if (pages == null || pages.isEmpty()) {
                return null;
            }

            final DictionaryIndexItem boundary = (direction == LookupDirection.BACKWARD ? pages.get(0) : pages.get(pages.size() - 1));

            // One thread per prefetch. Calling shutdown right after submit lets the task run to
            // completion, and then the thread exits.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<List<DictionaryIndexItem>> future = executor.submit(new Callable<List<DictionaryIndexItem>>() {
                @Override
                public List<DictionaryIndexItem> call() throws Exception {
                    return source.fetchPages(boundary, direction);
                }
            });

            executor.shutdown();
            return future;
        }

    } // class CachedReader

    private static class PageSource implements YJDictionaryIndexReader {
        private DictionaryLookupProvider dictionary;
        private int pageSize;

        PageSource(DictionaryLookupProvider dict, int size) {
            this.dictionary = dict;
            // The constructor stores the absolute size, while setPageSize stores its argument
            // unchanged.
            this.pageSize = Math.abs(size);
        }

        @Override
        public void setPageSize(int size) {
            this.pageSize = size;
        }

        @Override
        public int getPageSize() {
            return pageSize;
        }

        @Override
        public List<DictionaryIndexItem> lookup(String query) {
            return dictionary.getIndexWordsForText(query, pageSize);
        }

        @Override
        public List<DictionaryIndexItem> fetchPages(DictionaryIndexItem item, LookupDirection direction) {
            if (item == null || item.getStartPosition() < 0) {
                return null;
            }
            return dictionary.getIndexWordsForPosition(item.getStartPosition(), pageSize, direction);
        }

        @Override
        public DictionaryIndexItem fetchPageAt(DictionaryIndexItem item, int steps, LookupDirection direction) {
            // A step count of zero or less, a null item or a negative start position gives null
            // without asking the dictionary.
            if (item == null || item.getStartPosition() < 0 || steps <= 0) {
                return null;
            }
            return dictionary.getIndexWordForPosition(item.getStartPosition(), steps, direction);
        }

        @Override
        public List<DictionaryIndexItem> getPreviousPage(List<DictionaryIndexItem> pages) {
            if (pages == null || pages.size() <= 0) {
                return null;
            }
            return fetchPages(pages.get(0), LookupDirection.BACKWARD);
        }

        @Override
        public List<DictionaryIndexItem> getNextPage(List<DictionaryIndexItem> pages) {
            if (pages == null || pages.size() <= 0) {
                return null;
            }
            return fetchPages(pages.get(pages.size() - 1), LookupDirection.FORWARD);
        }

        @Override
        public void close() {
            dictionary = null;
        }
    }

    /* Reader is a assistant that helps to construct index due to caching and therefore
     * capable of collating the data into single collection from several sources.
     * It is not aware of concepts of 'window' and 'cursor'.
     */
    private interface YJDictionaryIndexReader {
        List<DictionaryIndexItem> lookup(String query);

        // @returns null, if there is no item existing before.
        List<DictionaryIndexItem> fetchPages(DictionaryIndexItem item, LookupDirection direction);

        // @returns null, only id the method failed, unable to tell whether
        // item exists or not for the passed direction.
        DictionaryIndexItem fetchPageAt(DictionaryIndexItem item, int steps, LookupDirection direction);

        List<DictionaryIndexItem> getPreviousPage(List<DictionaryIndexItem> pages);

        List<DictionaryIndexItem> getNextPage(List<DictionaryIndexItem> pages);

        void setPageSize(int size);

        int getPageSize();

        void close();
    }
}
