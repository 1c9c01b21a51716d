package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

/**
 * Specifies the algorithm to use when creating or parsing a {@link com.amazon.kindle.restricted.net.transfer.TransferStatus} for a dictionary download request
 */
public class DictionaryClientData extends ClientData {
    /**
     * Represents the end of the data string; used to identify DictionaryClientData amongst other transfers
     */
    private static final String DICTIONARY_SUFFIX = "languagelayerdictionary";

    /**
     * Latest version
     */
    private final double version;

    /**
     * Constructor
     *
     * @param requestType Request type
     * @param identifier Dictionary identifier
     * @param version Dictionary version
     */
    public DictionaryClientData(DictionaryDownloadManager.RequestType requestType, String identifier, double version) {
        super(requestType, identifier);
        this.version = version;
    }

    /**
     * Parsing
     *
     * @param stringRepresentation String data from which to parse the client data
     *
     * @return {@link DictionaryClientData} derived from <code>stringRepesentation</code> client data
     */
    public static DictionaryClientData parse(String stringRepresentation) {
        double version = 0.0;

        // The request type is everything before the first ":", so a request type name must never
        // contain ":".
        String requestTypeString = beforeFirstSeparator(stringRepresentation);
        if (requestTypeString == null) return null;

        // The rest after "type:" loses its trailing suffix field, and the payload becomes
        // "identifier:version". With "download:x:1.5:languagelayerdictionary", the payload is
        // "x:1.5".
        String payload = extractPayload(stringRepresentation.substring(requestTypeString.length() + 1));
        String identifier = extractIdentifier(payload);
        // The version is taken after the last ":" of the payload, so an identifier may contain ":"
        // and still parse. A payload of "a:b:2.0" gives identifier "a:b" and version "2.0".
        String versionStr = afterLastSeparator(payload);

        if ((identifier == null) || (versionStr == null)) {
            return null; // Did not find the separator; not a valid instance
        }

        try {
            version = Double.parseDouble(versionStr);
        } catch (NumberFormatException nfe) {
            return null;
        }

        // fromString is declared to throw IllegalArgumentException, and that exception is not
        // caught here.
        return new DictionaryClientData(DictionaryDownloadManager.RequestType.fromString(requestTypeString), identifier, version);
    }

    /**
     * Get the dictionary version
     *
     * @return double
     */
    public double getVersion() {
        return this.version;
    }

    /**
     * Get the dictionary identifier
     *
     * @return String
     */
    public String getIdentifier() {
        return clientDataValue;
    }

    @Override
    public String toString() {
        // Field order must match parse: type, identifier, version, suffix. For example, DOWNLOAD
        // with identifier "x" and version 1.5 becomes "download:x:1.5:languagelayerdictionary",
        // assuming the enum prints its name.
        return requestType + SEPARATOR + clientDataValue + SEPARATOR + version + SEPARATOR + DICTIONARY_SUFFIX;
    }

    /**
     * Extract the dictionary identifier from a transfer status client data string
     *
     * @param payload TransferStatus client data smaller payload
     *
     * @return String
     */
    private static String extractIdentifier(String payload) {
        return beforeLastSeparator(payload);
    }

    /**
     * Extract the payload string from the transfer status client data string
     *
     * @param clientData TransferStatus client data
     *
     * @return String
     */
    private static String extractPayload(String clientData) {
        return beforeLastSeparator(clientData);
    }

    /**
     * Extracts a string after to the last SEPARATOR
     *
     * @param strToSearch String to search
     *
     * @return String after the last SEPARATOR; null if SEPARATOR was not found
     */
    private static String afterLastSeparator(String strToSearch) {
        String strAfter = null;

        int index = strToSearch.lastIndexOf(SEPARATOR);
        if (index == -1) {
            return null; // was not found within the string
        }

        strAfter = strToSearch.substring(index + 1);

        return strAfter;
    }

    /**
     * Whether the passed {@link TransferStatus} represents a {@link DictionaryClientData}
     *
     * @param status Status to test
     *
     * @return True if {@link DictionaryClientData} transfer status; false otherwise
     */
    public static boolean isDictionaryStatus(TransferStatus status) {
        if ((status == null) || StringUtil.isNullOrEmpty(status.getClientData())) {
            return false;
        }

        // Recognition depends only on the trailing suffix, so the suffix must stay last in
        // toString.
        return status.getClientData().endsWith(DICTIONARY_SUFFIX);
    }

    /**
     * Whether the passed {@link Transfer} represents a {@link DictionaryClientData}
     *
     * @param status Transfer to test
     *
     * @return True if {@link DictionaryClientData} transfer; false otherwise
     */
    public static boolean isDictionaryTransfer(Transfer status) {
        // Unlike isDictionaryStatus, an empty client data string is not rejected up front. It
        // still fails the endsWith test, so the result is false either way.
        if ((status == null) || (status.getClientData() == null)) {
            return false;
        }

        return status.getClientData().endsWith(DICTIONARY_SUFFIX);
    }
}
