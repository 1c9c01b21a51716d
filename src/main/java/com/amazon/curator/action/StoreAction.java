package com.amazon.curator.action;

import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.kindle.swing.actions.SwitchAppAction;

import java.util.Map;

/**
 * A SwitchAppAction for the Store app.
 */
public class StoreAction extends SwitchAppAction {

    private StoreAction() {
        super("", "com.torvolor.store");
    }

    /**
     * Holder class is initialised on the first getInstance call, so the single instance is created
     * lazily and thread-safely by class initialisation, without locking.
     */
    private static final class InstanceHolder {
        private static final StoreAction INSTANCE = new StoreAction();
    }

    public static StoreAction getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Navigate to the detail page.
     */
    public void showDetail(KindleCuratorItem item) {
        openItem("detail", item);
    }

    /** Same as {@link #showDetail(KindleCuratorItem)}. */
    public void openDetail(KindleCuratorItem item) {
        showDetail(item);
    }

    /**
     * Post a query to have the Store app open the item using the given method view.
     */
    private void openItem(String method, KindleCuratorItem item) {

        // A null ASIN is rejected before the query is built. A null query map means nothing
        // happens.
        if (item.getAsin() == null) {
            throw new IllegalArgumentException("Asin cannot be null");
        }
        
        Map<String, String> query = KindleCuratorUtils.buildItemMap(method, item);
        if (query != null) {
            // The query is set before the action fires.
            setQuery(query);
            actionPerformed(null);
        }
    }
}
