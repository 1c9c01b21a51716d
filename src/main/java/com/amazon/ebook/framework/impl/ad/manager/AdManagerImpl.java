/*
 * Manages the device's installed ads as a process-wide singleton. It unpacks ad packages, copies
 * their files into the image and data directories, and records their metadata in an in-memory
 * store. It loads and persists a rotation configuration that carries a version number, and it
 * turns ad display on once data is present. Every change to ads or configuration refreshes the
 * registered strategies and then posts a booklet event from a pool thread. The constructor has to
 * build the stores, the config store and the rotation controller before it loads the
 * configuration. Shared state lives in the metadata store, guarded by synchronizing on it, and in
 * marker files and system properties that outlast a single call.
 */
package com.amazon.ebook.framework.impl.ad.manager;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.ad.AdResource;
import com.amazon.ebook.framework.ad.AdUnit;
import com.amazon.ebook.framework.ad.manager.AdManager;
import com.amazon.ebook.framework.ad.api.AdQuery;
import com.amazon.ebook.framework.ad.api.AdStrategy;
import com.amazon.ebook.framework.ad.atrc.config.AtrcConfig;
import com.amazon.ebook.framework.ad.atrc.config.AtrcConfigParser;
import com.amazon.ebook.framework.ad.atrc.entry.DefaultStrategyEntry;
import com.amazon.ebook.framework.ad.atrc.entry.StrategyEntry;
import com.amazon.ebook.framework.ad.atrc.store.AtrcConfigStore;
import com.amazon.ebook.framework.ad.exceptions.AdException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageDiskUnavailableException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageHandlingException;
import com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdRotationConfigException;
import com.amazon.ebook.framework.ad.exceptions.pkg.manifest.AdManifestMissingException;
import com.amazon.ebook.framework.ad.exceptions.pkg.manifest.AdManifestParseException;
import com.amazon.ebook.framework.ad.exceptions.pkg.manifest.InvalidAdManifestException;
import com.amazon.ebook.framework.ad.manifest.AdManifest;
import com.amazon.ebook.framework.ad.manifest.ManifestParser;
import com.amazon.ebook.framework.ad.odot.AdRecord;
import com.amazon.ebook.framework.ad.odot.OdotContext;
import com.amazon.ebook.framework.ad.rotation.RotationController;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.ad.AdEventListener;
import com.amazon.ebook.framework.impl.ad.DirUtils;
import com.amazon.ebook.framework.impl.ad.AdZipUtils;
import com.amazon.ebook.framework.impl.ad.IoUtils;
import com.amazon.ebook.framework.impl.ad.WakeListener;
import com.amazon.ebook.framework.impl.ad.config.RotationConfigParser;
import com.amazon.ebook.framework.impl.ad.atrc.store.AtrcConfigStoreImpl;
import com.amazon.ebook.framework.impl.ad.controller.DailyScreensaverAdRotationController;
import com.amazon.ebook.framework.impl.ad.pkg.AdPackageManifestParser;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.kos.event.KosEvent;
import com.amazon.ebook.framework.purchase.PurchaseManager;
import com.amazon.ebook.framework.service.event.ServiceEventListener;
import com.amazon.ebook.pl.service.PowerManagement;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AdManagerImpl implements AdManager, ServiceEventListener
{
    private static final Logger logger = Logger.getInstance("AdManagerImpl");
    private static final LogEvent expiredAdRemovedEvent =
        new LogEvent("ExpiredAdRemoved", new String[] {"ad", "exists"});
    private static final LogEvent removeAdFailureEvent =
        new LogEvent("RemoveAdFailure", new String[] {"ad"});
    private static final LogEvent resetAdsEvent =
        new LogEvent("ResetAdsInvoked", new String[] {"date"});
    private static final LogEvent resetAtrcEvent =
        new LogEvent("ResetATRCInvoked", new String[] {"date"});
    private static final LogEvent resetAdFailureEvent =
        new LogEvent("ResetAdFailure", new String[] {"dir"});
    private static final LogEvent postBookletEventFailureEvent =
        new LogEvent("PostBookletEventFailure", null);
    private static final LogEvent procFivewayWriteFailureEvent =
        new LogEvent("ProcFivewayWriteFailure", new String[] {"file"});
    private static final LogEvent copyFailureEvent =
        new LogEvent("CopyFailure", new String[] {"fromPath", "targetPath"});
    private static final LogEvent createFileFailureEvent =
        new LogEvent("CreateFileFailure", new String[] {"file"});
    private static final LogEvent referenceTimeReadFailureEvent =
        new LogEvent("ReferenceTimeReadFailure", null);
    /**
     * System property used as an in-process flag that ads have been switched on; isViewable treats
     * only the exact value "true" as set, and reset writes "false".
     */
    private static final String viewableProperty = "adunit.viewable";
    /**
     * Fixed location where an accepted rotation configuration is copied, so that initializeAtrc
     * can reload it at the next construction.
     */
    private static final String atrcConfigPath = "/var/local/adconfig";
    /**
     * Written with "1" when ads are enabled and with "0" by reset.
     */
    private static final String fivewayWakePath = "/proc/fiveway_wake";
    private static final String fivewayOff = "0";
    private static final String fivewayOn = "1";
    private static final int bufferSize = 8912;
    /**
     * Marker file inside the data directory; its existence is what isAdEnabled reports, so the
     * enabled state survives restarts until reset deletes it.
     */
    private static final String seenActiveFileName = "admgr.seenactive";
    /**
     * Parses the configured reference time; the formatter is non-lenient, so out-of-range fields
     * make parse return null instead of rolling over.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final DateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.US);
    static {
        dateFormat.setLenient(false);
    }
    private static final String referenceTimeKey = "CURRENT_TIME";
    /**
     * Sentinel meaning no reference time is configured; getSortedAds and getCurrentTime test for
     * it.
     */
    private static final long unsetTime = -1;
    /**
     * Static and read once in initStores, so getSortedAds uses the value cached at construction,
     * while getCurrentTime re-reads the property on each call.
     */
    private static long referenceTime;

    /**
     * Version of the rotation config currently applied, or -1 when none is applied; a new config
     * must carry a strictly larger version, so any version of 0 or more is accepted after a clear.
     */
    private long configVersion = -1;

    private static AdManagerImpl instance = null;
    /** Metadata store */
    private AdMetadataStoreImpl adStore;

    /**
     * Store the family member family member name.
     */
    private String familyMember;
    /** Booklet service channel. */
    private BookletEnvironment booklet;
    /** Map for rotation controller types and instances. */
    private Map rotationControllers;
    /**
     * AdStrategy objects keyed by their type; these are what refreshRotationControllers refreshes
     * after every ad or config change, unlike rotationControllers, which holds the
     * RotationController objects that are started and stopped.
     */
    private Map strategies;
    private AdEventListener adEventListener;
    private WakeListener wakeListener;
    final private static LogEvent resetRotationAtrcFailureEvent =
        new LogEvent("ResetRotationATRCFailure", new String[] {"dir"});
    final private static LogEvent initRotationAtrcFailureEvent =
        new LogEvent("InitRotationATRCFailure", new String[] {"message"});

    /**
     * Holds the rotation times from the config; clearAtrcConfig calls it, so it must exist before
     * initializeAtrc runs.
     */
    DailyScreensaverAdRotationController atrcController = null;
    private AtrcConfigStore atrcConfigStore;
    private String assetsPath;
    private String dataPath;
    private String workingPath;
    /**
     * Byte limit on the data directory plus incoming ad and data files, checked in storeAdAssets.
     */
    private long storageLimit = DeviceConfig.getDefaultCacheSize();

    private AdManagerImpl(final AdUnit adStore,
                          final BookletEnvironment booklet) 
    {
        // Null paths make the other constructor fall back to the DeviceConfig locations.
        this(adStore, booklet, null, null, null);
    }

    /**
     * Construction order matters: the config store is created before the strategy that receives
     * it, and the rotation controller before initializeAtrc, which clears and reloads through it.
     * Registering for service events comes last.
     */
    private AdManagerImpl(final AdUnit adStore,
                          final BookletEnvironment booklet, final String path, final String assetsPath, final String workingPath) 
    {
        this.booklet = booklet;
        rotationControllers = new HashMap();
        strategies = new HashMap();

        // Each null argument falls back to its DeviceConfig directory, but initStores receives the
        // raw arguments, so a null path makes the metadata store use its own default constructor.
        this.dataPath = path == null? DeviceConfig.getInstance().getAdDataAssetsDir(): path;
        this.assetsPath = assetsPath == null? DeviceConfig.getInstance().getAdImgAssetsDir(): assetsPath;
        this.workingPath = workingPath == null? DeviceConfig.getInstance().getAdTmpUnpackDir(): workingPath;
        // Initialize stores
        initStores(adStore, path, assetsPath);
        // Used to build the reporting context for install, removal and purge records.
        this.familyMember = booklet.getDeviceInfo().getFamilyMember();

        atrcConfigStore = new AtrcConfigStoreImpl();
        // Init. Screen saver stategy.
        this.registerRotationController(new BaseAdStrategy());
        // This strategy receives the manager and the config store and reads from them; the config
        // store was created on the line above for that reason.
        this.registerRotationController(new DailyHighestPriorityStrategy(this, atrcConfigStore));
        adEventListener = new com.amazon.ebook.framework.impl.ad.AdEventListener(this);
        this.booklet.getBookletServices().addListener(adEventListener);
        wakeListener = new com.amazon.ebook.framework.impl.ad.WakeListener(this);
        this.booklet.getBookletServices().addListener(wakeListener);
        atrcController = new DailyScreensaverAdRotationController(this.booklet);
        
        // Registered as a RotationController, so updateAdEnabled starts it and reset stops it; it
        // is also added as a power listener when a power service exists.
        this.registerStrategy(atrcController);
        PowerManagement powerService;
        if ((powerService = this.booklet.getPlatform().getPowerService()) != null) 
        {
            powerService.addPowerListener(atrcController);
        }
        // Loads any persisted rotation config and refreshes the strategies that were just
        // registered.
        initializeAtrc();
        this.booklet.getEventService().register(this);

    }

    /**
     * Initialize the stores
     * @param filter Filter for metadata store and image filters
     */
    protected void initStores(AdUnit filter, final String path, final String assetsPath) 
    {
        // A null path selects the store's default locations; otherwise the given data and assets
        // paths are passed through.
        if (path == null) 
        {
            adStore = new AdMetadataStoreImpl(filter, booklet);
        } 
        else
        {
            adStore = new AdMetadataStoreImpl(filter, booklet, path, assetsPath);
        }
        refreshRotationControllers();
        // Caches the reference time in the static field read by getSortedAds.
        referenceTime = getReferenceTime();
    }
    
    /******************************
    ** Internal methods
    ******************************/
    void destroy() 
    {
        // Only clears the singleton reference, so the next createInstance builds a fresh manager;
        // nothing else is released here.
        instance = null;
    }
    /**
     * AdManagerImpl object is a singleton.
     * Get the AdManagerImpl object. The object is only created once per JVM.
     * @param booklet reference to a Booklet service gateway
     * @return the AdManagerImpl object
     */
    public static AdManagerImpl getInstance(final AdUnit filter, final BookletEnvironment booklet) 
    {
        // Uses the DeviceConfig default directories for data, assets and working files.
        return createInstance(filter, booklet, null, null, null);
    }

    /**
     * Synchronized so that concurrent first calls build one instance; after that, later arguments
     * are ignored and the existing manager is returned.
     */
    static synchronized AdManagerImpl createInstance(final AdUnit filter,
                                                     final BookletEnvironment booklet, final String path, final String assetsPath, final String workingPath) 
    {
        if (instance == null) 
        {
            instance = new AdManagerImpl(filter, booklet, path, assetsPath, workingPath);
        }
        return instance;
    }

    /**
     * Reads the process-wide system property, so the result is shared by every caller in this JVM.
     */
    public boolean isViewable() {
        String viewable;
        return (((viewable = System.getProperty(viewableProperty)) != null) && "true".equals(viewable));
    }

    /**
     * Runs at most once per process while the viewable property is unset. It creates the
     * seen-active marker if it is missing, the data directory exists, and the ad is currently in
     * its display window (a null filter skips that window test). If the marker then exists, ads
     * are switched on.
     */
    private void updateAdEnabled(final AdUnit filter) {
        // Early exit once ads have been switched on, so controllers are not started twice.
        if (isViewable()) return;
        if (!isAdEnabled() && isDataPresent() &&
            (filter == null || filter.isInDisplayWindow(System.currentTimeMillis()))) {
            enableAds();
        }
        if (isAdEnabled()) {
            if (Logger.isDebugEnabled()) {
                logger.debug("Device is ad-enabled");
            }
            // Setting the property first makes any later call return at the top even if the steps
            // below fail.
            System.setProperty(viewableProperty, "true");
            try {
                // A failed write is only logged; enabling carries on.
                IoUtils.writeFile(fivewayWakePath,fivewayOn);
            } catch (IOException e) {
                logger.logError(procFivewayWriteFailureEvent, new String[] {fivewayWakePath}, e.getMessage());
            }
            // Starts every RotationController registered through registerStrategy; AdStrategy
            // objects are not started here.
            Iterator s = rotationControllers.entrySet().iterator();
            while(s.hasNext()) 
            {
                java.util.Map.Entry entry = (java.util.Map.Entry)s.next();
                Integer key = (Integer)entry.getKey();
                RotationController controller = (RotationController)entry.getValue();
                controller.start();
                if (Logger.isDebugEnabled()) 
                {
                    logger.debug("Starting ad rotation controller: " + key);
                }
            }
            // A missing purchase manager is allowed and simply skipped.
            PurchaseManager purchaseManager = booklet.getPurchaseManager();
            if (purchaseManager != null) 
            {
                purchaseManager.initialize();
            }

        } else if (Logger.isDebugEnabled()) {
            logger.debug("Device is not ad-enabled");
        }
    }

    /**
     * Passes a null filter, so the display-window test is skipped and only the marker file and
     * data directory decide.
     */
    public void start() {
        updateAdEnabled(null);
    }
    /**
     * Adds a new ad package to the ad database.
     * @param zipfile the ad zip file.
     * @throws AdPackageException
     */
    public synchronized void installAdPackage(final File zipfile) 
        throws AdPackageException
    {
        // Install flow: mark the user store in use, unzip into the working directory, require and
        // parse ad-manifest.json, validate it and its ad list, make sure the target directories
        // exist, then copy the assets. Each failure branch below deletes the extracted files
        // before it throws.
        if (zipfile == null) throw new NullPointerException();
        try 
        {
            // The matching setInUse(false) is in the finally block, so it runs on every exit,
            // including exceptions.
            booklet.getUserStore().setInUse(true);

            // Check to see if user store is available.
            if (!booklet.getUserStore().isAvailable()) 
            {
                throw new AdPackageDiskUnavailableException(logger, "User store is unavailable",
                                                            AdPackageDiskUnavailableException.USER_STORE_USB);
            }            
            // make sure directories exist
            if (!DirUtils.ensureDirectoryExists(getWorkingPath())) 
            {
                throw new AdPackageHandlingException(logger, "Failed to create working directory");
            }

            // unzip the package to a working directory
            File workingDir = new File(getWorkingPath());

            // extract the package components
            List fileList = new ArrayList();
            // Fills fileList with the extracted files; the failure branches use that list for
            // cleanup.
            AdZipUtils.unzipPackage(zipfile.getAbsolutePath(), workingDir.getAbsolutePath(), fileList);

            // make sure we have a manifest.json
            File manifest = new File(workingDir, "ad-manifest.json");
            if (manifest == null || !manifest.isFile()) 
            {
                DirUtils.deleteFiles(fileList);
                throw new AdManifestMissingException(logger);
            }

            // parse the manifest
            AdManifest manifestContainer = ((ManifestParser) new AdPackageManifestParser()).parseManifest(manifest); 

            // A null result from the parser is treated as a parse failure.
            if (manifestContainer == null) 
            {
                DirUtils.deleteFiles(fileList);
                throw new AdManifestParseException(logger, OdotContext.forFamilyMember(familyMember), booklet);
            }

            // validate the manifest contents
            if (!manifestContainer.isValid()) 
            {
                DirUtils.deleteFiles(fileList);
                throw new InvalidAdManifestException(logger, OdotContext.forFamilyMember(familyMember), booklet);
            }

            // ensure assets and data directories exist
            if (!ensureDirectories()) 
            {
                // ensureDirectories may first purge stored ads if it finds a system or assets path
                // that exists but is not a directory.
                DirUtils.deleteFiles(fileList);
                throw new AdPackageHandlingException(logger, "Failed to create asset directories");
            }

            // add metadata to the store
            List ads = manifestContainer.getAds();
            // An empty ad list is rejected with the same exception as an invalid manifest.
            if (ads == null || ads.size() == 0)
            {
                DirUtils.deleteFiles(fileList);
                throw new InvalidAdManifestException(logger, OdotContext.forFamilyMember(familyMember), booklet);
            }
            // Now store assets in persistent memory and metadata in runtime memory
            try {
                // A storage failure rethrows after cleanup; ads stored before the failure remain
                // installed.
                storeAdAssets(ads, workingDir);
            } catch (AdPackageDiskUnavailableException e) {
                DirUtils.deleteFiles(fileList);
                throw e;
            }
        } finally 
        {
            
            // Releases the user store even when an exception escapes.
            booklet.getUserStore().setInUse(false);
        }
    }
    /**
     * Returns true only when the file's config passes the version check and applies cleanly.
     */
    public boolean applyAtrcConfig(final File file) throws IOException 
    {
        if (file == null) throw new NullPointerException(); 
    
        boolean apply = false;
        // On success the file is copied to the persisted path so that later constructions reload
        // it, and the strategies are refreshed before the update event is posted.
        if (apply = loadAtrcConfigFile(file))  {
            IoUtils.copyFile(file.getCanonicalPath(), atrcConfigPath);        
            refreshRotationControllers();
            postAtrcUpdateEvent();
        } else {
            // On rejection the persisted config is reloaded from disk, which restores the store if
            // a partial apply had cleared it.
            initializeAtrc();
        }
        return apply; 
    }

    /**
     * Returns false rather than throwing when parsing or applying fails, because every exception
     * from the parser or from updateFromAtrcConfig is caught below.
     */
    private boolean loadAtrcConfigFile(final File configFile) throws IOException
    {
        boolean apply = false;
        AtrcConfigParser configParser = new RotationConfigParser();
        try {
            AtrcConfig config = configParser.readConfig(configFile);
            apply = updateFromAtrcConfig(config);
        }
        catch (Exception e) {
            // Any parse or apply error is logged and reported as not applied.
            logger.logError(initRotationAtrcFailureEvent, 
                       new String[] {"handleATRCConfig: Error initializing"}, e.getMessage());
            apply = false;
        }
        return apply; 
    }

    /**
     * Replaces the whole rotation config. With configVersion at 5, a config of version 5 is
     * rejected and version 6 is applied. The old entries are cleared before the new ones are
     * added, so the two never mix.
     */
    private boolean updateFromAtrcConfig(final AtrcConfig config)
    {
        // The rejection path leaves the current config and version in place.
        if (config.getVersion() <= configVersion)
        {
            logger.logError(initRotationAtrcFailureEvent, 
                       new String[] {"updateFromATRCConfig: Error Version check failed"}, 
                       null);
            return false;
        }
        else
        {
            try {
                // Clearing also sets configVersion to -1, so the new version is recorded only at
                // the end, after everything succeeds.
                clearAtrcConfig();
                Set rotationTimes = config.getRotationTimes();
                Long timeWindow = config.getTimeWindow();
                DefaultStrategyEntry defaultStrategy = config.getDefaultEntry();
                List strategyList = config.getEntries();
                // The default entry is set before the list entries are added; a null list leaves
                // only the default.
                atrcConfigStore.setDefaultEntry(defaultStrategy);
                if (strategyList != null) {
                    for (int i=0; i < strategyList.size() ;i++) {
                        atrcConfigStore.addEntry((StrategyEntry)strategyList.get(i));
                    }
                }                
                // The controller may reject the times with InvalidAdRotationConfigException, which
                // undoes everything set above.
                atrcController.setRotationTimes(rotationTimes, timeWindow);                
            } 
            catch (InvalidAdRotationConfigException e) {
                logger.logError(initRotationAtrcFailureEvent, 
                           new String[] {"updateFromATRCConfig: InvalidAdRotationConfigException"}, null);
                // Leaves an empty config with version -1 rather than a half-applied one.
                clearAtrcConfig();
                return false;
            }
            // Recorded only after a full apply, so a later config must carry a larger version.
            configVersion = config.getVersion();
        }
        return true;
    }

    /**
     * Resets the config store, the controller's rotation times and the version together, so that
     * any version of 0 or more is accepted next.
     */
    private void clearAtrcConfig()
    {
        atrcConfigStore.clear();        
        atrcController.setRotationTimes(null, null);        
        configVersion = -1;
    }

    /**
     * Starts from an empty config and then loads the persisted file if there is one. A file that
     * is rejected, for example because its rotation times are invalid, is deleted so it is not
     * retried at every start.
     */
    private void initializeAtrc()
    {
        File defaultConfig = new File(atrcConfigPath);
        clearAtrcConfig();
        if (defaultConfig != null && defaultConfig.exists()) {
            try {
                boolean loaded = false;
                if (!(loaded = loadAtrcConfigFile(defaultConfig))) {
                    // Removing a rejected file means the next start runs with an empty config.
                    defaultConfig.delete();
                    logger.logError(initRotationAtrcFailureEvent, 
                               new String[] {"initializeATRC: Corrupted default config"}, null);
                }                        
            } catch (IOException e) {
                logger.logError(initRotationAtrcFailureEvent, 
                           new String[] {"initializeATRC: Error initializing ATRC config"}, null);
            }
        }                
        // Runs whether or not a file was loaded, so strategies see the current, possibly empty,
        // config.
        refreshRotationControllers();
    }
    
    /**
     * Copies each new ad's files and records the ad. The running size starts from the current data
     * directory and adds each valid ad's incoming ad and data file sizes, counting ads that are
     * already stored too. For example, with 3 MB used and a 5 MB limit, ads of 1 MB and 2 MB give
     * 4 MB and then 6 MB, so the first ad is stored and the second throws.
     */
    private synchronized void storeAdAssets(final List ads, final File packageDir)
        throws AdPackageDiskUnavailableException
    {
        // Size of what is already stored in the data directory; the limit covers existing plus
        // incoming data.
        long dirSize = DirUtils.computeDirectorySize(new File(dataPath));
        for (Iterator i = ads.iterator(); i.hasNext(); ) 
        {
            AdUnit adUnit = (AdUnit)i.next();
            // skip entries that refer to the empty ad
            if (ScreenSaverAd.isEmptyAd(adUnit.getId())) continue;

            StringBuffer fullPath = new StringBuffer();
            fullPath.append(packageDir.getAbsolutePath());
            fullPath.append(File.separator);
            fullPath.append(adUnit.getId());
            // Ads whose package directory fails the validity check are skipped silently and not
            // counted.
            if (!adUnit.isValidPackage(fullPath.toString())) continue;
            dirSize += getAdDataSize(adUnit, packageDir.getAbsolutePath());
            // First check to see if we are within the limit
            if (dirSize > storageLimit) {
                // Ads processed earlier in the loop stay installed when this is thrown.
                throw new AdPackageDiskUnavailableException(logger, "Ad data threshold reached",
                                                            AdPackageDiskUnavailableException.INTERNAL_STORE_FULL);
            }
            // Do they already have this?
            boolean exists = false;
            // Locks the store for the lookup only, matching every other access to adStore in this
            // class.
            synchronized(adStore) {
                exists = adStore.containsAd(adUnit);
            }
            // Ads that are already present are neither copied nor reinserted, but they are still
            // counted toward the size and logged as installed.
            if (!exists) {
                if (!storeAdFiles(adUnit, packageDir)) {
                    // Removes whatever files were copied for this ad before reporting the failure.
                    deleteAdFiles(adUnit);
                    throw new AdPackageDiskUnavailableException(logger, "Failed to store ad assets",
                                                                AdPackageDiskUnavailableException.USER_STORE_FULL);
                }
                // Inserting may switch ads on for the first time and triggers a strategy refresh
                // and a data change event for each ad.
                insertAd(adUnit);
            }

            // Logged for both newly stored and already present ads.
            AdRecord.logInstalled(adUnit.getId(), adUnit.getVersion(), OdotContext.forFamilyMember(familyMember), booklet);
        }
    }

    /**
     * Adds the ad to the store, then runs updateAdEnabled with this ad as the display-window
     * filter. It refreshes strategies and posts a data change event; the return value is always
     * true.
     */
    boolean insertAd(AdUnit sad)  {
        if (Logger.isDebugEnabled()) 
        { 
            logger.debug("Inserting " + sad);
        }
        synchronized(adStore) {        
            adStore.addAd(sad);
        }
        // The first ad that is inside its display window can switch ads on here.
        updateAdEnabled(sad);
        refreshRotationControllers();
        postAdDataChangeEvent(sad);        
        return true;
    }

    /**
     * A removal requested by a caller, so a removal event with this single id is posted.
     */
    public synchronized boolean removeAd(final String adId)
        throws IOException {
        return removeAdInternal(adId, false);
    }

    /**
     * Returns false when the store has no such ad; otherwise it returns whether every file delete
     * succeeded. Callers that remove in bulk pass expired=true so that they can post one combined
     * removal event themselves.
     */
    private synchronized boolean removeAdInternal(final String adId, final boolean expired)
        throws IOException {
        AdUnit sad = null;
        synchronized(adStore) {
            // Metadata is removed before the files, so strategies refreshed below no longer see
            // the ad even if deleting its files fails.
            sad = adStore.remove(adId);
        }

        // Nothing is deleted or posted for an unknown id; only a failure record is logged.
        if (sad == null) 
        {
            AdRecord.logRemoveFailure(adId, 0L, "Store doesn't have the ad", OdotContext.forFamilyMember(familyMember), booklet);
            return false;
        }
        if (Logger.isDebugEnabled()) {
            logger.debug("Ad removed from metadata store: " + adId + " " + sad);
        }
        refreshRotationControllers();

        // Post data change event
        postAdDataChangeEvent(sad);

        // Suppressed for bulk callers, which collect the ids and post them together.
        if (!expired) {
            Set s = new HashSet(1);
            s.add(adId);
            postAdRemovalEvent(s);
        }

        // Files are deleted last; a failure here reports false but the metadata removal stands.
        return deleteAdFiles(sad);
    }

    /**
     * The notifier checks the ad's display window when it runs, not when it is posted; a null ad
     * posts unconditionally.
     */
    private void postAdDataChangeEvent(AdUnit sad)
    {
        AdDataChangeNotifier notifier = new AdDataChangeNotifier(sad);
        // Posted on a pool thread, so listeners are not called while this object's locks
        // are held.
        ThreadPool.getInstance().execute(notifier, 
                                                   "Post AD Data change Event");
    }


    private void postAtrcUpdateEvent()
    {
        ATRCUpdateNotifier notifier = new ATRCUpdateNotifier();
        ThreadPool.getInstance().execute(notifier, 
                                                   "Post ATRC Data change Event");
    }

    /**
     * An empty or null set makes the notifier post nothing.
     */
    private void postAdRemovalEvent(Set adSet)
    {
        AdRemovalNotifier notifier = new AdRemovalNotifier(adSet);
        ThreadPool.getInstance().execute(notifier, 
                                                   "Post AD Data Remove Event");
    }

    /**
     * Removes every ad the query marks as expired and inactive, regardless of its enabled flag,
     * then posts one removal event covering them.
     */
    public synchronized void removeExpiredAds() 
    {
        // Building a query and running it through getSortedAds also applies the cached reference
        // time, if one is set.
        AdQuery query = new AdQuery();
        query.selectExpired();
        query.setEnabledOnly(false);
        query.selectInactive();
        List ads = getSortedAds(query);
        // No matches means no removals and no event.
        if (ads == null || ads.size() == 0) return;
        Set adSet = new HashSet();
        String adId;        
        for (int i=0; i < ads.size(); i++)
        {
            AdUnit sad = (AdUnit)ads.get(i);
            adId = sad.getId();
            try { 
                // Passing true suppresses the per-ad removal event; ids are batched into adSet
                // instead.
                boolean exists = removeAdInternal(sad.getId(), true);
                logger.logInfo(expiredAdRemovedEvent, new String [] {sad.getId(),
                                                               	  Boolean.toString(exists)}, null);
                // removeAdInternal returns false both when the store lacks the ad and when a file
                // delete fails, so such ids are left out of the event.
                if (exists) adSet.add(adId);
            }
            catch (IOException e) {
                logger.logError(removeAdFailureEvent,
                           new String[] {sad.getId()},
                           e.getMessage());
            }
        }
        // Two expired ads removed cleanly yield one event carrying both ids.
        if (!adSet.isEmpty())   {
            postAdRemovalEvent(adSet);
        }
    }
    
    /**
     * Clears the in-memory config and deletes the persisted file, then notifies listeners; the ads
     * themselves are left alone.
     */
    public void resetAtrc() throws AdException
    {
        Date today = new Date();
        logger.logInfo(resetAtrcEvent, new String[] {today.toString()}, null);
        deleteAtrcConfigFile();
        postAtrcUpdateEvent();
    }

    private void deleteAtrcConfigFile() throws AdException
    {
        try {
            clearAtrcConfig();
            File f = new File(atrcConfigPath);
            // The return value of delete is not checked; only exceptions reach the catch below.
            if (f.exists()) f.delete();                    
        } catch (Exception ex) {
            String msg = "Failed to delete old ATRC config file";
            
            logger.logWarning(resetRotationAtrcFailureEvent,
                       new String[] {atrcConfigPath}, msg);                                        
            // Any failure while clearing or deleting becomes an AdException.
            throw new AdException(msg);
        }
    }

    /**
     * Wipes all ad state in order: rotation config, every ad, the metadata file, the wake setting,
     * the controllers, the viewable flag, the marker file, and the image and data directories.
     * Each step that fails throws AdException and leaves the later steps undone.
     */
    public void reset()
        throws AdException
    {
        Date today = new Date();
        logger.logInfo(resetAdsEvent, new String[] {today.toString()}, null);
        // A failure here aborts the reset before any ads are touched.
        deleteAtrcConfigFile();
        // Get a list of all ads to remove, and then remove them.
        AdQuery query = new AdQuery();
        // Selects every ad, including disabled ones.
        query.selectAll();
        query.setEnabledOnly(false);
        // getSortedAds returns an empty list, never null, when the store has no ads.
        List ads = getSortedAds(query);
        Set s = new HashSet(ads.size());

        if (ads != null) 
        {
            for (int i = 0; i < ads.size(); i++) 
            {
                AdUnit sad = (AdUnit)ads.get(i);
                try 
                {
                    s.add(sad.getId());
                    // expired=true suppresses the per-ad events; the collected ids go out in a
                    // single event further down.
                    removeAdInternal(sad.getId(), true);
                } 
                catch (IOException ex) 
                {
                    String msg = "Failed to remove ad unit";

                    logger.logException(removeAdFailureEvent, 
                               new String[] {sad.getId()}, msg, ex);
                    
                    // The first ad that fails to delete stops the reset; ads removed before it
                    // stay removed.
                    throw new AdException(msg, ex);
                }
            }
        }
        // At this point, there should be no ads left in the meta data file.
        if (adStore.getMetadataFile().exists() && !adStore.getMetadataFile().delete()) 
        {
            // Leaving the metadata file behind would let removed ads come back when the store is
            // reloaded, so this aborts the reset.
            String msg = "Failed to remove metadata file";

            logger.logError(resetAdFailureEvent,
                       new String[] {adStore.getMetadataFile().getPath()},
                       msg);            
            throw new AdException(msg);
        }
        // Unset the seen waker
        try 
        {
            // Undoes the "1" written when ads were enabled.
            IoUtils.writeFile(fivewayWakePath, fivewayOff);
        } 
        catch (IOException ex) 
        {
            String msg = "Failed to unset fiveway wakeup";
            logger.logException(procFivewayWriteFailureEvent, 
                       new String[] {fivewayWakePath}, msg, ex);
            
            throw new AdException(msg, ex);
        }
        // Clean up the rotation controllers
        for (Iterator i = rotationControllers.values().iterator(); i.hasNext(); )
        {
            // Stops each RotationController that updateAdEnabled started.
            RotationController controller = (RotationController)i.next();
            controller.stop();
        }
        // With the flag no longer "true", a later updateAdEnabled is allowed to switch ads on
        // again.
        System.setProperty(viewableProperty, "false");
        // A null ad skips the display-window check, so listeners are always told the data changed.
        postAdDataChangeEvent(null);
        postAdRemovalEvent(s);
        postAtrcUpdateEvent();
        // Removing the marker makes isAdEnabled false until enableAds runs again.
        File seenActive = new File(dataPath, seenActiveFileName);
        if (seenActive.exists()) 
        {
            if (!seenActive.delete()) 
            {
                String msg = "Failed to delete seen active file";
                logger.logError(resetAdFailureEvent, 
                           new String[] {seenActiveFileName}, msg);            
                throw new AdException(msg);
            }
        }
        // Clean up the old image directory if it exists.
        File oldImages = new File(assetsPath);
        if (oldImages.exists()) 
        {
            if (!oldImages.isDirectory()) 
            {
                // A plain file at the assets path is deleted and only logged, not treated as a
                // failure.
                oldImages.delete();
                String msg = "Handled .assets KSO hack";
                logger.logWarning(resetAdFailureEvent, 
                           new String[] {assetsPath}, msg);    
            } 
            else if (!DirUtils.deleteDir(oldImages)) 
            {
                String msg = "Failed to delete image dir";
                logger.logError(resetAdFailureEvent, 
                           new String[] {assetsPath}, msg);    
                throw new AdException(msg);
            }
        }
        // The data directory goes last; isDataPresent reports false afterwards.
        File dir = new File(dataPath);
        // Now attempt to delete the top level directory
        if (!DirUtils.deleteDir(dir)) 
        {
            String msg = "Failed to delete data dir";
            logger.logError(resetAdFailureEvent, new String[] {dataPath}, msg);
            throw new AdException(msg);
        }
    }
    
    public AdUnit getEmptyAd() 
    {
        return ScreenSaverAd.getInstance();
    }
    
    /**
     * Null returns null. The empty-ad id resolves to the ScreenSaverAd singleton without
     * consulting the store.
     */
    public AdUnit get(final String unitName) 
    {
        if (unitName == null) return null;
        AdUnit ad = null;
        if (ScreenSaverAd.isEmptyAd(unitName))
        {
            ad = getEmptyAd();
        }            
        else {
            synchronized(adStore) {
                ad = adStore.get(unitName);
            }
        }
        return ad;
    }
    
    /**
     * Collects matching ads from the store and sorts them with the query's comparator. A match
     * result of 0 keeps the ad, 2 discards everything kept so far and keeps only this ad, and any
     * other value skips it. For example, A=0, B=2, C=0 yields B and C before sorting.
     */
    public List getSortedAds(final AdQuery selector) 
    {
        // Defend against NPE.
        List ads = null;
        // Only the list fetch is locked; matching runs on the fetched list.
        synchronized(adStore) {
            ads = adStore.getAds();
        }
        // A missing list becomes an empty list, so callers can always use the result.
        if (ads == null) return new ArrayList();
        
        List result = new ArrayList();
        // The query is told the cached reference time only when one is configured; otherwise it
        // keeps its own default.
        if (referenceTime != unsetTime) { 
            selector.setReferenceTime(referenceTime);
        }
        for (int i=0; i < ads.size();i++) 
        {
            AdUnit ad = (AdUnit)ads.get(i);
            switch(selector.match(ad))
            {
                case 0:
                    // matching ad
                    result.add(ad);
                    break;
                case 2:
                    // this ad replaces everything selected so far
                    result.clear();
                    result.add(ad);
                    break;
                default:
                    break;
            }
        }
        // Sort here
        if (0 != result.size()) 
        {
            // Since this is a new list, we can modify it, no need to synchronize.
            Collections.sort(result, selector.getComparator());
        }
        // A new list each call, so callers may change it without affecting the store.
        return result;
    }
    
    /**
     * Only checks that the data directory exists; it may still be empty.
     */
    public boolean isDataPresent() 
    {
        return (new File(dataPath)).exists();
    }
    
    public void setAdEnabled(final String unitName, final boolean enable) 
    {
        // Unknown names, including null, are ignored; the empty ad resolves to the singleton, and
        // its flag is changed and persisted the same way.
        AdUnit ad = get(unitName);
        if (ad != null) 
        {
            ad.setEnabled(enable);
            refreshRotationControllers();
            synchronized(adStore)
            {
                // Persisting under the store lock writes the new enabled flag.
                adStore.persist();
            }            
        }
    }
    
    /**
     * Despite its name, this registers an AdStrategy in the strategies map; init is called before
     * storing, and a strategy with the same type replaces the earlier one.
     */
    public boolean registerRotationController(final AdStrategy controller) 
    {
        Integer key = new Integer(controller.getType());
        boolean status = true;
        if (!strategies.containsKey(key)) 
        {
            status = false;
        }
        controller.init();
        strategies.put(key, controller);
        return status;
    }
    
    public AdStrategy getRotationController(final int type) 
    {
        Integer key = new Integer(type);
        return (AdStrategy)strategies.get(key);
    }

    /**
     * Registers a RotationController keyed by its type; null is ignored, and a later controller of
     * the same type replaces the earlier one.
     */
    public void registerStrategy(final RotationController controller) 
    {
        if (controller != null)
        {
            Integer key = new Integer(controller.getType());
            rotationControllers.put(key, controller);
        }
    }
    
    public RotationController getStrategy(final int type) 
    {
        Integer key = new Integer(type);
        return (RotationController)rotationControllers.get(key);
    }
        
    /**
     * Posts asynchronously; the event is sent only if a strategy of that type is registered when
     * the task runs.
     */
    public void notifyStrategyUpdated(int strategyType)
    {
        StrategyUpdateNotifier runner = new StrategyUpdateNotifier(strategyType);
        ThreadPool.getInstance().execute(runner, 
                                                   "Notify Strategy updated");
    }

    protected AdMetadataStoreImpl getAdStore() 
    {
        return adStore;
    }
    
    /**
     * Enabled state is the presence of the marker file, not the viewable property.
     */
    private boolean isAdEnabled() 
    {
        File seenActive = new File(dataPath, seenActiveFileName);
        return seenActive.exists();
    }

    /**
     * Failure to create the marker is logged only, so isAdEnabled stays false and updateAdEnabled
     * does not switch ads on.
     */
    private void enableAds()
    {
        File seenActive = new File(dataPath, seenActiveFileName);
        try 
        {
            seenActive.createNewFile();
        } 
        catch (IOException ex)
        {
            logger.logException(createFileFailureEvent,
                       new String[] {seenActive.getAbsolutePath()},
                       null, ex);
        }
    }

    /**
     * Copies the three images into the assets directory and the ad and data files into the data
     * directory, each under the ad's folder name. It stops at the first failed group; the caller
     * then deletes whatever was copied.
     */
    private boolean storeAdFiles(final AdUnit sad, final File packageDir) 
    {
        File imageDir = new File(getAssetsPath());
        AdResource[] images = new AdResource[] {sad.getMainImage(),
                                                    sad.getAltImage(),
                                                    sad.getPreviewImage()
            };
        // Images are copied first, so a failure here leaves the data directory untouched.
        if (!storeFileGroup(images, packageDir, sad.getFolderName(), imageDir)) {
            return false;
        }

        File dataDir = new File(getDataPath());
        AdResource[] assets = new AdResource[] {sad.getAdFile(),
                                                    sad.getDataFile()
            };

        if (!storeFileGroup(assets, packageDir, sad.getFolderName(), dataDir)) {
            return false;
        }
        
        return true;
    }

    /**
     * Copies each resource in order and returns false at the first failure, leaving earlier copies
     * in place.
     */
    private boolean storeFileGroup(final AdResource[] resources, 
                                   final File packageDir,
                                   final String id, 
                                   final File storeDir) {
        // Every resource in the array must be non-null, since getFilePath is called on each.
        for (int i=0;i < resources.length; i++) {
            String filePath = resources[i].getFilePath();
            File assetFile = new File(filePath);
            if (!storeSingleFile(packageDir, id, assetFile, storeDir)) {
                if (Logger.isDebugEnabled()) {
                    logger.debug("storeAssets: failure on: " + filePath);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Copies packageDir/id/name to storeDir/id/name, where name is only the file name part of the
     * resource path; the target directory is created first.
     */
    private boolean storeSingleFile(final File packageDir, 
                             final String id, 
                             final File fileItem,
                             final File storeDir) {
        // Directory creation failure returns false before anything is copied.
        File storeFilesDir = new File(storeDir, id);
        if (!DirUtils.createDirectory(storeFilesDir)) return false;
        StringBuffer inputBuilder = new StringBuffer();
        inputBuilder.append(packageDir.getAbsolutePath()).append(File.separator).append(id); 


        File assetsDir = new File(inputBuilder.toString());
        File asset = new File(assetsDir, fileItem.getName());
        if (Logger.isDebugEnabled()) {
            logger.debug("storeSingleAssetFile: " + asset.toString() + " -> " + storeFilesDir.toString());
        }
        File destFile = new File(storeFilesDir, fileItem.getName());
        try {
            // Copies through the library helper with the class's buffer size; an IOException is
            // logged and reported as false.
            FileStreams.copy(asset.getAbsolutePath(),
                                        destFile.getAbsolutePath(), 
                                        bufferSize);
            return true;
        } catch (IOException ex) {
            logger.logError(copyFailureEvent,
                       new String[] {asset.toString(), storeFilesDir.toString()},
                       ex.getMessage());            
            return false;
        }
    }

    /**
     * With wipeout true, refreshes only the strategies whose configuration is prunable; false does
     * nothing.
     */
    public void resetRotationControllers(final boolean wipeout)
    {
        if (wipeout) {
            for (Iterator i = strategies.entrySet().iterator(); i.hasNext(); ) 
            {        
                java.util.Map.Entry entry = (java.util.Map.Entry)i.next();
                AdStrategy strategy = (AdStrategy)entry.getValue();
                if (strategy.getConfiguration().isPrunable()) { // Reset only if strategy is pruneable
                    strategy.refresh();
                }
            }
        }            
    }

    /**
     * Deletes all five resources of the ad, then asks the ad file and the main image to remove
     * their directories. Those two come from the data and image groups that storeAdFiles copies
     * into. A negative result from either call marks the overall status false, but the remaining
     * deletes still run.
     */
    private boolean deleteAdFiles(final AdUnit ad) 
    {
        AdResource[] adDescriptors  =
            {
                ad.getAdFile(),
                ad.getMainImage(),
                ad.getAltImage(),
                ad.getPreviewImage(),                
                ad.getDataFile()
                
            };
        boolean status = true;
        
        // Null resources are skipped, so ads with missing optional files can still be deleted.
        for (int i=0; i < adDescriptors.length; i++) {
            if (adDescriptors[i] != null) {
                status = ((adDescriptors[i].delete() >= 0) ? status : false);
            }
        }
        // Indexes 0 and 1 are the ad file (data directory) and the main image (assets directory).
        for (int i=0; i < 2 ; i++) {
            if (adDescriptors[i] != null) {
                status = ((adDescriptors[i].removeDirectory() >= 0) ? status : false);
            }
        }
        return status;
    }

    /**
     * Refreshes every AdStrategy in the strategies map; it runs after every change to ads or to
     * the rotation config.
     */
    private void refreshRotationControllers()
    {
        for (Iterator i = strategies.entrySet().iterator(); i.hasNext(); ) 
        {        
            AdStrategy strategy = (AdStrategy)((java.util.Map.Entry)i.next()).getValue();
            strategy.refresh();
        }        
    }
    private String getAssetsPath() 
    {
        return assetsPath;
    }

    private String getDataPath()  {
        return dataPath;
    }

    private String getWorkingPath()     {
        return workingPath; 
    }    
    
    /**
     * Ensures that pre-requisite directories are present, creating them if necessary.
     * Also validate image directory is a directory.
     * @return true if image and data path exists
     */
    private boolean ensureDirectories() 
    {
        // Either a system path or an assets path that exists but is not a directory triggers
        // purgeHackedAds before the directories are ensured.
        String system = "/mnt/us/system";
        File sys = new File(system);
        File f = new File(assetsPath);
        boolean kso = false;
        String msg = "KSO Hacked: ";
        // The non-directory system path is deleted before the purge.
        if (sys.exists() && !sys.isDirectory()) 
        {
            kso = true;
            sys.delete();
            msg += "System folder ";
        } 
        else if (f.exists() && !f.isDirectory()) 
        {
            // This case leaves the path in place; purgeHackedAds deletes it.
            kso = true;
            msg += "Assets folder ";
        }
        if (kso) 
        {
            purgeHackedAds(msg);
        }
        // Both directories must exist or be creatable; the assets check runs first and
        // short-circuits.
        return (DirUtils.ensureDirectoryExists(assetsPath) &&
                DirUtils.ensureDirectoryExists(dataPath));
    }

    /**
     * Deletes the assets path and removes every stored ad's metadata, logging a record for each.
     * It then posts one removal event for all of them; ad files in the data directory are not
     * deleted here.
     */
    public synchronized void purgeHackedAds(final String message) 
    {
        logger.logMessage(message);
        File image = new File(assetsPath);
        // File.delete removes a plain file or an empty directory only; a non-empty directory
        // stays.
        if (image.exists()) 
        {
            image.delete();
        }
        // Now remove all of the ads because the assets directory is gone.
        AdQuery query = new AdQuery();
        // Selects stored ads regardless of their enabled flag.
        query.selectStored();
        query.setEnabledOnly(false);
        List ads = getSortedAds(query);
        if (ads != null) 
        {
            Set s = new HashSet(1);
            // The whole removal loop holds the store lock, so no other access sees a partly purged
            // store.
            synchronized(adStore) {
                for (int i=0; i < ads.size(); i++) 
                {
                    AdUnit ad = (AdUnit)ads.get(i);
                    ad = adStore.remove(ad.getId());
                    if (ad != null) {
                        // Refreshes after each removal, so strategies are refreshed once per
                        // removed ad.
                        refreshRotationControllers();
                        getHackedAdRecord(ad);
                        s.add(ad.getId());
                    }
                }
            }
            // The event is posted only if at least one ad was actually removed.
            if (s.size() > 0) {
                postAdRemovalEvent(s);
            }
        }            
    }

    /**
     * Logs a record for the ad with the family member context and returns it.
     */
    public AdRecord getHackedAdRecord(final AdUnit ad) {
        OdotContext utils = OdotContext.forFamilyMember(familyMember);
        return AdRecord.logHacked(ad.getId(), 
                                                         ad.getVersion(), 
                                                         "Ad package possibly hacked", 
                                                         utils, 
                                                         booklet);
    }

    /**
     * Returns the configured reference time in milliseconds, or unsetTime when none is configured
     * or it fails to parse.
     */
    public long getReferenceTime() 
    {
        long time = unsetTime;
        // Defaults to the key itself, so an absent property compares equal below and means no
        // reference time is set.
        String reference = booklet.getDeviceInfo().getAmazonServices().getProperty("ad.reference.time", referenceTimeKey);
        // Matched case-insensitively, so any casing of the key counts as unset.
        if (!referenceTimeKey.equalsIgnoreCase(reference)) 
        {
            ParsePosition pos = new ParsePosition(0);
            Date date = null;
            // DateFormat.parse with a ParsePosition returns null on failure instead of throwing.
            if ((date = dateFormat.parse(reference, pos)) != null) 
            {
                time = date.getTime();
                if (Logger.isDebugEnabled())
                {
                    logger.debug("Using reference time: " + reference);
                }
            } 
            else
            {
                // A malformed value is logged and treated as unset.
                logger.logEvent(referenceTimeReadFailureEvent);
            }            
        }
        return time;
    }
    
    /**
     * Uses the reference time when one is configured, otherwise the system clock.
     */
    public long getCurrentTime() 
    {
        long time;
        if ((time = getReferenceTime()) == unsetTime) 
        {
            time = System.currentTimeMillis();
        }
        return time;
    }  


    /**
     * Sums the lengths of the ad and data files under baseDir/folderName. For example, files of
     * 300 and 200 bytes give 500, but if either file is missing the result is 0. Null arguments
     * also give 0.
     */
    private static long getAdDataSize(final AdUnit descriptor, final String baseDir) 
    {
        if (null == descriptor || null == baseDir) return 0;
        File ad = new File(new StringBuffer().append(baseDir).append(File.separatorChar).append(descriptor.getFolderName()).toString(),
                               descriptor.getAdFile().getFilePath());
        File data = new File(new StringBuffer().append(baseDir).append(File.separatorChar).append(descriptor.getFolderName()).toString(),
                               descriptor.getDataFile().getFilePath());
        // Both files must exist; one alone is not counted.
        if (ad.exists() && data.exists()) 
        {
            return ad.length() + data.length();
        }
        return 0;
    }
    
    // Package private methods
    void setAssetsPath(final String value) 
    {
        // These setters change only the paths used by later calls; they neither move existing
        // files nor rebuild the metadata store.
        assetsPath = value;
    }
    void setDataPath(final String value)
    {
        dataPath = value;
    }
    void setWorkingPath(final String value)
    {
        workingPath = value;
    }

    /**
     * Returns null when no config has been persisted.
     */
    public File getAtrcConfigFile()
    {
        File f = new File(atrcConfigPath);
        if (f.exists()) return f;
        return null;
    }

    /**
     * Calls refresh on each ad matching the query, in sorted order.
     */
    public void refreshAds(AdQuery selector)
    {
        List ads = getSortedAds(selector);
        if (ads != null) {
            for (Iterator i = ads.iterator(); i.hasNext(); ) {
                ((AdUnit)i.next()).refresh();
            }
        }
    }
   
    public AtrcConfigStore getAtrcConfigStore()
    {   
        return atrcConfigStore;
    }

    /**
     * Sorts the matching ads, then lets the config store filter them by its entries.
     */
    public List getAtrcEntries(AdQuery selector)
    {  
        List ads = getSortedAds(selector);
        return atrcConfigStore.filterAds(ads);
    }
    /**
     * True only for an existing directory; a plain file at that path gives false.
     */
    public boolean hasAssetsDirectory()
    {
        File assets = new File(assetsPath);
        if (assets.exists() && assets.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * Runs on pool threads; posting failures are logged with the event text and never rethrown.
     */
    private void sendBookletEvent(final KosEvent evt) {
	if (Logger.isDebugEnabled()) {
	    logger.debug("sending booklet event " + evt.toString());
        }
	try {
	    booklet.getBookletServices().postEvent(evt);
        } catch (BookletException ex) {
	    logger.logException(postBookletEventFailureEvent,
		       null,
		       evt.toString(),
		       ex);
        }
    }

    /**
     * Posts the strategy type as the event payload, but only while that type is still registered
     * in the strategies map.
     */
    private class StrategyUpdateNotifier implements Runnable 
    {
        int strategyType;

        StrategyUpdateNotifier(int strategyType) 
        {
            this.strategyType = strategyType;
        }

        public void run() 
        {
            Integer key = new Integer(strategyType);
            if (strategies.containsKey(key)) 
            {
                // event type 151: strategy updated
                KosEvent event = booklet.getBookletServices().createEvent(
                        151, key, false);
                sendBookletEvent(event);
            }
        }
    }

    /**
     * Posts the set of removed ids as one event; a null or empty set posts nothing.
     */
    private class AdRemovalNotifier implements Runnable 
    {
        Set adIds;
        AdRemovalNotifier(Set ids)
        {
            this.adIds = ids;
        }

        public void run() 
        {
            if (adIds == null || adIds.size() == 0) return;
            // event type 155: ad data removed
            KosEvent event = booklet.getBookletServices().createEvent(
                    155, adIds, false);
            sendBookletEvent(event);
        }
    }
    /**
     * Posts with a null payload; listeners must reread the config themselves.
     */
    private class ATRCUpdateNotifier implements Runnable
    {
        public void run() 
        {
            // event type 156: ATRC data updated
            KosEvent event = booklet.getBookletServices().createEvent(
                    156, null, false);
            sendBookletEvent(event);            
        }
    }

    /**
     * For a given ad, the event is posted only if that ad is in its display window when the task
     * runs; a null ad always posts.
     */
    private class AdDataChangeNotifier implements Runnable 
    {
        private AdUnit ad;
        
        AdDataChangeNotifier(AdUnit adIn) 
        {
            ad = adIn;
        }
        
        public void run() 
        {
            // Notify the booklet if the new ad is in display window.
            if (ad != null) {
                // Checked against the system clock, not the configured reference time.
                long time = System.currentTimeMillis();
                if (!ad.isInDisplayWindow(time)) return;
            }
            // event type 150: ad data changed
            KosEvent event = booklet.getBookletServices().createEvent(
                    150, null, false);
            sendBookletEvent(event);
        }
    }
}
