package com.amazon.ebook.scorecard.store.data;

/**
 * This class records the reading activity within a particular book.
 */
public class UserActivityInfo {
    /**
     * Time of this activity, stored as given.
     */
    private long activityTime;
    /**
     * Reading time is in seconds.
     */
    private int readingSeconds;
    private int pageTurns;
    private int noteCount;
    private int bookmarkCount;
    /**
     * Percent of the book complete at this activity, stored without range checks.
     */
    private double percentComplete;

    public long getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(long activityTime) {
        this.activityTime = activityTime;
    }

    public int getPageTurns() {
        return pageTurns;
    }

    public void setPageTurns(int pageTurns) {
        this.pageTurns = pageTurns;
    }

    public int getReadingSeconds() {
        return readingSeconds;
    }

    public void setReadingSeconds(int readingSeconds) {
        this.readingSeconds = readingSeconds;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public int getBookmarkCount() {
        return bookmarkCount;
    }

    public void setBookmarkCount(int bookmarkCount) {
        this.bookmarkCount = bookmarkCount;
    }

    public double getPercentComplete() {
        return percentComplete;
    }

    public void setPercentComplete(double percentComplete) {
        this.percentComplete = percentComplete;
    }

    // The adapter stores the day records' columns in the fields above: time read in activityTime,
    // the goal in pageTurns, looked-up words in readingSeconds, page swipes (pages read) in
    // percentComplete, books completed in noteCount, badges in bookmarkCount. These accessors name
    // what the fields hold.

    public long getTimeRead() { return activityTime; }

    public int getGoalTime() { return pageTurns; }

    public void setGoalTime(int goalTime) { this.pageTurns = goalTime; }

    public int getLookedUpWords() { return readingSeconds; }

    public long getPagesRead() { return (long) percentComplete; }

    public int getBooksRead() { return noteCount; }

    public int getBadgeCount() { return bookmarkCount; }

}
