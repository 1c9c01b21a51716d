package com.amazon.ebook.booklet.reader.impl.lpr;

/**
 * Container Class to obtain both the entries for the <i>Furthest Page Read and Most Recent Page
 * Read</i> locations.
 */
public class LprJournal {

    private final LprJournalEntry furthestEntry;
    private final LprJournalEntry mostRecentEntry;

    /**
     * Creates a new instance of <i>LprJournal</i> with <i>FPR and MRPR positions</i>.
     * 
     * @param furthestEntry
     *            {@link LprJournalEntry} for the <i>furthestEntry</i>
     * @param mostRecentEntry
     *            {@link LprJournalEntry} for the <i>mostRecentEntry</i>
     */
    public LprJournal(LprJournalEntry furthestEntry, LprJournalEntry mostRecentEntry) {
        this.furthestEntry = furthestEntry;
        this.mostRecentEntry = mostRecentEntry;
    }

    /**
     * @return the furthestEntry
     */
    public LprJournalEntry getFurthestEntry() {
        return furthestEntry;
    }

    /**
     * @return the mostRecentEntry
     */
    public LprJournalEntry getMostRecentEntry() {
        return mostRecentEntry;
    }

    /**
     * Two entries match when both are null or when equals holds. hashCode is derived from the same
     * entries, so equal journals hash alike in hash-based collections.
     */
    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof LprJournal)) {
            return false;
        }

        LprJournal other = (LprJournal) obj;
        if (furthestEntry != null && !furthestEntry.equals(other.furthestEntry)) {
            return false;
        }
        if (furthestEntry == null && other.furthestEntry != null) {
            return false;
        }
        if (mostRecentEntry != null && !mostRecentEntry.equals(other.mostRecentEntry)) {
            return false;
        }
        if (mostRecentEntry == null && other.mostRecentEntry != null) {
            return false;
        }

        // both entries matched, including the case where both are null
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (furthestEntry == null ? 0 : furthestEntry.hashCode());
        result = 31 * result + (mostRecentEntry == null ? 0 : mostRecentEntry.hashCode());
        return result;
    }
}
