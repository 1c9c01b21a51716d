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

  /**
   * Adds turned pages to the session.
   * 
   * @param pageCount
   * @return the pages read in the session so far
   */
  int addPages(int pageCount);

  /**
   * Records a screen shown in this session: its words and display time are added to the session,
   * and its end is where the session has read to.
   * 
   * @param screenInfo
   * @param numberWords
   *    Words on the screen
   * @param displayTime
   *    Seconds the screen was read
   * @param bookProgress
   */
  void recordScreen(ScreenInfo screenInfo, int numberWords, long displayTime, int bookProgress);

  /**
   * Records a page read: the screen is recorded and one page is added.
   */
  default void addPage(ScreenInfo screenInfo, int numWords, long readSeconds, int eventType) {
    recordScreen(screenInfo, numWords, readSeconds, getProgress());
    addPages(1);
  }

  /**
   * Returns the seconds read in this session so far
   */
  int getReadingSeconds();

  default int getReadSeconds() { return getReadingSeconds(); }

  default int getTotalTime() { return getReadingSeconds(); }

  default int getPageFlips() { return getPagesRead(); }

  /**
   * Returns the words read in this session so far
   */
  int getWordsRead();

  /**
   * Returns the date and time this session started
   */
  Date getStartTime();

  default Date getStartDate() { return getStartTime(); }

  default Date getReadingDate() { return getStartTime(); }

  /**
   * Returns the day's reading goal, in seconds
   */
  int getGoalSeconds();

  default int getGoal() { return getGoalSeconds(); }

  /**
   * Sets the day's reading goal, in seconds
   */
  void setGoalSeconds(int seconds);

  /**
   * Returns the day's goal left, in minutes, counting the seconds read before and during this
   * session
   */
  int getRemainingGoalMinutes();

  /**
   * Returns the number of screens recorded in this session
   */
  int getScreenCount();

  void onIdle(int level);

  /**
   * Sets the seconds read earlier the same day (replaces the previous value)
   */
  void setPreviousSeconds(long previousSeconds);

  default void setDayReadSeconds(long seconds) { setPreviousSeconds(seconds); }

  /**
   * Adds words newly added to the vocabulary builder while reading
   */
  void addNewWords(int count);

  /**
   * Returns the seconds read in this session with the book in immersion reading
   */
  int getImmersionTime();

  /**
   * Whether the book was read to its end in this session
   */
  boolean isBookCompleted();

  void setBookCompleted(boolean completed);

  /**
   * Returns the position where the last screen recorded in this session ends
   */
  long getEndAddress();

}
