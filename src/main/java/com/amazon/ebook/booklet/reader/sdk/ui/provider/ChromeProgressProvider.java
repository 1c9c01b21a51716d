package com.amazon.ebook.booklet.reader.sdk.ui.provider;

/**
 * This provider is used to interact and/or cause interaction with the
 * Chrome Progress bar.
 * 
 */
public interface ChromeProgressProvider {
    
    /**
     * Get the title from the chrome progress.
     * 
     * @return The progress title.
     */
    public default String getTitle() { return getDisplayText(); }
    
    /**
     * Get the subtitle from the chrome progress.
     * 
     * @return The progress subtitle.
     */
    public default String getSubtitle() { return getToolBarText(); }
    
    /**
     * Get the progress text from the chrome progress.
     * 
     * @return The progress text.
     */
    public default String getProgressText() { return getAccessibleText(); }
    
    /**
     * Whether the chrome progress component is visible or not.
     * 
     * @return true if visible, false otherwise.
     */
    public default boolean isProgressVisible() { return isDisplayed(); }
    
    /**
     * Whether the chrome progress component is enabled or not.
     * 
     * @return true when it's enabled, false otherwise.
     */
    public default boolean isProgressEnabled() { return isAvailable(); }

    /*
     * The reader asks getLabel, getDetail, getSubtitle and isActive; providers write the names above or the
     * reading timer's: getDisplayText (status text), getToolBarText, getAccessibleText, isDisplayed, isAvailable.
     */
    public default String getLabel() { return getTitle(); }

    public default String getDetail() { return getProgressText(); }

    public default boolean isActive() { return isProgressVisible() && isProgressEnabled(); }

    public default String getDisplayText() { return null; }

    public default String getToolBarText() { return null; }

    public default String getAccessibleText() { return null; }

    public default boolean isDisplayed() { return true; }

    public default boolean isAvailable() { return true; }
}
