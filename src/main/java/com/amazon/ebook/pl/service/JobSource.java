package com.amazon.ebook.pl.service;

import java.util.List;
import java.util.Map;

/**
 * A queued transfer job as the transfer daemon reports it: who queued it, its place in the queue,
 * its progress and the server's answer.
 */
public interface JobSource {

    int getId();

    /** Whether the job reads or writes a local file only. */
    boolean isLocal();

    String getCustomerId();

    String getDeviceName();

    /**
     * This is separate from getSequence, which gives the job's position in its queue.
     */
    int getPriority();

    /** The job's position in its queue. */
    int getSequence();

    int getByteCount();

    /**
     * The number of times the job has been tried so far.
     */
    int getAttempts();

    /** The content types the job accepts. */
    List getAcceptedTypes();

    int getStatus();

    int getErrorCode();

    String getErrorMessage();

    /** The server's HTTP status, -1 until there is one. */
    int getResponseCode();

    /** The key of the submission type that handles the job. */
    String getTypeKey();

    Map getHeaders();
}
