package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.util.text.StringUtil;

/**
 * Abstract base class for the transfer client data used by {@link DictionaryDownloadManager}
 */
public abstract class ClientData {
    /**
     * Separator used between the client data entries
     */
    protected static final String SEPARATOR = ":";

    /**
     * Type of request
     */
    protected final DictionaryDownloadManager.RequestType requestType;

    /**
     * Actual value of the client data
     */
    protected final String clientDataValue;

    /**
     * Constructor
     *
     * @param requestType Request type
     * @param clientDataValue Client data value
     */
    public ClientData(DictionaryDownloadManager.RequestType requestType, String clientDataValue) {
        this.requestType = requestType;
        this.clientDataValue = clientDataValue;
    }

    /**
     * Get the request type
     *
     * @return {@link DictionaryDownloadManager.RequestType}
     */
    public DictionaryDownloadManager.RequestType getRequestType() {
        return this.requestType;
    }

    /**
     * Whether the client data is missing its request type or value
     *
     * @return True if the request type is null or the value is empty; false otherwise
     */
    public boolean isBlank() {
        // An empty string counts as blank just like null, so a value of "" never yields usable
        // client data.
        return (requestType == null) ||
               StringUtil.isNullOrEmpty(clientDataValue);
    }

    /**
     * Extracts a string prior to the last SEPARATOR
     *
     * @param strToSearch String to search
     *
     * @return String before the last SEPARATOR; null if SEPARATOR was not found
     */
    protected static String beforeLastSeparator(String strToSearch) {
        String strBefore = null;

        // Uses the last separator, so a value that itself contains ":" stays whole on the left
        // side. For "a:b:c" this returns "a:b". A null argument throws NullPointerException.
        int index = strToSearch.lastIndexOf(SEPARATOR);
        if (index != -1) {
            strBefore = strToSearch.substring(0, index);
        }

        return strBefore;
    }

    /**
     * Extracts a string prior to the first SEPARATOR
     *
     * @param strToSearch String to search
     *
     * @return String before the first SEPARATOR; null if SEPARATOR was not found
     */
    protected static String beforeFirstSeparator(String strToSearch) {
        String strBefore = null;

        // Uses the first separator, so the leading field must not contain ":". For
        // "update:x:1.0:tail" this returns "update". A null argument throws NullPointerException.
        int index = strToSearch.indexOf(SEPARATOR);
        if (index != -1) {
            strBefore = strToSearch.substring(0, index);
        }

        return strBefore;
    }
}
