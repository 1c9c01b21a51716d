package com.amazon.ebook.scorecard.store.data;

/**
 * This class represents a collection of information about the day.
 */
public class DayInfo {

    /**
     * Type name under which per-day records are identified.
     */
    public static final String TYPE_NAME = "DAY_INFO";

    /**
     * This id is a key that represents the day.
     */
    private String dayKey;

    /**
     * This epoch-based time is the actual start of the day.
     */
    private long timestamp;

    /**
     * This epoch-based time is the end of the day.
     */
    private long endTime;

    /**
     * This number of books read today.
     */
    private int bookCount;

    /**
     * This number of seconds spent reading today.
     */
    private int readingSeconds;

    /**
     * This number of pages read today.
     */
    private int pagesRead;

    /**
     * This number of overall idle milliseconds during the day.
     */
    private long idleMillis = 0;

    /**
     * This percent of the book completed today.
     */
    private double percentComplete = 0.0;

    /**
     * Key naming the day; the timestamp fields hold the actual time bounds.
     */
    public String getDayKey() {
        return dayKey;
    }

    public void setDayKey(String dayKey) {
        this.dayKey = dayKey;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Number of distinct books read during the day, which the aggregated form does not carry.
     */
    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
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
     * Idle time is in milliseconds while reading time is in seconds.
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

    /**
     * Epoch-based end of the day, paired with the start timestamp.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    // The day table's columns (DayAdapter): accessdate is the day key, timeread the seconds read
    // (timestamp) and goaltime the goal (bookCount), where GoalTime reads them; the others are kept here.
    private int count;
    private int lookedUpWords;
    private double wordsRead;
    private long fixedLayoutPageSwipes;
    private double reflowablePageSwipes;

    public void setAccessDate(String accessDate) { setDayKey(accessDate); }

    public String getAccessDate() { return getDayKey(); }

    public void setTimeRead(long timeRead) { setTimestamp(timeRead); }

    public long getTimeRead() { return getTimestamp(); }

    public void setCount(int count) { this.count = count; }

    public int getCount() { return count; }

    public void setGoalTime(int goalTime) { setBookCount(goalTime); }

    public int getGoalTime() { return getBookCount(); }

    public void setLookedUpWords(int lookedUpWords) { this.lookedUpWords = lookedUpWords; }

    public int getLookedUpWords() { return lookedUpWords; }

    public void setWordsRead(double wordsRead) { this.wordsRead = wordsRead; }

    public double getWordsRead() { return wordsRead; }

    public void setFixedLayoutPageSwipes(long swipes) { this.fixedLayoutPageSwipes = swipes; }

    public long getFixedLayoutPageSwipes() { return fixedLayoutPageSwipes; }

    public void setReflowablePageSwipes(double swipes) { this.reflowablePageSwipes = swipes; }

    public double getReflowablePageSwipes() { return reflowablePageSwipes; }

    // The scorecard store's names (another generation of this class): date = day key, total/read
    // time = seconds read, goal = goal seconds, page flips = page swipes, books read = count;
    // end address and immersion time are kept here.
    private long endAddress;
    private long immersionTime;

    public void setDate(String date) { setDayKey(date); }

    public String getDate() { return getDayKey(); }

    public String getDateString() { return getDayKey(); }

    public void setTotalTime(int seconds) { setTimeRead(seconds); }

    public int getTotalTime() { return (int) getTimeRead(); }

    public int getReadSeconds() { return (int) getTimeRead(); }

    public void setGoal(int goalSeconds) { setGoalTime(goalSeconds); }

    public int getGoal() { return getGoalTime(); }

    /** The pages turned and read: the day table's page swipes (reflowablepageswipes). */
    public void setPageFlips(int pageFlips) { setReflowablePageSwipes(pageFlips); }

    public int getPageFlips() { return (int) getReflowablePageSwipes(); }

    public void setBooksRead(int booksRead) { setCount(booksRead); }

    public int getBooksRead() { return getCount(); }

    /** The reading position (end address) reached, summed over the day's sessions. */
    public void setEndAddress(long endAddress) { this.endAddress = endAddress; }

    public long getEndAddress() { return endAddress; }

    /** Seconds spent in immersion reading (reading along with audio). */
    public void setImmersionTime(long immersionTime) { this.immersionTime = immersionTime; }

    public long getImmersionTime() { return immersionTime; }

    /** The day's reading goal in seconds (the goal). */
    public int getGoalSeconds() { return getGoal(); }
}
