/*
 * Writes debug-level log records that describe BookWizard books and genres to a Log chosen by the
 * caller, using a fixed field layout for each kind. logBooks and logGenres walk a list, cast each
 * element and hand it to logBook or logGenre with no message. A null list or a null element is
 * skipped silently.
 */
package com.amazon.ebook.bookwizard.util;

import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.Genre;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.util.Iterator;
import java.util.List;

/**
 * Utilities for logging
 */
public class LogUtil {
    private static final Log LOG = Log.getLogger("BookWizard:LogUtil");
    public static final Log PERF_LOG = Log.getLogger("BookWizardPerf");
    /**
     * PROFILER_LOG refers to the same logger object as PERF_LOG.
     */
    public static final Log PROFILER_LOG = PERF_LOG;

    /**
     * The field names here must stay in the same order as the values array built in logBook.
     */
    private static final LogMessage BOOK_LOG_MESSAGE = new LogMessage("Book info",
            new String[] { "id",
                    "asin",
                    "imageUri",
                    "contributors",
                    "bookName",
                    "Rating",
                    "wantToRead",
                    "genreId" });

    private static final LogMessage GENRE_LOG_MESSAGE = new LogMessage("Genre info",
            new String[] { "genreId",
                    "genreName",
                    "widgetId" });

    /**
     * Logs all books in a list.
     *
     * @param log
     * @param books
     */
    public static void logBooks(Log log, List books) {
        if (books == null) {
            return;
        }
        for (Iterator iter = books.iterator(); iter.hasNext();) {
            // An element that is not a BWBook throws ClassCastException here, while a null element
            // passes the cast and is skipped by logBook.
            BWBook book = (BWBook) iter.next();
            logBook(log, book, null);
        }
    }

    /**
     * Logs all genres in a list.
     *
     * @param log
     * @param genreList
     */
    public static void logGenres(Log log, List genreList) {
        if (genreList == null) {
            return;
        }
        for (Iterator iter = genreList.iterator(); iter.hasNext();) {
            Genre genre = (Genre) iter.next();
            logGenre(log, genre, null);
        }
    }

    /**
     * Logs a genre with optional message.
     *
     * @param log
     * @param genre
     * @param message
     */
    public static void logGenre(Log log, Genre genre, String message) {
        if (genre == null) {
            return;
        }
        log.logDebug(GENRE_LOG_MESSAGE,
                new String[] { genre.getGenreId(), genre.getGenreName(), genre.getWidgetId() },
                message);
    }

    /**
     * Alias that passes its arguments straight to logBook.
     */
    public static void logBookInfo(Log logger, BWBook book, String message) { logBook(logger, book, message); }

    /**
     * Logs a book with optional message.
     *
     * @param logger
     * @param book
     * @param message
     */
    public static void logBook(Log logger, BWBook book, String message) {
        if (book == null) {
            return;
        }

        // The name is converted with toString and becomes "" when null, and rating and wantToRead
        // are turned into strings. Other fields are passed as returned and may be null.
        logger.logDebug(BOOK_LOG_MESSAGE,
                new String[] {
                        book.getId(),
                        book.getASIN(),
                        book.getImageUri(),
                        book.getContributors(),
                        (book.getName() == null ? "" : book.getName().toString()),
                        Double.toString(book.getRating()),
                        Boolean.toString(book.isWantToRead()),
                        book.getGenreId() },
                        message);
    }
}
