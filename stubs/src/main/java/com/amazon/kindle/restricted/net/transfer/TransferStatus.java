// Stand-in for the device's transfer service: the state of a transfer.
package com.amazon.kindle.restricted.net.transfer;

import java.util.Map;

public interface TransferStatus {
    int getId();
    /** @return the transfer's state code (8 is done) */
    int getStatus();
    int getResponseCode();
    int getErrorCode();
    String getErrorMessage();
    String getErrorServer();
    String getClientData();
    String getDeleteReason();
    Map getHeaders();
    int getNumServerFailures();
    default long getBytesTransferred() {
        return 0;
    }
    
    default long getBytesTransfered() {
        return getBytesTransferred();
    }
    
    default long getTransferredBytes() {
        return getBytesTransferred();
    }
    
    default long getBytesDownloaded() {
        return getBytesTransferred();
    }
    
    default long getBytesReceived() {
        return getBytesTransferred();
    }
    
    default long getCurrentSize() {
        return getBytesTransferred();
    }
    
    default long getTransferredSize() {
        return getBytesTransferred();
    }
    
    default long MG() {
        return getBytesTransferred();
    }
    
    default long getTotalBytes() {
        return 0;
    }
    
    default long getTotalSize() {
        return getTotalBytes();
    }
    
    default long getContentLength() {
        return getTotalBytes();
    }
    
    default long MO() {
        return getTotalBytes();
    }
    
    default int getDeferral() {
        return getDeferralCode();
    }
    
    default int MI() {
        return getDeferral();
    }

    default int getDeferralCode() {
        return 0;
    }

    /** @return the current transfer rate, bytes per second */
    default long getCurrentTransferRate() {
        return 0;
    }

    /** @return the average transfer rate over the whole transfer, bytes per second */
    default long getOverallTransferRate() {
        return 0;
    }
    
    default long getStartTime() {
        return 0;
    }
    
    default long getEndTime() {
        return 0;
    }
    
    default long getLastUpdateTime() {
        return 0;
    }
    
    default String getErrorResponseBody() {
        return null;
    }
    
    default String getErrorRespBody() {
        return getErrorResponseBody();
    }
    
    default String getErrorDomain() {
        return getErrorServer();
    }
    
    default int getProgressCode() {
        return 0;
    }
    
    default int getRetryCount() {
        return getNumServerFailures();
    }
    
    default int getSubErrorCode() {
        return 0;
    }
    
    /** @return why the transfer was stopped, if it was */
    default String getReason() {
        return getDeleteReason();
    }
    
    default String MJ() {
        return getReason();
    }
    
    default String MY() {
        return getDeleteReason();
    }
}
