/*
 * Checks that AcxHistoryHandler.toStateMap stores the ACX id, state string and state type under
 * fixed keys. AcxPluginListener.fromString and ReaderPosition.fromMap must read them back to the
 * same values.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxPluginListener;

import java.util.Map;

import org.junit.Test;

/**
 * The history entry an ACX leaves in the reader history: what is saved is what a restore reads back.
 */
public class AcxHistoryHandlerTest {

    @Test
    public void stateMapRoundTrips() {
        final Map map = AcxHistoryHandler.toStateMap("acx.notes", new ReaderPosition("1234"),
                AcxPluginListener.PLACEHOLDER, "7");
        assertEquals("acx.notes", map.get("acxId"));
        assertEquals("7", map.get("acxState"));
        // assertSame: fromString must return the same constant, not an equal copy.
        assertSame(AcxPluginListener.PLACEHOLDER, AcxPluginListener.fromString((String) map.get("acxStateType")));
        assertEquals(new ReaderPosition("1234"), ReaderPosition.fromMap(map));
    }

    @Test
    public void savedStateIsNotAPlaceholder() {
        final Map map = AcxHistoryHandler.toStateMap("acx.notes", null, AcxPluginListener.SAVED, "{}");
        assertSame(AcxPluginListener.SAVED, AcxPluginListener.fromString((String) map.get("acxStateType")));
        // With no position passed, the map still yields a ReaderPosition, whose position is null.
        assertEquals(null, ReaderPosition.fromMap(map).getPosition());
    }
}
