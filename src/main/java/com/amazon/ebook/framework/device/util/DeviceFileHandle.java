package com.amazon.ebook.framework.device.util;

/**
 * A handle on a device file that the file system tracks among the open files, so the file is
 * known to be in use until the handle is closed.
 */
public class DeviceFileHandle implements FileOp {

    private final DeviceFile file;

    public DeviceFileHandle(DeviceFile file) {
        this.file = file;
    }

    /**
     * The name is the file's path, read from the file on each call.
     */
    public String getName() {
        return file.getPath();
    }

    /** The handle holds no stream of its own: closing it releases nothing. */
    public void close() {
    }
}
