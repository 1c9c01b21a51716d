/*
 * Menu action that opens a dismissible single-choice dialog listing the reading progress display
 * options. On first use it builds the dialog, wrapping open and close so that the metrics
 * publisher hears of each real change, and it loads the localized title. Each time it runs, it
 * refreshes each option action, adds it to the dialog, marks the option whose style matches the
 * UI's current style, and posts the dialog under the booklet's descriptor name.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.ui.action;

import com.amazon.agui.swing.SingleSelectionDialog;
import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerController;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.Booklet;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;

/**
 * Action to invoke a menu allowing change in display for Reading Timer.
 * 
 */
public class ReadingProgressAction extends ReaderAction
{

    private static final Log LOG = Log.getLogger("ReadingProgressAction");

    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.timer.resources.ReadingTimerResources";
    /**
     * Static and assigned when a dialog is first built, so it is shared by all instances of this
     * action.
     */
    private static ResourceBundle resourceBundle;

    /**
     * Built lazily on the first actionPerformed and reused after that.
     */
    private SingleSelectionDialog dialog;

    /**
     * Expected to hold UpdateUIAction objects. Null entries are skipped, and any other type fails
     * the cast in actionPerformed.
     */
    private List actions;

    private final ReadingTimerController controller;

    public ReadingProgressAction(final String appId, final List actions, final ReadingTimerController controller)
    {
        super(appId);
        this.actions = actions;
        this.controller = controller;
        this.putValue("lab126TestID", "Reader_Progress_Action");
    }

    @Override
    public int getPriority()
    {
        return 4019;
    }

    @Override
    public int getType()
    {
        return 32;
    }

    @Override
    public void actionPerformed(final ActionEvent ae)
    {
        // The dialog is posted under the running booklet's descriptor name, read fresh on each
        // call, not under the appId given to the constructor.
        final String appId =
                ((Booklet) controller.getReaderSDK().getBooklet()).getDescriptor().getName();

        if ((actions == null) || (appId == null))
        {
            LOG.warning("Cannot post dialog since appId/actions to place in the dialog is null");
            return;
        }

        if (dialog == null)
        {
            dialog = new SingleSelectionDialog(appId) {
                @Override
                public void postDialog(String appId)
                {
                    /*
                     * Record the dialog being opened if it is not shown yet.
                     */
                    if (!isShowing()) {
                        // dialogOpened is reported only when the dialog is not already visible, so
                        // reposting a shown dialog is not counted as a second opening.
                        controller.getMetricsPublisher().dialogOpened();
                    }
                    
                    super.postDialog(appId);
                }
                
                @Override
                public void closeDialog()
                {
                    /*
                     * Record the dialog being closed.
                     */
                    if (isShowing()) {
                        // Likewise, a close is reported only while the dialog is showing, so
                        // closing a hidden dialog records nothing.
                        controller.getMetricsPublisher().dialogClosed();
                    }
                    
                    super.closeDialog();
                }                
            };
            dialog.setModality("dismissible");
            // The title is read from the resource bundle once, when the dialog is created.
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
            dialog.setTitle(resourceBundle.getString("timer.dialog.title.reading.progress"));
        }

        for (Iterator i = actions.iterator(); i.hasNext();)
        {
            final UpdateUIAction action = (UpdateUIAction) i.next();

            if (action == null)
            {
                continue;
            }

            /* force re-evaluation when the user reopens the menu */
            action.updateValue();
            
            AbstractButton asa = dialog.addAction(action);
            // The button is selected when its style equals the style the timer UI shows now, so
            // the dialog opens with the active option checked.
            if (action.getDisplayStyle() == controller.getReadingTimerUI().getDisplayStyle())
            {
                asa.setSelected(true);
            }
        }

        dialog.postDialog(appId);
    }

}
