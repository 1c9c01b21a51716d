// Stand-in for the device's transfer service: handles downloaded content.
package com.amazon.kindle.restricted.net.transfer;

public interface ContentDownloadHandler {
}
