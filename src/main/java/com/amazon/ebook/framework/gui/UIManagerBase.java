package com.amazon.ebook.framework.gui;

/**
 * Base of the framework's UI manager implementation.
 */
public abstract class UIManagerBase extends UiManager
{
    /** True while an alert, an overlay or the menu is up. */
    public abstract boolean hasActiveUi();
}
