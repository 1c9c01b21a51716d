/*
 * Waits until every version-valid tutorial is accounted for, then sends one summary metric. Each
 * chrome-shown event schedules a check on the thread pool, which compares the tutorial service's
 * shown count plus the count of unshown tutorials whose feature was already used against the count
 * of tutorials valid for this software version. When they match, the totals go to
 * JITTReadingStreamsPublisher and this handler removes itself from the event manager, so it stops
 * checking until registerHandlers adds it again.
 */
package com.amazon.ebook.booklet.reader.plugin.jit;

import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ShownChromeHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.reader.commons.jitt.JITTutorial;
import com.amazon.kindle.tutorial.TutorialService;

import java.util.Iterator;

final class JITTMetricsHandler implements ShownChromeHandler {
    private final static Log LOG = Log.getLog("JITTMetricsHandler");
    private final static String METRICS_THREAD_NAME = "JITTMetricsThread";
    private final static LogMessage TUTORIALS_LOG = new LogMessage("Reader JITT Tutorials Info",
            new String[] {"Number of tutorials valid for software version", "Number of reader tutorials shown", "Number of tutorials not shown"});


    private final ReaderSDK sdk;
    private final JITTPlugin plugin;

    public JITTMetricsHandler(ReaderSDK sdk, JITTPlugin plugin) {
        this.sdk = sdk;
        this.plugin = plugin;
    }
    /**
     * Iterates the plugin's combined tutorial list, so it covers only the handlers kept in
     * JITTPlugin's handler list.
     */
    private int countValidTutorials() {
        int validTutorialCount = 0;
        for(Iterator itr = plugin.getTutorials().iterator(); itr.hasNext(); ) {
            JITTutorial jittTutorial = (JITTutorial)itr.next();
            if(jittTutorial.isValidForSoftwareVersion())
                validTutorialCount++;
        }
        return validTutorialCount;
    }

    /**
     * Counts tutorials not shown whose feature the user already used, which no longer need
     * showing.
     */
    private int countUnshownTutorials() {
        int unshownTutorials = 0;
        for(Iterator itr = this.plugin.getTutorials().iterator(); itr.hasNext(); ) {
            JITTutorial jittTutorial = (JITTutorial)itr.next();
            if((!jittTutorial.isShown()) && jittTutorial.isFeatureUsed())
                unshownTutorials++;
        }

        return unshownTutorials;
    }

    @Override
    public void onChromeShown() {
       // The check runs on a pool thread, keeping tutorial-service calls and counting off the
       // thread that delivers chrome events.
       ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Trying to send metrics after checking if all the tutorials are shown and features are used");
                }
                reportMetricsIfComplete();
            }
        }, METRICS_THREAD_NAME);
    }

    private void reportMetricsIfComplete() {
        TutorialService tutorialService = JITTUtils.getTutorialService();
        if (tutorialService == null) {
            LOG.warning("Could not publish JITT data to reading streams, TutorialService is null");
            return;
        }
        int numberOfTutorialsShown = tutorialService.getShownTutorialCount("com.torvolor.booklet.reader");
        int numberOfTutorialsValidForSoftwareVersion = countValidTutorials();
        int numberOfTutorialsFeatureUsed = countUnshownTutorials();

        if (Log.isDebugEnabled()) {
            LOG.debugMessage(TUTORIALS_LOG, new String[] {Integer.toString(numberOfTutorialsValidForSoftwareVersion),
                    Integer.toString(numberOfTutorialsShown),
                    Integer.toString(numberOfTutorialsFeatureUsed)}, null);
        }
        // For example 5 valid, 3 shown and 2 unshown-but-used gives 5 == 3 + 2, so metrics are
        // sent; with only 1 unshown-but-used the check fails and waits for a later chrome event.
        if(numberOfTutorialsValidForSoftwareVersion ==
                numberOfTutorialsShown + numberOfTutorialsFeatureUsed) {
            JITTReadingStreamsPublisher readingStreamsPublisher = new JITTReadingStreamsPublisher(this.sdk);
            readingStreamsPublisher.publishAllTutorialMetrics(numberOfTutorialsShown,
                    numberOfTutorialsFeatureUsed,
                    numberOfTutorialsValidForSoftwareVersion);
            // Removing itself after publishing stops the summary from being sent on every later
            // chrome event.
            this.sdk.getEventManager().removeHandler(this);
        }
    }

}
