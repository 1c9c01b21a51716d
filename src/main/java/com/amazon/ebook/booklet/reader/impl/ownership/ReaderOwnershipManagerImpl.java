/*
 * Enforces time-limited ownership of the open book. On each refreshing open it computes the time
 * left and deletes the book at once when under ten seconds or off the ReadForFreeService network;
 * otherwise it schedules a warning dialog and a deadline task that closes and deletes the book.
 * While a read-for-free book is open, this instance listens to the power, user-store, registration
 * and battery services, and any deregistration, user shutdown, critical battery or imminent
 * unmount deletes the current book through readerSdk.invokeLater. The timers, flags and security
 * helper are static, so all instances share them. A ReaderOwnershipSecurity navigation handler
 * polls isTimerValid and getTimeRemaining between openBook and closeBook.
 */
package com.amazon.ebook.booklet.reader.impl.ownership;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.plugin.ownership.timed.util.TimedOwnershipDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ownership.ReaderOwnershipManager;
import com.amazon.ebook.booklet.reader.sdk.content.ownership.ReaderOwnershipUtil;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.BatteryService;
import com.amazon.kindle.device.BatteryStateEvent;
import com.amazon.kindle.device.BatteryStateListener;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.rff.ReadForFreeService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The constructor registers this instance with the SDK's event dispatcher, so book open and close
 * events arrive through handleBookOpened and handleBookClosed at the end of the class.
 */
public class ReaderOwnershipManagerImpl implements ReaderOwnershipManager, BatteryStateListener, PowerManagementStateListener, UserStoreListener,
 CloseBookHandler<Book>, OpenBookHandler<Book>, RegistrationListener {
    public static final Log LOG = Log.getLogger("ReaderOwnershipManager");
    private static final LogMessage serviceNotFoundMessage = new LogMessage("ServiceNotFound", null);
    /**
     * Reported with two values, ownership type and expiration time, in the same order as these
     * field names.
     */
    private static final LogMessage openingTempBookMessage = new LogMessage("OpeningTempBook",
            new String[] { "OwnershipType", "Timestamp" });
    private final ReaderSDK readerSdk;
    /**
     * Holds the warning and deadline tasks of the open book. It is null when no read-for-free book
     * is open or after the deadline has run, and isTimerValid treats that null as a failure for a
     * temporarily owned book.
     */
    private static Timer ownershipTimer = null;
    /**
     * Runs CheckPostDeleteCompleteTask while an unmount-triggered deletion is in progress;
     * onUserStoreEvent sets it and the deletion runnable clears it.
     */
    private static Timer usbDeleteTimer = null;
    /**
     * Recomputed on each refreshing open; readForFree is reset to false before the checks, so a
     * book rejected early never keeps the previous book's value.
     */
    private static boolean temporarilyOwned = false;
    private static boolean readForFree = false;
    /**
     * Created once and then reused across books; its handler is added on each read-for-free open
     * and removed on close or when a book that is not temporarily owned opens.
     */
    private static ReaderOwnershipSecurity security;

    // false while a deletion triggered by an unmount is still running
    volatile boolean postDeleteComplete = true;

    /**
     * Warning dialog made by createWarningTask, kept so the deadline task can close it if it is
     * still showing.
     */
    private TimedOwnershipDialog timedDialog = null;

    /**
     * Captured just before a deletion so the dialog runnable, which runs later, can still name the
     * book after it is closed.
     */
    private String asin;
    private String cdeType;
    private String bookletName;

    //milliseconds
    private static final long minimumTimeMillis = 10000;
    /**
     * Example: a book with 1,200,000 ms left gets its warning after 900,000 ms; minimumTimeMillis
     * is the least remaining time an open accepts.
     */
    private static final long warningLeadMillis = 300000;

    /**
     * Kept apart from asin, cdeType and bookletName because the deadline task fills these on the
     * timer thread for its own expiry dialog.
     */
    private String pendingAsin;
    private String pendingCdeType;
    private String pendingBookletName;

    /**
     * Every constructed instance receives open and close events, while the timers and flags stay
     * static and shared.
     */
    public ReaderOwnershipManagerImpl(ReaderSDK readerSdk) {
       this.readerSdk = readerSdk;
       this.readerSdk.getEventDispatcher().addHandler(this);
    }

    /**
     * Returns the milliseconds until the current book's expiration time. It returns 0 when the
     * book is not temporarily owned, no book is open, no expiration (end <= 0) is set, or the time
     * has passed. Example: end 1,000,060,000 and now 1,000,000,000 gives 60,000.
     */
    public long getTimeRemaining() {
        if (!temporarilyOwned) {
            LOG.warning("Attempting to get expiration time on non Temporarily Owned book");
            return 0;
        }
        Book b = readerSdk.getCurrentBook();
        if (b != null) {
            long end = b.getMetadata().getExpirationTime();
            if (end > 0) {
                long timeLeft = end - System.currentTimeMillis();
                if (timeLeft > 0) {
                    return timeLeft;
                } else {
                    LOG.info("Time has expired by: " + timeLeft);
                }
            }
        } else {
            LOG.warning("Attempting to get expiration time for null book");
        }
        return 0;
    }

    /**
     * Synchronized like openBook and closeBook, so it reads the timer only after any replacement
     * in progress; it returns true for any book that is not temporarily owned.
     */
    public synchronized boolean isTimerValid() {
        //if the book is temporarilyOwned, make sure there is a non-null timer object
        if (temporarilyOwned && ownershipTimer == null) {
            return false;
        }
        return true;
    }

    public boolean isReadForFree() {
        return readForFree;
    }

    public boolean isTemporarilyOwned() {
        return temporarilyOwned;
    }

    /**
     * Removes the book from ReadForFreeService, closes it, and then deletes its file only when the
     * ownership type is nonzero. Closing comes first so the reader is no longer showing the book
     * whose file is removed.
     */
    public void deleteCurrentBook() {
        Book b = readerSdk.getCurrentBook();
        if (b != null) {
            ReadForFreeService rffService = (ReadForFreeService) readerSdk.getService(ReadForFreeService.class);
            rffService.removeBook(b.getPath());
            // A failed close is only logged; the ownership check and file deletion below still
            // run.
            try {
                readerSdk.closeCurrentBook(false, false);
            } catch (IOException e) {
                LOG.error("Unable to close the currently open book before deleting it");
            }
            //check if this is a temporarily owned title
            if (b.getMetadata().getOwnershipType() != 0) {
                LOG.info("Deleting opened Read For Free Book with ASIN: " + b.getMetadata().getASIN());
                FileUtils.deleteFile(b.getPath(), true);
            } else {
                LOG.warning("Just about deleted non-Read For Free book with ASIN: " + b.getMetadata().getASIN());
            }
        } else {
            LOG.warning("Attempted to delete book that is not currently opened for reading.");
        }
    }

    /**
     * Returns false when the service is missing, so callers treat a missing service like being off
     * the network and delete the book.
     */
    public boolean isInReadForFreeNetwork() {
        ReadForFreeService rffService = (ReadForFreeService) readerSdk.getService(ReadForFreeService.class);
        if (rffService != null) {
            return rffService.isInNetwork();
        }
        LOG.reportError(serviceNotFoundMessage, null, "Cannot get ReadForFreeService");
        return false;
    }

    /**
     * Acts only on refreshing opens of a non-null book. Timers left from a previous book are
     * cancelled first, so a stale deadline cannot delete the new one.
     */
    public synchronized void openBook(Book book, boolean refresh) throws EventInvalidException{
        if(refresh && book != null) {
            if (ownershipTimer != null) {
                LOG.error("Timer already exists. Removing old timer.");
                ownershipTimer.cancel();
                ownershipTimer = null;
            }
            if (usbDeleteTimer != null) {
                LOG.error("USB deletion Timer already exists. Removing old timer.");
                usbDeleteTimer.cancel();
                usbDeleteTimer = null;
            }

            readForFree = false;

            temporarilyOwned = ReaderOwnershipUtil.isTemporarilyOwned(book);

            if (temporarilyOwned) {

                LOG.reportInfo(openingTempBookMessage,
                        new String[] { Integer.toString(book.getMetadata().getOwnershipType()),
                                       Long.toString(book.getMetadata().getExpirationTime()) },
                        "Opening Temporarily Owned Book");

                // getTimeRemaining reads readerSdk.getCurrentBook() rather than the book argument,
                // and it returns 0 for an expired book, which always falls under the minimum
                // below.
                long timeLeft = getTimeRemaining();

                // Example: 9,000 ms left, or 0 for an expired book, is below 10,000, so the book
                // is deleted and the open is refused by the exception.
                if (timeLeft < minimumTimeMillis) {
                    LOG.error("Detected open book event breaking time-based DRM, deleting content");
                    // Saved into fields before deletion because the dialog runnable runs after the
                    // book is closed.
                    asin = book.getMetadata().getASIN();
                    cdeType = book.getMetadata().getCdeType();
                    bookletName = ((BookletContext) readerSdk.getContext()).getName();
                    deleteCurrentBook();

                    readerSdk.invokeLater(new Runnable() {
                        public void run () {
                            new TimedOwnershipDialog(bookletName, 4, readerSdk,
                                                     asin, cdeType).postDialog();
                        }
                    });

                    // Refuses the open before any timer is created, so ownershipTimer stays null.
                    throw new EventInvalidException("Book deleted for breaking time-based DRM");
                }

                // Only read-for-free books get listeners, a session and timers; a temporarily
                // owned book that is not read-for-free leaves ownershipTimer null.
                readForFree = ReaderOwnershipUtil.isReadForFree(book);

                if (readForFree) {
                    // These registrations make the power, user-store, registration and battery
                    // callbacks below fire for this instance while the book is open.
                    registerPower();
                    registerUserStore();
                    registerRegistration();
                    registerBattery();

                    ReadForFreeService rffService = (ReadForFreeService) readerSdk.getService(ReadForFreeService.class);
                    if (rffService != null) {
                        rffService.startSession();
                        rffService.addBook(book.getPath());
                    } else {
                        LOG.reportError(serviceNotFoundMessage, null, "Cannot get ReadForFreeService");
                    }

                    if (security == null) {
                        // The constructor stores this manager and the SDK in the static fields of
                        // ReaderOwnershipSecurity.
                        security = new ReaderOwnershipSecurity(this, readerSdk);
                    }

                    // listen for navigation events
                    readerSdk.getEventDispatcher().addHandler(security);


                    //check for network connectivity
                    if (!isInReadForFreeNetwork()) {
                        LOG.info("Device has left Read For Free network, deleting content");
                        asin = book.getMetadata().getASIN();
                        cdeType = book.getMetadata().getCdeType();
                        bookletName = ((BookletContext) readerSdk.getContext()).getName();
                        deleteCurrentBook();

                        readerSdk.invokeLater(new Runnable() {
                            public void run () {
                                new TimedOwnershipDialog(bookletName, 3, readerSdk,
                                                         asin, cdeType).postDialog();
                            }
                        });

                        throw new EventInvalidException("Book deleted after leaving Read For Free network");
                    }

                    //now that we've passed the book open checks, create the timer
                    ownershipTimer = new Timer();

                    LOG.info("Opening a Read For Free book with " + timeLeft / 1000 + " seconds remaining");

                    //if timeleft is greater than 5min, set the warning to 5m prior to expiration
                    if (timeLeft - warningLeadMillis > 0) {
                        // Example: 600,000 ms left schedules the warning after 300,000 ms; with
                        // 300,000 ms or less, no warning is scheduled.
                        ownershipTimer.schedule(createWarningTask(), timeLeft - warningLeadMillis);
                    }

                     //give a 3 second leadtime to deleting the item
                    long deadLineLeadtime = timeLeft - 3000;
                    // Example: 60,000 ms left runs the deadline after 57,000 ms. A result such as
                    // -1,000 is clamped to 0, because Timer.schedule throws on a negative delay.
                    if (deadLineLeadtime < 0) {
                        deadLineLeadtime = 0;
                    }

                    ownershipTimer.schedule(createDeadlineTask(), deadLineLeadtime);
                }
            } else {
                // Opening a book that is not temporarily owned drops the navigation handler and
                // device listeners left by an earlier read-for-free book. security is non-null
                // only after such a book has been opened.
                if (security != null) {
                    readerSdk.getEventDispatcher().removeHandler(security);
                    unregisterPower();
                    unregisterUserStore();
                    unregisterRegistration();
                    unregisterBattery();
                }
            }
        }
    }

    /**
     * Acts only when a timer exists and the close is refreshing, so a close after the deadline
     * task has nulled the timer skips this cleanup.
     */
    public synchronized void closeBook(Book book, boolean refresh) {
        if (ownershipTimer != null && refresh) {
            if (security != null) {
                readerSdk.getEventDispatcher().removeHandler(security);
            }
            ownershipTimer.cancel();
            ownershipTimer = null;
            //check that this timer is listening to a read for free book
            if (readForFree) {
                ReadForFreeService rffService = (ReadForFreeService) readerSdk.getService(ReadForFreeService.class);
                if (rffService != null) {
                    rffService.endSession();
                } else {
                    LOG.reportError(serviceNotFoundMessage, null, "Cannot get ReadForFreeService");
                }
                unregisterPower();
                unregisterUserStore();
                unregisterRegistration();
                unregisterBattery();
            }
        }
    }

    /**
     * Each register and unregister method looks its service up on every call and only logs an
     * error when the service is absent.
     */
    public void unregisterUserStore() {
        UserStoreService userStoreService = (UserStoreService) readerSdk.getService(UserStoreService.class);
        if (userStoreService != null) {
            userStoreService.removeListener(this);
        } else {
            LOG.reportError(serviceNotFoundMessage, null, "Cannot get UserStore service");
        }
    }

    public void unregisterPower() {
        PowerService powerService = (PowerService) readerSdk.getService(PowerService.class);
        if (powerService != null) {
            powerService.removeListener(this);
        } else {
            LOG.reportError(serviceNotFoundMessage, null, "Cannot get Power service");
        }
    }

    public void unregisterRegistration() {
        AmazonRegistrationService regService = (AmazonRegistrationService) readerSdk.getService(AmazonRegistrationService.class);
        if (regService != null) {
            regService.removeListener(this);
        } else {
            LOG.reportError(serviceNotFoundMessage, null, "Cannot get Registration service");
        }
    }

    public void unregisterBattery() {
        BatteryService batteryService = (BatteryService) readerSdk.getService(BatteryService.class);
        if (batteryService != null) {
            batteryService.removeListener(this);
        } else {
            LOG.reportError(serviceNotFoundMessage, null, "Cannot get Battery service");
        }
    }

    public void registerUserStore() {
        UserStoreService userStoreService = (UserStoreService) readerSdk.getService(UserStoreService.class);
        if (userStoreService != null) {
            userStoreService.addListener(this);
        } else {
            LOG.reportError(serviceNotFoundMessage, null, "Cannot get UserStore service");
        }
    }

    public void registerPower() {
        PowerService powerService = (PowerService) readerSdk.getService(PowerService.class);
        if (powerService != null) {
            powerService.addListener(this);
        } else {
            LOG.reportError(serviceNotFoundMessage, null, "Cannot get Power service");
        }
    }

    public void registerRegistration() {
        AmazonRegistrationService regService = (AmazonRegistrationService) readerSdk.getService(AmazonRegistrationService.class);
        if (regService != null) {
            regService.addListener(this);
        } else {
            LOG.reportError(serviceNotFoundMessage, null, "Cannot get Registration service");
        }
    }

    public void registerBattery() {
        BatteryService batteryService = (BatteryService) readerSdk.getService(BatteryService.class);
        if (batteryService != null) {
            batteryService.addListener(this);
        } else {
            LOG.reportError(serviceNotFoundMessage, null, "Cannot get Battery service");
        }
    }

    /**
     * On deregistration, deletion and the switch to the default app are queued with invokeLater
     * rather than run on the calling thread.
     */
    @Override
	public void onRegistrationInfoChanged(RegistrationEvent event) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Handling Registration Info change event. State: " + event.getType());
        }

        if (RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(event.getType())) {
            readerSdk.invokeLater(new Runnable() {
                public void run () {
                    deleteCurrentBook();
                    SwitchAppUtils.switchToDefaultApp();
                }
            });
        }

	}

    @Override
    public void onPowerStateChanged(PowerManagementStateEvent event) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Handling power state change event. State: " + event.getState());
        }

        // Only the "userShutdown" state triggers deletion; other states are only logged at debug
        // level.
        if ("userShutdown".equals(event.getState())) {
            readerSdk.invokeLater(new Runnable() {
                public void run () {
                    deleteCurrentBook();
                    SwitchAppUtils.switchToDefaultApp();
                }
            });
        }
    }

    @Override
    public void onBatteryStateChanged(BatteryStateEvent event) {
        // Any other battery event is ignored; a critical one deletes the book and leaves for the
        // default app on the SDK queue.
        if (BatteryStateEvent.Event.CRITICAL.equals(event.getEvent())) {
            LOG.info("Received critical battery event. Battery level : " + event.getLevel() + " therefore deleting RFF Items.");
            readerSdk.invokeLater(new Runnable() {
                 public void run () {
                     deleteCurrentBook();
                     SwitchAppUtils.switchToDefaultApp();
                 }
            });
        }
    }

    /**
     * A partition-state event with state 2 starts the unmount handshake. postDeleteComplete goes
     * false, a timer asks the service to defer the unmount every second starting at 700 ms, and
     * the deletion is queued.
     */
    public void onUserStoreEvent(UserStoreEvent event) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Handling UserStore Event: " + event.getEvent());
        }

        if(UserStoreEvent.Event.PARTITION_STATE.equals(event.getEvent()) && 
           event.getState() == 2) {
            // Cleared before the timer starts, so the first check at 700 ms defers the unmount
            // unless the deletion has already finished.
            postDeleteComplete = false;
            if (Log.isDebugEnabled()) {
                LOG.debug("UserStore About to Unmount");
            }
            usbDeleteTimer = new Timer();
            usbDeleteTimer.scheduleAtFixedRate(new CheckPostDeleteCompleteTask(),
                                               700, //inital delay
                                               1000); //subsequent rate
            readerSdk.invokeLater(new Runnable() {
                public void run () {
                    try {
                        deleteCurrentBook();
                    }
                    finally {
                        // Set in a finally block so a deletion that throws still lets the check
                        // task stop deferring the unmount.
                        postDeleteComplete = true;
                    }
                    // Cancelling stops further deferrals; CheckPostDeleteCompleteTask also cancels
                    // itself once it sees the flag.
                    usbDeleteTimer.cancel();
                    usbDeleteTimer = null;
                }
            });
        }
    }

    /**
     * The timer thread only queues the work; the dialog is built on the SDK's invokeLater queue
     * and stored in timedDialog for the deadline task.
     */
    private TimerTask createWarningTask() {
        return new TimerTask() {
            public void run () {
                readerSdk.invokeLater(new Runnable() {
                    public void run () {

                        Book b = readerSdk.getCurrentBook();
                        // The book may have been closed between scheduling and firing.
                        if (b == null) { return; }

                        String asin = b.getMetadata().getASIN();
                        String cdeType = b.getMetadata().getCdeType();

                        timedDialog = new TimedOwnershipDialog(((BookletContext) readerSdk.getContext()).getName(), 
                                                               1, readerSdk, asin, cdeType);
                        timedDialog.postDialog();
                    }
                });
            }
        };
    }

    /**
     * Runs on the timer thread. It captures the book details, closes the content, dismisses a
     * showing warning, deletes the book, queues the expiry dialog, and then drops the timer. After
     * that, isTimerValid returns false while temporarilyOwned stays true.
     */
    private TimerTask createDeadlineTask() {
        return new TimerTask() {
            public void run () {

                Book b = readerSdk.getCurrentBook();
                if (b == null) { return; }

                // Stored in fields because the dialog is built later through invokeLater.
                pendingAsin = b.getMetadata().getASIN();
                pendingCdeType = b.getMetadata().getCdeType();
                pendingBookletName = ((BookletContext) readerSdk.getContext()).getName();

                ((ContentPanel)readerSdk.getViewManager().getContentPanel()).closeContent();
                 
                // A warning still on screen is closed through its own close action and then
                // forgotten.
                if (timedDialog != null && timedDialog.isShowing()) {
                    timedDialog.getCloseAction().actionPerformed(null);
                    timedDialog = null;
                }

                deleteCurrentBook();

                readerSdk.invokeLater(new Runnable() {
                    public void run () {
                        new TimedOwnershipDialog(pendingBookletName, 2, readerSdk,
                                                 pendingAsin, pendingCdeType).postDialog();
                    }
                });

                // Synchronizes on the manager like openBook and closeBook, which also replace or
                // null this static field.
                synchronized (ReaderOwnershipManagerImpl.this) {
                    if (ownershipTimer != null) {
                        ownershipTimer.cancel();
                        ownershipTimer = null;
                    }
                }
            }
        };
    }

    /**
     * Each run either cancels itself once postDeleteComplete is true or asks UserStoreService to
     * defer the unmount again; the flag is volatile so the deletion runnable's write is seen on
     * this timer thread.
     */
    public class CheckPostDeleteCompleteTask extends TimerTask {
        public void run () {
            if (postDeleteComplete) {
                LOG.info("PostDelete Completed, reset timer");
                this.cancel();
            } else {
                LOG.info("Request defer 1s for unmount");
                UserStoreService userStoreService = (UserStoreService) 
                                                     readerSdk.getService(UserStoreService.class);
                if (userStoreService != null) {
                    userStoreService.deferUnmount();
                } else {
                    LOG.error("Cannot get UserStore service.");
                }
            }
        }
    }

    /**
     * The SDK's event entry points; the cast requires each dispatched IBook to be a Book.
     */
    public void handleBookOpened(IBook book, boolean refresh) throws EventInvalidException {
        openBook((Book) book, refresh);
    }

    public void handleBookClosed(IBook book, boolean refresh) {
        closeBook((Book) book, refresh);
    }
}
