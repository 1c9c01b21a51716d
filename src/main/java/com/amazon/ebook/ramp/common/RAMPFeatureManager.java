package com.amazon.ebook.ramp.common;

/**
 * Registers features and answers their rollout status.
 */
public interface RAMPFeatureManager {
    /** Registers a feature with its default status. */
    void a(String featureID, RAMPFeatureStatusEnum defStatus);

    default void registerFeature(String featureID, RAMPFeatureStatusEnum defStatus) { a(featureID, defStatus); }

    /** Unregisters a feature; true if it was registered. */
    boolean pV(String featureID);

    default boolean unregisterFeature(String featureID) { return pV(featureID); }

    /** The current status of a feature. */
    RAMPFeatureStatusEnum pW(String featureID);
}
