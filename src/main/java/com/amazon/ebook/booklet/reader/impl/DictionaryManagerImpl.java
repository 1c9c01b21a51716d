package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryManager;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryPlugin;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderGlobalStateHandler;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.LanguageUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.util.DCMUtils;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class is responsible to provide access to the available
 * dictionaries.
 */
public class DictionaryManagerImpl
extends DictionaryManager
implements DataStoreFactory, ReaderGlobalStateHandler, LipcEventListener
{

    /**
     * Delay before a reload runs after a LIPC event; each new event cancels the pending task, so a
     * burst of events leads to a single reload about two seconds after the last one.
     */
    private static final long RELOAD_DELAY_MS = 2000;

    /**
     * Resource bundle with default dictionary definitions
     */
    private static final String DEFAULT_DICTIONARIES_BUNDLE =
        "com.amazon.ebook.booklet.reader.resources.DefaultDictionaries";
    
    /**
     * Used in place of DEFAULT_DICTIONARIES_BUNDLE when DemoUtils reports demo mode, so demo
     * devices take their default dictionaries from a separate bundle.
     */
    private static final String DEMO_DEFAULT_DICTIONARIES_BUNDLE =
        "com.amazon.ebook.booklet.reader.resources.demo.DefaultDictionaries"; 

    /**
     * Literal for an "undetermined" language code. Returned by the tag matcher when no configured tag matches.
     */
    private static final String UNDETERMINED_LANGUAGE = "und";

    /**
     * List of loaded plug-ins
     */
    private List plugins = new ArrayList();

    /**
     * Key for data store object.
     */
    private static final String KEY = "dict.prefs.v2";

    /**
     * Instance to the Sdk.
     */
    private ReaderSDKImpl sdk;

    /**
     * Last scheduled reload, kept so that a newer LIPC event can cancel it before it runs.
     */
    private DictionaryReloadTask reloadTask;
    /**
     * preferences object.
     */
    private DictionaryPreferences preferences = null;

    /**
     * This is a map between the book's language and its supported
     * dictionaries.
     */
    private Map dictionaries = new HashMap();

    /**
     * This is a map between the book's dictionary and its collation title
     */
    private Map collationTitles = new HashMap();

    /**
     * A list of all loaded dictionaries.
     */
    private ArrayList loadedDictionaries = new ArrayList(); 

    /**
     * The log helper.
     */
    private static final Log LOG = Log.getLog("DictionaryManagerImpl");
    
    /**
     * Reloads the dictionaries if the set of dictionary locations has changed.
     */
    private class DictionaryReloadTask extends TimerTask {
    	@Override
    	public void run(){
    		// The catalog is read outside the lock, and only the comparison with
    		// loadedDictionaries is synchronized, so other callers are not blocked by the catalog
    		// query.
    		boolean hasChanged = false;			
            List dictionaryNames = getDictionaryLocations();			
            synchronized (DictionaryManagerImpl.this) {
            	// A reload is skipped only when the counts match and every location is already
            	// loaded, so any added, removed or swapped dictionary triggers a full reload.
            	if (dictionaryNames.size() == loadedDictionaries.size()) {
	    			// verify that all the dictionaries in this list were also present in the last load.
	    			for (int i = 0; i < dictionaryNames.size(); i++) {
	    				if (!isLoaded((String)dictionaryNames.get(i))) {
	    					hasChanged = true;
	    					break;
	    				}
	    			}
	    		} else {
	    			hasChanged = true;
	    		}    		
            }
    		if (hasChanged) {
    			// Called outside the synchronized block because loadDictionaries takes the lock
    			// itself and then fires events.
    			loadDictionaries(dictionaryNames, true);
    		}
    	}
    }
    
    /**
     * Both fields start null; preferences stays null until loadState runs, and loadDictionaries
     * and onLipcEvent do nothing before then.
     */
    private DictionaryManagerImpl() {
    	preferences = null;
    	reloadTask = null;
    }

    /**
     * Constructor, register to get notified when global DataStore has been
     * loaded.
     * 
     * @param sdk
     *            instance to the Sdk.
     */
    public DictionaryManagerImpl(ReaderSDKImpl sdk) {
    	this();
        this.sdk = sdk;
        this.sdk.getHandlerRegistry().addGlobalStateHandler(this);
        // The cast registers this object for events through the EventHandler interface, which the
        // class does not declare in its implements list.
        this.sdk.getHandlerRegistry().addEventHandler((EventHandler) this);
    }

    public synchronized Set getLanguages() {
        // This returns the live key set of the map; callers must not rely on it staying fixed
        // across a reload, because loadDictionaries clears and refills the map.
        return dictionaries.keySet();
    }

    public synchronized List getDictionaryList() {
        // A shallow copy, so callers can iterate it while a reload replaces the contents of the
        // list.
        return (List) loadedDictionaries.clone();
    }

    public synchronized List getDictionariesForLanguage(String language) {
        if (language == null) {
            return Collections.EMPTY_LIST;
        }

        language = LanguageUtils.normalizeLanguage(language);

        if (language == null) {
            return Collections.EMPTY_LIST;
        }

        List dictionariesForLanguage = (List) dictionaries.get(language);
        if (dictionariesForLanguage == null) {
            return Collections.EMPTY_LIST;
        } else {
            /* defensive copy since default dictionary might change */
            return new ArrayList(dictionariesForLanguage);
        }
    }

    public synchronized Dictionary getDefaultDictionary(String language) {
        language = LanguageUtils.normalizeLanguage(language);

        // The first element of the list is the default dictionary, so setDefaultDictionary and
        // loadDictionaries keep the default at index 0.
        LinkedList list = (LinkedList) dictionaries.get(language);

        if (list == null || list.size() == 0) {
            return null;
        }

        return (Dictionary) list.get(0);
    }

    public synchronized boolean removePlugin(DictionaryPlugin plugin) {
        plugins.remove(plugin);
        return true;
    }
    
    /** A copy of the plug-ins loaded so far. */
    public synchronized List getPlugins() {
        return new ArrayList(plugins);
    }

    public synchronized boolean addPlugin(DictionaryPlugin plugin) {
        plugins.add(plugin);
        return true;
    }

    /**
     * Gets the number of plugins loaded.
     * 
     * @return The number of plugins currently loaded.
     */
    synchronized int getPluginCount() {
        return plugins.size();
    }

    /**
     * Moves the dictionary to the head of its language list, persists the choice and then fires a
     * change event; nothing happens when it is already the default or is not loaded.
     */
    public void setDefaultDictionary(Dictionary dictionary) {
        // check for null args
        if (dictionary == null) {
            return;
        }
        boolean result = false;
        String langCode = null;
        Dictionary previousDefaultDictionary = null;
        synchronized(this) {
            langCode = LanguageUtils.normalizeLanguage(dictionary.getLanguage());
            LinkedList list = (LinkedList) dictionaries.get(langCode);

            if (list != null)
            {
                // A list in the map is never empty, because loadDictionaries creates it only when
                // it is about to add an element, so get(0) does not fail here.
                previousDefaultDictionary = (Dictionary) list.get(0);
                // already the default, nothing to do
                if (previousDefaultDictionary == dictionary) {
                    return;
                }
            }

            // The remove must succeed, which proves the dictionary is loaded for this language,
            // before it is put back at the head of the list.
            if (list != null && list.remove(dictionary)) {
                list.addFirst(dictionary);
                // keep preferences in sync
                preferences.setDefaultDictionaryId(langCode, dictionary.getId());
                State state = sdk.getGlobalState();
                try {
                	// explicitly call for a global state save for this
                    state.save();
                    UserActionLog.log(LOG, "DICTIONARY_SET_DEFAULT", dictionary);
                } catch (IOException e) {
                	LOG.warning("Failed to save global Reader State", e);
                }
                result = true;
            } else {
                LOG.error("Trying to set the default dictionary to one that is not in the active dictionary list.");
            }
        }
        
        // The event is fired outside the lock so that listeners can call back into this manager
        // without blocking other threads.
        if (result) {
        	sdk.getEventDispatcher().fireDefaultDictionaryChanged(
        			langCode,
        			previousDefaultDictionary, 
        			dictionary
        			);
        }
    }

    @Override
    public void loadState(State state) {
        if (state == null) {
            LOG.error("cannot load data from null state");
            return;
        }
        // If no store was saved yet, a new dirty one is added so that it is written on the next
        // save of the global state.
        preferences = (DictionaryPreferences) state.getDataStore(KEY);
        if (preferences == null) {
        	preferences = new DictionaryPreferences();
        	preferences.setDirty(true);
            state.addDataStore(preferences);
        }
    }
    
    /**
     * Reloads the dictionaries.
     */
    public void reloadDictionaries() {
    	final UserStoreService userStoreService = ((UserStoreService) this.sdk.getService(UserStoreService.class));
      	if (userStoreService.isAvailable()) {
    		// userStore available, so go ahead and load
        	List dictionaryNames = getDictionaryLocations();
            loadDictionaries(dictionaryNames, false);
    	} else {
    		// we need to reschedule this and hook it up to  userstoreAvailable event
            LOG.info("Userstore access is required for dictionary loading." +
                    "  Rescheduling a load attempt on userstoreAvailable event.");
            // While the user store is unavailable, loading waits for a state-0 event; the listener
            // removes itself first so that the reload runs only once.
            userStoreService.addUserStoreListener(new UserStoreListener() {
            	public void onUserStoreEvent(UserStoreEvent evt) {
            		// state 0: userstore available
            		if (evt.getState() == 0) {
            			userStoreService.removeUserStoreListener(this);
            			reloadDictionaries();
            		}
            	}
            });
        }
    }
    
    /**
     * Loads the dictionaries found at the given locations. When postNotifications
     * is set, added and removed dictionaries are logged as user actions.
     */
    private void loadDictionaries(List dictionaries, boolean postNotifications) {
    	PerformanceLog.start("DictionaryManagerImpl_loadDictionaries");

        // this method must be called only after the global state has been loaded.
        if (preferences == null) {
            LOG.warning("Trying to load dictionary before global state ready");
            PerformanceLog.end("DictionaryManagerImpl_loadDictionaries");
            return;
        }
        
        synchronized (this)
        {
            // clear the lists
            this.dictionaries.clear();
            this.collationTitles.clear();
            
            // remaining will contain any dictionaries that were previously loaded
            HashMap remaining = new HashMap();
            for (int i = 0; i < loadedDictionaries.size(); ++i) {
                Dictionary dict = (Dictionary)loadedDictionaries.get(i);
                remaining.put(dict.getId(), dict);
            }
            loadedDictionaries.clear();
            
            // iterate over all locations found in the catalog
            Iterator dci = dictionaries.iterator();
            ResourceBundle dictionaryConfig;

            if (DemoUtils.isDemoMode()) {
            	dictionaryConfig = ResourceBundle.getBundle(DEMO_DEFAULT_DICTIONARIES_BUNDLE);
            } else {
            	dictionaryConfig = ResourceBundle.getBundle(DEFAULT_DICTIONARIES_BUNDLE);
            }
            
            Enumeration configKeys = dictionaryConfig.getKeys();
            // The matcher picks the best configured tag for a language, so a dictionary language
            // that is more specific than a bundle key can still find that key's default.
            LookupMatcher probeTagMatcher = new LookupMatcher("");
            // "und" is the result when no configured tag matches
            probeTagMatcher.setDefaultTag(UNDETERMINED_LANGUAGE);
            while (configKeys.hasMoreElements()) {
            	probeTagMatcher.addTag((String) configKeys.nextElement());
            }
            String tag;
            String defaultDictionaryId;
            while (dci.hasNext()) {
                String id = (String) dci.next();
                boolean loaded = false;

    		    if (Log.isDebugEnabled()) {
    			    LOG.debug("Loading dictionary path/ID: " + id);
    			}

    		    // search each plugin for the dictionary
                for (int i = 0; i < plugins.size(); i++) {
                    // The plugins are tried in list order, and the first one that returns a
                    // dictionary wins; a null result or a BookException moves on to the next
                    // plugin.
                    try {
                    	Dictionary dict = ((DictionaryPlugin) plugins.get(i)).loadDictionary(id);
                        if (dict != null) {
                        	String langCode = dict.getLanguage();
                    		langCode = LanguageUtils.normalizeLanguage(langCode);
                    		if (Log.isDebugEnabled()) {
                		    	LOG.debug("Dictionary base language: " + langCode);
                		    }

                            // add to dictionaries map
                            LinkedList list = (LinkedList) this.dictionaries.get(langCode);
                            this.collationTitles.put(dict, dict.getCollationTitle());

                            if (list == null) {
                                list = new LinkedList();
                                this.dictionaries.put(langCode, list);
                            }
                            
	                        /* add to default list or non-default list */
	                        defaultDictionaryId = this.preferences.getDefaultDictionaryId(langCode);
	                        if(defaultDictionaryId == null)
	                        {
	                        	// no user preference: use the configured default for the best matching tag
		                        tag = probeTagMatcher.match(LanguageTag.parse(langCode));
		                        if (!tag.equals(UNDETERMINED_LANGUAGE)) {
		                        	try {
			                        	defaultDictionaryId = dictionaryConfig.getString(tag);
			                        } catch (MissingResourceException mre) {
			                        	LOG.error("Matched tag failed to get resource.  Tag: " + tag, mre);
			                        }
		                        } else {
		                        	LOG.warning("No default dictionary found for " + langCode);
		                        }
	                        }
	                        
	                        // Only the default dictionary goes to the head of the list; all others
	                        // keep their load order behind it.
	                        if (defaultDictionaryId != null && dict.getId().equals(defaultDictionaryId)) {
                        		list.addFirst(dict);
                        	} else {
                            	list.add(dict);
                        	}
                        	

                            loadedDictionaries.add(dict);
                            // can we remove it as successfully loaded?
                            if (remaining.get(dict.getId()) == null) {
                            	// this is a dictionary we never had before, so notify
                            	if (postNotifications) {
                            		UserActionLog.log(LOG, "DICTIONARY_ADDED", dict);
                                }
                            } else {
                            	remaining.remove(dict.getId());
                            }
                            loaded = true;

                            break;
                        } else if (Log.isDebugEnabled()) {
			    		    LOG.debug("Plugin: " + ((DictionaryPlugin) plugins.get(i)).getName() + 
			    		    		" returned null Dictionary object for dictionary: " + id);
			    		    LOG.debug("Plugin: " + ((DictionaryPlugin) plugins.get(i)).getName() + 
			    		    		" could not load the dictionary: " + id);
                        }

                    } catch (BookException bE) {
		    		    if (Log.isDebugEnabled()) {
		    			    LOG.debug("Plugin: " + ((DictionaryPlugin) plugins.get(i)).getName() + 
		    			    		" could not load the dictionary. Details: " + bE.toString());
		    		    }
		    	    }
                }

                if (!loaded) {
                    LOG.error("Failed to load dictionary.");
                    if (Log.isDebugEnabled()) {
		    		    LOG.debug("Failed to load dictionary: " + id);
		    		}
                }
            } // end iteration over all dictionary locations
            
            // remaining should now contain any dictionaries that were previous loaded, but which were not just loaded again, indicating that they have been removed
            if (postNotifications) {
            	Iterator i = remaining.keySet().iterator();
            	while (i.hasNext()) {
            		String key = (String)i.next();
            		Dictionary dict = (Dictionary)remaining.get(key);
            		UserActionLog.log(LOG, "DICTIONARY_REMOVED", dict);
            	}
            }
            
            // refresh preferences
            this.preferences.syncFrom(this.dictionaries);
            // save if anything changed
            if (this.preferences.isDirty()) {
            	try {
            		this.sdk.getGlobalState().save();
                } catch (IOException io) {
            		LOG.error("Failed to update dictionary preferences.  Will try again later.");
            	}
            }
        }
        if (this.sdk != null) {
        	// Fired after the lock is released, even when no dictionary loaded, so listeners
        	// always see a load completing.
        	this.sdk.getEventDispatcher().fireDictionariesLoaded();
        }
        else {
        	LOG.warning("Failing to send post dictionary loaded event because sdk is null");
        }
        PerformanceLog.end("DictionaryManagerImpl_loadDictionaries");
    }

    public String getNormalizedLanguage(String language) {
        return LanguageUtils.normalizeLanguage(language);
    }

    /**
     * Creates the dictionary preferences data store.
     */
    @Override
    public DataStoreObject createDataStore(Object arg0) {
        return new DictionaryPreferences();
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public HashMap getStateMap() {
        return null;
    }

    /**
     * Handles the dictionary preferences.
     */
    private static class DictionaryPreferences extends DefaultDataStore {
        private HashMap languageDefaults = new HashMap();
        
        /**
         * Compares the information in the given map against this preferences object and sets the
         * dirty flag appropriately if there are differences.
         *
         * @param dictionaries       the new dictionary mapping to sync to
         */
        public void syncFrom(Map dictionaries) {
        	boolean equal = true;
        	// The sets are equal only when they have the same languages and every stored id
        	// matches the id at the head of that language's list.
        	if (dictionaries.size() != this.languageDefaults.size()) {
        		equal = false;
        	} else if (dictionaries.keySet().equals(this.languageDefaults.keySet())) {
        		// iterate and compare languages
        		String key;
        		Iterator ki = this.languageDefaults.keySet().iterator();
        		while (ki.hasNext()) {
        			key = (String)ki.next();
        			// Relies on every list in the map being non-empty, as loadDictionaries
        			// ensures.
        			if (!this.languageDefaults.get(key).equals(((Dictionary)((LinkedList)dictionaries.get(key)).get(0)).getId())) {
        				equal = false;
        				break;
        			}
        		}
        	} else{
        		equal = false;
        	}
        	if (!equal) {
        		// The map is rebuilt from scratch, so languages that no longer have any dictionary
        		// drop out of the preferences.
        		this.languageDefaults = new HashMap(dictionaries.size());
        		Iterator mi = dictionaries.entrySet().iterator();
        		Map.Entry entry;
                while (mi.hasNext()) {
                    entry = (Map.Entry)mi.next();
                    languageDefaults.put(entry.getKey(), ((Dictionary)((LinkedList)entry.getValue()).get(0)).getId());
                }
                this.dirty = true;
        	}
        }
        
        /**
         * Sets the modified state of this datastore.
         * @param dirty indicates if this object is dirty
         */
        @Override
        public void setDirty(boolean dirty) {
        	this.dirty = dirty;
        }
        
        /**
         * Returns the key.
         * @return the key.
         */
        public String getDataStoreKey() {
            return KEY;
        }
        
        /**
         * Reads the object from the stream.
         * @param stream to read from
         * @param sdk object
         * @param stateMap HashMap - not used
         * @throws IOException on error.
         */
        public void read(ReaderDataInput stream, Object sdk, HashMap stateMap)
        throws IOException {
            // The format is a count followed by that many pairs of language and id UTF strings, in
            // the order write uses.
            int mapSize = stream.readInt();
            for (int i = 0; i < mapSize; i++) {
                String language = stream.readUTF();
                String id = stream.readUTF();
                languageDefaults.put(language, id);
            }
        }
        
        /**
         * Writes the object to the stream.
         * @param stream to write to
         * @throws IOException on error.
         */
        public void write(ReaderDataOutput stream) throws IOException {
            // The entry count is written first, so read knows how many language and id pairs
            // follow.
            stream.writeInt(languageDefaults.size());
            Iterator mi = this.languageDefaults.entrySet().iterator();
    		Map.Entry entry;
            while (mi.hasNext()) {
                entry = (Map.Entry)mi.next();
                stream.writeUTF((String)entry.getKey());
                stream.writeUTF((String)entry.getValue());
            }
        }
        
        /**
         * Returns the stored default dictionary id for a language.
         * @param language code for which a default would be associated.
         * @return the id with which it is associated, or null if none is stored.
         */
        public String getDefaultDictionaryId(String language) {
            return (String) languageDefaults.get(language);
        }
        
        /**
         * Set the default dictionary id.
         * @param language the language for the dictionary.
         * @param dictionaryId the id of the dictionary.
         */
        public void setDefaultDictionaryId(final String language, final String dictionaryId) {
        	String previous = (String)this.languageDefaults.get(language);
        	// A store of an unchanged value leaves the dirty flag alone, which avoids a needless
        	// save.
        	if (previous == null || !previous.equals(dictionaryId)) {
        		this.languageDefaults.put(language, dictionaryId);
        		this.dirty = true;
        	}
        }
    }

    /**
     * Returns the dictionary catalog entries from DCM.
     * @return cat entries, or null if they could not be retrieved
     */
    private CatalogEntry [] getDictionaryCatalogEntries() {
        CatalogItem[] items = DCMUtils.getCatalogItemsOfType(
                "p_type", "Entry:Item:Dictionary");
        if (items == null)
        {
            LOG.error("Failed to get Dictionary Catalog Entries from DCM, dictionary list may be incorrect");
            return null;
        }
        // The items are returned with a cast through Object, which fails at run time with a
        // ClassCastException unless the array really holds CatalogEntry elements.
        return (CatalogEntry []) (Object) items;
    }
    
    /**
     * Returns the locations of the dictionaries in the catalog, or the
     * framework dictionary paths if the catalog is unavailable.
     * 
     * @return List of dictionary id Strings
     */
    private List getDictionaryLocations() {
        CatalogEntry[] entries = getDictionaryCatalogEntries();
        ArrayList dictionaryList = null;
        // fall back to the framework paths when the catalog is unavailable
        if (entries == null) {
        	// A null result means the catalog could not be read, so the framework paths are used;
        	// an empty catalog instead gives an empty list.
        	return getFrameworkDictionaryPaths();
        }

        if (entries != null && entries.length > 0) {
            dictionaryList = new ArrayList(entries.length);
            for (int i = 0; i < entries.length; ++i) { 
                CatalogEntry catalog = entries[i];
                dictionaryList.add(catalog.getLocation());
            }
        }
        if (dictionaryList == null) {
            dictionaryList = new ArrayList();
        }
        return dictionaryList;
    }
    
    private List getFrameworkDictionaryPaths() {
    	List dictionariesFromJar = FrameworkUtil.getDictionaryPaths();
    	
    	ArrayList dictionaryList = new ArrayList(dictionariesFromJar.size());
    	for (Iterator it = dictionariesFromJar.iterator(); it.hasNext();) {
    		String location = (String)it.next();
    		dictionaryList.add(location);
    	}
    	
    	return dictionaryList;
    }

    /**
     * Checks whether a dictionary with the given path is currently loaded.
     * @param id the dictionary path
     * @return true if loaded
     */
    private boolean isLoaded(String id) {
    	Iterator i = this.loadedDictionaries.iterator();
    	while (i.hasNext()) {
    		// Dictionary ids are compared against absolute paths, so a relative catalog location
    		// still matches its loaded dictionary.
    		if ((new File(id).getAbsolutePath()).equals(((Dictionary)i.next()).getId())) {
    			return true;
    		}
    	}
    	return false;
    }	  

	@Override
	public void restore(HashMap stateMap) {
	}

    /**
     * Called when a LIPC event occurs that may have resulted in a change of dictionaries.
     */
    public void onLipcEvent (LipcEvent event) {
        // Events that arrive before the global state is loaded are dropped, since loadDictionaries
        // could not run yet.
        if (null == this.preferences) {
        	return;
        }
        if (reloadTask != null) {
        	reloadTask.cancel();
        }
        (new Timer()).schedule(reloadTask = new DictionaryReloadTask(), RELOAD_DELAY_MS);
    }

	public String getCollationTitle(Dictionary dictionary) {
		String CTitle = (String) this.collationTitles.get(dictionary);
		// A missing or empty cached title falls back to the dictionary itself, for example a
		// dictionary not yet seen by loadDictionaries.
		if( StringUtil.isEmpty(CTitle) ) {
			LOG.warning("Collation Title is not cached. Retrieving from CC");
			return dictionary.getCollationTitle();
		}
		return CTitle;
	}

}
