package com.amazon.ebook.framework.gui.foundation;

/**
 * A button of an overlay's feature: enabled, focused, and the handler told when it is selected.
 */
public interface OverlayButton
{
    boolean isEnabled();

    boolean hasFocus();

    /** Whether the button is the feature's default one. */
    boolean isDefault();

    /** The handler told when the button is selected. */
    Owner getSelectableHandler();
}
