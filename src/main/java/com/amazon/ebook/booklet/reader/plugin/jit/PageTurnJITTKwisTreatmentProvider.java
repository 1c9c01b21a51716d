package com.amazon.ebook.booklet.reader.plugin.jit;

import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

/**
 * Provider for checking current treatment data for page turn.
 */
public class PageTurnJITTKwisTreatmentProvider implements RegistrationListener {

    /**
     * Constants
     */
    private static final Log LOG = Log.getLogger(PageTurnJITTKwisTreatmentProvider.class.getSimpleName());

    // The feature group name in kwis
    private static final String bookOpenFeatureGroup = "BookOpenNewJIT";

    // The treatment ID for page turn
    private static final String pageTurnTreatmentId = "JIT_PAGETURN_162153";

    // The treatment value for the experimental group
    private static final String t1Variant = "T1";

    // The treatment value for the control group
    private static final String controlVariant = "C";

    /**
     * Upper bound in milliseconds passed to each treatment fetch, so a slow lookup on the reading
     * path gives up after about 300 ms.
     */
    private static final long fetchTimeoutMillis = 300;

    /**
     * Singleton holder
     */
    private static class SingletonHolder {
        /**
         * Built lazily by the holder idiom on the first getInstance call, so no explicit locking
         * is needed for creation.
         */
        private static final PageTurnJITTKwisTreatmentProvider INSTANCE = new PageTurnJITTKwisTreatmentProvider();
    }

    /**
     * Starts true so the first isPageTurnTreatmentOn call always fetches; registration events set
     * it back to true from another thread, hence volatile.
     */
    private volatile boolean refetchRequired = true;

    private volatile boolean prefetchedTreatment;

    private PageTurnJITTKwisTreatmentProvider() {
    }

    public static PageTurnJITTKwisTreatmentProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * We use this to register the extra id
     * @return the result of the registration
     */
    public boolean registerExtraIdentifier(){
        return ReaderUtils.registerKWISExtraIdentifier(bookOpenFeatureGroup);
    }


    /**
     * We use this to sync the latest treatment id for usage
     * post registration.
     * 
     */
    public void loadTreatmentInBackground() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Loading Page turn jitt treatment in background");
        }
        ReaderUtils.loadTreatmentAsync(bookOpenFeatureGroup,
                pageTurnTreatmentId);
    }

    /**
     * Returns the page turn treatment, fetching it again only when a refetch is required.
     * @return true if feature level is On
     */
    public synchronized boolean isPageTurnTreatmentOn() {
        // The flag is cleared only after a fetch, so every registration change costs exactly one
        // new fetch on the next call.
        if (refetchRequired) {
            prefetchedTreatment = ReaderUtils.isFeatureOnInKWIS(bookOpenFeatureGroup,
                pageTurnTreatmentId, controlVariant, t1Variant, fetchTimeoutMillis);
            refetchRequired = false;
            if (Log.isDebugEnabled()) {
                LOG.debug("Returning newly fetched treatment " + prefetchedTreatment);
            }
            return prefetchedTreatment;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Returning prefetched treatment " + prefetchedTreatment);
        }
        return prefetchedTreatment;
    }

    @Override
    public void onRegistrationInfoChanged(RegistrationEvent event) {
        // On registration we reload the treatment and set the refetch flag.
        if (RegistrationEvent.RegistrationEventType.REGISTERED.equals(event.getEventType())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Registration event : reloading treatment and resetting refetch flag");
            }
            // The background load is started before the flag is reset, so the next synchronous
            // fetch may find fresher data.
            loadTreatmentInBackground();
            refetchRequired = true;
        }
        // On deregistration the treatment is fetched again on next use.
        else if (RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(event.getEventType())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Deregistration event : resetting refetch flag");
            }
            refetchRequired = true;
        }
    }
}
