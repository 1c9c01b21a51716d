// Stand-in for the device's content catalog service (read now): how an action failed.
package com.amazon.kindle.content.readnow;

import com.amazon.kindle.restricted.readNow.ContentKey;

public class ReadNowActionCompletionErrorStatus {
    /** Why an action failed. */
    public enum ReadNowActionErrorCode {
        OTHER_ERROR, BORROWFAIL, AIRPLANE_MODE, WIFI_DISCONNECTED, ALREADY_DOWNLOADED, LICENSE_LIMIT_REACHED,
        INSUFFICIENT_SPACE, DOWNLOAD_FAILED, BOOK_UNAVAILABLE
    }

    private final ContentKey key;
    private final ReadNowActionErrorCode errorCode;
    private final String title;
    private final String message;
    private final ReadNowStateHandler nextStateHandler;

    public ReadNowActionCompletionErrorStatus(ContentKey key, ReadNowActionErrorCode errorCode,
            ReadNowStateHandler nextStateHandler) {
        this(key, errorCode, null, null, nextStateHandler);
    }

    /** With the title and message to show the customer. */
    public ReadNowActionCompletionErrorStatus(ContentKey key, ReadNowActionErrorCode errorCode, String title,
            String message, ReadNowStateHandler nextStateHandler) {
        this.key = key;
        this.errorCode = errorCode;
        this.title = title;
        this.message = message;
        this.nextStateHandler = nextStateHandler;
    }

    public String getCdeKey() { return key == null ? null : key.getCdeKey(); }
    public String getCdeType() { return key == null ? null : key.getCdeType(); }
    public ReadNowActionErrorCode getErrorCode() { return errorCode; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    /** The item's state after the failure. */
    public ReadNowStateHandler getNextStateHandler() { return nextStateHandler; }
}
