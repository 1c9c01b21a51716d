/*
 * Reads the reading-timer experiment treatment through ReaderUtils and keeps the last result in
 * static fields shared across the process. registerKwisIdentifier registers the AUG experiment
 * name, and preloadTreatments asks for both experiment names in the background.
 * isReadingTimerNewEnabled(true) fetches the treatment and caches whether it equals T1, while
 * calls with false just return that cache.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.util;

import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;

public class ReadingTimerKwisUtils {

    private static final Log LOG = Log.getLogger("ReadingTimerKwisUtils");

    private static final String enhancementsAugExperiment = "READING_TIMER_ENHANCEMENTS_AUG";
    private static final String enhancementsExperiment = "READING_TIMER_ENHANCEMENTS_292946";

    private static final String defaultTreatment = "C";
    private static final String enabledTreatment = "T1";

    private static final long treatmentTimeout = 300L;

    /**
     * Both caches keep their initial null and false until a call with refreshFromKwis true;
     * refresh and preloadTreatments do not update them.
     */
    private static String cachedTreatment = null;
    private static boolean cachedNewEnabled = false;

    private ReadingTimerKwisUtils() {
        //no instances for this class
    }

    public static void registerKwisIdentifier() {
        ReaderUtils.registerKWISExtraIdentifier(enhancementsAugExperiment);
    }

    /** Registers the experiment, then loads its treatment in the background. */
    public static void initialize() {
        registerKwisIdentifier();
    }

    public static void refresh() {
        preloadTreatments();
    }

    public static void preloadTreatments() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Loading Reading Timer kwis treatments in background");
        }

        ReaderUtils.preloadKWISTreatment(enhancementsAugExperiment, enhancementsExperiment);
    }

    private static String fetchReadingTimerTreatment() {
        // Falls back to C, which never counts as enabled, when no treatment is obtained within the
        // timeout of 300.
        cachedTreatment = ReaderUtils.getKWISTreatment(enhancementsAugExperiment, enhancementsExperiment, defaultTreatment, treatmentTimeout);
        if (Log.isDebugEnabled()) {
            LOG.debug("readingTimerTreatment Returning newly fetched treatment " + cachedTreatment);
        }

        return cachedTreatment;
    }

    /**
     * Gives the same result as isReadingTimerNewEnabled, passing the flag straight through.
     */
    public static boolean isReadingTimerTreatmentEnabled(boolean refreshFromKwis) {
        return isReadingTimerNewEnabled(refreshFromKwis);
    }

    public static boolean isReadingTimerNewEnabled(boolean refreshFromKwis) {
        if (refreshFromKwis) {
            // Comparing from the constant side keeps a null treatment from throwing; anything but
            // exactly T1, including the default C, gives false.
            cachedNewEnabled = enabledTreatment.equals(fetchReadingTimerTreatment());
            if (Log.isDebugEnabled()) {
                LOG.debug("isReadingTimerNewEnabled fetching latest value from KWIS : " + cachedNewEnabled);
            }

            return cachedNewEnabled;
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("isReadingTimerNewEnabled fetching cached value : " + cachedNewEnabled);
            }

            return cachedNewEnabled;
        }
    }
}
