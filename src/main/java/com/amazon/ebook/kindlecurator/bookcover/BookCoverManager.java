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
	default boolean isEnabled() { return isCoverEnabled(); }

	// The manager implementation's names; isEnabled and setEnabled hand their calls on to them.
	boolean isCoverEnabled();

	/*
	 * Enable and disable BookCover Feature.
	 * @param enable true enables BookCovers, false disables BookCovers.
	 */
	default void setEnabled(boolean enable) { setBookCoverStatus(enable); }

	void setBookCoverStatus(boolean enable);

	/** Whether DTCP ads are off on this device (book covers need that); a manager that cannot tell says no. */
	default boolean isDtcpAdDisabled() { return false; }

	/** Whether the device supports book covers: only with DTCP ads off. */
	default boolean isFeatureSupported() { return isDtcpAdDisabled(); }

	/*
	 * @returns boolean flag indicating BookCover setting has been accessed.
	 */
	default boolean isSettingAccessed() { return false; }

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

	/** The UI string (book info) of the current cover item, or null when there is none. */
	public default String getUiString() {
		BookCoverItem item = getBookCoverItem(false);
		return item == null ? null : item.getUIString();
	}

	/**
	 * Gets the flag to know if unsupported book cover card has been shown.
	 * @return boolean flag
	 */
	public default boolean isUnsupportedBookCoverShown() { return false; }

}
