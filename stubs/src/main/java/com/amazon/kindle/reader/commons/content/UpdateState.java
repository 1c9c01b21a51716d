// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.content;

public class UpdateState {
    public boolean isFailed() { return false; }
    public boolean isFailure() { return false; }
    public boolean isRetryable() { return false; }
    public Object name() { return null; } // TODO ?ARG listener.toString(), status.name() },
    public static UpdateState FAILED;
    public static UpdateState FAILED_ANNOTATION_UPLOAD_ERROR;
    public static UpdateState READY;
    public static UpdateState WAIT;
}
