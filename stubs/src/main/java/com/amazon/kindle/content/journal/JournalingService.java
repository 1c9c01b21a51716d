// Stand-in for the device's annotation journaling service: keeps the journal of annotation changes in
// memory (the sync upload is a server, and the network is off).
package com.amazon.kindle.content.journal;

import java.util.ArrayList;
import java.util.List;

public class JournalingService {
    /** One annotation change. */
    public static class Journal {
        public final JournalType type;
        public final JournalAction action;
        public final int startPos;
        public final int endPos;
        public final String text;
        public final int pos;
        public final long endTime;
        public final long startTime;
        public final byte[] state;

        Journal(JournalType type, JournalAction action, int startPos, int endPos, String text, int pos,
                long endTime, long startTime, byte[] state) {
            this.type = type;
            this.action = action;
            this.startPos = startPos;
            this.endPos = endPos;
            this.text = text;
            this.pos = pos;
            this.endTime = endTime;
            this.startTime = startTime;
            this.state = state;
        }
    }

    private final List<Object[]> journal = new ArrayList<Object[]>();

    /** A journal entry (the end time comes before the start time). */
    public Journal createJournal(JournalType type, JournalAction action, int startPos, int endPos, String text, int pos,
            long endTime, long startTime, byte[] state) {
        return new Journal(type, action, startPos, endPos, text, pos, endTime, startTime, state);
    }

    /** Appends the entry for the book to the journal. */
    public synchronized void addJournal(JournaledBook book, Journal entry) {
        if (book != null && entry != null) {
            journal.add(new Object[] { book, entry });
        }
    }
}
