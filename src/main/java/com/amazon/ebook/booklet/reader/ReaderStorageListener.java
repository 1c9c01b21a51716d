/*
 * Pauses the reader while the user store is taken for USB, and on return decides whether the open
 * book can be resumed. On the event the code logs as entering USB mode, it records the current
 * book's path, size and modification time. It then suspends reading and keeps asking the store to
 * delay the unmount until that work ends. On the exiting event it resumes only if the store is
 * available and the file still matches the record; otherwise it opens the home screen.
 */
package com.amazon.ebook.booklet.reader;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderEvent;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ReaderStorageListener implements UserStoreListener {

    private static final Log LOG = Log.uf("ReaderStorageListener");
    private AbstractReaderBooklet booklet;
    private String bookPath;
    private long bookSize;
    private long bookLastModified;
    /**
     * This is set false before the deferral timer starts and true in a finally block once
     * suspension ends; DeferTask stops when it sees true.
     */
    private boolean saveCompleted;

    public ReaderStorageListener(AbstractReaderBooklet b) {
        booklet = b;
    }

    /**
     * The size must match exactly and the modification time must be within 1000 ms. A record of
     * 50000 against a file showing 50800 passes, while 51200 fails. A null path, recorded when no
     * book was open, always counts as changed, so the return from USB goes home.
     */
    private boolean isBookUnchanged() {
        if (bookPath == null) {
            return false;
        }

        File f = new File(bookPath);
        // allow 1 second window for last modified time
        boolean unchanged = f.exists() && bookSize == f.length() &&
                            Math.abs(bookLastModified - f.lastModified()) <= 1 *
                            1000;
        if (!unchanged) {
            LOG
                .info(
                    "Book has been modified/removed since the USB mount: Exist? " +
                    f.exists() + ", bookSize: " + bookSize + ", found length: " +
                    f.length() + ", lastModified: " + bookLastModified +
                    ", lastMod: " + f.lastModified());
        }
        return unchanged;
    }

    @Override
    public synchronized void a(UserStoreEvent e) {
        // The listener acts only when the SDK's reader UI equals this booklet's aPI() value;
        // otherwise it ignores the event and sends no reading event.
        if (booklet.getReaderSdk().getReaderUI() != null && booklet.getReaderSdk().getReaderUI().equals(booklet.aPI())) {
        Map extra = new HashMap();

            if (e.bNx() == UserStoreEvent.Event.hzX) {
            // Other states of this event fall through with an empty map, but the reading event at
            // the end is still sent.
            if (e.getState() == 0) {

                UserStoreService userStoreService = ((UserStoreService)booklet.
                    getReaderSdk().getService(UserStoreService.class));
                if (userStoreService.isAvailable() && isBookUnchanged()) {
                    LOG.info("Reader exiting usb mode");
                    booklet.resumeReader();
                }
                else {
                    LOG.
                        info(
                            "The book the user was reading has been modified/removed after coming back from USB. Going home.");
                    SwitchAppUtils.openHomeScreen();
                }
                extra.put("ReadingEventType", ReadingEventHandler.duV);
                extra.put("ReadingEventReason", ReadingEventHandler.duZ);
            }
        }
        else if (e.bNx() == UserStoreEvent.Event.hzY) {
                UserStoreService service = (UserStoreService)booklet.getReaderSdk().getService(UserStoreService.class);
                if (!service.isAvailable()) {
                    LOG.error("Attempted to save reader state when userstore not available");
                } else {

                //Setup task that requests a usb unmount defer every second until the save completes
                saveCompleted = false;
                TimerTask timerTask = new DeferTask();
                Timer timer = new Timer();
                // The first deferral request comes after 500 ms, then one each second until the
                // task sees saveCompleted.
                timer.scheduleAtFixedRate(timerTask, 500, 1 * 1000);

                LOG.info("Reader entering usb mode");
                try {
                    Book book = booklet.getReaderSdk().getCurrentBook();
                    if (book != null) {
                        bookPath = book.getPath();
                        File f = new File(bookPath);
                        bookSize = f.length();
                        bookLastModified = f.lastModified();
                        LOG.info("Book Information BEFORE USB mount:Exist? + lastFileModified: " +
                                 f.lastModified());
                    }
                    else {
                        bookPath = null;
                        LOG.info("Reader does not have an open book currently.");
                    }
                    // This runs inside the try, so saveCompleted turns true and the deferrals end
                    // even if suspending throws.
                    booklet.onSuspend();
                    extra.put("ReadingEventType", ReadingEventHandler.duU);
                    extra.put("ReadingEventReason", ReadingEventHandler.duY);

                    // This is checked again after suspending; if the store became unavailable in
                    // the meantime, the code only logs it.
                    if (!service.isAvailable()) {
                        LOG.error("Userstore was unmounted before we stopped sending deferrals.  Book being read data may be corrupt.");
                    }
                } finally {
                    saveCompleted = true;
                }
                }
            }
            else if (e.bNx() == UserStoreEvent.Event.hzZ) {
                LOG.info("Reader exiting usb mode (request canceled)");
                booklet.resumeReader();
                extra.put("ReadingEventType", ReadingEventHandler.duV);
                extra.put("ReadingEventReason", ReadingEventHandler.duZ);
            }
            booklet.getReaderSdk().a(ReaderEvent.duR, extra);
        }
    }

    private class DeferTask extends TimerTask {
        @Override
        public void run() {
            // Each tick either ends the task, once suspension has finished, or asks the store to
            // delay the unmount by one more second. A missing service is only logged, and the task
            // keeps running.
            if (saveCompleted) {
                LOG.info("PostSave Completed, reset timer");
                this.cancel();
            } else {
                LOG.info("Request defer 1s for unmount");
                UserStoreService service = (UserStoreService)booklet.getReaderSdk().getService(UserStoreService.class);
                if(service != null) {
                    service.bNz();
                }
                else {
                    LOG.error("Cannot request defer unmount.");
                }
            }
        }

    }
}
