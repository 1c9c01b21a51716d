// Stand-in for the device's social host API (social): a plain stand-in that answers empty.
package com.amazon.kindle.social;

public interface HighLightMenuService {
    default boolean isDisabled() { return false; }
    default boolean isHighlightMenuEnabled() { return false; }
    default void setFeatureEnabled(Boolean a0) {}
    default void setHighlightMenuEnabled(boolean enabled) {}
}
