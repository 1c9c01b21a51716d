/*
 * Handles the welcome screen's get-started click. It resets the user's interaction data and the
 * rateable book queue, records the click, and then opens the genre view. If prefetched genres
 * exist, the switch happens at once on the calling thread. Otherwise a pooled thread disables the
 * button, asks the service for genres and switches to the genre view; on failure it shows an error
 * dialog and returns to the welcome view with its error flag set. The screen name and genre metric
 * are instance fields set in actionPerformed and read later by fetchGenres and showWelcomeOnError,
 * so those two must run after it.
 */
package com.amazon.ebook.bookwizard.action;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.BWServiceAdapter;
import com.amazon.ebook.bookwizard.config.views.GenreConfig;
import com.amazon.ebook.bookwizard.config.views.WelcomePanelConfig;
import com.amazon.ebook.bookwizard.data.PrefetchedData;
import com.amazon.ebook.bookwizard.data.RateableBookQueueController;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.ErrorUtils;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

public class WelcomeNextAction extends AbstractAction{

    private static final Log LOG = Log.getLogger("BookWizard:WelcomeNextAction");
    /**
     * Log message with one field, filled with the genre count as a decimal string; for example, 12
     * genres logs "12".
     */
    private static final LogMessage genresSizeLogMessage = new LogMessage("Genres Size info", new String[] {"NoOfGenres"});
    /**
     * Set on each click to the re-entry welcome screen name when the booklet reports re-entry,
     * else to the first-run name. It serves as the source screen for the click event, both metrics
     * and the error dialogs.
     */
    private String screenName;
    // metrics
    private MetricInfo genreScreenMetric;
    /**
     * Metric name passed to every error dialog raised when fetching genres fails.
     */
    private static final String fetchGenresMetricName = "WelcomeNextActionFetchGenres";

    private static final String switchViewThreadName = "GetGenresSwitchViewThread";

    /**
     * The button that fired this action; the background path disables it while the service call
     * runs and enables it again afterwards.
     */
    private final AbstractButton button;

    public WelcomeNextAction(final AbstractButton button){
        this.button = button;
    }

    public void actionPerformed(ActionEvent e) {
        final Profiler p = new Profiler("WelcomeNextAction-LoadGenresView", LogUtil.PERF_LOG);
        UserInteractedData.getInstance().clear();
        screenName = BookWizardBooklet.getInstance().isReEntry() ? "BookWizardREWelcomeScreen" : "BookWizardWelcomeScreen";
        ReadingStreams.recordEvent(screenName, "GetStartedClicked");

        try {
            // A failure here is only logged, so the switch to the genre view still goes ahead.
            RateableBookQueueController.getInstance().clear();
        } catch (Exception exception) {
            LOG.error("error happened while trying to clear rateable queue", exception);
        }
        // Built before the branch because the background path reads it later from fetchGenres.
        genreScreenMetric = new MetricInfo(screenName, "BookWizardGenreScreen", "BookWizardWelcomeNextAction", "LaunchBookWizardGenreScreenByClickingLetsGetStarted");
        // An empty list sends control to the background fetch instead of switching at once.
        List genres = PrefetchedData.getInstance().getBooks();
        if (!genres.isEmpty()) {
            // The count is logged at info level, but only when debug logging is on.
            if (Log.isDebugEnabled()) {
                LOG.info(genresSizeLogMessage, new String[] {Integer.toString(genres.size())}, null);
            }
            ActionUtil.switchView(new SwitchViewMetadata(GenreConfig.getInstance(), genres, true), genreScreenMetric);
            p.dump();
        } else {
            ThreadPool.getInstance().execute(new Runnable() {
                public void run() {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("get genres and switch view in new thread");
                    }
                    // fetchGenres catches every Exception itself, so the button is enabled again
                    // after both a successful switch and a handled failure.
                    button.setEnabled(false);
                    fetchGenres();
                    button.setEnabled(true);
                }
            }, switchViewThreadName);
        }
    }

    /**
     * Runs on the pool thread and blocks on the service call. The failure type picks the dialog: a
     * timeout or connection failure shows the long network error, and interruption, execution
     * failure or anything else shows the unexpected error. Every failure then returns to the
     * welcome view.
     */
    private void fetchGenres() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Prefetched genres is empty try to fetch the Bookwizard Genres from SARS service");
        }
        try {
            List genres = BWServiceAdapter.getGenres();
            if (Log.isDebugEnabled()) {
                LOG.info(genresSizeLogMessage, new String[] {Integer.toString(genres.size())}, null);
                LOG.debug("Logging the genres fetched from Bookwizard SARS service");
                LogUtil.logGenres(LOG, genres);
            }
            ActionUtil.switchView(new SwitchViewMetadata(GenreConfig.getInstance(), genres, true), genreScreenMetric);
        } catch (InterruptedException ie) {
            LOG.warning("network call to get genres got interrupted", ie);
            ErrorUtils.showUnexpectedError(screenName,
                    fetchGenresMetricName);
            showWelcomeOnError();
        } catch (ExecutionException ee) {
            LOG.warning("network call to get genres got unexpected error", ee);
            ErrorUtils.showUnexpectedError(screenName,
                    fetchGenresMetricName);
            showWelcomeOnError();
        } catch (TimeoutException te) {
            LOG.warning("network call to get genres got timed out", te);
            ErrorUtils.showLongNetworkError(screenName,
                    fetchGenresMetricName);
            showWelcomeOnError();
        } catch (BookWizardServiceConnectionException bwscex) {
            LOG.warning("unable to connect to network while getting genres", bwscex);
            ErrorUtils.showLongNetworkError(screenName,
                    fetchGenresMetricName);
            showWelcomeOnError();
        } catch (Exception e) {
            LOG.warning("unexpected error happened while getting genres", e);
            ErrorUtils.showUnexpectedError(screenName,
                    fetchGenresMetricName);
            // The catch-all comes last, after the specific types, so each of those keeps its own
            // dialog.
            showWelcomeOnError();
        }
    }

      /**
       * Switch back to {@link WelcomePanelConfig}
       */
     private void showWelcomeOnError() {
         // re-show welcome view with flag to indicate error occurs during service call
         ActionUtil.switchView(new SwitchViewMetadata(WelcomePanelConfig.getInstance(), Boolean.TRUE, true),
                 new MetricInfo(screenName, "BookWizardWelcomeScreen", "BookWizardWelcomeNextAction", "LaunchBookWizardWelcomeScreenOnError"));
     }

}
