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

    // The book table's columns (BookAdapter): timeread and count are the reading time (ms) and the
    // session count above; the others are kept here.
    private int lookedUpWords;
    private String locationsRead;
    private int totalLocations;
    private int lastPageRead;
    private long bookCompleteTime;
    private long bookCompleteZoneOffset;

    public void setTimeRead(long timeRead) { setTotalReadingMillis(timeRead); }

    public long getTimeRead() { return getTotalReadingMillis(); }

    public void setCount(int count) { setSessionCount(count); }

    public int getCount() { return getSessionCount(); }

    public void setLookedUpWords(int lookedUpWords) { this.lookedUpWords = lookedUpWords; }

    public int getLookedUpWords() { return lookedUpWords; }

    /** The ranges of locations read, as stored. */
    public void setLocationsRead(String locationsRead) { this.locationsRead = locationsRead; }

    public String getLocationsRead() { return locationsRead; }

    public void setTotalLocations(int totalLocations) { this.totalLocations = totalLocations; }

    public int getTotalLocations() { return totalLocations; }

    /** The last page (location) read. */
    public void setLastPageRead(int lastPageRead) { this.lastPageRead = lastPageRead; }

    public int getLastPageRead() { return lastPageRead; }

    public void setBookCompleteTime(long bookCompleteTime) { this.bookCompleteTime = bookCompleteTime; }

    public long getBookCompleteTime() { return bookCompleteTime; }

    /** The day the book was completed (a floating date), kept as the completion date. */
    public void setBookCompleteFloatingDate(String date) { setCompletionDate(date); }

    public String getBookCompleteFloatingDate() { return getCompletionDate(); }

    public void setBookCompleteZoneOffset(long offset) { this.bookCompleteZoneOffset = offset; }

    public long getBookCompleteZoneOffset() { return bookCompleteZoneOffset; }

    /**
     * The last access, kept as the last read time and as the date the record was last written (the
     * sync record and the latest-session lookup read that one).
     */
    public void setLastAccessTime(Date lastAccess) {
        setLastReadTime(lastAccess == null ? 0 : lastAccess.getTime());
        setLastSyncDate(lastAccess);
    }

    /** The last access in milliseconds (as the book table stores it). */
    public long getLastAccessTime() { return getLastReadTime(); }

    // The scorecard store's and KFTDatabase's names (another generation of this class): total time
    // = time read (same column, same unit), completion time = book complete time, read ranges =
    // locations read, last position = last page read, read count = session count, content type =
    // locations read (the text the book table's insert writes in that column); page flips and
    // percent read are kept here.
    private int pageFlips;
    private int percentRead;

    public void setTotalTime(long totalTime) { setTimeRead(totalTime); }

    public long getTotalTime() { return getTimeRead(); }

    public void setCompletionTime(long completionTime) { setBookCompleteTime(completionTime); }

    public long getCompletionTime() { return getBookCompleteTime(); }

    public String getReadRanges() { return getLocationsRead(); }

    public void setLastPosition(int lastPosition) { setLastPageRead(lastPosition); }

    public int getLastPosition() { return getLastPageRead(); }

    public int getReadCount() { return getCount(); }

    public void setPageFlips(int pageFlips) { this.pageFlips = pageFlips; }

    public int getPageFlips() { return pageFlips; }

    public void setContentType(String contentType) { setLocationsRead(contentType); }

    public String getContentType() { return getLocationsRead(); }

    public void setPercentRead(int percentRead) { this.percentRead = percentRead; }

    public int getPercentRead() { return percentRead; }

    // The reading data store's names: the progress location is the ranges read, the progress
    // percent the percent read; and the time zone the book was completed in.
    private int completionTimeZoneOffset;

    public void setProgressLocation(String progressLocation) { setLocationsRead(progressLocation); }

    public String getProgressLocation() { return getLocationsRead(); }

    public void setProgressPercent(int progressPercent) { setPercentRead(progressPercent); }

    public int getProgressPercent() { return getPercentRead(); }

    public void setCompletionTimeZoneOffset(int offset) { this.completionTimeZoneOffset = offset; }

    public int getCompletionTimeZoneOffset() { return completionTimeZoneOffset; }

    public void setLastReadTime(Date lastReadTime) { setLastAccessTime(lastReadTime); }

    /** When the book was completed (0 if it was not). */
    public long getCompletedTime() { return getCompletionTime(); }
}
