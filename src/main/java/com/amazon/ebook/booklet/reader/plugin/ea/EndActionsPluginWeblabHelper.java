/*
 * Answers three feature checks (NIS, author follow and one-tap), each by reading one experiment's
 * treatment from the weblab client and testing it against the shared treatment group. The acy
 * method just forwards to the author follow check. No state is kept, so every call queries the
 * client again.
 */
package com.amazon.ebook.booklet.reader.plugin.ea;

import com.amazon.ebook.booklet.reader.utils.MobileWeblabClientUtils;
import com.amazon.ebook.util.log.Log;

public class EndActionsPluginWeblabHelper {

    private static final Log LOG = Log.getLogger("EndActionsPluginWeblabHelper");

    //NIS
    public static final String NIS_WEBLAB_ID = "KINDLE_EINK_ENDACTIONS_NIS_334225";
    
    //Author follow
    public static final String AUTHOR_FOLLOW_WEBLAB_ID = "KINDLE_EINK_ENDACTIONS_AUTHOR_FOLLOW_V2_349586";

    // "One Tap"
    public static final String ONE_TAP_WEBLAB_ID = "EINK_ENDACTIONS_ONE_TAP_EXPERIENCE_400866";

    // Flag treatment groups
    public static final String TREATMENT_GROUP = "T1";

    /**
     * Passed as the second argument of each treatment lookup below. Any answer other than T1,
     * including this one, makes the check return false.
     */
    public static final String CONTROL_GROUP = "C";
    
    public static boolean isNisEnabled() {
        return TREATMENT_GROUP.equals(MobileWeblabClientUtils.getTreatment(NIS_WEBLAB_ID, CONTROL_GROUP));
    }

    public static boolean isAuthorFollowEnabled() {
        return TREATMENT_GROUP.equals(MobileWeblabClientUtils.getTreatment(AUTHOR_FOLLOW_WEBLAB_ID, CONTROL_GROUP));
    }

    /** Whether author follow (the V2 author follow service) is on; see isAuthorFollowEnabled. */
    public static boolean acy() {
        return isAuthorFollowEnabled();
    }

    public static boolean isOneTapEnabled() {
        return TREATMENT_GROUP.equals(MobileWeblabClientUtils.getTreatment(ONE_TAP_WEBLAB_ID, CONTROL_GROUP));
    }

}
