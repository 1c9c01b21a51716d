package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.device.comm.ws.DeviceCommunicationManager;

/**
 * Uploads the annotations journal; an upload can be put off, so that changes made together go
 * out together.
 */
public interface AnnotationsUploader {

    /** Puts the next annotations upload off by the given milliseconds. */
    void delayAnnotsUpload(long delay);

    /** Puts off the upload of the installed web services, where they upload annotations. */
    static void delayAnnotsUploadStatic(long delay) {
        Object ws = DeviceCommunicationManager.getInstance();
        // If the instance is null or does not upload annotations, instanceof is false and the
        // delay is dropped without effect.
        if (ws instanceof AnnotationsUploader) {
            ((AnnotationsUploader) ws).delayAnnotsUpload(delay);
        }
    }
}
