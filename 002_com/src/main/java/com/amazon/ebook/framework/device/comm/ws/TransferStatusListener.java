package com.amazon.ebook.framework.device.comm.ws;

/**
 * Told of the status of queued transfers.
 */
public interface TransferStatusListener {
}
