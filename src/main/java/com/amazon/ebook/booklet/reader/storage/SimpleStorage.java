package com.amazon.ebook.booklet.reader.storage;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.booklet.AbstractBooklet;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Simple storage that serializes a Map with String keys and String values.  Instances
 * must be registered to receive state change notifications from the sidecar cache.
 */
public class SimpleStorage implements DataStoreFactory {

    /**
     * Shared logger for all storage instances.
     */
    private static final Log LOG = Log.getLogger("SimpleStorage");

    private static final LogMessage BAD_RARE_SIDECAR_LOG =
        new LogMessage("BadRareSidecar", new String[] {"bookId"});

    /**
     * The storageKey should uniquely identify the data and is used when storing this object
     */
    private final String storageKey;
    
    /**
     * This is the ReaderSDK reference used to initialize the object.
     */
    private final ReaderSDK readerSdk;

    /**
     * This value caches the current active book
     */
    private Book book;

    /**
     * This property is set if the device is low memory or there is some other condition that make it unrealistic to save this data
     */
    private final boolean positionCacheDisabled;

    /**
     * Package-private constructor
     *
     * @param storageKey Cache identifier for the data
     * @param readerSdk the SDK used to access the book
     */
    SimpleStorage(String storageKey,  ReaderSDK readerSdk) {
        // The active book is captured once here, so later calls keep using this book even if the
        // SDK switches books.
        this.storageKey = storageKey;
        this.readerSdk = readerSdk;
        book = readerSdk.getActiveBook();

        // With no active book, storage stays enabled, but getState returns null, so reads return
        // null and writes do nothing.
        if (book == null) {
        	positionCacheDisabled = false;
        } else if (readerSdk.getBooklet() != null) {
            // Low memory turns the cache off for the lifetime of this instance; the flag is final.
            positionCacheDisabled = isLowMemory(readerSdk);
            
            if (positionCacheDisabled) {
                LOG.warning("Low memory detected, position cache will not be used");
            }
        } else {
        	// An active book with no booklet cannot be checked for memory, so storage is disabled.
        	positionCacheDisabled = true;
            LOG.warning("readerSDK is null or active book is null which means we're in a bad state");
        }
    }
    protected boolean isLowMemory(ReaderSDK readerSdk) {
        // Assumes the booklet is an AbstractBooklet; any other type throws ClassCastException.
        return ReaderUtils.isLowMemory(((AbstractBooklet) readerSdk.getBooklet()).getBookletContext());
    }

    // Open on set-up, close on tear-down.
    public void open() { register(); }
    public void close() { unregister(); }
    /** The end actions plug-in's names (start at plug-in start, stop at plug-in stop). */
    public void start() { register(); }
    public void stop() { unregister(); }

    /**
     * Register the SimpleStorage instance with the SDK to handle events.
     */
    public void register() {
        // Registration lets the data store create StoredMapObject instances through
        // createStoreObject when the sidecar is loaded.
        readerSdk.getDataStoreManager().registerFactory(this);
    }

    /**
     * Unregister the SimpleStorage instance.
     */
    public void unregister() {
        readerSdk.getDataStoreManager().unregisterFactory(this);
    }

    /**
     * Check if storage is disabled
     * 
     * @return True if storage is disabled
     */
    boolean isDisabled() {
        return positionCacheDisabled;
    }

    /**
     *  Get the Map stored with the StoredMapObject 
     */
    public Map getMap() {
    
    	// Null here means either storage is disabled or no map was stored under this key.
    	if ( positionCacheDisabled ) {
			return null;
		}

        Map map=null;
        State state = getState();
        if ( state != null ) {
        	StoredMapObject sm = (StoredMapObject) state.getObject(storageKey);
        	if ( sm != null ) {
        		map = sm.getMap();
        	}
        }

        return map;
    }
    
    public Map getAll() {
        return getMap();
    }

    /** The stored settings map (null when none is stored). */
    public Map getSettings() { return getMap(); }

    public void saveSettings(Map settings) { setMap(settings); }

    public void setMap(Map newMap) {
        putMap(newMap);
    }

    /**
     *  Put the Map to be stored into the StoredMapObject
     */
    public void putMap(Map newMap) {
 
    	if ( positionCacheDisabled ) {
			return;
		}

        State state = getState();
        if ( state != null ) {
        	StoredMapObject sm = (StoredMapObject) state.getObject(storageKey);
        	if ( sm != null ) {
            	// An existing holder keeps the caller's map as given and is marked dirty so it is
            	// written out.
            	sm.setMap(newMap);
        	} else {
            	// The first put copies the map into a new holder, which starts dirty.
            	sm = new StoredMapObject(storageKey, newMap);
            	state.putObject(sm);
        	}
        }
    }

    /**
     * Gets the current State for the current book.  Makes up to two attempts to get 
     * the state when handling a rare InvalidSideCarFileException.
     * 
     * @return The current book state for this instance or null
     */
    protected State getState() {
        
        // Get the state for this Book.

        if ( book == null ) {
            return null;
        }

        // At most two reads are tried; an InvalidSideCarFileException on both logs the book id and
        // yields null.
        int retry = 0;
        while (retry < 2) {
            try {    
                return book.getState();
            } catch (InvalidSideCarFileException e) {
                retry++;
            }
        }
        LOG.log(BAD_RARE_SIDECAR_LOG, new String [] { book.getIdentifier() }, "Failed to get rare update state");
        
        return null;
    }

    /**
     * A wrapper for the stored Map.  This class is necessary so that the data is put into 
     * state during sidecar serialization.  State requires that the putted object implement DataStoreObject.
     */
    static class StoredMapObject implements DataStoreObject {
        /**
         * This is the actual Map we are storing
         */
        private Map map;    

        /**
         * The key that uniquely identifies this Object in the data store
         */
        private final String storageKey;

		/**
		 * The dirty flag is not part of the serialized form; writeTo stores only the map.
		 */
		transient boolean dirty;

        /**
         * Constructor
         */
        StoredMapObject(String storageKey, Map map) {
            // A copy, so later changes to the caller's map do not change the stored data until
            // putMap is called again.
            this.map = new HashMap(map);
            this.dirty=true;
            this.storageKey = storageKey;
        }

        /**
         * Private Constructor used when the object is created by the sidecar mechanism
         */
        private StoredMapObject(String dataStore) {
            // Leaves the map null and dirty false until readFrom fills it from the sidecar.
            this.storageKey = dataStore;
        }
        
        Map getMap() { return map; }
        void setMap(Map newMap) {
        	this.map = newMap;
        	setDirty(true);
        }

        /*
         *  DataStoreObject method implementations
         */
		public void readFrom(ReaderDataInput input, Object context, HashMap defaults) throws IOException {
            // The format is a count followed by that many key and value UTF pairs. A count of zero
            // yields an empty map.
            int size = input.readInt();
            map = new HashMap(size);
    		for ( int count = 0; count < size;count++) {
    			String key = input.readUTF();
    			String value = input.readUTF();
    			map.put(key,value);
    		}
		}

		/**
		 * Every key and value must be a String, or the cast throws ClassCastException; a null map
		 * throws NullPointerException.
		 */
		public void writeTo(ReaderDataOutput output) throws IOException {
        	output.writeInt(map.size());
        	Set entries = map.entrySet();
        	for ( Iterator it = entries.iterator(); it.hasNext(); ) {
        		Map.Entry entry = (Map.Entry)it.next();
        		output.writeUTF((String)entry.getKey());
        		output.writeUTF((String)entry.getValue());
        	}
		}

		public String getStorageKey() { return storageKey; }
	    public boolean isDirty() { return dirty; }
        public void setDirty(boolean dirty) { this.dirty = dirty; }
    }

	/*
	 *  DataStoreFactory method implementations
	 */
	public void applyDefaults(HashMap defaults) { }
	public DataStoreObject createStoreObject(Object context) {
		// The sidecar mechanism calls this to get an empty holder and then fills it through
		// readFrom.
		return (new StoredMapObject(storageKey));
	}
    public HashMap getDefaultMap() { return null; }
    public String getKey() { return storageKey; }
}
