package com.amazon.ebook.booklet.reader.impl.annotation;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderModelPlugin;
import com.amazon.ebook.booklet.reader.sdk.content.AVLIntervalTree;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationAVLIntervalTreeFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationAccessorInterface;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationCacheObject;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationFilter;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.util.Cache;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Provides annotation storage and information services like:
 * 
 * Annotation Count, the number of annotations of a type per book
 * Annotation Lookup, finding an annotation or annotation range
 */
public class AnnotationCacheImpl extends ReaderModelPlugin 
	implements AnnotationAccessorInterface, DataStoreFactory
{

    private static final Log LOG = Log.getLogger("AnnotationCacheImpl");
    private ReaderContentSDK contentSdk;
    private static final int DEFAULT_CACHE_SIZE = 16;
    private Cache cache;

    /**
     * Default constructor, creates an AnnotationCacheImpl.
     */
	AnnotationCacheImpl(){
		// The data store factories are set here. treeFactories is set in the instance initializer
		// below.
		this.dataStoreFactories = new HashMap(7);
	}
    
    @Override
    public String getName()
    {
        return "Annotataion Cache";
    }

    /**
     * Duplicates are not checked. A provider added twice is held twice, and each remove drops one
     * occurrence.
     */
    private final List annotationProviders = new ArrayList();    
    public void addAnnotationProvider( AnnotationProvider provider )
    {

        this.annotationProviders.add( provider );
    }

    public void removeAnnotationProvider( AnnotationProvider provider )
    {
        this.annotationProviders.remove( provider );
    }

    private final HashMap dataStoreFactories;

    /**
     * Keyed by getKey(). A factory with the same key replaces the earlier one, and unregister
     * removes whatever is stored under that key.
     */
    public void registerDataStoreFactory( DataStoreFactory factory )
    {
        this.dataStoreFactories.put( factory.getKey(), factory );
    }

    public void unregisterDataStoreFactory( DataStoreFactory factory )
    {
        this.dataStoreFactories.remove( factory.getKey() );
    }

    private final HashMap treeFactories;
    {
        treeFactories = new HashMap(7);
    }
    
    /**
     * Each type maps to this factory, replacing any earlier mapping for that type. A factory that
     * is also a DataStoreFactory is registered and handed this plugin's factory map.
     */
    public void registerTreeFactory( AnnotationAVLIntervalTreeFactory factory, List typeList )
    {
        
        for( Iterator i = typeList.iterator(); i.hasNext(); )
        {
            this.treeFactories.put( i.next(), factory );
        }
        // additionaly we need to add this as a sub-data store factory
        if( factory instanceof DataStoreFactory )
        {
            this.registerDataStoreFactory( (DataStoreFactory) factory );
            ((DataStoreFactory)factory).setSubFactories( this.dataStoreFactories );
        }
        
    }

    /**
     * Each type whose factory is also a DataStoreFactory drops that factory's key from the data
     * store factories, even if other types still map to it.
     */
    public void unregisterTreeFactories( List typeList )
    {
        for( Iterator i = typeList.iterator(); i.hasNext(); )
        {
            AnnotationAVLIntervalTreeFactory aFactory = (AnnotationAVLIntervalTreeFactory) this.treeFactories.remove( i.next() );
            if( aFactory != null ){
                // A tree factory that is also a data store factory
                // is removed from the data store factories too
                if( aFactory instanceof DataStoreFactory){
                    this.unregisterDataStoreFactory( (DataStoreFactory) aFactory);
                }
            }
        }
    }
   
    

    /**
     * Retrieves an annotationCacheObject associated with the specified book.
     * @param aBook the book to retrieve the tree from
     * @return the cache object, or null if there is none for the book
     */
    private AnnotationCacheObject getCacheObject( Book aBook )
    {
        if( aBook == null ){
            LOG.error("Attempting to get tree for null Book");
            return null;
        }
        
        if( this.cache == null ){
            LOG.error("Attempting to get an Annotation Cache when none have been created");
            return null;
        }
        
        // Entries are keyed by book path, so two Book objects with the same path share one
        // annotation store.
        AnnotationCacheObject cachedObj = (AnnotationCacheObject) this.cache.get( aBook.getPath() );
        if ( cachedObj == null ){
            LOG.error("No annotation cache was created for book");
        }
        return cachedObj;
    }

    static void putCacheObject( Cache cache, String pathKey, AnnotationCacheObject obj){
        cache.put( pathKey, obj);
        cache.put( pathKey, obj );
    }

    
    /**
     * Never returns null. A missing cache, entry or tree is created on the spot. addToTree,
     * removeAnnotation, markTreeDirty and findAnnotations call this under this instance's lock.
     */
    private AVLIntervalTree getOrCreateTree( int type, Book aBook )
    {
        if( this.cache == null ){
            LOG.warning("Attempting to get/add trees from cache when cache is null. This is only valid during unit tests.");
            // Capacity of one, holding only the entry for this book.
            this.cache = new Cache( 1 );
            AnnotationCacheImpl.putCacheObject( this.cache, aBook.getPath(), new AnnotationCacheObject());
        }
            
        
        // Get the cache for the current book
        AnnotationCacheObject backingStore = this.getCacheObject( aBook );
        if( backingStore == null ){
            LOG.warning("Attempting to get/add trees from cache when no entry exists. This is only valid during unit tests.");
            backingStore = new AnnotationCacheObject();
            AnnotationCacheImpl.putCacheObject( this.cache, aBook.getPath(), backingStore );
        }

        // Trees are keyed by the boxed annotation type, the same key used in treeFactories.
        AVLIntervalTree theTree = (AVLIntervalTree) backingStore.get( new Integer( type ) );
        if( theTree == null ){
            // This is the first use of the type in this reader session
            AnnotationAVLIntervalTreeFactory treeFactory = (AnnotationAVLIntervalTreeFactory) this.treeFactories.get( new Integer( type ) );
            
            // If there is no tree factory registered for the requested type
            // use the basic implementation of an interval tree
            if( treeFactory == null ){
                // The default tree is stored, so later calls for this type reuse it without
                // logging again.
                LOG.error("Using Default AVL Tree. Unable to get tree factory for annotation type: " + type);
                theTree = new AVLIntervalTree();
                backingStore.put( new Integer(type), theTree );
            } else {
                theTree = treeFactory.createTree();
                backingStore.put( new Integer( type ), theTree );
            }
        } 
        return theTree;
        
    }
    
    /**
     * Adds the specified annotation to the AVL Interval Tree corresponding to the  
     * specified book and specified annotation type.
     * @param annotation the annotation to be added
     * @param aBook the book to which the annotation refers
     */
    public void addAnnotation( Annotation annotation, Book aBook )
    {
        this.addToTree( annotation, aBook );
    }
    
    public void addToTree( Annotation annotation, Book aBook )
    {
        synchronized( this ){
            getOrCreateTree( annotation.getType(), aBook ).insert(annotation);
        }
    }
    
    /**
     * Removes the specified annotation from the AVL Interval Tree corresponding 
     * to the specified book and specified annotation type.
     * @param annotation the annotation to be removed
     * @param aBook the book from which the annotaiton must be removed
     */
    public void removeAnnotation( Annotation annotation, Book aBook )
    {
        synchronized( this ){
            getOrCreateTree( annotation.getType(), aBook ).remove( annotation );
        }
    }
    
    
    /**
     * Marks the tree holding annotations of the specified annotation's type
     * as dirty.
     */
    public void markTreeDirty( Annotation annotation, Book aBook ){
        synchronized( this ){
            getOrCreateTree( annotation.getType(), aBook ).setDirty( true );
        }
    }
    
     
    /**
     * Always returns a new list. It is empty when no book is available. Integer.MIN_VALUE selects
     * every type, and a missing cache entry then yields an empty list. A single type goes through
     * getOrCreateTree, which creates its tree if absent.
     */
    public List findAnnotations( AnnotationFilter filter )
    {
        List results = new ArrayList();
        
        // Default to the current book when the filter has none.
        Book aBook = filter.getBook();
        if ( aBook == null ) {
            aBook = this.contentSdk.getCurrentBook();
            if ( aBook == null )
            {
                LOG.warning("Attempting to get annotations for current book that does not exist");
                return results;
            }
        }
        
        synchronized( this ){
            List trees;
            
            if( filter.getAnnotationType() == Integer.MIN_VALUE ){
                // obtain all of the Trees for the cache
                AnnotationCacheObject backingStore = this.getCacheObject( aBook );
                if( backingStore == null ){
                    LOG.warning("Attempting to get annotations in Annotation Cache that does not exist.");
                    return results;
                } else {
                    trees = backingStore.getList();
                }
                // If the treeList is null make it an empty list
                if( trees == null ){
                    trees = new ArrayList(0);
                }
            } else {
                trees = new ArrayList(1);
                // only the tree of the requested type
                trees.add( getOrCreateTree( filter.getAnnotationType(), aBook ));
            }
            
            
            
            // A null interval is treated as no range: every annotation in the selected trees is
            // returned.
            Interval range = Interval.of( filter.getRangeStart(), filter.getRangeEnd() );
            AVLIntervalTree currTree;
            if ( range == null ) 
            {
                for ( Iterator itr = trees.iterator(); itr.hasNext(); ){
                    currTree = ((AVLIntervalTree)itr.next());
                    results.addAll( currTree.getAll() );
                }
            } 
            else 
            {
                Annotation checkAnno;
                List resultsFromTree;//This will hold the list of results we get from each individual tree.
                for ( Iterator itr = trees.iterator(); itr.hasNext(); ){
                    currTree = ((AVLIntervalTree)itr.next());
                    
                    
                    resultsFromTree = currTree.query( range );
                    //check the conditions which define a duplicate annotation, and if found, remove trailing annotation.
                    if(isTrailingDuplicate(resultsFromTree, range)){
                        checkAnno = (Annotation)resultsFromTree.get(resultsFromTree.size()-1);
                        resultsFromTree.remove(checkAnno);
                    }
                    
                    results.addAll(resultsFromTree);
                    
                }
            }
            
            return results;
        }
        
    }
    
    /**
     * Return whether the last two annotations are both of type 2 and the last one
     * ends at the start of the range, has different start and end points, and ends
     * where the one before it starts.
     * @param annos List of annotations to check for duplicates.
     * @param range the range which the filter applied.
     */
    private boolean isTrailingDuplicate(List annos, Interval range){
        boolean retValue = false;
        
        Annotation startPointNode;
        Annotation endPointNode;
        
        //eliminate trivial cases of 0 and 1 element
        if(annos.size() > 1){
            //Get an iterator, two.previous() objects to get the last 2 annotations.
            ListIterator iterator = annos.listIterator(annos.size());
            Object lastAnno;
            if(iterator.hasPrevious()){
                lastAnno = iterator.previous();
                
                if((lastAnno instanceof Annotation) && (((Annotation)lastAnno).getType() == 2)){
                    endPointNode = (Annotation)lastAnno;
                    // No hasPrevious check is needed here because size > 1 guarantees a second
                    // element.
                    lastAnno = iterator.previous();
                    if((lastAnno instanceof Annotation) && (((Annotation)lastAnno).getType() == 2)){
                        startPointNode = (Annotation)lastAnno;
                        // Example: with a range starting at 10, a last annotation [5,10] and the
                        // one before it starting at 10, both of type 2, the result is true.
                        if(endPointNode.getEnd().equals(range.getStart()) && !(endPointNode.getEnd().equals(endPointNode.getStart())) && startPointNode.getStart().equals(endPointNode.getEnd())){
                            retValue = true;
                        }
                    }
                }
            }
        }
        return retValue;
        
    }
    
    /**
     * Returns the number of annotations of type type found in book aBook
     * @param type the type of annotation to count
     * @param aBook the book to in which annotations will be counted
     * @return the number of annotation
     */
    public int countAnnotations( int type, Book aBook )
    {
        // Get and return the size of the tree
        synchronized( this ){
            return getOrCreateTree( type, aBook).size();
        }
    }
    
    /**
     * Removes all annotations from the cache corresponding to the specified
     * book.
     * @param aBook the book to clear from the cache
     */
    public void clearBookCache( Book aBook )
    {
        // Clears every tree but keeps the trees and the cache entry for the book. The null checks
        // run outside the lock.
        if( aBook == null ){
            LOG.error("Attempting to get tree for null Book");
            return;
        }
        
        if( this.cache == null ){
            LOG.error("Attempting to clear Annotation Caches when none have been created");
            return;
        }
        synchronized( this ){
            AnnotationCacheObject cachedObj = (AnnotationCacheObject) this.cache.get( aBook.getPath() );
        
            if ( cachedObj == null ){
                LOG.error("No annotation cache was created for book, so it cannot be released");
                return;
            }
            
            LOG.info("Clearing an annotation cache");
            for( Iterator i = cachedObj.getList().iterator(); i.hasNext(); ){
                ((AVLIntervalTree)i.next()).clear();
            }
        }
    }
    
    /**
     * Closes the specified backing store. If the backing store is not in use,it 
     * completely clears the cache.
     * @param aBook the book for which the cache will be closed
     */
    public void closeBookCache( Book aBook ){
        // The entry stays in the cache. Its trees are cleared only when the reference count is
        // zero or below.
        if( aBook == null ){
            LOG.error("Attempting to get tree for null Book");
            return;
        }
        
        if( this.cache == null ){
            LOG.error("Attempting to clear Annotation Caches when none have been created");
            return;
        }
        synchronized( this ){
            AnnotationCacheObject cachedObj = (AnnotationCacheObject) this.cache.get( aBook.getPath() );
        
            if ( cachedObj == null ){
                LOG.error("No annotation cache was created for book so it cannot be closed");
                return;
            }
            try
            {
                cachedObj.close();
            }
            catch( IOException e )
            { 
                LOG.error("Failed closing cache", e);
            }
            // clearBookCache takes the same monitor again. Java monitors are reentrant, so this
            // does not block.
            if( cachedObj.getReferenceCount() <= 0 ){
                this.clearBookCache( aBook );
            }
        }
    }

    /**
     * Gets or creates the State's cache object under getKey(), then maps the book path to it in a
     * 16-entry Cache that is created on first use. This replaces any earlier entry for that path.
     */
    public void attachToState(Book aBook, State aState ) throws IOException
    {
        if( aBook == null || aState == null ){
            LOG.error("Attempting to get tree for null Book/State");
            return;
        }
        
        // confirm the cache object exists in the local state
        AnnotationCacheObject aCache = ( AnnotationCacheObject ) aState.getObject(this.getKey());
        if ( aCache == null ){
            aCache = new AnnotationCacheObject( 7 );
            aState.addObject( aCache );
            if(Log.isDebugEnabled()) LOG.debug("Creating new AnnotationCacheObject and adding it to state");
        }
       
        synchronized( this ){
               // create the backing store if missing
           if( this.cache == null ){
               this.cache = new Cache( AnnotationCacheImpl.DEFAULT_CACHE_SIZE );
               if(Log.isDebugEnabled()) LOG.debug("Creating backingCache object in AnnotationCacheImpl");
           }
           AnnotationCacheImpl.putCacheObject( this.cache, aBook.getPath(), aCache);
        }
    }

    /*
     * DataStoreFactory Implementation
     */
    @Override
    public DataStoreObject createObject( Object arg )
    {
        // The argument is not used.
        return new AnnotationCacheObject();
    }

    @Override
    public String getKey()
    {
        return "annotation.cache.object";
    }

    public HashMap getSubFactories()
    {
        return this.dataStoreFactories;
    }

    /**
     * The sub-factory map changes only through the register and unregister methods. A call here
     * only logs.
     */
    @Override
    public void setSubFactories( HashMap factories )
    {
        // The sub factories are managed internally.
        LOG.error("Attempting to re-set factories on AnnotationCacheFactory");
    }
    
	/**
	 * The SDK is kept for the current-book fallback in findAnnotations. shutdownContent expects
	 * this to have run first.
	 */
	public void initializeContent( ReaderContentSDK contentSDK ) 
	    throws BookException
	{
	    this.contentSdk = contentSDK;
	    this.contentSdk.addModelPlugin( this );
	}

	public void shutdownContent()
	{
	    this.contentSdk.removeModelPlugin( this );

	}
        

    /** Drops every cached book; the cache is created again on the next attach. */
    public synchronized void reset() {
        this.cache = null;
    }
}
