/*
 * Turns device power-state changes into reader pauses and resumes while the booklet is active,
 * then reports each change as a reading event. For each event it checks the state string, calls
 * resumeReader or onSuspend on the booklet, and fills a map with the event type and reason. It
 * then passes that map with ReaderEvent.duR to the reader SDK.
 */
package com.amazon.ebook.booklet.reader;

import com.amazon.ebook.booklet.reader.sdk.event.ReaderEvent;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;

import java.util.HashMap;
import java.util.Map;

public class ReaderPowerListener implements PowerManagementStateListener {
    private AbstractReaderBooklet booklet;
    private static final Log LOG = Log.uf("ReaderPowerListener");

    public ReaderPowerListener(AbstractReaderBooklet b)
    {
        booklet = b;
    }

    @Override
    public void a(PowerManagementStateEvent e)
    {
        // Events that arrive while the booklet is inactive are dropped, and no reading event is
        // sent for them.
        if(booklet.isActive()) {
            Map extra = new HashMap();
            // Compares the state's contents with these literals.
            if("outOfScreenSaver".equals(e.bNf()))
            {
                LOG.info("ReaderBooklet exiting screen saver");
                booklet.resumeReader();
                extra.put("ReadingEventType", ReadingEventHandler.duV);
                extra.put("ReadingEventReason", ReadingEventHandler.duX);
                PerformanceLog.markInstance("OutOfScreenSaver");
            }
            else if("goingToScreenSaver".equals(e.bNf())) {
                LOG.info("ReaderBooklet entering screen saver");
                // onSuspend pauses reading and sets the flag that suppresses switching home;
                // resumeReader clears that flag and shows the view again.
                booklet.onSuspend();
                extra.put("ReadingEventType", ReadingEventHandler.duU);
                extra.put("ReadingEventReason", ReadingEventHandler.duW);
                PerformanceLog.markInstance("EnteredScreenSaver");
            }
            else if("userShutdown".equals(e.bNf())) {
                LOG.info("Saving state before pending shutdown");
                booklet.onSuspend();
                extra.put("ReadingEventType", ReadingEventHandler.duU);
                extra.put("ReadingEventReason", ReadingEventHandler.dve);
            }
            else if("outOfShutdown".equals(e.bNf())) {
                booklet.resumeReader();
                extra.put("ReadingEventType", ReadingEventHandler.duV);
                extra.put("ReadingEventReason", ReadingEventHandler.dvf);
            }
            // This is sent for every event while the booklet is active, so a state that matches
            // none of the four literals still sends this event with an empty map.
            booklet.getReaderSdk().a(ReaderEvent.duR, extra);
        }
    }
}
