// Stand-in for the device's metrics upload service: keeps the open reading session, sends nothing.
package com.amazon.kindle.fastmetrics.service;

import com.amazon.kindle.fastmetrics.restricted.ReadingSession;

public class FastMetricsService {
    private ReadingSession session;

    public ReadingSession.FMReadingSessionBuilder createReadingSessionBuilder(String guid, String cdeType) {
        return new ReadingSession.FMReadingSessionBuilder(guid, cdeType);
    }

    /** @return whether a session was open */
    public synchronized boolean endReadingSession() {
        boolean open = session != null;
        session = null;
        return open;
    }

    /** @return whether the session was started */
    public synchronized boolean startReadingSession(ReadingSession readingSession) {
        session = readingSession;
        return readingSession != null;
    }
}
