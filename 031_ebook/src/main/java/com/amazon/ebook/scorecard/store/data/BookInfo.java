package com.amazon.ebook.scorecard.store.data;

import com.amazon.ebook.util.log.Log;

import java.util.Date;

/**
 * Per-book record of reading totals, counts and sync state.
 */
public class BookInfo {

    /**
     * Type name under which book records are identified.
     */
    public static final String TYPE_NAME = "BOOK_INFO";

    private static final Log LOG = Log.getLogger("BookInfo");

    private String asin;
    private String bookTitle;
    private long timestamp;
    private int pageCount;
    private int highlightCount;
    private String language;
    private int rating;
    private int wordCount;
    /**
     * Reading time for the book is kept in milliseconds, unlike the day records, which use
     * seconds.
     */
    private long totalReadingMillis = 0;
    private long lastReadTime;
    /**
     * Starts as an empty string rather than null, so readers can call string methods on it before
     * any date has been set.
     */
    private String completionDate = "";

    /**
     * Count of reading sessions, stored as given.
     */
    private int sessionCount;

    /**
     * Null until a sync date is set.
     */
    private Date lastSyncDate;

    public void setAsin(String asin) {
        this.asin = asin;
    }

    public String getAsin() {
        return asin;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getBookTitle() {
        return bookTitle;
    }


    public void setTimestamp(long utcTimestamp) {
        this.timestamp = utcTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setPageCount(int count) {
        this.pageCount = count;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setHighlightCount(int count) {
        this.highlightCount = count;
    }

    public int getHighlightCount() {
        return highlightCount;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getRating() {
        return rating;
    }

    public void setWordCount(int count) {
        this.wordCount = count;
    }

    public int getWordCount() {
        return wordCount;
    }

    /**
     * A null argument is logged and ignored, so the field keeps its previous value and never
     * becomes null through this setter.
     */
    public void setCompletionDate(String completionDate) {
        if (completionDate == null) {
            LOG.error("Book complete floating date is null");
        } else {
            this.completionDate = completionDate;
        }
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public void setTotalReadingMillis(long totalReadingMillis) {
        this.totalReadingMillis = totalReadingMillis;
    }

    public long getTotalReadingMillis() {
        return totalReadingMillis;
    }

    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    /**
     * The given Date object is held directly, so later changes to it by the caller show through
     * the getter.
     */
    public void setLastSyncDate(final Date syncDate) {
        this.lastSyncDate = syncDate;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

}
