package com.amazon.ebook.scorecard.store.data;

/**
 * This class represents a collection of information about the day.
 */
public class AggregatedDayInfo {

    /**
     * Type name under which these records are identified, distinct from the per-day record type.
     */
    public static final String TYPE_NAME = "AGGREGATED_DAY_INFO";

    /**
     * This epoch-based time is the actual start of the day.
     */
    private long timestamp;

    /**
     * This number of seconds spent reading today.
     */
    private int readingSeconds;

    /**
     * This number of pages read today.
     */
    private int pagesRead;

    /**
     * This epoch-based time is the end of the day.
     */
    private long endTime;

    /**
     * This number of overall idle milliseconds during the day.
     */
    private long idleMillis = 0;

    /**
     * This percent of the book completed today.
     */
    private double percentComplete = 0.0;

    /**
     * No-argument form leaves every field at its Java default; idle time and percent complete
     * start at zero.
     */
    public AggregatedDayInfo() {
    }

    /**
     * Arguments are stored as given, with no check that the end time follows the start or that
     * counts are non-negative.
     */
    public AggregatedDayInfo(long timestamp,
                             int readingSeconds,
                             int pagesRead,
                             long endTime,
                             long idleMillis,
                             double percentComplete) {
        this.timestamp = timestamp;
        this.readingSeconds = readingSeconds;
        this.pagesRead = pagesRead;
        this.endTime = endTime;
        this.idleMillis = idleMillis;
        this.percentComplete = percentComplete;
    }

    /**
     * Epoch-based start of the day this aggregate covers.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getReadingSeconds() {
        return readingSeconds;
    }

    public void setReadingSeconds(int readingSeconds) {
        this.readingSeconds = readingSeconds;
    }

    public int getPagesRead() {
        return pagesRead;
    }

    public void setPagesRead(int pagesRead) {
        this.pagesRead = pagesRead;
    }

    /**
     * Idle time is kept in milliseconds while reading time is kept in seconds, so convert before
     * comparing them.
     */
    public long getIdleMillis() {
        return idleMillis;
    }

    public void setIdleMillis(long idleMillis) {
        this.idleMillis = idleMillis;
    }

    public double getPercentComplete() {
        return percentComplete;
    }

    public void setPercentComplete(double percentComplete) {
        this.percentComplete = percentComplete;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    // The summed day columns (AggregatedDayInfoAdapter): timeread is the reading seconds; the
    // others are kept here.
    private int count;
    private int lookedUpWords;
    private double wordsRead;
    private long fixedLayoutPageSwipes;
    private double reflowablePageSwipes;

    public void setTimeRead(long timeRead) { setReadingSeconds((int) timeRead); }

    public long getTimeRead() { return getReadingSeconds(); }

    public void setCount(int count) { this.count = count; }

    public int getCount() { return count; }

    public void setLookedUpWords(int lookedUpWords) { this.lookedUpWords = lookedUpWords; }

    public int getLookedUpWords() { return lookedUpWords; }

    public void setWordsRead(double wordsRead) { this.wordsRead = wordsRead; }

    public double getWordsRead() { return wordsRead; }

    public void setFixedLayoutPageSwipes(long swipes) { this.fixedLayoutPageSwipes = swipes; }

    public long getFixedLayoutPageSwipes() { return fixedLayoutPageSwipes; }

    public void setReflowablePageSwipes(double swipes) { this.reflowablePageSwipes = swipes; }

    public double getReflowablePageSwipes() { return reflowablePageSwipes; }

    // The reading data store's totals of the aggregated days.
    private int booksRead;
    private long immersionTime;
    private long endAddress;

    public void setBooksRead(int booksRead) { this.booksRead = booksRead; }

    public int getBooksRead() { return booksRead; }

    public void setImmersionTime(long immersionTime) { this.immersionTime = immersionTime; }

    public long getImmersionTime() { return immersionTime; }

    /** The pages turned and read: the summed page swipes (reflowablepageswipes). */
    public void setPageFlips(int pageFlips) { setReflowablePageSwipes(pageFlips); }

    public int getPageFlips() { return (int) getReflowablePageSwipes(); }

    /** The total reading time (minutes, as the store sums it). */
    public void setTotalTime(long totalTime) { setReadingSeconds((int) (totalTime * 60)); }

    public long getTotalTime() { return getReadingSeconds() / 60; }

    public void setEndAddress(long endAddress) { this.endAddress = endAddress; }

    public long getEndAddress() { return endAddress; }
}
