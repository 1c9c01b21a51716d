package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled;

/**
 * This is a factory to create poolable objects.
 * 
 * 
 */
public interface PoolableObjectFactory {
    
    /**
     * Create an instance of a poolable object
     * 
     * @return the new poolable object
     */
    public PoolableObject createObject();
    
}
