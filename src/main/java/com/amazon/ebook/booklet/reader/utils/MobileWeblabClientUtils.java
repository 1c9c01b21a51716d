package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.mobileWeblab.listeners.MobileWeblabBroadcastListener;
import com.amazon.kindle.mobileWeblab.service.MobileWeblabManagerService;
import com.amazon.kindle.restricted.runtime.Framework;

public class MobileWeblabClientUtils {

    private static final Log LOG = Log.vd("MobileWeblabClientUtils");

    /**
     * Cached lazily on first use.
     */
    private static MobileWeblabManagerService weblabService = null;

    private static MobileWeblabManagerService getService() {
        // A null lookup is not cached, so the framework is asked again on the next call.
        if (weblabService == null) {
            weblabService = Framework.getService(MobileWeblabManagerService.class);
        }
        return weblabService;
    }

    /**
     * Method to get the treatment for a weblab experiment.
     * @param weblab - Id of the experiment being checked.
     * @param defaultTreatment - default treatment if service not available or no treatment is returned.
     * @return string - the treatment of the experiment or default treatment.
     */
    public static String getTreatment(String weblab, String defaultTreatment) {

        String weblabTreatment;

        MobileWeblabManagerService mwServices = getService();

        if (mwServices == null) {
            return defaultTreatment;
        }

        // The default is passed along to the service as well as used as a fallback below.
        weblabTreatment = mwServices.getTreatment(weblab, defaultTreatment);

        // A null treatment from the service falls back to the caller's default.
        if (weblabTreatment == null) {
            return defaultTreatment;
        }

        if (Log.bhD()) {
            LOG.debug("MobileWeblab: Mobile weblab treatment received for the experiment " + weblab + " is = " + weblabTreatment);
        }

        return weblabTreatment;
    }

    /**
     * Method to register for the broadcast event call receiver listener.
     * @param weblab - Id of the experiment being registered.
     * @param listener - Receiver to receive the broadcast event when treatments change.
     * @return boolean - true if successfully registered, false other wise.
     */
    public static boolean addListener(String weblab, MobileWeblabBroadcastListener listener) {

        MobileWeblabManagerService mwServices = getService();

        // Returns false without registering when the service is unavailable.
        if (mwServices == null) {
            return false;
        }

        return mwServices.c(weblab, listener);
    }

    /**
     * Method to remove the broadcast event call receiver listener.
     * @param weblab - Id of the experiment being registered.
     * @param listener - Receiver to receive the broadcast event when treatments change.
     * @return boolean - returns true if successful, otherwise false.
     */
    public static boolean removeListener(String weblab, MobileWeblabBroadcastListener listener) {

        MobileWeblabManagerService mwServices = getService();

        // Returns false when the service is unavailable, even if a listener was registered
        // earlier.
        if (mwServices == null) {
            return false;
        }
        return mwServices.d(weblab, listener);
    }

    public static boolean registerListener(String weblab, MobileWeblabBroadcastListener listener) { return addListener(weblab, listener); }
}
