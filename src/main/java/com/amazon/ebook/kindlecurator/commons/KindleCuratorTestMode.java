package com.amazon.ebook.kindlecurator.commons;

import com.amazon.kindle.apps.util.DynConfigUtils;
import com.amazon.kindle.util.devicecontrols.CommonUtils;

/**
 * A utility class that provides a convenience method to understand if Curator is in test mode.
 *
 */
public class KindleCuratorTestMode {

    private static final String TEST_MODE_ENABLED_KEY = "curator.test.mode.enabled";

    private KindleCuratorTestMode() {

    }

    /**
     * <p>Validates both platform and dynconfig values to ensure testing mode be enabled.
     * Please note, that testing mode should only be enabled for pre-GMC devices.</p>
     *
     * @return {@code true} if curator testing mode is enabled, {@code false} otherwise.
     */
    public static boolean isTestModeEnabled() {
        // Both checks must hold. A missing or non-"true" config value parses as false. The
        // platform check only runs when the config flag is true.
        return Boolean.parseBoolean(DynConfigUtils.getDynamicConfigValue(TEST_MODE_ENABLED_KEY)) && CommonUtils.isPreGMC();
    }

    /** Same as {@link #isTestModeEnabled()}. */
    public static boolean isEnabled() {
        return isTestModeEnabled();
    }
}
