package com.amazon.ebook.booklet.reader.plugin.phls;

/**
 * An object that want to be aware when the Popular Highlights setting is 
 * changed can use this listener
 */
public interface PopularHighLightsSettingChangeListener {
    /**
     * The passed in value <b>enabled</b> indicates the new settings of PHLs.
     * @param enabled
     */
    void onEnabledChanged(boolean enabled);
}
