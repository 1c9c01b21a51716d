/*
 * Menu action that resets all reading timer data through the controller passed to its constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.ui.action;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerController;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;

import java.awt.event.ActionEvent;

/**
 * Action to reset all Reading Timer data.
 * 
 */
public class ResetTimerDataAction extends ReaderAction
{

    private final ReadingTimerController controller;

    public ResetTimerDataAction(final String appId, final ReadingTimerController controller)
    {
        super(appId);
        this.controller = controller;
    }

    @Override
    public int getPriority()
    {
        return 8001;
    }

    @Override
    public int getType()
    {
        return 32;
    }

    @Override
    public void actionPerformed(final ActionEvent ae)
    {
    	// Calls resetAllData directly. Unlike the service's resetTimerData, it does no feature
    	// check and leaves the display style as it is.
    	controller.resetAllData();
    }

}
