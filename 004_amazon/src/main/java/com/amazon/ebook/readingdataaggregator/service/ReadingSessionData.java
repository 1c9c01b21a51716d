package com.amazon.ebook.readingdataaggregator.service;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

import java.util.Date;

/**
 * The reading done in one session with one book: pages, words and seconds read, against the day's
 * reading goal. The abstract members are the ones ReadingSessionDataImpl implements; the other
 * names the session state and the scorecard store use are defaults over them.
 */
public interface ReadingSessionData
{
  BookMetadata getBookMetadata();

  Book getBook();

  /** Adds turned pages; returns the new page count. */
  int addPages(int pageCount);

  void setActive(boolean active);

  boolean isActive();

  /** Records a screen shown: its words and display time are added to the session. */
  void recordScreen(ScreenInfo screenInfo, int numberWords, long displayTime, int bookProgress);

  int getReadingSeconds();

  int getPagesRead();

  int getWordsRead();

  Date getStartTime();

  int getGoalSeconds();

  /** The day's goal left, in minutes, counting the seconds read before and during this session. */
  int getRemainingGoalMinutes();

  int getScreenCount();

  void onIdle(int level);

  /** The seconds read earlier the same day (replaces the previous value). */
  void setPreviousSeconds(long previousSeconds);

  // Older and other names.
  default int getReadingTime() { return getReadingSeconds(); }
  default int getReadSeconds() { return getReadingSeconds(); }
  default int getTotalTime() { return getReadingSeconds(); }
  default int getPageFlips() { return getPagesRead(); }
  default Date getStartDate() { return getStartTime(); }
  default Date getReadingDate() { return getStartTime(); }
  default Date getLastUpdated() { return getStartTime(); }
  default int getSessionCount() { return getScreenCount(); }
  default int getGoal() { return getGoalSeconds(); }
  /** The goal is fixed when the session starts (from the day's info); sessions that can change it override this. */
  default void setGoalSeconds(int seconds) { }
  default void addPage(ScreenInfo screenInfo, int numWords, long readSeconds, int eventType) {
    recordScreen(screenInfo, numWords, readSeconds, eventType);
  }
  default void recordScreenView(ScreenInfo screenInfo, int appState, long time, int duration) {
    recordScreen(screenInfo, 0, duration, appState);
  }
  default void setDayReadSeconds(long seconds) { setPreviousSeconds(seconds); }
  default void addNewWords(int count) { }
  default int getImmersionTime() { return 0; }
  default int getProgress() { return 0; }
  default boolean isBookCompleted() { return false; }
  default void setBookCompleted(boolean completed) { }
  default long getEndAddress() { return 0; }
  default int getCurrentPage() { return getPagesRead(); }
  default void setCurrentPage(int page) { }
  default void setStartTime(long newStartTime) { }
  default int getPageLocation(int pageNumber) { return 0; }
  default int getTotalPages() { return 0; }
}
