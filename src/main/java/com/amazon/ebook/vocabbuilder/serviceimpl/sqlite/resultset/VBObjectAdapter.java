package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.kindle.database.ObjectAdapter;

/**
 * This is an interface for mapping a row of data to an object
 * 
 */
public interface VBObjectAdapter extends ObjectAdapter
{
    /**
     * Save the given Record in the dataset
     * 
     * @param rec
     * @return true if the save operation was a success, else false
     */
    boolean saveRecord(Record rec);
    
    /**
     * Find an object by its id
     * 
     * @param id
     * @return Record
     */
    Record findById(String id);
    
    /**
     * Delete an object by its id
     * 
     * @param id
     * @return operation succeeded
     */
    boolean deleteById(String id);
}
