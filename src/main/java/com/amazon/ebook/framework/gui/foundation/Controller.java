/*
 * Abstract controller contract whose subclasses refresh their view and supply a TwoColumnMenu
 * model.
 */
package com.amazon.ebook.framework.gui.foundation;

public abstract class Controller {
    public abstract void refresh();
    public abstract TwoColumnMenu getModel();
}
