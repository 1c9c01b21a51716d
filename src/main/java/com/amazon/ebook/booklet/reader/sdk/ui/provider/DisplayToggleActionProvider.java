package com.amazon.ebook.booklet.reader.sdk.ui.provider;

import com.amazon.ebook.booklet.reader.sdk.ui.DisplayToggleAction;
import com.amazon.kindle.reader.commons.providers.Provider;

import java.util.List;

/**
 * Provide toggle actions for toggle groups.
 */
public interface DisplayToggleActionProvider extends Provider {
    /*
     * Return the DisplayToggleAction collection.
     */
    public List<DisplayToggleAction> getDisplayToggleActions();

    default List<DisplayToggleAction> getActions() { return getDisplayToggleActions(); }
}
