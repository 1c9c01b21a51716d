/*
 * Sends a log event through a SourceLogger to a LogWriter that keeps its formatted lines in a
 * list, and checks that the mask drops info lines.
 */
package com.amazon.ebook.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SourceLoggerTest {

    @Test
    public void logsAnEventWithItsValuesAndFiltersByMask() {
        final List lines = new ArrayList();
        // Overriding doLog captures each formatted line instead of writing it out.
        LogWriter sink = new LogWriter(new SyslogFormatter()) {
            public void doLog(String line) {
                lines.add(line);
            }
        };
        sink.setLogMask(LogMask.STANDARD_MASK);
        Logger log = new SourceLogger("Catalog", sink);

        log.error(new LogEvent("BadPath", new String[] { "path" }), new String[] { "/a" }, "not found");
        // The standard mask keeps this out of the list, so only one line is captured.
        log.info("hidden: info is off");

        assertEquals(1, lines.size());
        String line = (String) lines.get(0);
        // The line holds the level letter, the source name, the event name, then key=value pairs
        // from the event's keys and the values array, all separated by colons.
        assertTrue(line, line.startsWith("E Catalog:BadPath:path=/a:"));
        assertTrue(line, line.contains("not found"));
    }
}
