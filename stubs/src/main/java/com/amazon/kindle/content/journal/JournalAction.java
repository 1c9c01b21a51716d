// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.journal;

public class JournalAction {
    public String name() { return null; }
    public static Object ADD; // TODO ?ARG journalExport(annotation.getJournalType(), JournalActio
    public static Object DELETE; // TODO ?ARG journalExport(annotation.getJournalType(), JournalActio
    public static Object UPDATE; // TODO ?ARG journalExport(annotation.getJournalType(), JournalActio
}
