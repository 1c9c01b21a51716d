/*
 * Keeps one shared pair of book and genre lists, reached only through getInstance because the
 * constructor is private.
 */
package com.amazon.ebook.bookwizard.data;

import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.List;

public class PrefetchedData {
   private static final Log LOG = Log.getLogger("BookWizard:PrefetchedData");
   private List books;
   private List genres = new ArrayList();

    private static class InstanceHolder {
       /**
        * Built when InstanceHolder is first loaded, which the first getInstance call triggers, so
        * the class loader creates it lazily and only once.
        */
       private static PrefetchedData instance = new PrefetchedData();
    }

    public static PrefetchedData getInstance() {
       return InstanceHolder.instance;
    }
    
    private PrefetchedData() {
       books = new ArrayList();
    }
    
    /**
     * Stores a copy, so later changes to the caller's list don't show here, but getBooks returns
     * this live list rather than a copy.
     */
    public void setBooks(final List books) {
        this.books = new ArrayList(books);
    }
    
    public List getBooks() {
        return books;
    }

    public void clearBooks() {
       books.clear();
    }

    public void setGenres(final List genres) {
        this.genres = new ArrayList(genres);
    }

    public List getGenres() {
        return genres;
    }

    public void clearGenres() {
       genres.clear();
    }
}
