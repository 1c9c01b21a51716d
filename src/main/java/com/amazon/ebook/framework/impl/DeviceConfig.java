/*
 * Builds one shared object that holds the device's paths, booklet names, network and proxy
 * options, and message lookups. The constructor starts each value from a built-in default and
 * replaces it with the matching Configuration key when one is set. Most path values are then
 * passed through the file service's resolvePath. Many fields are static, so static getters return
 * the defaults before init runs and the configured values after it. Getters that read through
 * frameworkInstance need init to have run first. The constructor's last step creates the book and
 * writable preference directories.
 */
package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.device.util.DeviceInfo;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.impl.device.RadioManager;
import com.amazon.ebook.framework.kos.content.KindleBook;
import com.amazon.ebook.framework.kos.text.TextResolver;
import com.amazon.ebook.framework.kos.util.PidGenerator;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stores device-specific configuration settings
 */
public final class DeviceConfig implements DeviceInfo, com.amazon.ebook.framework.device.util.DeviceDirectories {
    /**
     * Bundle base name for the communication texts; the constructor checks that it loads, and each
     * communication message getter looks it up again on every call.
     */
    private static final String communicationBundleName = "com.amazon.ebook.framework.resources.CommunicationManager";
    private static final String systemMessagesBundleName = "com.amazon.ebook.framework.resources.SystemMessages";
    /**
     * Warning with a single "path" argument, logged by createDirectories when mkdirs cannot create
     * a folder.
     */
    private static final LogEvent cannotCreateDirectoryWarning = new LogEvent("CannotCreateDirectory",new String[] { "path" });
    
    /**
     * Default home booklet name; the constructor keeps it unless HOME_BOOKLET_NAME is set, and the
     * other booklet names follow the same rule with their own keys.
     */
    private String homeBookletName = "Home";
    
    // name of the booklet for the first boot experience 
    private String oobeBookletName = "Setup";

    /**
     * No setting replaces this field, so getDefaultLanguage returns this literal after init.
     */
    private String defaultLanguage = "language";

    // name of the booklet for the store
    private String storeBookletName = "Store Booklet";

    /**
     * Neither player name has a settings key; getPlayerNames returns them in this order, audio
     * first.
     */
    private String audioPlayerName = "Audio Player";
    private String audiblePlayerName = "Audible Player";

    // bundled kindle booklet-specific artwork
    private static String imgUiDir="/opt/amazon/ebook/img/ui";

    // screen background color
    private static int screenBkgdColor = 0x00CCEECC;
    
    /**
     * Replaced in the constructor by CONFIG_DIR, resolved through the file service, and returned
     * by getConfigDirectory.
     */
    private String configDir = "/opt/amazon/ebook/config";
    
    // the location of the class map file
    private static String classMapFile = "/opt/amazon/ebook/config/internal.conf";

    /**
     * The constructor overrides both book folders, but getBookDirectories lists only the internal
     * one, next to audibleDirInternal.
     */
    private static String bookDirExternal = "/mnt/mmc/documents";
    private static String bookDirInternal = "/mnt/us/documents";
    
    /**
     * Overridden by AUDIBLE_DIR_EXTERNAL and AUDIBLE_DIR_INTERNAL; the internal one is scanned and
     * created with the book directories.
     */
    private static String audibleDirExternal = "/mnt/mmc/audible";
    private static String audibleDirInternal = "/mnt/us/audible";
    
    private static String musicDir = "/mnt/us/music";
    
    /**
     * Overridden by the DCIM_DIR_EXTERNAL key.
     */
    private static String dcimDir = "/mnt/mmc/dcim";
    
    /**
     * Overridden by PICTURE_DIR_EXTERNAL and PICTURE_DIR_INTERNAL.
     */
    private static String pictureDirExternal = "/mnt/mmc/pictures";
    private static String pictureDirInternal = "/mnt/us/pictures";

    /**
     * Both system folders are instance fields with their own keys and are exposed by
     * getSystemDirInternal and getSystemDirExternal.
     */
    private String systemDirInternal = "/mnt/us/system";
    private String systemDirExternal = "/mnt/mmc/system";

    /**
     * prefsDir must hold its final value before prefSettingsFile and aboutFile are derived from it
     * in the constructor.
     */
    private String baseDir = "/opt/amazon/ebook";
    private String prefsDir = "/opt/amazon/ebook/prefs";
    /**
     * Root for regInfoFile, the cache and data directories, the audio and TTS state files, and the
     * cookies folder read by getXFSN; createDirectories also creates it.
     */
    private String writablePrefsDir = "/var/local/java/prefs";

    /**
     * Both stay null until the constructor derives them from prefsDir; with the default prefsDir,
     * prefSettingsFile becomes /opt/amazon/ebook/prefs/pref_settings.
     */
    private String prefSettingsFile = null;
    private String aboutFile = null;

    // name of file which stores original version string
    private static String originalVersionFile = "/etc/version.txt";
    
    // name of file which stores original "pretty" version string
    private static String originalPrettyVersionFile = "/etc/prettyversion.txt";
    
    // Files related to status of network communication with the servers
    private String serverAlarmFile = "/var/run/.framework_error";
    /**
     * Overridden by SERVER_ALARM_PROC; getServerAlarmProc returns only the path.
     */
    private String serverAlarmProc = "/proc/serial_info";
    
    /**
     * getFirstBootFlag returns this path; nothing here checks whether the file exists.
     */
    private String firstBootFlagFile = "/var/local/system/factory_fresh";

    // book that gets downloaded on first boot
    static String firstBootBook = "/mnt/us/documents/Kindle_Users_Guide.azw";

    // syslog path file name
    private String logMessagesFile = "/var/log/messages";

    // temporary file to gather logs before sending them
    private String tmpAllLogFile   = "/tmp/all_logs";
    // temporary file to gather syslog entries before sending them
    private String tmpMessagesFile = "/tmp/messages.0";

    // file containing the name of the last message file we successfully sent
    // to the server
    private String lastSentFile = "/tmp/lastsentfile";

    // files that are log rotated
    private static String logFileDir = "/var/local/log";
    /**
     * Built from the default logFileDir when the class loads, then rebuilt by the constructor
     * after LOG_FILE_DIR is read. For example, LOG_FILE_DIR=/data/log gives
     * /data/log/messages_oldest and /data/log/messages_youngest.
     */
    private static String messagesOldestFile = logFileDir + "/messages_oldest";
    private static String messagesYoungestFile = logFileDir + "/messages_youngest";
    // contains the name of the next file to append to all_logs
    private String nextToSendFile = logFileDir + "/nexttosendfile";

    // minimum size for syslog uploads
    static long syslogMinUploadSize =  20 * 1024;
    
    // file containing the name of the last odotlite file we successfully sent
    // to the server
    private static String lastSentOdotliteFile = "/tmp/lastodotlitesentfile";
    
    
    // files that are log rotated
    private static String odotliteOldestFile = logFileDir + "/odotlite_oldest";
    /**
     * Unlike the messages files, the odotlite files are not rebuilt from logFileDir; they have
     * their own keys. Changing only LOG_FILE_DIR leaves them under /var/local/log.
     */
    private static String odotliteYoungestFile = logFileDir + "/odotlite_youngest";


    // where to save ad image assets
    private String adImgAssetsDir = "/mnt/us/system/.assets";
    // ad data location
    private String adDataAssetsDir = "/var/local/adunits";
    // temporary unpack location for ads
    private String adTmpUnpackDir = "/tmp/adunits";

    /**
     * Fixed name with no settings key; the two constants are exposed through static getters.
     */
    private static String adManagerJsonName = "admgr.json";
    /**
     * 8 * 1024 * 1024 = 8388608 bytes, returned by getDefaultCacheSize.
     */
    private static long defaultCacheSize = 8 * 1024 * 1024;
    
    /**
     * Both purchase folders are resolved through the file service from PURCHASE_REQUESTS_DIR and
     * PURCHASED_STATE_DIR.
     */
    private String purchaseRequestsDir = "/var/local/purchase/requests";
    private String purchasedStateDir = "/var/local/purchase/records";
    
    // device's serial number
    private static String deviceSerialId = null;
    
    // the processor ID file
    private static String deviceProcId = "/proc/usid";
    
    // device id (x-fsn) read from the cookies directory
    private String xfsn = null;

    /**
     * Null until the constructor sets it to writablePrefsDir + "/reginfo", after the writable
     * folder has been overridden.
     */
    private String regInfoFile = null;
    
    /**
     * Default value that CDE_TEST_DOWNLOAD_BOOK_ASIN can replace.
     */
    private static String cdeTestDownloadAsin = "B000FBFRB6";
      
    /**
     * Stays null unless SEARCH_METHOD1_DESC is set, and getSearchMethod1Label then returns null.
     */
    private String searchMethod1Desc = null;
    
    /**
     * A relative folder name: getXFSN joins it under writablePrefsDir, and it is not passed
     * through resolvePath.
     */
    private String cookiesDirectory = "cookies";
    
    // toggle use of wan
    private static boolean useWan = true;
    
    // network time out
    private static int networkTimeout = 2000;
    
    
    // HTTP Proxy Settings (if any)
    
    private static String httpsNonProxyHost = null;
    /**
     * The proxy values stay null unless their keys are set; they are kept as strings, so the port
     * is not parsed here.
     */
    private static String httpsProxyPort = null;
    private static String httpsProxyHost = null;
    private static String httpNonProxyHost = null;
    private static String httpProxyPort = null;
    private static String httpProxyHost = null;

    /**
     * Overridden by FETCH_CIPHERS and returned by isFetchCiphers.
     */
    private static boolean fetchCiphers = false;
    
    /**
     * Default of 20, replaced by HISTORY_MAX_SIZE.
     */
    private static int historyMaxSize = 20;
    
    // do we enable kos collection feature
    private static boolean enableKosCollection = false;
    
    // do we write collection tag to sidecars upon collection operation
    private static boolean enableCollectionTagJournal = false;
    
    // do we write collection tag to new asset sidecar when downloading
    private static boolean enableCollectionTagInSidecar = false;

    // device type
    private String deviceType = "fiona";

    /**
     * Set once by init and null before it; getInstance returns this field.
     */
    private static DeviceConfig frameworkInstance = null;
    
    private static Logger logger = Logger.getInstance("Const");

    // cached reference to the settings service
    private Configuration settings = null;
    
    // cached reference to our device service
    private FileSystemService deviceService = null;
    
    // cached reference to our file service
    private FileSystemService fileService = null;
    
    /**
     * Kept for resetScreenSaverTimer, which is the only method here that reads it.
     */
    private ScreenSource screenSource = null;
    
    /**
     * Private, so instances come only from init.
     */
    private DeviceConfig(com.amazon.ebook.pl.Platform platform, ScreenSource sp) {
        // Caches the platform services. settings and fileService are used throughout the
        // constructor, and deviceService later answers getDeviceRoot and getFcRoot.
        settings = platform.getSettings();
        deviceService = platform.getFileSystem();
        fileService = platform.getFileService();
        
        screenSource = sp;
        
        // Loads both bundles up front. A MissingResourceException is logged and rethrown, so init
        // ends without assigning frameworkInstance.
        try {
            // Try to read the system messages resource bundles.
            ResourceBundle.getBundle(systemMessagesBundleName);
            ResourceBundle.getBundle(communicationBundleName);
        } catch (MissingResourceException e) {
            logger.error("Error reading from resources", e);
            throw e;
        }
        
        // Each lookup passes the field's current value as the default, so a missing key keeps the
        // built-in value.
        homeBookletName = settings.getString("HOME_BOOKLET_NAME", homeBookletName);
        oobeBookletName = settings.getString("OOBE_BOOKLET_NAME", oobeBookletName);
        storeBookletName = settings.getString("STORE_BOOKLET_NAME",
                        storeBookletName);

        // Path settings go through fileService.resolvePath, while booklet names and plain values
        // are used as read.
        imgUiDir = fileService.resolvePath(settings.getString("IMG_UI_DIR", imgUiDir));

        classMapFile = fileService.resolvePath(settings.getString("CLASS_MAP_FILE", classMapFile));
        
        searchMethod1Desc = settings.getString("SEARCH_METHOD1_DESC", searchMethod1Desc);
        
        // Default booklet screen background color
        screenBkgdColor = settings.getInt("SCREEN_BKGD_COLOR", screenBkgdColor);

        configDir = fileService.resolvePath(settings.getString("CONFIG_DIR", configDir));
        
        bookDirExternal = fileService.resolvePath(settings.getString("BOOK_DIR_EXTERNAL", bookDirExternal));
        bookDirInternal = fileService.resolvePath(settings.getString("BOOK_DIR_INTERNAL", bookDirInternal));
        
        audibleDirExternal = fileService.resolvePath(settings.getString("AUDIBLE_DIR_EXTERNAL", audibleDirExternal));
        audibleDirInternal = fileService.resolvePath(settings.getString("AUDIBLE_DIR_INTERNAL", audibleDirInternal));

        dcimDir = fileService.resolvePath(settings.getString("DCIM_DIR_EXTERNAL", dcimDir));

        pictureDirExternal = fileService.resolvePath(settings.getString("PICTURE_DIR_EXTERNAL", pictureDirExternal));
        pictureDirInternal = fileService.resolvePath(settings.getString("PICTURE_DIR_INTERNAL", pictureDirInternal));

        systemDirInternal = fileService.resolvePath(settings.getString("SYSTEM_DIR_INTERNAL", systemDirInternal));
        systemDirExternal = fileService.resolvePath(settings.getString("SYSTEM_DIR_EXTERNAL", systemDirExternal));
        
        // Must run before the derived files below, which build on prefsDir and writablePrefsDir.
        baseDir = fileService.resolvePath(settings.getString("BASE_DIR", baseDir));
        prefsDir = fileService.resolvePath(settings.getString("PREFS_DIR", prefsDir));
        
        writablePrefsDir = fileService.resolvePath(settings.getString("WRITABLE_PREFS_DIR", writablePrefsDir));
         
        // Derived rather than read from a key, so they always sit directly under prefsDir.
        prefSettingsFile = prefsDir + "/pref_settings";
        aboutFile = prefsDir + "/about.txt";
        
        // Both version paths are static, so the static getters see the override once init has run.
        originalVersionFile = fileService.resolvePath(settings.getString("ORIGINAL_VERSION_PATH", 
            originalVersionFile));
        
        originalPrettyVersionFile = fileService.resolvePath(settings.getString("ORIGINAL_PRETTY_VERSION_PATH", 
            originalPrettyVersionFile));
        
        serverAlarmFile = fileService.resolvePath(settings.getString("SERVER_ALARM_FILE", serverAlarmFile));
        serverAlarmProc = fileService.resolvePath(settings.getString("SERVER_ALARM_PROC", serverAlarmProc));
                
        // FIRST_BOOT_BOOK overrides a static field that is not private.
        firstBootFlagFile = fileService.resolvePath(settings.getString("FIRST_BOOT_FILE", firstBootFlagFile));
        firstBootBook = fileService.resolvePath(settings.getString("FIRST_BOOT_BOOK", firstBootBook));
        
        // The syslog upload paths each have their own key.
        logMessagesFile = fileService.resolvePath(settings.getString("LOG_MESSAGES_FILE", logMessagesFile));
        tmpAllLogFile = fileService.resolvePath(settings.getString("TMP_ALL_LOG_FILE", tmpAllLogFile));
        tmpMessagesFile = fileService.resolvePath(settings.getString("TMP_MESSAGES_FILE", tmpMessagesFile));
        lastSentFile = fileService.resolvePath(settings.getString("LAST_SENT_FILE", lastSentFile));

        // The default here was built from the initial logFileDir, because LOG_FILE_DIR is read
        // only afterwards.
        nextToSendFile = fileService.resolvePath(settings.getString("NEXT_TO_SEND_FILE", 
            nextToSendFile));

        // Read before re-deriving the messages files, so they follow the configured folder.
        logFileDir = fileService.resolvePath(settings.getString("LOG_FILE_DIR", logFileDir));
        messagesOldestFile = logFileDir + "/messages_oldest";
        messagesYoungestFile = logFileDir + "/messages_youngest";
        
        // Default 20 * 1024 = 20480, read with getLong.
        syslogMinUploadSize = settings.getLong("SYSLOG_MIN_UPLOAD_SIZE", syslogMinUploadSize);
        
        // The odotlite paths are static, so the static getters return these values after init.
        lastSentOdotliteFile = fileService.resolvePath(settings.getString("LAST_SENT_ODOT_FILE", 
            lastSentOdotliteFile));
        
        odotliteOldestFile = fileService.resolvePath(settings.getString("OLDEST_ODOT_FILE", 
            odotliteOldestFile));
        odotliteYoungestFile = fileService.resolvePath(settings.getString("YOUNGEST_ODOT_FILE", 
            odotliteYoungestFile));        

        adImgAssetsDir = fileService.resolvePath(settings.getString("AD_IMG_ASSETS_DIR", 
            adImgAssetsDir));
        
        adDataAssetsDir = fileService.resolvePath(settings.getString("AD_DATA_ASSETS_DIR", 
            adDataAssetsDir));
        
        adTmpUnpackDir = fileService.resolvePath(settings.getString("AD_TMP_UNPACK_DIR", 
            adTmpUnpackDir));
                       
        purchaseRequestsDir = fileService.resolvePath(settings.getString("PURCHASE_REQUESTS_DIR", 
            purchaseRequestsDir));
        
        purchasedStateDir = fileService.resolvePath(settings.getString("PURCHASED_STATE_DIR", 
            purchasedStateDir));
        
        // Default is null; getDeviceSerialId returns "Unknown_Serial_ID" when the value is null or
        // empty.
        deviceSerialId = settings.getString("DEVICE_SERIAL_ID", deviceSerialId);
                
        // Unlike most paths, this one is not passed through resolvePath.
        deviceProcId = settings.getString("DEVICE_PROC_ID", deviceProcId);
        
        // Clearing xfsn makes the first getXFSN call scan the cookies folder.
        xfsn = null;
        
        cdeTestDownloadAsin = settings.getString("CDE_TEST_DOWNLOAD_BOOK_ASIN", cdeTestDownloadAsin);
        
        // Uses writablePrefsDir after its override a few lines above.
        regInfoFile = writablePrefsDir + "/reginfo";
        
        cookiesDirectory = settings.getString("COOKIES_DIRECTORY", cookiesDirectory);
        
        // The network and proxy values below are static and read with typed getters, with the
        // current value as the default.
        useWan = settings.getBoolean("USE_WAN", useWan);
        
        networkTimeout = settings.getInt("NETWORK_TIMEOUT", networkTimeout);
        
        httpsNonProxyHost = settings.getString("HTTPS_NON_PROXY_HOST", httpsNonProxyHost);
        
        httpsProxyPort = settings.getString("HTTPS_PROXY_PORT", httpsProxyPort);
                
        httpsProxyHost = settings.getString("HTTPS_PROXY_HOST", httpsProxyHost);
        
        httpNonProxyHost = settings.getString("HTTP_NON_PROXY_HOST", httpNonProxyHost);
        
        httpProxyPort = settings.getString("HTTP_PROXY_PORT", httpProxyPort);
                
        httpProxyHost = settings.getString("HTTP_PROXY_HOST", httpProxyHost);
        
        fetchCiphers = settings.getBoolean("FETCH_CIPHERS", fetchCiphers);
        
        historyMaxSize = settings.getInt("HISTORY_MAX_SIZE", historyMaxSize);
        
        enableKosCollection = settings.getBoolean("ENABLE_KOSCOLLECTION", enableKosCollection);
        
        enableCollectionTagJournal = settings.getBoolean("ENABLE_COLLECTION_TAG_JOURNAL", enableCollectionTagJournal);

        enableCollectionTagInSidecar = settings.getBoolean("ENABLE_COLLECTION_TAG_IN_SIDECAR", enableCollectionTagInSidecar);
        
        // DEVICE_TYPE replaces "fiona" and is returned by getDeviceClassID.
        deviceType = settings.getString("DEVICE_TYPE", deviceType);
        
        // Runs last, so the book and writable preference paths it creates are already resolved.
        createDirectories();
    }

    /**
     * Synchronized so concurrent first calls build only one instance. Later calls are ignored even
     * with a different platform. If the constructor throws, the field stays null and a later call
     * tries again.
     */
    public static synchronized void init(com.amazon.ebook.pl.Platform platform, ScreenSource sp) {
        if (frameworkInstance == null) {
            frameworkInstance = new DeviceConfig(platform, sp);
        }
    }
    
    /**
     * Single-element array that createDirectories walks.
     */
    public String[] getWritablePrefsDirs() {
            return new String[] {writablePrefsDir};
    }    
    
    /**
     * This and the other getters that read frameworkInstance fields throw NullPointerException if
     * init has not run.
     */
    public static String getServerAlarmFile() {
        return frameworkInstance.serverAlarmFile;
    }

    public static String getServerAlarmProc() {
        return frameworkInstance.serverAlarmProc;
    }

    public static String getLogMessagesFile() {
        return frameworkInstance.logMessagesFile;
    }

    public static String getTmpMessagesFile() {
        return frameworkInstance.tmpMessagesFile;
    }

    public static String getNextToSendFile() {
        return frameworkInstance.nextToSendFile;
    }

    /**
     * Reads the static field directly, so before init it returns the 20480 default.
     */
    public static long getSyslogMinUploadSize() {
        return syslogMinUploadSize;
    }

    public static String getLastSentOdotliteFile() {
        return lastSentOdotliteFile;
    }

    /**
     * Instance getters for the ad folders, each resolved from its own key.
     */
    public String getAdImgAssetsDir() {
        return adImgAssetsDir;
    }

    public String getAdDataAssetsDir() {
        return adDataAssetsDir;
    }

    public String getAdTmpUnpackDir() {
        return adTmpUnpackDir;
    }
    
    public static String getAdManagerJsonName() {
        return adManagerJsonName;
    }
    
    /**
     * Constant; no setting changes it.
     */
    public static long getDefaultCacheSize() {
        return defaultCacheSize;
    }
    
    /**
     * Returns the location of the purchase requests directory
     */
    public String getPurchaseRequestsDir() {
        return purchaseRequestsDir;
    }
    
    /**
     * Returns the location of the purchased state directory
     */
    public String getPurchasedStateDir() {
        return purchasedStateDir;
    }

    /**
     * Static, so it returns /var/local/log before init and LOG_FILE_DIR's value after.
     */
    public static String getLogFileDir() {
        return logFileDir;
    }
            
    public static String getMessagesOldestFile() {
        return messagesOldestFile;
    }
                                                
    public static String getMessagesYoungestFile() {
        return messagesYoungestFile;
    }
                        
    public static String getOdotliteOldestFile() {
        return odotliteOldestFile;
    }
    
    public static String getOdotliteYoungestFile() {
        return odotliteYoungestFile;
    }
    
    public static String getLastSentFile() {
        return frameworkInstance.lastSentFile;
    }
             
    public String getTmpAllLogFile() {
        return tmpAllLogFile;
    }
                                  
    /**
     * Derived from prefsDir in the constructor, so it is null until init.
     */
    public static String getPrefSettingsFile() {
        return frameworkInstance.prefSettingsFile;
    }

    public String getAboutFile() {
        return aboutFile;
    }

    public String getSystemDirInternal() {
        return systemDirInternal;
    }
    
    public String getSystemDirExternal() {
        return systemDirExternal;
    }

    public static String getOriginalVersionFile() {
        return originalVersionFile;
    }
    
    public static String getOriginalPrettyVersionFile() {
        return originalPrettyVersionFile;
    }
                                            
    public String getClassMapFile() {
        return classMapFile;
    }
    
    public String getBaseDir() {
        return baseDir;
    }

    public String getPrefsDir() {
        return prefsDir;
    }
    
    public String getWritablePrefsDir() {
        return writablePrefsDir;
    }

    /** The internal documents folder (Framework reaches these through getDeviceService2()). */
    public String getDocumentsDir() {
        // Returns only the internal book folder, never bookDirExternal.
        return bookDirInternal;
    }

    /** Audio player state saved across restarts; deleted at start. */
    // The directories as the framework manager hands them out.

    public String getDataDirectory() {
        // The data directory is the writable preference folder itself.
        return getWritablePrefsDir();
    }

    /** Content downloads are allowed unless the DOWNLOAD_ENABLED setting says false. */
    public boolean isDownloadEnabled() {
        // True when settings is null or the value is anything but "false" in any case; for example
        // "FALSE" disables downloads, while "no" leaves them enabled.
        return settings == null || !"false".equalsIgnoreCase(settings.getString("DOWNLOAD_ENABLED", "true"));
    }

    /** Where downloads are written before they move into place: the cache directory. */
    public String getTempDirectory() {
        // Resolves through getCacheDirectory to writablePrefsDir/cache, which with the defaults is
        // /var/local/java/prefs/cache.
        return getCacheDirectory();
    }

    /** Where the annotation upload logs are kept: the data directory. */
    public String getAnnotationsDirectory() {
        return getDataDirectory();
    }

    public String getCacheDirectory() {
        // createDirectories makes the parent folder, not this cache subfolder.
        return new File(getWritablePrefsDir(), "cache").getPath();
    }

    public String getLogDirectory() {
        return getLogFileDir();
    }

    /** @return the fonts directory under the framework's base directory */
    public String getFontDirectory() {
        // For example, the default base directory gives /opt/amazon/ebook/fonts.
        return new File(getBaseDir(), "fonts").getPath();
    }

    /**
     * Delegates to deviceService through getDeviceRoot.
     */
    public String getRootPath() {
        return getDeviceRoot();
    }

    public String getPrefsDirectory() {
        return getPrefsDir();
    }

    /**
     * The audio and TTS state files are fixed names under writablePrefsDir.
     */
    public String getAudioStateFile() {
        return writablePrefsDir + "/audio_state";
    }

    /** Text-to-speech state saved across restarts; deleted at start. */
    public String getTtsStateFile() {
        return writablePrefsDir + "/tts_state";
    }
    
    public String getConfigDirectory() {
        return configDir;
    }    

    /**
     * A plain string prefix test against the device root; null returns false. isUnderFcRoot works
     * the same way against the fc root.
     */
    public boolean isUnderDeviceRoot( String s ) {
        return (null != s) && (s.startsWith(getDeviceRoot()));
    }
    
    public boolean isUnderFcRoot( String s ) {
        return (null != s) && (s.startsWith(getFcRoot()));
    }
    
    public String getDeviceRoot() {
        return deviceService.getDeviceRoot();
    }

    /**
     * An empty or null serial becomes the "Unknown_Serial_ID" placeholder.
     */
    public String getDeviceSerialId() {
        if (deviceSerialId != null && deviceSerialId.length() > 0) {
            return deviceSerialId;
        } else {
            return "Unknown_Serial_ID";
        }
    }

    /**
     * Delegates to the RadioManager singleton.
     */
    public boolean isNetworkUsable() {
        return RadioManager.getInstance().isNetworkUsable();
    }


    /**
     * Resets the radio if it is idle and the network is usable
     */
    public void resetWirelessIfIdle() {

        // Resets only when the radio is idle and the network is usable; any exception is
        // swallowed, so callers never see a failure.
        try {
            if (RadioManager.getInstance().isIdle()) {
                if (isNetworkUsable()) {
                    RadioManager.getInstance().resetRadio();
                }
            }
        } catch (Exception ee) {};

    }

    /**
     * Passes the configured key through TextResolver; returns null when SEARCH_METHOD1_DESC was
     * not set.
     */
    public static String getSearchMethod1Label() {
        if (frameworkInstance.searchMethod1Desc != null) {
            return TextResolver.getInstance()
                    .resolve(frameworkInstance.searchMethod1Desc);
        }
        return null;
    }


    public static String getRegInfoFile() {
        return frameworkInstance.regInfoFile;
    }

    
    /**
     * Returns the cached value when set. Otherwise it scans writablePrefsDir/cookiesDirectory for
     * file names containing "x-fsn" after their first character, and reads the first line of each
     * match. A later matching file overwrites an earlier result. If nothing is found, it returns
     * null and scans again on the next call.
     */
    public String getXFSN() {
        if( xfsn != null )
            return xfsn;
        
        String path = getWritablePrefsDir() + File.separator
            + getCookiesDirectory();
        File f = new File(path);
        if (f.isDirectory()) {
            String[] files = f.list();
            BufferedReader br = null;
            FileReader fr = null;
            // Iterates over the names from f.list() in the order the file system returns them.
            for (int i = 0; i < files.length; i++) {
                if (files[i].indexOf("x-fsn") > 0) {
                    String p = path + File.separator + files[i];
                    try {
                        fr = new FileReader(p);
                        br = new BufferedReader(fr);
                        String s = br.readLine();
                        if (s != null) {
                            s = s.trim();
                            if (s.indexOf("x-fsn=") == 0) {
                                // Skips the six characters of "x-fsn=", so a trimmed line
                                // "x-fsn=ABC" yields "ABC"; lines without that prefix at the start
                                // are ignored.
                                xfsn = s.substring(6);
                            }
                        }
                    } catch (IOException ioe) {
                    } finally {
                        // Closes both reader objects whether or not the read succeeded, and
                        // ignores errors on close.
                        try {
                            if (br != null)
                                br.close();
                            if (fr != null)
                                fr.close();
                        } catch (Exception e) {}
                    }
                }
            }
        }
                
        return xfsn;
    }

    /**
     * Replaces the cached value; setting null makes the next getXFSN scan the cookies folder
     * again.
     */
    public static void setXFSN( String xfsn )
    {
        frameworkInstance.xfsn = xfsn;
    }
    
    public static String getConnectingMessage() {
        // Each message getter fetches the bundle and key on every call; ResourceBundle.getString
        // throws MissingResourceException when the key is absent.
        return ResourceBundle.getBundle(communicationBundleName).getString("comm.message.connecting");
    }
    
    public static String getItemsDeletedMessage() {
        return ResourceBundle.getBundle(communicationBundleName).getString("comm.message.items.deleted");
    }
    
    public static String getItemsDownloadedMessage() {
        return ResourceBundle.getBundle(communicationBundleName).getString("comm.message.items.downloaded");
    }
    
    public static String getNoNewItemsMessage() {
        return ResourceBundle.getBundle(communicationBundleName).getString("comm.message.no.new.items");
    }

    /** Uploads the device policy configuration to the store; there is no server here: fails. */
    public boolean uploadPolicyConfig() {
        // Always returns false.
        return false;
    }

    /** The alert shown before a restart the store asked for. */
    public static String getRebootMessage() {
        return ResourceBundle.getBundle(communicationBundleName).getString("comm.message.reboot");
    }

    public static String getFactoryResetMessage() {
        return ResourceBundle.getBundle(communicationBundleName).getString("comm.message.factory.reset");
    }
    
    public String getRadioTurnedOffMessage() {
        return ResourceBundle.getBundle(communicationBundleName).getString("comm.message.radio.turned.off");
    }

    public String getCantConnectMessage() {
        return ResourceBundle.getBundle(systemMessagesBundleName).getString("wn.cant.connect.msg");
    }

    public String getRadioOffMessage() {
        return ResourceBundle.getBundle(systemMessagesBundleName).getString("wn.radio.off.msg");
    }

    public String getServerErrorStoreMessage() {
        return ResourceBundle.getBundle(systemMessagesBundleName).getString("wn.server.error.store.msg");
    }

    public String getDownloadFailedMessage() {
        return ResourceBundle.getBundle(systemMessagesBundleName).getString("wn.download.failed.msg");
    }

    public String getCantResizeMessage() {
        return ResourceBundle.getBundle(systemMessagesBundleName).getString("gn.cant-resize.msg");
    }

    public static String getCdeTestAsin() { 
        return cdeTestDownloadAsin;
    }
    
    /**
     * Asks PidGenerator for the PID type at index 2 of its PID_TYPES table and casts the result to
     * String.
     */
    public String getNonChecksumedPIDForDevice() {
        return (String) PidGenerator.generate(PidGenerator.PID_TYPES[2]);
    }
    
    public static boolean isUseWan() {
        return useWan;
    }
    
    public static int getNetworkTimeout() {
        return networkTimeout;
    }   
    
    public static String getHttpProxyHost() {
        return httpProxyHost;
    }
    
    public static String getHttpProxyPort() {
        return httpProxyPort;
    }

    public static String getHttpNonProxyHost() {
        return httpNonProxyHost;
    }
    
    public static String getHttpsProxyHost() {
        return httpsProxyHost;
    }
    
    public static String getHttpsProxyPort() {
        return httpsProxyPort;
    }
    
    public static String getHttpsNonProxyHost() {
        return httpsNonProxyHost;
    }
    
    public static boolean isFetchCiphers() {
        return fetchCiphers;
    }

    public static String getCookiesDirectory() {
        return frameworkInstance.cookiesDirectory;        
    }

    public static int getHistoryMaxSize() {
        return historyMaxSize;        
    }

    /**
     * Calls mkdirs on each missing path. A failure is logged with the absolute path and not
     * thrown, and paths that already exist are left alone.
     */
    public void createDirectories() {
        String[] paths = getBookDirectories();
        File f = null;

        for (int i = 0; paths != null && i < paths.length; i++) {
            f = new File(paths[i]);
            if (! f.exists()) {
                boolean created = f.mkdirs();
                if( !created ) {
                    if (logger != null) {
                        logger.warn(
                                cannotCreateDirectoryWarning,
                                new String[] {f.getAbsolutePath()},
                                "");
                    }
                }
            }
        }
        // Second pass over the writable preference folder, with the same handling.
        paths = getWritablePrefsDirs();
        for (int i = 0; paths != null && i < paths.length; i++) {
            f = new File(paths[i]);
            if( !f.exists() ) {
                boolean created = f.mkdirs();
                if( !created ) {
                    if (logger != null) {
                        logger.warn(
                                cannotCreateDirectoryWarning,
                                new String[] {f.getAbsolutePath()},
                                "");
                    }
                }
            }
        }
    }

    public String getFirstBootFlag() {
        return firstBootFlagFile;
    }

    public String getFirstBootBook() {
        return firstBootBook;
    }

    /**
     * @return an array of KindleBook objects representing the bundled books
     */
    public KindleBook[] getBundledBooks() {
        // Delegates to FrameworkManagerImpl.getBookletContents.
        return FrameworkManagerImpl.getBookletContents();
    }

    /**
     * @return the device type setting indicating which class of device
     *         this is (default "fiona")
     */
    public String getDeviceClassID() {
        return deviceType;
    }

    /**
     * @return the root directory for framework files
     */
    public String getFcRoot() {
        return deviceService.getFcRoot();
    }

    /** Where firmware updates go: the fc root. */
    public String getUpdateDirectory() {
        return getFcRoot();
    }
    
    
    /**
     * @return periodicals limit.
     */
    public int getPeriodicalsLimit() {
    	// Reads PERIORDICALS_LIMIT, key spelling as it stands, on each call through
    	// frameworkInstance; the default is 0.
    	return frameworkInstance.settings.getInt(periodicalsLimitKey,  0);
    }
    
    /**
	 * @return the recycle period from the properties in millisecs
	 */
    public int getRecyclePeriodMillis() {
    	// Converts the setting from seconds to milliseconds, for example 30 becomes 30000. Values
    	// above 2147483 overflow int and wrap around.
    	return (settings.getInt(recyclePeriodKey, 0) * 1000);
    }
    
    /**
	 * @return the recycle task wait period from the properties in millisecs
	 */
    public int getRecycleTaskWaitMillis() {
    	// Same conversion for the wait period; unset yields 0.
    	return (settings.getInt(recycleTaskWaitPeriodKey, 0) * 1000);
    }
    
    public String getBatteryTemperatureFileName() {
    	// Returns null when BATTERY_TEMPERATURE_FILE_NAME is unset.
    	return settings.getString(batteryTemperatureFileNameKey, null);
    }
    
    public int getMinBatteryTemperature() {
    	// Falls back to defaultMinBatteryTemperature when MIN_BATTERY_TEMPERATURE is unset.
    	return settings.getInt(minBatteryTemperatureKey, defaultMinBatteryTemperature);
    }
     
    /**
	 * @return the singleton instance
	 */
	public static DeviceConfig getInstance() {
		// Null until init succeeds.
		return frameworkInstance;
	}

    /**
	 * @return the book directory paths that we should recursively scan for
	 *         content items
	 */
	public String[] getBookDirectories() {
	    // These two folders are the ones createDirectories creates in its first pass.
	    return new String[] {bookDirInternal, audibleDirInternal};
	}
    
    /**
	 * @return the name of the home booklet
	 */
	public static String getHomeBookletName() {
		// The booklet name getters need init, because they read through frameworkInstance.
		return frameworkInstance.homeBookletName;
	}
    
    public static String getOobeBookletName() { 
    	return frameworkInstance.oobeBookletName;
    }
    
    public static String getDefaultLanguage() { 
		return frameworkInstance.defaultLanguage;
    }
  
    /**
     * @return the name of the store booklet
     */
    public static String getStoreBookletName() {
            return frameworkInstance.storeBookletName;
    }
     
    /**
	 * @return the names of player booklets
	 */
	public static String[] getPlayerNames() {
	    // A new array is built on each call.
	    return new String[] {frameworkInstance.audioPlayerName, 
	                         frameworkInstance.audiblePlayerName};
	}
	
	/**
	 * @return the location of image references by bundled booklets
	 */
	public static String getImgUiDir() {
		return imgUiDir;
	}
		
	/**
	 * @return the screen background color
	 */
	public static int getScreenBkgdColor() {
		// Static, so it returns the built-in colour before init and SCREEN_BKGD_COLOR after.
		return screenBkgdColor;
	}

	/** The background colour of the main window: the screen background. */
	public static int getBackgroundColor() { return getScreenBkgdColor(); }
	
    public void resetScreenSaverTimer() {
        // Needs a non-null ScreenSource passed to init.
        screenSource.getScreenSaver().resetScreenSaverTimer();
    }
    
    /**
     * The keys from here down are read from settings on each call rather than cached by the
     * constructor.
     */
    private static final String recyclePeriodKey = "RECYCLE_PERIOD";
    
    private static final String recycleTaskWaitPeriodKey = "RECYCLE_TASK_WAIT_PERIOD";

    private static final String periodicalsLimitKey = "PERIORDICALS_LIMIT";

    private static final String batteryTemperatureFileNameKey = "BATTERY_TEMPERATURE_FILE_NAME";

    private static final String minBatteryTemperatureKey = "MIN_BATTERY_TEMPERATURE";

    /**
     * Default returned by getMinBatteryTemperature when its key is unset.
     */
    private static final int defaultMinBatteryTemperature = 122;
}
