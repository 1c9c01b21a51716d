package com.amazon.ebook.readersharing.sharesettings;

/**
 * Callback interface for listener for sharing profile image updates.
 */
public interface ShareProfileImageUpdateListener {
    /**
     * Called when the sharing profile image has been updated.
     */
    public void onProfileImageUpdated();
}
