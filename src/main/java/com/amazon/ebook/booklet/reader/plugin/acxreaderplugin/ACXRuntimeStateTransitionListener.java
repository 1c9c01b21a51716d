package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * The listener interface for receiving runtime state transition events.
 * When the runtime state of an ACX transits from one state to the next,
 * registered listeners are notified.
 */
public interface ACXRuntimeStateTransitionListener {
    
    /**
     * Called when state change is complete.
     * 
     * @param acxId acx identifier for which a runtime state transition occured.   
     * @param acxRuntimeState the state to which the ACX transitioned. 
     * @param details details of the state transition.
     */
    public default void onStateChanged(String acxId, AcxRuntimeState acxRuntimeState, String details) {
        onStateTransition(acxId, acxRuntimeState, details);
    }

    default void onStateTransition(String acxId, AcxRuntimeState acxRuntimeState, String details) {
    }

    /** The older runtime-state names: an ACX that terminated is STOPPED. */
    public static final class RuntimeState {
        public static final AcxRuntimeState TERMINATED = AcxRuntimeState.STOPPED;

        private RuntimeState() {
        }
    }
}
