package com.amazon.ebook.framework.device.comm;

/**
 * The caller of a share request; its id goes with the request so the answer can be matched.
 */
public interface ShareCallback {

    /**
     * Two callers with one id could not have their answers told apart.
     */
    String getCallbackId();
}
