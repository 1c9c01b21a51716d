package com.amazon.ebook.scorecard.store;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ReadingDataAggregtorService.KFTBookMetadataUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.readingdataaggregator.bookprogress.BookProgress;
import com.amazon.ebook.readingdataaggregator.service.KFTBookMetadata;
import com.amazon.ebook.readingdataaggregator.service.KFTDataChangeUpdater;
import com.amazon.ebook.readingdataaggregator.service.ReadingSessionData;
import com.amazon.ebook.readingdataaggregator.utils.FloatingDateTracker;
import com.amazon.ebook.readingdataaggregator.utils.KFTDateUtils;
import com.amazon.ebook.readingdataaggregator.whispersync.AbstractKFTWhisperSyncRecord;
import com.amazon.ebook.readingdataaggregator.whispersync.AggregatedDayInfoWhisperSyncRecord;
import com.amazon.ebook.readingdataaggregator.whispersync.BookInfoWhisperSyncRecord;
import com.amazon.ebook.readingdataaggregator.whispersync.DayInfoWhisperSyncRecord;
import com.amazon.ebook.readingdataaggregator.whispersync.EarnedBadgeInfoWhisperSyncRecord;
import com.amazon.ebook.readingdataaggregator.whispersync.KFTBookMetadataWhisperSyncRecord;
import com.amazon.ebook.readingdataaggregator.whispersync.KFTWhisperSyncClient;
import com.amazon.ebook.readingdataaggregator.whispersync.KFTWhisperSyncDataSet;
import com.amazon.ebook.readingdataaggregator.whispersync.VersionWhisperSyncRecord;
import com.amazon.ebook.scorecard.sqlite.KFTDatabase;
import com.amazon.ebook.scorecard.sqlite.KFTDatabaseConstants;
import com.amazon.ebook.scorecard.sqlite.KFTSuperEliteBadgeRecoverScript;
import com.amazon.ebook.scorecard.store.data.AggregatedDayInfo;
import com.amazon.ebook.scorecard.store.data.BookInfo;
import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo;
import com.amazon.ebook.scorecard.store.data.ReadingDataMetadata;
import com.amazon.ebook.scorecard.store.data.VersionTableInfo;
import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.control.util.CatalogUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.ibm.icu.util.TimeZone;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

public class ScorecardDataStore {

    private static final Log LOG = Log.getLog("ScorecardDataStore");
    private static final LogMessage dataSetUpdateEvent = new LogMessage(
            "KFTDataSetUpdateEvent", new String[] { "dataSetName", "OldServerSyncCount", "NewServerSyncCount" });
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final double ROUNDING_SCALE = 100.00;
    private java.util.List listeners = new ArrayList();
    
    private static final int UNLIMITED = -1;     
    
    public static final int PAGE_SIZE = 30;
    
    // Indicates whether the last filtered page may continue beyond its date range
    private boolean hasMoreRecords = false;
    
	// the client cache will be used to make sure that multiple inflations don't result in multiple updates to the local store
    // soft reference here so that if there is no reference to the client, this map's reference can get gc'd.
    // newly created client can then put an updated version into this map
	private ConcurrentHashMap clientCache = new ConcurrentHashMap();
	
	private KFTSuperEliteBadgeRecoverScript badgeRecoverScript = null; 
	
	/**
	 * Initialize the Badge Recover Script
	 * 
	 * @param badgeDic contains the badge detail with key at time of reaching them
	 */
	public void initBadgeRecoverScript(Map badgeDic, boolean upgrade) {
		
		badgeRecoverScript = new KFTSuperEliteBadgeRecoverScript(this);
		
		badgeRecoverScript.init(badgeDic, upgrade);
	}
	
	/**
	 * delegate method to initiate execution of Badge Recover Script if any
	 *  
	 * @param accountId the account on device
	 */
	public void executeBadgeRecoverScript(String accountId, String titleId) {
		// Nothing runs until initBadgeRecoverScript has been called.
		if (badgeRecoverScript != null) {
			badgeRecoverScript.execute(accountId, titleId);
		}
	}
	
	/**
	 * Count of the total number of records for the account
	 */
	public int countRecords(String accountId) {
		return KFTDatabase.getInstance().countRecords(accountId);
	}
	
	/**
	 * Adds or updates the corresponding entry in the version table
	 * 
	 * @param dataSetName
	 * @param version
	 */
	public void setVersion(String accountId, String dataSetName, int version) {
		KFTDatabase.getInstance().setVersion(accountId, dataSetName, version);
	}
	
	/**
	 * Store the reading data provider with all its meta-data fields 
	 * 
	 * @param readingDataProvider
	 */
	public synchronized void storeReadingSession(String accountId, ReadingSessionData readingDataProvider, BookInfo bookInfo, BookProgress bookProgress, DayInfo dayInfo, Map badgeEarnedInfoMap) {
		// The book row is stored before the day row and the badges; each store step puts its own
		// sync record as well as writing the database.
		storeBookInfo(accountId, readingDataProvider, bookProgress);
		storeDayInfo(accountId, readingDataProvider);
		if(badgeEarnedInfoMap != null && badgeEarnedInfoMap.size() > 0) {
			storeEarnedBadges(accountId, badgeEarnedInfoMap);
		}
		// Aggregation runs after today's day row is stored, so it only ever rolls up rows older
		// than the cutoff and never the session just written.
		aggregateDayInfos(accountId);
		
		String asin = readingDataProvider.getBook().getASIN();
		
		// Fetch the book metadata for the book
		fetchAndSaveBookMetadata(accountId, asin);
		
        // Enable WhisperSync after the ReadingSessionData is inserted in the db
        getWhisperSyncClient(accountId).setSyncEnabled(true);
        
        // Notify listeners to update
        this.notifyChangeListeners();
	}
	
	/**
	 * Aggregate the older DayInfo raw data and delete the aggregated raw dayinfo rows
	 * 
	 * @param accountId
	 */
	private synchronized boolean aggregateDayInfos(String accountId) {
		FloatingDateTracker tracker = new FloatingDateTracker();
		// Day rows whose date is before 23 days ago (from the tracker's starting day) are rolled
		// into the single aggregated row and then deleted, so only recent days stay as separate
		// rows.
		String startDate = tracker.offsetDays(-23);
		// A null earliest date leaves the range open at the start, so every row up to the cutoff
		// is read.
		List dayInfoList = KFTDatabase.getInstance().getDayInfosInRange(accountId, null, startDate, true);
		if (dayInfoList.isEmpty()) {
			return false;
		}
		int totalBooksRead = 0, totalPageFlips = 0;
		long totalMinutes = 0, lastEndAddress = 0, totalOrientationTime = 0;
		double totalWordsRead = 0;
		
		Iterator it = dayInfoList.iterator();
		DayInfo dayInfo;
		while(it.hasNext()) {
			dayInfo = (DayInfo) it.next();
			totalOrientationTime = totalOrientationTime + dayInfo.getImmersionTime();
			// Each day's words read is cut to a whole number before it is added, so fractions are
			// lost for each day.
			totalWordsRead += (int) dayInfo.getWordsRead();
			// Seconds are turned into whole minutes for each day before adding, e.g. 150 s and 89
			// s give 2 + 1 = 3 minutes, not 3.98. The aggregated total is kept in minutes, while
			// day rows hold seconds.
			totalMinutes = totalMinutes + dayInfo.getTotalTime() / 60;
			totalPageFlips += dayInfo.getPageFlips();
			totalBooksRead += dayInfo.getBooksRead();
			// End addresses are summed over the days rather than keeping the last one.
			lastEndAddress += dayInfo.getEndAddress();
		}
		
		List aggregatedList = KFTDatabase.getInstance().getAggregatedDayInfo(accountId);
		AggregatedDayInfo aggregatedDayInfo;
		// There is at most one aggregated row for each account in use; it is read first so the new
		// totals add to it instead of replacing it.
		if(aggregatedList.isEmpty()) {
			aggregatedDayInfo = new AggregatedDayInfo(totalMinutes, totalPageFlips, totalBooksRead, lastEndAddress, totalOrientationTime, totalWordsRead);
		} else {
			AggregatedDayInfo oldAggregatedDayInfo = (AggregatedDayInfo)aggregatedList.get(0);
			aggregatedDayInfo = new AggregatedDayInfo();
			aggregatedDayInfo.setBooksRead(oldAggregatedDayInfo.getBooksRead() + totalBooksRead);
			aggregatedDayInfo.setImmersionTime(oldAggregatedDayInfo.getImmersionTime() + totalOrientationTime);
			aggregatedDayInfo.setPageFlips(oldAggregatedDayInfo.getPageFlips() + totalPageFlips);
			aggregatedDayInfo.setWordsRead(oldAggregatedDayInfo.getWordsRead() + totalWordsRead);
			aggregatedDayInfo.setTotalTime(oldAggregatedDayInfo.getTotalTime() + totalMinutes);
			aggregatedDayInfo.setEndAddress(oldAggregatedDayInfo.getEndAddress() + lastEndAddress);
		}
		
		// Delete the rows from the DayInfo table that are older than the start date
		StringBuffer whereClause = new StringBuffer("accessdate").append(" < ").append(KFTDatabaseConstants.QUOTED_VALUE_FORMAT.format(new Object[]{startDate}));
		// The rows are deleted in the database and then removed from the sync data set one by one,
		// so the aggregated row does not double count days that still exist separately on the
		// server.
		KFTDatabase.getInstance().deleteRecords("dayinfo", accountId, whereClause.toString());
		
		// Remove the aggregated day infos from the whispersync records as well.
		Iterator<DayInfo> iter = dayInfoList.iterator();
		
		while(iter.hasNext()) {
			DayInfo tempDayInfo = iter.next();
			DayInfoWhisperSyncRecord dayInfoWhisperSyncRecord = new DayInfoWhisperSyncRecord(accountId, tempDayInfo);
			getWhisperSyncClient(accountId).removeRecord(dayInfoWhisperSyncRecord.getDataSetName(), dayInfoWhisperSyncRecord.getKey());
		}
		// The aggregated row is saved before it is put into sync, in the same way as the local
		// delete comes before the sync removals above.
		KFTDatabase.getInstance().saveAggregatedDayInfo(accountId, aggregatedDayInfo, null);
		
		// Now insert the Aggregated Day Info into the whispersync records
		AggregatedDayInfoWhisperSyncRecord aggregatedDayInfoWhisperSyncRecord = new AggregatedDayInfoWhisperSyncRecord(accountId, aggregatedDayInfo);
		getWhisperSyncClient(accountId).putRecord(
				aggregatedDayInfoWhisperSyncRecord.getDataSetName(),
				aggregatedDayInfoWhisperSyncRecord.getKey(),
				aggregatedDayInfoWhisperSyncRecord.getValue());
		return true;
	}
	
    /**
     * Store the DayInfo.
     * 
     * @param readingDataProvider
     * @return true if the DayInfo was stored
     */
    private synchronized boolean storeDayInfo(String accountId, ReadingSessionData readingDataProvider) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN,
                Locale.US);
        
        DayInfo dayInfo = KFTDatabase.getInstance().findDayInfo(accountId, formatter.format(readingDataProvider.getReadingDate()));
        int totalTime = readingDataProvider.getTotalTime();
        int totalPageFlips = readingDataProvider.getPageFlips();
        // This session counts as one book; today's existing row adds its own count.
        int totalBooksRead = 1;
        long endAddress = readingDataProvider.getEndAddress();
        
        Date lastReadingDate = readingDataProvider.getReadingDate();
        long totalImmersion = 0;
        double totalWordsRead = 0;

        if (readingDataProvider.getBook().isImmersionReading()) {
            totalImmersion += readingDataProvider.getImmersionTime();
        } else {
            boolean fallbackOnPagesPerBook = true;

            String lang = readingDataProvider.getBook().getLanguage(
                    fallbackOnPagesPerBook);
            ResourceBundle resourceBundleDNT = ResourceBundleUtil
                    .getBundle("com.amazon.ebook.readingdataaggregator.resources.KFTResources", lang);

            // Words read is the end address divided by the words-per-page value of the book's
            // language, e.g. 6000 / 300.0 = 20.0. Immersion reading adds immersion time instead
            // and leaves words read at 0.
            totalWordsRead += readingDataProvider.getEndAddress()
                    / (Double) resourceBundleDNT
                            .getObject("default.valid.wordsperpage.dnt");
        }
        if (dayInfo != null) {
            totalTime += dayInfo.getTotalTime();
            totalPageFlips += dayInfo.getPageFlips();
            totalBooksRead += dayInfo.getBooksRead();
            endAddress += dayInfo.getEndAddress();
            totalWordsRead += dayInfo.getWordsRead();
            totalImmersion += dayInfo.getImmersionTime();
        }
        
        DayInfo daysSupportedInfo = createDayInfo(formatter.format(lastReadingDate), totalTime, readingDataProvider.getGoal(),
                totalPageFlips, totalBooksRead, endAddress, totalImmersion, totalWordsRead);


        DayInfoWhisperSyncRecord dayInfoWhisperSyncRecord = new DayInfoWhisperSyncRecord(accountId, daysSupportedInfo);
        getWhisperSyncClient(accountId).putRecord(dayInfoWhisperSyncRecord.getDataSetName(), dayInfoWhisperSyncRecord.getKey(),
                dayInfoWhisperSyncRecord.getValue());
        
        return KFTDatabase.getInstance().saveDayInfo(accountId, daysSupportedInfo, null);
    }
    
    public synchronized void clearDataSet(String accountId, String dataSetName) {
    	getWhisperSyncClient(accountId).clearDataSet(dataSetName);
    }

    /**
     * Clears the sync records of every data set of the account.
     * @param accountId
     */
    public synchronized void clearSyncRecords(String accountId) {
        clearDataSet(accountId, AbstractKFTWhisperSyncRecord.buildDataSetName("badgesearned", accountId));
        clearDataSet(accountId, AbstractKFTWhisperSyncRecord.buildDataSetName("bookinfo", accountId));
        clearDataSet(accountId, AbstractKFTWhisperSyncRecord.buildDataSetName("dayinfo", accountId));
        clearDataSet(accountId, AbstractKFTWhisperSyncRecord.buildDataSetName("aggregateddayinfo", accountId));
    }

    /**
     * Creates a DayInfo object for the given date and totals.
     * The words read are rounded down to two decimals.
     */
    private synchronized DayInfo createDayInfo(String date, int totalTime,
            int daysGoalAchieved, int totalPageFlips, int totalBooksRead, long endAddress, long orientationTime, double totalWordsRead) {
        DayInfo dayInfo = new DayInfo();
        dayInfo.setDate(date);
        dayInfo.setTotalTime(totalTime);
        dayInfo.setGoal(daysGoalAchieved);
        dayInfo.setPageFlips(totalPageFlips);
        dayInfo.setBooksRead(totalBooksRead);
        dayInfo.setEndAddress(endAddress);
        dayInfo.setImmersionTime(orientationTime);
        
        // Words read is cut, not rounded, to two decimals: 12.3456 becomes 1234.56 after scaling,
        // then 1234 as an int, then 12.34.
        double roundedWordsRead = new Double((int)(totalWordsRead * ROUNDING_SCALE)/ROUNDING_SCALE);
        dayInfo.setWordsRead(new Double(roundedWordsRead));
        return dayInfo;
    }

	/**
     * Update the BookProgress dimension
     * 
     * @param readingDataProvider
     * @return true if the BookInfo was stored
	 */
    private synchronized boolean storeBookInfo(String accountId, ReadingSessionData readingDataProvider, BookProgress bookProgress) {
        BookInfo dimension;
        BookInfo dimensionUpdated;

		dimension = KFTDatabase.getInstance().findBookInfo(accountId, bookProgress.getBook().getASIN());
		Date lastReadingTime = readingDataProvider.getReadingDate();
		Date currentTime = new Date();
		
		int totalTimeMinutes = readingDataProvider.getTotalTime();
		int totalPageFlips = readingDataProvider.getPageFlips();
		int totalSessions = 1;
		
		// Should only check for updating session if dimension has already been captured before
		if (dimension != null) {
			 // Aggregate the time spent using the books
			totalTimeMinutes += dimension.getTotalTime();
			
			// Aggregate the total number of pageflips
			totalPageFlips += dimension.getPageFlips();
			
			totalSessions = dimension.getSessionCount();
			
            // The total number of sessions is updated only if the lastReadTime
            // is at least 15 minutes after the last session's timestamp
			if (((lastReadingTime.getTime() - dimension.getLastReadTime()) >= 900000L)){
                 totalSessions++;
			}
		}

		dimensionUpdated = new BookInfo();
		dimensionUpdated.setAsin(bookProgress.getBook().getASIN());
		dimensionUpdated.setTotalTime(totalTimeMinutes);
		// The stored last read time is the time of writing, not the session's reading date, so the
		// 15-minute gap above compares the reading date with the previous write.
		dimensionUpdated.setLastReadTime(currentTime);
		dimensionUpdated.setPageFlips(totalPageFlips);
		dimensionUpdated.setSessionCount(totalSessions);
		dimensionUpdated.setProgressLocation(bookProgress.getProgressLocation());
		dimensionUpdated.setPageCount(bookProgress.getPageCount());
	
		boolean shouldUpdate = false;
		if (dimension != null) {
			// A completion time stored before is kept unchanged. A new completion time, time zone
			// offset and date are set only the first time the book is completed.
			if (dimension.getCompletionTime() > 0) {
				shouldUpdate = true;
			}
		}
		if (shouldUpdate || readingDataProvider.isBookCompleted()) {
			if (dimension != null && dimension.getCompletionTime() > 0) {
				dimensionUpdated.setCompletionTime(dimension.getCompletionTime());
				dimensionUpdated.setCompletionTimeZoneOffset(dimension.getCompletionTimeZoneOffset());
				dimensionUpdated.setCompletionDate(dimension.getCompletionDate());
			} else {
				long currentMillis = currentTime.getTime();
				dimensionUpdated.setCompletionTime(currentMillis);
				dimensionUpdated.setCompletionTimeZoneOffset(TimeZone.getDefault().getOffset(currentMillis));
				dimensionUpdated.setCompletionDate(KFTDateUtils.formatDate(currentTime));
			}
		}
		
		// No last position is known for the stored record
		dimensionUpdated.setLastPosition(-1);
 

		BookInfoWhisperSyncRecord bookInfoWhisperSyncRecord = new BookInfoWhisperSyncRecord(accountId, dimensionUpdated);
		getWhisperSyncClient(accountId).putRecord(bookInfoWhisperSyncRecord.getDataSetName(), bookInfoWhisperSyncRecord.getKey(),
				bookInfoWhisperSyncRecord.getValue());
				
		return KFTDatabase.getInstance().saveBookInfo(accountId, dimensionUpdated, null);
    }
	
	/**
	 * Fetch the book metadata from the catalog and store it in local db
	 * 
	 * @param asin
	 * @return
	 */
	private synchronized boolean fetchAndSaveBookMetadata(String accountId, String asin) {
		// Get Catalog for the book
		java.util.List predicates = new ArrayList();
		predicates.add(PredicateFactory.equalsAny("cdeKey", new String[]{asin}));
		predicates.add(PredicateFactory.isTrue("isVisibleInHome"));
		Predicate predicate;
		predicate = PredicateFactory.and((Predicate[])predicates.toArray(new Predicate[predicates.size()]));
		// Only entries visible on the home screen that match this book key are read; the first
		// match gives the metadata. With no match nothing is saved or synced and false is
		// returned.
		CatalogEntry[] catalogEntries = CatalogUtils.queryEntries((AbstractBooklet) Framework.getService(ReaderSDK.class).getBooklet(), predicate, null, -1);
		KFTBookMetadata bookMetadata;

		if (catalogEntries != null && catalogEntries.length != 0) {
			bookMetadata = KFTBookMetadataUtils.fromCatalogItem((CatalogItem) catalogEntries[0]);
			KFTBookMetadataWhisperSyncRecord bookMetadataRecord = new KFTBookMetadataWhisperSyncRecord(bookMetadata);
			getWhisperSyncClient(accountId).putRecord(
					bookMetadataRecord.getDataSetName(),
					bookMetadataRecord.getKey(),
					bookMetadataRecord.getValue());
					
			return KFTDatabase.getInstance().saveBookMetadata(bookMetadata);
		}
		
		return false;
	}

	/**
	 * Stores the EarnedBadgeInfo objects of the map in the database
	 * 
	 * @param badgeEarnedInfoMap
	 */
    private synchronized boolean storeEarnedBadges(String accountId, Map badgeEarnedInfoMap) {
	    boolean success = true;
        if (badgeEarnedInfoMap == null || badgeEarnedInfoMap.size() == 0) {
            return success;
        }
        for (Iterator i = badgeEarnedInfoMap.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry)i.next();
            List earnedBadges = (List)entry.getValue();
            if (earnedBadges == null) {
                continue;
            }
            if (earnedBadges.size() != 0) {
                Iterator iterator = earnedBadges.iterator();
                while(iterator.hasNext()) {
                    EarnedBadgeInfo earnedBadge = (EarnedBadgeInfo) iterator.next();
                    
                    // Insert into the List of whisperSyncDataRecords
                    EarnedBadgeInfoWhisperSyncRecord earnedBadgeInfoWhisperSyncRecord = new EarnedBadgeInfoWhisperSyncRecord(
                            accountId, earnedBadge);
                    getWhisperSyncClient(accountId).putRecord(
                            earnedBadgeInfoWhisperSyncRecord.getDataSetName(),
                            earnedBadgeInfoWhisperSyncRecord.getKey(),
                            earnedBadgeInfoWhisperSyncRecord.getValue());
                                        
                    success &= KFTDatabase.getInstance().saveEarnedBadgeInfo(accountId, earnedBadge, null);
                }
    		}
    	}
	    return success;
	}

	/**
	 * Stores the earned badge in the database
	 * @param earnedBadgeInfo
	 * @return true if success and false otherwise
	 */
	public synchronized boolean saveEarnedBadge(String accountId, EarnedBadgeInfo earnedBadgeInfo) {
		
		return KFTDatabase.getInstance().saveEarnedBadgeInfo(accountId, earnedBadgeInfo, null);

	}

	/*
	 * Get DayInfo for the given date.
	 */
	public synchronized DayInfo getDayInfo(String accountId, Date readingDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
				Locale.US);
		String dateString = null;
		List dayInfoList = null;
	
		dateString = formatter.format(readingDate);
		dayInfoList =  KFTDatabase.getInstance().getDayInfosForDate(accountId, dateString);

		return mergeDayInfos(dayInfoList);
	}

	/**
	 * Merges the given dayinfos into the first one, with the time rounded down to whole minutes
	 * 
	 * @param dayInfoList
	 * @return the merged DayInfo, or null for a null or empty list
	 */
	public DayInfo mergeDayInfos(List dayInfoList) {
		DayInfo mergedDayInfo = null;
		
		if(dayInfoList == null || dayInfoList.size() == 0) 
			return null;


		for (Iterator i = dayInfoList.iterator(); i.hasNext();) {
			DayInfo tempDayInfo = (DayInfo) i.next();
			if(mergedDayInfo == null) {
				mergedDayInfo = tempDayInfo;
				// The first record becomes the merged result and is changed in place; its time is
				// cut to whole minutes in seconds, e.g. 130 s becomes 120 s.
				mergedDayInfo.setTotalTime(((mergedDayInfo.getTotalTime() / 60) * 60));
			} else {
				mergedDayInfo.setBooksRead(mergedDayInfo.getBooksRead() + tempDayInfo.getBooksRead());
				mergedDayInfo.setImmersionTime(mergedDayInfo.getImmersionTime() + tempDayInfo.getImmersionTime());
				// The goal is chosen before this record's time is added, so the achieved check for
				// the merged side uses the time gathered so far.
				mergedDayInfo.setGoal(chooseGoal(tempDayInfo, mergedDayInfo));
				mergedDayInfo.setPageFlips(mergedDayInfo.getPageFlips() + tempDayInfo.getPageFlips());
				mergedDayInfo.setWordsRead(mergedDayInfo.getWordsRead() + tempDayInfo.getWordsRead());
				// Each day's time is cut to whole minutes before adding, so 130 s + 70 s gives (2
				// + 1) * 60 = 180 s, not 200 s.
				mergedDayInfo.setTotalTime((((mergedDayInfo.getTotalTime() / 60) + (tempDayInfo.getTotalTime() / 60)) * 60));
				mergedDayInfo.setEndAddress(mergedDayInfo.getEndAddress() + tempDayInfo.getEndAddress());
			} 
		}

		return mergedDayInfo;
	}
	
    /**
     * Chooses the goal for two merged DayInfos. If the goal is achieved on the first one, its goal is kept;
     * else if it is achieved on the second one, that goal is kept; else the larger goal is chosen.
     * 
     * @param oldDayInfo
     * @param newDayInfo
     * @return
     */
	public int chooseGoal(DayInfo oldDayInfo, DayInfo newDayInfo) {
        // if old goal is achieved
        if (oldDayInfo.getTotalTime() > oldDayInfo.getGoal())
            return oldDayInfo.getGoal();
        // if old goal is not achieved but new goal is achieved
        else if (newDayInfo.getTotalTime() > newDayInfo.getGoal()) {
            return newDayInfo.getGoal();
        }
        // if both are not achieved
        else {
            // choose larger one
            return Math.max(oldDayInfo.getGoal(), newDayInfo.getGoal());
        }
	}
	
	/**
	 * Get a list of BookInfo objects across all different timezones in which this particular book has been read.
	 * Combines the book info objects of the same book
	 * 
	 * @return
	 */
	public synchronized List getMergedBookInfos(String accountId, String bookASIN) {
		List bookInfos = KFTDatabase.getInstance().getBookInfos(accountId, bookASIN);

		if(bookInfos != null && bookInfos.size() != 0) {
			Iterator it = bookInfos.iterator();
			BookInfo prvBookInfo;
			Map mergedBookInfos = new LinkedHashMap();
			while(it.hasNext()) {
				BookInfo bookInfo = (BookInfo) it.next();
				if(mergedBookInfos.containsKey(bookInfo.getAsin())) {

					prvBookInfo = (BookInfo) mergedBookInfos.get(bookInfo.getAsin());
					bookInfo.setSessionCount(bookInfo.getSessionCount() + prvBookInfo.getSessionCount());
					// set the last position read, based on the most recent read time
					bookInfo.setLastPosition(bookInfo.getLastReadTime() > prvBookInfo.getLastReadTime() ? bookInfo.getLastPosition() : prvBookInfo.getLastPosition() ); 
	    			
					// Store the latest completion time for book
					long prvAcr = prvBookInfo.getCompletionTime();
					long newAcr = bookInfo.getCompletionTime();

					// Times are compared as millis; when they are equal the date of the newer
					// record is kept.
					if (prvAcr > 0 || prvAcr > 0) {
						bookInfo.setCompletionTime(Math.max(prvAcr, newAcr));
						bookInfo.setCompletionDate(prvAcr > newAcr ?prvBookInfo.getCompletionDate() : bookInfo.getCompletionDate()); 
					}

					// Latest read time across all timezones.
					bookInfo.setLastReadTime(bookInfo.getLastReadTime() > prvBookInfo.getLastReadTime() ? bookInfo.getLastReadTime() : prvBookInfo.getLastReadTime()); 

					// Each row's time is cut to whole minutes before the rows are added, as in
					// mergeDayInfos.
					bookInfo.setTotalTime((bookInfo.getTotalTime()/60 + prvBookInfo.getTotalTime()/60) * 60);
					bookInfo.setPageFlips(bookInfo.getPageFlips() + prvBookInfo.getPageFlips()); 

					// Get preferred location for progress
					List languages = new ArrayList();
					languages.add(bookInfo.getProgressLocation());
					languages.add(prvBookInfo.getProgressLocation());

					// A page count of 1 on one side gives way to the other side's count; otherwise
					// the smaller count is kept.
					int pageCount = bookInfo.getPageCount() == 1 
							? prvBookInfo.getPageCount() : prvBookInfo.getPageCount() == 1 
							? bookInfo.getPageCount() : Math.min(bookInfo.getPageCount(), prvBookInfo.getPageCount());
					bookInfo.setPageCount(pageCount);
					// The preferred progress percent is held between 0 and the page count.
					int progressPercent = Math.max(Math.min(BookProgress.getPreferredProgressPercent(languages), bookInfo.getPageCount()), 0);
					bookInfo.setProgressPercent(progressPercent);
					// set the preferred location of the book progress
					bookInfo.setProgressLocation(BookProgress.getPreferredLocation(languages)); 
				} else {
					bookInfo.setTotalTime((bookInfo.getTotalTime()/60) * 60 );
					int progressPercent = BookProgress.getProgressPercent((bookInfo.getProgressLocation()));
					bookInfo.setProgressPercent(progressPercent);
				}
				// LinkedHashMap keeps the first order in which each book was met in the database
				// result.
				mergedBookInfos.put(bookInfo.getAsin(), bookInfo);
			}

			List mergedBookInfoList = new ArrayList();
			Iterator mergedBookInfoIterator = mergedBookInfos.entrySet().iterator();
			while(mergedBookInfoIterator.hasNext()) {
				Map.Entry pairs = (Map.Entry) mergedBookInfoIterator.next();
				BookInfo bookInfo = (BookInfo) pairs.getValue();
				mergedBookInfoList.add(bookInfo);
			}
			return mergedBookInfoList;
		}

		// A null or empty result from the database is returned as it was given.
		return bookInfos;
	}

	/**
	 * Get the metadata associated with the book 
	 * 
	 * @param bookASIN
	 * @return bookMetadata
	 */
	public synchronized KFTBookMetadata getBookMetadata(String bookASIN) {
		return KFTDatabase.getInstance().getBookMetadata(bookASIN);
	}

	/**
	 * Save the book metadata information
	 * 
	 * @param bookMetadata
	 * @return
	 */
	public synchronized boolean saveBookMetadata(String accountId, KFTBookMetadata bookMetadata) {
        // Inserts into the List of whisperSyncDataRecords
        KFTBookMetadataWhisperSyncRecord bookMetadataWhisperSyncRecord = new KFTBookMetadataWhisperSyncRecord(bookMetadata);
        getWhisperSyncClient(accountId).putRecord(
        		bookMetadataWhisperSyncRecord.getDataSetName(),
        		bookMetadataWhisperSyncRecord.getKey(),
        		bookMetadataWhisperSyncRecord.getValue());

        // Notifies the sync client to enable whispersync.
        getWhisperSyncClient(accountId).setSyncEnabled(true);

		return KFTDatabase.getInstance().saveBookMetadata(bookMetadata);
	}

	/**
	 * Get the stored records of a book.
	 * 
	 * @param ASIN
	 * @return
	 */
	public synchronized List getBookRecords(String accountId, String ASIN) {
		return KFTDatabase.getInstance().getBookRecords(accountId, ASIN);
	}
	
	/**
	 * Get all the records from the pending records table
	 * @param accountId
	 * @return
	 */
	public List getPendingRecords(String accountId) {
		return KFTDatabase.getInstance().getPendingRecords(accountId);
	}
	
	public List getDayInfoRange(String accountId, String periodRange) {
		return KFTDatabase.getInstance().getDayInfoRange(accountId, periodRange);

	}

	/**
	 * Delete a record of the data set for the account
	 * @param accountId
	 * @return
	 */
	public synchronized boolean deleteRecord(String accountId, String dataSetName) {
		return KFTDatabase.getInstance().deleteRecord(accountId, dataSetName);
	}
	
	/**
	 * Update or add the corresponding dataSet version entry. 
	 * 
	 * @param accountId
	 * @param dataSetName
	 * @param dataSetVersion
	 */
	public synchronized boolean updateDataSetVersion(String accountId, String dataSetName, long dataSetVersion) {
		return KFTDatabase.getInstance().updateDataSetVersion(accountId, dataSetName, dataSetVersion);
	}
	
	public List getAggregatedDayInfos(String accountId, String deviceName) {
		return KFTDatabase.getInstance().getAggregatedDayInfos(accountId, deviceName);
	}
	
	/**
     * Get <HT>DayInfo</HT> s of consecutively achieved goals, page by page of {@link #PAGE_SIZE} days,
     * until a page ends before a day without achieved goal.
     *
     * @param startDate
     *            from which date to get
     * @param endDate
     *            to which date to get
     * @param newestFirst
     *            whether scanning starts from the end date going back
     * @return a List of consecutive achieved goals
     */

    public List getConsecutiveAchievedGoals(String accountId, String startDate, String endDate, boolean newestFirst) {
        if (StringUtils.isEmpty(startDate) && StringUtils.isEmpty(endDate)) {
            LOG.warning("Try to get consecutive Achieved goal data with null dates.");

        }
		
		// Reset hasMoreRecords to false each time calling getConsecutiveAchievedGoals()
		hasMoreRecords = false;
        
        FloatingDateTracker scanlet = null;
        List allInfor = null;
        if (newestFirst){
        	scanlet = new FloatingDateTracker(endDate);
        }else {
        	scanlet = new FloatingDateTracker(startDate);
        }
        List continuousAchievedGoalList = new ArrayList();
        // Get groups of DayInfo
        String getEndDate = null;
        String getStartDate = null;
        if (newestFirst) {
        	getEndDate = endDate;
        }
        else {
        	// Going forward, a page covers PAGE_SIZE days counted from the start date, e.g. a
        	// start of 2020-01-01 gives an end date of 2020-01-30 for a PAGE_SIZE of 30.
        	getEndDate = scanlet.advanceDays(PAGE_SIZE - 1);
        }
        if (newestFirst) {
        	// Going backward, the tracker is at the end date; moving it back PAGE_SIZE - 1 days
        	// gives a window of PAGE_SIZE days ending on that date, and leaves the tracker at the
        	// window's first day.
        	getStartDate = scanlet.advanceDays( -(PAGE_SIZE - 1));
        }
        else {
        	getStartDate = startDate;
        }
        // Continue with the next page while the current page is full
        do {
        	// Get all day info from start day to end day and filter out consecutive ones
    		allInfor = getDailyInfoGroups(accountId, getStartDate, getEndDate, newestFirst);
    		allInfor = filterConsecutiveDays(allInfor, getStartDate, getEndDate, newestFirst);
            
            continuousAchievedGoalList.addAll(allInfor);
            
            // Updating end points
            if (newestFirst) {
            	// After a backward page the tracker sits on the page's oldest day, so the day
            	// before it becomes the next page's end date, and moving back PAGE_SIZE - 1 more
            	// days gives the next start date.
            	getEndDate = scanlet.previousDay();
            	getStartDate = scanlet.advanceDays( -(PAGE_SIZE - 1));
            }
            else {
            	// After a forward page the tracker sits on the page's last day; the next day is
            	// the new start, and the end date lies PAGE_SIZE - 1 days after it.
            	// This depends on how FloatingDateTracker moves, so keep the order of these calls
            	// as it is.
            	getStartDate = scanlet.nextDay();
            	getEndDate = scanlet.advanceDays(PAGE_SIZE - 1);
            }
        } while ((allInfor.size() == PAGE_SIZE) || (allInfor.size() == (PAGE_SIZE - 1) && hasMoreRecords) );
        
        return continuousAchievedGoalList;
    }
	
    /**
     * Filter day info by whether they reach the Goal, keeping only consecutive dates.
     *
     * @param dayInfoList
     *            the data to be filtered
     * @param earliestDate
     *            the earliest date included in dayInfoList
     * @param latestDate
     *            the latest date included in dayInfoList
     * @param newestFirst
     *            whether results needs to be filtered from newer to older
     * @return a List of consecutive achieved goals up to the first day not achieved.
     */
    private List filterConsecutiveDays(List dayInfoList, String earliestDate, String latestDate, boolean newestFirst) {
        List continuousAchievedGoalList = new ArrayList();

        FloatingDateTracker scanlet = null;
        if (newestFirst) {
        	scanlet = new FloatingDateTracker(latestDate);
        	}
        else {
        		scanlet = new FloatingDateTracker(earliestDate);
        	}
        Iterator it = dayInfoList.iterator();
        DayInfo tempDayInfo;
        String todaysDate = KFTDateUtils.formatDate(new Date());

        // If the range starts today but there is no record for today, skip today
        if (dayInfoList.size() > 0 && todaysDate.equals(newestFirst ? latestDate : earliestDate) && !todaysDate.equals(((DayInfo)dayInfoList.get(0)).getDate())) {
        	if (newestFirst)
        		scanlet.previousDay();
        	else
        		scanlet.nextDay();
        }
        
        while (it.hasNext()) {
            tempDayInfo = (DayInfo) it.next();
            String backupwork = scanlet.getCurrentDate();
            
            // if goal is reached and the record is for the expected date
            if ((tempDayInfo.getGoal() > 0) && (tempDayInfo.getGoal() <= tempDayInfo.getTotalTime()) && backupwork.equals(tempDayInfo.getDate())) {
                continuousAchievedGoalList.add(tempDayInfo);
            }
            else {
                // a miss on today does not end the run
                if (backupwork.equals(todaysDate) || todaysDate.equals(tempDayInfo.getDate())) {
                    hasMoreRecords = true;
                } else {

                	hasMoreRecords = false;
                    break;
                }
            }
            // move the scanlet one day
            if (newestFirst)
                scanlet.previousDay();
            else
                scanlet.nextDay();
        }
        
        return continuousAchievedGoalList;
    }
	
    /**
     * Get <HT>DayInfo</HT> groups by merging same-date <HT>DayInfo</HT> into a
     * single one within the earliestDate and latestDate range.
     *
     * @param earliestDate
     *            Don't get any DayInfo information earlier(less) than
     *            earliestDate
     * @param latestDate
     *            latestDate
     * @param isNewestFirst
     *            list sorting direction, start from the newest
     * @return List of {@code DayInfo} sorted by order returned
     */
	public List getDailyInfoGroups(String accountId,
			String earliestDate, String latestDate, boolean isNewestFirst) {
		// Make sure valid day is not null
		if (earliestDate == null || latestDate == null) {
			LOG.warning("Try to get consecutive Achieved goal data with null dates.");
		}
		List dayinfoList = KFTDatabase.getInstance().getDayInfosInRange(accountId, earliestDate, latestDate, isNewestFirst);
		List dayinfoGroups = new ArrayList();
		DayInfo tempDayInfo;
		Iterator it = dayinfoList.iterator();
		String currentDay = "";
		List sameDayInfo = new ArrayList();
		
		while(it.hasNext()) {
			tempDayInfo = (DayInfo) it.next();
			// Records come back sorted by date, so records with the same date are next to each
			// other; a change of date closes the group and merges it. The first pass merges an
			// empty list, which gives null.
			if(!tempDayInfo.getDate().equals(currentDay)) {
				dayinfoGroups.add(this.mergeDayInfos(sameDayInfo));
				currentDay = tempDayInfo.getDate();
				sameDayInfo = new ArrayList();
			} 
			sameDayInfo.add(tempDayInfo);
		}
		
		dayinfoGroups.add(this.mergeDayInfos(sameDayInfo));
		
		// Remove the null entries added for empty groups
		dayinfoGroups.removeAll(Collections.singleton(null));
		
		return dayinfoGroups;
	}
	
    /**
     * Enable/Disable WhisperSync syncing
     */
    public synchronized void setSyncEnabled(String accountId, boolean enableSync) {
    	getWhisperSyncClient(accountId).setSyncEnabled(enableSync);
    }
    
    /**
     * Adds a change listener to the collection.
     */
    public synchronized void addChangeListener(KFTDataChangeUpdater functionToCall) {
        listeners.add(functionToCall);
    }

    /**
     * Removes a data change listener from the collection.
     */
    public synchronized void removeChangeListener(KFTDataChangeUpdater functionToCall) {
        listeners.remove(functionToCall);
    }

    /**
     * Notify the listeners to update
     */
    public synchronized void notifyChangeListeners() {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            KFTDataChangeUpdater functionToCall = (KFTDataChangeUpdater) iterator.next();
            // Listeners are called while the store's lock is held, on the thread that caused the
            // change.
            functionToCall.update();
        }
    }
    
    /**
     * kicks off a background thread that syncs the data sets of the account.
     *
     * @param ownerId
     */
    public synchronized void syncInBackground(final String ownerId) {
        // The sync runs on the pool thread after this method has returned, so it does not hold
        // this store's lock while it works.
        Runnable r = new Runnable (){

			@Override
			public void run() {
				getWhisperSyncClient(ownerId).sync();
			}
        	
        };
        ThreadPool.getInstance().submit(r, "KFTWhispersync");
    }

    /**
     * Checks every data set of the account against the server sync count.
	 * If any one of the data sets gets updated, trigger a notification to the listeners.
     *
     * @param accountId
     */
    public synchronized void syncDataSets(String accountId) {
        boolean dataSetsUpdated = false;

    	KFTWhisperSyncClient client = getWhisperSyncClient(accountId);
    	KFTWhisperSyncDataSet[] dataSets = client.getDataSets();
    	for(int i=0; i<dataSets.length; i++) {
    		// Every data set is checked even after one has changed, since |= does not
    		// short-circuit.
    		dataSetsUpdated |= syncDataSet(accountId, dataSets[i]);
    	}
    	if(dataSetsUpdated) {
        	// if any one data set was synced from the cloud, let the listeners know.
    		notifyChangeListeners();
    	}
    }

    /**
     * Performs the resource version check.
     * @param accountId
     * @param dataSet
     * @return true if the local version was updated
     */
    public synchronized boolean syncDataSet(String accountId, KFTWhisperSyncDataSet dataSet) {
        List metadataList = KFTDatabase.getInstance().getReadingDataMetadata(dataSet.getDescriptor().getName());
        // A data set with no metadata row counts as version 0.
        long currentDataSetVersion = metadataList.isEmpty() ? 0L : ((ReadingDataMetadata) metadataList.get(0)).getSyncCount();

        long lastServerSyncCount = getWhisperSyncClient(accountId).fetchServerSyncCount(dataSet, currentDataSetVersion);
        
        // With no metadata row the server count is always stored, even if it is not higher, so
        // that the row is created.
        if(!metadataList.isEmpty() && lastServerSyncCount <= currentDataSetVersion) {
            // if the current resource version is equal or higher than that suggested by the server
            // there is nothing left to do. just return
            if (Log.isDebugEnabled()) {
                LOG.debug(dataSetUpdateEvent, new String[] { dataSet.getDescriptor().getName(),
                        Long.toString(currentDataSetVersion), Long.toString(lastServerSyncCount) },
                        "DataSet upto date");
            }
            LOG.info("DataSet upto date" );
            return false;
        }
        
        // if the server suggested resource version is newer than that in the local store
        // update the local store
        KFTDatabase.getInstance().updateServerSyncCount(dataSet.getDescriptor().getName(), lastServerSyncCount);

        if (Log.isDebugEnabled()) {
            LOG.debug(dataSetUpdateEvent, new String[] { dataSet.getDescriptor().getName(),
                    Long.toString(currentDataSetVersion), Long.toString(lastServerSyncCount) }, "DataSet Updated");
        }
        LOG.info("DataSet Updated" );
        
        return true;
    }

    private synchronized void storeDataSets(KFTWhisperSyncDataSet[] dataSetsArray) {
    	KFTDatabase.getInstance().saveDataSets(dataSetsArray);
    }

    /**
     * Performs the write operation in the local store based on the data synced from the cloud
     * 
     * @param accountId
     * @param tableName
     * @param key
     *            - corresponds to the primary key for the table.
     * @param value
     *            - corresponds to the data in the json format
     */
    public synchronized void applySyncRecord(String accountId, String tableName, String key, String value) {
        if ("bookinfo".equals(tableName)) {
            // Inserts into the BookInfo table. 
            BookInfoWhisperSyncRecord bookInfoRecord = new BookInfoWhisperSyncRecord();
            BookInfo bookInfo = bookInfoRecord.parseBookInfo(value);
            // The sync key is split at its first underscore and the part before it is passed on;
            // the whole JSON value gives the row.
            KFTDatabase.getInstance().saveBookInfo(accountId, bookInfo, StringUtil.splitLimit(key, "_", 1)[0]);
        }
        if ("dayinfo".equals(tableName)) {
            // Inserts into the DayInfo table. 
            DayInfoWhisperSyncRecord dayInfoRecord = new DayInfoWhisperSyncRecord();
            DayInfo dayInfo = dayInfoRecord.parseDayInfo(value);
            KFTDatabase.getInstance().saveDayInfo(accountId, dayInfo, StringUtil.splitLimit(key, "_", 1)[0]);
        }
        if ("badgesearned".equals(tableName)) {
            // Inserts into the Badges table for every new achievement.
            EarnedBadgeInfoWhisperSyncRecord badgeEarnedRecord = new EarnedBadgeInfoWhisperSyncRecord();
            EarnedBadgeInfo badgesEarned = badgeEarnedRecord.parseEarnedBadgeInfo(value);
            KFTDatabase.getInstance().saveEarnedBadgeInfo(accountId, badgesEarned, StringUtil.splitLimit(key, "_", 1)[0]);
        }
        if ("aggregateddayinfo".equals(tableName)) {
            // Inserts into the aggregated DayInfo table. 
            AggregatedDayInfoWhisperSyncRecord aggregateDayInfoRecord = new AggregatedDayInfoWhisperSyncRecord();
            AggregatedDayInfo dayInfo = aggregateDayInfoRecord.parseAggregatedDayInfo(value);
            KFTDatabase.getInstance().saveAggregatedDayInfo(accountId, dayInfo, StringUtil.splitLimit(key, "_", 1)[0]);
        }
        if ("VERSION".equals(tableName)) {
            // Inserts/updates a row with the specified dataSetName
            VersionWhisperSyncRecord versionRecord = new VersionWhisperSyncRecord();
            VersionTableInfo versionTableInfo = versionRecord.parseVersionTableInfo(value);
            KFTDatabase.getInstance().setVersion(versionTableInfo.getId(), versionTableInfo.getName(),
                    versionTableInfo.getVersion());
        }
        if ("bookmetadata".equals(tableName)) {
            KFTBookMetadataWhisperSyncRecord bookMetadataWhisperSyncRecord = new KFTBookMetadataWhisperSyncRecord();
            KFTBookMetadata bookMetadata = bookMetadataWhisperSyncRecord.parseBookMetadata(value);
            KFTDatabase.getInstance().saveBookMetadata(bookMetadata);
        }
    }
    
    /**
     * Removes the records of the data set selected by the parts of the key
     * 
     */
    public void removeRecordByKey(String accountId, String dataSetName, String key, String time) {
        String selection = null;
		// Keys hold their parts separated by underscores. For dayinfo the date is the second part;
		// for badgesearned a key of exactly three parts gives the badge id and the achieved time.
		String[] rows = StringUtil.split(key, '_');
		
    	if("dayinfo".equals(dataSetName)) {
    		selection = KFTDatabaseConstants.COLUMN_VALUE_FORMAT.format(new Object[]{"accessdate", rows[1]});
    	}
    	else if("badgesearned".equals(dataSetName) && rows.length == 3){
            String badgeTimeClause = KFTDatabaseConstants.COLUMN_VALUE_FORMAT.format(new Object[]{"badgeachievedtime", rows[2]});
            String badgeIdClause = KFTDatabaseConstants.COLUMN_VALUE_FORMAT.format(new Object[]{"badgeid", rows[1]});
            selection = KFTDatabaseConstants.TWO_CLAUSE_FORMAT.format(new Object[]{badgeTimeClause, badgeIdClause});
    	}
        // Any other data set, or a badge key that does not have three parts, leaves the selection
        // null, which passes no filter for the account; for book info and badges no rows are
        // deleted then.
        if (selection == null && ("bookinfo".equals(dataSetName) || "badgesearned".equals(dataSetName))) {
            return;
        }
        KFTDatabase.getInstance().deleteRecords(dataSetName, accountId, selection);
    }
    
    public void clearRecords(String dataSetName, String accountId) {
    	KFTDatabase.getInstance().deleteRecords(dataSetName, accountId, null);
    }
    
    
	// the client cache will be used to make sure that multiple inflations don't result in multiple updates to the local store
    // soft reference here so that if there is no reference to the client, this map's reference can get gc'd.
    // newly created client can then put an updated version into this map
    public KFTWhisperSyncClient getWhisperSyncClient(String accountId) {
    	KFTWhisperSyncClient client;
    	// An empty account id is rejected before the cache is touched, because every per-account
    	// data set name and cache key is built from it.
    	Validate.notEmpty(accountId);

    	// The check and the insert are two steps, so two threads can both build a client here;
    	// putIfAbsent keeps only the first wrapper in the map, and only the thread whose put won
    	// stores the data sets, so they are written once per account.
    	if(!clientCache.containsKey(accountId)) {
    		// create a client
    		client = new KFTWhisperSyncClient(accountId, this);

    		// reference held until it gets into the map
    		SoftReference softCache = new SoftReference(client);
    		// previous wrapper of the account, null if this one was put
    		SoftReference cached = (SoftReference) clientCache.putIfAbsent(accountId, softCache);

    		// if this is the newly created wrapper 
    		// then this was the first instance of the client anywhere
    		if(cached == null) {
    			// use the dataSets from the client
    			storeDataSets(client.getDataSets());
    		}
    	}
    	else {
    		// get the wrapper
    		SoftReference softCache = (SoftReference) clientCache.get(accountId);
    		// get the client to be returned
    		client = (KFTWhisperSyncClient) softCache.get();
    		// The soft reference was cleared by the garbage collector; a replacement client is
    		// made and put over the stale wrapper without storing the data sets again, since this
    		// account already had a client.
    		if(client == null) {
    			// set up a new client
                client = new KFTWhisperSyncClient(accountId, this);

                // reference held until it gets into the map
                softCache = new SoftReference(client);
                // no need to update resource store here, this isn't really a new client instance
    			clientCache.put(accountId, softCache);
    		}
    	}
    	
    	return client;
    }
	

    // The reading data service's names for the members above.

    public synchronized void saveBookInfo(String accountId, ReadingSessionData readingDataProvider, BookInfo bookInfo,
            BookProgress bookProgress, DayInfo dayInfo, Map badgeEarnedInfoMap) {
        storeReadingSession(accountId, readingDataProvider, bookInfo, bookProgress, dayInfo, badgeEarnedInfoMap);
    }

    /** Removes the badge the account earned at the given time. */
    public synchronized boolean removeEarnedBadge(String accountId, String badgeId, long earnedTime) {
        return KFTDatabase.getInstance().deleteBadgeAchievedAt(accountId, badgeId, earnedTime);
    }

    /** A record was deleted on the server: the local row goes too. */
    public void deleteRecord(String accountId, String dataSetName, String key, String value) {
        removeRecordByKey(accountId, dataSetName, key, value);
    }

    /** A record changed on the server: it is written to the local table. */
    public void updateRecord(String accountId, String dataSetName, String key, String value) {
        applySyncRecord(accountId, dataSetName, key, value);
    }

    /** Syncs the data sets of every profile of the map (keys are profile ids) in the background. */
    public synchronized void requestFullSync(Map profiles, boolean force) {
        if (profiles == null) {
            return;
        }
        for (Iterator i = profiles.keySet().iterator(); i.hasNext();) {
            Object profileId = i.next();
            if (profileId != null) {
                syncInBackground(profileId.toString());
            }
        }
    }

    public synchronized List getBookInfos(String accountId, String asin) {
        return getMergedBookInfos(accountId, asin);
    }

    /** The account's day rows (the days do not record which book was read). */
    public synchronized List getDayInfosForBook(String accountId, String asin) {
        return KFTDatabase.getInstance().getDayInfosInRange(accountId, null, null, true);
    }

    /** The records of the book to sync. */
    public synchronized List getSyncRecords(String accountId, String asin, String syncId, boolean isChild) {
        return KFTDatabase.getInstance().getBookInfos(accountId, asin);
    }

    public synchronized void addDataChangeUpdater(KFTDataChangeUpdater updater) {
        addChangeListener(updater);
    }

    public synchronized void removeDataChangeUpdater(KFTDataChangeUpdater updater) {
        removeChangeListener(updater);
    }

    public void runBadgeRecovery(String accountId, String titleId) {
        executeBadgeRecoverScript(accountId, titleId);
    }
}
