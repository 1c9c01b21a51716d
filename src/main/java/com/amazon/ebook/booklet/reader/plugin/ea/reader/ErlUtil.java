/*
 * Works out a book's ERL position and keeps the book's state in step with the "EndActions"
 * sidecar. loadErlAsync checks the state entry "erl" first, then reads the sidecar on a
 * thread-pool thread, and otherwise falls back to the last word or last position. A position found
 * in the sidecar is copied into state before the callback runs. The callback runs directly on the
 * calling thread when the ERL is in state or there is no sidecar, and through
 * readerSdk.invokeLater when the sidecar was read. syncErlFromSidecar does the same
 * sidecar-to-state copy synchronously, with no fallback.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.reader;

import com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.CommonData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.EASidecarParser;
import com.amazon.ebook.booklet.reader.plugin.ea.util.FileUtil;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;

import java.io.File;
import java.io.IOException;

public class ErlUtil {
    /**
     * wasErlFound is false only when the position is the fallback; isErlSidecarPresent reports
     * whether the sidecar file was located, even when the ERL came from state.
     */
    public interface GetErlCallback {
        void onErlLoaded(Book book, Position erl, boolean wasErlFound, boolean isErlSidecarPresent);
    }

    private static final Log LOG = Log.getLog("ErlUtil");
    private final ReaderSDK readerSdk;
    private final FileUtil fileUtil;
    private final EASidecarParser sidecarParser;

    public ErlUtil(ReaderSDK readerSdk) {
        this(readerSdk, new EASidecarParser(), new FileUtil());
    }

    /**
     * Takes the parser and file helper as arguments so they can be replaced; the public
     * constructor builds default instances.
     */
    protected ErlUtil(ReaderSDK sdk, EASidecarParser parser, FileUtil fileUtil) {
        this.readerSdk = sdk;
        sidecarParser = parser;
        this.fileUtil = fileUtil;
    }

    public void loadErlAsync(final Book book, final GetErlCallback callback) {
        // The sidecar is looked up before the state check so its presence can be reported on every
        // path; a null result means no sidecar file.
        File sidecarPath = fileUtil.getSidecarFile(book, "EndActions", "data");

        boolean isErlSidecarPresent = (sidecarPath != null);

        // The state read is synchronous on the caller's thread, so this path never waits on the
        // thread pool.
        Position firstAttempt = getErlFromState(book);

        if (firstAttempt != null) {
            // Erl Found in State
            callback.onErlLoaded(book, firstAttempt, true, isErlSidecarPresent);
            return;
        }

        if (!isErlSidecarPresent) {
            // No sidecar, fall back to last word/position
            callback.onErlLoaded(book, getFallbackPosition(book), false, false);
            return;
        }

        // The anonymous Runnable can capture only final locals, and sidecarPath is not final,
        // hence this copy.
        final File fSidecarPath = sidecarPath;
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // Attempt to read ERL from the sidecar (on background thread)
                final Position loadedErl = readErlFromSidecar(book, fSidecarPath);

                // The ERL is saved to state on the background thread before the callback is
                // posted, so a later load finds it in state and skips the sidecar.
                if (loadedErl != null) {
                    // ERL found in sidecar, save to state and return it to callback on UI thread
                    saveErlToState(book, loadedErl);
                    readerSdk.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            callback.onErlLoaded(book, loadedErl, true, true);
                        }
                    });
                } else {
                    // No ERL in sidecar, fall back to last word/position
                    final Position fallbackPosition = getFallbackPosition(book);
                    readerSdk.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            callback.onErlLoaded(book, fallbackPosition, false, true);
                        }
                    });
                }
            }
        }, "EA Sidecar Loader");

    }

    /**
     * Returns null for a null book, a missing "erl" entry or an InvalidSideCarFileException, so
     * callers can treat every failure as "not in state".
     */
    public Position getErlFromState(Book book) {
        if (book == null) {
            LOG.warning("Book was null; could not retrieve ERL from state sidecar.");
            return null;
        }

        EndReadingLocation erl = null;
        try {
            erl = (EndReadingLocation) book.getState().getEntry("erl");
            if (erl == null) {
                return null;
            } else {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Got ERL from state");
                }
                return erl.getPosition();
            }
        } catch (InvalidSideCarFileException e) {
            LOG.warning("Error retrieving ERL from state sidecar", e);
            return null;
        }
    }

    /**
     * Leaves state untouched when the sidecar is missing, has no ERL or has a different GUID,
     * because readErlFromSidecar returns null in each case.
     */
    public void syncErlFromSidecar(Book book) {
        // Only sync if ERL found in sidecar
        File sidecarPath = fileUtil.getSidecarFile(book, "EndActions", "data");
        Position erl = readErlFromSidecar(book, sidecarPath);
        if (erl != null) {
            saveErlToState(book, erl);
        }
    }

    /**
     * Protected so a subclass can run the work another way, for example inline.
     */
    protected void runInBackground(Runnable runnable, String name) {
        ThreadPool.getInstance().execute(runnable, name);
    }

    /**
     * Returns null when the book or path is null, the parser yields nothing, the ERL is unset, or
     * the sidecar GUID differs from the book's.
     */
    protected Position readErlFromSidecar(Book book, File sidecarPath) {
        if (book == null || sidecarPath == null) {
            return null;
        }

        CommonData commonData = sidecarParser.parseCommonData(book, sidecarPath);

        // CommonData maps a null or negative ERL to NOT_SET_LONG (-1), so any value that passes is
        // zero or more.
        if (commonData != null && commonData.getErlPosition() != CommonData.NOT_SET_LONG) {


            // Verify GUID matches
            if (commonData.getGuid().equals(book.getBookInfo().getGUID())) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Got ERL from sidecar");
                }
                // The stored long is passed as its decimal string, e.g. 12345 becomes "12345", for
                // the book's position factory to parse.
                return createPosition(book, Long.toString(commonData.getErlPosition()));
            } else {
                LOG.warning("Sidecar GUID doesn't match book guid, ignoring ERL");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Prefers the last word position and uses the book's last position only when that is null;
     * book must be non-null, as it is dereferenced at once.
     */
    protected Position getFallbackPosition(Book book) {
        Position erl = book.getLastWordPosition();

        if (erl != null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Using last word as ERL");
            }
            return erl;
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("Using last position as ERL");
            }
            return book.getLastPosition();
        }
    }

    /**
     * Builds a fresh entry from the "erl" DataStoreFactory, sets the position, adds it to state
     * and flags the state dirty; an invalid sidecar is only logged.
     */
    protected void saveErlToState(Book book, Position position) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Saving ERL to state");
        }

        try {
            State state = book.getState();
            DataStoreFactory f = (DataStoreFactory) readerSdk.getDataStoreManager().getFactories().get("erl");
            EndReadingLocation erl = (EndReadingLocation) f.create(book);
            erl.setPosition(position);
            // The location's data store entry goes into the book's state (State.add).
            state.add(erl.getDataStoreObject());
            state.setDirty(true);
        } catch (InvalidSideCarFileException e) {
            LOG.warning("Failed to save ERL due to invalid sidecar: " + position, e);
        }
    }

    /**
     * Returns null for a null or empty string, or when the position factory throws IOException.
     */
    protected Position createPosition(Book book, String erl) {
        if (StringUtil.isNotEmpty(erl)) {
            try {
                return readerSdk.getContentManager().getPositionFactory(book).createPosition(erl, book);
            } catch (IOException e) {
                LOG.warning("Failed to create position instance for: " + erl, e);
                return null;
            }
        }
        return null;
    }
}
