package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.webservices.whispersync.v2.DataSet;
import com.amazon.kindle.restricted.webservices.whispersync.v2.WhisperSyncV2Service;

import java.io.IOException;

/**
 * Helper class that stores and maintains the state of a WhisperSync DataSet object.
 * 
 * NOTE: This class is NOT thread-safe. If using it from multiple threads, please make sure to use
 * adequate synchronization.
 */
public class KFTWhisperSyncDataSet
{
    private static final Log LOG = Log.getLog("KFTWhisperSyncDataSet");
    protected final WhisperSyncV2Service whisperSyncService;
    private static final LogMessage nullDataSetMessage = new LogMessage("KFTWhisperSyncNullDataset");
    private final String profileId; 
    
    /** 
     * The name of the implicit key used to determine uniqueness of records
     * in a dataset.
     */
    protected final String keyName;
    /** The name of the DataSet. */
    protected final String dataSetName;
    /** The fully-qualified DataSet name, composed from the data set
     * name and, if present, the profile id. */
    protected String fullName;
    /** The WhisperSync DataSet object. */
    protected DataSet dataSet;

    /**
     * Creates an object to store information about a WhisperSync DataSet.  
     * The dataset itself is opened by {@link #refresh()}.
     * 
     * @param whisperSyncService WhisperSync service object.
     * @param dataSetName WhisperSync dataset name (e.g. "Records")
     * @param keyName The name of the implicit key used to determine uniqueness of records 
     * in a dataset.
     * @param profileId Profile id appended to the dataset name, may be null.
     */
    public KFTWhisperSyncDataSet(WhisperSyncV2Service whisperSyncService,
    		String dataSetName,
    		String keyName,
    		String profileId)
    {
        this.whisperSyncService = whisperSyncService;
        this.keyName = keyName;
        this.dataSetName = dataSetName;
        this.profileId = profileId;
        // The full name is dataSetName plus "_" and the profile id, e.g. "dayinfo" with "p1" gives
        // "dayinfo_p1". With a null profile id it is dataSetName alone.
        StringBuffer buf = new StringBuffer(dataSetName);
        //If we have a profileId, use it when creating the name        
        if(profileId != null){
            buf.append('_').append(profileId);
        }
        this.fullName = buf.toString();
        
    }
    
    /**
     * Returns the base name of the storage set.
     * 
     * @return base name of the storage set.
     */
    public String getDataSetName() {
        return this.dataSetName;
    }
    
    /**
     * Returns the whispersync DataSet object corresponding to this class
     * 
     * @return The whisperSync dataset object.
     */
    public DataSet getDataSet()
    {
        // Null until refresh has opened the dataset.
        return this.dataSet;
    }
    
    /**
     * Opens the dataset from the WhisperSync service and stores it in the
     * member variable 'dataSet'. Failures are logged.
     */
    public void refresh(){
    	// On IOException or CommunicationException only a log entry is written. dataSet keeps its
    	// previous value, which may still be null.
    	try {
    		this.dataSet = this.whisperSyncService.openDataSet(KFTWhisperSyncClient.kftNamespace, this.fullName, true, this.profileId);
    	} catch (IOException e) {
    		LOG.error("Exception while getting datasets from Whispersync client", e);
    	} catch (CommunicationException e) {
    		LOG.error("Exception while getting datasets from Whispersync client", e);
    	}
    }
    
    /**
     * Returns the name of this dataset
     * 
     * @return name of the DataSet object.
     */
    public String getFullName()
    {
    	return this.fullName;
    }
    
    /**
     * Gets the column name of the implicit key used to determine
     * uniqueness of records within this dataset.
     * 
     * @return The column name of the implicit key.
     */
    public String getKeyName()
    {
        return this.keyName;
    }
    
    /**
     * Stores the specified record in WhisperSync.  
     * 
     * @param key - the key of the record.
     * @param value - the record value to store in the WhisperSyncV2 Service.
     */
    public void putRecord(String key, String value) {
    	// Opens the dataset lazily on first use. If that fails, the put is dropped with a warning
    	// rather than thrown.
    	if(dataSet == null){
            refresh();
        }
    	if(dataSet == null){
            LOG.warn(nullDataSetMessage, "Unable to put record into WhisperSyncV2 because dataset is null");
            return;
        }
    	dataSet.put(key, value);
    }
    
    /**
     * Removes the specified record in WhisperSync.  
     * 
     * @param key - the key of the record to remove from the WhisperSyncV2 Service.
     * 
     */
    public void remove(String key) {
        // Same lazy open as putRecord. A failed open drops the removal with a warning.
        if(dataSet == null){
            refresh();
        }
    	if(dataSet == null){
            LOG.warn(nullDataSetMessage, "Unable to remove record into WhisperSyncV2 because dataset is null");
            return;
        }
        dataSet.remove(key);
    }

    /** The data set's name as the metadata table keeps it (its full name). */
    public String getDatasetName() {
        return getFullName();
    }

    public String getName() {
        return getFullName();
    }

    /** What describes the data set (its name): the data set itself. */
    public KFTWhisperSyncDataSet getDescriptor() {
        return this;
    }
}
