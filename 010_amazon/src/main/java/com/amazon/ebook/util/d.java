package com.amazon.ebook.util;

/**
 * The device's key shortcuts under the short name the framework's key dispatcher asks for;
 * see KeyShortCut.
 */
public interface d extends InstanceRegistry.IKeyShortCut {
}
