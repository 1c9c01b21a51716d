/*
 * Owns the six KFT sync data sets of one profile and connects them to the sync service and to the
 * scorecard store. The constructor only names the data sets; each is opened by refresh. So
 * refreshAll or refreshDataSet has to run before getDataSet, commitAll or syncRecords see a
 * non-null data set. Records go out through putRecord and removeRecord and are saved or committed
 * with saveAll and commitAll. They come back through syncRecords, which copies server changes into
 * the scorecard store. Lookups by name compare against each data set's full name and reject
 * unknown names with IllegalArgumentException.
 */
package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.scorecard.store.ScorecardDataStore;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.whispersync.v2.DataSet;
import com.amazon.kindle.restricted.webservices.whispersync.v2.DataSetChangeListener;
import com.amazon.kindle.restricted.webservices.whispersync.v2.Record;
import com.amazon.kindle.restricted.webservices.whispersync.v2.RecordIterator;
import com.amazon.kindle.restricted.webservices.whispersync.v2.WhisperSyncV2Service;

import java.io.IOException;

public class KFTWhisperSyncClient 
{
	private static final Log LOG = Log.getLog("KFTWhisperSyncClient");
	
    // WhisperSync namespace that is maintained by KFT
    public static final String kftNamespace = "Apps:Reader:KFT:Data";
 	
    private final WhisperSyncV2Service whisperSyncService;
	private final ScorecardDataStore scorecardStore;
	private final String profileId;
    private KFTWhisperSyncDataSet bookInfoDataSet;
    private KFTWhisperSyncDataSet dayInfoDataSet;
    private KFTWhisperSyncDataSet badgesEarnedDataSet;
    private KFTWhisperSyncDataSet aggregatedDayInfoDataSet;
    private KFTWhisperSyncDataSet versionDataSet;
    private KFTWhisperSyncDataSet bookMetadataDataSet;
    private DataSetChangeListener dataSetChangeListener;
    
    private static final LogMessage deleteDataSetSuccessMessage = new LogMessage("DeleteDatasetSuccess", new String[]{"DatasetName"});
    private static final LogMessage updateFailedMessage = new LogMessage("UpdateWhisperSyncFailed", new String[]{"reason"});
    
    public KFTWhisperSyncClient(String profileId, ScorecardDataStore scorecardStore)
    {
    	this.whisperSyncService = Framework.getService(WhisperSyncV2Service.class);
    	
    	// If any of the three is missing, construction fails, so the other methods use the
    	// service, store and profile id without null checks.
    	if (this.whisperSyncService == null || scorecardStore == null || profileId == null) {
            throw new RuntimeException("Unable to get Whisper sync client");
        }        
        this.scorecardStore = scorecardStore;
        this.profileId = profileId;
        // Five data sets carry the profile id in their full name: profile "p1" gives
        // "bookinfo_p1", "dayinfo_p1" and so on. Names passed to getSyncDataSet or refreshDataSet
        // must use these full forms.
        this.bookInfoDataSet = new KFTWhisperSyncDataSet(this.whisperSyncService,"bookinfo","asin",profileId);
        this.dayInfoDataSet = new KFTWhisperSyncDataSet(this.whisperSyncService,"dayinfo","accessdate",profileId);
        this.badgesEarnedDataSet = new KFTWhisperSyncDataSet(this.whisperSyncService,"badgesearned","badgeid",profileId);
        this.aggregatedDayInfoDataSet = new KFTWhisperSyncDataSet(this.whisperSyncService,"aggregateddayinfo","profileid",profileId);
        this.versionDataSet = new KFTWhisperSyncDataSet(this.whisperSyncService,"VERSION","id",profileId);
        // With a null profile id, this data set's full name is just "bookmetadata", the same for
        // every profile, and it is opened with a null profile id.
        this.bookMetadataDataSet = new KFTBookMetadataWhisperSyncDataSet(this.whisperSyncService,"bookmetadata","asin", null);
    }

    public String getProfileId() {
    	return this.profileId;
    }
    
    // Unregisters the KFT namespace for this profile.
    public synchronized void unregisterProfile()
    {
    	if (this.whisperSyncService != null) {
    		whisperSyncService.unregisterNamespace(KFTWhisperSyncClient.kftNamespace, this.profileId );
    	}
    }
    
    public synchronized void saveAll()
    {
    	if (this.whisperSyncService == null) {
    		return;
    	}
        // Saves go by full name; the book metadata set is saved under this client's profile id
        // even though its name carries none.
        this.whisperSyncService.saveDataSet(KFTWhisperSyncClient.kftNamespace, this.bookInfoDataSet.getFullName(), this.profileId);
        this.whisperSyncService.saveDataSet(KFTWhisperSyncClient.kftNamespace, this.dayInfoDataSet.getFullName(), this.profileId);
        this.whisperSyncService.saveDataSet(KFTWhisperSyncClient.kftNamespace, this.badgesEarnedDataSet.getFullName(), this.profileId);
        this.whisperSyncService.saveDataSet(KFTWhisperSyncClient.kftNamespace, this.aggregatedDayInfoDataSet.getFullName(), this.profileId);
        this.whisperSyncService.saveDataSet(KFTWhisperSyncClient.kftNamespace, this.versionDataSet.getFullName(), this.profileId);
        this.whisperSyncService.saveDataSet(KFTWhisperSyncClient.kftNamespace, this.bookMetadataDataSet.getFullName(), this.profileId);
    }
  
    /**
     * An unknown name throws before anything is refreshed.
     */
    public synchronized void refreshDataSet(String dataSetName) {
        KFTWhisperSyncDataSet dataset = getSyncDataSet(dataSetName);
        dataset.refresh();
    }
    
    public synchronized void refreshAll()
    {
    	// A failed refresh is logged inside the data set and leaves its previous DataSet in place,
    	// so the remaining sets are still refreshed.
    	bookInfoDataSet.refresh();
    	dayInfoDataSet.refresh();
    	badgesEarnedDataSet.refresh();
    	aggregatedDayInfoDataSet.refresh();
    	versionDataSet.refresh();
        bookMetadataDataSet.refresh();
    }
    
    public void addDataSetChangeListener(DataSetChangeListener dataSetChangeListener){
        this.dataSetChangeListener = dataSetChangeListener;
        // Each listener passed here is registered with the service, while the field holds only the
        // most recent one.
        this.whisperSyncService.addDataSetChangeListener(this.dataSetChangeListener);
    }
    
    public void removeDataSetChangeListener(DataSetChangeListener dataSetChangeListener){
        // A null listener is ignored rather than passed to the service.
        if(dataSetChangeListener != null){
            this.whisperSyncService.removeDataSetChangeListener(dataSetChangeListener);
        }
    }
    
    /**
     * Returns the underlying DataSet, which stays null until that data set has been refreshed
     * successfully.
     */
    private synchronized DataSet getDataSet(String dataSetName){
        Validate.notEmpty(dataSetName);
        DataSet dataset;
        if (this.bookInfoDataSet.getFullName().equals(dataSetName)) {
            dataset = this.bookInfoDataSet.getDataSet();
        }
        else if (this.dayInfoDataSet.getFullName().equals(dataSetName)) {
            dataset = this.dayInfoDataSet.getDataSet();
        }
        else if (this.badgesEarnedDataSet.getFullName().equals(dataSetName)) {
            dataset = this.badgesEarnedDataSet.getDataSet();
        }
        else if (this.aggregatedDayInfoDataSet.getFullName().equals(dataSetName)) {
            dataset = this.aggregatedDayInfoDataSet.getDataSet();
        }
        else if (this.versionDataSet.getFullName().equals(dataSetName)) {
            dataset = this.versionDataSet.getDataSet();
        }
        else if (this.bookMetadataDataSet.getFullName().equals(dataSetName)) {
            dataset = this.bookMetadataDataSet.getDataSet();
        }
        else {
            throw new IllegalArgumentException("No dataset found with name " + dataSetName);
        }

        return dataset;
    }
    
    /**
     * Checks the six full names in turn and returns the holder itself, whether or not it has been
     * opened.
     */
    public synchronized KFTWhisperSyncDataSet getSyncDataSet(String dataSetName){
        Validate.notEmpty(dataSetName);
        KFTWhisperSyncDataSet dataset;
        if (this.bookInfoDataSet.getFullName().equals(dataSetName)) {
            dataset = this.bookInfoDataSet;
        }
        else if (this.dayInfoDataSet.getFullName().equals(dataSetName)) {
            dataset = this.dayInfoDataSet;
        }
        else if (this.badgesEarnedDataSet.getFullName().equals(dataSetName)) {
            dataset = this.badgesEarnedDataSet;
        }
        else if (this.aggregatedDayInfoDataSet.getFullName().equals(dataSetName)) {
            dataset = this.aggregatedDayInfoDataSet;
        }
        else if (this.versionDataSet.getFullName().equals(dataSetName)) {
            dataset = this.versionDataSet;
        }
        else if (this.bookMetadataDataSet.getFullName().equals(dataSetName)) {
            dataset = this.bookMetadataDataSet;
        }
        else {
            throw new IllegalArgumentException("No dataset found with name " + dataSetName);
        }

        return dataset;
    }

    /**
     * <p>Stores the record in the named dataset under the specified key.</p>
     * 
     * @param dataSetName name of the dataset.
     * @param key record id.
     * @param record to insert in dataset.
     */

      public void putRecord(String dataSetName, String key, String record){
          // If the data set has not been opened, the holder opens it first; if that fails, it logs
          // a warning and drops the record.
          getSyncDataSet(dataSetName).putRecord(key, record);
      }


    public void deleteRecord(String dataSetName, String key) { removeRecord(dataSetName, key); }

    public void removeRecord(String dataSetName, String key){
        // Like putRecord, this opens the data set on demand and drops the removal with a warning
        // when the set cannot be opened.
        getSyncDataSet(dataSetName).remove(key);
    }

    public void deleteDataSet(String dataSetName){
        try {
            // Deletion is by full name under this profile. IO and communication failures are
            // logged rather than rethrown, so the method returns normally either way, and the
            // holder keeps whatever DataSet it had opened.
            this.whisperSyncService.deleteDataSet(KFTWhisperSyncClient.kftNamespace, dataSetName, this.profileId);
            LOG.logInfo(deleteDataSetSuccessMessage, new String[]{dataSetName}, null);
        } catch (IOException e) {
            LOG.logError(updateFailedMessage, new String[]{e.getMessage()}, null, e);
        } catch (CommunicationException e) {
            LOG.logError(updateFailedMessage, new String[]{e.getMessage()}, null, e);
        }
    }


    
    public void commitDataSet(DataSet ds, boolean isBulk){
        // A data set that has not been opened is logged and skipped instead of committed.
        if(ds ==null){
            LOG.error("Unable to commit the dataset because dataset is null");
            return;
        }
        ds.commit(isBulk);
    }

    public void commitAll(boolean isBulk){
        // Commits run in the fixed order of getWhisperSyncDataSets, and an unopened set is skipped
        // without stopping the rest.
        DataSet[] datasets = getWhisperSyncDataSets();

        for (int i = 0; i < datasets.length; i++) {
            commitDataSet(datasets[i], isBulk);
        }
    }

    private DataSet[] getWhisperSyncDataSets(){
        // A new array is built on each call, holding whatever each holder currently has, nulls
        // included.
        DataSet[] datasets =
            new DataSet[]
            {
                this.bookInfoDataSet.getDataSet(),
                this.dayInfoDataSet.getDataSet(),
                this.badgesEarnedDataSet.getDataSet(),
                this.aggregatedDayInfoDataSet.getDataSet(),
                this.versionDataSet.getDataSet(),
                this.bookMetadataDataSet.getDataSet()};
        return datasets;
    }
    
    /**
     * Returns all KFT datasets held by this client.
     * 
     * @return array of datasets.
     */

    public KFTWhisperSyncDataSet[] getSyncDataSets()
    {
        // A new array is built on each call, in the same order as saveAll and refreshAll, so
        // changing it does not affect the client's fields.
        KFTWhisperSyncDataSet[] whisperSyncDatasets =
            new KFTWhisperSyncDataSet[]
            {
                this.bookInfoDataSet,
                this.dayInfoDataSet,
                this.badgesEarnedDataSet,
                this.aggregatedDayInfoDataSet,
                this.versionDataSet,
                this.bookMetadataDataSet};
                
        return whisperSyncDatasets;
    }
    

    public long syncRecords(KFTWhisperSyncDataSet dataset, long lastModifiedTime)
    {
        // The data set must already have been opened, because its DataSet is used directly. Unlike
        // refreshAll and saveAll, this method runs without the client's lock.
        DataSet whisperSyncDataset = this.getDataSet(dataset.getFullName());
        long lastModifiedRecord = lastModifiedTime;
        
        // Changes since the given time arrive in batches. Deleted records are removed from the
        // store and the others are written, both under the base name (for example "dayinfo")
        // rather than the full name.
        RecordIterator recordIt = whisperSyncDataset.getRecordIterator(lastModifiedTime);
        while (recordIt.hasNext()) {
            Record[] records = recordIt.nextRecords();
            for (int ii = 0; ii < records.length; ++ii) {                
                if (records[ii].isDeleted()) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Going to delete profile " + this.profileId + ", " + records[ii].getKey());
                    }
                    scorecardStore.deleteRecord(this.profileId, dataset.getDataSetName(), records[ii].getKey(), records[ii].getValue());
                }
                else {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Going to update profile " + this.profileId + ", " + records[ii].getKey());
                    }
                    scorecardStore.updateRecord(this.profileId, dataset.getDataSetName(), records[ii].getKey(), records[ii].getValue());
                }
            }
            // After each batch, the result becomes the last record's modified time. Starting from
            // 100 with batches ending at 150 and 180, the result is 180; with no batches it stays
            // 100.
            lastModifiedRecord = records[records.length-1].getModifiedTime();
        }    
        
        return lastModifiedRecord;
    }   
    

    // The reading data store's names for the members above.

    /** The client's data sets (getSyncDataSets). */
    public KFTWhisperSyncDataSet[] getDataSets() {
        return getSyncDataSets();
    }

    /** Whether local changes are committed to the sync service; enabling commits what is pending. */
    private boolean syncEnabled;

    public synchronized void setSyncEnabled(boolean enabled) {
        // Turning sync on commits every opened data set at once, non-bulk. Turning it off only
        // clears the flag, which starts out false.
        this.syncEnabled = enabled;
        if (enabled) {
            commitAll(false);
        }
    }

    /** Deletes the data set from the sync service. */
    public void clearDataSet(String dataSetName) {
        // Deletes on the service only; failures are handled as in deleteDataSet.
        deleteDataSet(dataSetName);
    }

    /** Opens every data set again (pulling the server's state) and saves the local changes. */
    public synchronized void sync() {
        // Refresh always runs, and saving follows only while sync is enabled, so with sync off
        // this just reopens the data sets.
        refreshAll();
        if (syncEnabled) {
            saveAll();
        }
    }

    /** Applies the server's records changed since the given time; gives the newest change time. */
    public long fetchServerSyncCount(KFTWhisperSyncDataSet dataSet, long lastSyncCount) {
        // The value passed in serves as the modified-time threshold for syncRecords. The returned
        // value is the newest change time seen, to be passed in on the next call.
        return syncRecords(dataSet, lastSyncCount);
    }
}
