/*
 * Holds the reader's current selection state as one shared instance and moves it forward. Each
 * updateState call asks the current SelectionState for its successor, given the SDK and the
 * selected annotation, and logs the new mode. Queries for activity, mode and annotation go to
 * whichever state is current. reset, and setActive(false), drop back to a fresh
 * InitialSelectionState.
 */
package com.amazon.ebook.booklet.reader.impl.ui.selection;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.util.log.Log;

public class SelectionModeController
{
    
    public enum SelectionModeEnum
    {
        QUICK_HIGHLIGHT,  /* no annotation, no existing highlights */
        SELECTION,        /* could not do highlighting */
        EDIT_HIGHLIGHT,   /* existing highlight selected */
        NONE              /* not in selection mode */
    }
    
    private static final Log LOG = Log.getLogger("SelectionModeController");

    private SelectionState state = new AbstractSelectionState.InitialSelectionState();
    
    private SelectionModeController() {
        // hidden
    }
    
    /**
     * Holder idiom: the instance is built only when getInstance first touches this class, and
     * class initialization makes that construction happen once and thread-safely.
     */
    private static class InstanceHolder {
        private static final SelectionModeController instance = new SelectionModeController();
    }

    public static SelectionModeController getInstance()
    {
        return InstanceHolder.instance;
    }
    
    public void updateState(ReaderSDKImpl readerSDK, Annotation selectedAnnotation) {
        // The current state chooses the transition and the controller only swaps the reference, so
        // nothing of the previous state is kept here.
        state = state.nextState(readerSDK, selectedAnnotation);
        LOG.info("Selection State " + state.getMode().name());
    }

    public boolean isSelectionMode() {
        return state.isActive();
    }
    
    public SelectionModeEnum getMode() {
        return state.getMode();
    }
    
    public Annotation getAnnotation() {
        return state.getAnnotation();
    }
    
    public boolean isAnnotationSelected(Annotation annotation) {
        // The null check comes first so equals is never called on a missing annotation; with no
        // current annotation the result is false for any argument, including null.
        return state.getAnnotation() != null && state.getAnnotation().equals(annotation);
    }
    
    public void reset() {
        state = new AbstractSelectionState.InitialSelectionState();
    }

    /** Leaving the selection (inactive) starts a fresh one; activating needs no step. */
    public void setActive(boolean active) {
        if (!active) {
            reset();
        }
    }
}
