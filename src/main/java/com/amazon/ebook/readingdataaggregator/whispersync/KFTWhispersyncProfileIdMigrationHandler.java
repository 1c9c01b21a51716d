package com.amazon.ebook.readingdataaggregator.whispersync;

import com.amazon.ebook.scorecard.sqlite.KFTDatabase;
import com.amazon.ebook.scorecard.store.data.ReadingDataMetadata;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/*
 * Resets, once, the whispersync sync count of every entry in the KFT
 * metadata table and records in the user preferences that the reset
 * has been done.
 */

public class KFTWhispersyncProfileIdMigrationHandler {

    /**
     * Preference key whose true value marks the reset as done. It is kept in the file named by
     * resetStatePrefName under the prefs directory.
     */
    protected static final String syncCountResetKey = "preJ61KftSyncCountReset";
    protected static final boolean defaultResetFlag =  false;
    protected static final boolean resetDoneFlag = true;
    protected static final String resetStatePrefName = "kft.synccont.reset.state";
    
    private static final Log LOG = Log.getLog("KFTWhispersyncProfileIdMigrationHandler");
    private final UserPreferences userPreferences;
    private final String prefsDirectory;
    /**
     * The sync count that every metadata entry is cleared to.
     */
    protected static final int resetCount = 0;
    
    private static final LogMessage resetReasonMessage = new LogMessage("KFTWhispersyncSyncCountReset", new String[]{"reason"});
    private static final LogMessage datasetResetMessage = new LogMessage("KFTWhispersyncSyncCountReset", new String[]{"datasetName"});
    
    // Serializes concurrent resets
    private static final Object lock = new Object();

    /**
     * Prepare the state file for checking and set the pref directory
     * @param prefDirectory
     */
    /** Keeps its state in the bundle's data folder (the preferences folder without a bundle). */
    public KFTWhispersyncProfileIdMigrationHandler(org.osgi.framework.BundleContext context) {
        this(context == null || context.getDataFile("") == null
                ? com.amazon.kindle.restricted.runtime.Const.getInstance().getPrefsPath() : context.getDataFile("").getPath());
    }

    /** Runs the migration: the sync counts are reset once. */
    public void migrate() {
        resetSyncCounts();
    }

    public KFTWhispersyncProfileIdMigrationHandler(String prefDirectory){
        this.prefsDirectory = prefDirectory;
        // The state file path is prefDirectory, the separator and "kft.synccont.reset.state".
        this.userPreferences = new UserPreferences( prefDirectory + File.separatorChar + resetStatePrefName, "Reader"); 
    }
        
    /**
     * Checks the stored reset state. If the reset has not been done yet,
     * clears the sync count for all entries in the metadata table and then
     * stores the reset state in the preferences.
     */
    public void resetSyncCounts(){
        // The lock is static, so handlers built for different directories also run one at a time.
        synchronized (lock){
            // Check for previous state - if it shows that
            // we have already performed this reset, then
            // return.
            if( userPreferences.getBoolean( syncCountResetKey, defaultResetFlag )){
                LOG.logInfo(resetReasonMessage, new String[]{"Sync counts have previously been reset. Returning."}, "");
                return;
            }
            
            LOG.logInfo(resetReasonMessage, new String[]{"Resetting whispersync sync counts in KFT metadata table"}, "");
            
            KFTDatabase kft = KFTDatabase.getInstance();
            List<ReadingDataMetadata> metadatas = kft.getAllMetadata();
            Iterator<ReadingDataMetadata>it = metadatas.iterator();
            
            // Traverse the list and clobber the sync count.
            for( ;it.hasNext(); ){
                ReadingDataMetadata metadata = it.next();
                // Null entries are skipped and do not stop the reset.
                if( metadata != null ){
                    // The dataset name is the key whose sync count clearMetadata clears.
                    String datasetName = metadata.getDatasetName();
                    if( Log.isDebugEnabled() ){
                        LOG.logDebug(datasetResetMessage, new String[]
                              {datasetName}, "Resetting sync count");
                    }

                    boolean success = kft.clearMetadata(datasetName, resetCount);

                    if (!success) {
                        LOG.logWarning(datasetResetMessage, new String[]{datasetName},
                                "Failure when resetting sync count! Returning without settings permanent state");
                        // The done flag is not written, so the next call starts again from the
                        // first entry and clears already-cleared entries again.
                        return;
                    }
                }
            }
            // Save the fact that we have actually performed the KFT reset.
            LOG.logInfo(datasetResetMessage, new String[]{"Successfully completed sync count reset. Setting permanent state"}, "");
            // Written only after every entry was cleared, so the reset runs again on every call
            // until one full pass succeeds.
            userPreferences.setProperty(syncCountResetKey, resetDoneFlag);
            userPreferences.save();
        }
    }

}
