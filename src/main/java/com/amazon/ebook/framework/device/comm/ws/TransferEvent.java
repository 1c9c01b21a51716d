/*
 * Holds one transfer outcome that cannot change after it is built. WebServices.uploadFile and post
 * build it and hand it to TransferListener.onTransferStatusChanged. Every field is final and has a
 * plain getter.
 */
package com.amazon.ebook.framework.device.comm.ws;

import java.util.List;

/**
 * A change of a transfer's status (8: done, 9: failed), with what was transferred.
 */
public class TransferEvent {
    private final int status;
    private final String details;
    private final String filePath;
    private final String cdeKey;
    private final String cdeType;
    private final String multipartExtension;
    /**
     * The part's number within a multipart upload; uploadFile passes 0.
     */
    private final int partId;
    /**
     * Stored as the caller's own list, not a copy, so later changes to that list show through
     * getParameters. It may be null, as uploadFile passes.
     */
    private final List parameters;

    public TransferEvent(int status, String details, String filePath, String cdeKey, String cdeType,
            String multipartExtension, int partId, List parameters) {
        this.status = status;
        this.details = details;
        this.filePath = filePath;
        this.cdeKey = cdeKey;
        this.cdeType = cdeType;
        this.multipartExtension = multipartExtension;
        this.partId = partId;
        this.parameters = parameters;
    }

    public int getStatus() {
        return status;
    }

    /** @return what happened, for the log */
    public String getDetails() {
        return details;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCdeKey() {
        return cdeKey;
    }

    public String getCdeType() {
        return cdeType;
    }

    public String getMultipartExtension() {
        return multipartExtension;
    }

    public int getPartId() {
        return partId;
    }

    public List getParameters() {
        return parameters;
    }
}
