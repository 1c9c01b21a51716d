package com.amazon.ebook.readersharing.sharesettings;

/**
 * Callback interface for listener for sharing settings updates.
 */
public interface ShareSettingsUpdateListener {
    /**
     * Called when the sharing settings has been updated.
     */
    public void onSettingsUpdated();
}
