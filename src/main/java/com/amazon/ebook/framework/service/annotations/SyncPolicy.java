package com.amazon.ebook.framework.service.annotations;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;

/**
 * Whether annotations may be synced with the store: the account's annotation sync setting.
 */
public final class SyncPolicy {

    private SyncPolicy() {
    }

    /**
     * False when the framework or its storage is missing, so there is no sync without them.
     */
    public static boolean isSyncAllowed(ScreenSource framework) {
        return framework != null && framework.getStorage() != null
            && framework.getStorage().isAnnotationSyncEnabled();
    }
}
