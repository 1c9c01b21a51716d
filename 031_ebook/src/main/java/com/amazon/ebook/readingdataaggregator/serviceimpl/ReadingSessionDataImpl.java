package com.amazon.ebook.readingdataaggregator.serviceimpl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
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
    private final Date startTime;
    private int pagesRead = 0;
    private boolean active;
    private int goalSeconds;
    private long previousSeconds;
    private int screenCount;
    private final Book book;


    protected BookMetadata bookMetadata;

    /**
     * A null dayInfo starts previous seconds at 0; the goal comes from the same day record.
     */
    public ReadingSessionDataImpl(final DayInfo dayInfo, final Book book) {
        startTime = new Date();
        previousSeconds = dayInfo == null ? 0 : dayInfo.getTimestamp();
        goalSeconds = GoalTime.getGoalSecondsForDay(dayInfo);
        this.book = book;
        if (this.book != null) {
            this.bookMetadata = this.book.getMetadata();
        }

    }

    @Override
    public synchronized int addPages(final int pageCount) {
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
     * displayTime is added to an int total, so it is narrowed; screenInfo and bookProgress are not
     * stored.
     */
    @Override
    public synchronized void recordScreen(final ScreenInfo screenInfo, final int numberWords, final long displayTime, final int bookProgress) {
         wordsRead += numberWords;
         readingSeconds += displayTime;
         screenCount++;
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
     * Not synchronized, unlike the counters; goalSeconds is set only in the constructor.
     */
    @Override
    public int getGoalSeconds() {
        return goalSeconds;
    }

    /**
     * Calculates the remaining goal in minutes, counting the seconds read
     * before and during this session
     */
    @Override
    public synchronized int getRemainingGoalMinutes() {
        // Seconds are summed before converting, then each value is floored to minutes: previous
        // 590 + session 50 = 640 gives 10 minutes; goal 900 gives 15, leaving 5, and the result
        // goes negative once the goal is passed.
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

	/**
	 * Replaces, rather than adds to, the seconds counted before this session, and is not
	 * synchronized with the readers.
	 */
	@Override
	public void setPreviousSeconds(long previousSeconds) {
		this.previousSeconds = previousSeconds;
		
	}

}
