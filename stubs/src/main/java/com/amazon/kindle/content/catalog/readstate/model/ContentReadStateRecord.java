// Stand-in for the device's content read-state service: one item's read state and where it came from.
package com.amazon.kindle.content.catalog.readstate.model;

import com.amazon.ebook.util.content.catalog.ReadState;
import com.amazon.kindle.content.catalog.CatalogItem;

public class ContentReadStateRecord {
    /** Where inside the device the change was made. */
    public enum ReadStateInternalSource {
        END_OF_BOOK;
    }

    /** Builds a record for a catalog item. */
    public static class ContentReadStateRecordBuilder {
        private final CatalogItem item;
        private final ReadState readState;
        private boolean sync;
        private ReadStateInternalSource source;

        public ContentReadStateRecordBuilder(CatalogItem item, ReadState readState) {
            this.item = item;
            this.readState = readState;
        }

        /** Sets whether the change is synced to the user's other devices. */
        public ContentReadStateRecordBuilder gX(boolean sync) {
            this.sync = sync;
            return this;
        }

        /** Sets the internal source of the change. */
        public ContentReadStateRecordBuilder a(ReadStateInternalSource source) {
            this.source = source;
            return this;
        }

        /** Builds the record; the item must have a key and type, and a state must be given. */
        public ContentReadStateRecord blc() throws ContentReadStateException {
            if (item == null || item.getCdeKey() == null || item.getCDEType() == null || readState == null) {
                throw new ContentReadStateException(ContentReadStateException.ErrorCode.INVALID_RECORD,
                        "read state record needs an item with key and type, and a state");
            }
            return new ContentReadStateRecord(item, readState, sync, source);
        }
    }

    private final CatalogItem item;
    private final ReadState readState;
    private final boolean sync;
    private final ReadStateInternalSource source;

    ContentReadStateRecord(CatalogItem item, ReadState readState, boolean sync, ReadStateInternalSource source) {
        this.item = item;
        this.readState = readState;
        this.sync = sync;
        this.source = source;
    }

    public CatalogItem getItem() { return item; }
    public String getCdeKey() { return item.getCdeKey(); }
    public String getCdeType() { return item.getCDEType(); }
    public ReadState getReadState() { return readState; }
    public boolean isSync() { return sync; }
    public ReadStateInternalSource getInternalSource() { return source; }
}
