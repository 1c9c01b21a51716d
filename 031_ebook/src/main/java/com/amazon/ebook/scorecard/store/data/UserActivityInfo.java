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
}
