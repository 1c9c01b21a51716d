/*
 * Holds the common fields read from a sidecar as an immutable value. The constructor rejects an
 * empty ASIN, CDE type or revision, and normalizes the optional ERL, GUID and timestamp so the
 * getters never return null for them.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.util.StringUtils;

public class CommonData {
    /**
     * Sentinel for an ERL with no usable value; readers compare against it rather than against
     * zero.
     */
    public static final long NOT_SET_LONG = -1;
    public static final String EMPTY_STRING = "";

    private final String asin;
    private final String cdeType;
    private final String revision;
    private final long timestamp;
    private final String guid;
    private final long erlPosition;
    private final String metadata;

    public CommonData(String asin, String cdeType, String revision, Long erlPosition, String guid, Long timestamp, String metadata) {
        Validate.notEmpty(asin);
        Validate.notEmpty(cdeType);
        Validate.notEmpty(revision);

        this.asin = asin;
        this.cdeType = cdeType;
        this.revision = revision;
        // Null or negative becomes -1, e.g. -5 gives -1 while 0 is kept as a valid position.
        this.erlPosition = (erlPosition != null && erlPosition >= 0) ? erlPosition : NOT_SET_LONG;
        // A null or empty GUID becomes "", so getGuid never returns null and equals can be called
        // on it directly.
        this.guid = (!StringUtils.isEmpty(guid)) ? guid : EMPTY_STRING;
        // A null or negative timestamp is replaced by the construction time in milliseconds.
        this.timestamp = (timestamp != null && timestamp >= 0) ? timestamp : System.currentTimeMillis();
        // Metadata is stored as given and may be null.
        this.metadata = metadata;
    }

    public String getAsin() {
        return asin;
    }

    public String getCdeType() {
        return cdeType;
    }

    public String getRevision() {
        return revision;
    }

    /** The parsers store the sidecar's ref tag suffix in the revision slot (EASidecarParser.createCommonData). */
    public String getRefTagSuffix() {
        return revision;
    }

    public long getErlPosition() {
        return erlPosition;
    }

    public String getGuid() {
        return guid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMetadata() {
        return metadata;
    }
}
