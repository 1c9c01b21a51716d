/*
 * Decides which download state changes are allowed, and groups states into terminal, active,
 * failed and skippable sets. A static map, filled once when the class is initialised, gives each
 * source state its set of allowed targets, and canTransition looks the pair up there. The sets
 * hold DownloadStateEnum constants, and the upper-case aliases share those set objects.
 */
package com.amazon.ebook.booklet.reader.sdk.todo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DownloadStateMachine {
    // Allowed target states for each source state.
    private static final Map transitions = new HashMap() {
        {
            // initialized may go straight to completed, readyToOpen or manifestDownloaded without
            // passing through enqueued or inProgress.
            put(DownloadStateEnum.initialized, new HashSet() {
                {
                    add(DownloadStateEnum.enqueued);
                    add(DownloadStateEnum.canceled);
                    add(DownloadStateEnum.failed);
                    add(DownloadStateEnum.completed);
                    add(DownloadStateEnum.readyToOpen);
                    add(DownloadStateEnum.manifestDownloaded);
                }
            });
            put(DownloadStateEnum.enqueued, new HashSet() {
                {
                    add(DownloadStateEnum.inProgress);
                    add(DownloadStateEnum.canceled);
                    add(DownloadStateEnum.deferred);
                    add(DownloadStateEnum.failed);
                    add(DownloadStateEnum.readyToOpen);
                    add(DownloadStateEnum.manifestDownloaded);
                }
            });
            // inProgress is one of three sources allowed to move to itself; deferred and canceled
            // are the others. A repeat of initialized, enqueued or any other state is refused.
            put(DownloadStateEnum.inProgress, new HashSet() {
                {
                    add(DownloadStateEnum.canceled);
                    add(DownloadStateEnum.deferred);
                    add(DownloadStateEnum.failed);
                    add(DownloadStateEnum.completed);
                    add(DownloadStateEnum.inProgress);
                    add(DownloadStateEnum.readyToOpen);
                    add(DownloadStateEnum.manifestDownloaded);
                    // preloadEnqueued, like preloadDeferred under deferred, is a target with no
                    // map entry, so once entered every move out of it is refused.
                    add(DownloadStateEnum.preloadEnqueued);
                }
            });
            // Though failed, completed and canceled are terminal, their entries let a download be
            // queued again. failed and canceled may also go back to initialized, while completed
            // may go only to enqueued or canceled.
            put(DownloadStateEnum.failed, new HashSet() {
                {
                    add(DownloadStateEnum.enqueued);
                    add(DownloadStateEnum.initialized);
                }
            });
            put(DownloadStateEnum.completed, new HashSet() {
                {
                    add(DownloadStateEnum.enqueued);
                    add(DownloadStateEnum.canceled);
                }
            });
            put(DownloadStateEnum.deferred, new HashSet() {
                {
                    add(DownloadStateEnum.enqueued);
                    add(DownloadStateEnum.inProgress);
                    add(DownloadStateEnum.deferred);
                    add(DownloadStateEnum.canceled);
                    add(DownloadStateEnum.failed);
                    add(DownloadStateEnum.completed);
                    add(DownloadStateEnum.readyToOpen);
                    add(DownloadStateEnum.manifestDownloaded);
                    add(DownloadStateEnum.preloadDeferred);
                }
            });
            put(DownloadStateEnum.canceled, new HashSet() {
                {
                    add(DownloadStateEnum.enqueued);
                    add(DownloadStateEnum.initialized);
                    add(DownloadStateEnum.canceled);
                }
            });
            put(DownloadStateEnum.readyToOpen, new HashSet() {
                {
                    add(DownloadStateEnum.canceled);
                    add(DownloadStateEnum.deferred);
                    add(DownloadStateEnum.failed);
                    add(DownloadStateEnum.completed);
                }
            });
            put(DownloadStateEnum.manifestDownloaded, new HashSet() {
                {
                    add(DownloadStateEnum.canceled);
                    add(DownloadStateEnum.failed);
                    add(DownloadStateEnum.completed);
                }
            });
        }
    };

    // States in which a download has ended.
    public static final Set terminalStates = new HashSet() {
        {
            // initialized is in neither this set nor ACTIVE_STATES, so not being in one set does
            // not mean a state is in the other.
            add(DownloadStateEnum.completed);
            add(DownloadStateEnum.canceled);
            add(DownloadStateEnum.failed);
            add(DownloadStateEnum.preloadFailed);
            add(DownloadStateEnum.preloadCancelled);
            add(DownloadStateEnum.preloadCompleted);
        }
    };

    /**
     * All four names refer to this one Set object.
     */
    public static final Set TERMINAL_STATES = terminalStates;
    public static final Set FINAL_STATES = terminalStates;
    public static final Set FINISHED_STATES = terminalStates;
    public static final Set dFF = terminalStates;

    // States in which a download has not ended yet.
    public static final Set ACTIVE_STATES = new HashSet() {
        {
            add(DownloadStateEnum.enqueued);
            add(DownloadStateEnum.inProgress);
            add(DownloadStateEnum.deferred);
            add(DownloadStateEnum.readyToOpen);
            add(DownloadStateEnum.manifestDownloaded);
            // assetsDownloaded counts as active but has no transition entry, so canTransition
            // never lets it be left.
            add(DownloadStateEnum.assetsDownloaded);
            add(DownloadStateEnum.preloadEnqueued);
            add(DownloadStateEnum.preloadDeferred);
        }
    };
    public static final Set IN_PROGRESS_STATES = ACTIVE_STATES;

    // States in which a download has failed.
    public static final Set FAILED_STATES = new HashSet() {
        {
            add(DownloadStateEnum.failed);
            add(DownloadStateEnum.preloadFailed);
        }
    };

    // States in which an optional asset no longer holds up its item: it failed, was canceled or
    // was put off.
    public static final Set SKIPPABLE_STATES = new HashSet() {
        {
            // Every failed state is also skippable, canceled and the deferred states are added,
            // and completed is not.
            add(DownloadStateEnum.failed);
            add(DownloadStateEnum.canceled);
            add(DownloadStateEnum.deferred);
            add(DownloadStateEnum.preloadFailed);
            add(DownloadStateEnum.preloadCancelled);
            add(DownloadStateEnum.preloadDeferred);
        }
    };

    /**
     * Returns false for a null state and for a source with no entry. States such as
     * assetsDownloaded can be entered but never left. Nothing here throws.
     */
    public static boolean canTransition(DownloadStateEnum sourceState, DownloadStateEnum targetState) {
        // Examples: (enqueued, inProgress) returns true. (completed, inProgress) returns false,
        // since completed allows only enqueued and canceled. (preloadEnqueued, completed) returns
        // false, as preloadEnqueued has no entry.
        if (sourceState == null
                || !transitions.containsKey(sourceState)
                || targetState == null)
            return false;
        Set allowedStates = (Set) transitions.get(sourceState);
        if (!allowedStates.contains(targetState))
            return false;
        return true;
    }

    /**
     * Gives the same answer as canTransition for every pair.
     */
    public static boolean isValidTransition(DownloadStateEnum sourceState, DownloadStateEnum targetState) {
        return canTransition(sourceState, targetState);
    }
}
