package com.amazon.ebook.booklet.reader.plugin.jit.handlers;

import com.amazon.ebook.booklet.reader.plugin.jit.JITTPermanentState;
import com.amazon.ebook.booklet.reader.plugin.jit.tutorials.ExportNotesTutorial;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ShownChromeHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.reader.commons.jitt.JITTDisplayType;
import com.amazon.kindle.reader.commons.jitt.JITTProvider;
import com.amazon.kindle.reader.commons.jitt.JITTutorial;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * This class extends the AbstractJITTHandler to specifically handle Just-In-Time Tutorials (JITT)
 * triggered when the chrome (main UI elements) of the e-book reader is shown.
 * It manages tutorials that should be presented in response to this event.
 * <p>
 *  **Key Responsibilities:**
 *  <ul>
 *  <li>Listen for the onShownChrome() event, which indicates the chrome is shown.</li>
 *  <li>Load tutorials specifically registered for the chrome display context.</li>
 *  <li>Wait a short delay before checking for a tutorial.</li>
 *  <li>Determine if a tutorial should be shown based on user actions and tutorial configurations.</li>
 *  <li>Deregister itself if no tutorials are pending to be shown for this context.</li>
 *  </ul>
 */
public final class JITTShownChromeHandler extends AbstractJITTHandler implements ShownChromeHandler {

    private static final Log LOG = Log.getLogger("JITTShownChromeHandler");

    private static final LogMessage chromeTutorialInfoLog = new LogMessage(
        "JITT Tutorials info on ShownChrome", new String[] { "JITT Name", "State" });

    private static final LogMessage chromeGapInfoLog = new LogMessage(
        "JITT Gap to show Info", new String[] { "JITT Name","noOfChromeOpen", "TutorialGapToShow"});

    private static final String chromeOpenActionKey= "noOfChromeOpenAction";

    /**
     * 1 is the default gap when reading the chrome-open count, and 3 is the bound passed when
     * incrementing it.
     */
    private static final int initialActionGap = 1;
    private static final int initialMaximumActionGap = 3;

    /**
     * This value is in milliseconds, as passed to schedule below.
     */
    private static final long DELAY = 300;

    /**
     * findTutorialToShow writes this flag and deregisterHandler reads it. Both run within one
     * tryShowTutorial call while the handler lock is held.
     */
    private boolean canDeregister;

    public JITTShownChromeHandler (ReaderSDK sdk) {
        super(sdk, chromeOpenActionKey, initialActionGap, initialMaximumActionGap);
    }

    /**
     * When the reader's chrome is shown on screen, this method is executed to schedule the tutorial check.
     * <p>
     * It bridges the event handling (for ShownChromeEvent) and the core tutorial logic
     * defined in the parent class, running that logic after a short delay.
     * </p>
     */
    @Override
    public void onShownChrome() {

        scheduleTutorialCheck();
    }

    /**
     * Schedules a tutorial check to occur after a short delay.
     * This method uses a ScheduledExecutorService so that the tutorial display
     * logic runs on a separate thread.
     */
    private void scheduleTutorialCheck()
    {
        // A new single-thread executor is created for each chrome show. By default, delayed tasks
        // still run after shutdown, so the thread ends once the task finishes.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

        Runnable command = new Runnable() {
            @Override
            public void run() {
                if (Log.isDebugEnabled()) {
                    LOG.debug("starting JITT tutorial with delay during shownChromeEvent inside runnable");
                }

                tryShowTutorial();
            }

        };
        // The check runs 300 ms after the chrome event, on the executor's thread and not on the
        // caller's.
        scheduler.schedule(command, DELAY, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }

    /**
     * Loads the list of tutorials relevant when the reader's chrome is displayed.
     * <p>
     * The method performs the following actions:
     * <ul>
     * <li>Clears any existing tutorials from the {@code tutorials} list.</li>
     * <li>Adds a new instance of {@link ExportNotesTutorial} to the list.</li>
     * <li>Retrieves tutorials from registered {@link JITTProvider}
     * implementations.</li>
     * <li>Filters them to include only those with the display type
     * {@code JITT_DISPLAY_TYPE_CHROME_SHOWN}.</li>
     * <li>Adds the filtered tutorials to the {@code tutorials} list.</li>
     * </ul>
     * </p>
     * <p>
     * This method is synchronized to ensure thread safety when manipulating the
     * {@code tutorials} list.
     * </p>
     */
    @Override
    protected synchronized void loadTutorials() {
        if (!tutorials.isEmpty()) {
            clearTutorials();
        }
        // ExportNotesTutorial is always included, so the loaded list is never empty.
        tutorials.add(new ExportNotesTutorial(sdk));

        // Only tutorials whose display type is CHROME_SHOWN are kept. Null providers, null
        // tutorials and null display types are all dropped.
        sdk.getEventRegistry()
            .getJITTProviders()
            .stream()
            .filter(Objects::nonNull)
            .map(JITTProvider::getTutorial)
            .filter(Objects::nonNull)
            .filter(m -> (JITTDisplayType.JITT_DISPLAY_TYPE_CHROME_SHOWN.equals(m.getDisplayType())))
            .forEachOrdered(tutorials::add);
    }

    /**
     * Finds the first available tutorial that meets the criteria for display.
     *
     * <p>
     * This method iterates through the sorted list of tutorials and stops at the first
     * tutorial that can be shown immediately.
     * </p>
     *
     * <p>
     * The method performs the following checks for each tutorial:
     * <ul>
     * <li>Ensures the tutorial has not been shown before (isShown() == false).</li>
     * <li>Verifies the tutorial is valid for the software version (isValidForSoftwareVersion() == true).</li>
     * <li>Checks that the feature has not been used by the user (isFeatureUsed() == false).</li>
     * <li>Confirms the chrome open count meets the tutorial's action gap; otherwise the search stops.</li>
     * <li>Verifies that all conditions for showing the tutorial are met (canShow() == true).</li>
     * </ul>
     * </p>
     *
     * <p>
     * If any tutorial passes the first three checks, the {@code canDeregister} flag is set
     * to {@code false}, so that the handler stays registered for that tutorial.
     * </p>
     *
     * @return The first {@link JITTutorial} that can be shown, or {@code null} if no suitable tutorial is found.
     */
    @Override
    protected JITTutorial findTutorialToShow()
    {
        List tutorialsList = getTutorials();

        JITTutorial  jitTutorial = null;
        // The flag is reset on every search. It stays true only if no tutorial passes the three
        // checks below.
        canDeregister = true;
        for (Iterator tutorialItr = tutorialsList.iterator(); tutorialItr.hasNext();) {
            jitTutorial = (JITTutorial)tutorialItr.next();
            // Unlike the base method, this checks isFeatureUsed instead of isValid. Any tutorial
            // that passes keeps the handler registered, even if it cannot be shown yet.
            if (!jitTutorial.isShown() && jitTutorial.isValidForSoftwareVersion() && !jitTutorial.isFeatureUsed()) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Processing=" + jitTutorial.getTutorialName() + " so cannot deregister handler" +
                     " and some chrome tutorial deferred");
                }
                canDeregister = false;
                // The tutorial's own gap is used as the default for this read, not the handler's
                // actionGap.
                int chromeOpenCount = JITTPermanentState.getInstance().getActionCount(jittName, jitTutorial.getActionGap());
                if (Log.isDebugEnabled()) {
                    LOG.logDetail(chromeGapInfoLog, new String[]{jitTutorial.toString(), Integer.toString(chromeOpenCount),
                        Integer.toString(jitTutorial.getActionGap())}, null);
                }
                // For example, with a gap of 1 and a count of 0 the search stops. With a count of
                // 1 it goes on to canShow.
                if (chromeOpenCount >= jitTutorial.getActionGap()) {

                    if (jitTutorial.canShow()) {
                        if (Log.isDebugEnabled()) {
                            LOG.logInfo(chromeTutorialInfoLog, new String[] { jitTutorial.toString(), "can be shown now" }, null);
                        }
                        // The base method then compares its own count read against this gap and
                        // calls canShow again before showing.
                        return jitTutorial;
                    } else {
                        if (Log.isDebugEnabled()) {
                            LOG.logInfo(chromeTutorialInfoLog,
                                new String[] { jitTutorial.toString(), "conditions to show the tutorial is not met, "
                                    + "not showing the tutorial" }, null);
                        }
                    }
                } else {
                    if (Log.isDebugEnabled()) {
                        LOG.logInfo(chromeTutorialInfoLog, new String[] { jitTutorial.toString(),
                            "number Of chrome open is less than JITT Gap to show" }, null);
                    }
                    // This is a break, not a continue. Later tutorials in sorted order wait until
                    // this one's gap is reached.
                    break;
                }

            } else {
                if (Log.isDebugEnabled()) {
                    LOG.logInfo(chromeTutorialInfoLog, new String[] { jitTutorial.toString(),
                        "already shown or not ValidForSoftwareVersion, or feature is used" }, null);
                }
            }
        }
        // A null here can come with canDeregister false, in which case the base call to
        // deregisterHandler does nothing.
        return null;
    }

    /**
     * Deregisters the handler when no tutorial is pending for this context.
     */
    @Override
    protected void deregisterHandler() {
        // The handler unregisters only when no tutorial was pending. A null caused by the gap or
        // by canShow keeps it registered.
        if(canDeregister) {
            LOG.info("no tutorial to show, deregistering the handler");
            sdk.getEventRegistry().unregister(this);
        }
    }
}
