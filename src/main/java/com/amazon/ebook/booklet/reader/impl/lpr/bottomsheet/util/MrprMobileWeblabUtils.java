package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util;

import com.amazon.ebook.booklet.reader.utils.MobileWeblabClientUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.mobileWeblab.constants.MobileWeblabEventTypeEnum;
import com.amazon.kindle.mobileWeblab.listeners.MobileWeblabBroadcastListener;

/**
 * Util class to register for the Smart Sync weblab and cache its treatment
 */
public class MrprMobileWeblabUtils {
    private static final Log LOG = Log.getLogger("MrprMobileWeblabUtils");

    private static final String smartSyncWeblabName = "EREADER_SMART_SYNC_479936";
    private static final String controlTreatment = "C";
    private static final String testTreatment = "T1";

    /**
     * Stays null until a treatment is loaded, and again after clearCache. While it is null,
     * getSmartSyncTreatment fetches the treatment, passing "C" as the default.
     */
    private static String cachedTreatment = null;

    private MrprMobileWeblabUtils() {}

    /**
     * Loads the SmartSync treatment and registers a listener that refreshes it when the treatment changes
     */
    public static void loadSmartSyncTreatment() {
        
        if (Log.isDebugEnabled()) {
            LOG.debug("Loading SmartSync Treatment");
        }

        // Updating cached treatment
        cachedTreatment = MobileWeblabClientUtils.getTreatment(smartSyncWeblabName, controlTreatment);
        
        // Refresh the cached treatment whenever the SmartSync treatment changes
        boolean registered = MobileWeblabClientUtils.registerListener(smartSyncWeblabName, new MobileWeblabBroadcastListener() {
            @Override
            public void onMobileWeblabTreatmentChanged(MobileWeblabEventTypeEnum eventType, String weblabName) {
                // Only a TREATMENT_CHANGED event for the SmartSync name triggers a refetch. Any
                // other event type or name is ignored.
                if ((eventType == MobileWeblabEventTypeEnum.TREATMENT_CHANGED) && smartSyncWeblabName.equals(weblabName)) {
                    LOG.info("Received weblab treatment changed event for SmartSync");
                    cachedTreatment = MobileWeblabClientUtils.getTreatment(smartSyncWeblabName, controlTreatment);
                }
            }
        });
        // A failed registration is only logged. The treatment loaded above then stays cached until
        // clearCache is called.
        LOG.info("SmartSync mobile weblab registration status: " + (registered ? "Success" : "Failed"));
    }

    /**
     * Retrieves the current value of smart sync treatment
     * @return the cached treatment, or the newly fetched one if none is cached
     */
    public static String getSmartSyncTreatment() {
        if(cachedTreatment != null){
            if (Log.isDebugEnabled()) {
                LOG.debug("smartSyncTreatment - Returning cached treatment: " + cachedTreatment);
            }

            return cachedTreatment;
        }

        String treatment = MobileWeblabClientUtils.getTreatment(smartSyncWeblabName, controlTreatment);
        if (Log.isDebugEnabled()) {
            LOG.debug("smartSyncTreatment - Returning newly fetched treatment: " + treatment);
        }
        cachedTreatment = treatment;
        return treatment;
    }

    /**
     * Checks if smart sync treatment is enabled
     * @return true if the treatment value == T1
     */
    public static boolean isSmartSyncEnabled() {
        // Exact, case-sensitive match on "T1". "C" and every other value count as disabled.
        return getSmartSyncTreatment().equals(testTreatment);
    }


    /**
     * The next getSmartSyncTreatment fetches again. The listener registered by
     * loadSmartSyncTreatment stays in place.
     */
    public static void clearCache() {
        cachedTreatment = null;
    }
}
