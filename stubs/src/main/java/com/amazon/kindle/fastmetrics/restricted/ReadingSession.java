// Stand-in for the device's metrics host API: the description of a reading session sent to the metrics service.
package com.amazon.kindle.fastmetrics.restricted;

/**
 * What is known of a book when its reading session starts.
 */
public class ReadingSession {
    private long beginPosition = -1;
    private long currentPosition = -1;
    private long latestPosition = -1;
    private String contentType;
    private String itemId;
    private String guid;
    private String mimeType;
    private String version;

    public long getBeginPosition() { return beginPosition; }
    public long getCurrentPosition() { return currentPosition; }
    public long getLatestPosition() { return latestPosition; }
    public String getContentType() { return contentType; }
    public String getItemId() { return itemId; }
    public String getGuid() { return guid; }
    public String getMimeType() { return mimeType; }
    public String getVersion() { return version; }

    /** Builds a reading session. */
    public static class FMReadingSessionBuilder {
        private final ReadingSession session = new ReadingSession();

        public FMReadingSessionBuilder(String guid, String contentType) {
            session.guid = guid;
            session.contentType = contentType;
        }

        public void setBeginPosition(long position) { session.beginPosition = position; }
        public void setCurrentPosition(long position) { session.currentPosition = position; }
        public void setLatestPosition(long position) { session.latestPosition = position; }
        public void setContentType(String contentType) { session.contentType = contentType; }
        public void setItemId(String itemId) { session.itemId = itemId; }
        public void setGuid(String guid) { session.guid = guid; }
        public void setMimeType(String mimeType) { session.mimeType = mimeType; }
        public void setVersion(String version) { session.version = version; }

        public ReadingSession build() {
            return session;
        }
    }
}
