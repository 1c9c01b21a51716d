// Stand-in for the device's content catalog service (read now): how an action succeeded.
package com.amazon.kindle.content.readnow;

import com.amazon.kindle.restricted.readNow.ContentKey;

public class ReadNowActionCompletionSuccessStatus {
    /** What succeeded (the stand-in's list; the plug-in tests the two borrow codes). */
    public enum ReadNowActionSuccessCode {
        BORROWED_ON_SERVER, BORROWED_ON_DEVICE, DOWNLOADED, OPENED
    }

    private final ContentKey key;
    private final ReadNowActionSuccessCode successCode;
    private final ReadNowStateHandler nextStateHandler;

    public ReadNowActionCompletionSuccessStatus(ContentKey key, ReadNowActionSuccessCode successCode,
            ReadNowStateHandler nextStateHandler) {
        this.key = key;
        this.successCode = successCode;
        this.nextStateHandler = nextStateHandler;
    }

    public String getCdeKey() { return key == null ? null : key.getCdeKey(); }
    public String getCdeType() { return key == null ? null : key.getCdeType(); }
    public ReadNowActionSuccessCode getSuccessCode() { return successCode; }
    /** The item's state after the action. */
    public ReadNowStateHandler getNextStateHandler() { return nextStateHandler; }
}
