package com.amazon.ebook.booklet.reader.sdk.ui.provider;

import com.amazon.ebook.booklet.reader.sdk.ui.DisplaySettingActions;
import com.amazon.kindle.reader.commons.providers.Provider;

/**
 * Provide option related actions.
 */
public interface DisplaySettingActionProvider extends Provider {

    /**
     * Returns the display setting actions this provider contributes to the reader.
     */
    public DisplaySettingActions[] getDisplaySettingActions();

    default DisplaySettingActions[] getActions() { return getDisplaySettingActions(); }

}
