package com.amazon.ebook.readersharing.utils;

import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.impl.GrokServiceImpl;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;

/**
 * A collection of utilities that related to Goodreads Sharing
 *
 */
public class GoodreadsSharingUtils {

    /**
     * Determines whether the Goodreads sharing feature is enabled for the current Kindle user.
     * Checks that the Goodreads feature is enabled for the current user by querying the Grok web service
     * and that there are no device controls preventing the Goodreads feature from being used
     *
     * @return boolean indicating the Goodreads feature is enabled for this user
     */
    public static boolean isGoodreadsSharingEnabled() {
        // No Grok service registered means the feature is reported as disabled rather than
        // failing.
        GrokService grokService = Framework.getService(GrokService.class);
        if (grokService == null) {
            return false;
        }

        // Sharing is enabled only in state lDj, and only when FreeTime controls are not the active
        // control status; every other combination returns false.
        GrokServiceImpl.GrokState grokState = grokService.getGrokState();
        // we also disable this option if FreeTime profiles are active
        return GrokServiceImpl.GrokState.lDj.equals(grokState)
                && !DevicePolicyUtils.getControlStatus().equals(DevicePolicyUtils.ControlStatus.FREETIME_CONTROLS);
    }

}
