package com.amazon.ebook.booklet.reader.plugin.timer.ui.action;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerController;
import com.amazon.ebook.booklet.reader.plugin.timer.ui.TimerDisplayStyleConstants;
import com.amazon.ebook.booklet.reader.sdk.ui.DisplaySettingActions;
import com.amazon.ebook.util.log.Log;

import java.awt.event.ActionEvent;

/**
 * Action to update the UI of Timer
 * 
 */
public class UpdateUIAction extends DisplaySettingActions
{

    private static final Log LOG = Log.getLogger("UpdateUIAction");
    /**
     * The display style managed by the action.
     */
    private int displayStyle;
    
    /**
     *
     * Reader Controller. Referenced for some other actions would need the
     *        controller's methods.
     */
    private final ReadingTimerController controller;

    public UpdateUIAction(final String appId, final int displayStyle, final ReadingTimerController controller)
    {
        super(appId, 1);
        this.displayStyle = displayStyle;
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
        /*
         * Remember the page on which action was performed. 
         */
        int previousPage = controller.getCurrentPage();
        
        /*
         * Set the display style to the currently selected option so this can be attached to the
         * metric.
         */
        controller.updateTreatment(this.displayStyle);
        
        // A book without page numbers falls back to the location style rather than showing an
        // unavailable style.
        if ((displayStyle == TimerDisplayStyleConstants.STYLE_PAGE_NUMBER)
                && (!controller.getReaderSDK().getBook().hasPageNumbers())) 
        {
            /*
             * Fallback to location mode since the reader doesn't support page numbers.
             */
            LOG.info("Reading progress falling back to Location as book doesn't support Page Numbers");
            controller.getReadingTimerUI().setDisplayStyle(TimerDisplayStyleConstants.STYLE_LOCATION);
        } 
        else 
        {
            controller.getReadingTimerUI().setDisplayStyle(this.displayStyle);   
        }

        ReadingTimerController.flushLog(10);
        
        /*
         * Record the change with the metrics publisher.
         */
        controller.getMetricsPublisher().publishDisplayChange(previousPage, 
                controller.getCurrentPage());
    }    

    @Override
    public boolean updateValue()
    {
        boolean oldVal = isEnabled();

        /*
         * Determine whether to enable or disable the action.
         */
        boolean newVal = true;
        
        // Time left needs metrics data, and page numbers need a book that has them; every other
        // style stays enabled.
        if ((displayStyle == TimerDisplayStyleConstants.STYLE_TIME_LEFT) 
                && (!controller.hasMetricsData()))
        {
            /*
             * Disable the menu, because the page-level metric for the currently displayed
             * chapter are not available.
             */
            newVal = false;
        } else if ((displayStyle == TimerDisplayStyleConstants.STYLE_PAGE_NUMBER)
                && (!controller.getReaderSDK().getBook().hasPageNumbers()))
        {
            /* 
             * Disable the menu, because the book doesn't have page numbers.
             */
            newVal = false;
        }
        
        /*
         * Change the enabled state only if required.
         */
        if (oldVal != newVal)
        {
            setEnabled(newVal);
            return true;
        }

        return false;
    }
    
    /**
     * Get the display style managed by the action.
     */
    public int getDisplayStyle() {
        return this.displayStyle;
    }
}
