// Stand-in for the device's social host API (social): the highlight-menu service's interface; the reader's settings menu
// sets it with setFeatureEnabled, the setting's setter; the menu is disabled while the setting is off.
package com.amazon.kindle.social;

public interface HighLightMenuService {
    default boolean isDisabled() { return !isHighlightMenuEnabled(); }
    default boolean isHighlightMenuEnabled() { return false; }
    default void setFeatureEnabled(Boolean enabled) { setHighlightMenuEnabled(enabled); }
    default void setHighlightMenuEnabled(boolean enabled) {}
}
