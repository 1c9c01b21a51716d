package com.amazon.ebook.ramp.common;

/**
 * Status of a RAMP feature. eGk: no status set; eGl: enabled; eGm: disabled.
 */
public enum RAMPFeatureStatusEnum {
    /**
     * pX matches these names, so renaming a constant makes stored statuses read back as eGk.
     */
    eGk, eGl, eGm;

    /** The status a feature is registered with when it has none of its own: disabled (eGm). */
    public static final RAMPFeatureStatusEnum DEFAULT = eGm;

    /** The status for a feature that is in (true) or out of (false) its rollout range. */
    public static RAMPFeatureStatusEnum fv(boolean enabled) {
        return enabled ? eGl : eGm;
    }

    /** Parses a stored status; eGk when unset or unknown. */
    public static RAMPFeatureStatusEnum pX(String value) {
        if (value != null) {
            RAMPFeatureStatusEnum[] all = values();
            for (int i = 0; i < all.length; i++) {
                // The match trims the value and is case-sensitive: " eGl " gives eGl, "EGL" gives
                // eGk.
                if (all[i].name().equals(value.trim())) {
                    return all[i];
                }
            }
        }
        return eGk;
    }
}
