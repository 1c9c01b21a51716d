// Stand-in for the device's application utility library: an item model with fixed fields.
package com.amazon.kindle.apps.util.nodeitem;

import javax.swing.Action;

public class DefaultNodeItemModel extends NodeItemModel {

    public DefaultNodeItemModel() {
    }

    public DefaultNodeItemModel(String name, String description, Action action) {
        super(name, description, action);
    }
}
