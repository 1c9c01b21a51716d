package com.amazon.ebook.booklet.reader.plugin.xray.util.tab;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

/**
 * State record to persist the last showing tab
 */
public interface TabState {

    /**
     * The same key names this record's type and its slot in the global state, so readers look it
     * up by this value.
     */
    String TAB_STATE_KEY = "XRAY_TAB_STATE";

    String getTabId();

    void setTabId(final String tabId);

    DataStoreObject asDataStore();
}
