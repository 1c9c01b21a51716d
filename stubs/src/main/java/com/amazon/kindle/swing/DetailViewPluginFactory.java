// Stand-in for the library app's detail view plug-in interface: makes the detail view of a catalog item.
package com.amazon.kindle.swing;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogEntry;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Makes the model and the detail view of catalog items of one kind.
 */
public interface DetailViewPluginFactory {

    /**
     * @param commonActions the actions every detail view offers, by name
     * @return the component showing the details of the item
     */
    JComponent getDetails(BookletContext context, ContentItemModel model, Map commonActions);

    /**
     * @return the model of the catalog item
     */
    ContentItemModel getModel(CatalogEntry entry);
}
