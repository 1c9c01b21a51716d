/*
 * Chooses which subtle JIT type the start-actions shelf shows, using two persisted
 * sequence-bounded counters: one for auto shelving on and one for off. The shelf controller
 * selects the active counter through activateCounter, switchCounter or selectCounter. getJitType
 * then returns OFFLINE, the one-time sensitive-book JIT, the active counter's type once it is at
 * its upper bound, or NONE. The sensitive-book flag lives in the shared AnyActions preferences, so
 * it outlasts any single controller.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.controllers;

import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.SubtleJITController;
import com.amazon.ebook.booklet.reader.plugin.ea.util.UserPreferencesUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.jit.SequenceBoundedCounter;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.jit.SubtleJITType;

public class SASubtleJITController extends SubtleJITController {

    /**
     * These key pairs are handed to the two counters' constructors.
     */
    public static final String autoShelfEnabledCounterKey = "autoShelfEnabledSubtleJITCounter";
    public static final String autoShelfEnabledSequenceKey = "autoShelfEnabledSubtleJITSequence";
    public static final String autoShelfDisabledCounterKey = "autoShelfDisabledSubtleJITCounter";
    public static final String autoShelfDisabledSequenceKey = "autoShelfDisabledSubtleJITSequence";

    /**
     * Limit sequences given to the counters: five entries for the enabled state and three for the
     * disabled state.
     */
    private static final Integer[] enabledSequenceLimits = new Integer[]{2, 2, 4, 8, 16};
    private static final Integer[] disabledSequenceLimits = new Integer[]{4, 8, 16};

    private final SequenceBoundedCounter enabledCounter;
    private final SequenceBoundedCounter disabledCounter;
    /**
     * Null until one of the three counter methods runs. Until then pickSubtleJITType returns NONE
     * unless the sensitive JIT applies.
     */
    private SequenceBoundedCounter activeCounter;
    private boolean sensitiveBook;

    public SASubtleJITController(boolean isSensitiveBook) {
        super();
        sensitiveBook = isSensitiveBook;
        enabledCounter = new SequenceBoundedCounter(SubtleJITType.AUTO_SHELF_EXPERIENCE_ENABLED, autoShelfEnabledCounterKey, autoShelfEnabledSequenceKey,
                enabledSequenceLimits);
        disabledCounter = new SequenceBoundedCounter(SubtleJITType.AUTO_SHELF_EXPERIENCE_DISABLED, autoShelfDisabledCounterKey, autoShelfDisabledSequenceKey,
                disabledSequenceLimits);
    }

    @Override
    public SubtleJITType getJitType(boolean isNoNetwork, boolean isShelfSupported) {
        // Offline takes priority. While offline, neither the sensitive JIT nor the counters are
        // consulted, and the sensitive flag stays unset.
        if (isNoNetwork) {
            return SubtleJITType.OFFLINE;
        } else {
            return pickSubtleJITType(isShelfSupported);
        }
    }

    /**
     * We show Sensitive book JIT if and only if
     *  1. The book is marked as sensitive
     *  2. Auto shelf is supported
     *  3. The Sensitive JIT is not shown yet
     * Otherwise the active counter's JIT is shown once it reaches its upper bound.
     *
     */
    private SubtleJITType pickSubtleJITType(boolean isShelfSupported) {
        if (sensitiveBook && isShelfSupported) {
            if (!isSensitiveJitShown()) {// Show sensitive book JIT
                // Marked before returning, so later calls skip this branch even for other books
                // and new controllers.
                markSensitiveJitShown();
                if (activeCounter != null) {
                    // Resets the active counter, so counting toward its JIT begins again after the
                    // sensitive JIT.
                    activeCounter.reset();
                }
                return SubtleJITType.SENSITIVE_BOOK_EXPERIENCE;
            }
        }

        if (activeCounter != null && activeCounter.isAtUpperBound()) {
            return activeCounter.getType();
        }

        return SubtleJITType.NONE;
    }

    /**
     * Used by the tutorial buttons. Reset followed by increment restarts the chosen counter at one
     * step.
     */
    public void activateCounter(boolean autoShelfEnabled) {
        activeCounter = autoShelfEnabled ? enabledCounter : disabledCounter;
        activeCounter.reset();
        activeCounter.increment();
    }

    /**
     * Changes counters without incrementing. The counter being left is reset, while reselecting
     * the same counter keeps its progress.
     */
    public void switchCounter(boolean autoShelfEnabled) {
        final SequenceBoundedCounter previousCounter = activeCounter;
        activeCounter = autoShelfEnabled ? enabledCounter : disabledCounter;
        if (previousCounter != null && activeCounter != previousCounter) {
            previousCounter.reset();
        }
    }

    /**
     * getRowItem calls this on each row build, so each call advances the chosen counter by one.
     * Unlike switchCounter, it leaves the previous counter untouched.
     */
    public void selectCounter(boolean autoShelfEnabled) {
        activeCounter = autoShelfEnabled ? enabledCounter : disabledCounter;
        activeCounter.increment();
    }

    private void markSensitiveJitShown() {
        UserPreferencesUtil.getAnyActionsPreferences().setProperty("autoshelving.sensitive.jit.shown", true);
    }

    private boolean isSensitiveJitShown() {
        return UserPreferencesUtil.getAnyActionsPreferences().getBoolean("autoshelving.sensitive.jit.shown", false);
    }

}
