// Stand-in for the device's reader commons API: a just-in-time tutorial the reader's handlers pick and show.
package com.amazon.kindle.reader.commons.jitt;

import java.util.Comparator;

/**
 * A just-in-time tutorial. The reader's handlers ask the names on the left of each pair; tutorials
 * write the names on the right, so each asked name leads on to the written one.
 */
public interface JITTutorial {
    /** Orders tutorials by display order, lowest first. */
    Comparator COMPARATOR = new Comparator() {
        public int compare(Object a, Object b) {
            return ((JITTutorial) a).getDisplayOrder() - ((JITTutorial) b).getDisplayOrder();
        }
    };

    void show();

    String getTutorialId();

    boolean hasBeenShown();

    boolean isValid();

    default String getTutorialName() { return getTutorialId(); }

    default boolean isShown() { return hasBeenShown(); }

    default boolean canShow() { return shouldShow(); }

    default boolean shouldShow() { return isEligible(); }

    /** Eligible when enabled, available, the content supports it and the tutorial's own check passes. */
    default boolean isEligible() {
        return isEnabled() && isAvailable() && isContentSupported() && shouldShowTutorial();
    }

    default boolean isEnabled() { return true; }

    default boolean isAvailable() { return true; }

    default boolean isContentSupported() { return true; }

    default boolean shouldShowTutorial() { return true; }

    /** Number of trigger actions to count before the tutorial may show. */
    default int getActionGap() { return 0; }

    default boolean isFeatureUsed() { return false; }

    default boolean isValidForSoftwareVersion() { return true; }

    default boolean isRepeatable() { return false; }

    default boolean isSkippable() { return true; }

    default int getDisplayOrder() { return 1; }

    default JITTDisplayType getDisplayType() { return JITTDisplayType.JITT_DISPLAY_TYPE_UNDEFINED; }
}
