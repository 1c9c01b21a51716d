// Stand-in for the store's experiment (treatment) service: nothing is loaded, every caller gets its default (control) treatment.
package com.amazon.kindle.util;

public final class KWISUtils {

    private KWISUtils() {
    }

    public static void registerKWISExtraIdentifier(String identifier) {
    }

    public static void loadTreatmentInBackground(String identifier, String experiment) {
    }

    /** @return the default treatment given by the caller */
    public static String getKWISTreatment(String identifier, String experiment, String defaultTreatment, long timeoutSeconds) {
        return defaultTreatment;
    }

    /** @return true if the treatment is the "on" one; the default treatment is used, so on only if they are equal */
    public static boolean isFeatureOnInKWIS(String identifier, String experiment, String defaultTreatment, String onTreatment,
            long timeoutSeconds) {
        return defaultTreatment != null && defaultTreatment.equals(onTreatment);
    }
}
