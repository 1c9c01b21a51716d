package com.amazon.ebook.kindlecuratorservice.interfaces;

import java.util.List;

/**
 * Iterable over its items, so it works in a for-each loop alongside the rotation getters.
 */
public interface KindleCuratorItemsList extends Iterable<KindleCuratorItem> {
    public void loadItems();
    public void addItem(KindleCuratorItem item, boolean quiet);
    public void addAllItems(List<KindleCuratorItem> itemList);
    public void removeItem(KindleCuratorItem item);
    public void removeAll();
    public int size();
    public boolean isEmpty();
    public KindleCuratorItem getNextItem();
    public KindleCuratorItem getCurrentItem();
    public KindleCuratorItem getPreviousItem();
    public KindleCuratorItem findItemById(String uniqueId);
    public void addListChangingListener(ListChangingListener listener);
    public void removeListChangingListener(ListChangingListener listener);
    /**
     * Passed to onListChanged so a listener can tell the two kinds of change apart.
     */
    public enum ListChangeEventType {
        REFRESH,
        ADDITION
    }
    public interface ListChangingListener {
        public void onListChanged(ListChangeEventType changeType);
    }
}
