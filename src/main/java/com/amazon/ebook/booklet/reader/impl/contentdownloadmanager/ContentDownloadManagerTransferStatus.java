/*
 * Wraps a flat string map of download details as a TransferStatus. Each numeric getter parses its
 * key on every call and returns 0 when the key is absent; the error message, response body, error
 * server, delete reason, server-failure count and response code always return null or 0. Headers
 * are parsed from their bracketed string only when getHeaders is called. The map is stored without
 * copying and can be swapped with setDetails, so getters always reflect the current details.
 */
package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class ContentDownloadManagerTransferStatus implements TransferStatus, Serializable {
    private final String contentStatusKey = "contentStatus";
    private final String byteTransferredKey = "byteTransferred";
    private final String totalBytesKey = "totalBytes";
    private final String overAllTransferRateKey = "overAllTransferRate";
    private final String currentTransferRateKey = "currentTransferRate";
    private final String errorCodeKey = "errorCode";
    private final String failedReasonCodeKey = "failedReasonCode";
    private final String fileTransferDeferredCodeKey = "fileTransferDeferredCode";
    private final String responseHeadersKey = "responseHeaders";
    private final String clientDetailsKey = "clientDetails";
    private final String ID = "id";
    private static final String titleKey = "title";
    private static final String collationTitleKey = "collationTitle";
    private static final String assetIdKey = "assetid";
    private static final String assetTypeKey = "assettype";

    /**
     * Holds the caller's map itself, not a copy, so later changes made by the caller show up in
     * every getter.
     */
    private Map<String, String> details ;

    public ContentDownloadManagerTransferStatus(Map<String, String> details) {
        this.details = details;
    }

    /**
     * Expects exactly one bracket at each end. A value shorter than two characters throws. "[]"
     * gives an empty map. A piece after a "," that has no "=" is joined back onto the previous
     * header value, and a value containing "=" keeps only the text up to its next "=".
     */
    private Map<String, String> parseHeaders (String responseHeaders) {
        // parse response header.
        // responseHeaders: value is in this format:
        // "responseHeaders": "[header1=value1, header2=value2]",
        String parsableResponseHeader = responseHeaders;
        // [header1=value1, header2=value2] to header1=value1, header2=value2
        parsableResponseHeader = parsableResponseHeader.substring(1, parsableResponseHeader.length() - 1);
        // header1=value1, header2=value2 to (header1=value1 , header2=value2)
        String[] headers = parsableResponseHeader.split(",");

        Map<String, String> httpHeaderMap = new HashMap<String, String>();
        String lastKey = null;
        // Worked case: "[A=1, B=x, y]" splits into "A=1", " B=x" and " y", and becomes {A=1, B=x,
        // y}. A piece with no "=" that comes before any key is dropped.
        for (String entry : headers) {
            if (entry.indexOf('=') < 0) {
                // part of the previous header value that itself contained ","
                if (lastKey != null) {
                    httpHeaderMap.put(lastKey, (httpHeaderMap.get(lastKey) + "," + entry).trim());
                }
                continue;
            }
            // (header1=value1 , header2=value2) to header1 or value1
            String[] keyValuePair = entry.split("=", -1);

            // populate map with header and value pair.
            // example : {x-amz-cf-pop=PHX50-C1, Connection=close} etc.
            lastKey = keyValuePair[0].trim();
            httpHeaderMap.put(lastKey, keyValuePair[1].trim());
        }
        return httpHeaderMap;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }

    public Map<String, String> getDetails() {
        return this.details;
    }

    /**
     * Like the other numeric getters, this throws NumberFormatException when the stored text is
     * not a number.
     */
    @Override
    public long getBytesTransferred() {
        long bytedTransfered = 0L;
        if (details.get(byteTransferredKey) != null) {
            bytedTransfered = Long.parseLong(details.get(byteTransferredKey));
        }
        return bytedTransfered;
    }

    @Override
    public String getClientData() {
        String clientData = null;
        if (details.get(clientDetailsKey) != null) {
            clientData = details.get(clientDetailsKey);
        }
        return clientData;
    }

    @Override
    public long getCurrentTransferRate() {
        long currentTransferRate = 0L;
        if (details.get(currentTransferRateKey) != null) {
            currentTransferRate = Long.parseLong(details.get(currentTransferRateKey));
        }
        return currentTransferRate;
    }

    @Override
    public int getDeferralCode() {
        int fileTranferDeferredCode = 0;
        if (details.get(fileTransferDeferredCodeKey) != null) {
            fileTranferDeferredCode = Integer.parseInt(details.get(fileTransferDeferredCodeKey));
        }
        return fileTranferDeferredCode;
    }

    @Override
    public String getDeleteReason() {
        return null;
    }

    @Override
    public int getErrorCode() {
        int errorCode = 0;
        if (details.get(errorCodeKey) != null) {
            errorCode = Integer.parseInt(details.get(errorCodeKey));
        }
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return null;
    }

    @Override
    public String getErrorResponseBody() {
        return null;
    }

    @Override
    public String getErrorServer() {
        return null;
    }

    /**
     * Builds a new map on every call and returns an empty map when no headers are stored.
     */
    @Override
    public Map getHeaders() {
        Map<String, String> parsedHeaders = new HashMap<String, String>();
        if (details.get(responseHeadersKey) != null) {
            parsedHeaders = parseHeaders(details.get(responseHeadersKey));
        }
        return parsedHeaders;
    }

    /**
     * Returns 0 when no id is stored, and the parsed transfer id otherwise.
     */
    @Override
    public int getId() {
        int transferId = 0;
        if (details.get(ID) != null) {
            transferId = Integer.parseInt(details.get(ID));
        }
        return transferId;
    }

    @Override
    public int getNumServerFailures() {
        return 0;
    }

    @Override
    public long getOverallTransferRate() {
        long overallTransferRate = 0;
        if (details.get(overAllTransferRateKey) != null) {
            overallTransferRate = Long.parseLong(details.get(overAllTransferRateKey));
        }
        return overallTransferRate;
    }

    @Override
    public int getResponseCode() {
        return 0;
    }

    /**
     * Reads whatever contentStatus holds at call time. For a cached object the listener may have
     * rewritten it first, so a raw 50 reads back as 5.
     */
    @Override
    public int getStatus() {
        int status = 0;
        if (details.get(contentStatusKey) != null) {
            status = Integer.parseInt(details.get(contentStatusKey));
        }
        return status;
    }

    @Override
    public long getTotalBytes() {
        long totalBytes = 0;
        if (details.get(totalBytesKey) != null) {
            totalBytes = Long.parseLong(details.get(totalBytesKey));
        }
        return totalBytes;
    }

    /**
     * The client data is parsed into a new object, so removing the title and asset fields changes
     * only the printed text, not the stored details. When the text does not parse, JSONValue.parse
     * returns null and the raw string is printed instead.
     */
    @Override
    public String toString() {
      JSONObject clientDataJSON = null;

        String clientData = getClientData();
        if (!StringUtil.isNullOrEmpty(clientData)) {
          clientDataJSON = (JSONObject)JSONValue.parse(clientData);
          if (clientDataJSON != null) {
              clientDataJSON.remove(titleKey);
              clientDataJSON.remove(collationTitleKey);
              clientDataJSON.remove(assetIdKey);
              clientDataJSON.remove(assetTypeKey);
          }
        }

        StringBuffer buffer = new StringBuffer();

        // Fields that have no source in details print the fixed null or 0 returned by their
        // getters.
        buffer.append("TransferStatus[id=").append(getId());
        buffer.append(", status=").append(getStatus());
        buffer.append(", error=").append(getErrorCode());
        buffer.append(", errorMsg=").append(getErrorMessage());
        buffer.append(", errorRespBody=").append(getErrorResponseBody());
        buffer.append(", deferral=").append(getDeferralCode());
        buffer.append(", numServerFailures=").append(getNumServerFailures());
        buffer.append(", errorServer=").append(getErrorServer());
        buffer.append(", responseCode=").append(getResponseCode());
        buffer.append(", bytesTransfered=").append(getBytesTransferred());
        buffer.append(", clientData=").append(clientDataJSON != null ? clientDataJSON.toString() : getClientData());
        buffer.append(", deleteReason=").append(getDeleteReason());
        buffer.append(']');

        return buffer.toString();
    }
}
