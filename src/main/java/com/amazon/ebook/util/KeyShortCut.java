package com.amazon.ebook.util;

/**
 * The device's key shortcuts (screenshot, refresh ...); see InstanceRegistry.IKeyShortCut.
 */
public interface KeyShortCut extends d {
}
