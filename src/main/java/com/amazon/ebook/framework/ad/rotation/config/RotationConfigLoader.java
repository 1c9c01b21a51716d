package com.amazon.ebook.framework.ad.rotation.config;

/**
 * Loads the ad rotation configuration.
 */
public interface RotationConfigLoader {
}
