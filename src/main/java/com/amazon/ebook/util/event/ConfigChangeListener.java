package com.amazon.ebook.util.event;

/**
 * Told when a configured server URL changed.
 */
public interface ConfigChangeListener {

    /**
     * FileAccess calls this only after a set that changed the key's value.
     */
    void onUrlChanged(Object url);
}
