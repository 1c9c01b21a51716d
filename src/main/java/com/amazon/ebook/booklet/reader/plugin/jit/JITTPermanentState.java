/*
 * Persists just-in-time tutorial state (per-key action counts, feature-used flags, and two
 * tutorial flags) in one UserProfilePreferences file under the framework data directory. Every
 * setter writes the value and saves straight away; the setters for the two tutorial flags first
 * compare with the stored value and skip the write when it is unchanged. Getters return fixed
 * defaults for missing keys. The single instance comes from getInstance; clearAll wipes every
 * stored key.
 */
package com.amazon.ebook.booklet.reader.plugin.jit;

import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.util.UserProfilePreferences;

import java.io.File;

public final class JITTPermanentState {

    /**
     * Stores the state of Just-In-Time Tutorials, such as action counts and
     * feature usage, in permanent storage.
     */

    private static final Log LOG = Log.getLog("JITTPermanentState");
    private static final LogMessage ACTION_COUNT_LOG = new LogMessage("JITT Action Count Info",
            new String[] {"jittActionCount"});
    private static final LogMessage FEATURE_USAGE_LOG = new LogMessage("JITT Feature Usage Info",
            new String[] {"Feature", "isUsed"});

    /**
     * File name joined to the framework data directory with the platform separator to build the
     * full preferences path.
     */
    private static final String PREFERENCES_FILE_NAME =
            "reader.jitt.preferences";
    private static final String BEV_INTRO_KEY = "showBevIntroductionTutorialCard";
    private static final String EXPORT_NOTES_KEY = "showExportNotesTutorial";

    public static final String TRUE_STRING = "true";
    public static final String FALSE_STRING = "false";
    public static final boolean TRUE_BOOL = true;
    public static final boolean FALSE_BOOL = false;
    public static final String CHROME_SHARE_USED_KEY = "isChromeShareFeatureUsed";
    // Wrap the preferences into a class exposing only the actual state.
    private final UserProfilePreferences preferences = new UserProfilePreferences(
            new StringBuffer(FrameworkUtil.getDataDirectory()).append(File.separatorChar).append(PREFERENCES_FILE_NAME).toString(),
            "Reader");

    // Lazily created singleton holder
    private JITTPermanentState() { }
    private static class InstanceHolder {
        private static JITTPermanentState instance = new JITTPermanentState();
    }
    public static JITTPermanentState getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Synchronized to ensure that the preferences are appropriately
     * merged per thread.
     */
    public synchronized void incrementActionCount(String actionCountKey, int countThreshold) {
        // A missing key reads as countThreshold, so the first increment on a fresh key stores the
        // threshold itself; with threshold 3, a stored 1 becomes 2, and a stored 3 stays 3 because
        // of the cap below.
        int actionCount = getActionCount(actionCountKey, countThreshold);
        actionCount++;
        actionCount = Math.min(actionCount, countThreshold);
        if (Log.isDebugEnabled()) {
            LOG.debugMessage(ACTION_COUNT_LOG, new String[] {Integer.toString(actionCount)},
                    "increment JITT Action Count");
        }
        this.preferences.setProperty(actionCountKey, actionCount);
        // Saving on each call makes the new count persist straight away rather than waiting for a
        // later save.
        this.preferences.save();
    }

    /**
     * Synchronized to ensure that the preferences are appropriately
     * merged per thread.
     */
    public synchronized void resetActionCount(String actionCountKey) {
        // Zero puts the counter as far below the threshold as it can go, so callers need threshold
        // increments to reach it again.
        this.preferences.setProperty(actionCountKey, 0);
        this.preferences.save();
    }


    // ========================================================================
    // Public methods
    // ========================================================================

    public int getActionCount(String actionCountKey, int countThreshold) {
        // The threshold doubles as the default, so an unset key reads as already at its limit.
        int result = this.preferences.getProperty(actionCountKey, countThreshold);
        if (Log.isDebugEnabled()) {
            LOG.debugMessage(ACTION_COUNT_LOG, new String[] {Integer.toString(result)}, "get JITT Action Count");
        }
        return result;
    }

    /**
     * Removes every key in this file, including action counts, feature flags and both tutorial
     * flags, so each getter falls back to its default afterwards.
     */
    public void clearAll() {
        this.preferences.clearAll();
    }

    public void setBevIntroductionTutorialCard(String shouldShowTutorialCard) {
        // Comparing against the getter means a stored value equal to the default "true" also skips
        // the write.
        if(StringUtil.areEqual(shouldShowTutorialCard, getBevIntroductionTutorialCard()))
            return;
        this.preferences.setProperty(BEV_INTRO_KEY, shouldShowTutorialCard);
        this.preferences.save();
    }

    public void setExportNotesTutorialShown(boolean exportNotesTutorialShown) {
        if(exportNotesTutorialShown == isExportNotesTutorialShown())
            return;
        this.preferences.setProperty(EXPORT_NOTES_KEY, exportNotesTutorialShown);
        this.preferences.save();
    }

    /**
     * Unlike the tutorial flags, this writes and saves even when the value is unchanged.
     */
    public void setFeatureUsed(String isUsedKey, boolean isUsed) {
        if (Log.isDebugEnabled()) {
            LOG.debugMessage(FEATURE_USAGE_LOG, new String[] {isUsedKey, Boolean.toString(isUsed)},
                    "setting the Feature Usage info");
        }
        this.preferences.setProperty(isUsedKey, isUsed);
        this.preferences.save();
    }

    public boolean isFeatureUsed(String isUsedKey) {
        // An unset key reads as false, so a feature counts as used only after setFeatureUsed(key,
        // true).
        boolean result = this.preferences.getBoolean(isUsedKey, false);
        if (Log.isDebugEnabled()) {
            LOG.debugMessage(FEATURE_USAGE_LOG, new String[] {isUsedKey, Boolean.toString(result)},
                    "getting the Feature Usage info");
        }
        return result;
    }

    public String getBevIntroductionTutorialCard() {
        // Defaults to "true" when never set, so the card shows until something stores another
        // value.
        return this.preferences.getProperty(BEV_INTRO_KEY, TRUE_STRING);
    }

    public boolean isExportNotesTutorialShown() {
        return this.preferences.getBoolean(EXPORT_NOTES_KEY, FALSE_BOOL);
    }
}
