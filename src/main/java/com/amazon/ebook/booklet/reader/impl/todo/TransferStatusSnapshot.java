/*
 * Captures a TransferStatus as a fixed, serializable copy. The constructor reads every getter of
 * the source once into fields, and each getter here returns the stored value, so later changes to
 * the live status are not seen. The one exception is the header map, which is kept as the
 * reference the source returned. toString puts most fields on one line for logs.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.io.Serializable;
import java.util.Map;

class TransferStatusSnapshot implements TransferStatus, Serializable
{
    /**
     * These values mirror the source status at construction, and nothing in this class changes
     * them afterwards.
     */
    private String clientData;
    private long bytesTransfered, contentLength;
    private int deferral;
    private String deleteReason;
    private int errorCode;
    private String errorMessage;
    /**
     * Raw Map as returned by the source's getHeaders; it is not copied here and is not part of
     * toString.
     */
    private Map headers;
    private int id;
    private int responseCode;
    private int status;
    private int numServerFailures;
    private long startTime, endTime;
    private String errorServer;
    private String errorRespBody;

    /**
     * The source must be non-null, since its getters are called at once. A snapshot taken
     * mid-transfer keeps, for example, the byte count and server failure count of that moment.
     */
    public TransferStatusSnapshot(TransferStatus status)
    {
        this.bytesTransfered = status.getBytesTransfered();
        this.clientData = status.getClientData();
        this.contentLength = status.getContentLength();
        this.deferral = status.getDeferral();
        this.deleteReason = status.getDeleteReason();
        this.errorCode = status.getErrorCode();
        this.errorMessage = status.getErrorMessage();
        this.errorRespBody = status.getErrorRespBody();
        this.headers = status.getHeaders();
        this.id = status.getId();
        this.numServerFailures = status.getNumServerFailures();
        this.responseCode = status.getResponseCode();
        this.status = status.getStatus();
        this.startTime = status.getStartTime();
        this.deleteReason = status.getDeleteReason();
        this.endTime = status.getEndTime();
        this.errorServer = status.getErrorServer();
    }

    public long getBytesTransfered() { return bytesTransfered; }
    public String getClientData() { return clientData; }
    public long getContentLength() { return contentLength; }
    public int getDeferral() { return deferral; }
    public String getDeleteReason() { return deleteReason; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public String getErrorRespBody() { return errorRespBody; }
    public String getErrorServer() { return errorServer; }
    public Map getHeaders() { return headers; }
    public int getId() { return id; }
    public int getNumServerFailures() { return numServerFailures; }
    public long getEndTime() { return endTime; }
    public int getResponseCode() { return responseCode; }
    public int getStatus() { return status; }
    public long getStartTime() { return startTime; }

    /**
     * Leaves out contentLength, headers, startTime and endTime; a null string field prints as the
     * text null through StringBuffer.append.
     */
    public String toString()
    {
        StringBuffer buffy = new StringBuffer();
        buffy.append("TransferStatus[id=").append(getId());
        buffy.append(", status=").append(getStatus());
        buffy.append(", error=").append(getErrorCode());
        buffy.append(", errorMsg=").append(getErrorMessage());
        buffy.append(", errorRespBody=").append(getErrorRespBody());
        buffy.append(", deferral=").append(getDeferral());
        buffy.append(", numServerFailures=").append(getNumServerFailures());
        buffy.append(", errorServer=").append(getErrorServer());
        buffy.append(", responseCode=").append(getResponseCode());
        buffy.append(", bytesTransfered=").append(getBytesTransfered());
        buffy.append(", clientData=").append((clientData != null) ? clientData.toString() : getClientData());
        buffy.append(", deleteReason=").append(getDeleteReason());
        buffy.append(']');
        return buffy.toString();
    }

}
