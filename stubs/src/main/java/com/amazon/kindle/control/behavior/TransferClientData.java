// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.behavior;

public class TransferClientData {
    public Object getCdeKey() { return null; } // TODO ?ARG FrameworkUtil.markDownloaded(clientData.getCdeKey(), cl
    public Object getCdeType() { return null; } // TODO ?ARG FrameworkUtil.markDownloaded(clientData.getCdeKey(), cl
}
