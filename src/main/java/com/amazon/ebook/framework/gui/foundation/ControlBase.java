/*
 * Base for controls that adds widget state to a label: selectable, enabled and focused flags plus
 * an owner, each held in a plain field with a setter. The no-argument constructor makes a control
 * that is not selectable and has no owner.
 */
package com.amazon.ebook.framework.gui.foundation;

public abstract class ControlBase extends LabelBase implements Widget2,
        Actionable {
    boolean selectable = false;

    boolean enabled = true;

    boolean focused = false;

    private Owner owner = null;

    /**
     * Subclasses keep their text here; getLabel below does not read it and returns null.
     */
    protected String label = null;

    public ControlBase() {
        this(false, null);
    }

    public ControlBase(boolean selectable, Owner owner) {
        this.selectable = selectable;
        this.owner = owner;
    }

    public void setOwner(Owner obj) {
        owner = obj;
    }

    public Owner getOwner() {
        return owner;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean hasFocus() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return null;
    }

}
