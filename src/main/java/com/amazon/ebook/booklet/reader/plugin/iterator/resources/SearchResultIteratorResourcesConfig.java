package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

/**
 * The search result iterator's resources: its panel name ("aria.panel.name.search", the key the
 * localized bundles hold).
 */
public enum SearchResultIteratorResourcesConfig implements IteratorResourcesConfig {
    /**
     * The enum holds no state, only the fixed key, so one shared instance serves every caller.
     */
    INSTANCE;

    private static final String ACCESSIBILITY_PANEL_NAME_KEY = "aria.panel.name.search";

    @Override
    public String ahR() {
        return ACCESSIBILITY_PANEL_NAME_KEY;
    }
}
