package com.amazon.ebook.booklet.reader.plugin.timer.ui.action;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerController;
import com.amazon.ebook.util.log.Log;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action to rotate between the different progress.
 * 
 */
public class RotateDisplayProgressAction extends AbstractAction
{

    //
    // Static
    //
    
    private static final Log LOG = Log.getLogger("RotateDisplayProgressAction");

    //
    // Instance
    //

    private final ReadingTimerController controller;

    public RotateDisplayProgressAction(final ReadingTimerController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void actionPerformed(final ActionEvent ae)
    {
        /*
         * Do not rotate between different progress measurements if metrics tracking is disabled for
         * this book.
         */
        if (!controller.isCurrentBookTrackable()) {
            return;
        }
        
        ReadingTimerController.logEvent("TapOnFooter");
        ReadingTimerController.logValue("IsTimerOn", String.valueOf(controller.isTimerOn()));
        
        if (controller.isTimerOn())
        {
                /*
                 * Rotate between the affordances.
                 */
                int previousPage = controller.getCurrentPage();
                
                controller.getReadingTimerUI().rotateDisplayStyle();
                
                /*
                 * Log that the action has been performed.
                 */
                controller.getMetricsPublisher().publishRotation(previousPage, 
                        controller.getCurrentPage());
        }
        
        // Logged values are flushed even when the timer is off and nothing rotated.
        ReadingTimerController.flushLog(10);
    }
}
