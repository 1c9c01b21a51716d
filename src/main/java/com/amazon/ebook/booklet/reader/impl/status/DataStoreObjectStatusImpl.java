package com.amazon.ebook.booklet.reader.impl.status;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.status.ServiceStatus;

/**
 * Common ServiceStatus implementation for objects derived from {@link DataStoreObject}
 */
public abstract class DataStoreObjectStatusImpl implements ServiceStatus {


    private DataStoreObject dataObject;

    private String name;


    public DataStoreObjectStatusImpl(DataStoreObject ds, String defName) {
        dataObject = ds;
        // An empty or null name falls back to the data object's class name; ds must then be
        // non-null.
        name = StringUtil.isNotEmpty(defName) ? defName : dataObject.getClass().getName();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.kindle.status.ServiceStatus#getName()
     */
    public String getName() {
        return name;
    }

    /**
     * Get the status value, as a String
     *
     * @return the current status value as a String.
     */
    public abstract String getValue();

    /**
     * Return the DataStoreObject instance this ServiceStatus represents
     * @return the data object
     */
    protected DataStoreObject getDataObject() {
        return dataObject;
    }

}
