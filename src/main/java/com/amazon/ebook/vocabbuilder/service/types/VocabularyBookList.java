package com.amazon.ebook.vocabbuilder.service.types;

import com.amazon.kindle.profile.Profile;

import java.util.Iterator;

/**
 * An interface for Vocabulary books.
 *
 */
public interface VocabularyBookList {

    /**
     * Retrieves a collecting of books
     * @param profile The kindle profile.
     * @return An iterator of books
     */
    public Iterator getBooks(Profile profile);

    /**
     * Adds a book into the dataset.
     * @param bookInfo The information of the book to add.
     */
    public void addBook(BookInfo bookInfo);

    /**
     * Removes a book from the dataset.
     * @param bookInfo The book info. to remove.
     */
    public void removeBook(BookInfo bookInfo);

}
