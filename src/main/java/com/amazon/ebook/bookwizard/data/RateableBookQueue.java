package com.amazon.ebook.bookwizard.data;

import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.Genre;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Data structure for storing {@link List} of {@link BWBook} for each genre.
 * <br>
 * This constructs the {@link CircularLinkedHashMap} where key is the genreId and
 * value is the {@link List} of {@link BWBook} for the corresponding genre.
 */
public class RateableBookQueue {

    private static final Log LOG = Log.getLogger("BookWizard:RateableBookQueue");
    private static final LogMessage genreInfoMessage = new LogMessage(
            "Genre Info", new String[] { "GenreId" });
    private static final LogMessage booksInfoMessage = new LogMessage(
            "Books Available Info", new String[] { "NoOfBookAvailable" });

    /**
     * Keys are genre ids in first-added order. Each value is a LinkedList of books for that genre,
     * created on the first add.
     */
    private final CircularLinkedHashMap genreBooks;
    /**
     * Null until resetGenresKeyIterator is first called. Once set, it cycles over the genres
     * endlessly while any genre remains.
     */
    private Iterator genresKeyIterator;

    /**
     * Download counts of books per genre.
     */
    private final BWMetadata metadata;

    /**
     * Constructs RateableBookQueue
     * 
     * @param aMetadata Metadata for {@link BWBook} download Counts
     *           per genre
     */
    public RateableBookQueue(BWMetadata aMetadata) {
        genreBooks = new CircularLinkedHashMap();
        metadata = aMetadata;
    }

    /**
     * Gets the genre key Iterator.
     * 
     * @return genre key Iterator.
     */
    public Iterator getGenresKeyIterator() {
        return genresKeyIterator;
    }

    /**
     * Get {@link List} of {@link BWBook} for given
     * genre key from {@link CircularLinkedHashMap}.
     * 
     * @param key Stores key of the genre
     * @return {@link List} of {@link BWBook} for a genre
     */
    public List getBooksForGenre(String key) {
        return (List) genreBooks.get(key);
    }

    /**
     * Removes only those genres, which are already present in the queue, and the
     * books corresponding to deselected genre from the rateable queue, since
     * user deselected that genre.
     * 
     * @param selectedGenreIds List of {@link Genre}
     */
    public void removeDeselectedGenres(List selectedGenreIds) {
        Iterator iterator = genreBooks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            boolean isGenreDeselected = true;
            Genre selectedGenre = null;
            // Matching genres are removed from selectedGenreIds itself. Afterwards the caller's
            // list holds only genres not yet queued, so it must support remove.
            for (Iterator genreIterator = selectedGenreIds.iterator(); genreIterator.hasNext();) {
                selectedGenre = (Genre) genreIterator.next();
                if(StringUtil.isEqual(selectedGenre.getGenreId(), (String) entry.getKey())) {
                    genreIterator.remove(); //removing genre, since it is already present in the queue
                    isGenreDeselected = false;
                    if (Log.isDebugEnabled()) {
                        LOG
                                .debug("books for the genre selected by user is already present in the queue, so not downloading the books for the genre.");
                        LogUtil
                                .logGenre(LOG, selectedGenre,
                                "Logging the genre info. books for this genre is already available in queue");
                    }
                   // Only the first match is removed, so a duplicate id in selectedGenreIds stays
                   // in the list.
                   break;
                }
              }
            // A queued genre absent from the selection is dropped together with all its books.
            if (isGenreDeselected) {
                if (Log.isDebugEnabled()) {
                    LOG
                            .logInfo(
                                    genreInfoMessage,
                                    new String[] { (String) entry.getKey() },
                                    "this genre is selected by user in previous attempt, but it was deselected in current attempt, so removing the books corresponding for this genre from queue");
                    Object valueObject = entry.getValue();
                    if (valueObject instanceof List) {
                        List deselectedRelatedBooks = (List) valueObject;
                        LOG.debug("Logging the books corresponding to genre deselected by user");
                        LogUtil.logBooks(LOG, deselectedRelatedBooks);
                    }
                   
                }
                // Removing through the entry iterator keeps the loop over the map valid.
                iterator.remove(); //removing the deselected genre books from the queue
            }
        }
        // The old cyclic iterator would fail on its next use after these removals, so a new one is
        // made.
        resetGenresKeyIterator(); //Since we removed one or more genres
    }

    /**
     * @param items List of {@link BWBook}
     */
    public void addBooks(List items) {

        for (Iterator iter = items.iterator(); iter.hasNext();) {
            BWBook item = (BWBook) iter.next();

            // Every book added is counted for its genre, duplicates included. The controller
            // passes this count as the number already received for the genre.
            metadata.increment(item.getGenreId());
            
            // Adding a new genre key changes the map structure, so an existing genre iterator
            // fails on its next use until resetGenresKeyIterator is called.
            if (!genreBooks.containsKey(item.getGenreId())) {
                genreBooks.put(item.getGenreId(), new LinkedList());
            }
            ((LinkedList) genreBooks.get(item.getGenreId())).add(item);
        }
    }

    /**
     * Resets genre key iterator.
     */
    public void resetGenresKeyIterator() {
        // Starts again at the first genre in insertion order.
        genresKeyIterator = genreBooks.keySet().iterator();
    }

    /**
     * Clears the contents of {@link RateableBookQueue}
     */
    public void clear() {
        genreBooks.clear();
        // The shared metadata counts are emptied too. The existing genre iterator then reports no
        // next element until genres are added and it is reset.
        metadata.clear();
    }

    /**
     * Adds the passed {@link List} of {@link BWBook} to the front of the
     * exisiting {@link List} of {@link BWBook} for a given genre
     * 
     * @param key Stores key of the genre
     * @param books
     *            {@link List} of {@link BWBook}
     */
    public void prependBooksForGenre(String key, List books) {
        // The key must already be queued. For an unknown genre, get returns null and the addAll
        // below throws NullPointerException.
        List currentBooks = (List) genreBooks.get(key);
        // The books go ahead of the existing ones in their given order, and they are not counted
        // in metadata.
        currentBooks.addAll(0, books);
    }

    /**
     * Add prefetched books that are not yet shown to user back to the rateable
     * queue.
     * 
     * @param requeuedBooks {@link List} of {@link BWBook} that are not yet shown
     *            to user
     */
    public void requeueBooks(List requeuedBooks) {
        // Null or empty input is a no-op.
        if (requeuedBooks == null || requeuedBooks.isEmpty()) {
            return;
        }

        for (Iterator iter = requeuedBooks.iterator(); iter.hasNext();) {
            BWBook item = (BWBook) iter.next();
            if (Log.isDebugEnabled()) {
                LogUtil
                        .logBook(
                                LOG,
                                item,
                                "logging the books info that are adding back to the rateable queue from next set of books, removing from displayedASINCache");
            }

            // Same as addBooks, except that nothing is counted in metadata.
            if (!genreBooks.containsKey(item.getGenreId())) {
                genreBooks.put(item.getGenreId(), new LinkedList());
            }
            ((LinkedList) genreBooks.get(item.getGenreId())).add(0, item);
        }
    }

    /**
     * Gets the number of genres present in the
     * {@link RateableBookQueue}.
     * 
     * @return Number of genres present in the
     *         {@link RateableBookQueue}
     */
    public int getGenreCount() {
        // Size comes from the map, so the circular view does not make it unbounded.
        return genreBooks.keySet().size();
    }

    /**
     * Gets the {@link List} genre keys present in
     * {@link RateableBookQueue}.
     * 
     * @return {@link List} genre keys present in
     *         {@link RateableBookQueue}
     */
    public List getGenreKeys() {
        // shallow copy of the key set, so that user of this does not create
        // problems with the underlying data store
        return new ArrayList(genreBooks.getLinearKeySet2());
    }

    /**
    * @return total number of {@link BWBook} present in the
    *         {@link RateableBookQueue}
    */
    public int getBookCount() {
        int count = 0;

        // Works on a linear copy, because iterating the circular key set would never stop.
        List genreKeys = getGenreKeys();
        for (Iterator iter = genreKeys.iterator(); iter.hasNext();) {
            String genreKey = (String) iter.next();
            // The total is the sum over genres. For three genres holding 2, 0 and 4 books, the
            // result is 6.
            count += getBooksForGenre(genreKey).size();
        }

        if (Log.isDebugEnabled()) {
            LOG.logInfo(booksInfoMessage, new String[] { Integer.toString(count)
                    }, null);
        }

        return count;
    }

    /**
     * Gets a {@link List} of all {@link BWBook} present in
     * {@link RateableBookQueue}
     * 
     * @return A {@link List} of all {@link BWBook} present in
     *         {@link RateableBookQueue}
     */
    public List getAllBooks() {
        List genreKeys = getGenreKeys();
        List allBooks = new ArrayList();
        for (Iterator iter = genreKeys.iterator(); iter.hasNext();) {
            String genreKey = (String) iter.next();
            // Books come grouped by genre, with genres in insertion order.
            allBooks.addAll(getBooksForGenre(genreKey));
        }
        return allBooks;
    }
}
