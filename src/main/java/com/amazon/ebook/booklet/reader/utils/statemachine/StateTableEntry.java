package com.amazon.ebook.booklet.reader.utils.statemachine;

/**
 * An entry in the state machine's state table.
 * Use State.ANY for the currentState to represent any state.
 * Use State.SAME for the nextState to represent staying in the same state.
 */
public class StateTableEntry
{
    /**
     * State.ANY here matches every current state.
     */
    private final State currentState;
    /**
     * Must be the same instance passed to process, since matching uses ==.
     */
    private final Event event;
    /**
     * Must not be null: a null action throws when matched, which is caught and turned into the
     * ERROR event.
     */
    private final Action action;
    /**
     * State.SAME here leaves the current state unchanged.
     */
    private final State nextState;
    
    /**
     * Creates a new instance of StateTableEntry.
     */
    public StateTableEntry(State currentState,
                           Event event,
                           Action action,
                           State nextState)
    {
        this.currentState = currentState;
        this.event = event;
        this.action = action;
        this.nextState = nextState;
    }
    
    /**
     * Gets the current state.
     * @return State
     */
    public State getCurrentState()
    {
        return currentState;
    }
    
    /**
     * Gets the event.
     * @return Event
     */
    public Event getEvent()
    {
        return event;
    }
    
    /**
     * Gets the action.
     * @return Action
     */
    public Action getAction()
    {
        return action;
    }
    
    /**
     * Gets the next state.
     * @return State
     */
    public State getNextState()
    {
        return nextState;
    }
}
