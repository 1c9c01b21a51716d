// Stand-in for the device's content catalog service (read now): told how an action ended.
package com.amazon.kindle.content.readnow;

import com.amazon.kindle.restricted.readNow.ContentKey;

/** Each default passes on to the name a handler may have written. */
public interface ResultHandler {
    void handleSuccess(ReadNowActionCompletionSuccessStatus successStatus);

    void handleError(ReadNowActionCompletionErrorStatus errorStatus);

    default void onActionSuccess(ReadNowActionCompletionSuccessStatus successStatus) { handleSuccess(successStatus); }

    default void onActionError(ReadNowActionCompletionErrorStatus errorStatus) { handleError(errorStatus); }

    /** The item's download completed: open it when it is ready. */
    default void onActionComplete(ContentKey key) { openWhenDownloaded(key); }

    default void openWhenDownloaded(ContentKey key) { }
}
