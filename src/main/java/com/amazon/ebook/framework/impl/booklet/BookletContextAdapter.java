/*
 * Builds the booklet context over one ScreenSource. Most calls go straight to the source's
 * services, and services it has no object for answer null. The context keeps a little state of its
 * own. An active flag is what isReady reports, and an offline flag overrides the connection state
 * in isOnline. A data service is built on first use and then cached, while the device manager and
 * ad repository getters build a new object on each call.
 */
package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.ad.selection.AdManager;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.browser.BrowserWindow;
import com.amazon.ebook.framework.device.DeviceInfo;
import com.amazon.ebook.framework.device.DeviceManager;
import com.amazon.ebook.framework.device.comm.CommChannel;
import com.amazon.ebook.framework.device.comm.ws.HttpTransport;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.policy.Preferences;
import com.amazon.ebook.framework.policy.SettingsStore;
import com.amazon.ebook.framework.purchase.PurchaseManager;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.framework.service.DataService;
import com.amazon.ebook.framework.service.DeviceService;
import com.amazon.ebook.framework.service.History;
import com.amazon.ebook.framework.service.PlaybackListener;
import com.amazon.ebook.framework.service.Service;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.journal.JournalCallbackStream;
import com.amazon.ebook.framework.service.media.MediaService;
import com.amazon.ebook.framework.service.media.TtsEngine;
import com.amazon.ebook.framework.service.sync.SyncService;
import com.amazon.ebook.pl.config.Configuration;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * The booklet context a booklet gets, over the framework's booklet environment. The
 * environment's services are handed on where the environment has them (the browser, the file
 * system of the user store); a service no framework object implements (media session and source,
 * sync, analytics, wireless details, power of the booklet API, parental preferences, special
 * offers, playback state, web transport) answers null.
 */
public class BookletContextAdapter implements BookletContext {

    private final ScreenSource source;

    /**
     * Starts true, so a new context counts as ready until setActive(false). It is volatile so that
     * a write on one thread is seen by readers on others without locking.
     */
    private volatile boolean active = true;

    /**
     * When set, isOnline answers false whatever the connection service reports.
     */
    private volatile boolean offline = false;

    /** The device's system services as booklets reach them. */
    private DataService dataService;

    public BookletContextAdapter(ScreenSource source) {
        this.source = source;
    }

    /** @return the environment this context stands on */
    public ScreenSource getSource() {
        return source;
    }

    public boolean isSupported(String feature) {
        return source.isFeatureEnabled(feature);
    }

    public File getDataDir() {
        return source.getHomeDirectory();
    }

    public File getCacheDir() {
        return source.getCacheDirectory();
    }

    public String getLocale() {
        // Uses the JVM's default locale rather than anything from the source, in Locale.toString
        // form, such as "en_US".
        return Locale.getDefault().toString();
    }

    public int getVersionCode() {
        return source.getVersionCode();
    }

    public MediaService getMediaSession() {
        return null;
    }

    public TtsEngine getMediaSource() {
        return null;
    }

    public BookletServices getBookletServices() {
        return source.getBookletServices();
    }

    public History getServiceSettings() {
        // The source's history service is typed SharedService. This cast throws ClassCastException
        // if the object is not also a History.
        return (History) source.getHistoryService();
    }

    public SyncService getDownloadService() {
        return null;
    }

    public JournalCallbackStream getAnalyticsService() {
        return null;
    }

    public com.amazon.ebook.framework.kos.content.catalog.CatalogManager getContent() {
        return com.amazon.ebook.framework.kos.content.catalog.CatalogManager.getInstance();
    }

    public CommChannel getCommChannel() {
        return source.getCommunicationService();
    }

    public synchronized DataService getDataService() {
        // Built lazily under this context's lock, so one SystemDataService, and with it one
        // listener map, serves every caller of this context.
        if (dataService == null) {
            dataService = new SystemDataService(source.getLauncher());
        }
        return dataService;
    }

    public CommService getCommService() {
        return source.getDeviceCommService();
    }

    public Service getService() {
        return null;
    }

    public DeviceService getDeviceService() {
        return null;
    }

    public Preferences getPreferences() {
        return null;
    }

    public SettingsStore getSettings() {
        // Settings come from the source's security manager, a DevicePolicyManager.
        return source.getSecurityManager();
    }

    public Configuration getConfig() {
        return source.getPluginRegistry().getConfig();
    }

    public UiManager getUIManager() {
        return source.getUIManager();
    }

    public BrowserWindow openBrowser(String path, String render) {
        return source.openBrowser(path, render);
    }

    public void dispatchMessage(String name, List args) {
        // The event name and argument list go to the source's postEvent as given.
        source.postEvent(name, args);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isReady() {
        return active;
    }

    public AdManager getAdProvider() {
        return null;
    }

    public PurchaseManager getPurchaseManager() {
        return source.getPurchaseService();
    }

    public Object getExtra() {
        return null;
    }

    public boolean isOnline() {
        // The offline flag is tested first, so while it is set the connection service is not asked
        // at all.
        return !offline && source.getDeviceCommService().isConnected();
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public PlaybackListener getServiceState() {
        return null;
    }

    public DeviceInfo getDeviceInfo() {
        return source.getDeviceInfo();
    }

    public DeviceManager getDeviceManager() {
        // A new SystemDeviceManager over the source is made on each call; nothing is cached.
        return new SystemDeviceManager(source);
    }

    public HttpTransport getWebSocket() {
        return null;
    }

    public com.amazon.ebook.framework.ad.repository.AdRepository getAdRepository() {
        // A new repository is made on each call. The cast requires the source's ad service to be
        // an AdManagerImpl and throws ClassCastException otherwise.
        return new AdManagerRepository((com.amazon.ebook.framework.impl.ad.manager.AdManagerImpl) source.getAdService());
    }

    public com.amazon.ebook.framework.device.util.FileSystem getFileSystem() {
        // Hands back the shared FileSystemUtil instance, cast to the device FileSystem type.
        return (com.amazon.ebook.framework.device.util.FileSystem) com.amazon.ebook.framework.impl.util.FileSystemUtil.getInstance();
    }

    public com.amazon.ebook.framework.service.Storage getStorageManager() {
        return source.getStorageManager();
    }
}
