// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.readnow;

import com.amazon.kindle.content.readnow.ReadNowActionCompletionSuccessStatus.ReadNowActionSuccessCode;

public class ReadNowActionCompletionSuccessStatus {
    public static class ReadNowActionSuccessCode {
    }
    public Object getCdeKey() { return null; } // TODO ?ARG staleBookStateRefresher.putHandler(successStatus.getCde
    public Object getCdeType() { return null; } // TODO ?ARG staleBookStateRefresher.putHandler(successStatus.getCde
    public ReadNowStateHandler getNextStateHandler() { return null; }
    public ReadNowActionSuccessCode getSuccessCode() { return null; }
}
