// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.journal;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.JournalType;

public class JournalingService {
    public Object createJournal(JournalType p0, JournalAction p1, int p2, int p3, String p4, int p5, long p6, long p7, byte[] p8) { return null; } // TODO ?ARG journalingService.createJournal(toKindleJournalType(jou
}
