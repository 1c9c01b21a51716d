/*
 * Accumulates the state of one reading session: words, seconds, pages and screens read, the last
 * screen's end address, new words and completion. The constructor seeds the goal and the seconds
 * already read that day from the day's DayInfo, and getRemainingGoalMinutes combines those with
 * the seconds counted in this session. recordScreen is the main accumulator, and recordScreenView
 * feeds it with a duration and then overrides the update time. Most methods are synchronized on
 * the instance; a few, such as getScreenCount and the goal-seconds accessors, are not.
 */
package com.amazon.ebook.readingdataaggregator.serviceimpl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.readingdataaggregator.service.ReadingSessionData;
import com.amazon.ebook.readingdataaggregator.utils.GoalTime;
import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.util.Date;

/**
 * Reading session data. This is a stateful class since it keeps
 * overall session reading state.
 * 
 */

public class ReadingSessionDataImpl implements
        ReadingSessionData {
	
	private static final int SECONDS_PER_MINUTE = 60;

    /** The logger */
    private static final Log LOG = Log.getLogger("ReadingSessionDataImpl");

    public static final LogMessage newGoalTimeMessage = new LogMessage("NewGoalTime",
        new String[] {"newGoalTime"});

    private int wordsRead = 0;
    private int readingSeconds = 0;
    private Date startTime;
    private int pagesRead = 0;
    private boolean active;
    private int goalSeconds;
    /**
     * Seconds read earlier the same day, before this session started. They count toward the goal
     * in getRemainingGoalMinutes.
     */
    private long previousSeconds;
    private int screenCount;
    private final Book book;
    private int currentPage;
    private Date lastUpdated;
    /**
     * The integer value of the end of the last recorded screen's range. getProgress uses it.
     */
    private long endAddress;
    private int newWords;
    private boolean bookCompleted;


    protected BookMetadata bookMetadata;

    public ReadingSessionDataImpl(final DayInfo dayInfo, final Book book) {
        startTime = new Date();
        // A missing day record means nothing has been read yet that day.
        previousSeconds = dayInfo == null ? 0 : dayInfo.getTimestamp();
        goalSeconds = GoalTime.getGoalSecondsForDay(dayInfo);
        this.book = book;
        if (this.book != null) {
            // The metadata is taken once here, so a null book leaves bookMetadata null.
            this.bookMetadata = this.book.getMetadata();
        }

    }

    @Override
    public synchronized int addPages(final int pageCount) {
        // No bounds are checked, so a negative count lowers the total.
        pagesRead += pageCount;
        return pagesRead;
    }

    @Override
    public synchronized void setActive(final boolean bActive) {
        active = bActive;
    }

    @Override
    public synchronized boolean isActive() {
        return active;
    }

    /**
     * displayTime is added to an int total, so it is narrowed; the end of the screen is kept as the
     * end address, and bookProgress is not stored.
     */
    @Override
    public synchronized void recordScreen(final ScreenInfo screenInfo, final int numberWords, final long displayTime, final int bookProgress) {
         wordsRead += numberWords;
         readingSeconds += displayTime;
         screenCount++;
         lastUpdated = new Date();
         if (screenInfo != null && screenInfo.getRange() != null) {
             // The end address is overwritten on every screen, not kept as a maximum, so going
             // back in the book lowers the progress.
             endAddress = screenInfo.getRange().getEnd().getIntValue();
         }
    }

    public synchronized void recordScreenView(final ScreenInfo screenInfo, final int appState, final long time, final int duration) {
        // The screen adds no words and is counted for its duration in seconds. The event time then
        // replaces the update time that recordScreen just set.
        recordScreen(screenInfo, 0, duration, appState);
        lastUpdated = new Date(time);
    }

    public synchronized Date getLastUpdated() {
        return lastUpdated == null ? startTime : lastUpdated;
    }

    public synchronized long getEndAddress() {
        return endAddress;
    }

    /**
     * The percentage of the book up to the end of the last screen recorded.
     */
    public synchronized int getProgress() {
        int end = book == null || book.getEndPosition() == null ? 0 : book.getEndPosition().getIntValue();
        // Long arithmetic, capped at 100. With an end position of 2000 and an end address of 500,
        // the result is 500*100/2000 = 25. A missing or non-positive end position gives 0.
        return end <= 0 ? 0 : (int) Math.min(100, endAddress * 100 / end);
    }

    public synchronized int getCurrentPage() {
        return currentPage;
    }

    public synchronized void setCurrentPage(final int pg) {
        currentPage = pg;
    }

    public synchronized void setStartTime(final long newStartTime) {
        startTime = new Date(newStartTime);
    }

    public synchronized int getReadingTime() {
        return readingSeconds;
    }

    /**
     * The location where the page of that number starts, from the book's page numbers; -1 where
     * the book has none.
     */
    public int getPageLocation(final int pageNumber) {
        PageNumberManager pages = book == null ? null : book.getPageNumberManager();
        // The page number is looked up as a decimal label, so 12 is looked up as "12".
        return pages == null ? -1 : pages.getPositionForPageLabel(Integer.toString(pageNumber));
    }

    public int getTotalPages() {
        return book == null ? 0 : book.getTotalPages();
    }

    public int getSessionCount() {
        return getScreenCount();
    }

    public synchronized void addNewWords(final int count) {
        newWords += count;
    }

    /**
     * The seconds of this session, when the book is read in immersion reading; else 0.
     */
    public synchronized int getImmersionTime() {
        return book != null && book.isImmersionReading() ? readingSeconds : 0;
    }

    public synchronized boolean isBookCompleted() {
        return bookCompleted;
    }

    public synchronized void setBookCompleted(final boolean completed) {
        bookCompleted = completed;
    }

    @Override
    public synchronized int getReadingSeconds() {
        return readingSeconds;
    }

    @Override
    public synchronized int getPagesRead() {
        return pagesRead;
    }

    @Override
    public synchronized int getWordsRead() {
        return wordsRead;
    }

    @Override
    public synchronized Date getStartTime() {
        return startTime;
    }


    /**
     * Not synchronized, unlike the counters.
     */
    @Override
    public int getGoalSeconds() {
        return goalSeconds;
    }

    public void setGoalSeconds(final int seconds) {
        goalSeconds = seconds;
    }

    /**
     * Calculates the remaining goal in minutes, counting the seconds read
     * before and during this session
     */
    @Override
    public synchronized int getRemainingGoalMinutes() {
        // For example, 600 previous seconds plus 330 in session is 930 s, or 15 minutes. With a
        // 1800 s goal (30 minutes) that leaves 15. Goal and read time are each truncated to
        // minutes separately, so a 1799 s goal counts as only 29 minutes.
        final int totalSeconds = (int)previousSeconds + readingSeconds;
        final int totalMinutes = totalSeconds / SECONDS_PER_MINUTE;
        final int totalMinuteGoal = goalSeconds / SECONDS_PER_MINUTE;

        final int remainingMinutes = totalMinuteGoal - totalMinutes;

        return remainingMinutes;
    }

    @Override
    public int getScreenCount() {
        return screenCount;
    }

    public Book getBook() {
        return book;
    }

    @Override
    public BookMetadata getBookMetadata() {
        return bookMetadata;
    }

	@Override
	public void onIdle(int level) {
	}

	@Override
	public void setPreviousSeconds(long previousSeconds) {
		// A new value changes getRemainingGoalMinutes from then on, without touching the seconds
		// counted in this session.
		this.previousSeconds = previousSeconds;
		
	}

}
