// Stand-in for the device's social host API (social): a plain stand-in that answers empty.
package com.amazon.kindle.social;

public interface BookMentionsService {
    default boolean isEnabled() { return false; }
    default void setFeatureEnabled(Boolean a0) {}
    default void setEnabled(boolean enabled) {}
    default boolean isSettingSupported() { return false; }
}
