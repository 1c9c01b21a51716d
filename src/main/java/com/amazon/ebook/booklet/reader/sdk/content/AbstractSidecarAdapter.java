/*
 * Reads and writes keyed DataStoreObject entries in a book's rare or frequent sidecar state.
 * StateType picks which of the two states to use. save puts one entry in place of any entry stored
 * under the same key, then hands the state to saveState to write it. get reads an entry by key and
 * can also remove it. Problems are logged and reported as false or null, never thrown to the
 * caller.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.io.IOException;

/**
 * Abstract class that other sidecar adapters can use to help them faciliate loading and saving state sidecar objects to
 * the {@link Book}
 */
public abstract class AbstractSidecarAdapter {

    protected static final Log LOG = Log.uf("SidecarAdapter");

    /**
     * Each constant routes to one Book accessor; a null book yields a null state, which the
     * callers treat as a missing sidecar.
     */
    protected abstract static class StateType extends AbstractEnum {

        public static final StateType RARE = new StateType("rare") {

            @Override
            public State getState(final Book book) throws InvalidSideCarFileException {

                if (book == null) {
                    return null;
                }

                return book.getRareState();
            }
        };

        public static final StateType FREQ = new StateType("freq") {

            @Override
            public State getState(final Book book) throws InvalidSideCarFileException {

                if (book == null) {
                    return null;
                }

                return book.getFrequentState();
            }
        };

        protected StateType(String enumName) {

            super(enumName);
        }

        public abstract State getState(Book book) throws InvalidSideCarFileException;
    }

    protected final Book book;

    protected final String asin;

    private static final LogMessage nullDataStoreMessage = new LogMessage("NullDataStoreObject",
            new String[] { "asin" });
    private static final LogMessage invalidSidecarMessage = new LogMessage("InvalidSidecar", new String[] { "asin",
            "key" });

    private static final LogMessage missingSidecarMessage = new LogMessage("MissingSidecar", new String[] { "asin",
            "key" });

    protected AbstractSidecarAdapter(final Book book) {

        this.book = book;
        // The book must not be null because getMetadata is called on it; asin stays null without
        // metadata and is only used as a log parameter.
        this.asin = (book.getMetadata() != null ? book.getMetadata().getASIN() : null);
    }

    protected boolean save(StateType stateType, final DataStoreObject entry, final boolean forceSave) {

        if (entry == null) {
            // The structured message is logged only when Log.beF() is true, while the plain error
            // line below is logged in every case.
            if (Log.beF()) {
                LOG.logInfo(nullDataStoreMessage, new String[] { asin }, "Null DataStoreObject, not saving to sidecar");
            }

            LOG.error("Null DataStoreObject, not saving to sidecar");
            return false;
        }

        State s = null;
        try {
            s = stateType.getState(book);
        } catch (InvalidSideCarFileException e) {

            if (Log.beF()) {
                LOG.logCritical(invalidSidecarMessage, new String[] { asin, entry.getKey() },
                        "Sidecar invalid during #save, reattempting to save", e);
            }

            LOG.error("Sidecar invalid during #save, reattempting to save", e);
            // The state is fetched a second time, once only; if that also throws, save gives up
            // and returns false.
            try {
                s = stateType.getState(book);
            } catch (InvalidSideCarFileException e2) {

                if (Log.beF()) {
                    LOG.logCritical(invalidSidecarMessage, new String[] { asin, entry.getKey() },
                            "Sidecar invalid again, world is ending", e);
                }

                LOG.error("Sidecar invalid again, world is ending", e);
                return false;
            }
        }

        // A null state, for example from a null book, ends the save with false and no write.
        if (s == null) {

            if (Log.beF()) {
                LOG.logInfo(missingSidecarMessage, new String[] { asin, entry.getKey() }, "Sidecar not available during #save");
            }

            LOG.error("Sidecar not available during #save");
            return false;
        }

        // An entry already stored under the same key is removed first, so the new entry takes its
        // place.
        DataStoreObject existing = s.get(entry.getKey());
        if (existing != null) {
            s.remove(existing);
        }
        s.add(entry);

        // The result of the write decides the return value, so true means the state was added to
        // and saved without an IOException.
        return saveState(s, forceSave);
    }

    /**
     * Returns null when the state is invalid, missing, or has no entry for the key; unlike save,
     * there is no retry on InvalidSideCarFileException.
     */
    protected DataStoreObject get(StateType stateType, final String entryKey, final boolean save) {

        DataStoreObject rc = null;

        State s = null;
        try {
            s = stateType.getState(book);
        } catch (InvalidSideCarFileException e) {

            if (Log.beF()) {
                LOG.logCritical(invalidSidecarMessage, new String[] { asin, entryKey }, "Sidecar invalid during #get", e);
            }

            LOG.error("Sidecar invalid during #get", e);
            return rc;
        }

        if (s == null) {

            if (Log.beF()) {
                LOG.logInfo(missingSidecarMessage, new String[] { asin, entryKey }, "Sidecar not available during #get");
            }

            LOG.error("Sidecar not available during #get");

            return rc;
        }

        rc = s.get(entryKey);

        // With save true, a found entry is removed from the state, but saveState is not called
        // here, so the removal is only written out by a later save.
        if (save && rc != null) {
            s.remove(rc);
        }

        return rc;
    }

    /**
     * Returns false for a null state or when writing throws IOException; forceSave is passed
     * through unchanged to State.save.
     */
    protected boolean saveState(final State s, final boolean forceSave) {
        if (s == null) {
            return false;
        }

        try {
            s.save(forceSave);
        } catch (IOException e) {

            LOG.error("Sidecar failed to save", e);
            return false;
        }

        return true;
    }
}
