package com.amazon.ebook.framework.gui.foundation;

/**
 * Told of an action (a code) taken on a component, such as a text field.
 */
public interface ActionHandler
{
    void handleAction(Component c, int action);
}
