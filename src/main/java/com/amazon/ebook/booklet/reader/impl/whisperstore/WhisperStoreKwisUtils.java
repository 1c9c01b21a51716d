/*
 * Decides whether unified sync is active through a KWIS treatment lookup keyed by a fixed
 * identifier and treatment name, and reloads that treatment whenever device registration changes.
 * Static methods register the identifier, start background loading and run the check, while the
 * single instance exists to serve as the registration listener.
 */
package com.amazon.ebook.booklet.reader.impl.whisperstore;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

public class WhisperStoreKwisUtils implements RegistrationListener {
    private static final Log LOG = Log.getLogger("WhisperStoreKwisUtils");
    private static final String KWIS_IDENTIFIER = "EreaderUnifiedSync";
    private static final String TREATMENT_NAME = "EREADER_UNIFIED_SYNC_MILESTONE2_319553";
    private static final String CUSTOMER_TYPE_CODE = "C";
    private static final String TREATMENT_VARIANT = "T1";
    private static final long FEATURE_CHECK_TIMEOUT = 300;

    private WhisperStoreKwisUtils() {

    }

    /**
     * The holder class delays creating the instance until getInstance is first called, and class
     * initialization makes that creation happen once even across threads.
     */
    private static final class InstanceHolder {
        static final WhisperStoreKwisUtils INSTANCE = new WhisperStoreKwisUtils();
    }

    public static WhisperStoreKwisUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void registerKwisIdentifier(){
        ReaderUtils.registerKWISExtraIdentifier(KWIS_IDENTIFIER);
    }

    public static void loadTreatmentInBackground() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Loading WhisperStore kwis treatment in background");
        }
        ReaderUtils.loadKWISTreatmentInBackground(KWIS_IDENTIFIER, TREATMENT_NAME);
    }

    public static boolean isUnifiedSyncEnabled(){
        // Child profiles get false before any KWIS lookup, so sync work is skipped for them
        // whatever the treatment says.
        if (ProfileManager.getInstance().isChildProfile()) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Skipping WhisperStore operation for Child Profile");
            }
            return false;
        }
        // Asks for the treatment matching the customer type and variant constants within the fixed
        // timeout; this class keeps no copy of the result, so every call repeats the lookup.
        final boolean result = ReaderUtils.isFeatureOnInKWIS(KWIS_IDENTIFIER, TREATMENT_NAME,
                CUSTOMER_TYPE_CODE, TREATMENT_VARIANT, FEATURE_CHECK_TIMEOUT);
        if (Log.isDebugEnabled()) {
            LOG.debug("isMrprPhase2Enabled - Returning newly fetched treatment " + result);
        }
        return result;

    }

    /**
     * Only REGISTERED and DEREGISTERED events trigger a background reload; other event types are
     * ignored.
     */
    public void onRegistrationInfoChanged(RegistrationEvent ev) {
        if (RegistrationEvent.RegistrationEventType.REGISTERED.equals(ev.getType())
                || RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(ev
                        .getType())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Registration change event : reloading treatment");
            }
            loadTreatmentInBackground();
        }
    }
}
