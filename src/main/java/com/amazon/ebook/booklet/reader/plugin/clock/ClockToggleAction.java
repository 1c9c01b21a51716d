package com.amazon.ebook.booklet.reader.plugin.clock;

import com.amazon.ebook.booklet.reader.sdk.ui.DisplayToggleAction;
import com.amazon.ebook.util.log.Log;

import java.awt.event.ActionEvent;

/**
 * This action toggles the reader options' clock check box by invoking actions on
 * the ReaderClockController.
 */
public class ClockToggleAction extends DisplayToggleAction
{
    private static final Log LOG = Log.tm( "ClockToggleAction" );

    private final ReaderClockController controller;

    /**
     * Both values are static, so every instance shares them. The priority goes to the superclass
     * and is also returned by getPriority().
     */
    private static int priority = 32;
    private static int type = 0;

    /**
     * Constructor for the action
     * 
     * @param name name of the action
     * @param parent the reader clock controller
     */
    public ClockToggleAction( String name, ReaderClockController parent )
    {
        super( name, priority );
        this.controller = parent;
    }

    /**
     * Method called when ClockToggleAction is invoked.
     * 
     * @param actionEvent
     *            ActionEvent
     */
    public void actionPerformed( ActionEvent actionEvent )
    {
        // When the current view doesn't allow the clock, the click is ignored, the stored state is
        // left as it is and nothing is logged.
        if ( controller.canShowClock() ) {
            if ( controller.isClockOn() ) {
                // TurnOff will
                // 1. Set off our Model, Ui etc.
                // 2. Persist our new settings into our clock data store.
                // 3. Save the global state.
                controller.turnOff();
            } else {
                // TurnOn will
                // 1. Set on our Model, Ui etc.
                // 2. Persist our new settings into our clock data store.
                // 3. Save the global state.
                controller.turnOn();
            }
            if ( Log.baL() ) {
                LOG.debug( "Clock is toggled. new state set as :" + controller.isClockOn() );
            }
        } 
    }

    /**
     * Method to return whether this item should be in future checked.
     * 
     * @return boolean
     */
    public boolean isActive()
    {
        // Reads the persisted clock flag rather than a local copy, so the menu check box always
        // follows the data store.
        return controller.isClockOn();
    }

    /**
     * Returns the priority of the display toggle action
     * 
     * @return the priority of the display toggle action
     */
    public int getPriority()
    {
        return priority;
    }

    /**
     * Returns the type of the display toggle action block
     * 
     * @return the type of the display toggle action block
     */
    public int getType()
    {
        return type;
    }

}
