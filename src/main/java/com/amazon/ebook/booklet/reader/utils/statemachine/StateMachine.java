package com.amazon.ebook.booklet.reader.utils.statemachine;

import com.amazon.ebook.util.log.Log;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * A table-driven state machine.
 */
public class StateMachine
{
    private static final Log LOG = Log.getLogger("StateMachine");

    private StateTable stateTable;
    private State state;

    /**
     * Initialize the state machine.  Must be called before process is called.
     * @param stateTable - defines the process of the state machine
     * @param initialState - the current state
     */
    public void init(StateTable stateTable, State initialState)
    {
        this.stateTable = stateTable;
        state = initialState;
    }

    /**
     * Processes an event.  Finds the appropriate action by looking
     * through the state table for an entry matching the state and event.
     * Logs an error if no matching entry is found.  Processes the error
     * event if an exception is thrown while processing the action.
     * @param event - event to process
     * @param args - arguments for the event
     */
    public void process(Event event, Object[] args)
    {
        Event nextEvent = null;
        boolean processed = false;
        synchronized(this)
        {
            // Kept so the error log can report the state before the failing transition.
            State preState = state;
            for (int i = 0; i < stateTable.getLength(); i++)
            {
                StateTableEntry entry = stateTable.getEntry(i);
                // Events and states are compared with == rather than equals, so tables must use
                // the shared instances; the first matching entry in table order wins.
                if ((entry.getEvent() == event || entry.getEvent() == Event.ANY) && ((entry.getCurrentState() == State.ANY) ||
                        (entry.getCurrentState() == state)))
                {
                    if (Log.isDebugEnabled())
                    {
                        LOG.debug("processing " + event + " in " + state  + " changing to " + entry.getNextState());
                    }
                    try
                    {
                        nextEvent = entry.getAction().execute(args);
                        processed = true;
                    }
                    catch (Throwable t)
                    {
                        // The state still moves to the entry's next state below, and ERROR is then
                        // processed from that new state.
                        LOG.error("failed to process action", t);
                        nextEvent = Event.ERROR;
                    }

                    State ns = entry.getNextState();
                    if (ns != State.SAME)
                    {
                        state = ns;
                    }
                    break;
                }
            }

            // Also true when the action threw, so the message covers both no matching entry and a
            // failed action.
            if (!processed)
            {
                LOG.error("failed to process " + event +
                    " in " + preState + ", moved to " + state);
            }

            if (nextEvent != null)
            {
                // Chained events recurse while the lock is held, and args pass along unchanged; an
                // action that keeps returning events could overflow the stack, and a table with no
                // ERROR entry logs and stops.
                process(nextEvent, args);
            }
        }
    }

    State getState()
    {
        return state;
    }
    
    /**
     * Schedule an event.  Will be called on the event thread.
     * @param event - event to call
     * @param args - args to the event
     * @param delay - how long in ms to wait
     * @return - timer that can be cancelled
     */
    public Timer scheduleEvent(final Event event, final Object[] args, long delay)
    {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run()
            {
                // Processing runs on the Swing event thread rather than the timer thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run()
                    {
                        process(event, args);
                    }
                });
            }
        };

        // Each call starts its own timer thread; cancelling the returned timer before the delay
        // prevents the event.
        Timer t = new Timer();
        t.schedule(timerTask, delay);
        return t;
    }

    public void initialize(StateTable stateTable, State initialState) { init(stateTable, initialState); }
    public void postEvent(Event event, Object[] args) { process(event, args); }
    public void handleEvent(Event event, Object[] args) { process(event, args); }
    public Timer postDelayedEvent(final Event event, final Object[] args, long delay) { return scheduleEvent(event, args, delay); }
}
