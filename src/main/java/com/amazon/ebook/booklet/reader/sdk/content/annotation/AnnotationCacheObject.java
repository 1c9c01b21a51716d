package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.AVLIntervalTree;
import com.amazon.ebook.booklet.reader.sdk.content.util.Cacheable;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <code>AnnotationCache</code> object used for caching and serializing
 * annotations. This object extends HashMap and implements DataStoreObject in
 * order to be serialized as a DataStoreObject.
 * <p>
 * The map used to store this information is as follows:
 * <p>
 * Type (Integer) (DataStoreObject) Tree (of type AVLIntervalTree)
 * <p>
 * 
 */
public class AnnotationCacheObject extends HashMap implements DataStoreObject,
        Cacheable
{
    /**
     * Used only to report a failure from the deferred close in setCached.
     */
    private static final Log LOG = Log.getInstance("AnnotationCacheObject");

    public final static String KEY = "annotation.cache.object";

    /**
     * List to keep all the AnnotationTrees together.
     */
    private List annotationTreesList;
    
    private boolean isCached = false;
    private boolean wasClosed = false;
    /**
     * Open handles on this cache; close decrements it and the resources are released only once it
     * reaches zero while not cached.
     */
    private int references = 0;

    /**
     * Constructor for the <CODE>AnnotationCache</CODE> object
     */
    public AnnotationCacheObject()
    {
        super();

        // This size is for seven types. Type is an int.
        annotationTreesList = new ArrayList(7);
    }

    /**
     * Constructor for <CODE>AnnotationCache</CODE> object.
     */
    public AnnotationCacheObject(int numberOfTypes)
    {
        super(numberOfTypes);

        annotationTreesList = new ArrayList(numberOfTypes);
    }

    /**
     * @return the annotationTreesList
     */
    public List getList()
    {
        return annotationTreesList;
    }

    /**
     * Public method to read in an <CODE>AnnotationCache</CODE> object over
     * serialized data.
     * 
     * @param input
     *            The data input reader.
     * @param context
     *            The parsing context for the data store.
     * @param supportedFactories
     *            The mapping from factory keys to factories.
     */
    public void deserialize(ReaderDataInput input, Object context,
            HashMap supportedFactories) throws IOException
    {
        // The stream holds a count, then for each entry an int type followed by its tree object,
        // matching what serialize writes.
        int size = input.readInt();

        for (int i = 0; i < size; i++)
        {
            int type = input.readInt();

            // Add it to the map first. This map is for the external use.
            put(new Integer(type), input
                    .readObject(context, supportedFactories));
        }
    }

    /** Implementation of the DataStoreObject interface */
    public String getFactoryKey()
    {
        return KEY;
    }

    /**
     * Dirty state lives on the trees, not on this map, so the flag is pushed to every tree.
     */
    public void setDirty(boolean isDirty)
    {
        for (Iterator iter = annotationTreesList.iterator(); iter.hasNext();)
        {
            ((AVLIntervalTree) iter.next()).setDirty(isDirty);
        }
    }

    /**
     * The cache counts as dirty as soon as any single tree is.
     */
    public boolean isDirty()
    {
        for (Iterator iter = annotationTreesList.iterator(); iter.hasNext();)
        {
            if (((AVLIntervalTree) iter.next()).isDirty())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Public method to write this object over the given serialized data stream.
     * 
     * @param output
     *            The data output writer.
     */
    public void serialize(ReaderDataOutput output) throws IOException
    {
        Iterator iter = annotationTreesList.iterator();

        // Only types with a non-empty saved tree are collected, so the count written below matches
        // the entries that follow.
        List interTypes = new ArrayList(7);
        while (iter.hasNext())
        {
            AVLIntervalTree tree = (AVLIntervalTree)iter
                    .next();

            // Empty trees are skipped because peekAtANode would return null and there is no
            // annotation to read the type from.
            if (tree.size() > 0 && tree instanceof SavedAnnotationAVLTree)
            {
                // We are interested in the object that will trigger the
                // parsing.
                // In this case, it should be an annotation since the tree has
                // at least one node.
                Annotation annotation = (Annotation) ((SavedAnnotationAVLTree) tree)
                        .peekAtANode();
                interTypes.add(new Integer(annotation.getType()));
            }
        }

        // Write the size for all keys (types) in one go.
        output.writeInt(interTypes.size());

        for (iter = interTypes.iterator(); iter.hasNext();)
        {
            Integer type = (Integer) iter.next();
            output.writeInt(type.intValue());
            // The tree is looked up by the type read from its first annotation, so every tree must
            // be stored under the type of its own annotations.
            DataStoreObject tree = (DataStoreObject) this.get(type);
            output.writeDataStore(tree);
        }
    }

    /**
     * @see java.util.HashMap#put(java.lang.Object, java.lang.Object)
     */
    public Object put(Object key, Object value)
    {
        // Every put appends, so putting the same key twice leaves both trees in the list while the
        // map keeps only the newer one.
        annotationTreesList.add(value);
        return super.put(key, value);
    }

    public void dismiss() throws IOException
    {
    }

    public void finalClose() throws IOException
    {
    }

    public synchronized void incrementReferences()
    {
        references++;
    }

    public synchronized int getReferenceCount()
    {
        return references;
    }

    public synchronized boolean getIsCached()
    {
        return isCached;
    }

    public synchronized void setCached(boolean isCached)
    {
        this.isCached = isCached;
        // A close that arrived while cached was deferred; dropping out of the cache now performs
        // that final close.
        if (!isCached && wasClosed)
        {
            try
            {
                finalClose();
            }
            catch (IOException ex)
            {
                LOG.error("Failed to close cached resource", ex);
            }
        }
    }

    public synchronized void close() throws IOException
    {
        references--;
        // With references at zero and not cached the resources go at once; otherwise the close is
        // recorded through wasClosed and only dismissed.
        if (!isCached && references <= 0)
        {
            finalClose();
        }
        else
        {
            if (references <= 0)
            {
                wasClosed = true;
            }
            dismiss();
        }
    }

    public String getDataKey()
    {
        return getFactoryKey();
    }

    public void writeState(ReaderDataOutput output) throws IOException
    {
        serialize(output);
    }

    public void readState(ReaderDataInput input, Object context, HashMap supportedFactories)
            throws IOException
    {
        deserialize(input, context, supportedFactories);
    }

    public void scheduleClose() throws IOException
    {
        dismiss();
    }

    public void closeResource() throws IOException
    {
        finalClose();
    }

    public void retain()
    {
        incrementReferences();
    }

    public int getRefCount()
    {
        return getReferenceCount();
    }

    public boolean isPinned()
    {
        return getIsCached();
    }

    public void setPinned(boolean pinned)
    {
        setCached(pinned);
    }
}
