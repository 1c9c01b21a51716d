/*
 * Exposes the reading timer to other components as a service by forwarding each call to the
 * ReadingTimerController passed to the constructor. Every operation except listener management,
 * isFeatureSupported and getProgress first checks controller.isFeatureEnabled; when that is false,
 * it logs and either does nothing or reports disabled. State changes go to the controller first
 * and then to its reading timer UI, so the stored state and the display stay in step.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.service;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerController;
import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerUpdate;
import com.amazon.ebook.booklet.reader.plugin.timer.ui.TimerDisplayStyleConstants;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

/**
 * Implementation of ReadingTimerService.
 * 
 */
public class ReadingTimerServiceImpl extends AbstractSimpleService implements ReadingTimerService
{

    private static final Log LOG = Log.getLogger("ReadingTimerServiceImpl");
    private final ReadingTimerController controller;

    public ReadingTimerServiceImpl(ReadingTimerController controller)
    {
        this.controller = controller;
    }

    public ReadingTimerController getController()
    {
        return this.controller;
    }

    @Override
    protected void dependenciesSatisfied()
    {
        // Publishes this instance under the ReadingTimerService interface, so callers look it up
        // by the interface rather than by the implementation class.
        registerAs(ReadingTimerService.class);
    }

    @Override
    public boolean isFeatureSupported()
    {
        return controller.isFeatureEnabled();
    }

    @Override
    public boolean isEnabled()
    {
        if (!controller.isFeatureEnabled())
        {
            LOG.info("Feature is not supported. Returning disabled");
            return false;
        }
        return controller.isTimerOn();
    }

    @Override
    public void resetTimerData()
    {
        if (!controller.isFeatureEnabled())
        {
            LOG.info("Feature is not supported. Doing nothing.");
            return;
        }

        LOG.info("Resetting timer data");
        // Clears the controller's data and then puts the display back to STYLE_PAGE, so a reset
        // also drops any display style the user had picked.
        controller.resetAllData();
        controller.getReadingTimerUI().setDisplayStyle(TimerDisplayStyleConstants.STYLE_PAGE);
    }

    @Override
    public void setEnabled(boolean value)
    {
        if (!controller.isFeatureEnabled())
        {
            LOG.info("Feature is not supported. Doing nothing.");
            return;
        }
        LOG.info("To set :" + value + ": current state - isEnabled? :" + controller.isTimerOn());

        // Acts only on a real change. Enabling a running timer or disabling a stopped one leaves
        // the controller and UI untouched, so repeated calls with the same value fire no UI
        // callbacks.
        if (value && !controller.isTimerOn())
        {
            controller.turnTimerOn();
            controller.getReadingTimerUI().timerTurnedOn();
        }
        else if (!value && controller.isTimerOn())
        {
            controller.turnTimerOff();
            // The UI is hidden before timerTurnedOff is sent, the same order the toggle menu
            // action uses.
            controller.getReadingTimerUI().hide();
            controller.getReadingTimerUI().timerTurnedOff();
        }
    }

    // Listener
    @Override
    public void addUpdateListener(final ReadingTimerUpdate l)
    {
        // Null listeners are rejected here with IllegalArgumentException instead of being passed
        // on to the controller; removeUpdateListener does the same.
        if (l == null)
        {
            throw new IllegalArgumentException("Listener object cannot be null");
        }
        controller.addUpdateListener(l);
    }

    @Override
    public void removeUpdateListener(final ReadingTimerUpdate l)
    {
        if (l == null)
        {
            throw new IllegalArgumentException("Listener object cannot be null");
        }
        controller.removeUpdateListener(l);
    }

    @Override
    public double getProgress()
    {
        // Reports the controller's global words-per-minute value; no reading position is involved.
        return controller.getGlobalWpm();
    }
}
