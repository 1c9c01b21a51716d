package com.amazon.ebook.reader.bookmentions;

/**
 * Interface to implement in order to be notified whenever Book Mention setting changes.
 */
public interface BookMentionsSettingChangeListener {
    /**
     * called whenever book mention setting changes
     * @param isEnabled - whether book mention setting is on or off.
     */
    public void onSettingChanged(boolean isEnabled);
}
