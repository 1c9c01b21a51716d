// Stand-in for the device's content catalog service (read now).
package com.amazon.kindle.content.readnow;

import com.amazon.kindle.restricted.readNow.ReadNowRecord;

/** Resolves an item (cdeKey, cdeType, content type, profile) to its read-now state. */
public class ReadNowService {
    /** The item's state; the stand-in knows no item (UNKNOWN, no actions). */
    public ReadNowStateHandler resolveRecord(ReadNowRecord record) {
        return new ReadNowStateHandler(ContentState.UNKNOWN, null, null);
    }

    /** Same as resolveRecord (179 BookStateFetcher). */
    public ReadNowStateHandler a(ReadNowRecord record) {
        return resolveRecord(record);
    }
}
