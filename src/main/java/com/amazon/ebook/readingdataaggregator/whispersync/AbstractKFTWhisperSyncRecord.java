package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.util.text.StringUtil;

import org.json.simple.parser.JSONParser;

/**
 * Wrapper for a WhisperSyncV2 record. Subclasses implement datatype-specific marshaling/demarshaling methods.
 */
public abstract class AbstractKFTWhisperSyncRecord implements KFTWhisperSyncRecord {

    /**
     * The no-argument constructor leaves key, value and fullKey null until a subclass sets them.
     */
    protected String key;
    protected String value;
    protected String fullKey;

    protected static final JSONParser jsonParser = new JSONParser();

    /**
     * Construct an unpopulated whispersync record
     */
    public AbstractKFTWhisperSyncRecord() {
    }

    /**
     * Obtain the key portion of the record's composite key.
     * By convention, the datatype portion of the composite key should be separated from this key by '_'.
     */
    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    /**
     * Build a composite key for this record of the form dataType_key.
     */
    protected String buildTypedKey(String dataType, String key) {
        return concatKeys(dataType, key);
    }

    /**
     * Concatenate two key parts with an underscore between them.
     * @param first The first part of the key
     * @param second The second part of the key
     * @return A composite key formed of their parts by putting an underscore between them.
     */
    public static String concatKeys(final String first, final String second) {
        // A null first part throws NullPointerException in the StringBuffer constructor. A null
        // second part is appended as "null". For example, "dayinfo" and "abc" give "dayinfo_abc".
        StringBuffer buf = new StringBuffer(first);
        buf.append('_');
        buf.append(second);

        return buf.toString();
    }

    /** The name of the data set of a record type for an account: "type_account". */
    public static String buildDataSetName(final String dataType, final String accountId) {
        return concatKeys(dataType, accountId);
    }

    /** The data set the record goes to (its full key: type and account). */
    public String getDataSetName() {
        return this.fullKey;
    }

    public String getDatasetName() {
        return getDataSetName();
    }

    /**
     * Builds the same result as concatKeys, but as an instance method that subclasses call.
     */
    protected String concatKeyParts(final String first, final String second) {
        StringBuffer buf = new StringBuffer(first);
        buf.append('_');
        buf.append(second);

        return buf.toString();
    }

    /**
     *  Extract the suffix portion from a full key. The suffix portion is assumed to be separated from a prefix by '_' and must
     *  appear after an '_';
     */
    public static String extractKeySuffix(String fullKey) {
        // Only the last token is returned, so "a_b_c" gives "c", not "b_c". A key that splits into
        // a single token gives null.
        String[] tokens = StringUtil.split(fullKey, '_');
        String key = null;

        if (tokens.length > 1) {
            key = tokens[tokens.length - 1];
        }

        return key;
    }

    @Override
    public String getRecordId() {
        return this.fullKey;
    }

}
