/*
 * Decides whether Goodreads metrics are on by reading one experiment's treatment from the weblab
 * client and matching it against the treatment group. Anything other than T1 means off.
 */
package com.amazon.ebook.booklet.reader.plugin.common.util;

import com.amazon.ebook.booklet.reader.utils.MobileWeblabClientUtils;

public class EndActionsGoodreadsWeblabUtils {

    // Goodreads Metrics.
    public static final String GOODREADS_WEBLAB_ID = "KINDLE_EINK_READING_ACTIONS_GOODREADS_METRICS_344142";
    public static final String GOODREADS_CONTROL_GROUP = "C";
    public static final String GOODREADS_TREATMENT_GROUP = "T1";


    /**
     * Check if Goodreads Metrics are enabled.
     */
    public static boolean isGoodreadsMetricsEnabled() {
        // Calling equals on the constant means a null treatment counts as disabled instead of
        // throwing.
        return GOODREADS_TREATMENT_GROUP.equals(MobileWeblabClientUtils.getTreatment(
                GOODREADS_WEBLAB_ID, GOODREADS_CONTROL_GROUP));
    }
}
