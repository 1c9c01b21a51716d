package com.amazon.ebook.vocabbuilder.service.datasets;

import com.amazon.kindle.profile.Profile;

import java.util.Iterator;

/**
 * An interface for dataset objects. A dataset holds the
 * {@link Record}s of a collection.
 *
 */
public interface Dataset {

    /**
     * Returns the name (which is its type name) of the dataset.
     * @return String.
     */
    public String getName();

    /**
     * Returns whether or not this dataset contains a {@link Record} with
     * the specified key.
     * @param key The key for the record.
     * @return boolean.
     */
    public boolean contains(String key);

    /**
     * Returns a {@link Record} in this dataset that matches the key and profile
     * parameters.
     *
     * @param key The key for the record.
     * @param profile Profile instance.
     * @return Record instance. <code>null</code> if not found.
     */
    public Record getRecordForProfile(String key, Profile profile);

    /**
     * Returns a {@link Record} in this dataset with the specified key.
     * @param key The key for the record.
     * @return Record instance. <code>null</code> if not found
     */
    public Record getRecord(String key);

    /**
     * Retrieve a {@link Record} from the current dataset specified through the
     * key parameter. If no such key exists in the current dataset, create a new
     * record within the dataset and return it.
     *
     * @param key
     *        The <code>String</code> value for the key.
     *
     * @return <code>Record</code> instance.
     *
     * @see Dataset#addRecord(Record)
     */
    public Record getOrCreateRecord(String key);

    /**
     * Adds a record to this dataset.
     * @param record Record The record to add.
     */
    public void addRecord(Record record);

    /**
     * Adds a record to the dataset, possibly replacing an existing one with the same key.
     * @param record Record The record to add.
     * @param replace boolean Flag that indicates if records should be replaced.
     */
    public void addRecordReplacing(Record record, boolean replace);

    /**
     * Removes a record from this dataset.
     * @param key The key of the record to remove.
     * @return boolean Status indicating success
     */
    public boolean removeRecord(String key);

    /**
     * Removes all records in this dataset.
     */
    public void clear();

    /**
     * Retrieves the size of this dataset.
     * @return int The size of the dataset.
     */
    public int size();

    /**
     * Retrieve iterator of {@link Record}s from the current {@link Dataset} for a
     * particular {@link com.amazon.kindle.profile.Profile}.
     *
     * @return <code>Iterator</code> object with {@link Record}
     */
    public Iterator recordsFor(Profile profile);

    /**
     * Retrieves the metadata associate with the dataset.
     * @return DatasetMetadata The metadata for this dataset.
     */
    public DatasetMetadata getMetadata();

    /**
     * Sets the metadata for this dataset.
     * @param metadata DatasetMetadata The metadata for this dataset.
     */
    public void setMetadata(DatasetMetadata metadata);

    /** The sync state of the dataset is kept in its metadata (the server sync count). */
    default DatasetMetadata getSyncInfo() { return getMetadata(); }

    default Iterator iterator(Profile profile) { return recordsFor(profile); }

    /** Stores a record; replace says whether an existing record with its key is replaced. */
    default void storeRecord(Record record, boolean replace) { addRecordReplacing(record, replace); }

    default void saveRecord(Record record, boolean replace) { addRecordReplacing(record, replace); }

}
