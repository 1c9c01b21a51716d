/*
 * Supplies a fresh ContentUpdateStateSaver on every createStateSaver call, ignoring its argument,
 * and registers it under that saver's state key. newStateMap offers no map, and initialize leaves
 * any given map unused.
 */
package com.amazon.ebook.booklet.reader.impl.status;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

/**
 * Factory for the content update state saver
 */
public class ContentUpdateSaverFactory implements DataStoreFactory {

    @Override
    public DataStoreObject createStateSaver(Object args) {
        return new ContentUpdateStateSaver();
    }

    @Override
    public String getKey() {
        return ContentUpdateStateSaver.STATE_KEY;
    }

    public HashMap newStateMap() {
        return null;
    }

    @Override
    public void initialize(HashMap theMap) {/* NO OP */}

}
