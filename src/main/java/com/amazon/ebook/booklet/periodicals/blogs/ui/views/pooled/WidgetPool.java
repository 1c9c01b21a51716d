package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled;

import com.amazon.ebook.util.log.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * WidgetPool to pool a fixed number of PoolableObjects. These can then
 * be used to service a layout manager.
 * 
 * 
 */
public class WidgetPool {

    /**
     * The Log object for this class.
     */
    private static final Log LOG = Log.getLogger("WidgetPool");
    
    /**
     * Pool of free objects
     */
    private LinkedList freeObjects;
    
    /**
     * Map of used objects 
     */
    private HashMap usedObjects;
    
    /**
     * Max size of pool
     */
    private int maxSize;
    
    /**
     * Object factory
     */
    private PoolableObjectFactory factory;
    
    /**
     * Object lock for synchronized access to pool
     */
    private Object lock = new Object();
    
    /**
     * Create a widget pool with the given size
     * 
     * @param poolSize
     * @param factory
     */
    public WidgetPool( int poolSize, PoolableObjectFactory factory) {
        // maxSize limits free and used objects together. The pool starts empty and creates objects
        // lazily, up to that limit.
        maxSize = poolSize;
        this.factory = factory;
        freeObjects = new LinkedList();
        usedObjects = new HashMap();
    }
    
    /**
     * Get an object from the pool. If it does not exist create one
     * that is unset.
     * @return A reference to a PoolableObject. The object is null if the pool has been exhausted.
     */    
    public PoolableObject getObject() {
        // All pool state is read and changed under this lock, including the factory call that
        // creates a new object.
        synchronized (lock) {
            PoolableObject obj = null;
            try {
                // An empty free list throws NoSuchElementException. That exception is the signal
                // to try creating a new object.
                obj = (PoolableObject) freeObjects.removeFirst();
            }
            catch (NoSuchElementException e) {
                /**
                 * Planning creation of a new object if the max has not yet been reached.
                 */
                if (Log.isDebugEnabled()) {
                    LOG.debug("Planning creation of a new object since there are no free objects at the moment");
                }
                // size2 takes the same lock again, which Java monitors allow. Once the total
                // reaches maxSize, no object is created and null is returned, so callers must
                // handle null.
                if (size2() < maxSize) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Creating a new object");
                    }
                    obj = factory.createObject();
                }
            }
            if (obj != null) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("New object is :"+obj.getKey()+":"+obj);
                }
                obj.setState(PoolableObject.IN_USE);
                // Used objects are keyed by getKey. Two objects with the same key would leave only
                // one in the map and undercount the pool.
                usedObjects.put(obj.getKey(), obj);
            }
            if (Log.isDebugEnabled()) {
                LOG.debug("getObject from pool : free objects size :"+freeObjects.size()
                          +": used object s:"+usedObjects.keySet().size() +": max size :"+maxSize +": obj :"+(obj != null ? obj.getClass() : null));
            }
            return obj;
        }
    }
    
    /**
     * Return the specified object to the pool
     * 
     * @param poolableObject
     */
    public void release(PoolableObject poolableObject) {
        synchronized (lock) {
            // The lookup is by key, so releasing an unknown or already released object only logs a
            // warning and never adds it to the free list twice.
            PoolableObject obj = (PoolableObject) usedObjects.get(poolableObject.getKey());
            if (obj != null) {
                obj.setState(PoolableObject.FREE);
                freeObjects.addLast(obj);
                usedObjects.remove(obj.getKey());
                if (Log.isDebugEnabled()) {
                    LOG.debug("Returned object to pool : free objects size :"+freeObjects.size()
                              +": used object s:"+usedObjects.keySet().size() +": max size :"+maxSize +": obj :"+obj.getClass());
                }
            }
            else {
                LOG.warning("The given object is not a part of this pool.");
            }
        }
    }

    /**
     * @return int the number of objects in the pool
     */
    public int size2() {
        synchronized (lock) {
            // Counts free and in-use objects together, the same total that getObject compares with
            // maxSize.
            return freeObjects.size() + usedObjects.size();
        }
    }
}
