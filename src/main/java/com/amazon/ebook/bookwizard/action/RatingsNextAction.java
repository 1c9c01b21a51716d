/*
 * Handles the Next tap on the ratings screen. When fewer than ten books have been interacted with,
 * it first shows a confirmation dialog and logs the dialog and the user's answer to both metric
 * systems. Choosing to keep exploring leaves the user on the ratings screen. Otherwise it records
 * the rated, want-to-read and interacted counts and switches to the downloads view.
 */
package com.amazon.ebook.bookwizard.action;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.config.views.DownloadsConfig;
import com.amazon.ebook.bookwizard.config.views.RatingsConfig;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

public class RatingsNextAction
extends AbstractAction
{

    private static final Log LOG = Log.getLogger("BookWizard:RatingsNextAction");

    /**
     * Compared against the interacted count (rated or marked want to read), not the rated count
     * alone.
     */
    private static final int minBooksRated = 10;
    /**
     * Indexed by the dialog's return value, so the order must match the button ids in
     * confirmFewBooksRated: 0 is the yes button, "ImDone", and 1 is the no button,
     * "KeepExploring".
     */
    private static final String[] userChoices = { "ImDone", "KeepExploring" };
    private static final SwitchViewMetadata downloadsMetadata = new SwitchViewMetadata(DownloadsConfig.getInstance(), true);
    private static final MetricInfo downloadsMetricInfo = new MetricInfo("BookWizardRatingScreen", "BookWizardRecommendationsScreen",
                                                                         "BookWizardRatingsNextAction", "LaunchBookWizardDownloadsScreen");
    @Override
    public void actionPerformed(ActionEvent event){
        RatingsConfig.getInstance().applyAccessibilityData();
        // The && short-circuits, so the dialog appears only below the threshold. Example: with 7
        // books interacted and the no button tapped, choice is 1 and the action returns; with 12
        // books the dialog is skipped and the action continues.
        if(UserInteractedData.getInstance().getInteractedBooksCount() < minBooksRated
                && 1 == confirmFewBooksRated()) {
            return;
        }
        // The profiler starts after any dialog, so it times only the metric recording and the view
        // switch.
        Profiler profiler = new Profiler("LoadRecommendationsView", LogUtil.PERF_LOG);
        ReadingStreams.recordActionWithMetadata("BookWizardRatingScreen",
                         "RatingScreenNextClicked",
                         new HashMap() {{put("BooksRatedCount", new Integer(UserInteractedData.getInstance().getRatedBooksCount()));
                                         put("BooksMarkedAsWantToRead", new Integer(UserInteractedData.getInstance().getWantToReadBooksCount()));
                                         put("UserInteractedBooksCount", new Integer(UserInteractedData.getInstance().getInteractedBooksCount()));}});
        ActionUtil.switchView(downloadsMetadata, downloadsMetricInfo);
        profiler.dump();
    }

    private int confirmFewBooksRated() {
        final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.RatingsResources");
        final String dialogMessage = resources.getString("RatingsNextAction.ConfirmationDialog.message");
        String dialogTitle = resources.getString("RatingsNextAction.ConfirmationDialog.title");
        String yesButtonText = resources.getString("RatingsNextAction.ConfirmationDialog.yes.text");
        String noButtonText = resources.getString("RatingsNextAction.ConfirmationDialog.no.text");
        int yesButtonId = 0;
        int noButtonId = 1;

        // One map is reused for every event below and grows as it goes: it starts with the count
        // as an Integer, gains the user's action before the close event, and then has the count
        // replaced by a String for the device metrics.
        Map properties = new HashMap() {{ put("UserInteractedBooksCount", new Integer(UserInteractedData.getInstance().getInteractedBooksCount()));}};
        ReadingStreams.recordTransition("BookWizardRatingScreen",
                         "BookWizardFewBooksRatedWarningDialog",
                         properties);
        ReadingStreams.recordDialogShown("BookWizardFewBooksRatedWarningDialog", properties);

        // Returns the id of the tapped button, 0 or 1 as set above; nothing about the result is
        // recorded until this call returns.
        int choice = ConfirmationDialog.showDialog(BookWizardBooklet.getInstance().getName(),
                                                   dialogMessage,
                                                   dialogTitle,
                                                   new String[] { yesButtonText, noButtonText },
                                                   new int[] { yesButtonId, noButtonId },
                                                   "showing confirmation dialog from BookWizard ratings screen");

        properties.put("UserActionOnFewBooksRatedWarningDialog", userChoices[choice]);
        ReadingStreams.recordDialogClosed("BookWizardFewBooksRatedWarningDialog", properties);
        properties.put("UserInteractedBooksCount", Integer.toString(UserInteractedData.getInstance().getInteractedBooksCount()));
        DeviceMetricsCapture.captureMetricWithProperties("BookWizardRatingsNextAction", "LaunchBookWizardFewBooksRatedWarningDialog",
                               properties);
        // The metric name appends the user's choice, so choice 1 gives
        // BookWizardFewBooksRatedWarningDialog_UserInput_KeepExploring.
        DeviceMetricsCapture.captureMetricWithProperties("BookWizardRatingsNextAction", 
                              new StringBuffer("BookWizardFewBooksRatedWarningDialog_UserInput").
                                                         append('_').
                                                         append(userChoices[choice]).toString(),
                              properties);
        return choice;
    }
}
