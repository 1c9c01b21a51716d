package com.amazon.ebook.framework.kos.annotation;

import java.io.IOException;
import java.io.InputStream;

/**
 * Main interface for annotation access to create books, entries, and add
 * entries to the journal. Use one of the createBook methods to get an
 * AnnotBook. Use one of the createEntry methods to create an AnnotEntry. Call
 * addEntry() with the book and entry object to add an entry to the journal.
 */
public abstract class AnnotationProvider {

    // the singleton instance
    protected static AnnotationProvider instance = null;

    /**
     * Returns null until a subclass assigns instance. AnnotationFacade calls through this result
     * without a null check.
     */
    public static AnnotationProvider getInstance() {
        return instance;
    }

    /**
     * Inner class for InputStream of annotation journal
     */
    public static abstract class JournalInputStream extends InputStream {
        public abstract void flushJournal();
        
        public abstract void done();
    }

    /**
     * Inner class for annotation target objects
     */
    public static abstract class AnnotBook {
    }

    /**
     * Inner class for annotation entries
     */
    public static abstract class AnnotEntry {
    }

    /**
     * Inner class for annotation type
     */
    public static class AnnotType {
        private final String name;

        /**
         * The constructor is private, so the constants below are the only AnnotType values, and
         * identity comparison is enough.
         */
        private AnnotType(String type) {
            this.name = type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Inner class for action on annotation entry
     */
    public static class AnnotAction {

        private final String name;

        /**
         * The constructor is private, so CREATE, MODIFY and DELETE are the only AnnotAction
         * values.
         */
        private AnnotAction(String action) {
            this.name = action;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Enum for annotation type
     */
    public static final AnnotType BOOKMARK = new AnnotType("bookmark");
    public static final AnnotType NOTE = new AnnotType("note");
    public static final AnnotType HIGHLIGHT = new AnnotType("highlight");
    public static final AnnotType CLIPPING = new AnnotType("clipping");
    public static final AnnotType LAST_READ = new AnnotType("last_read");
    public static final AnnotType COLL_TAG = new AnnotType("coll_tag");

    /**
     * Enum for action on annotation entry
     */
    public static final AnnotAction CREATE = new AnnotAction("create");
    public static final AnnotAction MODIFY = new AnnotAction("modify");
    public static final AnnotAction DELETE = new AnnotAction("delete");

    // opens a stream over the annotation journal
    public abstract JournalInputStream openJournal() throws IOException;

    public abstract void setEnabled(boolean enable);

    public abstract boolean isEnabled();

    // create a AnnotBook object with the parameters that will uniquely identify
    // it.
    public abstract AnnotBook createBook(String author, String title, String isbn, int bookdbID, String mark);

    // create a AnnotEntry object with the parameters that will uniquely identify
    // it, along with extra data
    public abstract AnnotEntry createEntryWithData( AnnotType type, AnnotAction action, int min_pos, int max_pos, String specifics, int dataLength, byte[] extraData);

    public abstract AnnotEntry createEntry( AnnotType type, AnnotAction action, int min_pos, int max_pos, String specifics);

    // use AnnotBook and AnnotEntry objects to add an annotation
    public abstract void addEntry(AnnotBook book, AnnotEntry entry);

}
