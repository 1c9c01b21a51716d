package com.amazon.ebook.framework.kos.event;

/**
 * Told when the documents on the device's file system changed.
 */
public interface FileSystemListener {

    /**
     * The call carries no detail of what changed; a listener has to look again.
     */
    void onFileSystemEvent();
}
