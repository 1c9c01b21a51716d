package com.amazon.ebook.readingdataaggregator.bookprogress;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 * The factory class to create and return {@link BookProgress} for the current book.
 */
public class BookProgressFactory
{

    /**
     * Method to create the corresponding basic progress instance
     *
     * @param profileId Profile identifier
     * @param book the book
     * @param readPositions string of the read position ranges for this book
     * @return the basic progress instance to be used
     */
    public static BookProgress create(String profileId, Book book, String readPositions)
    {
        if (book != null)
        {
            // Only type codes 0, 1, 2 and 4 that are not fixed layout use reflowable progress. Any
            // fixed-layout book uses fixed progress, and every other case returns null.
            if ((book.getType() == 0 || book.getType() == 1
                    || book.getType() == 2 || book.getType() == 4)
                    && !book.getMetadata().isFixedLayout())
            {
                return new ReflowableBookProgress(book, profileId, readPositions);
            }
            else if (book.getMetadata().isFixedLayout())
            {
                return new FixedLayoutBookProgress(book, profileId, readPositions);
            }
        }
        return null;
    }
}
