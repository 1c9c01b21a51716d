package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

/**
 * Instance factory of {@link FurthestPageRead} data store objects.
 * The LPR data store object is stateless, therefore createEmptyState
 * and loadState do nothing.
 */
public class FurthestPageReadFactory implements DataStoreFactory {
    
    /*
     * Reader SDK
     */
    private final ReaderSDK sdk;
    
    /**
     * Construct a new instance of a Furthest Page Read data store factory.
     * 
     * @param sdk The {@link ReaderSDK} instance.
     */
    public FurthestPageReadFactory(ReaderSDK sdk) {
        this.sdk = sdk;
    }
    
    /**
     * Returning null means there is no initial state to persist; createDataStoreObject ignores its
     * state argument, so nothing depends on this value.
     */
    public HashMap createEmptyState() {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#loadState(java.util.HashMap)
     */
    @Override
    public void loadState(HashMap state) {
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#getKey()
     */
    @Override
    public String getKey() {
        return "fpr";
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#createDataStoreObject(java.lang.Object)
     */
    @Override
    public DataStoreObject createDataStoreObject(Object state) {
        // Each call builds a new FurthestPageRead bound to the SDK's current content store; the
        // state argument is unused because the object keeps no saved state.
        return new FurthestPageRead(sdk.getContentStore());
    }
}
