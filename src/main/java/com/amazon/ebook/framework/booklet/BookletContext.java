/*
 * Declares what a booklet can reach from its host: directories, locale and version, media,
 * history, sync, catalog, communication, data, device, policy and UI services, plus browser,
 * messaging, online-state and purchase hooks. Implementers supply the abstract getters. Most
 * default methods are aliases that return whatever one abstract getter returns, so each alias
 * group yields the same object as its source. Some aliases change the declared type, which
 * compiles only because the source type is assignable to it.
 */
package com.amazon.ebook.framework.booklet;

import com.amazon.ebook.framework.ad.selection.AdManager;
import com.amazon.ebook.framework.browser.BrowserWindow;
import com.amazon.ebook.framework.device.DeviceInfo;
import com.amazon.ebook.framework.device.DeviceManager;
import com.amazon.ebook.framework.device.comm.CommChannel;
import com.amazon.ebook.framework.device.comm.ws.HttpTransport;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.purchase.PurchaseManager;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.framework.service.DataService;
import com.amazon.ebook.framework.service.DeviceService;
import com.amazon.ebook.framework.service.History;
import com.amazon.ebook.framework.service.PlaybackListener;
import com.amazon.ebook.framework.service.Service;
import com.amazon.ebook.framework.service.ServiceManager;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.media.MediaService;
import com.amazon.ebook.framework.service.media.TtsEngine;
import com.amazon.ebook.framework.service.sync.SyncService;
import com.amazon.ebook.framework.service.journal.JournalCallbackStream;
import com.amazon.ebook.framework.policy.PolicyService;
import com.amazon.ebook.framework.policy.Preferences;
import com.amazon.ebook.framework.policy.SettingsStore;
import com.amazon.ebook.pl.config.Configuration;

import java.io.File;
import java.util.List;

public interface BookletContext {

    boolean isSupported(final String feature);

    File getDataDir();

    File getCacheDir();

    String getLocale();

    int getVersionCode();

    MediaService getMediaSession();

    TtsEngine getMediaSource();

    /**
     * BookletBase.start reaches the view handler, URI listener and event handler through this.
     * getBookletInstance also goes through it, so a null result here makes getBookletInstance
     * throw NullPointerException.
     */
    BookletServices getBookletServices();

    /**
     * Source for every History alias (getHistory, getNavigator, getNavigation, getHistoryManager);
     * overriding only one alias leaves the others returning this result.
     */
    History getServiceSettings();

    /** Same as getServiceSettings. */
    default History getHistory() { return getServiceSettings(); }

    SyncService getDownloadService();

    JournalCallbackStream getAnalyticsService();

    com.amazon.ebook.framework.kos.content.catalog.CatalogManager getContent();

    CommChannel getCommChannel();

    /**
     * Backs the largest alias group. getSession, getPurchaseState, getPlatform,
     * getServiceProvider, getDevice and the rest return its result unchanged, and
     * getServiceManager returns it typed as ServiceManager.
     */
    DataService getDataService();

    CommService getCommService();

    Service getService();

    DeviceService getDeviceService();

    Preferences getPreferences();

    /**
     * Backs the policy aliases, including hh. getPolicyService and getLocalizer return it as
     * PolicyService, so SettingsStore must stay assignable to PolicyService for them to compile.
     */
    SettingsStore getSettings();

    Configuration getConfig();

    UiManager getUIManager();

    BrowserWindow openBrowser(final String path, final String render);

    /**
     * args is a raw List, so the types of its elements are not checked at compile time.
     */
    void dispatchMessage(final String name, final List args);

    void setActive(final boolean active);

    boolean isReady();

    AdManager getAdProvider();

    /** The special offers (the ads the device shows): the ad provider. */
    default AdManager getSpecialOffersManager() { return getAdProvider(); }

    PurchaseManager getPurchaseManager();

    Object getExtra();

    boolean isOnline();

    void setOffline(final boolean offline);

    /** The session's services (the web services, the signed-in family member). */
    default DataService getSession() { return getDataService(); }

    /** The purchase state of the signed-in customer (getCustomerId). */
    default DataService getPurchaseState() { return getDataService(); }

    /** The booklet this context runs. */
    default com.amazon.ebook.framework.Booklet getBookletInstance() { return getBookletServices().getBooklet(); }

    PlaybackListener getServiceState();

    DeviceInfo getDeviceInfo();

    DeviceManager getDeviceManager();

    HttpTransport getWebSocket();

    /**
     * These aliases add no behavior: each forwards to one abstract getter with no caching or null
     * check, so a null from the source reaches every caller of the alias.
     */
    default History getNavigator() { return getServiceSettings(); }
    default History getNavigation() { return getServiceSettings(); }
    default History getHistoryManager() { return getServiceSettings(); }
    default DataService getPlatform() { return getDataService(); }
    /**
     * Typed as ServiceManager although it forwards getDataService, so callers see only the
     * ServiceManager view of that same object.
     */
    default ServiceManager getServiceManager() { return getDataService(); }
    default DataService getServiceProvider() { return getDataService(); }
    default DataService getDeviceServices() { return getDataService(); }
    default DataService getCommunicationServices() { return getDataService(); }
    default DataService getDeviceContext() { return getDataService(); }
    default DataService getUserProfile() { return getDataService(); }
    /**
     * The connection, wireless and network aliases all return the one object that getCommService
     * returns.
     */
    default CommService getConnectionManager() { return getCommService(); }
    default CommService getConnectionService() { return getCommService(); }
    default CommService getWirelessManager() { return getCommService(); }
    default CommService getWirelessService() { return getCommService(); }
    /**
     * Forwards getDeviceManager, not getCommService like the network-named aliases around it.
     */
    default DeviceManager getConnectivity() { return getDeviceManager(); }
    default SettingsStore getPolicies() { return getSettings(); }
    /** The device policy, which refuses blocked events (SettingsStore.SG). */
    default SettingsStore hh() { return getSettings(); }
    default SettingsStore getPolicy() { return getSettings(); }
    default PolicyService getPolicyService() { return getSettings(); }
    default SettingsStore getDevicePolicy() { return getSettings(); }
    default PolicyService getLocalizer() { return getSettings(); }
    default CommService getNetworkManager() { return getCommService(); }
    /**
     * Returns the PurchaseManager from getPurchaseManager, typed as PurchaseStore.
     */
    default com.amazon.ebook.framework.purchase.PurchaseStore getPurchaseStore() { return getPurchaseManager(); }
    default DataService getDevice() { return getDataService(); }
    /** The service that tells of power state events (the device service). */
    default DeviceService getEventService() { return getDeviceService(); }
    /**
     * Forwards getCommChannel typed as CommunicationService, separate from getCommService and its
     * aliases.
     */
    default com.amazon.ebook.framework.device.comm.CommunicationService getCommunicationService() { return getCommChannel(); }

    /** The ads on the device (special offers). */
    com.amazon.ebook.framework.ad.repository.AdRepository getAdRepository();

    /**
     * getAds and getAdItems both forward getAdRepository; getAdProvider and
     * getSpecialOffersManager are a separate AdManager path.
     */
    default com.amazon.ebook.framework.ad.repository.AdRepository getAds() { return getAdRepository(); }
    default com.amazon.ebook.framework.ad.repository.AdRepository getAdItems() { return getAdRepository(); }

    /** The file system the content is on. */
    com.amazon.ebook.framework.device.util.FileSystem getFileSystem();
    /**
     * Gives the same DeviceInfo as getDeviceInfo; getStorage likewise forwards getFileSystem.
     */
    default DeviceInfo getDeviceConfig() { return getDeviceInfo(); }
    default com.amazon.ebook.framework.device.util.FileSystem getStorage() { return getFileSystem(); }

    /** The user storage. */
    com.amazon.ebook.framework.service.Storage getStorageManager();

    /**
     * getStorageInfo and Ah both forward getStorageManager, so user storage has three names for
     * one object.
     */
    default com.amazon.ebook.framework.service.Storage getStorageInfo() { return getStorageManager(); }
    /** Same as getStorageManager (the search cache asks it whether to recheck its files). */
    default com.amazon.ebook.framework.service.Storage Ah() { return getStorageManager(); }
}
