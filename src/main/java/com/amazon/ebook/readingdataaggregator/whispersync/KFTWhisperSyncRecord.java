package com.amazon.ebook.readingdataaggregator.whispersync;

/**
 * 
 * Whispersync record structure.
 * 
 */
public interface KFTWhisperSyncRecord {
    
    /**
     * Get the key for this record's primary key field.
     * 
     * @return Key for this record's primary key field.
     */
    String getKey();

    /**
     * Get the record in JSON form.
     * 
     * @return Record JSON as a string
     */
    String getValue();

    /**
     * Get the id of the current whispersync record.
     * 
     * @return  id of the current whispersync record
     */
    String getRecordId();
}
