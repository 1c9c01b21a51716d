package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled;

/**
 * A simple interface to represent an object in the widget pool
 * 
 * 
 */
public interface PoolableObject {

    /**
     * Object has been created, but not yet set into pool
     */
    public static final int NEW = 0;

    /**
     * Object is in use
     */
    public static final int IN_USE = 1;

    /**
     * Object is created and unused
     */
    public static final int FREE = 2;

    /**
     * Get the unique key for this object
     * 
     * @return Integer the unique key
     */
    public Integer getKey();

    /**
     * Get the object state
     * 
     * @return int The state
     */
    public int getState();

    /**
     * Set the object's state
     * 
     * @param state the new state
     */
    public void setState(int state);

}
