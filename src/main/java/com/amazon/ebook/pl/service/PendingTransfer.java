package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.TransferListener;
import java.util.List;
import java.util.Map;

/**
 * A queued download or upload and its progress.
 */
public interface PendingTransfer {

    int getId();
    String getUniqueId();
    int getStatus();
    int getErrorCode();
    String getErrorString();
    String getUrl();
    String getDestination();
    int getBytesTransferred();
    /**
     * Progress is getBytesTransferred out of this total. For example, 512 of 2048 is a quarter
     * done.
     */
    int getTotalLength();
    int getOverallRate();
    /**
     * This is -1 until the server answers, and hasHttpResponse tests for a value above 0.
     */
    int getResponseCode();
    String getResponseBody();
    Map getResponseHeaders();
    int getPriority();
    int getNotifyProgressInterval();
    List getTransports();
    boolean isTransportEnabled(int transportId);
    boolean isDownload();
    boolean isUpload();
    TransferListener getListener();

    /** Whether the server answered with an HTTP status (-1 until it does). */
    default boolean hasHttpResponse() { return getResponseCode() > 0; }
    /**
     * This returns the destination as given, the same for uploads and downloads.
     */
    default String getFilePath() { return getDestination(); }
    default String getErrorMessage() { return getErrorString(); }
    /** The network policy the transfer runs under; none by default. */
    default TransferPolicy getTransferPolicy() { return null; }
    /** Whether the transfer was made with an option (by number); none by default. */
    default boolean hasOption(int option) { return false; }
    /** The options the transfer was made with; none by default. */
    default List getOptions() { return null; }
    /** Marks an option as applied; by default the transfer keeps no options. */
    default void setOption(int option) { }
    /** Sets the transfer's error code (a listener's own verdict on a finished transfer). */
    void setErrorCode(int errorCode);
    /**
     * These only rename. getHeaders gives the response headers, not the request's.
     */
    default int id() { return getId(); }
    default Map getHeaders() { return getResponseHeaders(); }
}
