package com.amazon.ebook.booklet.reader.plugin.common.ui.controllers;

import com.amazon.ebook.booklet.reader.plugin.ea.util.UserPreferencesUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.jit.SubtleJITType;

/**
 * Decides which subtle JIT to show, backed by per-key preference flags.
 */
public abstract class SubtleJITController {

    /**
     * Which jit to show
     *
     * @param kbdTutorialDismissed
     * @param isMouseMode
     */
    public abstract SubtleJITType getJitType(boolean kbdTutorialDismissed, boolean isMouseMode);

    /**
     * Consume jit corresponding to key.
     */
    public SubtleJITType getJitTypeForKey(String key) {
        /* consume and clear the error indicator */
        if (consumeFlag(key)) {
            return SubtleJITType.ERROR;
        }
        return SubtleJITType.NONE;
    }

    /**
     * Consume jit flag corresponding to key.
     *
     * @return the flag value before it was cleared
     */
    private boolean consumeFlag(String key) {
        // A key that was never set reads as false, so it maps to no JIT.
        boolean ret = UserPreferencesUtil.getJitPreferences().getBoolean(key, false);
        if (ret == true) {
            // The flag is cleared only when it is true, so reading it once consumes the error JIT
            // and the next read returns NONE.
            setPreference(key, false);
        }
        return ret;
    }

    /**
     * Set preference related to key.
     */
    void setPreference(String key, boolean val) {
        UserPreferencesUtil.getJitPreferences().setProperty(key, val);
    }

}
