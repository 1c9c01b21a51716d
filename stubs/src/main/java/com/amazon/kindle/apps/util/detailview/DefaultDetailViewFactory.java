// Stand-in for the device's application utility library: the detail view of an item no other factory handles
// (title and authors, the common actions, no item actions of its own).
package com.amazon.kindle.apps.util.detailview;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.DefaultCatalogContentItemModel;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.swing.DetailViewPluginFactory;
import com.amazon.kindle.swing.DialogFactory;
import java.util.ArrayList;
import java.util.Map;
import javax.swing.JComponent;

public class DefaultDetailViewFactory implements DetailViewPluginFactory {
    public JComponent getDetails(BookletContext context, ContentItemModel model, Map commonActions) {
        if (model == null) {
            throw new IllegalArgumentException("model");
        }
        return DialogFactory.createDetailViewDialog(model, Areas.getInfoAreas(), Areas.getActionAreas(commonActions),
                new ArrayList());
    }

    /** The model of a catalog item; null for other entries. */
    public ContentItemModel getModel(CatalogEntry entry) {
        return entry instanceof CatalogItem ? new DefaultCatalogContentItemModel((CatalogItem) entry) : null;
    }
}
