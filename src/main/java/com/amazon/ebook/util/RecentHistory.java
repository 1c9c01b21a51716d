package com.amazon.ebook.util;

import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.LinkedList;
import java.util.List;

/**
 * History of recent search or store content page visits.
 * Useful to create a dropdown list of recent history entries.
 *
 * Supports a maximum size such that when the maximum is reached, the oldest
 * entries are discarded.
 */
public class RecentHistory {

    private final LinkItem.LinkItemType type;           // type of recent history (search or content)
    /**
     * Index 0 is the most recently used entry. Duplicates are detected through LinkItem.equals via
     * indexOf, so no two equal items are ever kept.
     */
    private final List items = new LinkedList();        // List[LinkItem] current history
    /**
     * -1 means before the first item, so the first next() returns index 0, the MRU entry.
     */
    private int currentIndex = -1;                      // index of MRU item of use for iterating

    private final int maxSize;                          // max size of items before discarding oldest
    private final String persistDirectory;              // directory containing persisted history
    private final String persistFilePath;               // complete path to persisted history

    private static final char SEPARATOR = '`';          // separator character in disk file
    private static final Logger LOG = Logger.getInstance("StoreHistory");

    /**
     * @param maxSize maximum size of history
     * @param persistDirectory directory where history is peristed (e.g. cache directory)
     */
    public RecentHistory(LinkItem.LinkItemType type, String persistDirectory, int maxSize) {
        // A negative size is clamped to 0, and 0 means unbounded, since the trim loop in
        // insertEntry only runs when maxSize > 0.
        this.maxSize = (maxSize>=0) ? maxSize : 0;
        this.type = type;
        this.persistDirectory = persistDirectory;
        if( persistDirectory != null ) {
            StringBuffer sb = new StringBuffer(persistDirectory);
            sb.append(File.separator);
            sb.append(type.toString());
            persistFilePath = sb.toString();
        } else {
            persistFilePath = null;
        }
    }

    /**
     * Returns the live list, not a copy. Callers that modify it bypass the maxSize trimming and do
     * not reset the cursor.
     */
    public List getItems() { return items; }

    /**
     * add key to history. if key exists, key is moved to MRU position
     */
    public void add(String key) { insertEntry(key, null, null); }

    /**
     * add key to history. if key exists, key is moved to MRU position
     */
    public void addEntry(String key, String text) { insertEntry(key, text, null); }

    /**
     * add key to history. if key exists, key is moved to MRU position
     */
    public void insertEntry(String key, String text, String extra) {
        LinkItem linkItem = new LinkItem(type, key, text, extra);
        int entryIndex = items.indexOf(linkItem);
        // An equal item is already at the front, so it is replaced in place to pick up the new
        // text and extra without reordering.
        if( entryIndex == 0 ) {
            // overwrite first entry so its text is updated
            items.set( 0, linkItem );
        } else {
            if( entryIndex > 0 ) { items.remove(entryIndex); }      // remove existing entry
            items.add(0, linkItem);                                 // insert entry
            // Trims from the tail, the oldest end. With maxSize 3 and four items, only the item at
            // index 3 is removed.
            while( maxSize > 0 && items.size() > maxSize ) {
                items.remove( items.size()-1 );                     // delete oldest
            }
        }
        // Any insertion shifts indexes, so the cursor is reset rather than left pointing at a
        // different item.
        reset();
    }

    /**
     * reset iterator position to initial state
     */
    public void reset() { currentIndex = -1; }

    /**
     * clear all items and reset iterator
     */
    public void clearAll() { items.clear(); reset(); deleteFile(); }
    public void clear() { clearAll(); }

    public boolean isEmpty() { return items.isEmpty(); }
    public int getSize() { return items.size(); }
    public int getMaxSize() { return maxSize; }
    public LinkItem.LinkItemType getType() { return type; }

    /**
     * @return true if an iterator cursor has next item
     */
    public boolean hasNext() { return currentIndex < items.size() - 1; }

    /**
     * @return true if an iterator cursor has previous item
     */
    public boolean hasPrevious() { return currentIndex > 0; }

    /**
     * move iterator cursor forward to next entry in history
     * @return the LinkItem corresponding to this entry
     */
    public LinkItem next() {
        if( hasNext() ) {
            ++currentIndex;
            return (LinkItem)items.get(currentIndex);
        }
        return null;
    }

    /**
     * move iterator cursor backward to previous entry in history
     * @return the LinkItem corresponding to this entry
     */
    public LinkItem previous() {
        if( hasPrevious() ) {
            --currentIndex;
            return (LinkItem)items.get(currentIndex);
        }
        return null;
    }

    /**
     * These accessors require a prior successful next() or previous(). At the reset position, -1,
     * the list lookup throws.
     */
    public String currentKey() { return ((LinkItem)items.get(currentIndex)).getId(); }
    public String currentText() { return ((LinkItem)items.get(currentIndex)).getText(); }
    public String currentExtra() { return ((LinkItem)items.get(currentIndex)).getExtra(); }

    /**
     * saves the history to disk.
     * Write operation is best-effort. Any IOExceptions are reported but not
     * re-thrown.
     */
    public void save() {
        if( persistFilePath == null ) {
            LOG.logMessage(LogLevel.WARNING, "Cannot persist recent history. Misconfigured xyml_prefs/RECENT_HISTORY_CACHE_DIRECTORY?");
            return;
        }
        BufferedWriter writer = null;
        try {
            ensureDirectory( persistDirectory );
            // The stream is UTF-8 encoded and the whole history is written in one call. A failure
            // partway through can leave a truncated file.
            writer = new BufferedWriter(new OutputStreamWriter(FileStreams.openOutputStream(new File(persistFilePath)), "UTF-8"));
            writer.write( serialize() );
        } catch(IOException wse) {
            LOG.logException( LogLevel.ERROR, new String[]{persistFilePath}, "IOException writing recent history", wse );
        } finally {
            if( writer != null ) {
                try {
                    writer.close();
                } catch( IOException ioe ) {
                    LOG.logException( LogLevel.ERROR, new String[]{persistFilePath}, "IOException closing recent history file", ioe );
                }
            }
        }
    }

    /**
     * loads the history from disk.
     * Read operation is best-effort. Any IOExceptions (e.g. disk unavailabe) are reported but not re-thrown.
     */
    public void load() {
        if( persistFilePath == null ) {
            LOG.logMessage(LogLevel.WARNING, "Cannot load recent history. Misconfigured xyml_prefs/RECENT_HISTORY_CACHE_DIRECTORY?");
            return;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(persistFilePath), "UTF-8"));
            String record;
            while( (record = reader.readLine()) != null ) {
                // A line is split on the backtick character. A backtick inside any field would
                // shift the fields on the next load.
                String[] splits = StringUtils.split( record, SEPARATOR );
                // Each record is inserted at the front, so the file must list entries oldest first
                // for the MRU order to be restored. Extra fields beyond three are ignored, and
                // lines that yield no fields are skipped.
                if( splits.length >= 3 ) {
                    // 3 fields supported (id, text, extra)
                    insertEntry( splits[0], splits[1], splits[2] );
                } else if( splits.length == 2 ) {
                    // 2 fields supported (id, text)
                    addEntry( splits[0], splits[1] );
                } else if( splits.length == 1 ) {
                    // 1 fields supported (id)
                    add( splits[0] );
                }
            }
        } catch (FileNotFoundException fnfe) {  // dont report error of file-not-found
        } catch(IOException rse) {
            LOG.logException( LogLevel.ERROR, new String[]{persistFilePath}, "IOException reading recent history", rse );
        } finally {
            if( reader != null ) {
                try {
                    reader.close();
                } catch( IOException ioe ) {
                    LOG.logException( LogLevel.ERROR, new String[]{persistFilePath}, "IOException closing recent history file", ioe );
                }
            }
        }
    }

    /**
     * serialize history to format used for disk persistence.
     */
    private String serialize( ) {
        StringBuffer sb = new StringBuffer( items.size()*50 );
        // Written from oldest to newest, so that load(), which inserts each record at the front,
        // rebuilds the original order. Null fields are written as empty strings.
        for( int i=items.size()-1; i>=0; --i ) {
            LinkItem item = (LinkItem)items.get(i);
            sb.append( (item.getId()!=null) ? item.getId() : "" );
            sb.append( SEPARATOR );
            sb.append( (item.getText()!=null) ? item.getText() : "" );
            sb.append( SEPARATOR );
            sb.append( (item.getExtra()!=null) ? item.getExtra() : "" );
            sb.append( '\n' );
        }
        return sb.toString();
    }

    private void ensureDirectory( String directory ) {
        if( directory!= null ) {
            File destDir = new File(directory);
            if( !destDir.isDirectory() ) { destDir.mkdirs(); }
        }
    }

    void deleteFile() {
        if( persistFilePath == null ) {
            return;
        }
        File file = new File(persistFilePath);
        if( file != null ) {
            file.delete();
        }
    }
}
