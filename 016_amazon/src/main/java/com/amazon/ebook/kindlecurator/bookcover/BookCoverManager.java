package com.amazon.ebook.kindlecurator.bookcover;

/*
 * Manages book cover information.
 */
public interface BookCoverManager {

	/*
	 * Name of event fired when BookCovers feature state changes.
	 */
	String FEATURE_STATE_CHANGED_EVENT = "BookCoversFeatureStateChanged";

	/*
	 * @returns true if BookCover is shown
	 */
	boolean isEnabled();

	default boolean isCoverEnabled() { return isEnabled(); }

	/*
	 * Enable and disable BookCover Feature.
	 * @param enable true enables BookCovers, false disables BookCovers.
	 */
	void setEnabled(boolean enable);

	/*
	 * @returns boolean flag indicating BookCover setting has been accessed.
	 */
	boolean isSettingAccessed();

	/*
	 * Name of event fired when BookCover setting changes.
	 */
	final String SETTING_CHANGED_EVENT = "BookCoversSettingChanged";

	/**
	 * @param force
	 *            a flag indicating if this request should receive the latest
	 *            information rather than a previously obtained one.
	 * @returns the book cover item.
	 */
	public BookCoverItem getBookCoverItem(boolean force);

	/**
	 * Gets the flag to know if unsupported book cover card has been shown.
	 * @return boolean flag
	 */
	public boolean isUnsupportedBookCoverShown();

}
