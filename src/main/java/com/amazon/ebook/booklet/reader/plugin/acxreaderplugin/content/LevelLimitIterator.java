package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator wrapper that stops before the top-level TOC entry that
 * would exceed a given count.
 */
public class LevelLimitIterator implements Iterator {

    /** The source of TOC entries. */
    private final DepthFirstTocIterator source;
    /** The last item read but not fetched - used for detecting the end of the iteration. */
    private TocEntryJson pending;
    /** The maximum number of top-level entries */
    private final int maxLevel;
    /** The number of top-level items read so far */
    private int emittedTopLevel;

    public LevelLimitIterator( DepthFirstTocIterator source, int maxlevel) {
        this.source = source;
        this.maxLevel = maxlevel;
        this.emittedTopLevel = 0;
        this.pending = null;
    }

    /**
     * Exactly maxLevel top-level entries are let through, together with all of their descendants.
     * Once the limit is reached, one entry has to be read ahead to tell whether it opens a new
     * top-level entry.
     */
    public boolean hasNext() {
        if ( emittedTopLevel > maxLevel ) {
            // Past the limit so definitely no more values
            return false;
        }
        if ( pending != null ) {
            // Not at the end of top-level tocs and we have another value
            return true;
        }
        else if ( source.hasNext() == false ) {
            // source is exhausted
            return false;
        }
        else if ( emittedTopLevel < maxLevel) {
            // Not at the end of top-level tocs
            return true;
        }
        else {
            // emittedTopLevel == maxLevel
            // Read the next value in order to find out whether it starts a new top-level entry.
            pending = readNext();
            // A read-ahead entry that opened a new top-level entry pushes the count past the
            // limit. That entry stays in pending but is never returned, because the first check
            // now fails.
            if ( emittedTopLevel <= maxLevel ) {
                // still within the last allowed top-level toc so we have a value
                return true;
            }
            else {
                // no more top-level tocs so no more values
                return false;
            }
        }
    }

    public Object next() {
        if ( hasNext() ) {
            // nothing pending so read from the source
            if ( pending == null ) {
                return readNext();
            }
            else {
                Object next = pending;
                pending = null;
                return next;
            }
        }
        else {
            throw new NoSuchElementException( "No more elements to iterate" );
        }
    }

    /**
     * Get the next TOC entry, counting top-level entries.
     * @return the next TOC entry
     */
    private TocEntryJson readNext() {
        TocEntryJson entry = (TocEntryJson)source.next();
        // Only depth-0 entries count towards the limit.
        if ( entry.getDepth() == 0 ) {
            ++emittedTopLevel;
        }
        return entry;
    }

    public void remove() {
        // Delegated to the source, which always throws UnsupportedOperationException.
        source.remove();
    }
}
