package com.amazon.ebook.ramp.common;

/**
 * Registers features and answers their rollout status.
 */
public interface RAMPFeatureManager {
    /** Registers a feature with its default status. */
    void registerFeature(String featureID, RAMPFeatureStatusEnum defStatus);

    /** Unregisters a feature; true if it was registered. */
    boolean unregisterFeature(String featureID);

    /** The current status of a feature. */
    RAMPFeatureStatusEnum pW(String featureID);
}
