// Stand-in for the device's storage manager: every item is stored in the default download directory.
package com.amazon.kindle.storage;

import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.storage.path.ItemKey;
import com.amazon.kindle.storage.path.ItemPath;
import com.amazon.kindle.storage.path.Options;

/**
 * Reserves storage for downloads. The device spreads items over its storage areas; here every item
 * goes to the one download directory, which is created when missing.
 */
public class StorageManagerService {

    private boolean launchedFromApp;

    /** @return the directory for the item of the options */
    public ItemPath provideReservedPath(Options options) {
        String path = Const.getInstance().getDefaultDownloadPath();
        new java.io.File(path).mkdirs();
        return new ItemPath(path);
    }

    /** The item's download finished: nothing to release here. */
    public void onDownloadComplete(ItemKey key) {
    }

    /** The item's download failed: nothing to release here. */
    public void onDownloadFailed(ItemKey key) {
    }

    /** Whether the storage manager screen was opened from an application. */
    public synchronized void setLaunchedFromApp(boolean launchedFromApp) {
        this.launchedFromApp = launchedFromApp;
    }
}
