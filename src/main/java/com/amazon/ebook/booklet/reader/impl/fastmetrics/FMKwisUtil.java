/*
 * Tracks whether one KWIS treatment is on, using static methods that delegate to ReaderUtils.
 * fetchTreatment queries the treatment with a 300 ms timeout and caches the answer, which
 * isTreatmentOn returns; it stays false until the first fetch. As a RegistrationListener, it asks
 * ReaderUtils to load the treatment again when a registration event of either of two types
 * arrives.
 */
package com.amazon.ebook.booklet.reader.impl.fastmetrics;

import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

/**
 * Utility methods for interacting with KWIS to control treatments for FastMetrics onboarding in eReader.
 * 
 */
public class FMKwisUtil implements RegistrationListener {
    private static final Log LOG = Log.tm("FMKwisUtil");

    private final static String TREATMENT_NAME = "FastMetricsOnboarding";
    private final static String TREATMENT_ID = "FASTMETRICS_EREADER_ONBOARDING_208103";
    private final static String TREATMENT_GROUP = "T1";
    private final static String CHANNEL = "C";
    private final static long TIMEOUT_MILLIS = 300L;

    private static boolean treatmentOn;

    private FMKwisUtil() {
    }

    public static boolean isTreatmentOn() {
        return treatmentOn;
    }

    public static boolean registerExtraIdentifier() {
        return ReaderUtils.registerKWISExtraIdentifier(TREATMENT_NAME);
    }

    public static void loadTreatment() {
        if (Log.baL()) {
            LOG.debug("Loading fast metrics kwis treatment in background");
        }
        ReaderUtils.loadBootupTreatment(TREATMENT_NAME, TREATMENT_ID);
    }

    public static boolean fetchTreatment() {
        treatmentOn = ReaderUtils.isFeatureOnInKWIS(TREATMENT_NAME, TREATMENT_ID, CHANNEL, TREATMENT_GROUP, 
                TIMEOUT_MILLIS);
        return treatmentOn;
    }

    @Override
    public void onRegistrationInfoChanged(RegistrationEvent evt) {
        // Calling equals on the constant first means an event whose ddT returns null gives false
        // and is ignored rather than throwing.
        if (RegistrationEvent.RegistrationEventType.mpI.equals(evt.ddT())
                || RegistrationEvent.RegistrationEventType.mpJ.equals(evt.ddT())) {
            LOG.info("Registration change event : reloading treatment");
            loadTreatment();
        }
    }
}
