package com.amazon.ebook.framework.gui.overlays;

/**
 * Told when a text entry overlay closes: OK (with the entered text) or Cancel.
 */
public interface OkCancelListener extends TextInputOverlay.OkCancelHandler
{
}
