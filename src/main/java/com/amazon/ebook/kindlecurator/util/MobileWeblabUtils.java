/*
 * Reads an experiment treatment from the mobile weblab service and can also record a trigger;
 * without the service it returns the given default.
 */
package com.amazon.ebook.kindlecurator.util;

import com.amazon.kindle.mobileWeblab.service.MobileWeblabManagerService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Objects;

public class MobileWeblabUtils {
    public static String getWeblabTreatment(final String weblabName, final String defaultTreatment, final boolean onlyTrigger) {
        final MobileWeblabManagerService mobileWeblab = Framework.getService(MobileWeblabManagerService.class);
        if (Objects.nonNull(mobileWeblab)) {
            final String treatementId = mobileWeblab.getTreatment(weblabName, defaultTreatment);
            // The returned treatment is the same either way; onlyTrigger only adds a trigger
            // record after the read.
            if (onlyTrigger) {
                mobileWeblab.recordTrigger(weblabName);
            }
            return treatementId;
        }
        // With no service, no trigger is recorded.
        return defaultTreatment;
    }
}
