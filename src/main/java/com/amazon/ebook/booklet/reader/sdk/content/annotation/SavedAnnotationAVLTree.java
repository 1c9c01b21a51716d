package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.AVLIntervalTree;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.PerformanceLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Interval tree of annotations that can be written to and read back from the data store.
 */
public class SavedAnnotationAVLTree extends AVLIntervalTree implements DataStoreObject
{
    
    public static final String KEY = "saved.avl.interval.tree";
    
    /**
     * Public method to read in an <CODE>SavedAnnotationAVLTree</CODE> over
     * serialized data.
     * @param input The data input reader.
     * @param context The parsing context for the data store.
     * @param supportedFactories The mapping from factory keys to factories.
     */
    public void deserialize(ReaderDataInput input,
            Object context, HashMap supportedFactories)
            throws IOException 
    {
        // Communicate to the Perf log that we have started.
        PerformanceLog.logStart("AVLIntervalTree_deserialize");
        
        // The count comes first, followed by that many annotation objects, as serialize writes
        // them.
        int numNodes = input.readInt();
        AVLIntervalTree.TreeMetrics.startTrackingRebalances();
        
        for (int i = 0; i < numNodes; i++)
        {
            // Read the annotations in one by one.
            add((Interval.HasInterval) input.readObject(context, supportedFactories));
        }
        
        // Clear the query caches.
        clearCachedQueries();
        
        // Communicate to the Perf log that we have finished.
        PerformanceLog.logEnd("AVLIntervalTree_deserialize");
    }

    /** Implementation of the DataStoreObject interface */
    public String getFactoryKey()
    {
        return KEY;
    }
    
    /**
     * Helper method that return the first Annotation from the tree.
     * @return the first node's interval, or null if the tree is empty
     */
    public Interval.HasInterval peekAtANode()
    {
        // root is null only while the tree has no nodes.
        if (root != null /*If there is at least one item in the tree*/)
        {
            return root.item;
        }
        
        return null;
    }
    
    /**
     * Public method to write this tree over the given serialized data stream.
     * @param output The data output writer.
     */
    public void serialize(ReaderDataOutput output) throws IOException {
        // Communicate to the Perf log that we have started.
        PerformanceLog.logStart("AVLIntervalTree_serialize");
                
        // Write the size for all elements
        output.writeInt(this.size());
        
        // Return the ordered list of nodes. This list will have all the 
        // annotations of the same type.
        List annotations = getAllInTreeOrder();
        
        // The loop bound is size(), so the list must hold as many entries as the count written
        // above.
        for (int i = 0; i < size(); i++)
        {
            // Every stored element must be a DataStoreObject to be written.
            output.writeDataStore((DataStoreObject)annotations.get(i));
        }
                
        // communicate to the Perf Log that we have finished writing out.
        PerformanceLog.logEnd("AVLIntervalTree_serialize");
    }

    public String getDataKey() { return getFactoryKey(); }
    public void writeState(ReaderDataOutput output) throws IOException { serialize(output); }
    public void readState(ReaderDataInput input, Object context, HashMap factories) throws IOException { deserialize(input, context, factories); }
}
