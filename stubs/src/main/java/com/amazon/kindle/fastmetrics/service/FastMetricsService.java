// Stand-in for the device's fastmetrics host API (fastmetrics.service): a plain stand-in that answers empty.
package com.amazon.kindle.fastmetrics.service;

import com.amazon.kindle.fastmetrics.restricted.ReadingSession;

public class FastMetricsService {
    public Object createReadingSessionBuilder(String a0, String a1) { return null; }
    public Object endReadingSession() { return null; }
    public Object startReadingSession(ReadingSession a0) { return null; }
}
