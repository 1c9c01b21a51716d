package com.amazon.ebook.framework.ad.rotation.manager;

/**
 * Chooses which type of ad the rotation shows at a given time.
 */
public interface AdTypeRotationStrategyManager {
}
