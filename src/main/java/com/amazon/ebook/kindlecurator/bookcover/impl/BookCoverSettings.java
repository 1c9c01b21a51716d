package com.amazon.ebook.kindlecurator.bookcover.impl;

import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;

/** The preferences that we save, to track whether the feature is enabled */
class BookCoverSettings {
	
    /**
     * The logger name differs from the class name, so searches in the logs must use
     * "BookCoverPreferences".
     */
    private static Log LOG = Log.getLogger("BookCoverPreferences");
	
	/**
	 * The full file is this base path plus PREFERENCE_EXTENSION:
	 * /var/local/java/prefs/BookCover.preference.
	 */
	private static final String PREFS_BASE_PATH = "/var/local/java/prefs/BookCover";
	private static final String PREFERENCE_EXTENSION = ".preference";
	private static final String BOOK_COVERS_ENABLED_KEY = "BookCoversEnabled";

	private UserPreferences preferences;
    
	/** Create a Book Cover preferences instance */
	public BookCoverSettings() { 
		this.preferences = new UserPreferences(getPreferencesPath(), "Book Cover Preferences");
    }

	/** Get path for the preferences file
	 * @return a complete filename, used to manage Book Cover preferences */
	private static String getPreferencesPath() { return PREFS_BASE_PATH + PREFERENCE_EXTENSION; }

	/** Reset all prefs */
	public void clean() {
		this.preferences.clearAll();
	}

	/** Return whether or not Book Covers are enabled.
	 * @return true if they are enabled, false if not
	 */
	public boolean isEnabled() {
		// A missing key reads as false, so the feature stays off until setEnabled(true) is stored,
		// and clean() turns it off again.
		boolean enabled =  this.preferences.getBoolean(BOOK_COVERS_ENABLED_KEY, false);
		return enabled;
	}
	
	/** Set whether the Book Cover feature is enabled
	 * @param enabled = if true book covers are enabled, if false, disabled.
	 */
	public void setEnabled(boolean enabled) {
		this.preferences.setProperty(BOOK_COVERS_ENABLED_KEY, enabled);
	}
	
}
