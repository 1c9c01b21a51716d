package com.amazon.ebook.booklet.reader.impl;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.junit.Test;

/**
 * The plug-ins' reader-wide stores (timer, clock, X-Ray's settings), the format controllers' shared
 * fixed-layout data (page refresh) and the dictionary preferences (the default dictionary of each language),
 * written under the key their factory reads, are read back with the reader's global state, whose factories the state
 * manager holds; the X-Ray spoiler setting stays with the book's state.
 */
public class ReaderGlobalStateFactoriesTest {

    @Test
    public void pluginsGlobalStoresAreReadWithTheGlobalState() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        // loadPluginConfig is not public, so it is reached by reflection. Its effect is read from
        // the state manager below.
        Method load = ReaderSDKImpl.class.getDeclaredMethod("loadPluginConfig", String.class);
        load.setAccessible(true);
        load.invoke(sdk, "reader_plugins.xml");

        // The state manager's dataStoreFactories field holds the factories of the reader's global
        // state.
        Field f = ReaderStateManager.class.getDeclaredField("dataStoreFactories");
        f.setAccessible(true);
        HashMap global = (HashMap) f.get(sdk.getReaderStateManager());
        assertTrue(global.containsKey("timer.data.store.v2"));
        assertTrue(global.containsKey("clock.data.store"));
        assertTrue(global.containsKey("XRAY_OTA_UPDATE_STATE"));
        assertTrue(global.containsKey("reader.state.preferences"));
        assertTrue(global.containsKey("fixed.layout.data.v3"));
        assertTrue(global.containsKey("yjgeneric.fixed.layout.data.v3"));
        // For the dictionary preferences, presence is not enough: the object the factory makes
        // must carry the same key. Otherwise it would be written under a key no factory reads
        // back.
        assertEquals("dict.prefs.v2", ((DataStoreFactory) global.get("dict.prefs.v2")).createObject(null).getKey());
        // The spoiler setting belongs to each book, so it is found with the data store manager and
        // not with the global state.
        assertFalse(global.containsKey("XRAY_SHOWING_SPOILERS"));
        assertTrue(sdk.getDataStoreManager().getFactories().containsKey("XRAY_SHOWING_SPOILERS"));
    }
}
