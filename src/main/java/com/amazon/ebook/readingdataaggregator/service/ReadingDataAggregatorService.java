package com.amazon.ebook.readingdataaggregator.service;

import java.util.Date;
import java.util.List;

public interface ReadingDataAggregatorService
{
  
  /**
   * Get the friendly name.
   * 
   * @return The friendly name.
   */
  String getName();
  
  /**
   * In case the service deals with multiple books, this method will return a list of
   * books. If the service does not deal with multiple books, then this method should
   * return a one element list containing the ASIN of the book that is being viewed in the 
   * reader.
   * 
   * This list can be used in the query/ update APIs as per the implementation.
   * 
   * @return The list of books. This may return a null or an empty list, in the event that
   * the service encounters an error.
   */
  List getBookList();
  
  /**
   * In case the service deals with multiple books, this method will return the count
   * of the books.If the service does not deal with multiple books, then this method
   * should return a 1 to indicate that it is managing data only for the book that is
   * being viewed in the reader.
   * 
   * @return The count of books
   */
  int getBookCount();
  
  /**
   * In case the service deals with multiple book it will return the account id
   * of the service in context.
   * 
   * @return The account id of the service in context.
   */
  public String getAccountId();
  
  /**
   * This function returns a set of reading session objects for the given book
   * and account. If accountId is null, it will return sessions for the current
   * logged in account, otherwise for the given account id.
   * 
   * @param accountId
   * @param bookId
   * @return A (possibly empty) list of reading session objects. Will be null if
   * the service encountered an error for the given combination of inputs.
   */
  public List getReadingSessions(String accountId, String bookId);

  /**
   * This is the method to be called to get an object which represents the minimal set of
   * metadata fields which any KFT Reading Data Aggregator must provide.
   * @param bookId
   * @return
   */
  KFTBookMetadata getBookMetadata(String bookId); 

  /**
   * This corresponds to a singular update of the book meta data store.
   * 
   * @param bookId
   *            The book which needs to be updated
   * 
   * @param metadata
   *            The metadata object contains the updated information. This may be null
   *            if the caller intends to delete all the previous information for this book.
   * 
   * @return true if the update was successful
   *         false if the update was not successful
   */
  boolean updateBookMetadata(String bookId, KFTBookMetadata metadata);
  
  /**
   * This returns a list of notes for a given combination of account id and book id.
   * 
   * @param accountId
   *            The account name to use as key. If this is null the current logged in
   *            account id should be used.
   * 
   * @param bookId
   *            The asin to use as key.
   * 
   * @return A (Possibly empty) list of INote objects for the given combination of
   *         inputs. Will be null if the service encountered an error for the given
   *         combination of inputs.
   */
  List getNotes(String accountId, String bookId);
  
  /**
   * 
   * 
   * @param accountId
   *            The account name to use as key. If this is null the current logged in
   *            account id should be used.
   * 
   * @return A (Possibly empty) list of IBookEntry objects for the given combination of
   *         inputs. Will be null if the service encountered an error for the given
   *         combination of inputs.
   */
  List getBookEntries(String accountId);
  
  /**
   * This returns a list of bookmarks for a given combination of account id and book id.
   * 
   * @param accountId
   *            The account name to use as key. If this is null the current logged in
   *            account id should be used.
   * 
   * @param bookId
   *            The asin to use as key.
   * 
   * @return A (Possibly empty) list of IBookmark objects for the given combination of
   *         inputs. Will be null if the service encountered an error for the given
   *         combination of inputs.
   */
  List getBookmarks(String accountId, String bookId);
  
  /**
   * This returns a list of higlights for a given combination of account id and book id.
   * 
   * @param accountId
   *            The account name to use as key. If this is null the current logged in
   *            account id should be used.
   * 
   * @param bookId
   *            The asin to use as key.
   * 
   * @return A (Possibly empty) list of IHighlight objects for the given combination of
   *         inputs. Will be null if the service encountered an error for the given
   *         combination of inputs.
   */
  List getHighlights(String accountId, String bookId);
  
  /**
   * Queries the getAnnotations() call against multiple books if the data aggregator
   * supports it and returns the results.
   * 
   * @param accountId
   *            The account id which is to be used for the query
   *            
   * @param bookList
   *            A list of the book ids which are to be matched against. If set to null, all the 
   *            book ids in the service list is to be used. Note that whether the list parameter
   *            is respected or not depends upon the implementation of the service provider and would need
   *            to be documented by the service provider. 
   * 
   * @param term
   *            The term to search for.
   *            
   * @param matchWholeWords
   *            Whether or not to only match whole words.
   * 
   * @return A (Possibly empty) array of ISearchResult objects for the given
   *         combination of inputs. Will be null if the data aggregator does not
   *         support querying. 
   */
  List queryReadingData(String accountId, String bookList, String term, boolean matchWholeWords);
  
  /**
   * Adds a new instance of the KFTDataChangeUpdater to the registry of the KFTReadingDataAggregatorService
   * 
   * @param updater The updater instance to add.
   */
  void addDataChangeUpdater(KFTDataChangeUpdater updater);

  /**
   * Removes a previously registered instance of the KFTDataChangeUpdater from the KFTReadingDataAggregatorService -
   * no further notifications will be sent out to this updater instance.
   * 
   * @param updater The updater instance to remove
   */
  void removeDataChangeUpdater(KFTDataChangeUpdater updater);
    
  /**
   * Clears the book data managed of a given book.
   * 
   * @param bookId
   *            The book whose data is to be cleared.
   */
  void clearBookData(String bookId);
  
  /**
   * Get the total number of records.
   * 
   * @param accountId
   *            The account ID to count for.
   * @param bookList
   *            A list of the module guids which are to be matched against. If it is set to 
   *            null, all the module guids in the service list is to be used. Note that
   *            whether the list parameter is repected or not depends upon the
   *            implementation of the service provider and would need to be documented
   *            by the service provider.  
   *            
   * @return
   *         The total number of the records. This could be the number of
   *         ISessionDetails objects, INote objects etc. for a given account. 
   */
  int getDataCount(String accountId, String bookList);
  
  /**
   * Removes data older than the passed in date from List of bookIds. The bookList must
   * not be null in the event the the date is null
   * 
   * @param bookList
   *            A list of the modules guids to be cleared or null. If null
   *            is passed in for ALL books are affected.
   * @param date
   *            A date or null for current date
   * 
   * @return
   *       This is either the number of 
   *       INotes, IBookmarks or IHighlights removed or
   *       ISessionDetails or ISession objects removed or
   *       the total number of books cleared.
   *       In the case where the bookList is passed in as null this number will always be the
   *       total number of books cleared.
   */
  int removeDataOlderThan(String bookList, Date date);
  
  /**
   * This returns the book meta data of the book currently opened in the reader.
   * @return
   * 
   * @see ReadingDataAggregatorService#getBookMetadata(String)
   */
  KFTBookMetadata getCurrentBookMetadata();

  // The reading-progress members the service implementation and the badge booklet use.

  /** A new, empty book metadata record. */
  KFTBookMetadata createBookMetadata();

  /** Saves the metadata of a book for the profile (account). */
  boolean saveBookMetadata(String profileId, KFTBookMetadata metadata);

  default boolean a(String profileId, KFTBookMetadata metadata) { return saveBookMetadata(profileId, metadata); }

  /**
   * Reading goals (minutes a day for a profile): services that keep goals override these. By default no goal is
   * set (0) and no minutes are left to reach one.
   */
  default int getReadingGoal(com.amazon.kindle.profile.Profile profile, java.util.Date day) { return 0; }

  /** Minutes still to read to reach today's goal (negative once it is passed). */
  default int getGoalMinutesDifference() { return 0; }

  /** The badges that can be earned (their attributes). */
  List getBadges();

  /** The badges the profile earned, of one badge id or (null) of all. */
  List getEarnedBadges(String profileId, String badgeId);

  /** The badges the profile earned on the day (a floating date), of one badge id or (null) of all. */
  List getEarnedBadges(String profileId, String badgeId, String day, boolean sameDayOnly);

  default List e(String profileId, String badgeId, String day, boolean sameDayOnly) {
    return getEarnedBadges(profileId, badgeId, day, sameDayOnly);
  }

  /** Reading progress per book of the profile, of one book or (null) of all. */
  List getBookInfos(String profileId, String asin);

  /** The book's progress records of the profile merged into one per book. */
  default List getMergedBookInfos(String profileId, String asin) { return getBookInfos(profileId, asin); }

  /** The badges the profile earned, of one badge or (null) of all, as stored. */
  default List getBookRecords(String profileId, String badgeId) { return getEarnedBadges(profileId, badgeId); }

  /** The days in a row up to endDate (or from startDate) on which the reading goal was reached. */
  default List getConsecutiveAchievedGoals(String profileId, String startDate, String endDate, boolean newestFirst) {
    return java.util.Collections.EMPTY_LIST;
  }

  List getDayInfosForBook(String profileId, String asin);

  List getPendingRecords(String headerId);

  List getSyncRecords(String profileId, String bookId, String whisperId, boolean isChild);

  /** The profile's reading activity of a day, a month and in total (lists of one activity record, or empty). */
  List getDailyActivity(String profileId, String day);

  List getMonthlyActivity(String profileId, String month);

  List getTotalActivity(String profileId);

  /** The profile's reading goal, in seconds, for the day of the date. */
  int getGoalTimeForDate(String profileId, Date date);

  default int a(String profileId, Date date) { return getGoalTimeForDate(profileId, date); }

  /** Makes the profile the one whose reading is recorded. */
  void switchProfile(String profileId);

  default void a(KFTDataChangeUpdater updater) { addDataChangeUpdater(updater); }

}
