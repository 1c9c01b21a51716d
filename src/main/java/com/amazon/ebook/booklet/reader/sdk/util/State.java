package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class maintains the State of the object, which includes 
 * the hashmap for individually storing each of the respective arrays. Also 
 * deals with reading and writing them into a binary file. Uses ObjectReader
 * and Objectwriter to read and write the arrays into a binary file.
 * 
 */
public class State extends CacheableObject {
    
    private static final Log LOG = Log.getInstance("State");
    
    /** file extension added to state files that failed to load */
    private static final String BAD_FILE_EXTENSION = ".bad_file";

    protected boolean dirty;
    
    //Main hashmap to store all the arrays.
    private HashMap objects = new HashMap();
    
    protected String fileName = null;
    
    protected boolean forceSave = true;

    public static final long FORMAT_VERSION = 1L;
    public static final long MIN_FORMAT_VERSION = 1L;
    public static final long FORMAT_MAGIC = 1749286L;

    public State() {
        super();
        this.dirty = false;
    }
    
    public State(final String fileName, final boolean forceSave) {
        this();
        this.forceSave = forceSave;
        this.fileName = fileName;
    }

    protected boolean isDirty() {
        return dirty;
    }
    
    public void save() throws IOException {
        save(fileName, forceSave);
    }
    
    public void save(final boolean force) throws IOException {
        save(fileName, force);
    }
    
    /**
     * Saves the state of objects into a binary file. Used ObjectWriter class
     * to write the arrays into the particular binary file.
     * @throws IOException
     */
    public void save(final String fileName, final boolean force) throws IOException {
        ObjectWriter writer = null;  // Object Writer class object
        synchronized (objects) {
            PerformanceLog.logStart("State_save");  // Performance Log
            try {
                final String tempFileName;
                final Set set = objects.entrySet();
                // A forced save skips the dirty checks entirely. Otherwise the State's own flag is
                // checked first, then each stored object's flag.
                boolean dirtyBit = force; // save if already forced from outside
                Iterator i = set.iterator();
                
                // Look for currently set dirty bits, but don't waste time if we
                // were forced to save
                if (!dirtyBit) {
                    dirtyBit = isDirty();
                   
                    if (!dirtyBit) {
                        while (i.hasNext()) {
                            final Map.Entry me = (Map.Entry) i.next();
                            final DataStoreObject dso = (DataStoreObject) me.getValue();
                            if (dso.isDirty()) {
                                dirtyBit = true;
                                break;
                            }
                        }
                    }
                    // The dirty scan has consumed the iterator, and writing needs a fresh pass
                    // over the entries.
                    i = set.iterator();  // rewind
                } 
                
                if (!dirtyBit) {
                    //No need to write out since no changes since the last save.
                    return;
                }
                if (Log.isDebugOn()) {
                    LOG.debug("Creating new ObjectWriter("+fileName+')');
                }
                
             // Object Writer object creation.
                tempFileName = fileName + ".tmp";
                writer = new ObjectWriter(tempFileName);
                //First write out the header information, including
                // magic word and version.
                try {
                    writer.writeRawLong(FORMAT_MAGIC);
                    writer.writeLong(FORMAT_VERSION);
                    // The header holds the magic number, then the version, then the entry count.
                    // load reads them in the same order and checks each.
                    writer.writeInt(objects.size());
                    i = set.iterator();
                    while (i.hasNext()) {
                        final Map.Entry me = (Map.Entry) i.next();
                        final DataStoreObject dso = (DataStoreObject) me.getValue();
                        writer.writeDataStore(dso);
                    }
                    writer.flush();
                } finally {
                    writer.close();
                    
                    //If the file has no length, go ahead and delete it.
                    final File file = new File(tempFileName);
                    // A zero-length temp file is removed here. If the temp file is gone, the
                    // rename further down does nothing, but the original has still been deleted.
                    if (file.exists()) {
                        if (file.length() == 0) {
                            file.delete();
                        }
                    }
                }
                final File origFile = new File(fileName);
                // The rename is tried first. If it fails, the old file is deleted and the rename
                // retried, because File.renameTo may fail when the target exists.
                final File tmpFile = new File(tempFileName);
                if (!tmpFile.renameTo(origFile)) {
                    if (origFile.exists()) {
                        origFile.delete();
                    }
                    if (!tmpFile.renameTo(origFile)) {
                        throw new IOException("Could not rename " + tempFileName + " to " + fileName);
                    }
                }
            } finally {
                PerformanceLog.logEnd("State_save");
            }
        }
    }
    
    /**
     * Load the state of objects from a binary file. By reading the file with
     * the specified filename, the objects will be restored.
     */
    public void load(Object bookId, HashMap factories) throws IOException, InvalidSideCarFileException {
        load(fileName, bookId, factories, true);
    }
    
    public void load(Object bookId, HashMap factories, boolean strict) throws IOException, InvalidSideCarFileException {
        load(fileName, bookId, factories, strict);
    }
    
    public void load(final String fileName, final Object bookId, final HashMap factories) throws IOException, InvalidSideCarFileException {
        load(fileName, bookId, factories, true);
    }
    
    /**
     * Load the state from file.
     * @param fileName, name of the file to load.
     */
    
    public void load(final String fileName, final Object bookId, final HashMap factories, final boolean
            strict) throws IOException, InvalidSideCarFileException {
        synchronized (objects) {
            PerformanceLog.logStart("State_load");   //Performance Log
            
            ObjectReader reader = null;
            try {
                // The map is cleared before reading, so a failed load leaves the state empty or
                // holding only the entries read so far. It does not keep the earlier contents.
                objects.clear();
                reader = new ObjectReader(fileName);   //Creating object of ObjectReader
                long fileMagic = reader.readRawLong();
                if (fileMagic != FORMAT_MAGIC) {
                    throw new InvalidSideCarFileException();    //Throwing error for invalid file.
                }
                long version = reader.readLong();
                // Versions outside MIN_FORMAT_VERSION..FORMAT_VERSION are rejected. With both set
                // to 1, only version 1 is accepted.
                if (version < MIN_FORMAT_VERSION || version > FORMAT_VERSION) {
                  //Throwing error for unsupported file version.
                    throw new UnknownFormatConversionException("Unsupported "
                            + "file version: " + version);
                }
                //Reading the file.
                final int size = reader.readInt();
                for (int i=0; i<size; ++i) {
                    final DataStoreObject dso = reader.readObject(bookId, factories, strict);
                    // A null from readObject is dropped. Later entries with the same factory key
                    // replace earlier ones, so the map can end up smaller than the count in the
                    // header.
                    if (dso != null) {
                        objects.put(dso.getFactoryKey(), dso);
                    }
                }                
            }  catch (Throwable e) {
                final File f = new File(fileName);
                final File b = new File(fileName + BAD_FILE_EXTENSION);
                // Only a wrong magic number or an unsupported version gets the file renamed to the
                // ".bad_file" name. A later load then finds no file at that path instead of
                // failing on it again.
                if (e instanceof UnknownFormatConversionException) {
                    //rename bogus file
                    if (f != null && f.renameTo(b)) {
                        LOG.error("Error loading State, extension "
                                + "\".bad_file\" added to file to remove it.");
                    }
                    throw (UnknownFormatConversionException)e;
                } else if (e instanceof InvalidSideCarFileException) {
                    // rename bogus file
                    if (f != null && f.renameTo(b)) {
                        LOG.error("Error loading State, extension "
                                + "\".bad_file\" added to file to remove it.");
                    }
                    throw (InvalidSideCarFileException)e;
                } else if (e instanceof IOException) {
                    // Plain IO errors keep the file in place, since they may be transient and the
                    // file itself may be fine.
                    throw (IOException)e;   //for IO Exception
                } else {
                    // Any other Throwable, including runtime errors from a corrupt payload, is
                    // rethrown as InvalidSideCarFileException without renaming the file.
                    throw new InvalidSideCarFileException(e.toString());
                }
            } finally {
                //Close the reader.
                if (reader != null) {
                    reader.close();
                }
                PerformanceLog.logEnd("State_load");
             }
        }
    }

    public void add(final DataStoreObject dso) {
        synchronized (objects) {
            objects.put(dso.getFactoryKey(), dso);
        }
    }
    
    public void remove(final DataStoreObject dso) {
        Object o;
        synchronized (objects) {
            o = objects.remove(dso.getFactoryKey());
        }
        // Only an actual removal marks the state dirty, so the next save writes the file without
        // that entry. add does not set the flag, so new entries are written only if some object
        // reports dirty or the save is forced.
        if (o != null) {
            dirty = true;
        }
    }

    /**
     * Get a particular object from the hash map according to the factory key
     *
     * @param factoryKey, key to the required element.
     */
    public DataStoreObject get(final String factoryKey) {
        // Unlike add and remove, this read is not synchronized on objects.
        DataStoreObject ret = (DataStoreObject) objects.get(factoryKey);
        // Placeholders for entries the reader skipped stay in the map but are hidden from callers
        // as null.
        if (ret != null && ret instanceof ObjectReader.SkippedObject) {
            return null;
        }
        return ret;
    }

    public void dismiss() throws IOException {
        save();
    }
    
    public void finalClose() throws IOException {
        save();
    }
}
