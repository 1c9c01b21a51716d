package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The registered callbacks a book keeps in its state.
 */
public class BookPositionCacheTest {

    @Test
    public void cacheWithoutBookIsDisabled() {
        assertTrue(new BookPositionCache(null, null, "acxPositionCallbacks").getCallbacks().isEmpty());
    }
}
