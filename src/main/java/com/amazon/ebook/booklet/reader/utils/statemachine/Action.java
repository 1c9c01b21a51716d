package com.amazon.ebook.booklet.reader.utils.statemachine;

/**
 * An action executed by a state machine.
 */
public interface Action
{
    /**
     * A no-op action.
     */
    public static final Action NO_OP = new Action()
    {
        public Event execute(Object[] args) {
            // Returning null tells the state machine there is no follow-up event, so processing
            // stops after the transition.
            return null;
        }
    };
    
    /**
     * Perform the action.
     * @param args - arguments specific to the action
     * @return - the next event to process
     */
    public Event execute(Object[] args);

    /** Same as {@link #NO_OP}. */
    public static final Action NONE = NO_OP;
}
