package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the registered navigation callbacks, grouped by payload.
 */
public class CallbackStore
{
    /**
     * Keyed by payload, not by ACX id despite the name; each value is an ArrayList of callbacks.
     */
    private final Map callbacksByAcx;

    /**
     * Creates a store backed by the map provided.
     * @param callbacksByAcx Map to use. Must not be null. Payloads are the keys, and lists of callbacks are the values.
     */
    public CallbackStore(Map callbacksByAcx)
    {
        this.callbacksByAcx = callbacksByAcx;
    }

    Map getMap()
    {
        return callbacksByAcx;
    }

    /**
     * Returns a new list, so callers may change it without affecting the store; order follows the
     * backing map's iteration order.
     */
    public synchronized Collection getAllCallbacks()
    {
        List ret = new LinkedList();
        
        for (Iterator iter = callbacksByAcx.entrySet().iterator(); iter
                .hasNext();)
        {
            Map.Entry entry =  (Map.Entry) iter.next();
            
            ArrayList callbacks = (ArrayList) entry.getValue();
            
            for (int j = 0; j < callbacks.size(); j++)
            {
                ret.add(callbacks.get(j));
            }
        }
        
        return ret;
    }
    
    /**
     * Adds a callback information block. The information is collated by payload, and then all the ACXs that happen 
     * to launch at a particular payload are managed together.
     * @param callback callback to add
     */
    public synchronized void addCallback(NavigationCallbackInfo callback)
    {
        insertCallback(callback);
    }

    private void insertCallback(NavigationCallbackInfo callback)
    {
        // The backing map must hold ArrayList values, since they are cast here and in the other
        // methods.
        ArrayList callbacks = (ArrayList) callbacksByAcx.get(callback.getPayload());
        
        if (callbacks == null)
        {
            callbacks = new ArrayList(1);
            callbacksByAcx.put(callback.getPayload(), callbacks);
        }
        // Duplicates under the same payload, by equals, are ignored.
        if ( callbacks.contains(callback) == false )
        {
        	callbacks.add(callback);
        }
    }


    /**
     * Gets a list of callbacks for the payload provided.
     * @param payload Payload whose callbacks should be returned.
     * @return Callbacks as an unmodifiable list. Never null, but will be empty if the payload has no callbacks registered.
     */
    public synchronized List getCallbacks(Object payload)
    {
        ArrayList callbacks = (ArrayList) callbacksByAcx.get(payload);
        
        if (callbacks != null)
        {
            // The view is read-only but still backed by the store, so later additions to that
            // payload show through it.
            return Collections.unmodifiableList(callbacks);
        }
        else
        {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Removes callbacks registered for an ACX.
     * @param acxName ACX whose callbacks should be removed.
     */
    public synchronized void removeCallbacksForAcx(String acxName)
    {
        removeCallbacksForAcxInternal(acxName);
    }

    private void removeCallbacksForAcxInternal(String acxName)
    {
        // Check the list of every payload, since the ACX may have callbacks
        // at more than one payload. At most the first match per list is removed.

        List emptyRows = new ArrayList();
        // Keys of emptied lists are gathered first and removed after the loop, because removing
        // from the map while iterating over its entry set would break the iterator.
        for (Iterator iter = callbacksByAcx.entrySet().iterator(); iter
                .hasNext();)
        {
            Map.Entry entry = (Map.Entry) iter.next();

            ArrayList callbacks = (ArrayList) entry.getValue();
            for (int j = 0; j < callbacks.size(); j++)
            {
                NavigationCallbackInfo callback = (NavigationCallbackInfo) callbacks
                        .get(j);
                if (acxName.equals(callback.getAcxId()))
                {
                    // Removes by equals, the first equal element, which is the one just found.
                    // With two callbacks for the same ACX under one payload only one is removed
                    // per call.
                    callbacks.remove(callback);
                    if (callbacks.size() == 0)
                    {
                        emptyRows.add(entry.getKey());
                    }
                    break;
                }
            }
        }

        // Remove all empty map entries
        for (Iterator iter = emptyRows.iterator(); iter.hasNext();)
        {
            Object rowKey = iter.next();
            callbacksByAcx.remove(rowKey);
        }
    }

    /**
     * Clear all callbacks.
     */
    public synchronized void clear()
    {
        callbacksByAcx.clear();
    }

}
