package com.amazon.ebook.vocabbuilder.service.datasets;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A base implementation for a {@link Dataset}.
 *
 * The class contains a map of {@link Record}s keyed by record key.
 *
 */
public abstract class DatasetBase implements Dataset {

    /**
     * Log output from this class is tagged "DatasetImpl", not with the class name.
     */
    private static final Log LOG = Log.getLogger("DatasetImpl");

    /**
     * The name of the dataset.
     */
    protected final String name;

    /**
     * The metadata of the dataset.
     */
    protected DatasetMetadata metadata;

    /**
     * The map of records in the dataset.
     */
    protected Map records = new HashMap();

    /**
     * The constructor.
     * @param name String The name of the dataset.
     */
    public DatasetBase(String name) {
        // The name is fixed here and must be non-empty, because addRecord and setMetadata both
        // compare against it.
        if (StringUtil.isNullOrEmpty(name)) {
            throw new IllegalArgumentException("Dataset name cannot be null or empty");
        } else {
            this.name = name;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Dataset#getName()
     */
    public String getName() {
        return this.name;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Dataset#contains(java.lang.String)
     */
    public boolean contains(String key) {
        return records.containsKey(key);
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Dataset#getRecord(java.lang.String)
     */
    public Record getRecord(String key) {
        return (Record)records.get(key);
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Dataset#addRecord(com.amazon.ebook.vocabbuilder.service.datasets.Record)
     */
    public void addRecord(Record record) {
        // Only records whose type name equals the dataset name are accepted. For example, a
        // "WORDS" dataset takes VocabularyWord records. A record with an existing key replaces the
        // old one.
        if (StringUtil.isEqual(name, record.getTypeName())) {
            records.put(record.getKey(), record);
        } else {
            throw new IllegalArgumentException("Cannot add Record with name '" + record.getTypeName() + "' to this Dataset with name '" + name + '\'');
        }
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Dataset#removeRecord(java.lang.String)
     */
    public boolean removeRecord(String key) {
        // True only when a record was mapped to this key.
        return records.remove(key) != null;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Dataset#clear()
     */
    public void clear() {
        records.clear();
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Dataset#size()
     */
    public int size() {
        return records.size();
    }

    /**
     * The record iterator.
     * @return Iterator Iterator of the records.
     */
    protected Iterator recordIterator() {
        // Iterates over a snapshot copy, so callers may add or remove records while iterating
        // without ConcurrentModificationException. Such changes do not appear in the running
        // iteration.
        Collection collection = new ArrayList(records.values());
        return collection.iterator();
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Dataset#getMetadata()
     */
    public DatasetMetadata getMetadata() {
        return metadata;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Dataset#setMetadata(com.amazon.ebook.vocabbuilder.service.datasets.DatasetMetadata)
     */
    public void setMetadata(DatasetMetadata metadata) {
        // A null metadata and one named for another dataset are both rejected with the same
        // message, and the current metadata is kept.
        if (metadata != null) {
            if (StringUtil.isEqual(this.getName(), metadata.getName())) {
                this.metadata = metadata;
            } else {
                throw new IllegalArgumentException("Metadata is null or has invalid name");
            }
        } else {
            throw new IllegalArgumentException("Metadata is null or has invalid name");
        }
    }

}
