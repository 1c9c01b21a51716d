/*
 * Wraps the WhisperSyncV2 service for the vocabulary builder. initialize() looks up the service
 * and opens four named datasets for the client's profile, and getDataSet then routes dataset names
 * to them. pullUpdates reads server records newer than a local Dataset's stored sync count,
 * applies deletions and deserialized records, and advances that count one batch at a time.
 * putRecord and removeRecord push local changes to the server. Calls that use whisperSyncService
 * directly, such as addChangeListener and isRemoteReady, need initialize() to have run first.
 * clear() drops the listener, the service and the datasets, so a later initialize() opens them
 * again.
 */
package com.amazon.ebook.vocabbuilder.service.whispersync;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.vocabbuilder.service.datasets.Dataset;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyObjectsFactory;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.whispersync.v2.DataSet;
import com.amazon.kindle.restricted.webservices.whispersync.v2.DataSetChangeListener;
import com.amazon.kindle.restricted.webservices.whispersync.v2.Record;
import com.amazon.kindle.restricted.webservices.whispersync.v2.RecordIterator;
import com.amazon.kindle.restricted.webservices.whispersync.v2.WhisperSyncV2Service;

import java.io.IOException;

public class VocabularyBuilderWhisperSyncClient {

    private static final Log LOG = Log.getLogger("VocabularyBuilderWhisperSyncClient");

    /**
     * Filled with the dataset name whenever a name lookup yields a null dataset, just before the
     * matching error line is logged.
     */
    private static final LogMessage VocabularyBuilderSyncErrorMessage = new LogMessage("VocabularyBuilderWhisperSyncError", new String[]{"datasetName"});

    /**
     * logRecord fills these six fields in this order, so the value array there must stay aligned
     * with these names.
     */
    private static final LogMessage recordLogMessage = new LogMessage("Vocab_WhisperSyncV2_Record", new String[] {
        "dataset", "key", "value", "serverSyncCount", "synced", "deleted"
    });

    private static final LogMessage recordUpdatesLogMessage = new LogMessage("Vocab_WhisperSyncV2_RecordUpdates", new String[] {
        "dataset", "serverSyncCount"
    });

    private static final LogMessage newRecordsLogMessage = new LogMessage("Vocab_WhisperSyncV2_NewRecords", new String[] {
        "dataset", "newServerSyncCount", "updateCount"
    });

    private WhisperSyncV2Service whisperSyncService;

    /**
     * Each of the four datasets is null until initialize() fetches it and becomes null again after
     * clear(); getDataSet hands them out by name.
     */
    private DataSet wordsDataSet;
    private DataSet lookupsDataSet;
    private DataSet bookInfoDataSet;
    private DataSet dictInfoDataSet;

    /**
     * Kept so that removeChangeListener and clear() unregister the same object that was
     * registered.
     */
    private DataSetChangeListener changeListener;

    private final VocabularyObjectsFactory vocabularyObjectsFactory;

    /**
     * Becomes true only when all four datasets came back non-null.
     */
    private boolean initialized = false;

    private final Profile profile;


    public VocabularyBuilderWhisperSyncClient(final VocabularyObjectsFactory vocabularyObjectsFactory, Profile profile) {
        this.vocabularyObjectsFactory = vocabularyObjectsFactory;
        this.profile = profile;
    }

    public synchronized boolean initialize() {
        // Once initialization has succeeded, later calls return at once; a false result leaves the
        // next call free to try again.
        if (!initialized) {
            whisperSyncService = Framework.getService(WhisperSyncV2Service.class);
            if (whisperSyncService != null) {
                try {
                    // Every dataset is opened with the same profile ID, so synced data is kept
                    // separately for each profile.
                    wordsDataSet = whisperSyncService.getDataSet("VocabBuilder", "WORDS", false, profile.getProfileId());
                    lookupsDataSet = whisperSyncService.getDataSet("VocabBuilder", "LOOKUPS", false, profile.getProfileId());
                    bookInfoDataSet = whisperSyncService.getDataSet("VocabBuilder", "BOOK_INFO", false, profile.getProfileId());
                    dictInfoDataSet = whisperSyncService.getDataSet("VocabBuilder", "DICT_INFO", false, profile.getProfileId());
                    // If any dataset is null, the fields already fetched stay set, but initialized
                    // remains false.
                    initialized = (wordsDataSet != null) && (lookupsDataSet != null) && (bookInfoDataSet != null) && (dictInfoDataSet != null);
                }
                catch (IOException e) {
                    // An exception leaves initialized false; any datasets fetched before the
                    // failure stay in their fields.
                    LOG.error("Exception while getting datasets from Whispersync client", e);
                }
                catch (CommunicationException e) {
                    LOG.error("Exception while getting datasets from Whispersync client", e);
                }
            }
        }
        return initialized;
    }

    /**
     * Needs the whisperSyncService reference set by initialize(). A second call overwrites the
     * stored listener, so removeChangeListener only unregisters the listener passed last.
     */
    public void addChangeListener(DataSetChangeListener changeListener) {
        this.changeListener = changeListener;
        whisperSyncService.addDataSetChangeListener(this.changeListener);

    }

    /**
     * Does nothing when no listener is stored; nulling the field keeps a later call, or clear(),
     * from unregistering the same listener twice.
     */
    public void removeChangeListener() {
        if (changeListener != null) {
            whisperSyncService.removeDataSetChangeListener(this.changeListener);
            changeListener = null;
        }
    }

    /**
     * Asks the service to delete all VocabBuilder data for this profile; when the service was
     * never obtained, it silently does nothing.
     */
    public synchronized void deleteRemoteData() {
        if (whisperSyncService != null) {
            whisperSyncService.deleteAllData("VocabBuilder", profile.getProfileId());
        }
    }

    /**
     * Unknown names throw IllegalArgumentException. A known name returns null before initialize()
     * has fetched that dataset.
     */
    private synchronized DataSet getDataSet(String name) {

        if ("BOOK_INFO".equals(name)) {
            return bookInfoDataSet;
        }
        else if ("DICT_INFO".equals(name)) {
            return dictInfoDataSet;
        }
        else if ("WORDS".equals(name)) {
            return wordsDataSet;
        }
        else  if ("LOOKUPS".equals(name)) {
            return lookupsDataSet;
        }
        else {
            throw new IllegalArgumentException("No dataset found with name " + name);
        }
    }

    /**
     * Returns the number of records that passed the filter and were added: 0 when nothing new
     * arrived, or -1 when the dataset is unavailable. An unknown dataset name throws from
     * getDataSet.
     */
    public int pullUpdates(Dataset dataset, VocabularyKeyFilter filter) {
        DataSet whispersyncDataSet = getDataSet(dataset.getName());
        if (whispersyncDataSet == null) {
            if (Log.isInfoEnabled()) {
                LOG.logInfo(VocabularyBuilderSyncErrorMessage, new String[]{dataset.getName()}, "Could not retrieve dataset from WhisperSyncV2Client");
            }
            LOG.error("Could not retrieve dataset from WhisperSyncV2Client");
            return -1;
        }

        int count = 0;
        String datasetName = dataset.getName();
        if (Log.isInfoEnabled()) {
            LOG.logInfo(recordUpdatesLogMessage, new String[] {
                datasetName, Long.toString(dataset.getSyncInfo().getServerSyncCount())
            }, "Getting updates from Whispersync");
        }
        LOG.info("Getting updates from Whispersync");
        // Reads from the dataset's stored server sync count, so each pull only fetches records
        // newer than those earlier pulls already consumed.
        RecordIterator iter = whispersyncDataSet.getRecordsSince(dataset.getSyncInfo().getServerSyncCount());
        while (iter.hasNext()) {
            Record records[] = iter.nextBatch();
            for (int i = 0; i < records.length; i++) {
                logRecord(datasetName, records[i]);
                // Deleted records are removed locally by key and are not counted.
                if (records[i].isDeleted()) {
                    dataset.removeRecord(records[i].getKey());
                } else {
                    // The factory is given the dataset name, so the record type it returns matches
                    // the format that deserialize parses.
                    com.amazon.ebook.vocabbuilder.service.datasets.Record vbRecord = vocabularyObjectsFactory.createRecord(datasetName);
                    try {
                        vbRecord.deserialize(records[i].getValue());
                    } catch (Exception e) {
                        LOG.error("Error interpreting word record", e);
                        // A record that fails to deserialize is skipped; the batch's sync count
                        // still advances past it, so the next pull does not fetch it again.
                        continue;
                    }

                    // Example: with a WORDS filter for profile A and a batch of three live records
                    // for profiles A, A and B, count rises by 2 and the B record goes to
                    // storeRecord with false.
                    if (filter.accept(vbRecord)) {
                        dataset.addRecord(vbRecord);
                        count++;
                    } else {
                        dataset.storeRecord(vbRecord, false);
                    }
                }
            }
            // Saved after every batch from the batch's last record, so a pull that stops partway
            // has still recorded the batches it finished.
            dataset.getSyncInfo().setServerSyncCount(records[records.length - 1].getServerSyncCount());
        }

        if (Log.isInfoEnabled()) {
            LOG.logInfo(newRecordsLogMessage, new String[] {
                datasetName, Long.toString(dataset.getSyncInfo().getServerSyncCount()), Integer.toString(count)
            }, count > 0 ? "New records found" : "No new records found");
        }
        LOG.info(count > 0 ? "New records found" : "No new records found");

        return count;
    }

    /**
     * Logs every field, including the raw value, and only when info logging is enabled.
     */
    private void logRecord(String datasetName, Record record) {
        if (Log.isInfoEnabled()) {
            LOG.logInfo(recordLogMessage, new String[] {
                datasetName, record.getKey(), record.getValue(),
                Long.toString(record.getServerSyncCount()),
                Boolean.toString(record.isSynced()), Boolean.toString(record.isDeleted())
            }, null);
        }
    }

    /**
     * A null dataset (before initialize or after clear) logs an error instead of writing; an
     * unknown name throws.
     */
    public void putRecord(String dataset, String key, String value) {
        DataSet whispersyncDataSet = getDataSet(dataset);
        if (whispersyncDataSet != null) {
            whispersyncDataSet.put(key, value);
        } else {
            if (Log.isInfoEnabled()) {
                LOG.logInfo(VocabularyBuilderSyncErrorMessage, new String[] {dataset}, "Unable to put record into WhisperSyncV2 because dataset is null");
            }
            LOG.error("Unable to put record into WhisperSyncV2 because dataset is null");
        }
    }

    /**
     * Skips null, so setAllEnabled works even when some datasets were never fetched.
     */
    public void setDataSetEnabled(DataSet dataSet, boolean enabled) {
        if (dataSet != null) {
            dataSet.setEnabled(enabled);
        }
    }

    public void setAllEnabled(boolean enabled) {
        DataSet[] dataSets = getAllDataSets();
        for (int i = 0; i < dataSets.length; i++) {
           setDataSetEnabled(dataSets[i], enabled);
        }
    }

    /**
     * Fixed order: book info, dict info, words, lookups. Entries are null for datasets not yet
     * fetched.
     */
    public DataSet[] getAllDataSets() {
        return new DataSet[] {
                bookInfoDataSet, dictInfoDataSet, wordsDataSet, lookupsDataSet
        };
    }

    /**
     * Works like putRecord: it removes the key through the dataset and only logs when the dataset
     * is null.
     */
    public void removeRecord(String dataset, String key) {
        DataSet whispersyncDataSet = getDataSet(dataset);
        if (whispersyncDataSet != null) {
            whispersyncDataSet.remove(key);
        } else {
            if (Log.isInfoEnabled()) {
                LOG.logInfo(VocabularyBuilderSyncErrorMessage, new String[] {dataset}, "Unable to remove record into WhisperSyncV2 because dataset is null");
            }
            LOG.error("Unable to remove record into WhisperSyncV2 because dataset is null");
        }
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Calls the service directly, so initialize() must have obtained it first.
     */
    public synchronized boolean isRemoteReady() {
        return whisperSyncService.isRemoteReady();
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * removeChangeListener runs first because it needs whisperSyncService, which is nulled right
     * after.
     */
    public synchronized void clear() {
        removeChangeListener();
        initialized = false;
        whisperSyncService = null;
        bookInfoDataSet = null;
        dictInfoDataSet = null;
        wordsDataSet = null;
        lookupsDataSet = null;
    }
}
