/*
 * Keeps the last shown X-ray tab id as a record stored under the tab-state key, written and read
 * as a single UTF string. The class is its own factory and data-store view: createInstance gives
 * an empty record for loading, and asDataStore returns the same object.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.tab;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.text.StringUtil;

import java.io.IOException;
import java.util.HashMap;

public class TabStateImpl extends DefaultDataStore implements TabState, DataStoreFactory {

    private String tabId;

    public String getTypeName() {
        return TAB_STATE_KEY;
    }

    public void writeTo(final ReaderDataOutput rdo) throws IOException {
        rdo.writeUTF(tabId);
    }

    public void readFrom(final ReaderDataInput rdi, final Object context, final HashMap loaderProperties) throws IOException {
        String tabString = rdi.readUTF();
        // Any value StringUtil treats as empty is stored as an empty string instead of being kept
        // as read.
        if (StringUtil.isNotEmpty(tabString)) {
            tabId = tabString;
        }
        else {
            tabId = "";
        }
    }

    @Override
    public DataStoreObject createInstance(final Object context) {
        // The context is ignored; the new record's tabId stays null until readFrom or setTabId
        // fills it.
        return new TabStateImpl();
    }

    public String getKey() {
        return TAB_STATE_KEY;
    }

    public HashMap getProperties() {
        return null; // no op
    }

    public void setProperties(final HashMap properties) {
        // no op
    }

    @Override
    public DataStoreObject asDataStore() {
        return this;
    }

    @Override
    public String getTabId() {
        return tabId;
    }

    @Override
    public void setTabId(final String tabId) {
        this.tabId = tabId;
    }
}
