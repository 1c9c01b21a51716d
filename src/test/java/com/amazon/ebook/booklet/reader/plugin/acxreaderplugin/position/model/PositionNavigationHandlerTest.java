/*
 * Checks that the launch request PositionNavigationHandler builds from a position callback carries
 * the POSITION event type. The callback is for acx.notes at shared position 12, and all three
 * constructor arguments of the handler are null.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import static org.junit.Assert.assertSame;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.ReaderEventType;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.callback.PositionCallbackInfo;
import com.amazon.ebook.readersharing.service.SharedPosition;

import org.junit.Test;

/**
 * The launch request of an ACX registered at a position the reader turned past.
 */
public class PositionNavigationHandlerTest {

    @Test
    public void launchRequestIsAPositionEvent() {
        final PositionNavigationHandler handler = new PositionNavigationHandler(null, null, null);
        assertSame(ReaderEventType.POSITION,
                handler.buildLaunchRequest(new PositionCallbackInfo("acx.notes", true, new SharedPosition(12))).getEventType());
    }
}
