// Stand-in for the device's webservices host API (webservices.whispersync.v1): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.whispersync.v1;

public class WhisperSyncV1 {
    public boolean uploadJournal() { return false; }
    public boolean uploadJournalSync() { return false; }
    public void uploadJournalsAsync() { }
    public boolean uploadJournalsSync() { return false; }
}
