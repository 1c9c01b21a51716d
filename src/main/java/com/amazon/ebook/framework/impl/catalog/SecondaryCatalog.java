/*
 * Keeps the user's named collections in memory, keyed by LocalizedText name, and writes them to a
 * JSON file in the data directory after changes such as add, remove, rename and delete. Public
 * mutators trim the incoming name, look up or create a CatalogCollection, change it, add a
 * CollectionSync record for each step, notify the registered CollectionListeners, and then call
 * saveCollections; several of them also delay the annotations upload. The constructor loads the
 * file once. saveCollections rewrites it through a temp file, or deletes it when no collection is
 * left. A second path fetches devices and per-device collections from the server as XML, parses
 * them with KXmlParser, and mergeCollections adds the items that resolve locally, firing one
 * MERGED event.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.ResponseType;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.ws.AnnotationsUploader;
import com.amazon.ebook.framework.kos.content.CollectionEvent;
import com.amazon.ebook.framework.kos.content.CollectionEventType;
import com.amazon.ebook.framework.kos.content.CollectionListener;
import com.amazon.ebook.framework.kos.content.CollectionProperty;
import com.amazon.ebook.framework.kos.content.CollectionsManager;
import com.amazon.ebook.framework.kos.content.ContentCollection;
import com.amazon.ebook.framework.kos.content.ContentId;
import com.amazon.ebook.framework.kos.content.DeviceInfo;
import com.amazon.ebook.framework.service.ServiceManager;
import com.amazon.ebook.framework.service.sync.CollectionSync;
import com.amazon.ebook.framework.service.sync.CollectionSyncEntry;
import com.amazon.ebook.framework.service.sync.RecordType;
import com.amazon.ebook.framework.service.sync.SyncAction;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.file.PropertiesFile;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.PerfTimer;
import com.amazon.ebook.util.net.UrlBuilder;
import com.amazon.ebook.util.text.LocalizedText;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Manages access to collections.  The data is in memory but persisted to a
 * simple JSON text file.
 */
public class SecondaryCatalog implements CollectionsManager
{

    // logging constants
    private static final Log LOG = Log.getInstance("CollectionsManagerImpl");
    /**
     * Logged by createCollection with the new collection's text as the single "name" field;
     * loadCollections builds collections directly and does not log this event.
     */
    private static final LogEvent CREATE_EVENT = new LogEvent("Create", new String[]{"name"});
    /**
     * Logged only when debug logging is on, for any XML attribute that parseDevices or
     * parseCollections does not recognise; the two fields are the attribute's name and its value.
     */
    private static final LogEvent BAD_XML_ATTR_EVENT = new LogEvent("BadXMLAttr", new String[]{"name", "value"});
    /**
     * Filled in by mergeCollections with the collection's text, the count of incoming items and
     * the count that resolved locally, for example "5" and "3".
     */
    private static final LogEvent MERGING_EVENT = new LogEvent("Merging", new String[]{"collection", "total", "resolved"});

    // db file info
    private static final String DB_FILE_NAME = "collections.json";

    // db file keys
    private static final String LAST_ACCESS_KEY = "lastAccess";
    /**
     * JSON key for the array of item uid strings in each collection's object; loadCollections also
     * accepts a collection whose value is a bare array instead of an object.
     */
    private static final String ITEMS_KEY = "items";
    /**
     * Also the name of the XML item attribute read by parseCollections; when present it is
     * combined with the id through CatalogCollection.makeUid.
     */
    private static final String TYPE_KEY = "type";

    // XML tags
    private static final String COLLECTION_KEY = "collection";
    /**
     * Closing tag of the whole collections list; when parseCollections meets its end tag, it stops
     * the loop even if more input follows.
     */
    private static final String COLLECTIONS_KEY = "collections";
    /**
     * XML item attribute that holds the content id; an item without it is dropped by
     * parseCollections.
     */
    private static final String ID_KEY = "id";
    /**
     * Attribute name shared by the device element in parseDevices and the collection element in
     * parseCollections; attribute names are compared ignoring case.
     */
    private static final String NAME_KEY = "name";
    /**
     * Element read by parseCollections; its id and type are added to the collection opened most
     * recently, and only if one is open.
     */
    private static final String ITEM_KEY = "item";
    /**
     * parseDevices builds one DeviceInfo when this element's end tag is reached, not when it
     * opens.
     */
    private static final String DEVICE_KEY = "device";
    /**
     * End tag that makes parseDevices stop reading.
     */
    private static final String DEVICES_KEY = "devices";
    /**
     * Attribute that supplies the type argument to the DeviceInfo constructor.
     */
    private static final String DEVICE_TYPE_KEY = "devicetype";
    /**
     * Attribute that supplies the serial number; getDeviceCollections later passes it back to the
     * server to choose the device.
     */
    private static final String SERIAL_NUMBER_KEY = "serialnumber";
    /**
     * Read as a raw string and passed to DeviceInfo without any parsing.
     */
    private static final String TIME_UPDATED_KEY = "timeUpdated";

    // temp file for saving db
    private static final String TEMP_FILE_PREFIX = "db_";
    /**
     * File.createTempFile adds no dot before the suffix, so temp names end in "tmp" directly and
     * sit next to the database file so that renameTo stays in one directory.
     */
    private static final String TEMP_FILE_SUFFIX = "tmp";

    /**
     * Listeners which will handle the events fired by the CollectionsManager.
     */
    private List listeners;

    /**
     * The database of all the collections. Key is collection name, value is
     * the CatalogCollection with that name.
     */
    private Map collections;

    /**
     * The database file.
     */
    private File dbFile;

    /**
     * environment
     */
    private final BookletEnvironment environment;

    /**
     * content catalog
     */
    private final ContentCatalogImpl contentCatalog;

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#addItem(com.amazon.ebook.framework.kos.content.ContentId, com.amazon.ebook.util.text.LocalizedText)
     */
    public synchronized boolean addItem(ContentId item, LocalizedText name)
    {
        // Wraps the single id in an array so the name checks, creation and save all happen in
        // addItems.
        return addItems(new ContentId[]{item}, name);
    }


    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#addItems(com.amazon.ebook.framework.kos.content.ContentId[], com.amazon.ebook.util.text.LocalizedText)
     */
    public synchronized boolean addItems(ContentId[] items, LocalizedText name)
    {
        // A null name returns false before trim is reached; an empty name is rejected after
        // trimming.
        if( name == null )
        {
            return false;
        }

        // Trims both the text and the language, so " Books " and "Books" lead to the same map key
        // only if LocalizedText equality matches the trimmed values used when the collection was
        // created.
        name = new LocalizedText(name.getText().trim(), name.getLanguage().trim());

        if( name == null || name.length() == 0 )
        {
            return false;
        }

        // HashMap lookup by the trimmed name; a miss leads to creating the collection with a
        // CREATED event.
        CatalogCollection collection = (CatalogCollection) collections.get(name);

        if( collection == null )
        {
            // createCollection returns null only when the name is already a key, which the lookup
            // above has just ruled out for this key.
            collection = (CatalogCollection) createCollection(name, true);
        }

        if( collection == null )
        {
            return false;
        }

        // Add the items and fire an event for each one added
        addItemsToCollection(items, collection, true);
        // Saved once after all items are added, not once per item; returns true even for an empty
        // items array, in which case only a possible creation is persisted.
        saveCollections();
        return true;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#createCollectionWithItem(com.amazon.ebook.util.text.LocalizedText, com.amazon.ebook.framework.kos.content.ContentId)
     */
    public synchronized ContentCollection createCollectionWithItem(LocalizedText name,
            ContentId cid) {

        // Null and empty names return null, just as an existing name does, so callers cannot tell
        // these cases apart.
        if( name == null )
        {
            return null;
        }

        name = new LocalizedText(name.getText().trim(), name.getLanguage().trim());

        if( name == null || name.length() == 0 )
        {
            return null;
        }
        // An existing collection with this name makes the method return null without adding the
        // item.
        ContentCollection collection = (ContentCollection) collections.get(name);
        if( collection == null )
        {
            // Creation events are turned off here and the item is added without ITEM_ADDED, so
            // listeners get one CREATED_WITH_ITEM event instead of a CREATED and an ITEM_ADDED.
            collection = createCollection(name, false);
            if( collection == null )
            {
                return null;
            }
            addItemsToCollection(new ContentId[]{cid}, (CatalogCollection) collection, false);
            // Fired after the item is already in the collection, so a listener that reads the
            // collection sees the item.
            fireCollectionChanged(new CollectionEvent(CollectionEventType.CREATED_WITH_ITEM, collection.getName(),cid));
            // Persists both the new collection and its first item in one write.
            saveCollections();
            return collection;
        }
        else
        {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#removeItem(com.amazon.ebook.framework.kos.content.ContentId, com.amazon.ebook.util.text.LocalizedText)
     */
    public synchronized boolean removeItem(ContentId item, LocalizedText name)
    {
        // Delegates so that a single removal follows the same validation, sync and event path as a
        // batch.
        return removeItems(new ContentId[]{item}, name);
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#removeItems(com.amazon.ebook.framework.kos.content.ContentId[], com.amazon.ebook.util.text.LocalizedText)
     */
    public synchronized boolean removeItems(ContentId[] items, LocalizedText name)
    {
        if( name == null )
        {
            return false;
        }

        // The original name is kept separately because the sync entry below is opened with it,
        // while the map lookup and events use the trimmed copy.
        LocalizedText cleanName = new LocalizedText(name.getText().trim(), name.getLanguage().trim());

        if( cleanName == null || cleanName.length() == 0 )
        {
            return false;
        }

        // A name that is not a key returns false before any sync entry is opened or event fired.
        if( !collections.containsKey(cleanName) )
        {
            return false;
        }

        CatalogCollection collection = (CatalogCollection) collections.get(cleanName);

        // the sync entry is opened with the name as given by the caller
        CollectionSyncEntry psc = CollectionSync.openCollection(environment, name.toString());
        // Each id gets a REMOVE sync record and an ITEM_REMOVED event whether or not the
        // collection held it; removeItem is called with false for its second argument.
        for( int i=0; i<items.length; i++ )
        {
            collection.removeItem(items[i], false);
            CollectionSync.addRecord(environment, psc,
                    CollectionSync.createRecord(environment, RecordType.COLLECTION_ITEM, SyncAction.REMOVE,
                            CatalogCollection.getIdString(items[i]),
                            CatalogCollection.getTypeString(items[i])));

            fireCollectionChanged(new CollectionEvent(CollectionEventType.ITEM_REMOVED, cleanName,items[i]));
        }
        // One save and one annotations delay cover the whole batch.
        saveCollections();

        AnnotationsUploader.delayAnnotsUploadStatic(environment.getStorage().getAnnotations());
        return true;
    }


    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#replaceItemInCollection(com.amazon.ebook.framework.kos.content.ContentId, com.amazon.ebook.framework.kos.content.ContentId, com.amazon.ebook.util.text.LocalizedText)
     */
    public synchronized void replaceItemInCollection(ContentId oldItem,
            ContentId newItem, LocalizedText name)
    {
        
        // Null or blank names return silently; this method reports nothing back to the caller.
        if( name == null )
        {
            return;
        }

        name = new LocalizedText(name.getText().trim(), name.getLanguage().trim());

        if( name == null || name.length() == 0 )
        {
            return;
        }

        // The lookup may return null when no collection has this name; the null is still wrapped
        // in the list, and replaceItemInCollections skips null entries, so nothing changes in that
        // case.
        CatalogCollection collection =
                (CatalogCollection) collections.get(name);

        // A one-element list lets the single-collection case share the loop in
        // replaceItemInCollections.
        List collsList = new ArrayList(1);
        collsList.add(collection);

        replaceItemInCollections(oldItem, newItem, collsList);
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#replaceItemInAll(com.amazon.ebook.framework.kos.content.ContentId, com.amazon.ebook.framework.kos.content.ContentId)
     */
    public synchronized void replaceItemInAll(ContentId oldItem,
            ContentId newItem)
    {

        // Copies the values into a new list so the loop in replaceItemInCollections does not
        // iterate the live map.
        List collsList = new ArrayList(collections.values());

        replaceItemInCollections(oldItem, newItem, collsList);
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#replaceItemInCollections(com.amazon.ebook.framework.kos.content.ContentId, com.amazon.ebook.framework.kos.content.ContentId, java.util.List)
     */
    public synchronized void replaceItemInCollections(ContentId oldItem,
            ContentId newItem, List collsList)
    {
        
        // Returns before anything is logged, saved or fired when there is nothing to scan or
        // either id is null.
        if( collsList == null || collsList.size() == 0 )
        {
            return;
        }
        if( oldItem == null || newItem == null )
        {
            return;
        }

        boolean modified = false;
        // Entries may be null or any CatalogCollection; the loop needs each entry to be a
        // CatalogCollection, because it casts without checking.
        ListIterator iter = collsList.listIterator();
        while( iter.hasNext() )
        {
            CatalogCollection collection = (CatalogCollection) iter.next();
            
            if( collection == null )
            {
                continue;
            }
            // Only collections that hold the old id are touched; a collection holding only the new
            // id is left alone.
            boolean oldFound = collection.contains(oldItem);
            
            // Nothing to update?
            if( !oldFound )
            {
                continue;
            }

            // Each changed collection gets its own sync entry, opened with that collection's own
            // name.
            CollectionSyncEntry psc = CollectionSync.openCollection(environment, collection.getName().toString());

            // The removal always comes before the addition, so that a collection which had the old
            // id keeps exactly one copy of the new id.
            if( oldFound )
            {
                modified = true;
                collection.removeItem(oldItem, false);
                CollectionSync.addRecord(environment, psc,
                        CollectionSync.createRecord(environment, RecordType.COLLECTION_ITEM, SyncAction.REMOVE, 
                                CatalogCollection.getIdString(oldItem),
                                CatalogCollection.getTypeString(oldItem)));
                
                fireCollectionChanged(new CollectionEvent(CollectionEventType.ITEM_REMOVED, collection.getName(), oldItem));
            }
            // Adding is skipped when the new id is already there, for example with {A, B} and A
            // replaced by B the result is {B} with one REMOVE record and no ADD record.
            if( !collection.contains(newItem) )
            {
                modified = true;
                collection.addItem(newItem);
                CollectionSync.addRecord(environment, psc,
                        CollectionSync.createRecord(environment, RecordType.COLLECTION_ITEM, SyncAction.ADD, 
                                CatalogCollection.getIdString(newItem),
                                CatalogCollection.getTypeString(newItem)));

                fireCollectionChanged(new CollectionEvent(CollectionEventType.ITEM_ADDED, collection.getName(), newItem));
            }

        }
        // Only a collection that held the old id sets the flag, so a call that matches nothing
        // causes no file write and no annotations delay.
        if( modified )
        {
            saveCollections();
            AnnotationsUploader.delayAnnotsUploadStatic(environment.getStorage().getAnnotations());
        }
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#addCollectionListener(com.amazon.ebook.framework.kos.content.CollectionListener)
     */
    public synchronized void addCollectionListener(CollectionListener l)
    {
        // The list is created lazily on the first registration; fireCollectionChanged returns
        // early while it is still null.
        if( listeners == null )
        {
            listeners = new LinkedList();
        }
        // LinkedList allows duplicates, so a listener added twice is notified twice per event and
        // has to be removed twice.
        listeners.add(l);
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#rename(com.amazon.ebook.util.text.LocalizedText, com.amazon.ebook.util.text.LocalizedText)
     */
    public synchronized boolean rename(LocalizedText oldName,
            LocalizedText newName)
    {
       
        // Both names are required; any failure returns false with the map unchanged.
        if( oldName == null || newName == null )
        {
            return false;
        }

        oldName = new LocalizedText(oldName.getText().trim(), oldName.getLanguage().trim());
        newName = new LocalizedText(newName.getText().trim(), newName.getLanguage().trim());

        if( newName == null || newName.length() == 0 )
        {
            return false;
        }
        
        if( oldName == null || oldName.length() == 0 )
        {
            return false;
        }

        // Checked before the old entry is removed, so a taken target name leaves the map
        // untouched; renaming a collection to its own trimmed name also returns false here.
        if( collections.containsKey(newName) )
        {
            return false;
        }

        // remove returns the collection and takes out its old key in one step; a null result means
        // no collection had the old name.
        CatalogCollection collection = (CatalogCollection) collections.remove(oldName);

        if( collection == null )
        {
            return false;
        }
        // The collection's own name is updated before it is re-inserted under the new key, so the
        // key and getName agree.
        collection.setName(newName);
        collections.put(newName, collection);

        // Sync receives the rename as one operation, not as a delete followed by a create.
        CollectionSync.renameCollection(environment, oldName.toString(),
                newName.toString());
        
        // The event carries both the old and the new trimmed names.
        fireCollectionChanged(new CollectionEvent(CollectionEventType.RENAMED, oldName, newName));
        saveCollections();

        AnnotationsUploader.delayAnnotsUploadStatic(environment.getStorage().getAnnotations());
        return true;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#create(com.amazon.ebook.util.text.LocalizedText)
     */
    public synchronized ContentCollection create(LocalizedText name)
    {
        
        // Null or blank names return null without touching the map or the file.
        if( name == null )
        {
            return null;
        }

        name = new LocalizedText(name.getText().trim(), name.getLanguage().trim());

        if( name == null || name.length() == 0 )
        {
            return null;
        }
        // Returns null when the name is already in use; the file is still saved in that case.
        ContentCollection res = createCollection(name, true);
        saveCollections();
        return res;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#delete(com.amazon.ebook.util.text.LocalizedText)
     */
    public synchronized void delete(LocalizedText name)
    {
        
        if( name == null )
        {
            return;
        }

        name = new LocalizedText(name.getText().trim(), name.getLanguage().trim());

        if( name == null || name.length() == 0 )
        {
            return;
        }

        // remove both looks up and deletes; a missing name makes the whole method do nothing.
        CatalogCollection collection = (CatalogCollection) collections.remove(name);

        if( collection != null )
        {
            // Sync, event, save and annotations delay happen only after the entry has actually
            // been removed.
            CollectionSync.deleteCollection(environment, name.toString());

            fireCollectionChanged(new CollectionEvent(CollectionEventType.DELETED, name));
            saveCollections();
            AnnotationsUploader.delayAnnotsUploadStatic(environment.getStorage().getAnnotations());
        }
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#deleteAllCollections()
     */
    public synchronized void deleteAllCollections()
    {
        // Passes true so that sync storage is cleared and the emptied map is saved, which deletes
        // the database file.
        clearCollections(true);
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#clearCollections(boolean)
     */
    public synchronized void clearCollections(boolean clearRMS)
    {
        // A DELETED event is fired for each collection, with its trimmed name, while the map still
        // holds them all.
        Iterator iter = collections.entrySet().iterator();
        while( iter.hasNext() )
        {
            Map.Entry entry = (Map.Entry) iter.next();
            CatalogCollection c = (CatalogCollection) entry.getValue();

            LocalizedText name = new LocalizedText(c.getName().getText().trim(),
                    c.getName().getLanguage().trim());

            fireCollectionChanged(new CollectionEvent(CollectionEventType.DELETED, name));
        }

        // The map is cleared after the events, so listeners that query the manager during the
        // events still see the collections.
        collections.clear();
        // When the flag is false only memory is cleared; no sync records are deleted and the file
        // is kept, so a later save decides what is written.
        if( clearRMS )
        {
            CollectionSync.deleteAllCollections(environment);
            saveCollections();
            AnnotationsUploader.delayAnnotsUploadStatic(environment.getStorage().getAnnotations());
        }
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#getCollection(com.amazon.ebook.util.text.LocalizedText)
     */
    public synchronized ContentCollection getCollection(LocalizedText name)
    {
        // A null name gives null, but an empty or blank name throws IllegalArgumentException,
        // unlike the mutators, which return quietly.
        if( name == null )
        {
            return null;
        }

        // Cleanse the name
        name = new LocalizedText(name.getText().trim(), name.getLanguage().trim());

        if( name == null || name.length() == 0 )
        {
            throw new IllegalArgumentException();
        }
        // Returns the live CatalogCollection, so changes made through it skip sync records, events
        // and saving unless the caller adds them.
        ContentCollection c = (ContentCollection) collections.get(name);

        return c;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#getCollectionsContaining(com.amazon.ebook.framework.kos.content.ContentId)
     */
    public synchronized Collection getCollectionsContaining(ContentId objId)
    {
        // Collects the LocalizedText keys, not the collection objects, in the map's iteration
        // order, in a new list the caller owns.
        List nameList = new LinkedList();

        Iterator iter = collections.entrySet().iterator();
        while( iter.hasNext() )
        {
            Map.Entry entry = (Map.Entry) iter.next();
            CatalogCollection c =
                    (CatalogCollection) entry.getValue();

            if( c.contains(objId) )
            {
                nameList.add(entry.getKey());
            }
        }

        return nameList;
    }

    /** Whether a collection holds the item (keyed by its hash, as CollectionsManager adds items). */
    public boolean isReferenced(com.amazon.ebook.framework.kos.content.ContentItem item, boolean includeVetoedCollections)
    {
        // Not synchronized itself; the lock is taken in isInAnyCollection.
        return isInAnyCollection(new ContentId(item.getHash(), null), includeVetoedCollections);
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#isInAnyCollection(com.amazon.ebook.framework.kos.content.ContentId, boolean)
     */
    public synchronized boolean isInAnyCollection(ContentId item, boolean includeVetoedCollections)
    {
        
        // With the flag set, only containsVetoed is checked for each collection and contains is
        // skipped; without it, only contains is checked.
        CatalogCollection collection;

        Iterator iter = collections.entrySet().iterator();
        while( iter.hasNext() )
        {
            Map.Entry entry = (Map.Entry) iter.next();
            collection = (CatalogCollection) entry.getValue();
            if( includeVetoedCollections )
            {
                if( collection.containsVetoed(item) )
                {
                    return true;
                }
                continue;
            }
            if( collection.contains(item) )
            {
                return true;
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#collectionIterator()
     */
    public synchronized Iterator collectionIterator()
    {
        // Iterates the live map values; the lock covers only the creation of the iterator, so a
        // change to the map during iteration makes the HashMap iterator throw
        // ConcurrentModificationException.
        return collections.values().iterator();
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#getCollectionNames()
     */
    public synchronized Collection getCollectionNames()
    {
        // A read-only view of the live key set, so it reflects later creates, renames and deletes.
        return Collections.unmodifiableCollection(collections.keySet());
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.framework.kos.content.CollectionsManager#removeCollectionListener(com.amazon.ebook.framework.kos.content.CollectionListener)
     */
    public synchronized void removeCollectionListener(CollectionListener l)
    {
       
        // Removing before any add, or removing a listener that was never added, does nothing.
        if( listeners != null )
        {
            listeners.remove(l);
        }
    }

    /**
     * Trims the name through getCollection; markAccessed is then followed by saveCollections so
     * that the lastAccess property is written to the file.
     */
    public void markCollectionAccessed(LocalizedText name)
    {
        
        CatalogCollection childCollection = (CatalogCollection)getCollection(name);
        childCollection.markAccessed();
        saveCollections();
    }

    /**
     * Retrieves all the devices registered to the user
     * 
     * @param deviceStatus
     *            1 for registered devices, any other non-zero value for
     *            deregistered devices, 0 to send no status
     * @return The devices parsed from the server response.
     * @throws CommunicationException
     *             if there's problems connecting to the server
     */
    public DeviceInfo[] getDevices(int deviceStatus, 
            boolean async) 
        throws CommunicationException
    {
        
        // The Amazon services properties supply the URL template for the "cmd.get.devices" key.
        PropertiesFile services = environment.getServiceManager().getAmazonServices();
        
        // For example, 1 gives "registered", 2 or -1 give "deregistered", and 0 passes a null
        // parameter so that no status is sent.
        String deviceStatusParam = deviceStatus == 1 ? 
                "registered" : "deregistered";
        
        String url = UrlBuilder.build(services, "cmd.get.devices", 
                new String[] {deviceStatus != 0 ? deviceStatusParam : null});
        
        try
        {
            // The request is made as text, with the async flag passed through; any
            // CommunicationException it throws reaches the caller unchanged.
            String xml = (String)environment.getCommunications().request(url, 
                    ResponseType.TEXT, true, async, 
                    false);
            
            if( Log.isDebugEnabled() )
            {
                LOG.debug("Response from server: " + xml);
            }
            // parseDevices logs parse errors and returns the devices read so far, so a bad
            // response gives a short or empty array, not an exception.
            return parseDevices(xml);
        }
        catch(MalformedURLException e)
        {
            // Only a malformed URL is wrapped here; other failures come from the request itself.
            throw new CommunicationException("Bad URL in " 
                  + "getDevicesWithCollections", e);
        }
    }
    
    /**
     * Retrieves all collections on a given device
     * 
     * @param device
     *            the device whose collections are fetched
     * @return The collections parsed from the server response.
     * @throws CommunicationException
     *             if there's problems connecting to the server
     */
    public ContentCollection[] getDeviceCollections(DeviceInfo device, 
            boolean async) 
        throws CommunicationException
    {
        // The device's serial number and type, in that order, fill the "cmd.get.collections"
        // template.
        PropertiesFile services = environment.getServiceManager().getAmazonServices();
        String url = UrlBuilder.build(services, "cmd.get.collections", 
                new String[] {device.getSerialNumber(), device.getType()});
        
        try
        {
            String xml = (String)environment.getCommunications().request(url, 
                    ResponseType.TEXT, true, async, 
                    false);
            
            if( Log.isDebugEnabled() )
            {
                LOG.log(7, "Response from server: " + xml);
            }
            // Returns a CatalogCollection[] typed as ContentCollection[], which is what lets
            // mergeRemoteCollections cast it back.
            ContentCollection[] collArray = parseCollections(xml);
            if( Log.isDebugEnabled() )
            {
                LOG.debug("Fetched collection count: " + collArray.length);
            }
            return collArray;
        }
        catch(MalformedURLException e)
        {
            throw new CommunicationException("Bad URL in " 
                  + "getDevicesWithCollections", e);
        }
    }


    
    /**
     * Merges the items contained with the given collections with the
     * collections available to the user.
     * @param colls
     *        collections to merge
     */
    public void mergeRemoteCollections(ContentCollection[] colls)
    {
        // Null or empty input returns before the update notifier is touched.
        if( colls == null || colls.length <= 0 )
        {
            return;
        }
        
        // The cast below needs an array created as CatalogCollection[], such as the one
        // getDeviceCollections returns; any other array type throws ClassCastException.
        try
        {
            // ignore all update collection events
            environment.getUIManager().getUpdateNotifier().suspendUpdates();
            // mergeCollections fires events and saves while updates are suspended.
            mergeCollections((CatalogCollection[])colls);
        }
        finally
        {
            // Resumed in finally, so the notifier is re-enabled even if merging throws.
            environment.getUIManager().getUpdateNotifier().resumeUpdates();
        }
    }

    //
    // Methods NOT part of the CollectionsManager interface
    //
    
    /**
     * Copies all of the collections.
     * 
     * @return list of collections
     */
    synchronized List copyCollections()
    {
        // A new list holding the same CatalogCollection objects; the list can be changed freely,
        // but the collections in it are shared with the map.
        List collsList = new LinkedList(collections.values());
        return collsList;
    }

    /**
     * @return the books of the account's library that the secondary catalog knows: the items
     *         of the UDL storage
     */
    public List getBookList()
    {
        // Delegates to the environment's storage; this catalog keeps no copy of the list.
        return environment.getStorage().getItems();
    }

    /**
     * Removes all of the collections.  Clears persistent storage and saves.
     */
    synchronized void clearAll()
    {
        // Unlike clearCollections, no DELETED events are fired here.
        collections.clear();
        // Sync storage is cleared along with the map, and the empty map causes saveCollections to
        // delete the file.
        CollectionSync.deleteAllCollections(environment);
        saveCollections();
        AnnotationsUploader.delayAnnotsUploadStatic(environment.getStorage().getAnnotations());
    }
    /**
     * Clears local memory storage only.  The caller is responsible for persisting this change.
     */
    synchronized void clearCollectionsOnly()
    {
        // No events, no sync changes and no save; the file still holds the old collections until a
        // later save.
        collections.clear();
    }
    
    /**
     * Constructor, sets up the database file and loads the collections from it.
     */
    SecondaryCatalog(BookletEnvironment env)
    {
        // init the environment
        environment = env;
        
        // init the content catalog
        contentCatalog = (ContentCatalogImpl) env.getContent();

        // init our database file
        String dbFileName = DB_FILE_NAME;
        // When a ServiceManager is present, the file name can be overridden through the
        // "collection.db.name" preference; otherwise the default name is used.
        ServiceManager hdr = env.getServiceManager();
        if( hdr != null )
        {
            dbFileName = hdr.getPreferences().getString("collection.db.name", DB_FILE_NAME);
        }
        // The file sits directly in the data directory, and saveCollections writes its temp files
        // in the same directory.
        dbFile = new File(env.getFileSystem().getDataDirectory(), dbFileName);

        // Init the database
        collections = new HashMap();
        // The map must exist before loading, because loadCollections puts entries into it; loaded
        // collections produce no sync records and no events.
        loadCollections();
    }

    /**
     * Add items to the collection and don't save to the database.
     */
    void addItemsToCollection(ContentId[] items,
            CatalogCollection collection, boolean fireEvent)
    {
        // One sync entry is opened per call and receives a record for every item.
        CollectionSyncEntry psc = CollectionSync.openCollection(environment, collection.getName().toString());

        // Each id is added, recorded for sync and, when asked, announced in that order; the caller
        // must save afterwards.
        for( int i=0; i<items.length; i++ )
        {
            collection.addItem(items[i]);
            CollectionSync.addRecord(environment, psc,
                    CollectionSync.createRecord(environment, RecordType.COLLECTION_ITEM, SyncAction.ADD,
                            CatalogCollection.getIdString(items[i]),
                            CatalogCollection.getTypeString(items[i])));

            if( fireEvent )
            {
                fireCollectionChanged(new CollectionEvent(CollectionEventType.ITEM_ADDED, collection.getName(), items[i]));
            }
        }

        // Runs once per call, even for an empty items array.
        AnnotationsUploader.delayAnnotsUploadStatic(environment.getStorage().getAnnotations());
    }

    /**
     * Add this item to the collection, fire an event and don't save to the database.
     */
    void addItemToCollection(ContentId cid, 
            CatalogCollection collection)
    {
        // Always fires ITEM_ADDED, unlike the merge and createCollectionWithItem paths, which pass
        // false.
        addItemsToCollection(new ContentId[]{cid}, collection, true);
    }

    /**
     * Adds the given item ids to the collection and records them for sync.
     * Doesn't save to the database.
     */
    void addNames(String[] items, CatalogCollection collection)
    {
        // Takes raw uid strings, not ContentIds, and adds them to the collection unresolved.
        CollectionSyncEntry psc = CollectionSync.openCollection(environment, collection.getName().toString());
        for( int i=0, len = items.length; i<len; i++ )
        {
            // Add to list
            collection.add(items[i]);
            // When idFromUid returns null, the whole string is used as the sync record's id.
            String txt = CatalogCollection.idFromUid(items[i]);
            if( txt == null )
            {
                txt = items[i];
            }
            CollectionSync.addRecord(environment, psc,
                    CollectionSync.createRecord(environment, RecordType.COLLECTION_ITEM, SyncAction.ADD,
                            txt, CatalogCollection.typeFromUid(items[i])));
        }
        AnnotationsUploader.delayAnnotsUploadStatic(environment.getStorage().getAnnotations());
    }

    /**
     * Create a collection.  Returns the newly created collection, or null if
     *   one with that name already exists.
     *   This implementation only creates CatalogCollection objects.
     */
    ContentCollection createCollection(LocalizedText name, boolean fireEvent)
    {
        // An existing name returns null with no event, no sync record and no log entry.
        if( collections.containsKey(name) )
        {
            return null;
        }

        // Log collection creation
        LOG.infoEvent(CREATE_EVENT, new String[]{name.getText()}, 
                "");

        // Put into the map before the sync record and event, so a listener handling CREATED can
        // already find it.
        CatalogCollection coll = new CatalogCollection(contentCatalog, name);
        collections.put(name, coll);

        // The sync collection is created with name.toString(), the same form used as the JSON key
        // in saveCollections.
        CollectionSync.createCollection(environment, name.toString());

        if( fireEvent )
        {
            fireCollectionChanged(new CollectionEvent(CollectionEventType.CREATED, name));
        }

        AnnotationsUploader.delayAnnotsUploadStatic(environment.getStorage().getAnnotations());
        return coll;
    }

    /**
     * Notify listeners of the CollectionEvent
     * 
     * @param event
     *            CollectionEvent
     * @see CollectionListener
     */
    protected void fireCollectionChanged(CollectionEvent event)
    {
        
        // No listener has been registered yet, so there is nothing to notify.
        if( listeners == null )
        {
            return;
        }

        CollectionListener listener;
        // Listeners are called in registration order, on the caller's thread, and usually while
        // this object's lock is held.
        Iterator iter = listeners.iterator();
        while( iter.hasNext() )
        {
            listener = (CollectionListener) iter.next();
            try
            {
                // An exception from one listener is logged and does not stop the others from being
                // notified.
                listener.onCollectionChanged(event);
            }
            catch (Exception e)
            {
                LOG.logException(Log.ERROR, null, "Exception posting event",
                        e);
            }
        }
    }
    /**
     * Save the local database.
     */
    protected void saveCollections()
    {
        // Stays null on the empty branch, which returns before perf.stop is reached.
        PerfTimer perf = null;
        
        // No collections means no file, and loadCollections treats a missing file as an empty
        // database, so the empty state survives a restart.
        if( collections.size() == 0 )
        {
            // Remove our database file
            if( dbFile.exists() )
            {
                dbFile.delete();
            }
            return;
        }
        else
        {
            perf = new PerfTimer("CollectionsUpdate", LOG);
        }

        // Parse into the JSON format
        JSONObject base = new JSONObject();
        // Builds one JSON object per collection under name.toString(), holding an optional
        // lastAccess and an items array.
        Iterator iter = collections.entrySet().iterator();
        while( iter.hasNext() )
        {
            JSONObject obj = new JSONObject();
            Map.Entry e = (Map.Entry) iter.next();

            LocalizedText name = (LocalizedText) e.getKey();
            CatalogCollection c = (CatalogCollection) e.getValue();

            Object lastAccess = c.getProperty(CollectionProperty.LAST_ACCESS);

            List items = new JSONArray();
            Iterator cids = c.getItems().iterator();
            while( cids.hasNext() )
            {
                Object o = cids.next();
                // Items may be stored as uid strings or as ContentIds; ContentIds are turned into
                // uid strings with toUid, so the file holds only strings.
                if( o instanceof String )
                {
                    items.add(o);
                }
                else
                {
                    ContentId cid = (ContentId)o;
                    items.add(CatalogCollection.toUid(cid));
                }
            }

            // lastAccess is written only when set, and loadCollections reads it back as a Long.
            if( lastAccess != null )
            {
                obj.put(LAST_ACCESS_KEY, lastAccess);
            }

            // add item list
            obj.put(ITEMS_KEY, items);

            base.put(name.toString(), obj);
        }

        BufferedWriter bw = null;
        File tmpFile = null;
        try
        {
            // Writes to a temp file first, so a failed write leaves the existing database file
            // untouched.
            tmpFile = File.createTempFile(TEMP_FILE_PREFIX, TEMP_FILE_SUFFIX, dbFile.getParentFile());
            bw = new BufferedWriter(FileStreams.newWriter(tmpFile));

            bw.write(base.toString());
            bw.flush();

            // Save worked so switch out the files
            bw.close();
            // Set to null so the finally block does not close the writer a second time.
            bw = null;

            // delete and then move
            dbFile.delete();
            // The old file is deleted before renameTo, because the rename is used to replace it;
            // the result of renameTo is not checked.
            tmpFile.renameTo(dbFile);
            
        }
        catch(IOException e)
        {
            // Write failures are only logged and not rethrown, so callers still treat the change
            // as made in memory.
            LOG.logException(Log.WARNING, new String[]
                    {tmpFile==null?"null File":tmpFile.getAbsolutePath()}, "Error writing file", e);
        }
        finally
        {
            try
            {
                if( bw != null )
                {
                    bw.close();
                }
            }
            catch(IOException e)
            {
                LOG.logException(Log.WARNING, new String[]
                    {tmpFile==null?"null File":tmpFile.getAbsolutePath()}, "Error closing file", e);
            }
        }
        // Reached only on the non-empty branch, where perf has been set.
        perf.stop();
    }

    /**
     * Load the local database.
     */
    protected void loadCollections()
    {
        // A missing file means no saved collections; the map stays empty.
        if( !dbFile.exists() )
        {
            return;
        }

        PerfTimer perf = new PerfTimer("CollectionsLoad", LOG);

        //  Create the database
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(FileStreams.newReader(dbFile.getCanonicalPath()));
            StringBuffer json = new StringBuffer();
            String dataString = null;

            do
            {
                // Lines are joined without newlines, which JSON parsing does not need.
                dataString = reader.readLine();
                if( dataString != null )
                {
                    json.append(dataString);
                }
            } while (dataString != null );

            // The top level must be a JSON object; anything else fails the cast and is caught
            // below.
            final Map base = (Map) JSONValue.parse(json.toString());

            Iterator iter = base.entrySet().iterator();
            while( iter.hasNext() )
            {
                Map.Entry entry = (Map.Entry) iter.next();

                // Create the collection
                String nameStr = (String) entry.getKey();

                // The key written by saveCollections is turned back into a LocalizedText with
                // LocalizedText.parse.
                LocalizedText name = LocalizedText.parse(nameStr);
                CatalogCollection c = new CatalogCollection(contentCatalog, name);

                // The collection is put in the map before its items are read, so a failure in a
                // later step leaves it in place with the items read so far.
                collections.put(name, c);

                Object listBase = entry.getValue();
                // A null value leaves an empty collection.
                if( listBase == null )
                {
                    continue;
                }
                // Two layouts are accepted: a bare array of uids, or an object with lastAccess and
                // items.
                if( listBase instanceof List )
                {
                    addItemsFromList((List) listBase, c);
                }
                else
                {
                    Map collObj = (Map) listBase;
                    // JSON integers come back from the parser as Long, which setLastAccess
                    // receives unchanged.
                    Long lastAccess = (Long) collObj.get(LAST_ACCESS_KEY);
                    if( lastAccess != null )
                    {
                        c.setLastAccess(lastAccess);
                    }

                    addItemsFromList((List) collObj.get(ITEMS_KEY),c);
                }
            }
        }
        catch(Exception e)
        {
            // Any failure, such as a malformed file or a value of an unexpected type, is logged
            // and ends loading; collections loaded before it are kept.
            LOG.logException(Log.ERROR, null, "Exception loading db", e);
        }
        finally
        {
            if( reader != null )
            {
                try
                {
                    reader.close();
                }
                catch(IOException e)
                {
                    LOG.logException(Log.ERROR, null, "close error", e);
                }
            }
        }
        // Runs after the finally block, also when loading failed.
        perf.stop();
    }

    /**
     * Every element must be a String uid; any other type throws ClassCastException, which
     * loadCollections catches.
     */
    private void addItemsFromList(List l, CatalogCollection c)
    {
        Iterator items = l.iterator();
        while( items.hasNext() )
        {
            // Stored as raw uid strings, with no resolution to ContentIds at load time.
            String cid = (String) items.next();
            c.add(cid);
        }
    }


    DeviceInfo[] parseDevices(String xml)
    {
        // Parses with the XML pull parser KXmlParser; event codes returned by getEventType() and next() are
        // 1 for end of document, 2 for start tag and 3 for end tag, and the loop below depends on
        // exactly those values.
        org.kxml2.io.KXmlParser parser = new org.kxml2.io.KXmlParser();
        // Attribute holders start as empty strings, so a device element missing an attribute gets
        // "" for it, not null.
        List devicesList = new LinkedList();
        String name = "";
        String serialNumber = "";
        String type = "";
        String timeUpdated = "";
        try
        {
            parser.setInput(new StringReader(xml));
            // Moves past the start of the document so that the first event the loop sees is the
            // first real one.
            parser.next();
            int eventType = parser.getEventType();

            // 1: end of document, 2: start tag, 3: end tag
            while( eventType != 1 )
            {
                if( eventType == 2 )
                {
                    String tok = parser.getName();
                    // Only device start tags are read; the attributes of any other element are
                    // ignored.
                    if( tok.equalsIgnoreCase(DEVICE_KEY) )
                    {
                        int attrCount = parser.getAttributeCount();
                        for( int j = 0; j < attrCount; j++ )
                        {
                            String attrName = parser.getAttributeName(j);
                            if( attrName.equalsIgnoreCase(NAME_KEY) )
                            {
                                name = parser.getAttributeValue(j);
                            }
                            else if( attrName.equalsIgnoreCase(SERIAL_NUMBER_KEY) )
                            {
                                serialNumber = parser.getAttributeValue(j);
                            }
                            else if( attrName.equalsIgnoreCase(DEVICE_TYPE_KEY) )
                            {
                                type = parser.getAttributeValue(j);
                            }
                            else if( attrName.equalsIgnoreCase(TIME_UPDATED_KEY) )
                            {
                                timeUpdated = parser.getAttributeValue(j);
                            }
                            else
                            {
                                // Some unparsed attribute
                                if( Log.isDebugEnabled() )
                                {
                                    LOG.debugEvent(BAD_XML_ATTR_EVENT,
                                        new String[]{attrName,parser.getAttributeValue(j)}, 
                                            "Error parsing Collection");
                                }
                            }
                        }
                    }
                }
                else if( eventType == 3 )
                {
                    String tok = parser.getName();
                    if( tok.equalsIgnoreCase(DEVICE_KEY) )
                    {
                        // The DeviceInfo is built at the end tag from the values collected since
                        // the last one.
                        devicesList.add(new DeviceInfo(name, serialNumber, type, 
                                timeUpdated));
                        // The holders are reset so that one device's attributes never carry over
                        // to the next.
                        name = "";
                        serialNumber = "";
                        type = "";
                        timeUpdated = "";
                    }
                    else if( tok.equalsIgnoreCase(DEVICES_KEY) )
                    {
                        // Stops at the end of the devices list, leaving the rest of the input
                        // unread.
                        break;
                    }
                }
                eventType = parser.next();
            }
        }
        catch(Exception e)
        {
            // A parse error is logged and the devices completed before it are still returned.
            LOG.logException(Log.ERROR, null, "", e);
        }

        // toArray with a zero-length array, so zero devices gives an empty array.
        return (DeviceInfo[])devicesList.toArray(new DeviceInfo[0]);
    }


    /**
     * Convert from the XML format.
     */
    CatalogCollection[] parseCollections(String xml)
    {
        org.kxml2.io.KXmlParser parser = new org.kxml2.io.KXmlParser();
        // A local list that shadows the field; parsing never touches the manager's own map.
        List collections = new LinkedList();
        // The collection currently open; it is null between collection elements, so items outside
        // one are dropped.
        CatalogCollection cc = null;

        try
        {
            parser.setInput(new StringReader(xml));
            parser.next();
            int eventType = parser.getEventType();

            // 1: end of document, 2: start tag, 3: end tag
            while( eventType != 1 )
            {
                if( eventType == 2 )
                {
                    String tok = parser.getName();
                    // A new CatalogCollection is created only for a name attribute; a collection
                    // tag without one leaves cc null and its items are dropped.
                    if( tok.equalsIgnoreCase(COLLECTION_KEY) )
                    {
                        int attrCount = parser.getAttributeCount();
                        for( int j = 0; j < attrCount; j++ )
                        {
                            String attrName = parser.getAttributeName(j);
                            if( attrName.equalsIgnoreCase(NAME_KEY) )
                            {
                                String name = parser.getAttributeValue(j);
                                LocalizedText cname = LocalizedText.parse(name);
                                cc = new CatalogCollection(contentCatalog, cname);
                            }
                            else
                            {
                                // Some unparsed attribute
                                if( Log.isDebugEnabled() )
                                {
                                    LOG.debugEvent(BAD_XML_ATTR_EVENT,
                                        new String[]{attrName,parser.getAttributeValue(j)}, 
                                            "Error parsing Collection");
                                }
                            }
                        }
                    }
                    else if( tok.equalsIgnoreCase(ITEM_KEY) )
                    {
                        int attrCount = parser.getAttributeCount();
                        String cid = null;
                        String type = null;
                        for( int j = 0; j < attrCount; j++ )
                        {
                            String attrName = parser.getAttributeName(j);
                            if( attrName.equalsIgnoreCase(ID_KEY) )
                            {
                                // Values are trimmed, so an id of only spaces becomes empty but is
                                // still added.
                                cid = parser.getAttributeValue(j).trim();
                            }
                            else if( attrName.equalsIgnoreCase(TYPE_KEY) )
                            {
                                type = parser.getAttributeValue(j).trim();
                            }
                            else
                            {
                                // Some unparsed attribute
                                if( Log.isDebugEnabled() )
                                {
                                    LOG.debugEvent(BAD_XML_ATTR_EVENT,
                                        new String[]{attrName,parser.getAttributeValue(j)}, 
                                            "Error parsing Collection");
                                }
                            }
                        }

                        // Both an open collection and an id are required; a type alone is not
                        // enough.
                        if( cc != null && cid != null )
                        {
                            // If no type specified, just add CID
                            if( type == null || type.length() == 0 )
                            {
                                if( Log.isDebugEnabled() )
                                {
                                    LOG.debug(
                                        "Parsing Collection, adding " + cid);
                                }
                                cc.add(cid);
                            }
                            else
                            {
                                if( Log.isDebugEnabled() )
                                {
                                    LOG.debug(
                                        "Parsing Collection, adding " + cid + " " + 
                                            type);
                                }
                                String uid = CatalogCollection.makeUid(cid, type);
                                cc.add(uid);
                            }
                        }
                    }
                }
                else if( eventType == 3 )
                {
                    String tok = parser.getName();
                    if( tok.equalsIgnoreCase(COLLECTION_KEY) )
                    {
                        // The open collection is added to the result only at its end tag, so one
                        // cut off by a parse error is left out.
                        if( cc != null )
                        {
                            collections.add(cc);
                            cc = null;
                        }
                    }
                    else if( tok.equalsIgnoreCase(COLLECTIONS_KEY) )
                    {
                        // Stops at the end of the collections list, like the devices break in
                        // parseDevices.
                        break;
                    }
                }
                eventType = parser.next();
            }
        }
        catch(Exception e)
        {
            // Errors are logged, and the collections completed before the error are still
            // returned.
            LOG.logException(Log.ERROR, null, "", e);
        }

        // Like parseDevices this passes a zero-length array, so no collections gives an empty
        // array.
        return(CatalogCollection[])collections.toArray(new CatalogCollection[0]);
    }

    /**
     * Merges given collection array into current collection set. Any new
     * collections will be created while existing collections will be merged.
     * Only items that resolve against the local collection are added.
     * @see CatalogCollection
     * @param inColls
     *        collections to merge
     */
    synchronized void mergeCollections(CatalogCollection[] inColls)
    {
        // Null input returns before the timer starts or any event or save happens; an empty array
        // still fires MERGED and saves.
        if( inColls == null )
        {
            return;
        }

        PerfTimer swatch = 
            new PerfTimer("Merge", LOG);
        
        for( int i=0, len = inColls.length; i<len; i++ )
        {
            // Grab the collection
            CatalogCollection c = (CatalogCollection)getCollection(inColls[i].getName());
            if( c == null )
            {
                // Doesn't exist, so create it
                c = (CatalogCollection)createCollection(inColls[i].getName(), false);
            }
            
            // Resolve
            List items = inColls[i].getItems();
            // Sized for the worst case, where every incoming item resolves.
            List resolvedItems = 
                new ArrayList(items.size());
            
            for( int j=0, jlen=items.size(); j<jlen; j++ )
            {
                // Incoming items must be uid strings, as parseCollections produces.
                String s = (String) items.get(j);
                // Items that the local collection cannot resolve come back null and are dropped,
                // so they never reach the collection or sync.
                ContentId cde = c.resolve(s);
                if( cde != null )
                {
                    resolvedItems.add(cde);
                }
            }

            // Log merging event
            LOG.infoEvent(MERGING_EVENT, 
                    new String[] {c.getName().getText(), Integer.toString(items.size()), 
                        Integer.toString(resolvedItems.size())}, 
                            "Merging");
            
            // Finally add the resolved list to the collection
            addItemsToCollection((ContentId[])resolvedItems.toArray(new ContentId[0]),
                    c, false);
        }
        
        // One event covers every collection and item changed by the merge.
        fireCollectionChanged(new CollectionEvent(CollectionEventType.MERGED));
        // One save after all collections are merged, not one per collection.
        saveCollections();
        swatch.stop();
    }
    
}
