// Stand-in for the library app's dialog factory: makes detail view dialogs.
package com.amazon.kindle.swing;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.kindle.swing.area.AreaMap;

import java.util.List;

/**
 * Makes the dialogs of the library app.
 */
public class DialogFactory {

    private DialogFactory() {
    }

    /**
     * @param actionMaps the common actions of the view, by name
     * @param actions the actions of the item, one button each
     */
    public static DetailViewDialog createDetailViewDialog(ContentItemModel model, AreaMap areaMap,
                                                          Object actionMaps, List actions) {
        DetailView view = new DetailView(model, areaMap, actions);
        view.setActionMaps(actionMaps);
        return new DetailViewDialog(null, view);
    }
}
