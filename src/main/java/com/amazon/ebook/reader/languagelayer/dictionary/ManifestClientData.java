package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

public class ManifestClientData extends ClientData {
    private static final String MANIFEST_SUFFIX = "languagelayermanifest";

    public ManifestClientData(DictionaryDownloadManager.RequestType requestType,
            String clientDataValue) {
        super(requestType, clientDataValue);
    }

    /**
     * Client data for a manifest web request is expected to have the following format:
     * <p>
     * requestType:clientData:suffix
     * 
     * @param clientData ClientData string from a TransferStatus
     * @return the parsed ClientData. If the client data does not match the expected format, returns null.
     * @see com.amazon.ebook.reader.languagelayer.dictionary.DictionaryClientData#parse(java.lang.String)
     */
    public static ManifestClientData fromClientString(String clientData) {
        // The request type and one separator character are stripped before the value is read. The
        // trailing suffix is not checked here.
        String requestTypeStr = beforeFirstSeparator(clientData);
        if (requestTypeStr == null) {
            return null;
        } else {
            clientData = clientData.substring(requestTypeStr.length() + 1);
        }

        String clientDataValue = beforeFirstSeparator(clientData);

        DictionaryDownloadManager.RequestType requestType = DictionaryDownloadManager.RequestType
                .fromString(requestTypeStr);

        return new ManifestClientData(requestType, clientDataValue);
    }

    /**
     * Return the expected format of client data for a manifest download.
     *
     * @return client data string
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // With value "x" this yields "<requestType>:x:languagelayermanifest". isManifestStatus
        // relies on the trailing suffix, so the suffix must stay last.
        sb.append(requestType).append(":").append(clientDataValue).append(
                ":").append(MANIFEST_SUFFIX);
        return sb.toString();
    }

    /**
     * @param status TransferStatus.
     * @return Whether the client data is for a Manifest client data.
     */
    public static boolean isManifestStatus(TransferStatus status) {
        if (status == null || StringUtil.isNullOrEmpty(status.getClientData())) {
            return false;
        }
        // Only the suffix is tested. The listener checks dictionary status first, so client data
        // matching both is treated as a dictionary transfer.
        return status.getClientData().endsWith(MANIFEST_SUFFIX);
    }

    /**
     * @param transfer Transfer.
     * @return Whether the client data is for a Manifest client data.
     */
    public static boolean isManifestTransfer(Transfer transfer) {
        if (transfer == null || transfer.getClientData() == null) {
            return false;
        }
        // An empty string cannot end with the suffix, so this agrees with isManifestStatus without
        // the empty check.
        return transfer.getClientData().endsWith(MANIFEST_SUFFIX);
    }
}
