package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.AVLIntervalTree;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

/**
 * Factory class for producing empty <CODE>SavedAnnotationAVLTree</CODE>
 * objects.
 * This Factory class is used to plug this particular tree onto the serialization
 * and deserialization mechanism within Annotation Manager.
 * 
 */
public class SavedAnnotationAVLTreeFactory implements DataStoreFactory, AnnotationAVLIntervalTreeFactory
{
    private HashMap supportedDataStoreFactories = null;
    
    public void setSupportedDataStoreFactories(HashMap supportedDataStoreFactories)
    {
        this.supportedDataStoreFactories = supportedDataStoreFactories;
    }

    /** The factories the annotation cache hands on. */
    public void setSubFactories(HashMap supportedDataStoreFactories)
    {
        setSupportedDataStoreFactories(supportedDataStoreFactories);
    }

    public DataStoreObject getEmptyObject(Object context)
    {
        // Both factory paths give a new empty tree, so the data store and the manager create the
        // same tree class.
        return new SavedAnnotationAVLTree();
    }

    public String getKey()
    {
        // Must equal the key the tree reports so deserialization finds this factory.
        return SavedAnnotationAVLTree.KEY;
    }

    /**
     * @return the supportedDataStoreFactories
     */
    public HashMap getSupportedDataStoreFactories() {
        return supportedDataStoreFactories;
    }

    public AVLIntervalTree getNewTree()
    {
      return new SavedAnnotationAVLTree();
    }
}
