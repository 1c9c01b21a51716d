package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The class utilized for tracking all the downloads and to know what type of downloads are in
 * progress at any given time.
 *
 */
public final class DownloadTracker {

	private final static Log LOG = Log.vd("DownloadTracker");
	/**
	 * Each type maps to a plain HashSet. The sets are changed only inside this class's
	 * synchronized methods, which guard them, not the map wrapper.
	 */
	private final Map<DownloadTrackerEnum, HashSet<String>> trackers = Collections.synchronizedMap(new HashMap<DownloadTrackerEnum, HashSet<String>>());

	/**
	 * DownloadTrackerEnum is the enum utilized by the Download tracker for
	 * tracking all the downloads and to know what type of downloads are in
	 * progress at any given time.
	 */
	public enum DownloadTrackerEnum {

		/**
		 * PAUSED_DOWNLOADS: Utilized by the Download tracker to keep the
		 * track of all the paused downloads.
		 * */
		PAUSED_DOWNLOADS,
		/**
		 * LANGUAGELAYER_DOWNLOADS: Utilized by the Download tracker to
		 * keep the track of all the downloads with language layer.
		 * */
		LANGUAGELAYER_DOWNLOADS,
		/**
		 * SIDECAR_DOWNLOADS: Utilized by the Download tracker to keep the
		 * track of all the downloads with Sidecar.
		 * */
		SIDECAR_DOWNLOADS;
	}

	// Private constructor prevents instantiation from other classes
	private DownloadTracker() {}

	/**
	 * Utilized for lazy loading of the tracker.
	 */
	private static final class Holder {
		/**
		 * Created on the first getInstance call. Class initialisation makes it a single instance even under
		 * concurrent first calls.
		 */
		static final DownloadTracker INSTANCE = new DownloadTracker();
	}

	/**
	 * @return DownloadTracker instance
	 */
	public static DownloadTracker getInstance() {
		return Holder.INSTANCE;
	}

	/**
     * Method to start tracking a download of a particular dk & type.
     * 
     * @param downloadTrackerEnum
     *            enum type of the download to be tracked.
     * @param cdeKey
     * @param cdeType
     */
	public synchronized void a(DownloadTrackerEnum downloadTrackerEnum, String cdeKey, String cdeType) {

		String id = ToDoHandlerHelper.createCompositeKey(cdeKey, cdeType);
		if (id != null) {

			if (trackers.containsKey(downloadTrackerEnum)) {
				// The set is changed in place, and replace stores the same instance back. Adding
				// an id that is already present changes nothing.
				HashSet<String> id_arr = trackers.get(downloadTrackerEnum);
				id_arr.add(id);
				trackers.replace(downloadTrackerEnum, id_arr);
				LOG.info("Added item to DownloadTracker " +
						 "trackertype " + downloadTrackerEnum);
				if (Log.bhD()) {
					LOG.debug("Added item to DownloadTracker " + id +
							  " trackertype " + downloadTrackerEnum);
				}
			} else {
				HashSet<String> id_arr = new HashSet<String>();
				id_arr.add(id);
				trackers.put(downloadTrackerEnum, id_arr);
				LOG.info("Added item to DownloadTracker " +
						 "trackertype " + downloadTrackerEnum);
				if (Log.bhD()) {
					LOG.debug("Added item to DownloadTracker " + id +
							  " trackertype " + downloadTrackerEnum);
				}
			}
		} else {
			LOG.error("Failed to add item to DownloadTracker " +
					  downloadTrackerEnum);
		}
	}

	/**
     * Method to stop tracking a download of a particular dk & type.
     * 
     * @param downloadTrackerEnum
     *            enum type of the download to be stopped from tracking.
     * @param cdeKey
     * @param cdeType
     */
	public synchronized void b(DownloadTrackerEnum downloadTrackerEnum, String cdeKey, String cdeType) {

		String id = ToDoHandlerHelper.createCompositeKey(cdeKey, cdeType);
		// Removing an untracked id is a no-op. An emptied set stays in the map, so containsKey
		// alone does not mean anything is tracked.
		if (id != null && trackers.containsKey(downloadTrackerEnum)) {
			HashSet<String> id_arr = trackers.get(downloadTrackerEnum);
			id_arr.remove(id);
			trackers.replace(downloadTrackerEnum, id_arr);
			LOG.info("Removed item from DownloadTracker " +
					 "trackertype " + downloadTrackerEnum);
			if (Log.bhD()) {
				LOG.debug("Removed item from DownloadTracker " + id +
						  " trackertype " + downloadTrackerEnum);
			}
		} else {
			LOG.error("Failed to remove from DownloadTracker " +
					  "trackertype " + downloadTrackerEnum);
		}
	}

	/**
     * Method to find whether an item is tracked for the specified
     * downloadTrackerEnum type.
     * 
     * @param downloadTrackerEnum
     *            enum type of the download to be tracked.
     * @param cdeKey
     * @param cdeType
     */
	public synchronized boolean c(DownloadTrackerEnum downloadTrackerEnum, String cdeKey, String cdeType) {
		boolean isTracked = false;

		String id = ToDoHandlerHelper.createCompositeKey(cdeKey, cdeType);
		// An unknown type or a null id returns false and also logs an error, so plain negative
		// lookups produce error logs.
		if (id != null && trackers.containsKey(downloadTrackerEnum)) {
			HashSet<String> id_arr = trackers.get(downloadTrackerEnum);
			isTracked = id_arr.contains(id);
		} else {
			LOG.error("Failed to know if ASIN being tracked " + "trackertype " + downloadTrackerEnum);
		}

		return isTracked;
	}

	/**
	 * Quick function to check if an item is tracked in any of the locations.
	 * 
	 * @param id
	 *            -Item ID
	 * @return -True if tracked
	 */
    public synchronized boolean isTracked(String id) {
        try {
            for (DownloadTrackerEnum d : trackers.keySet()) {
                // Tests each set's toString text, so an id that is a substring of a tracked id
                // also matches. Any exception, such as one from a null id, yields false.
                if (trackers.get(d).toString().contains(id)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
	
	public synchronized void clear() {
		// Drops every type together with its set.
		trackers.clear();
	}

}
