package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.GoodreadsShelf;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.impl.GrokServiceImpl;

/**
 * The social reading account's state as the social reading service reports it, and shelf labels.
 */
public class GoodreadsUtil {
    private static final String SHELF_KEY_PREFIX = "goodreads.shelf.";
    private static final String REMOVE_KEY = "goodreads.shelf.remove";

    private GoodreadsUtil() {
    }

    private static GrokService getService() {
        // Looked up again on every call; each check below treats a null service as false.
        return Framework.getService(GrokService.class);
    }

    /** @return true if the service is present on this device */
    public static boolean isGoodreadsSupported() {
        return getService() != null;
    }

    /** @return true if the service is present and answering */
    public static boolean isGoodreadsAvailable() {
        GrokService service = getService();
        // Any state other than UNAVAILABLE counts as available, even when the account is not
        // linked.
        return service != null && !GrokServiceImpl.GrokState.UNAVAILABLE.equals(service.getState());
    }

    /** @return true if the feature is turned on for this account */
    public static boolean isGoodreadsEnabled() {
        GrokService service = getService();
        return service != null && service.isEnabled();
    }

    /** @return true if the account is linked to a social reading profile */
    public static boolean isGoodreadsLinked() {
        GrokService service = getService();
        // Only CONNECTED counts as linked.
        return service != null && GrokServiceImpl.GrokState.CONNECTED.equals(service.getState());
    }

    /** @return true if the user has a linked profile with the feature enabled */
    public static boolean isGoodreadsUser() {
        // Each of the two checks looks the service up again, so the state may change between them.
        return isGoodreadsLinked() && isGoodreadsEnabled();
    }

    /** @return the localized label of the shelf, or its name when there is none */
    public static String getShelfLabel(ResourceLoader loader, GoodreadsShelf shelf) {
        if (shelf == null) {
            return null;
        }
        // The key is the prefix plus the shelf name; with no entry, the raw name is shown.
        String label = ResourceLoader.getString(SHELF_KEY_PREFIX + shelf.getName());
        return label == null ? shelf.getName() : label;
    }

    /**
     * The label of a shelf choice: choosing "none" for a book that is on a shelf reads "remove".
     */
    public static String getShelfDisplayName(ResourceLoader loader, GoodreadsShelf shelf, GoodreadsShelf initialShelf) {
        // The remove label applies only when a shelved book moves to NONE. A null or NONE initial
        // shelf gets NONE's own label.
        if (GoodreadsShelf.NONE.equals(shelf) && initialShelf != null && !GoodreadsShelf.NONE.equals(initialShelf)) {
            String label = ResourceLoader.getString(REMOVE_KEY);
            // Without a remove string, NONE's ordinary label is used.
            if (label != null) {
                return label;
            }
        }
        return getShelfLabel(loader, shelf);
    }
}
