/*
 * Menu action that switches the reading timer on or off through the controller and takes its name
 * from the opposite of the current state. actionPerformed reads controller.isTimerOn to pick the
 * branch, and getValue reads it again to build the label, so the label follows each toggle.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.ui.action;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerController;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Action to turn Reading Timer ON or OFF.
 * 
 */
public class ToggleTimerAction extends ReaderAction
{

    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.timer.resources.ReadingTimerResources";

    /**
     * Reloaded on each name lookup in getValue.
     */
    private static ResourceBundle resourceBundle;

    private final ReadingTimerController controller;

    public ToggleTimerAction(final ReadingTimerController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public int getPriority()
    {
        return 8000;
    }

    @Override
    public int getType()
    {
        return 32;
    }

    @Override
    public void actionPerformed(final ActionEvent ae)
    {
        if (controller.isTimerOn())
        {
            controller.turnTimerOff();
            controller.getReadingTimerUI().hide();
            // Only the off branch repaints the page view; the on branch depends on timerTurnedOn
            // to bring the display back.
            controller.getReadingTimerUI().timerTurnedOff();
            // register change.
            controller.getReaderSDK().getReaderUI().getPageView().repaint();
        }
        else
        {
            // Turn On and it will re-display
            controller.turnTimerOn();
            controller.getReadingTimerUI().timerTurnedOn();
        }

    }

    public Object getValue(final String attribute)
    {
        // Only Action.NAME gets an answer; every other attribute yields null, and a null attribute
        // throws NullPointerException from the equals call. For example, while the timer is on,
        // the label comes from "timer.menu.off".
        if (attribute.equals(Action.NAME))
        {
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);

            // Depending on the current state of the Timer, change its value
            return resourceBundle.getString(controller.isTimerOn() ? "timer.menu.off" : "timer.menu.on");
        }

        return null;
    }

    @Override
    public boolean isEnabled()
    {
        // Always enabled, whatever the feature or timer state.
        return true;
    }

}
