/*
 * Ties reading-session start and end to device and app events and delegates the session work to
 * one FMSessionController. The constructor registers a listener with each of four sources (power,
 * FastMetrics LIPC, user store, app manager LIPC), skipping any source that is unavailable, and
 * cleanUp removes them. Suspend, USB connection and switching to another app end the session at
 * once on the calling thread. Wake-up, USB state change to 0, a newly shown book and a FastMetrics
 * start run on a ThreadPool thread, where the controller's synchronized methods keep them from
 * interleaving with other session calls.
 */
package com.amazon.ebook.booklet.reader.impl.fastmetrics;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;

/**
 * This is the Reading session manager. It is responsible for Starting / Ending Reading sessions
 * on power, user store, FastMetrics and app switch events and when a book is shown.
 * Restarting a session is done in a background thread.
 */
public class FMReadingSessionManager implements ShownBookHandler<Book>{
    private final Log LOG = Log.getLogger(FMReadingSessionManager.class.getSimpleName());

    private static final String FASTMETRICS_THREAD_NAME = "FASTMETRICS_READINGSESSION";
    private static final String FASTMETRICS_SERVICE = "com.torvolor.fastMetrics";
    private static final String FASTMETRICS_START_EVENT = "fastmetricsStart";
    private static final String APPMGR_READER_APP_ID = "com.torvolor.booklet.reader";

    private PowerStateListener powerStateListener;
    private ReaderSDK readerSdk;
    private LipcTarget fastMetricsTarget;
    private FastMetricsStartListener fastMetricsStartListener;
    private UserStoreHandler userStoreListener;
    private FMSessionController sessionController;
    private LipcTarget appMgrTarget;
    private AppChangeListener appChangeListener;

    public FMReadingSessionManager(final ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        this.sessionController = new FMSessionController();

        // For management of reading sessions
        init();
    }

    /**
     * Each source is optional: a missing service or target leaves its listener field null, and the
     * rest of the registration still runs.
     */
    private void init() {
        final PowerService powerService = Framework.getService(PowerService.class);

        // Power Status interface
        if (powerService != null) {
            powerStateListener = new PowerStateListener();
            powerService.addStateListener(powerStateListener);
        }

        // FastMetrics LIPC events
        fastMetricsTarget = LipcService.getInstance().getDefaultSource().getTarget(FASTMETRICS_SERVICE);
        if (fastMetricsTarget != null) {
            try {
                fastMetricsStartListener = new FastMetricsStartListener();
                // If adding the listener throws, fastMetricsStartListener stays set although it is
                // not registered; the error is only logged.
                fastMetricsTarget.addLipcEventListener(FASTMETRICS_START_EVENT, fastMetricsStartListener);
            } catch (LipcException e) {
                LOG.error("Unable to add FM listener " + e.getMessage());
            }
        }

        // UserStore/USB interface
        UserStoreService userStoreService = Framework.getService(UserStoreService.class);
        if (userStoreService != null) {
            userStoreListener = new UserStoreHandler();
            userStoreService.addUserStoreListener(userStoreListener);
        }

        // App Change LIPC events
        appMgrTarget = LipcService.getInstance().getDefaultSource().getTarget("com.torvolor.appmgrd");
        if (appMgrTarget != null) {
            appChangeListener = new AppChangeListener();
            try {
                appMgrTarget.addLipcEventListener("appStarted", appChangeListener);
            } catch (LipcException e) {
                LOG.error("Unable to add AppChange listener " + e.getMessage());
            }
        }
    }

    /**
     * Undoes init in the same source order; targets whose removal throws keep their fields, as the
     * null assignments follow the remove call inside the try.
     */
    public void cleanUp() {
        // Remove registered interfaces
        final PowerService powerService = Framework.getService(PowerService.class);
        if (powerService != null) {
            powerService.removeStateListener(powerStateListener);
        }

        // Remove FM events
        if (fastMetricsTarget != null) {
            try {
                fastMetricsTarget.removeLipcEventListener(FASTMETRICS_START_EVENT, fastMetricsStartListener);
                fastMetricsStartListener = null;
            } catch (LipcException e) {
                LOG.error("Unable to remove FM listener " + e.getMessage());
            }
        }

        UserStoreService userStoreService = Framework.getService(UserStoreService.class);
        if (userStoreService != null) {
            userStoreService.removeUserStoreListener(userStoreListener);
        }

        // These are cleared even when the service lookups above return null.
        powerStateListener = null;
        userStoreListener =  null;

        // Remove AppMgr lipcs
        if (appMgrTarget != null) {
            try {
                appMgrTarget.removeLipcEventListener("appStarted", appChangeListener);
            } catch (LipcException e) {
                LOG.error("Unable to remove AppChange listener " + e.getMessage());
            }

            appMgrTarget = null;
            appChangeListener = null;
        }

    }

    public FMSessionController getSessionController() {
        return sessionController;
    }

    /**
     * Restarts the reading session for the given book in a background thread:
     * the current session is ended for the book and a new one is started.
     * @param book
     */
     public void restartReadingSession(Book book){
        ThreadPool.getInstance().execute(new Runnable() {

            public void run() {
                sessionController.endSessionForBook(book);
                sessionController.startReadingSession(book);
            }
        }, FASTMETRICS_THREAD_NAME);
    }

    /**
     * Fixed values returned for the ShownBookHandler contract: priority 100 and no delay.
     */
    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public long getDelay() {
        return 0;
    }

    @Override
    public void onBookShown(IBook book) {
        // The cast throws ClassCastException if the shown book is an IBook that is not a Book.
        restartReadingSession((Book)book);
    }

    /**
     * A power status interface. The reading session is ended before suspend and restarted on
     * wake up.
     */
    private class PowerStateListener implements PowerManagementStateListener {
        public void onStateChanged(PowerManagementStateEvent readyToSuspendEvent) {
            // Suspend ends the session immediately on the notifying thread; wake-up restarts it in
            // the background.
            if("readyToSuspend".equals(readyToSuspendEvent.getState())) {
                sessionController.endSession();
            } else if ("wakeupFromSuspend".equals(readyToSuspendEvent.getState())) {
                ThreadPool.getInstance().execute(new Runnable() {

                    public void run() {
                        // getCurrentBook is read when the task runs, and separately for each call,
                        // not when the event arrives.
                        sessionController.endSessionForBook(readerSdk.getCurrentBook());
                        sessionController.startReadingSession(readerSdk.getCurrentBook());
                    }
                }, FASTMETRICS_THREAD_NAME);
            }
        }
    }

    /**
     * Ends or restarts the reading session of the open book on user store (USB) events.
     */
    private class UserStoreHandler implements UserStoreListener {

        public void onUserStoreEvent(UserStoreEvent event) {
            final Book currentBook = readerSdk.getCurrentBook();

            // Events are ignored while no reader view or no book is open, so nothing is ended or
            // restarted from the home screen.
            if ((readerSdk.getReaderView() == null) || (currentBook == null)) {
                return ;
            }

            if (UserStoreEvent.Event.USB_CONNECTED == event.getEvent()) {
                sessionController.endSession();
            } else if ((UserStoreEvent.Event.USB_STATE_CHANGED == event.getEvent()) && (0 == event.getState())) {
                LOG.info("USB event " + event.getEvent());
                // The book captured before the event check is the one restarted, even if another
                // book is current by the time the task runs.
                ThreadPool.getInstance().execute(new Runnable() {

                    public void run() {
                        sessionController.endSessionForBook(currentBook);
                        sessionController.startReadingSession(currentBook);
                    }
                }, FASTMETRICS_THREAD_NAME);
            }
        }
    }

    /**
     * Listener for App switch. When an app other than the reader starts, the reading session is ended.
     */

    private class AppChangeListener implements LipcEventListener {
        public void onLipcEvent(LipcEvent event) {
            String id = null;
            try {
                // The event's first string argument names the started app; when it is absent the
                // active app is read from the app manager's property instead.
                id = (event.getStringArg(0) != null) ? event.getStringArg(0) : appMgrTarget.getStringProperty("activeApp");
            } catch (LipcException e) {
                LOG.error("Exception occurred while getting the LIPC property." + e.getMessage());
            }
            // If the lookup threw, id stays null and the session is ended, because null never
            // equals the reader's id.
            if (!APPMGR_READER_APP_ID.equals(id)) {
                sessionController.endSession();
            }
        }
    }

    /**
     * FM started is handled so that the reading session for the current book is started.
     */
    private class FastMetricsStartListener implements LipcEventListener {
        public void onLipcEvent(LipcEvent event) {
            ThreadPool.getInstance().execute(new Runnable() {

                public void run() {
                    // Only starts a session; nothing is ended first, unlike the other background
                    // tasks.
                    sessionController.startReadingSession(readerSdk.getCurrentBook());
                }
            }, FASTMETRICS_THREAD_NAME);
        }
    }

}
