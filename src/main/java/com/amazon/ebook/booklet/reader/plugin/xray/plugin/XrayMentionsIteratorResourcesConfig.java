/*
 * Single-instance configuration that gives the iterator-resources framework the key naming the
 * X-Ray mentions panel for accessibility.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.plugin.iterator.resources.IteratorResourcesConfig;

public enum XrayMentionsIteratorResourcesConfig implements IteratorResourcesConfig {
    INSTANCE;

    private static final String ACCESSIBILITY_PANEL_NAME_KEY = "aria.panel.name.xray";

    @Override
    public String ahR() {
        return ACCESSIBILITY_PANEL_NAME_KEY;
    }
}
