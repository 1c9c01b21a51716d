// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.readnow;

public class ReadNowActionCompletionErrorStatus {
    public enum ReadNowActionErrorCode {
        OTHER_ERROR;
    }
    public Object getCdeKey() { return null; } // TODO ?ARG staleBookStateRefresher.putHandler(errorStatus.getCdeKe
    public Object getCdeType() { return null; } // TODO ?ARG staleBookStateRefresher.putHandler(errorStatus.getCdeKe
    public boolean getErrorCode() { return false; }
    public Object getMessage() { return null; } // TODO ?ARG errorStatus.getMessage());
    public Object getNextStateHandler() { return null; } // TODO ?ARG errorStatus.getNextStateHandler());
    public Object getTitle() { return null; } // TODO ?ARG showErrorDialog(inContext, dialogType, errorStatus.getT
}
