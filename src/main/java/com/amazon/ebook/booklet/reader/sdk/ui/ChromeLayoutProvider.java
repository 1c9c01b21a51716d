package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * Configures the Reader's chrome bars: the {@link ReaderAction}s that
 * appear in them and their visibility.
 */
public interface ChromeLayoutProvider {


    /**
     * Sets whether the chrome bar is visible.
     */
    public abstract void setBarVisible(final boolean visible);

    /**
     * Gets the {@link ReaderAction}s shown in the chrome bars.
     *
     * @return Array of {@link ReaderAction}s.
     */
    public abstract ReaderAction[] getActions();
}
