package com.amazon.ebook.booklet.reader.plugin.clock;

/**
 * Listener registered in the reader clock model and called whenever it's clock
 * posts a time update. 
 */
public class ClockTimeUpdateListener implements TimeUpdateHandler 
{
    final ReaderClockController controller;

    /**
     * Created by the controller and added to its clock model; each published model update redraws
     * the clock through the controller.
     */
    public ClockTimeUpdateListener( ReaderClockController parent )
    {
        controller = parent;
    }

    /**
     * Method called when the current clock states changes and notifies it's
     * listeners.
     */
    public void onTimeUpdate()
    {

        // Update the clock w/ the new time.
        controller.updateClockUi();
    }
}
