// Stand-in for the device's read-now service API: the progress of a read-now download.
package com.amazon.kindle.restricted.readNow;

public class DownloadEventPayLoad extends EventPayload {
    private final String progress;

    public DownloadEventPayLoad(String progress) {
        this.progress = progress;
    }

    public String getProgress() { return progress; }
}
