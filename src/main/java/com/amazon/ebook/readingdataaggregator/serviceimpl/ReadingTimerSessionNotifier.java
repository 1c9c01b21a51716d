/*
 * Turns reading timer callbacks into reading sessions. enqueueUpdate checks the word count and
 * hands each update to a pool thread. There, processUpdate opens a session for the active profile
 * if none is open, feeds it the screen, word count and interval, and closes it on event type 4 or
 * 5. The one open SessionState is shared between the pool threads and callers of
 * getReadingSessionData. Both paths are synchronized on the notifier, so an update and a read
 * never run at once.
 */
package com.amazon.ebook.readingdataaggregator.serviceimpl;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerUpdate;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.readingdataaggregator.heuristics.HeuristicsController;
import com.amazon.ebook.readingdataaggregator.readerstate.SessionState;
import com.amazon.ebook.readingdataaggregator.readerstate.SessionStateImpl;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingdataaggregator.service.ReadingSessionData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;

/**
 * This class implements ReadingTimerUpdate and handles updates from the reading timer.
 */
public class ReadingTimerSessionNotifier implements ReadingTimerUpdate, PowerManagementStateListener {

    private static final Log LOG = Log.getLogger("ReadingTimerSessionNotifier");

    @SuppressWarnings("serial")
    public static final LogMessage invalidWordsMessage = new LogMessage("KFTInvalidWords", new String[] {"InvalidWordsReceived"});
    @SuppressWarnings("serial")
    public static final LogMessage processingEventMessage = new LogMessage("KFTProcessingEvent",
            new String[] {"asin","numWords","interval","eventType"});


    private final ReadingDataAggregatorService dataService;
    /**
     * Passed to each SessionStateImpl this notifier creates.
     */
    private HeuristicsController heuristicsController;
    /**
     * The session open now, or null; read and replaced only inside methods synchronized on this
     * notifier.
     */
    private SessionState sessionState;

    /**
     * Name given to the pool thread that runs each SessionUpdateTask.
     */
    private static final String updaterThreadName = "ReadingDataAggregatorService_Session_Updater";

    public ReadingTimerSessionNotifier(ReadingDataAggregatorService dataService,
                                      HeuristicsController heuristicsController) {
        this.dataService = dataService;
        this.heuristicsController = heuristicsController;
    }

    /**
     * Runs on the caller's thread and only validates and queues. A negative count such as -3 is
     * logged with the value "-3" and dropped, while zero is accepted. The session changes later on
     * the pool thread, so getReadingSessionData may not reflect this update when the call returns.
     */
    public synchronized void enqueueUpdate(Book book, ScreenInfo screen, int numWords, long interval, int eventType) {
        if (numWords < 0) {
            LOG.logError(invalidWordsMessage, new String[] {Integer.toString(numWords)},
                "Invalid words reported from ReadingTimer.");
            return;
        }

        ThreadPool.getInstance().execute(new SessionUpdateTask(book, screen, numWords, interval, eventType),
                        updaterThreadName);
    }

    /**
     * Processes one reading timer update on the updater thread.
     */
    synchronized private void processUpdate(Book book, ScreenInfo screen, int numWords, long interval, int eventType) {
        // The profile is read when the task runs, not when it was queued; with no active profile
        // the update is discarded without touching an open session.
        String profileId = ProfileManager.getInstance().getActiveProfileId();

        if (StringUtil.isEmpty(profileId)) {
            // No active profile, nothing to record
            return;
        }

        // Values follow the order of processingEventMessage's field names; the ASIN is replaced by
        // "<private>" unless private data may be logged.
        LOG.logInfo(processingEventMessage, new String[] {Log.canLogPrivateData() ? book.getMetadata().getASIN() : "<private>",
                Integer.toString(numWords), Long.toString(interval), Integer.toString(eventType)},
                "Processing event from ReadingTimer");
        // Start a new session if none is active
        if (sessionState == null) {
            // The session keeps the book of the first update after a session closes; later updates
            // in the same session do not change it.
            sessionState = new SessionStateImpl(dataService, profileId, heuristicsController);
            sessionState.setBook(book);
        }

        // A null screen skips the reading update but still lets an ending event type close the
        // session.
        if (screen != null) {
            sessionState.update(screen, numWords, interval, eventType);
        }

        // Event types 4 and 5 end the current session
        if (eventType == 4 ||
            eventType == 5) {
            // Ending and then clearing means the next update, of any type, opens a fresh session;
            // an ending event with no session open first creates one and closes it at once.
            sessionState.endSession();

            sessionState = null;
        }
    }

    /**
     * Null when no session is open, for example before the first update or right after an ending
     * event.
     */
    public synchronized ReadingSessionData getReadingSessionData(){
        if(sessionState == null) {
            return null;
        }

        return sessionState.getReadingSessionData();
    }

    /** The data of the session open now, or null. */
    public ReadingSessionData getCurrentSession() { return getReadingSessionData(); }

    @Override
    public void onPowerStateChanged(PowerManagementStateEvent stateEvent) {
        if (stateEvent.getState() == "goingToScreenSaver") {

        }
        else if (stateEvent.getState() == "outOfScreenSaver") { // exit from screen saver

        }
    }


    /**
     * A runnable that passes one reading timer update to processUpdate.
     */
    class SessionUpdateTask implements Runnable {
        /**
         * Holds the arguments of one enqueueUpdate call until a pool thread runs the task.
         */
        private Book sessionBook;
        private ScreenInfo sessionScreenInfo;
        private int sessionWordCount;
        private long sessionTime;
        private int eventType;

        public SessionUpdateTask(Book book, ScreenInfo info, int numWords, long time, int eventType) {
            this.sessionBook = book;
            this.sessionScreenInfo = info;
            this.sessionWordCount = numWords;
            this.sessionTime = time;
            this.eventType = eventType;
        }

        /**
         * This lock guards only the task itself; processUpdate takes the notifier's lock, which is
         * what serializes session changes.
         */
        @Override
        public synchronized void run() {
            processUpdate(sessionBook, sessionScreenInfo, sessionWordCount, sessionTime, eventType);
        }
    }
}
