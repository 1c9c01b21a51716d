package com.amazon.ebook.controller;

import com.amazon.ebook.async.AsyncTask;
import com.amazon.ebook.async.AsyncTaskCancelledException;
import com.amazon.ebook.async.AsyncTaskManager;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.service.comm.ConnectionService;
import com.amazon.ebook.util.log.Logger;

/**
 * Serializes wifi connection requests. At most one EnsureWifiTask does work at a time; later ones
 * are dropped while one runs.
 */
public class WifiConnectionController {

    public interface ICallback
    {
        /**
         * Called when the processing has started.
         */
        void start();

        /**
         * Called when the processing has finished.
         */
        void onComplete();

        /**
         * Query to see if the prompt should be shown after a delayed connect.
         * @return True if the prompt should be shown and False if it is no longer appropriate.
         */
        boolean shouldPrompt();

        /**
         * Callback that a connection has been established.
         */
        void onConnected();

        /**
         * Callback that no connection was established.
         */
        void onFailed();

        /**
         * Callback to display the dialog to allow the user to manage the Wifi connection.
         */
        void showWifiDialog();

        /**
         * Callback that a request was cancelled from the cancelRequest method.
         */
        void onCancelled();
    }

    /**
     * Shared between the controller and its tasks on different threads, hence volatile. It is not
     * a lock: two tasks could both read connecting as false before either sets it.
     */
    static class State
    {
        volatile boolean connecting = false;
        volatile boolean cancelled = false;
    }

    private static final Logger log = Logger.getInstance("WifiConnectionController");
    private final AsyncTaskManager taskRunner;
    private final State state;
    private final ConnectionService connectionService;
    private final UiManager uiManager;

    public WifiConnectionController(final StoreBooklet storeBooklet)
    {
        this(storeBooklet.getBookletContext().getConnectionService(),
             new AsyncTaskManager(),
             storeBooklet.getBookletContext().getUIManager().getWifiUiManager());
    }

    /**
     * The task manager and UI manager are injectable so callers can supply their own.
     */
    protected WifiConnectionController(final ConnectionService connectionService,
                                       final AsyncTaskManager taskRunner,
                                       final UiManager uiManager)
    {
        this(connectionService, taskRunner, uiManager, new State());
    }

    protected WifiConnectionController(final ConnectionService connectionService,
                                       final AsyncTaskManager taskRunner,
                                       final UiManager uiManager,
                                       final State state)
    {
        this.taskRunner = taskRunner;
        this.connectionService = connectionService;
        this.state = state;
        this.uiManager = uiManager;
    }

    /**
     * Requests a wifi connection by enqueuing a connection request.
     * @param callback receives the progress of the request
     * @param delayMilliseconds time to wait before the request is processed
     */
    public void requestConnection(final ICallback callback, final int delayMilliseconds)
    {
        log.info("Requesting wifi connection.");
        // delayMilliseconds of zero or less means no delay.
        taskRunner.addTask(new EnsureWifiTask(this.connectionService, this.state, callback, this.taskRunner, delayMilliseconds, this.uiManager));
    }

    /**
     * Cancels the active connection request.
     */
    public void cancelRequest()
    {
        log.info("Request made to cancel requestConnection.");
        // A cancel with no request running is ignored, so it cannot abort a later request.
        if (state.connecting)
        {
            state.cancelled = true;
        }
    }

    private static class EnsureWifiTask extends AsyncTask
    {
        private static final Logger log = Logger.getInstance("WifiConnectionController.EnsureWifiTask");
        private State state;
        private ConnectionService connectionService;
        private ICallback callback;
        private int delayMillis;
        private UiManager uiManager;

        EnsureWifiTask(final ConnectionService connectionService,
                       final State state,
                       final ICallback callback,
                       final AsyncTaskManager taskManager,
                       final int delayMillis,
                       final UiManager uiManager)
        {
            super(taskManager);
            this.state = state;
            this.callback = callback;
            this.connectionService = connectionService;
            this.delayMillis = delayMillis;
            this.uiManager = uiManager;
        }

        protected void doWork() throws AsyncTaskCancelledException
        {
            // A request that arrives while another is running is dropped. Its callback gets no
            // start or onComplete.
            if (this.state.connecting)
            {
                if (Logger.isDebugEnabled())
                {
                    log.debug("Connection request already in progress.  Dropping request.");
                }
                return;
            }

            this.state.connecting = true;
            try
            {
                // The delay is spent while connecting is already true, so requests in that window
                // are dropped too.
                if (delayMillis > 0)
                {
                    // if we need to delay, sleep for specified time.
                    try
                    {
                        if (Logger.isDebugEnabled())
                        {
                            log.debug("Delaying processItem for " + delayMillis + " milliseconds.");
                        }
                        Thread.sleep(delayMillis);
                    }
                    catch (final InterruptedException e) {
                        // An interrupt ends the request without onFailed or onCancelled. The
                        // finally block still calls onComplete and resets the state.
                        Thread.interrupted();
                        return;
                    }
                }

                this.callback.start();

                // If already connected, report it; there is nothing more to do. onComplete still
                // runs.
                if (this.connectionService.getConnection().isConnected())
                {
                    log.info("Wifi connection already present.");
                    this.callback.onConnected();
                    return;
                }

                // Attempt to establish the wireless connection.
                if (!this.connectionService.getConnection().isConnected())
                {
                    if (!this.callback.shouldPrompt())
                    {
                        return;
                    }

                    //check for cancellation.
                    if (this.state.cancelled)
                    {
                        log.info("Request cancelled before ensureConnection with prompt. Aborting.");
                        this.callback.onCancelled();
                        return;
                    }
                    log.info("Request that the callback display the wifi dialog.");
                    this.callback.showWifiDialog();
                }
                // The result is read right after showWifiDialog returns, so that call must block
                // until the user is done with the dialog.
                if (this.connectionService.getConnection().isConnected())
                {
                    log.info("Wifi connection created.");
                    this.callback.onConnected();
                }
                else
                {
                    log.info("Wifi connection not created.");
                    this.callback.onFailed();
                }
            }
            finally
            {
                // This always runs, so every started request ends with onComplete and clears both
                // flags for the next one.
                this.callback.onComplete();
                this.state.cancelled = false;
                this.state.connecting = false;
            }
        }
    }
}
