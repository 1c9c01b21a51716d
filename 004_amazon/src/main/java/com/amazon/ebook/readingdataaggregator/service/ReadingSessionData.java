package com.amazon.ebook.readingdataaggregator.service;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

import java.util.Date;

/**
 * State of one reading session, tied to a single book. recordScreenView takes the display time as
 * a long, then the duration as an int, in that order. Passing a long time in the duration slot
 * does not compile, because a long does not narrow to int implicitly. setActive marks whether the
 * session stayed active until now, and isActive reads that back. getPageLocation gives the
 * location where the given page starts.
 */
public interface ReadingSessionData
{

  /**
   * Each ReadingSessionData should be associated with only
   * one book. Retrieve the book meta data associated with the
   * book.
   * 
   * @return
   */
  BookMetadata getBookMetadata();

  /**
   * Each ReadingSessionData should be associated with only
   * one book. Retrieve the book object associated with it.
   * 
   * @return
   */
  Book getBook();

  /**
   * Returns the current page number
   * 
   * @return
   */
  int getCurrentPage();

  /**
   * Sets the current page number
   * 
   * @param pg
   */
  void setCurrentPage(int pg);

  /**
   * Sets the start time for this reading session 
   */
  void setStartTime(long newStartTime);

  /**
   * Returns the total reading time for the current session so far
   * 
   * @return
   */
  int getReadingTime();

  /**
   * Returns the total pages read in the current session so far
   * @return
   */
  int getPagesRead();

  /**
   * Returns the location of the beginning of the specified page for the given book.
   * 
   * @param pageNumber
   *          The page number for this book.
   * @return The location of the beginning of the given page.
   */
  int getPageLocation(int pageNumber);

  /**
   * Indicates that the session was active until now
   */
  void setActive(boolean active);

  /**
   * Checks whether session is active
   */
  boolean isActive();

  /**
   * Called for each screen view being handled by this session
   * 
   * @param sessionInfo
   * @param duration
   *    Total amount of time spent on screen
   * @param time
   *    Date and time of screen display
   */
  void recordScreenView(ScreenInfo sessionInfo, int appState, long time, int duration);

  /**
   * Retrieves the last date and time when this session was updated.
   * This is useful in presenting information to the analytics user.
   * 
   * @return
   */
  Date getLastUpdated();

  /**
   * Retrieves the current progress through the book that this session represents.
   * 
   * @return
   */
  int getProgress();

  /**
   * Retrieves the total number of pages for the book that this session reads.
   * 
   * @return
   */
  int getTotalPages();

  /**
   * Returns the number of session records that has been added for this book.
   * 
   * @return
   */
  int getSessionCount();


  // Names the reading-session state and the scorecard store use. No implementation of this
  // interface ships here, so these map onto the members above where one fits and otherwise
  // answer "nothing recorded".
  /** Records a page shown: its screen, the words on it, the seconds spent and the event type. */
  default void addPage(ScreenInfo screenInfo, int numWords, long readSeconds, int eventType) {
    recordScreenView(screenInfo, eventType, System.currentTimeMillis(), (int) readSeconds);
  }
  default boolean isBookCompleted() { return getProgress() >= 100; }
  default void setBookCompleted(boolean completed) { }
  default Date getStartDate() { return getLastUpdated(); }
  default Date getReadingDate() { return getLastUpdated(); }
  default int getReadSeconds() { return getReadingTime(); }
  default int getTotalTime() { return getReadingTime(); }
  default int getPageFlips() { return getPagesRead(); }
  default long getEndAddress() { return getPageLocation(getCurrentPage()); }
  default int getWordsRead() { return 0; }
  default void addNewWords(int count) { }
  default int getGoalSeconds() { return 0; }
  default int getGoal() { return getGoalSeconds(); }
  default int getImmersionTime() { return 0; }
  default void setDayReadSeconds(long seconds) { }
}
