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
    // Providers write this or getActions (what callers ask); none by default.
    public default DisplaySettingActions[] getDisplaySettingActions() { return new DisplaySettingActions[0]; }

    default DisplaySettingActions[] getActions() { return getDisplaySettingActions(); }

}
