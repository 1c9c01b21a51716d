package com.amazon.ebook.ramp.utils;

import com.amazon.ebook.ramp.common.RAMPFeatureManager;
import com.amazon.ebook.ramp.common.RAMPFeatureStatusEnum;
import com.amazon.ebook.ramp.common.RAMPService;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * The Class RAMPUtils. This class has various RAMP utility methods
 */
public class RAMPUtils {
	  // BETA_FEATURES feature
    public static final String BETA_FEATURES_KEY = "BETA_FEATURES";
    /**
     * These defaults only apply when there is no RAMP service or it returns no feature manager;
     * once a manager exists, its answer replaces them.
     */
    public static final RAMPFeatureStatusEnum BETA_FEATURES_DEFAULT = RAMPFeatureStatusEnum.eGm;

    // AUTO_SHELF feature
    public static final String AUTO_SHELF_KEY = "AUTO_SHELF";
    public static final RAMPFeatureStatusEnum AUTO_SHELF_DEFAULT = RAMPFeatureStatusEnum.eGm;
    
    // END_ACTIONS_REFTAG_OVERRIDE feature
    public static final String END_ACTIONS_REFTAG_OVERRIDE_KEY = "END_ACTIONS_REFTAG_OVERRIDE";
    public static final RAMPFeatureStatusEnum END_ACTIONS_REFTAG_OVERRIDE_DEFAULT = RAMPFeatureStatusEnum.eGm;

    /**
     * @return true when the RAMP service and its feature manager are available
     */
    public static boolean isRampEnabled() {
        final RAMPService service = Framework.getService(RAMPService.class);
        return service != null && service.getFeatureRegistry() != null;
    }

    /**
     * @return true when the end actions ref tag flag is set (isEndActionsRefTagOverrideEnabled)
     */
    public static boolean isRampFlagSet() {
        return isEndActionsRefTagOverrideEnabled();
    }

    /**
     * Can determine whether the auto-shelf feature is enabled for the device
     *
     * @return whether the feature is enabled or not
     */
    public static boolean isAutoShelfEnabled() {

        RAMPFeatureStatusEnum result = AUTO_SHELF_DEFAULT;

        final RAMPService service = Framework.getService(RAMPService.class);
        final RAMPFeatureManager manager = service != null ? service.getFeatureRegistry() : null;
        if ( manager != null ) {
            // provided there is a ramp status manager available, we will check if it is enabled
            // RAMP specified default value overrides feature level defaults
            result = manager.pW(AUTO_SHELF_KEY);
        }
        // Only the eGl status counts as enabled; every other value, including null, gives false.
        return RAMPFeatureStatusEnum.eGl.equals(result);
    }
    
    /**
     * Can determine whether the end_actions_reftag override feature is enabled for the device
     *
     * @return whether the feature is enabled or not
     */
    public static boolean isEndActionsRefTagOverrideEnabled() {

        RAMPFeatureStatusEnum result = END_ACTIONS_REFTAG_OVERRIDE_DEFAULT;

        final RAMPService service = Framework.getService(RAMPService.class);
        final RAMPFeatureManager manager = service != null ? service.getFeatureRegistry() : null;
        if ( manager != null ) {
            // provided there is a ramp status manager available, we will check if it is enabled
            // RAMP specified default value overrides feature level defaults
            result = manager.pW(END_ACTIONS_REFTAG_OVERRIDE_KEY);
        }
        // Same rule as the other checks: only eGl means enabled.
        return RAMPFeatureStatusEnum.eGl.equals(result);
    }
    
    /**
     * Can determine whether the beta-features feature is enabled for the device
     *
     * @return whether the feature is enabled or not
     */
    public static boolean isBetaFeaturesEnabled() {

        RAMPFeatureStatusEnum result = BETA_FEATURES_DEFAULT;

        final RAMPService service = Framework.getService(RAMPService.class);
        final RAMPFeatureManager manager = service != null ? service.getFeatureRegistry() : null;
        if ( manager != null ) {
            // provided there is a ramp status manager available, we will check if it is enabled
            // RAMP specified default value overrides feature level defaults
            result = manager.pW(BETA_FEATURES_KEY);
        }
        // Same rule as the other checks: only eGl means enabled.
        return RAMPFeatureStatusEnum.eGl.equals(result);
    }

    /** Same as {@link #isBetaFeaturesEnabled()}. */
    public static boolean isRenderBetaEnabled() { return isBetaFeaturesEnabled(); }
}
