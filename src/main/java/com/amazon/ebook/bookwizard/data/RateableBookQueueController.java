package com.amazon.ebook.bookwizard.data;

import com.amazon.ebook.bookwizard.BWServiceAdapter;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.util.LRUCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Controlling Class for the {@link RateableBookQueue}, handles basic
 * control operation like it updates the {@link RateableBookQueue} with
 * similar {@link BWBook}, once a {@link BWBook} is rated,
 * gets more {@link BWBook} from the SARS service for genres whose queue
 * holds no more than {@link #MAX_GENRE_QUEUE_SIZE} books.
 * 
 */
public class RateableBookQueueController {

   private static final Log LOG = Log
            .getLogger("BookWizard:RateableBookQueueController");
   private static final LogMessage GENRE_LOG_MESSAGE = new LogMessage(
            "Genre Info", new String[] { "GenreId" });
   RateableBookQueue queue;
    private final BWMetadata metadata = new BWMetadata();
    /**
     * Genres for which the service returned no more books. They are not asked again until clear is
     * called.
     */
    private Set exhaustedGenres;
    /**
     * ASINs already handed out, stored as keys with null values. Queued books whose ASIN is here
     * are discarded when drawn.
     */
    private LRUCache displayedAsinCache;

    private static final String GET_MORE_BOOKS_THREAD_NAME = "GetMoreBooksThread";
    /**
     * Ratings of 3 and above trigger a similar-books fetch. Want-to-read books trigger it
     * regardless of rating.
     */
    private static final int RATING_THRESHOLD = 3;
    /**
     * A genre holding 9 or fewer books is topped up by the background fetch. A genre with 9 books
     * is fetched for, one with 10 is not.
     */
    private static final int MAX_GENRE_QUEUE_SIZE = 9;
    private static final int SIMILAR_BOOKS_COUNT = 5;
    private static final int CACHE_SIZE = 1000;
    private static final String UPDATE_SIMILAR_THREAD_NAME = "BW_UPDATE_SIMAR_BOOKS";

    /**
     * prefetchedBooks is the next set, already drawn from the queue with its ASINs in
     * displayedAsinCache. currentBooks is the set last returned by nextBooks.
     */
    private List prefetchedBooks;
    private List currentBooks;

    /**
     * Static holder for SingleTon.
     */
    private static final class InstanceHolder {

        /**
         * Singleton instance.
         */
        static final RateableBookQueueController INSTANCE = new RateableBookQueueController();
    }

    /**
     * Gets the SingleTon instance of
     * {@link RateableBookQueueController}.
     * 
     * @return The SingleTon instance of
     *         {@link RateableBookQueueController}.
     */
    public static RateableBookQueueController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Construct an instance of the RateableQueue.
     * 
     */
    private RateableBookQueueController() {
        queue = new RateableBookQueue(metadata);
        displayedAsinCache = new LRUCache(CACHE_SIZE);
        exhaustedGenres = new HashSet();
        currentBooks=new ArrayList();
        prefetchedBooks= new ArrayList();
    }

    /**
     * Refresh the model with list of new books for the given genres.
     * Add prefetched books back to the queue if they are not yet shown to user,
     * before initializing the {@link RateableBookQueue}
     * 
     * @param selectedGenreIds List of genres
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws TimeoutException
     * @throws BookWizardServiceConnectionException
     */
    public void refreshQueue(final List selectedGenreIds) throws InterruptedException,
            ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        // Books drawn but never shown go back to the front of their genres. Their ASINs leave the
        // cache so they can be drawn again.
        queue.requeueBooks(prefetchedBooks);
        for (Iterator iter = prefetchedBooks.iterator(); iter.hasNext();) {
            BWBook book = (BWBook) iter.next();
            displayedAsinCache.remove(book.getASIN()); 
        }
        
        if(Log.isDebugEnabled()) {
            LOG.debug("Logging prefetched books that are added back to rateable queue before it is initialized");
            LogUtil.logBooks(LOG, prefetchedBooks);
        }
        
        // This must be computed before removeDeselectedGenres, which takes already-queued genres
        // out of selectedGenreIds. A list emptied by that call means nothing new needs fetching,
        // but an originally empty list still fetches.
        boolean canAddAllBooksFromPreFetchedList = selectedGenreIds == null || selectedGenreIds.isEmpty();
        
        queue.removeDeselectedGenres(selectedGenreIds);
        
        if (!selectedGenreIds.isEmpty() || canAddAllBooksFromPreFetchedList) {
            if (Log.isDebugEnabled()) {
                LOG.debug("calling getBooksBasedOnGenre for these genres");
                LogUtil.logGenres(LOG, selectedGenreIds);
            }
            // Books are fetched only for the genres that removeDeselectedGenres left in the list.
            List newBooks = fetchBooksForGenres(selectedGenreIds);
            queue.addBooks(newBooks);
        }
        
        // Required after addBooks, because new genre keys make the previous iterator fail on its
        // next use.
        queue.resetGenresKeyIterator();  //This returns a fresh iterator for the genre key set

        //clear both Lists
        currentBooks.clear();
        // Prefetched books were requeued above, so the next nextBooks call draws both sets afresh.
        prefetchedBooks.clear();
    }

    public void updateBooks(final List selectedGenreIds) throws InterruptedException,
            ExecutionException, TimeoutException, BookWizardServiceConnectionException {
        refreshQueue(selectedGenreIds);
    }
    /**
     * Invokes service to get books for the list of selectedGenres
     * 
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws TimeoutException
     * @throws BookWizardServiceConnectionException
     */
    protected List fetchBooksForGenres(List selectedGenres)
            throws BookWizardServiceConnectionException, InterruptedException,
            TimeoutException, ExecutionException {
        return BWServiceAdapter.getBooksForGenres(selectedGenres);
    }

    /**
     * Clear and empty the RateableQueue.
     */
    public void clear() {
        queue.clear();

        currentBooks.clear();
        prefetchedBooks.clear();
        exhaustedGenres.clear();
        displayedAsinCache.clear();
        // The queue already cleared this shared metadata, so this call is a repeat.
        metadata.clear();
    }

    /**
     * Returns the next rateable {@link BWBook} for the genre,
     * by making more network calls, if there are no {@link BWBook}
     * Available in the local cache.
     * 
     * @param genreKey Key of the genre
     * @return rateable {@link BWBook} for the genre.
     * @throws BookWizardServiceConnectionException If there is a problem while
     *            connecting to the Service.
     */
    private BWBook nextBookForGenre(String genreKey)
            throws BookWizardServiceConnectionException {

        List relatedBooks = queue.getBooksForGenre(genreKey);

        // An exhausted genre with an empty list yields null without a network call. An exhausted
        // genre that still has books keeps serving them.
        if (relatedBooks.isEmpty() && exhaustedGenres.contains(genreKey)) {
            if (Log.isDebugEnabled()) {
                LOG
                        .logInfo(
                                GENRE_LOG_MESSAGE,
                                new String[] { genreKey },
                                "Returning null book since this genre is marked as exhausted");
            }
            return null;   
        } else {
            BWBook book = null;
            do {
                if (relatedBooks.isEmpty()) { //when the genre returns no more books it is marked exhausted and null is returned, which ends the loop
                    // The count of books already received for this genre tells the service where
                    // to continue.
                    int bookCount = metadata.getCount(genreKey);
                    try {

                        List moreBooks = fetchMoreBooksForGenre(genreKey,
                                bookCount);

                        if (moreBooks == null || moreBooks.isEmpty()) {
                            exhaustedGenres.add(genreKey);
                            if (Log.isDebugEnabled()) {
                                LOG
                                        .logInfo(
                                                GENRE_LOG_MESSAGE,
                                                new String[] { genreKey },
                                                "Marking this genre as exhausted since getMoreBooksForGenre returned null");
                            }
                            return null;
                        }

                        if (Log.isDebugEnabled()) {
                            LOG
                                    .logInfo(
                                            GENRE_LOG_MESSAGE,
                                            new String[] { genreKey },
                                            "Logging getMoreBooksForGenre for this genre");
                            LogUtil.logBooks(LOG, moreBooks);
                        }
                        // The genre key already exists, so addBooks appends to the same list
                        // object that relatedBooks refers to, and the loop below sees the new
                        // books.
                        queue.addBooks(moreBooks);
                    } catch (InterruptedException e) {
                        LOG.warning(
                                "network call to get more books for genre got interrupted",
                                e);
                        return null;
                    } catch (ExecutionException e) {
                        LOG.warning(
                                "network call to get more books for genre got unexpected error",
                                e);
                        return null;
                    } catch (TimeoutException e) {
                        LOG
                                .warning(
                                        "network call to get more books for got timed out",
                                        e);
                        return null;
                    }

                }
                // Books are removed from the queue as they are inspected, so books whose ASIN was
                // already shown are dropped for good.
                Iterator iter = relatedBooks.iterator();
                while (iter.hasNext()) {
                    BWBook temp = (BWBook) iter.next();
                    iter.remove();
                    if (!displayedAsinCache.containsKey(temp.getASIN())) {
                        book = temp;
                        break;
                    }
                }
            } while (book == null);

            return book;
        }
    }

    /**
     * Updates the current {@link RateableBookQueue} asynchronously with similar
     * {@link BWBook}.
     * 
     * @param relatedTo {@link BWBook} to which similar books needs to be fetched.
     */
    private void updateSimilarAsync(final BWBook relatedTo) {
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                // If the fetch fails, this stays an empty list and the prepend below adds nothing.
                List similarBooks = new ArrayList();
                try {
                    similarBooks = fetchSimilarBooks(
                            relatedTo, SIMILAR_BOOKS_COUNT);
                } catch (InterruptedException e) {
                    LOG
                            .warning(
                                    "network call to get similar books got interrupted",
                                    e);
                } catch (ExecutionException e) {
                    LOG
                            .warning(
                                    "network call to get similar books got unexpected error",
                                    e);
                } catch (TimeoutException e) {
                    LOG.warning(
                            "network call to get similar books got timed out",
                            e);
                } catch (BookWizardServiceConnectionException e) {
                    LOG
                            .warning(
                                    "unable to connect to the network while getting similar books",
                                    e);
                }

                if (Log.isDebugEnabled()) {
                    LogUtil
                            .logBook(
                                    LOG,
                                    relatedTo,
                                    "input book to get similar books to update rating queue");
                    LOG
                            .debug("logging similar books info while updating the rating queue");
                    LogUtil.logBooks(LOG, similarBooks);
                }

                // The genre must still be queued. If it was removed meanwhile, the prepend throws
                // NullPointerException on the pool thread.
                synchronized (RateableBookQueueController.this) {
                    queue.prependBooksForGenre(relatedTo.getGenreId(),
                            similarBooks);
                }
            }
        }, UPDATE_SIMILAR_THREAD_NAME);
    }

    /**
     * Fetches titles similar to the passed book.
     * 
     * @param book The book for which Similar titles need to be looked for in SARS.
     * @param count Number of similar books to fetch
     * @return The similar titles received from SARS.
     * @throws BookWizardServiceConnectionException
     */
    protected List fetchSimilarBooks(final BWBook book, final int count)
            throws BookWizardServiceConnectionException, InterruptedException,
            TimeoutException, ExecutionException {
        return BWServiceAdapter.getRelatedBooks(book, SIMILAR_BOOKS_COUNT);
    }

    /**
     * Works as follows: first time is called, gets a new set of books from
     * {@link #fetchNextBooks(int)} and also pre-fetches the following set.
     * 
     * Second and subsequent calls onwards, return the previously pre-fetched
     * books and pre-fetch a new set.
     * 
     * Also for each BWBook which user rated in the current set, get the similar
     * books and update the {@link RateableBookQueue}.
     * 
     * @param count The number of books to return
     */
    public synchronized List nextBooks(int count) throws BookWizardServiceConnectionException {
        // Ratings on the previous set are acted on before that set is replaced.
        updateRatedBooks(currentBooks);

        // Empty on the first call after refreshQueue or clear, so two sets are drawn on that call.
        if (prefetchedBooks.isEmpty()) {
            prefetchedBooks = fetchNextBooks(count);
        }

        currentBooks = prefetchedBooks;
        // A new set is drawn at once so the following call can return without waiting. Each call
        // removes up to count books from the queue.
        prefetchedBooks = fetchNextBooks(count);

        if (Log.isDebugEnabled()) {
            LOG.debug("Logging current set of books");
            LogUtil.logBooks(LOG, currentBooks);
            LOG.debug("Logging prefetched books");
            LogUtil.logBooks(LOG, prefetchedBooks);
        }
        
        return currentBooks;
    }

    /**
     * If the {@link BWBook} rating is at least {@link #RATING_THRESHOLD}
     * then asycnhronously updates similar books for that {@link BWBook}.
     * 
     * @param relatedToBook Book on which rating is done.
     */
    private void updateIfHighlyRated(BWBook relatedToBook) {
        // Ratings 3, 4 and 5 qualify; a rating of 2 does not.
        if (relatedToBook.getRating() >= RATING_THRESHOLD) {
            updateSimilarAsync(relatedToBook);
        }
    }

    /**
     * Updates the rateableQueue with the similar books for the input BWook
     * 
     * @param relatedBook BWBook on which we need to get books related and add to
     *            rating queue
     */
    private void updateSimilar(BWBook relatedBook) {
        updateSimilarAsync(relatedBook);
    }

    /**
     * Updates the {@link RateableBookQueueController} according to the
     * rated/wantToRead books status.
     * 
     * @param books
     */
    private void updateRatedBooks(List books) {
        for (Iterator iter = books.iterator(); iter.hasNext();) {
            BWBook book = (BWBook) iter.next();
            // Want-to-read takes precedence over rating. Books with a negative rating are skipped.
            if (book.isWantToRead()) {
                updateSimilar(book);
            } else if(book.getRating() >= 0) {
                updateIfHighlyRated(book);
            }
        }
    }

    /**
     * Gets a list of BWBooks, by looping through the genre keys in cyclic
     * order.
     * 
     * @param count The number of books to return
     */
    private List fetchNextBooks(int count)
            throws BookWizardServiceConnectionException {

        Iterator iterator = queue.getGenresKeyIterator();
        // Stays null until refreshQueue or another reset has run.
        if (iterator == null) {
            // NOT EXPECTED TO HAPPEN
            throw new IllegalStateException(
                    "genresKeyIterator is null in RatingQueue");
        }

        List books = new ArrayList();

        // Runs alongside the draw below and adds books to the same queue from another thread.
        startBackgroundFetch(); // kick service request in background

        // Caps the number of attempts so that genres yielding null cannot loop forever. With 4
        // genres and count 5, up to 20 draws are tried to collect 5 books; with no genres, an
        // empty list is returned.
        int iterationLimit = queue.getGenreCount() * count;

        // i advances only when a book is found, and iterationLimit advances on every attempt.
        for (int i = 0; i < count && iterationLimit > 0; iterationLimit--) {
            if (!iterator.hasNext()) {
                // NOT EXPECTED TO HAPPEN
                throw new IllegalStateException(
                        "RatingQueue doesn't have any books so no genre keys to iterate on");
            }

            String genreKey = (String) iterator.next();
            BWBook book = nextBookForGenre(genreKey);

            if (book != null) {
                books.add(book);
                displayedAsinCache.put(book.getASIN(), null);
                //the book is put for every iteration to make sure we dont get the same book, when we process the rating queue.
                i++;
            }
        }
        
        if (Log.isDebugEnabled()) {
            LOG.debug("RateableQueue snapshot after updating with new books");
            LogUtil.logBooks(LOG, books);
        }      
        
        return books;
    }

    /**
     * Starts the background fetch of more books for all genres.
     * 
     * @see #GET_MORE_BOOKS_THREAD_NAME
     */
    private void startBackgroundFetch() {
        ThreadPool.getInstance().execute(new Runnable() {

            public void run() {
                fetchMoreBooksForAllGenres();
            }
        }, GET_MORE_BOOKS_THREAD_NAME);
    }

    /**
     * Gets more books for the genres that are available in
     * current {@link RateableBookQueue}
     * 
     * @see #MAX_GENRE_QUEUE_SIZE
     */
    private void fetchMoreBooksForAllGenres() {
        if (Log.isDebugEnabled()) {
            LOG.debug("RateableQueue updating books for all genres");
        }
        
        // Without network the top-up is skipped entirely and no genre is marked exhausted.
        if (!CommunicationUtils2.isNetworkAvailable(true, true)) {
            LOG
                    .warning("no network to update rateable queue with more books from SARS Service for all genres");
            return;
        }
        
        // A linear copy, so the loop ends and is not disturbed by genres added meanwhile.
        List genreKeys;
        synchronized (this) {
            genreKeys = queue.getGenreKeys();
        }

        for (Iterator iter = genreKeys.iterator(); iter.hasNext();) {
            String key = (String) iter.next();
            int booksSize;
            boolean exhausted;
            int bookCount;
            synchronized (this) {
                booksSize = queue.getBooksForGenre(key).size();
                exhausted = exhaustedGenres.contains(key);
                bookCount = metadata.getCount(key);
            }
                        
            if (!exhausted && booksSize <= MAX_GENRE_QUEUE_SIZE) { //attempt to fetch more books only if the genre did not get exhausted already
            
                try {
                    List moreBooks = fetchMoreBooksForGenre(key, bookCount);

                    if (moreBooks == null || moreBooks.isEmpty()) {
                        synchronized (this) {
                            exhaustedGenres.add(key);
                        }
                        if (Log.isDebugEnabled()) {
                            LOG
                                    .logInfo(
                                            GENRE_LOG_MESSAGE,
                                            new String[] { key },
                                            "Marking this genre as exhausted since it returned no books in getBooksForAllGenres");
                        }
                    } else {

                        if (Log.isDebugEnabled()) {
                            LOG
                                    .logInfo(
                                            GENRE_LOG_MESSAGE,
                                            new String[] { key },
                                            "Logging getMoreBooks for this genre");
                            LogUtil.logBooks(LOG, moreBooks);
                        }
                        synchronized (this) {
                            queue.addBooks(moreBooks);
                        }
                    }
                } catch (InterruptedException e) {
                    LOG.warning(
                            "network call to getBooksForAllGenres got interrupted",
                            e);
                } catch (ExecutionException e) {
                    LOG
                            .warning(
                                    "network call to getBooksForAllGenres got unexpected error",
                                    e);
                } catch (TimeoutException e) {
                    LOG.warning(
                            "network call to getBooksForAllGenres got timed out",
                            e);
                } catch (BookWizardServiceConnectionException e) {
                    LOG
                            .warning(
                                    "unable to connect to the network while calling getBooksForAllGenres",
                                    e);
                } catch (Exception e) {
                    LOG.warning("unexpected error happened in getBooksForAllGenres", e);
                }
            }
        }
    }

    /**
     * Gets more books from the SARS Service for the given genre.
     * 
     * @param key Key of the genre
     * @param limit Number of books already received for this genre.
     */
    protected List fetchMoreBooksForGenre(String key, int limit)
            throws BookWizardServiceConnectionException, InterruptedException,
            ExecutionException, TimeoutException {
        // limit is the number of books already received for the genre, not a cap on the result.
        return BWServiceAdapter.getMoreBooksForGenre(key, limit);
    }

    /**
     * @return number of {@link BWBook} present in the rateable queue
     */
    public int getBookCount() {
        return queue.getBookCount();
    }

    public int getRemainingBookCount() { return getBookCount(); }

    /**
     * @return copy of {@link #prefetchedBooks}
     */
    public List getPrefetchedBooks() {
        // Returns a copy, so callers cannot change the controller's own list.
        List copyPrefetch = new ArrayList(prefetchedBooks);
        return copyPrefetch;
    }

    /**
     * @return copy of {@link #currentBooks}
     */
    public List getCurrentBooks() {
        List copyCurrent = new ArrayList(currentBooks);
        return copyCurrent;
    }

    /**
     * @return all books currently present in the rateable queue
     */
    public List getAllBooks() {
        return queue.getAllBooks();
    }
}
