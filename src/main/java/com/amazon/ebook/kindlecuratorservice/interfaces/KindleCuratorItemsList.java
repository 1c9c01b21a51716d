package com.amazon.ebook.kindlecuratorservice.interfaces;

import java.util.List;

/**
 * Iterable over its items, so it works in a for-each loop alongside the rotation getters.
 */
public interface KindleCuratorItemsList extends Iterable<KindleCuratorItem> {
    // Members the callers use hand their calls on to those the list implementation writes.
    public void loadItems();
    public void addItem(KindleCuratorItem item, boolean quiet);
    public default void addAllItems(List<KindleCuratorItem> itemList) { addAll(itemList); }
    public void addAll(List<KindleCuratorItem> itemList);
    /** The campaign downloader's name for {@link #addAllItems}. */
    public default void addItems(List<KindleCuratorItem> itemList) { addAllItems(itemList); }
    public default void removeItem(KindleCuratorItem item) { remove(item); }
    public void remove(KindleCuratorItem item);
    public void removeAll();
    public int size();
    public boolean isEmpty();
    /** Moves to the next item and returns it. */
    public default KindleCuratorItem getNextItem() { return next(); }
    public KindleCuratorItem next();
    public default KindleCuratorItem getCurrentItem() { return current(); }
    public KindleCuratorItem current();
    /** The item that the next move would give, without moving; none unless the list knows. */
    public default KindleCuratorItem peekNext() { return null; }
    /** The item before the current one; none unless the list keeps its history. */
    public default KindleCuratorItem getPreviousItem() { return null; }
    /** The item with the unique id, or null. */
    public default KindleCuratorItem findItemById(String uniqueId) {
        for (KindleCuratorItem item : this) {
            if (item != null && uniqueId != null && uniqueId.equals(item.getUniqueId())) {
                return item;
            }
        }
        return null;
    }
    /** The item with the ad id, or null. */
    public default KindleCuratorItem findByAdId(String adId) {
        for (KindleCuratorItem item : this) {
            if (item != null && adId != null && adId.equals(item.getAdId())) {
                return item;
            }
        }
        return null;
    }
    public default void addListChangingListener(ListChangingListener listener) { addListener(listener); }
    public void addListener(ListChangingListener listener);
    public default void removeListChangingListener(ListChangingListener listener) { removeListener(listener); }
    public void removeListener(ListChangingListener listener);
    /**
     * Passed to onListChanged so a listener can tell the two kinds of change apart.
     */
    public enum ListChangeEventType {
        REFRESH,
        ADDITION
    }
    public interface ListChangingListener {
        public default void onListChanged(ListChangeEventType changeType) { onListChange(changeType); }
        /** The list implementation's name for {@link #onListChanged}; a listener writes either. */
        public default void onListChange(ListChangeEventType changeType) { }
    }
}
