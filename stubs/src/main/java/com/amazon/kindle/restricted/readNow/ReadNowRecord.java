// Stand-in for the device's read-now service API: what the service knows of one book (its key, type and profile).
package com.amazon.kindle.restricted.readNow;

public class ReadNowRecord {
    private final String cdeKey;
    private final String cdeType;
    private String contentType;
    private String profileId;

    private ReadNowRecord(String cdeKey, String cdeType) {
        this.cdeKey = cdeKey;
        this.cdeType = cdeType;
    }

    public String getCdeKey() { return cdeKey; }
    public String getCdeType() { return cdeType; }
    public String getContentType() { return contentType; }
    public String getProfileId() { return profileId; }

    /** Builds a record. */
    public static class ReadNowRecordBuilder {
        private final ReadNowRecord record;

        public ReadNowRecordBuilder(String cdeKey, String cdeType) {
            record = new ReadNowRecord(cdeKey, cdeType);
        }

        public ReadNowRecordBuilder setContentType(String contentType) {
            record.contentType = contentType;
            return this;
        }

        public ReadNowRecordBuilder Rr(String contentType) { return setContentType(contentType); }

        public ReadNowRecordBuilder setProfileId(String profileId) {
            record.profileId = profileId;
            return this;
        }

        public ReadNowRecordBuilder Rs(String profileId) { return setProfileId(profileId); }

        public ReadNowRecord build() { return record; }
        public ReadNowRecord cUj() { return build(); }
    }
}
