package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

/**
 * The resources an iterator's panel takes from its owner: the key of the accessibility panel name
 * in IteratorPanelAccessibilityResources.
 */
public interface IteratorResourcesConfig {

    /** The key of the panel's accessibility name. */
    String ahR();
}
