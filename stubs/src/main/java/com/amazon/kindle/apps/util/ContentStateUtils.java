// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.content.catalog.CatalogItem;
import java.util.List;
import javax.swing.Action;

public class ContentStateUtils {
    /** Same as addReadStateAction. */
    public static void a(List actions, Action action, CatalogItem item) { addReadStateAction(actions, action, item); }
    /** Adds the item's mark-as-read/unread action to the actions, when there is one and an item. */
    public static void addReadStateAction(List actions, Action action, CatalogItem item) {
        if (actions != null && action != null && item != null) {
            actions.add(action);
        }
    }
    public static boolean btU() { return false; }
    public static boolean r(CatalogItem p0) { return false; }
}
