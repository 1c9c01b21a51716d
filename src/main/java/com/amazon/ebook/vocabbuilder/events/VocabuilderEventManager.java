package com.amazon.ebook.vocabbuilder.events;

import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Singleton which provides VocabEvent management
 */
public class VocabuilderEventManager {
    
    private static final Log LOG = Log.getLogger("VocabuilderEventManager");
    private final Map listenersByName;    
    private static final VocabuilderEventManager instance = null;
    
    /*
     * Private, so that the only instance is the one returned by getInstance().
     */
    private VocabuilderEventManager() {
        listenersByName = new HashMap();
    }
    
    /*  INITIALIZATION ON DEMAND HOLDER IDIOM
     *  The instance is created exactly once, lazily, by this static nested class.
     */
    private static final class InstanceHolder {
        /**
         * The JVM initializes the holder class once, thread-safely, on the first getInstance call,
         * so no locking is needed here.
         */
        private static final VocabuilderEventManager INSTANCE = new VocabuilderEventManager();
    }
        
	public static VocabuilderEventManager getInstance() {
		return InstanceHolder.INSTANCE;
	}
	    
    /**
     *  Registers an event listener under its event name
     */
    public synchronized void register(VocabuilderEvent listener){
    	// The list for an event name is created on its first registration. The same listener can
    	// be added twice and is then called twice per dispatch.
    	if (!listenersByName.containsKey(listener.getEventName()))
    	    listenersByName.put(listener.getEventName(), new ArrayList());
    	((List) listenersByName.get(listener.getEventName())).add(listener);

        if (LOG.isDebugEnabled()) {
            LOG.debug("Vocabuilder List Size after register: " + ((List) listenersByName.get(listener.getEventName())).size());
        }       
    }

    public void addListener(VocabuilderEvent listener) { register(listener); }

    public void removeListener(VocabuilderEvent listener) { deregister(listener); }
    
    public synchronized void deregister(VocabuilderEvent listener) {
    	// Unknown listeners are ignored, and only one occurrence is removed. An emptied list stays
    	// in the map.
    	if (listenersByName.containsKey(listener.getEventName())
    	        && ((List)listenersByName.get(listener.getEventName())).contains(listener)) {
            ((List)listenersByName.get(listener.getEventName())).remove(listener);

            if (LOG.isDebugEnabled()) {
                LOG.debug("Vocabuilder List Size after deregister: " + ((List)listenersByName.get(listener.getEventName())).size());
            }
        }        
    }
    
    /**
     *  Distributes event data to all listeners registered under the event name
     */
    public synchronized void dispatch(String eventName, Object data){
    	// Handlers run under the manager lock. A handler that registers or deregisters on the same
    	// thread changes the list being iterated and gets ConcurrentModificationException. An
    	// exception from one handler stops delivery to the rest. Unknown event names do nothing.
    	if (listenersByName.containsKey(eventName)) {
    		for (Iterator i = ((List)listenersByName.get(eventName)).iterator();i.hasNext();)
                    ((VocabuilderEvent) i.next()).handle(data);
        }
    }

    public void fireEvent(String eventName, Object data) { dispatch(eventName, data); }

}
