package com.amazon.ebook.framework.policy;

/**
 * The device policy settings by name ("device.policy...."), read as strings or flags.
 */
public interface PolicyService {

    public String getSettingValue(final String name);

    default String getString(String name) { return getSettingValue(name); }

    /** A setting that is "true" (case ignored); unset or anything else is false. */
    default boolean getBoolean(String name) { return "true".equalsIgnoreCase(getSettingValue(name)); }

    default boolean isEnabled(String name) { return getBoolean(name); }

    default boolean isPolicySet(String name) { return getBoolean(name); }

    /** The message a policy setting holds (e.g. the text shown when an action is disabled). */
    default String getText(String name) { return getString(name); }
}
