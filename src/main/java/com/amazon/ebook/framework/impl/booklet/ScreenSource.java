package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.ad.manager.AdManager;
import com.amazon.ebook.framework.browser.BrowserView;
import com.amazon.ebook.framework.device.DeviceProfile;
import com.amazon.ebook.framework.device.comm.CommChannel;
import com.amazon.ebook.framework.device.comm.ws.WebService;
import com.amazon.ebook.framework.device.util.DeviceUtil;
import com.amazon.ebook.framework.gui.GuiManager;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.impl.catalog.UDLStorage;
import com.amazon.ebook.framework.impl.device.DeviceFeatures;
import com.amazon.ebook.framework.impl.device.DeviceInfoImpl;
import com.amazon.ebook.framework.impl.device.DeviceService;
import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;
import com.amazon.ebook.framework.impl.annotation.AnnotationManagerImpl;
import com.amazon.ebook.framework.purchase.PurchaseManager;
import com.amazon.ebook.framework.security.SecurityHandler;
import com.amazon.ebook.framework.security.PasswordManager;
import com.amazon.ebook.framework.impl.security.DevicePolicyManager;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.framework.service.KindleSystem;
import com.amazon.ebook.framework.service.PowerService;
import com.amazon.ebook.framework.impl.HeapMonitor;
import com.amazon.ebook.framework.service.SharedService;
import com.amazon.ebook.framework.service.json.JsonCollector;
import com.amazon.ebook.framework.service.journal.JournalingService;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.media.AudioManager;
import com.amazon.ebook.framework.service.media.TtsManager;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.util.settings.SettingsHelper;

import java.io.File;
import java.util.List;

/**
 * The framework context: the services of the framework as the framework's own parts reach them
 * (one instance, BookletContextImpl, built by Framework.start).
 */
public interface ScreenSource extends com.amazon.ebook.framework.booklet.BookletContextSource
{
    /** The framework's services as a booklet context (BookletContextAdapter). */
    default com.amazon.ebook.framework.booklet.BookletContext getBookletContext() { return new BookletContextAdapter(this); }

    /**
     * The annotation manager; getAnnotationsBackupService hands back this same object.
     */
    AnnotationManagerImpl getKosInfo();

    /**
     * Returns the AudioManager; getAudioManager is the same call under that name.
     */
    AudioManager getDrawService();

    BookletServices getBookletServices();

    DeviceUtil getDeviceUtil();

    SharedService getSharedService();

    CommChannel getCommunicationService();

    File getCacheDirectory();

    File getHomeDirectory();

    String getModelName();

    int getVersionCode();

    TtsManager getMediaManager();

    ContentCatalog getContent();

    GuiManager getGuiManager();

    /**
     * Implementations must return a WirelessImpl here, because getCommManager casts this value and
     * throws ClassCastException otherwise. getConnectionManager, getWireless, getConnectivity,
     * getCommunicationManager and getNetworkState all return this object.
     */
    CommService getDeviceCommService();

    /**
     * Must be a KindleSystemImpl, because getLauncher and getConfiguration cast it. Most aliases
     * below return this one object, so overriding this method changes them all.
     */
    KindleSystem getKindleSystem();

    /**
     * Must also be an AnnotationJournal, since getAnnotationJournals casts it.
     */
    JournalingService getDataService();

    JsonCollector getAnalyticsService();

    SettingsHelper getSettingsHelper();

    UiManager getUIManager();

    /**
     * Returns the PowerService; getPowerService, getEventService, getBatteryService,
     * getPowerManager and getScreenSaver all hand back this object.
     */
    PowerService getCommService();

    BrowserView openBrowser(String url, String target);

    SecurityHandler getSecurityHandler();

    DevicePolicyManager getSecurityManager();

    /** The device policy (the same manager). */
    default DevicePolicyManager getDevicePolicy() { return getSecurityManager(); }

    default DevicePolicyManager getSecuritySettings() { return getSecurityManager(); }

    /** The password state (the device policy). */
    default DevicePolicyManager getDeviceState() { return getSecurityManager(); }

    /**
     * Compiles without a cast, so every SecurityHandler is a SecurityPolicy; both calls give the
     * same object.
     */
    default com.amazon.ebook.framework.security.SecurityPolicy getSecurityPolicy() { return getSecurityHandler(); }

    /**
     * hasHardware, hasCapability, hasFeature and isFeatureSupported all answer with this method.
     */
    boolean isFeatureEnabled(String feature);

    DeviceFeatures getDeviceFeatures();

    AdManager getAdService();

    PurchaseManager getPurchaseService();

    DeviceInfoImpl getDeviceInfo();

    WebService getWebService();

    void postEvent(String event, List data);

    /**
     * Returns the heap monitor, as getMemoryMonitor does; preference paths come from
     * getWritablePrefsDir instead.
     */
    HeapMonitor getPreferences();

    /** The heap monitor (HeapMonitor.install starts it). */
    default HeapMonitor getMemoryMonitor() { return getPreferences(); }

    DeviceProfile getDeviceProfile();

    /**
     * getPlatform, getPlatformServices, getPathResolver, getProfile, getFileManager, getDisplay
     * and getDeviceLog all reach their services through this object.
     */
    Platform getPluginRegistry();

    UDLStorage getStorage();

    DeviceService getDeviceService();

    PasswordManager getPasswordManager();

    /** The user store and the USB drive mode (StorageManager). */
    com.amazon.ebook.framework.service.Storage getStorageManager();

    // The same services as the callers name them in other places.

    default Platform getPlatform() { return getPluginRegistry(); }

    default Platform getPlatformServices() { return getPluginRegistry(); }
    /** Resolves device paths (Platform.resolve). */
    default Platform getPathResolver() { return getPluginRegistry(); }

    /**
     * Throws ClassCastException unless getDeviceCommService returns a WirelessImpl.
     */
    default com.amazon.ebook.framework.impl.device.WirelessImpl getCommManager() { return (com.amazon.ebook.framework.impl.device.WirelessImpl) getDeviceCommService(); }

    /** The framework's background threads. */
    default com.amazon.ebook.util.thread.ThreadPool getThreadPool() { return com.amazon.ebook.util.thread.ThreadPool.getInstance(); }

    /**
     * The process-wide ThreadPool singleton, not one per context.
     */
    default com.amazon.ebook.util.thread.ThreadPool getExecutor() { return getThreadPool(); }
    /** Starts the framework's named threads (HeapMonitor). */
    default com.amazon.ebook.util.thread.ThreadManager getThreadManager() { return com.amazon.ebook.util.thread.ThreadManager.getInstance(); }

    /**
     * Asks the DeviceConfig singleton on every call; nothing is kept here.
     */
    default String getWritablePrefsDir() { return com.amazon.ebook.framework.impl.DeviceConfig.getInstance().getWritablePrefsDir(); }

    /**
     * The DeviceConfig singleton, unrelated to getDeviceService.
     */
    default com.amazon.ebook.framework.impl.DeviceConfig getDeviceService2() { return com.amazon.ebook.framework.impl.DeviceConfig.getInstance(); }

    default KindleSystem getDeviceServices() { return getKindleSystem(); }

    default KindleSystem getServiceManager() { return getKindleSystem(); }

    /**
     * The platform's USB service.
     */
    default com.amazon.ebook.pl.service.UsbService getProfile() { return getPluginRegistry().getUsb(); }

    /** The map of pending purchase actions by item key; this environment keeps none (null). */
    default java.util.Map getActionMap() { return null; }

    default KindleSystem getAmazonServices() { return getKindleSystem(); }

    /** The device settings the key dispatcher reads (home key dispatch). */
    default com.amazon.ebook.framework.impl.device.KindleSystemImpl getConfiguration() { return getLauncher(); }

    /** The audio service (AudioManagerImpl: volume keys). */
    default AudioManager getAudioManager() { return getDrawService(); }

    /** The history service (HistoryServiceImpl, the shared service). */
    default SharedService getHistoryService() { return getSharedService(); }

    /** Restarts the framework (KindleSystemImpl.restartFramework). */
    default com.amazon.ebook.framework.impl.device.KindleSystemImpl getLauncher() { return (com.amazon.ebook.framework.impl.device.KindleSystemImpl) getKindleSystem(); }

    /**
     * getDeviceContext through getDeviceManager are further names for getKindleSystem.
     */
    default KindleSystem getDeviceContext() { return getKindleSystem(); }

    default KindleSystem getDevice() { return getKindleSystem(); }

    default KindleSystem getServices() { return getKindleSystem(); }

    default KindleSystem getFrameworkServices() { return getKindleSystem(); }

    default KindleSystem getServiceConfig() { return getKindleSystem(); }

    default KindleSystem getContext() { return getKindleSystem(); }

    default KindleSystem getDeviceManager() { return getKindleSystem(); }

    default CommService getConnectionManager() { return getDeviceCommService(); }

    default CommService getWireless() { return getDeviceCommService(); }
    default CommService getConnectivity() { return getDeviceCommService(); }

    /**
     * The CommChannel, which is not the CommService of getDeviceCommService.
     */
    default CommChannel getConnection() { return getCommunicationService(); }

    default CommChannel getCommunications() { return getCommunicationService(); }

    default CommChannel getCommChannel() { return getCommunicationService(); }

    default CommService getCommunicationManager() { return getDeviceCommService(); }

    default PowerService getPowerService() { return getCommService(); }
    /** The service power state listeners register with. */
    default PowerService getEventService() { return getCommService(); }

    default PowerService getBatteryService() { return getCommService(); }

    default PowerService getPowerManager() { return getCommService(); }
    /** The screen saver's timer lives in the power service (DeviceConfig resets it). */
    default PowerService getScreenSaver() { return getCommService(); }

    default PurchaseManager getPurchaseManager() { return getPurchaseService(); }

    default AdManager getAdManager() { return getAdService(); }

    default AdManager getAdRotation() { return getAdService(); }

    default CommService getNetworkState() { return getDeviceCommService(); }

    default AnnotationManagerImpl getAnnotationsBackupService() { return getKosInfo(); }

    /**
     * A path string, not a File.
     */
    default String getPreferencesDirectory() { return getWritablePrefsDir(); }

    /**
     * The device info object itself, as getDeviceInfo returns it.
     */
    default DeviceInfoImpl getDrmInfo() { return getDeviceInfo(); }

    /** @return the volume of the user's storage: the device root */
    default com.amazon.ebook.framework.device.storage.StorageVolume getUserStore() { return getUserStoreVolume(); }
    /** The framework's system settings: the device configuration. */
    default com.amazon.ebook.framework.impl.DeviceConfig getSystemSettings() { return com.amazon.ebook.framework.impl.DeviceConfig.getInstance(); }
    /** The framework's data directory (the home directory). */
    default File getDataDirectory() { return getHomeDirectory(); }
    /** The device's display. */
    default com.amazon.ebook.pl.service.Display getDisplay() { return getPlatform().getDisplay(); }
    /** The booklet's handle on its asset directories. */
    default AssetHandle getAssetHandle() { return new AssetHandle(); }
    /**
     * Builds a new StorageVolume over the device root on each call, so two calls never return the
     * same object.
     */
    default com.amazon.ebook.framework.device.storage.StorageVolume getUserStoreVolume() {
        return new com.amazon.ebook.framework.device.storage.StorageVolume(com.amazon.ebook.framework.impl.DeviceConfig.getInstance().getDeviceRoot());
    }

    default KindleSystem getSettings() { return getKindleSystem(); }

    /** Parental controls and their switches (the security manager); storage (the storage manager, in KB). */
    default DevicePolicyManager getParentalService() { return getSecurityManager(); }
    default DevicePolicyManager getFeatureConfig() { return getSecurityManager(); }
    default com.amazon.ebook.framework.service.Storage getStorageService() { return getStorageManager(); }

    /**
     * The DeviceUtil; the platform's FileSystemService comes from getFileManager.
     */
    default DeviceUtil getFileSystem() { return getDeviceUtil(); }

    default FileSystemService getFileManager() { return getPluginRegistry().getFileSystem(); }

    default boolean hasHardware(String feature) { return isFeatureEnabled(feature); }

    default boolean hasCapability(String feature) { return isFeatureEnabled(feature); }

    default boolean hasFeature(String feature) { return isFeatureEnabled(feature); }

    default boolean isFeatureSupported(String feature) { return isFeatureEnabled(feature); }

    /** The annotation journal (the data service). */
    default com.amazon.ebook.framework.impl.annotation.AnnotationJournal getAnnotationJournals() { return (com.amazon.ebook.framework.impl.annotation.AnnotationJournal) getDataService(); }

    /** The device's system state: version, wireless switch (the device services). */
    default KindleSystem getSystemState() { return getKindleSystem(); }

    /** The wireless switch's state (the device services). */
    default KindleSystem getWirelessState() { return getKindleSystem(); }

    /** The device's log (the platform's system service). */
    default com.amazon.ebook.pl.service.SystemService getDeviceLog() { return getPlatform().getDevice(); }

    /** The transfer manager (the communication channel). */
    default CommChannel getTransferManager() { return getCommunicationService(); }

    /** The HTTP client (the communication channel). */
    default CommChannel getHttpClient() { return getCommunicationService(); }

    /** The reading journal (the analytics collector). */
    default JsonCollector getReadingJournal() { return getAnalyticsService(); }
}
