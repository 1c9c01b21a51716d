// Stand-in for the device's application utility library: the name and description an item view shows.
package com.amazon.kindle.apps.util.nodeitem;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.Action;

public class NodeItemModel {
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private String name;
    private String description;
    private Action action;

    public NodeItemModel() {
    }

    public NodeItemModel(String name, String description, Action action) {
        this.name = name;
        this.description = description;
        this.action = action;
    }

    public String getName() { return name; }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        changes.firePropertyChange("name", old, name);
    }

    public String getDescription() { return description; }

    public void setDescription(String description) {
        String old = this.description;
        this.description = description;
        changes.firePropertyChange("description", old, description);
    }

    /** The action run when the item is tapped. */
    public Action getAction() { return action; }

    public void addPropertyChangeListener(PropertyChangeListener listener) { changes.addPropertyChangeListener(listener); }
}
