package com.amazon.ebook.booklet.reader.plugin.jit.handlers;

import com.amazon.ebook.booklet.reader.plugin.jit.JITTPermanentState;
import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.reader.commons.jitt.JITTutorial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * This abstract class defines the foundational structure and behavior for Just-In-Time Tutorial (JITT) handlers
 * within the eBook reader application. It abstracts common functionalities related to the management and presentation
 * of tutorials based on user interactions and predefined conditions.
 *
 * <p>Key functionalities provided by this class include:</p>
 * <ul>
 * <li>Maintaining a list of available tutorials.</li>
 * <li>Managing the logic for determining when and whether a tutorial should be displayed, based on criteria like action gaps.</li>
 * <li>Providing hooks for subclasses to define specific tutorial loading strategies and handler deregistration logic.</li>
 * <li>Handling thread-safe operations for tutorial management and display.</li> </ul>
 *
 * <p>Subclasses are expected to extend this class and implement the abstract methods {@link #loadTutorials()} and
 * {@link #deregisterHandler()} to provide context-specific tutorial loading and handler lifecycle management.</p>
 *
 * @see JITTPermanentState
 * @see JITTUtils
 * @see JITTutorial
 */
public abstract class AbstractJITTHandler
{
    private static final Log LOG = Log.getLogger("AbstractJITTHandler");

    protected static final LogMessage tutorialInfoLog = new LogMessage(
        "JIT Tutorials info", new String[] { "JITT Name", "State"});

    protected static final LogMessage gapInfoLog = new LogMessage(
        "JIT Tutorials Gap Info", new String[] { "actionKey", "actionGapFromPref", "actionGap","maximumActionGap" });

    protected final ReaderSDK sdk;
    protected final ReaderSDK readerSDK;
    protected final String jittName;
    protected final int actionGap;
    protected final int maximumActionGap;
    protected final List tutorials;
    protected static final String showJITTThreadName = "ShowJITTThread";

    /**
     * Constructor for the abstract JITT handler.
     *
     * @param sdk The ReaderSDK instance to interact with the reader's environment.
     * @param jittName The key under which this handler's action count is kept in JITTPermanentState.
     * @param actionGap The default action gap used when reading the action count.
     * @param maximumActionGap The maximum action gap used when incrementing the action count.
     */
    protected AbstractJITTHandler(ReaderSDK sdk, String jittName, int actionGap, int maximumActionGap)
    {

        this.sdk = sdk;
        this.readerSDK = sdk;
        this.jittName = jittName;
        this.actionGap = actionGap;
        this.maximumActionGap = maximumActionGap;
        // The plain ArrayList is not synchronized by itself. Reads and changes go through code
        // that holds this handler's monitor.
        tutorials = new ArrayList();
    }

    /**
     * Attempts to display a Just-In-Time Tutorial (JITT) to the user.
     * <p>
     * This method orchestrates the logic for determining when and if a specific JITT
     * should be presented. It considers several conditions before proceeding:
     * <ol>
     * <li>**Context Check:** It first verifies that the current context is a reader context.</li>
     * <li>**Synchronization:** It acquires a lock to ensure that only one JITT
     * processing occurs at a time.</li>
     * <li>**Content Type Check:** It checks if the current content supports tutorials.</li>
     * <li>**Action Count:** It increments the user action count for the current
     * JITT.</li>
     * <li>**Tutorial Selection:** It attempts to find a suitable tutorial to show
     * using the {@link #findTutorialToShow()} method.</li>
     * <li>**Gap Verification:** It compares the user action count against the
     * action gap defined for the tutorial.</li>
     * <li>**Conditional Display:** If all checks pass, the selected JITT is
     * displayed, and the action count is reset. If no suitable tutorial is found, it
     * attempts to deregister the handler. If the action count is within the gap, or
     * tutorial preconditions are not met, the tutorial is not shown.</li>
     * </ol>
     * </p>
     */
    protected void tryShowTutorial()
    {
        // The context check runs before the lock is taken, so calls outside a reader context
        // return without waiting for another thread that holds this handler.
        if (!JITTUtils.isReaderContext(sdk)) {
            LOG.info("suppressing JITT for non reader's context");
            return;
        }
        // This is the same monitor that getTutorials and clearTutorials use, and it is reentrant.
        // Loading, selection, display and the count reset therefore happen as one step, and two
        // triggers cannot both act on the same count.
        synchronized (this) {
            if (ReaderUtils.isSupportedContent(JITTUtils.getCurrentContent(sdk))) {
                // The count is incremented before it is read, so the current action is included in
                // the gap comparison below. maximumActionGap is the bound passed for the
                // increment.
                JITTPermanentState.getInstance().incrementActionCount(jittName, maximumActionGap);
                // The handler's actionGap is only the default for this read. The threshold that
                // matters is the tutorial's own gap, checked below.
                int noOfAction = JITTPermanentState.getInstance().getActionCount(jittName, actionGap);
                JITTutorial jitTutorial = findTutorialToShow();
                // A null result means no registered tutorial is eligible. The subclass decides in
                // deregisterHandler whether it really unregisters.
                if (jitTutorial == null)
                {
                    LOG.info("no tutorial to show, jitTutorial is null, trying to deregistering the handler");
                    deregisterHandler();
                    return;
                }
                if (Log.isDebugEnabled()) {
                    LOG.logInfo(gapInfoLog,
                        new String[] { jittName, Integer.toString(noOfAction),
                            Integer.toString(jitTutorial.getActionGap()),Integer.toString(maximumActionGap) },
                            null);
                }
                // For example, with a tutorial gap of 5 and a count of 4 this returns without
                // resetting the count, so the next trigger reads 5 and passes.
                if (noOfAction < jitTutorial.getActionGap()) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("not showing the JITT, action gap is less to show the next JITT");
                }
                    return;
                }
                if (Log.isDebugEnabled()) {
                    LOG.debug("jit action count is valid show the next JITT");
                }
                // If canShow is false, the count is left as it is, so the next trigger retries
                // with the gap already met.
                if (jitTutorial.canShow()) {
                    if (Log.isDebugEnabled()) {
                        LOG.logInfo(tutorialInfoLog, new String[] { jitTutorial.toString(), "show" }, null);
                    }
                    new Profiler("JITT_Perf: ShowTutorials", LOG).dump();
                    jitTutorial.show();
                    // The reset happens only after show, so the next tutorial waits a full gap
                    // counted from this one.
                    JITTPermanentState.getInstance().resetActionCount(jittName);
                } else {
                    if (Log.isDebugEnabled()) {
                        LOG.logInfo(tutorialInfoLog, new String[] { jitTutorial.toString(), "not showing" }, null);
                    }
                }
            } else {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Tutorial not supported for current content");
                }
            }
        }
    }

    /**
     * Finds the first available and eligible Just-In-Time Tutorial (JITT) to be shown to the user.
     * <p>
     * This method iterates through the registered tutorials and performs the following checks
     * for each tutorial:
     * <ol>
     * <li>**Software Version:** Ensures the tutorial is valid for the software version (isValidForSoftwareVersion() is true).</li>
     * <li>**Validation:** Verifies that the tutorial is valid (isValid() is true).</li>
     * <li>**Not Yet Shown:** Checks that the tutorial has not been shown before (isShown() is false).</li>
     * </ol>
     * If a tutorial meets all these criteria, it is considered eligible to be shown and is returned.
     * If no such tutorial is found after checking all registered tutorials, null is returned.
     * </p>
     *
     * @return The first eligible JITTutorial to be shown, or null if no eligible tutorial is found.
     */
    protected JITTutorial findTutorialToShow()
    {
        // getTutorials loads and sorts the list the first time it is used. Calling it here
        // re-enters the monitor that tryShowTutorial already holds.
        List tutorialsList = getTutorials();

        JITTutorial  jitTutorial = null;
        for (Iterator tutorialItr = tutorialsList.iterator(); tutorialItr.hasNext();) {
            jitTutorial = (JITTutorial)tutorialItr.next();
            // The first match in comparator order wins, and later tutorials are not examined.
            if (!jitTutorial.isShown() && jitTutorial.isValidForSoftwareVersion() && jitTutorial.isValid()) {
                return jitTutorial;
            } else {
                if (Log.isDebugEnabled()) {
                    LOG.logInfo(tutorialInfoLog, new String[] { jitTutorial.toString(),
                        "already shown or not ValidForSoftwareVersion or not valid" }, null);
                }
            }
        }
        return null;
    }

    /**
     * Retrieves the list of all registered tutorials.
     * <p>This method ensures thread-safe access to the tutorial list. If the list is empty,
     * it first loads the tutorials and then sorts them using {@link JITTutorial#COMPARATOR}.</p>
     * @return A {@link List} containing the registered tutorials.
     */
    public synchronized List getTutorials()
    {
        // An empty list is what triggers loading, so after clearTutorials the next call rebuilds
        // the list from the providers.
        if (tutorials.isEmpty()) {
        loadTutorials();
            // Sorting happens after loading, so provider tutorials are ordered by the comparator
            // rather than by registration order.
            Collections.sort(tutorials, JITTutorial.COMPARATOR);
        }
        return tutorials;
    }

    /**
     * Restarts the handler's state on re-registration: the tutorials are reloaded on next use.
     */
    public void initialize()
    {
        clearTutorials();
    }

    /**
     * Clears the list of registered tutorials.
     * This method ensures thread-safe access to the tutorial list using the synchronized keyword.
     */
    public synchronized void clearTutorials()
    {
        if (!tutorials.isEmpty()) {
            tutorials.clear();
        }
    }

    /**
     * Loads tutorials specific to this handler.
     * Subclasses implement this method (or addTutorial) to populate the `tutorials` list
     * with their relevant tutorials.
     */
    protected void loadTutorials() { addTutorial(); }

    protected void addTutorial() { }

    protected void removeTutorials() { clearTutorials(); }

    protected void showJITT() { tryShowTutorial(); }

    protected void registerEventHandler() { sdk.getEventRegistry().register(this); }

    /**
     * Deregisters the current handler.
     * This method is called when no tutorial is found to show.
     */
    protected void deregisterHandler() { sdk.getEventRegistry().unregister(this); }
}
