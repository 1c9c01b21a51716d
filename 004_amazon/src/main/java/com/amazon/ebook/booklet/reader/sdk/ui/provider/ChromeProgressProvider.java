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
    public String getTitle();
    
    /**
     * Get the subtitle from the chrome progress.
     * 
     * @return The progress subtitle.
     */
    public String getSubtitle();
    
    /**
     * Get the progress text from the chrome progress.
     * 
     * @return The progress text.
     */
    public String getProgressText();
    
    /**
     * Whether the chrome progress component is visible or not.
     * 
     * @return true if visible, false otherwise.
     */
    public boolean isProgressVisible();
    
    /**
     * Whether the chrome progress component is enabled or not.
     * 
     * @return true when it's enabled, false otherwise.
     */
    public boolean isProgressEnabled();
}
