package com.amazon.ebook.util;

/**
 * The device's key shortcuts the framework's key dispatcher asks for; see KeyShortCut.
 */
public interface d extends InstanceRegistry.IKeyShortCut {
}
