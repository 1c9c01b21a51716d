package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.webservices.whispersync.v2.WhisperSyncV2Service;

/**
 * KFT data set for book metadata that only puts records whose value changed.
 */
public class KFTBookMetadataWhisperSyncDataSet extends KFTWhisperSyncDataSet {

    private static final Log LOG = Log.getLogger("KFTBookMetadataWhisperSyncDataSet");

    @SuppressWarnings("serial")
    private static final LogMessage nullDatasetMessage = new LogMessage("KFTWhisperSyncNullDataset");

    public KFTBookMetadataWhisperSyncDataSet(WhisperSyncV2Service whisperService, String profileId, String deviceSerialNumber, String dataSetId) {
        super(whisperService, profileId, deviceSerialNumber, dataSetId);
    }

    @Override
    public void putRecord(final String bookId, final String recordString) {

        // The data set is loaded on first use. If it is still null after one refresh, the record
        // is logged and dropped.
        if (dataSet == null) {
            refresh();
        }

        if (dataSet == null) {
            LOG.logError(nullDatasetMessage, "Unable to put record into WhisperSyncV2 because dataset is null");
            return;
        }
        else {
            // Check on the data change.  If the value has not changed, do not put.
            if (StringUtil.areEqual(dataSet.get(bookId), recordString)) {
                return;
            }
        }
        dataSet.put(bookId, recordString);
    }
}
