/*
 * Gets a SimpleStorage named "ReaderMetrics" from StorageFactory and uses it as the factory that
 * reads back a StoredMapObject saved under the same name. The saved map's entry must come back
 * unchanged.
 */
package com.amazon.ebook.booklet.reader.storage;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.util.ObjectReader;
import com.amazon.ebook.booklet.reader.sdk.content.util.ObjectWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/** A plug-in's stored map is written under its storage key and read back through that storage as its factory. */
public class SimpleStorageStateTest {

    @Test
    public void storedMapIsSavedUnderItsKeyAndReadBack() throws Exception {
        // A dynamic proxy is used, so every call on this SDK answers null; the factory only needs
        // some SDK object to be passed in.
        ReaderSDK sdk = (ReaderSDK) Proxy.newProxyInstance(ReaderSDK.class.getClassLoader(),
                new Class[] { ReaderSDK.class }, (proxy, method, args) -> null);
        // The name given here must match the one given to the StoredMapObject below, because the
        // reader finds its factory by key.
        SimpleStorage storage = StorageFactory.getStorage("ReaderMetrics", sdk);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The object is built directly rather than taken from the storage, so the test covers only
        // writing and reading it back.
        new ObjectWriter(new DataOutputStream(bytes)).writeObject(
                new SimpleStorage.StoredMapObject("ReaderMetrics", Collections.singletonMap("booklaunchedbefore", "true")));

        HashMap factories = new HashMap();
        // The storage is registered under its own getKey, which is the key the reader looks up
        // when it meets the saved object.
        factories.put(storage.getKey(), storage);
        SimpleStorage.StoredMapObject read = (SimpleStorage.StoredMapObject) new ObjectReader(
                new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()))).readObject(null, factories);
        // The map comes back with its single key and the same string value.
        assertEquals("true", read.getMap().get("booklaunchedbefore"));
    }
}
