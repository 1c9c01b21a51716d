package com.amazon.ebook.pl;

import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.AccessibilitySpeech;
import com.amazon.ebook.pl.service.AudioFileMetadataService;
import com.amazon.ebook.pl.service.UsbService;
import com.amazon.ebook.pl.service.AudioManager;
import com.amazon.ebook.pl.service.CallerClassProvider;
import com.amazon.ebook.pl.service.CarrierSelection;
import com.amazon.ebook.pl.service.ConnectionManager;
import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.pl.service.DnsService;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.pl.service.FontService;
import com.amazon.ebook.pl.service.LipcServiceRegistry;
import com.amazon.ebook.pl.service.MotionService;
import com.amazon.ebook.pl.service.PowerManagement;
import com.amazon.ebook.pl.service.ProcessMonitor;
import com.amazon.ebook.pl.service.SpeechOutputService;
import com.amazon.ebook.pl.service.StorageService;
import com.amazon.ebook.pl.service.SystemService;
import com.amazon.ebook.pl.service.Time;
import com.amazon.ebook.pl.service.TransferManager;
import com.amazon.ebook.pl.service.Wifi;
import com.amazon.ebook.pl.service.WirelessService;

import java.io.OutputStream;

/**
 * The device platform as the framework sees it: its settings, paths and services.
 * Several getters give the same service.
 */
public interface Platform extends Updater {

    /** @return a stream into the named device log (such as "odot") */
    public OutputStream getOutputStream(String stream);

    /** @return the platform settings (the files named by the config and PLATFORM_CLASS_FILE properties) */
    public Configuration getSettings();
    /**
     * getSettings, getConfig and getConfiguration name the same settings, and implementations
     * return the same object from each.
     */
    public Configuration getConfig();
    public Configuration getConfiguration();

    /** @return the file system that resolves device paths */
    public FileSystemService getFileSystem();
    /**
     * Aliases of getFileSystem.
     */
    public FileSystemService getPaths();
    public FileSystemService getFileService();
    public FileSystemService getPathResolver();

    /** @return the service that publishes properties and sends events to the device's processes */
    public LipcServiceRegistry getEventService();
    /**
     * Aliases of getEventService.
     */
    public LipcServiceRegistry getLipc();
    public LipcServiceRegistry getLipcService();
    public LipcServiceRegistry getEventBus();
    public LipcServiceRegistry getEventPublisher();

    /** @return the device control: identity, logs, restart */
    public SystemService getDevice();
    public SystemService getDeviceControl();
    public SystemService getDeviceIdentity();
    /**
     * Delegates to getDevice.
     */
    default SystemService getScheduleService() { return getDevice(); }
    /** A path from the settings, joined to the platform's root. */
    default String resolve(String path) { return getFileSystem().resolvePath(path); }

    public ProcessMonitor getServiceProxy();

    public Display getDisplay();
    public Display getDisplayService();

    public PowerManagement getPowerService();
    public PowerManagement getPowerManager();
    public PowerManagement getBattery();

    public StorageService getStorageService();
    public StorageService getStorageController();

    public WirelessService getWanService();

    public MotionService getOrientationService();
    public MotionService getRingService();

    public ConnectionManager getConnectivityService();

    public DnsService getNetworkHelper();

    public CallerClassProvider getCallerTracer();

    public Time getTimeEventService();

    public FontService getPlatformService();

    public AudioManager getMediaService();

    public SpeechOutputService getTtsService();

    public AccessibilitySpeech getSpeechService();

    public TransferManager getTransferManager();

    public CarrierSelection getNetworkService();

    public SpeechOutputService getSpeechOutputService();

    public AudioFileMetadataService getAudioFileMetadataService();

    public Wifi getWifiService();

    /**
     * These default aliases delegate to the abstract getters, so implementing those getters covers
     * these too.
     */
    default TransferManager getTransferService() { return getTransferManager(); }
    default CarrierSelection getCarrierManager() { return getNetworkService(); }
    /** The HID database service; this platform has no daemon to tell, so the news is dropped. */
    default com.amazon.ebook.pl.service.HidService getHidService() {
        // Returns a new do-nothing service on every call, so setHidDatabaseReady has no effect.
        return new com.amazon.ebook.pl.service.HidService() {
            public void setHidDatabaseReady(boolean ready) { }
        };
    }
    default WirelessService getWanManager() { return getWanService(); }
    default AudioManager getMediaServices() { return getMediaService(); }
    default DnsService getNameService() { return getNetworkHelper(); }
    default Wifi getNetworkMonitor() { return getWifiService(); }
    /**
     * Delegates to getFileService.
     */
    default FileSystemService getSyncService() { return getFileService(); }
    /** The display hardware's capabilities. */
    default Display getHardware() { return getDisplay(); }
    default LipcServiceRegistry getPropertyService() { return getEventService(); }
    default Wifi getWifiPowerService() { return getWifiService(); }

    /** @return true on the thread that runs the user interface, which must not block */
    default boolean isSystemThread() { return java.awt.EventQueue.isDispatchThread(); }

    /**
     * The update installer is the device control's: it runs the device's update process (a silent
     * update installs without waiting for it), and the device code is the product code.
     */
    default UpdateController getUpdateController() {
        // Builds a new controller on every call, which asks getDevice each time it is used.
        return new UpdateController() {
            // silent is inverted for runProcessUpdate, so a silent update passes false and a
            // normal one passes true.
            public int startUpdate(boolean silent) { return getDevice().runProcessUpdate(!silent); }
            public short getDeviceCode() { return getDevice().getProductCode(); }
        };
    }

    /** The manager of the device's service processes; this platform runs none (null). */
    default com.amazon.ebook.pl.service.ServiceManager getServiceManager() { return null; }

    /** The device's secure store of account data; this platform has none. */
    default Object getAccountStore() { return null; }

    /** The device's key store; this platform has none. */
    default Object getKeyStore() { return null; }

    /** The USB connection; where no USB daemon reports, the device counts as not connected. */
    default UsbService getUsb() {
        // The state is always 0, and clearing does nothing.
        return new UsbService() {
            public int getUsbState() { return 0; }
            public void clearUsbEvent() { }
        };
    }

    /** The folder of the push schedule file (setting SPH_SCHEDULE_PATH). */
    default String getScheduleDirectory() { return new java.io.File(getSettings().getString("SPH_SCHEDULE_PATH", "/var/local/system/sph_schedule.xml")).getParent(); }

    /**
     * With the default "/var/local/system/sph_schedule.xml" this gives "sph_schedule.xml", and
     * getScheduleDirectory gives "/var/local/system".
     */
    default String getScheduleFileName() { return new java.io.File(getSettings().getString("SPH_SCHEDULE_PATH", "/var/local/system/sph_schedule.xml")).getName(); }

    /** The settings store (getSettings). */
    default Configuration getStorage() { return getSettings(); }

    /** The service locator that resolves device paths (the platform itself when it is one). */
    default ServiceProvider getSecurity() { return this instanceof ServiceProvider ? (ServiceProvider) this : null; }

    /**
     * Same as getNetworkService and getCarrierManager.
     */
    default CarrierSelection getNetworkManager() { return getNetworkService(); }

    /**
     * Resolves through getStorage to getSettings.
     */
    default Configuration getStorageContext() { return getStorage(); }

    /**
     * Null when the platform is not itself a ServiceProvider, like getSecurity.
     */
    default ServiceProvider getCryptoProvider() { return getSecurity(); }

    /**
     * With the default path this gives "sph_schedule.xml.0".
     */
    default String getScheduleBackupFileName() { return getScheduleFileName() + ".0"; }
    default AudioFileMetadataService getMetadataReader() { return getAudioFileMetadataService(); }

    /** The host of the plug-in services, started once the booklets are initialized. */
    PluginHost getPluginHost();
}
