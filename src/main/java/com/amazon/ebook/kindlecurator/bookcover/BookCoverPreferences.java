package com.amazon.ebook.kindlecurator.bookcover;

import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;

import java.time.Clock;

/*
 * Class to manage preferences for book covers shown by book cover feature.
 */
public class BookCoverPreferences extends UserPreferences {

	private static Log LOG = Log.vd("BookCoverPreferences");
	// Preference Directory and file information.
	private static final String PREFERENCE_DIRECTORY = "/var/local/java/prefs/BookCover";
	/**
	 * Appended directly to the directory path, so the file is
	 * "/var/local/java/prefs/BookCover.preference".
	 */
	private static final String PREFERENCE_FILE_SUFFIX = ".preference";

	// Preference Key for the book cover state
	private static final String BOOK_COVERS_ENABLED_KEY = "BookCoversEnabled";
	// Preference Key for whether the setting has been accessed.
	private static final String IS_SETTING_ACCESSED_KEY = "isBCSettingAccessed";
	// Preference Key for whether the unsupported book card has been shown.
	private static final String IS_UNSUPPORTED_COVER_SHOWN_KEY = "isUnsupportedBookCoverShown";
	
	// Needed for tracking impressions on the sidekick card against
	// the impression limit.
	private static final String CARD_IMPRESSION_COUNT_KEY = "cardImpressionCount";
	private static final String CARD_SHOWN_TIMESTAMP_KEY = "cardShownTimestamp";
	private static final int IMPRESSION_LIMIT = 5;
	// Impression count is incremented at most once per 24 hours since the card was
	// displayed last.
	private static final long ONE_DAY_MILLIS = 86400000L;


	
	// Singleton instance of BookCover Preferences.
	private static BookCoverPreferences instance;

	// Store count of number of times book covers card is shown to the user.
	private int impressionCount;

	
	private BookCoverPreferences(String preferenceFileURL, String description) {
		super(preferenceFileURL,description);
		// Loaded once so that increments continue from the stored count across restarts.
		impressionCount = getProperty(CARD_IMPRESSION_COUNT_KEY, 0);
	}

	// Gets the Singleton instance of BookCover Preferences.
	public static BookCoverPreferences getInstance() {
		if (instance == null) {
			instance = new BookCoverPreferences(getPreferencesPath(), "Book Cover Preferences");
		}
		return instance;
	}

	/**
	 * @return the path to the preferences for book cover.
	 */
	private static String getPreferencesPath() {
		return PREFERENCE_DIRECTORY + PREFERENCE_FILE_SUFFIX;
	}


	// Clean preference files, clears all keys and resets the impression count.
	public void clean() {
		// The cached count is reset too. Otherwise the next increment would write the old count
		// plus one back into the cleared preferences.
		this.clearAll();
		impressionCount = 0;
	}


	/*
	 * @return true if BookCover feature is enabled.
	 */
	public boolean isEnabled() {
		return getBoolean(BOOK_COVERS_ENABLED_KEY, false);
	}

	/*
	 * Enables or disables book covers.
	 * @param enable
	 * 			boolean flag denoting whether book covers are enabled or disabled.
	 */
	public void setEnabled(boolean enable) {
		setProperty(BOOK_COVERS_ENABLED_KEY, enable);
	}
	
	
	public boolean isUserModified() { return isSettingAccessed(); }

	/**
	 * Returns {@code true} if the setting for BookCovers has been accessed.
	 */
	public boolean isSettingAccessed() {
		return this.getBoolean(IS_SETTING_ACCESSED_KEY, false);
	}

	public void setUserModified(boolean modified) { setSettingAccessed(modified); }

	/**
	 * Sets whether the setting for BookCovers has been accessed.
	 */
	public void setSettingAccessed(boolean isSettingAccessed) {
		setProperty(IS_SETTING_ACCESSED_KEY, isSettingAccessed);
	}
	
	public void setUnsupportedCoverShown(boolean shown) { setUnsupportedBookCoverShown(shown); }

	/*
	 * Method to set the state of unsupported book cover state.
	 */
	public void setUnsupportedBookCoverShown(boolean isUnsupportedBookCoverShown) {
		setProperty(IS_UNSUPPORTED_COVER_SHOWN_KEY, isUnsupportedBookCoverShown);
		LOG.debug("Setting the state value for unsupported book - " + isUnsupportedBookCoverShown);
	}

	public boolean isUnsupportedCoverShown() { return isUnsupportedBookCoverShown(); }

	/*
	 * Method to fetch the state of unsupported book cover state.
	 */
	public boolean isUnsupportedBookCoverShown() {
		return getBoolean(IS_UNSUPPORTED_COVER_SHOWN_KEY, false);
	}
	
	
	// Returns true if the BookCover sidekick card has reached the impression limit.
	public boolean hasReachedImpressionLimit() {
		// Reads the stored value, not the cached field. With a limit of 5, the fifth recorded
		// impression makes this true.
		return (getProperty(CARD_IMPRESSION_COUNT_KEY,0) >= IMPRESSION_LIMIT);
	}
	
	// Increment the impression amount for book cover
	public void incrementImpressionCount(){
		impressionCount++;
		// The cached value overwrites the stored one, so it must stay in step with the
		// preferences.
		setProperty(CARD_IMPRESSION_COUNT_KEY, impressionCount);
	}
	
	
	// Save the provided timestamp as the last shown time for 
	// the BookCover sidekick card.
	public void setCardShownTimestamp(Long lastShownTimestamp){
		// Stored as a primitive long, so a null argument throws NullPointerException when unboxed.
		setProperty(CARD_SHOWN_TIMESTAMP_KEY, lastShownTimestamp.longValue());
	}

	// Get the timestamp stored by Book Covers when it was last shown.
	public Long getCardShownTimestamp(){
		// Returns 0 when no timestamp has been stored.
		return getProperty(CARD_SHOWN_TIMESTAMP_KEY, 0L);
	}

	
	/**
	 * Counts at most one impression per day. The count and the timestamp change together, and only
	 * when the stored timestamp has expired.
	 */
	public void recordImpression() {
		Clock currentClock = Clock.systemDefaultZone();
		if (currentClock != null) {

			// Check whether the last shown timestamp is older than one day
			if (KindleCuratorUtils.isExpired(getCardShownTimestamp().toString(), ONE_DAY_MILLIS, currentClock)) {
				
				// Update the impression count of Book Cover.
				incrementImpressionCount();
				
				// Update Book Cover shown timestamp.
				setCardShownTimestamp(currentClock.millis());
				// Logs the count after it has been incremented.
				LOG.info("Marked impression Book Cover sidekick card - " + impressionCount);
			}
		}
	}
	
}
