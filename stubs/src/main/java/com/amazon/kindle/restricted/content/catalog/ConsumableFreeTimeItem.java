// Stand-in for the device's content host API (content.catalog): a catalog entry of a child's consumable (FreeTime) item.
package com.amazon.kindle.restricted.content.catalog;

public class ConsumableFreeTimeItem extends com.amazon.kindle.content.catalog.CatalogItem {
    public ConsumableFreeTimeItem(String uuid) {
        super(uuid);
    }
}
