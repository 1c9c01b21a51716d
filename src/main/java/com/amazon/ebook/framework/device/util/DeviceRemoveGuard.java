package com.amazon.ebook.framework.device.util;

import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.event.RemoveQueryListener;
import com.amazon.ebook.framework.kos.event.VetoRemoveException;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

/**
 * Vetoes the removal of content the device itself holds on to (files it has in use).
 */
public class DeviceRemoveGuard implements RemoveQueryListener {

    private static final DeviceRemoveGuard instance = new DeviceRemoveGuard();

    /**
     * A set: guarding a path twice still takes only one release to free it.
     */
    private final Set guarded = new HashSet();

    /** @return the one guard */
    public static DeviceRemoveGuard getInstance() {
        return instance;
    }

    /** Keeps the file at the given path from being removed until released. */
    public synchronized void guard(String path) {
        guarded.add(path);
    }

    /** Releases a path guarded before. */
    public synchronized void release(String path) {
        guarded.remove(path);
    }

    public synchronized void onRemoveQuery(ContentItem item) throws VetoRemoveException {
        // Vetoes only when the item's file path matches a guarded path exactly; a null item
        // passes.
        if (item != null && guarded.contains(item.getFilePath())) {
            throw new VetoRemoveException();
        }
    }

    public void onItemAdded(URI uri) {
    }

    public synchronized void onItemRemoved(URI uri) {
        if (uri != null) {
            // A removed item's path stops being guarded.
            guarded.remove(uri.getPath());
        }
    }
}
