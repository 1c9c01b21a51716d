// Stand-in for the device's content catalog: told when entries are added, changed or removed.
package com.amazon.kindle.content.catalog;

public interface CatalogChangeListener {
    void catalogChanged(CatalogChangeEvent event);
}
