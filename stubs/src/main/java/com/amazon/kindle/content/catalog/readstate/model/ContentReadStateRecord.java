// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.catalog.readstate.model;

public class ContentReadStateRecord {
    public enum ReadStateInternalSource {
        END_OF_BOOK;
    }
    public static class ContentReadStateRecordBuilder {
    }
    public boolean getCdeKey() { return false; }
    public boolean getCdeType() { return false; }
    public int getReadState() { return 0; }
}
