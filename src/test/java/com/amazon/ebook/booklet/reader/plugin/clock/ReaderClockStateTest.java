/*
 * Round-trips a ReaderClockDataStore through the reader's ObjectWriter and ObjectReader over
 * in-memory byte streams. The reader finds the factory for the stored object in a map keyed by
 * ClockDataStoreFactory.getKey, so the factory must be put there under that key before reading.
 */
package com.amazon.ebook.booklet.reader.plugin.clock;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.reader.plugin.clock.data.ClockDataStoreFactory;
import com.amazon.ebook.booklet.reader.plugin.clock.data.ReaderClockDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ObjectReader;
import com.amazon.ebook.booklet.reader.sdk.content.util.ObjectWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.HashMap;

import org.junit.Test;

/** The clock's on/off setting is saved in the reader's state under the clock's key and read back through its factory. */
public class ReaderClockStateTest {

    @Test
    public void clockSettingIsSavedAndReadBack() throws Exception {
        ReaderClockDataStore store = new ReaderClockDataStore();
        store.setClockOn(true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        assertTrue(new ObjectWriter(new DataOutputStream(bytes)).writeObject(store));
        // A successful write clears the store's dirty flag.
        assertFalse(store.isDirty());

        ClockDataStoreFactory factory = new ClockDataStoreFactory();
        HashMap factories = new HashMap();
        // Registering under the factory's own key is what lets readObject rebuild the written
        // object.
        factories.put(factory.getKey(), factory);
        Object read = new ObjectReader(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())))
                .readObject(null, factories);
        // The on setting made before writing survives the round trip.
        assertTrue(((ReaderClockDataStore) read).isClockOn());
    }
}
