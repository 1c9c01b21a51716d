package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * Presents an error to the user when the Reader encounters one.
 */
public interface ErrorDialog {
    /**
     * Indicates whether the dialog is shown.
     *
     * @return Whether the dialog is visible.
     */
    public abstract boolean isVisible();
}
