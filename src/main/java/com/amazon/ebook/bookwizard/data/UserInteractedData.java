package com.amazon.ebook.bookwizard.data;

import com.amazon.ebook.bookwizard.controller.RatingsViewResolver;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.Genre;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Process-wide singleton that holds the user's choices for one Book Wizard run; clear() resets it
 * for the next run.
 */
public class UserInteractedData {

    public static final String POPULAR_KEY = "popular";
    private static final Log LOG = Log.getLogger("BookWizard:UserInteractedData");

    /**
     * The holder class delays creating the instance until the first getInstance call.
     */
    private static class UserDataInstanceHolder {
        private static UserInteractedData instance = new UserInteractedData();
    }

    // set of books the user has interacted with
    private Set selectedBooks = new HashSet();

    // set of sample books
    private Set sampleBooks = new HashSet();

    //was the upsell page requested?
    private boolean upsellRequested;

    // List of genres selected by user
    private List selectedGenres = new ArrayList();

    // true is user belongs to kindle unlimited program.
    private boolean kuSubscribed;
    
    // Customer upsell bean
    private CustomerUpsellBean upsellBean;

    // Subscription books fetched for the selected genres, and the genres the ratings screen was loaded for
    private List kuBooks = new ArrayList();
    private List ratingsGenres = new ArrayList();

    public List getKuBooks() { return new ArrayList(kuBooks); }

    public void setKuBooks(List books) { kuBooks = books == null ? new ArrayList() : new ArrayList(books); }

    public void clearKuBooks() { kuBooks.clear(); }

    public void setRatingsGenres(List genres) { ratingsGenres = new ArrayList(genres); }

    public List getUserSelections() { return getSelectedGenres(); }

    /** The upsell offered to the customer; a bean without an offer type when none was offered. */
    public CustomerUpsellBean getSubscriptionInfo() {
        return upsellBean != null ? upsellBean : new CustomerUpsellBean(null, null, null);
    }

    public CustomerUpsellBean getCustomerUpsellBean() { return getUpsellBean(); }

    public CustomerUpsellBean getUpsellBean() {
        return upsellBean;
    }

    public void setUpsellBean(CustomerUpsellBean upsellBean) {
        this.upsellBean = upsellBean;
    }

    public static UserInteractedData getInstance() {
        return UserDataInstanceHolder.instance;
    }

    private UserInteractedData() {
    }

    public void addInteractedBook(BWBook book) { addBook(book); }

    public void addBook(BWBook book) {
        selectedBooks.add(book);
    }

    public void removeInteractedBook(BWBook book) { removeBook(book); }

    public void removeBook(BWBook book) {
        selectedBooks.remove(book);
    }

    public void setSelectedGenres(List list) {
        // The list is copied, so later changes to the caller's list do not affect the stored
        // genres.
        this.selectedGenres = new ArrayList(list);
    }

    public void clearSelectedGenres() {
        this.selectedGenres.clear();
    }

    /**
     * Callers get a copy, so changing the returned list leaves the stored state unchanged.
     */
    public List getSelectedGenres() {
        // return a copy
        return new ArrayList(this.selectedGenres);
    }

    /** Same as {@link #getBooks()}: a copy of the books the user interacted with. */
    public List getInteractedBooks() { return getBooks(); }

    public List getBooks() {
        // return a copy
        return new ArrayList(selectedBooks);
    }

    public void setSampleBooks(List list) {
        // Duplicate entries in the list collapse into one set element.
        this.sampleBooks = new HashSet(list);
    }

    /**
     * Also drops the cached ratings view. The per-account upsell record on disk is not touched.
     */
    public void clear() {
        selectedBooks.clear();
        sampleBooks.clear();
        selectedGenres.clear();
        upsellRequested = false;
        kuSubscribed = false;
        RatingsViewResolver.clearCachedRatingsView();
        upsellBean = null;
        kuBooks.clear();
    }

    /**
     * Keeps only the books whose genre id matches one of the given genres. A null or empty list
     * removes every selected book.
     */
    public void removeBooksNotInGenres(List selectedGenres) {

        if (Log.isDebugEnabled()) {
            LOG.debug("newly selected genres by user");
            LogUtil.logGenres(LOG, selectedGenres);
        }

        Set allGenreIdSet = new HashSet();

        if (selectedGenres != null) {
            for (Iterator iter = selectedGenres.iterator(); iter.hasNext();) {
                Genre genre = (Genre) iter.next();
                allGenreIdSet.add(genre.getGenreId());
            }
        }

        // Removing through the iterator avoids a ConcurrentModificationException while looping
        // over the set.
        for (Iterator iter = selectedBooks.iterator(); iter.hasNext();) {
            BWBook book = (BWBook) iter.next();
            if (!allGenreIdSet.contains(book.getGenreId())) {
                iter.remove();
                if (Log.isDebugEnabled()) {
                    LogUtil.logBook(LOG, book, "the genre corresponding to this book is deselected by customer");
                }
            }
        }
    }

    public List getSampleBooks() {
        if (sampleBooks == null) {
            return Collections.EMPTY_LIST;
        }
        return new ArrayList(sampleBooks);
    }

    public int getSampleBookCount() {
        if (sampleBooks == null) {
            return 0;
        }
        return sampleBooks.size();
    }

    public int getInteractedBooksCount() { return getBookCount(); }

    public int getBookCount() {
        return selectedBooks.size();
    }

    public int getRatedBooksCount() { return countBooksWithValue(); }

    public int countBooksWithValue() {
        int rv = 0;
        for (Iterator iter = selectedBooks.iterator(); iter.hasNext();) {
            BWBook book = (BWBook) iter.next();
            // Only ratings strictly above 0.0 count, so unrated books with rating 0.0 are left
            // out.
            if (book.getRating() > 0.0) {
                ++rv;
            }
        }
        return rv;
    }

    public int getWantToReadBooksCount() { return countFlaggedBooks(); }

    public int countFlaggedBooks() {
        int rv = 0;
        for (Iterator iter = selectedBooks.iterator(); iter.hasNext();) {
            BWBook book = (BWBook) iter.next();
            if (book.isWantToRead()) {
                ++rv;
            }
        }
        return rv;
    }

    public void setKuSubscribed(boolean isSubscribed) {
        this.kuSubscribed = isSubscribed;
    }

    public boolean isKuSubscribed() {
        return kuSubscribed;
    }

    /** Same as {@link #setKuSubscribed(boolean)}: the flag holds for this wizard run (clear() resets it). */
    public void setKuSubscribedInCurrentContext(boolean isSubscribed) { setKuSubscribed(isSubscribed); }

    /** Same as {@link #isKuSubscribed()}. */
    public boolean isKuSubscribedInCurrentContext() { return isKuSubscribed(); }

	/**
	 * @param upsellRequested The upsellRequested to set.
	 */
	public void setUpsellRequested(boolean upsellRequested) {
		 // Setting true writes the record to disk on every call. Setting false changes only the
		 // in-memory flag.
		 this.upsellRequested = upsellRequested;
		 //write to the state file that upsell was shown for this account
		 if(this.upsellRequested){
			 UpsellPermanentState.getInstance().recordUpsellShown();
		 }
	}

	/**
	 * @return Returns the upsellRequested.
	 */
	public boolean isUpsellRequested() {
		return upsellRequested;
	}
     
}
