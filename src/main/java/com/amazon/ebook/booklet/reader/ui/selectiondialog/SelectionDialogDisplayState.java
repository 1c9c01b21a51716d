package com.amazon.ebook.booklet.reader.ui.selectiondialog;

import com.amazon.ebook.booklet.reader.utils.statemachine.Action;
import com.amazon.ebook.booklet.reader.utils.statemachine.Event;
import com.amazon.ebook.booklet.reader.utils.statemachine.State;
import com.amazon.ebook.booklet.reader.utils.statemachine.StateMachine;
import com.amazon.ebook.booklet.reader.utils.statemachine.StateTable;
import com.amazon.ebook.booklet.reader.utils.statemachine.StateTableEntry;

/**
 * This represents the state table for the selection dialog display. The following events may occur:
 *  - ADDED / REMOVED
 *  - SHOWN / HIDDEN
 *  - CARD_SHOWN
 *  - WINDOW_CLOSED
 *
 * Transitions:
 *
 * state is NOT_ELIGIBLE and event is ADDED or SHOWN
 *   perform CARD_SHOWN_CHECK (yields CARD_SHOWN when the card is visible)
 *   change state to ELIGIBLE
 *
 * state is ELIGIBLE and event is SHOWN
 *   perform CARD_SHOWN_CHECK
 *   stay ELIGIBLE
 *
 * state is ELIGIBLE and event is REMOVED or HIDDEN
 *   change state to NOT_ELIGIBLE
 *
 * state is ELIGIBLE and event is CARD_SHOWN
 *   detach card listeners and notify completion
 *   change state to COMPLETED
 *
 * state is NOT_ELIGIBLE, ELIGIBLE or COMPLETED and event is WINDOW_CLOSED
 *   dispose and notify termination
 *   change state to TERMINATED
 *
 * any state and event is ERROR
 *   change state to TERMINATED
 */
public class SelectionDialogDisplayState extends StateMachine
{
    public static final State NOT_ELIGIBLE_STATE = new State( "NOT_ELIGIBLE" );
    public static final State ELIGIBLE_STATE = new State( "ELIGIBLE" );
    public static final State COMPLETED_STATE = new State( "COMPLETED" );
    public static final State TERMINATED_STATE = new State( "TERMINATED" );
    public static final Event ADDED_EVENT = new Event( "ADDED" );
    public static final Event REMOVED_EVENT = new Event( "REMOVED" );
    public static final Event SHOWN_EVENT = new Event( "SHOWN" );
    public static final Event HIDDEN_EVENT = new Event( "HIDDEN" );
    public static final Event CARD_SHOWN_EVENT = new Event( "CARD_SHOWN" );
    public static final Event WINDOW_CLOSED_EVENT = new Event( "WINDOW_CLOSED" );

    /**
     * Runs on every ADDED or SHOWN that leaves or keeps the dialog ELIGIBLE, so a card that is
     * already visible is noticed without waiting for a separate CARD_SHOWN.
     */
    static final Action CARD_SHOWN_CHECK_ACTION = new Action()
    {
        @Override
        public Event execute( Object[] params )
        {
            // params[0] must be a SelectionDialogActivationAdapter, or the cast throws
            // ClassCastException. The other two actions rely on the same rule.
            SelectionDialogActivationAdapter candidate = (SelectionDialogActivationAdapter) params[0];

            // CARD_SHOWN_EVENT is returned only when the card is already visible. Null means there
            // is no follow-up event.
            return candidate.isCardVisible()  ? CARD_SHOWN_EVENT : null;
        }
    };

    static final Action TERMINATE_ACTION = new Action()
    {
        @Override
        public Event execute( Object[] params )
        {
            SelectionDialogActivationAdapter candidate = (SelectionDialogActivationAdapter) params[0];

            // The adapter is disposed before the listener hears of termination, so the listener
            // never sees a live adapter.
            candidate.dispose();
            candidate.getActivationListener().onActivationTerminated();

            return null;
        }
    };

    static final Action COMPLETE_ACTION = new Action()
    {
        @Override
        public Event execute( Object[] params )
        {
            SelectionDialogActivationAdapter candidate = (SelectionDialogActivationAdapter) params[0];

            // Card listeners are detached before completion is reported, so no further card events
            // reach this machine after it leaves ELIGIBLE.
            candidate.detachCardListeners();
            candidate.getActivationListener().onActivationCompleted();

            return null;
        }
    };

    /**
     * COMPLETED reacts only to WINDOW_CLOSED and ERROR, and TERMINATED matches only the
     * State.ANY/ERROR row. NOT_ELIGIBLE has no entry for REMOVED or HIDDEN. ERROR uses NO_OP, so
     * dispose and onActivationTerminated are never called on that path.
     */
    static final StateTableEntry[] TRANSITION_TABLE = new StateTableEntry[] {
        new StateTableEntry( NOT_ELIGIBLE_STATE,
                             ADDED_EVENT,
                             CARD_SHOWN_CHECK_ACTION,
                             ELIGIBLE_STATE ),
        new StateTableEntry( NOT_ELIGIBLE_STATE,
                             SHOWN_EVENT,
                             CARD_SHOWN_CHECK_ACTION,
                             ELIGIBLE_STATE ),
        new StateTableEntry( ELIGIBLE_STATE,
                             REMOVED_EVENT,
                             Action.NO_OP,
                             NOT_ELIGIBLE_STATE ),
        new StateTableEntry( ELIGIBLE_STATE,
                             HIDDEN_EVENT,
                             Action.NO_OP,
                             NOT_ELIGIBLE_STATE ),
        new StateTableEntry( ELIGIBLE_STATE,
                             SHOWN_EVENT,
                             CARD_SHOWN_CHECK_ACTION,
                             ELIGIBLE_STATE ),
        new StateTableEntry( ELIGIBLE_STATE,
                             CARD_SHOWN_EVENT,
                             COMPLETE_ACTION,
                             COMPLETED_STATE ),
        new StateTableEntry( NOT_ELIGIBLE_STATE,
                             WINDOW_CLOSED_EVENT,
                             TERMINATE_ACTION,
                             TERMINATED_STATE ),
        new StateTableEntry( ELIGIBLE_STATE,
                             WINDOW_CLOSED_EVENT,
                             TERMINATE_ACTION,
                             TERMINATED_STATE ),
        new StateTableEntry( COMPLETED_STATE,
                             WINDOW_CLOSED_EVENT,
                             TERMINATE_ACTION,
                             TERMINATED_STATE ),
        new StateTableEntry( State.ANY,
                             Event.ERROR,
                             Action.NO_OP,
                             TERMINATED_STATE )
    };

    SelectionDialogDisplayState()
    {
        // Every machine starts in NOT_ELIGIBLE, so ADDED or SHOWN must arrive before CARD_SHOWN
        // can complete it.
        init( new StateTable( TRANSITION_TABLE ), NOT_ELIGIBLE_STATE );
    }
}
