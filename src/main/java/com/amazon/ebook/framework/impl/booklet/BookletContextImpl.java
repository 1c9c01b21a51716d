/*
 * Gives booklets access to the platform's services and to page-drawing state shared between them.
 * Most getters create their service on the first call and keep it in a static field, so later
 * calls from any BookletContextImpl get the same object; many of them lock on the class, some only
 * on the instance, and a few take no lock. The constructor registers an inner PageListener with
 * the platform event service. That listener writes static ready flags and page numbers while
 * holding static lock objects, then calls notify on the lock. Feature flags come from a FileInfo
 * that is built on first use from the config and home directories.
 */
package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.browser.BrowserView;
import com.amazon.ebook.framework.security.SecurityHandler;
import com.amazon.ebook.framework.security.PasswordManager;
import com.amazon.ebook.framework.impl.security.DevicePolicyManager;
import com.amazon.ebook.framework.ad.manager.AdManager;
import com.amazon.ebook.framework.device.DeviceProfile;
import com.amazon.ebook.framework.device.comm.CommChannel;
import com.amazon.ebook.framework.device.comm.ws.WebService;
import com.amazon.ebook.framework.device.util.DeviceUtil;
import com.amazon.ebook.framework.gui.GuiManager;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.impl.BookletState;
import com.amazon.ebook.framework.impl.DeviceUtilImpl;
import com.amazon.ebook.framework.impl.HeapMonitor;
import com.amazon.ebook.framework.impl.json.JsonEntryCollector;
import com.amazon.ebook.framework.impl.ad.AdDescriptorImpl;
import com.amazon.ebook.framework.impl.ad.manager.AdManagerImpl;
import com.amazon.ebook.framework.impl.annotation.AnnotationJournal;
import com.amazon.ebook.framework.impl.annotation.AnnotationManagerImpl;
import com.amazon.ebook.framework.impl.browser.BrowserViewImpl;
import com.amazon.ebook.framework.impl.catalog.CatalogServiceImpl;
import com.amazon.ebook.framework.impl.catalog.UDLStorage;
import com.amazon.ebook.framework.impl.communication.CommunicationManagerImpl;
import com.amazon.ebook.framework.impl.device.DeviceFeatures;
import com.amazon.ebook.framework.impl.device.DeviceInfoImpl;
import com.amazon.ebook.framework.impl.device.DeviceServiceImpl;
import com.amazon.ebook.framework.impl.device.KindleSystemImpl;
import com.amazon.ebook.framework.impl.device.PowerImpl;
import com.amazon.ebook.framework.impl.device.ReadForFreeService;
import com.amazon.ebook.framework.impl.device.StorageManager;
import com.amazon.ebook.framework.impl.device.WirelessImpl;
import com.amazon.ebook.framework.impl.device.mario.AudioManagerImpl;
import com.amazon.ebook.framework.impl.device.mario.TtsManagerImpl;
import com.amazon.ebook.framework.impl.gui.GuiManagerImpl;
import com.amazon.ebook.framework.impl.gui.UIManagerImpl;
import com.amazon.ebook.framework.impl.purchase.EmberPurchaseCommand;
import com.amazon.ebook.framework.impl.security.SecurityHandlerImpl;
import com.amazon.ebook.framework.impl.security.PasswordManagerImpl;
import com.amazon.ebook.framework.impl.ws.FrameworkWebServices;
import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;
import com.amazon.ebook.framework.purchase.PurchaseManager;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.framework.impl.device.DeviceService;
import com.amazon.ebook.framework.service.KindleSystem;
import com.amazon.ebook.framework.service.PowerService;
import com.amazon.ebook.framework.service.SharedService;
import com.amazon.ebook.framework.service.json.JsonCollector;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.journal.JournalingService;
import com.amazon.ebook.framework.service.media.AudioManager;
import com.amazon.ebook.framework.service.media.TtsManager;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.LipcServiceRegistry;
import com.amazon.ebook.pl.service.event.PageEvent;
import com.amazon.ebook.pl.service.event.PageListener;
import com.amazon.ebook.util.settings.SettingsHelper;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.util.List;

public class BookletContextImpl implements BookletEnvironment {

    /**
     * Per-booklet state given to the constructor; its only use here is building this context's
     * BookletServicesImpl.
     */
    private BookletState bookletState;

    /**
     * Directory name placed under the home directory when isFeatureEnabled builds the FileInfo
     * path.
     */
    private static final String FRAMEWORK_PACKAGE = "com.amazon.ebook.framework";

    /**
     * Base name used in both feature-file paths. CONF_SUFFIX is added only to the config-directory
     * path.
     */
    private static final String FEATURES_NAME = "Features";

    private static final String CONF_SUFFIX = ".conf";

    /**
     * Instance field, unlike most services here, so each context gets its own BookletServicesImpl.
     */
    private BookletServices bookletServices = null;

    /**
     * Static fields from here on are created by their getters on first use and shared by every
     * BookletContextImpl. The first context to call a getter is the one passed into the new
     * service.
     */
    private static HistoryServiceImpl sharedService = null;

    private static AudioManager mediaService = null;

    private static TtsManager mediaManager = null;

    private static ContentCatalog contentCatalog = null;

    private static GuiManager guiManager = null;

    private static KindleSystemImpl kindleSystem = null;

    private static JournalingService dataService = null;

    private static JsonCollector analyticsService = null;

    /**
     * Set in the constructor from platform.getEventService(); eventListener is registered on it
     * there.
     */
    private LipcServiceRegistry plService;

    private static OverlayManager foundationHelper = null;
    
    private static UiManager uiManager = null;

    private static DeviceService deviceService = null;

    private static PowerService deviceCommService = null;

    private static SettingsHelper settingsHelper = null;

    private static WirelessImpl deviceComm = null;

    private static SecurityHandler securityHandler = null;

    private static DevicePolicyManager securityManager = null;

    private static PasswordManager passwordManager = null;

    private static StorageManager storageManager = null;

    private static final Logger log = Logger.getInstance("BookletContextImpl");
    
    /**
     * Each context owns one listener, and each listener writes the same static page state.
     */
    private EventListener eventListener = new EventListener();

    private Platform platform;

    /**
     * Built lazily by isFeatureEnabled. setOption calls isFeatureEnabled before writing, so the
     * FileInfo exists by the time setBoolean runs.
     */
    private static FileInfo featureConfig = null;
    
    private static CommChannel communicationService = null;

    private static UDLStorage udlStorage;
    
    private static CatalogServiceImpl catalogService;
    
    private static DeviceFeatures deviceFeatures;

    private static PurchaseManager purchaseService;

    private static HeapMonitor preferences;
    
    /**
     * Declared volatile, so a value written in getWebService is visible to threads that read the
     * field.
     */
    private static volatile WebService wsService;

    /**
     * Draw page state shared by all booklets. drawPageLock guards it and is
     * notified when the matching page event arrives.
     */
    private static boolean drawPageReady = false;

    /**
     * Stays -1 until the first state-1 or state-3 page event. Both event kinds overwrite it.
     */
    private static int drawPageNumber = -1;

    /**
     * Also stays -1 until a page event arrives, and both event kinds copy the update page number
     * into it.
     */
    private static int updatePageNumber = -1;

    /**
     * Monitor for the state-1 page event. Callers get it from getDrawPageLock to wait on it, and
     * the listener calls notify on it after setting drawPageReady.
     */
    private static Object drawPageLock = new Object();

    /**
     * Update page state shared by all booklets. updatePageLock guards it and is
     * notified when the matching page event arrives.
     */
    private static boolean updatePageReady = false;

    /**
     * Monitor for the state-3 page event, exposed through getUpdatePageLock and notified by the
     * listener.
     */
    private static Object updatePageLock = new Object();

    /**
     * platform must be non-null, because getEventService is called on it at once.
     */
    public BookletContextImpl(Platform platform, BookletState bookletState) {
        this.platform = platform;
        this.bookletState = bookletState;

        plService = platform.getEventService();
        // Registers this context's listener as soon as the context exists. Nothing in this class
        // removes it.
        plService.addListener(eventListener);
    }

    public Platform getPluginRegistry() {
        return platform;
    }

    /**
     * Casts the result of AnnotationManagerImpl.getInstance() back to the concrete type, so
     * callers can use implementation-only methods.
     */
    public AnnotationManagerImpl getKosInfo() {
        return (AnnotationManagerImpl) AnnotationManagerImpl.getInstance();
    }

    /**
     * Takes the instance lock and then the class lock. The class lock makes the null check and
     * creation atomic across contexts, so only one AudioManagerImpl is built.
     */
    public synchronized AudioManager getDrawService() {
        synchronized(BookletContextImpl.class) {
            // One per system
            if (mediaService == null) {
                mediaService = new AudioManagerImpl(this.platform, this);
            }
        }

        return mediaService;
    }
   
    /**
     * Guarded only by the instance lock, which is enough for this per-instance field.
     */
    public synchronized BookletServices getBookletServices() {
        // One per booklet
        if (bookletServices == null) {
            bookletServices = new BookletServicesImpl(bookletState);
        }
        return bookletServices;
    }

    public DeviceUtil getDeviceUtil() {
        return DeviceUtilImpl.getInstance();
    }

    /**
     * Same pattern as getDrawService: a single HistoryServiceImpl is shared by every context.
     */
    public synchronized SharedService getSharedService() {
        synchronized(BookletContextImpl.class) {
            // One per system
            if (sharedService == null) {
                sharedService = new HistoryServiceImpl();
            }
        }
        
        
        return sharedService;
    }
    
    /**
     * Holds only the instance lock while filling a static field. The context that first calls this
     * passes itself to the CommunicationManagerImpl.
     */
    public synchronized CommChannel getCommunicationService() {
        if (communicationService == null) {
            communicationService = new CommunicationManagerImpl(this);
        }

        return communicationService;
    }

    /**
     * Builds a new File on every call from the path DeviceUtilImpl reports.
     */
    public File getCacheDirectory() {
        return new File(DeviceUtilImpl.getInstance().getCacheDirectoryPath());
    }

    public File getHomeDirectory() {
        return new File(DeviceUtilImpl.getInstance().getHomeDirectoryPath());
    }

    public String getModelName() {
         return DeviceUtilImpl.getInstance().getModelName();
    }


    public int getVersionCode() {
         return DeviceUtilImpl.getInstance().getVersionCode();
    }

    /**
     * Calls getDrawService while already holding both monitors. Java monitors are reentrant, so
     * this does not block itself. It also creates the shared AudioManagerImpl if none exists yet,
     * and the TtsManagerImpl is built around that instance.
     */
    public synchronized TtsManager getMediaManager() {
        synchronized(BookletContextImpl.class) { 
            // One per system
            if (mediaManager == null) {
                mediaManager = new TtsManagerImpl(this.platform, this.getDrawService());
            }
        }

        return mediaManager;
    }

    /**
     * Caches the ContentCatalog singleton in a static field the first time it is requested.
     */
    public synchronized ContentCatalog getContent() {
        synchronized(BookletContextImpl.class) { 
            // One per system
            if (contentCatalog == null) {
                contentCatalog = ContentCatalog.getInstance();
            }
        }

        return contentCatalog;
    }

    public synchronized GuiManager getGuiManager() {
        synchronized(BookletContextImpl.class) { 
            // One per system
            if (guiManager == null) {
                guiManager = GuiManagerImpl.getInstance();
            }
        }

        return guiManager;
    }

    /**
     * Guarded only by the instance lock. The WirelessImpl is stored under its concrete type and
     * returned as a CommService.
     */
    public synchronized CommService getDeviceCommService() {
        if (deviceComm == null) {
            deviceComm = new WirelessImpl(platform, this);
        }

        return deviceComm;
    }

    /**
     * Not declared synchronized. Only the class lock guards creation of the shared
     * KindleSystemImpl.
     */
    public KindleSystem getKindleSystem() {
        synchronized(BookletContextImpl.class) { 
            // One per system
            if (kindleSystem == null) {            
                kindleSystem = new KindleSystemImpl(platform, this);
            }
        }

        return kindleSystem;
    }

    /**
     * Creates one AnnotationJournal under the class lock and returns it as the shared
     * JournalingService.
     */
    public JournalingService getDataService() {
        synchronized(BookletContextImpl.class) {
            // One per system
            if (dataService == null) {
                dataService = new AnnotationJournal(this);
            }
        }

        return dataService;
    }
    
    /**
     * Creates the collector with no lock held, then keeps it in a static field.
     */
    public JsonCollector getAnalyticsService() {
        if (analyticsService == null)
            analyticsService = new JsonEntryCollector();
        return analyticsService;
    }

    /**
     * Creates one DeviceServiceImpl from the platform under the class lock.
     */
    public DeviceService getDeviceService() {
        synchronized(BookletContextImpl.class) {
            // One per system
            if (deviceService == null) {
                deviceService = new DeviceServiceImpl(platform);
            }
        }

        return deviceService;
    }

    /**
     * Caches the SettingsHelper singleton on first request, under the class lock.
     */
    public SettingsHelper getSettingsHelper() {
        synchronized(BookletContextImpl.class) {
            // One per system
            if (settingsHelper == null) {
                settingsHelper = SettingsHelper.getInstance();
            }
        }

        return settingsHelper;
    }
    
    /**
     * The UIManagerImpl is built with the platform's display and the context that calls this
     * first.
     */
    public synchronized UiManager getUIManager() {
        synchronized(BookletContextImpl.class) {
            // One per device
            if (uiManager == null) {
                uiManager = new UIManagerImpl(this.platform.getDisplay(), this);
            }
        }

        return uiManager;
    }
    
    /**
     * A single PowerImpl, created under the class lock, is returned as the PowerService.
     */
    public PowerService getCommService() {
        synchronized(BookletContextImpl.class) {
            // One per device
            if (deviceCommService == null) {
                deviceCommService = new PowerImpl(platform, this);
            }
        }

        return deviceCommService;
    }
    
    /**
     * Passes both arguments unchanged to BrowserViewImpl.getView and returns its view.
     */
    public BrowserView openBrowser(String arg0, String arg1) {
        return BrowserViewImpl.getView(arg0, arg1);
    }
    
    /**
     * If construction throws anything, the Throwable is swallowed and the field stays null. Each
     * later call therefore tries to construct the handler again.
     */
    public synchronized SecurityHandler getSecurityHandler() {
        if (securityHandler == null) {
            try {
                securityHandler = new SecurityHandlerImpl(null, this);
            } catch (Throwable t) {
                // Left unset; callers receive null
            }
        }

        return securityHandler;
    }

    /**
     * One per device. Null if the password files cannot be read; the next call tries again.
     */
    public synchronized PasswordManager getPasswordManager() {
        // Only Exception is caught and logged. An Error thrown by the constructor reaches the
        // caller.
        if (passwordManager == null) {
            try {
                passwordManager = new PasswordManagerImpl((String) null, this);
            } catch (Exception e) {
                log.error("Cannot create the password manager", e);
            }
        }
        return passwordManager;
    }

    /**
     * Returns the shared StorageManager under its Storage interface, creating it under the class
     * lock.
     */
    public com.amazon.ebook.framework.service.Storage getStorageManager() {
        synchronized(BookletContextImpl.class) {
            // One per device
            if (storageManager == null) {
                storageManager = new StorageManager(platform);
            }
        }

        return storageManager;
    }

    /**
     * The DevicePolicyManager is created with the first calling context and kept for all later
     * calls.
     */
    public synchronized DevicePolicyManager getSecurityManager() {
        // One per device
        if (securityManager == null) {
            securityManager = new DevicePolicyManager(this);
        }

        return securityManager;
    }

    
    
    /**
     * On first use, builds two paths and wraps them in a FileInfo. The first path is
     * <home>/com.amazon.ebook.framework/Features and the second is <config>/Features.conf (the
     * separator is the platform's, for example '/'). Every call then reads cmd as a boolean.
     */
    public boolean isFeatureEnabled(String cmd) {
        if (BookletContextImpl.featureConfig == null) {
            StringBuffer buf = new StringBuffer(DeviceUtilImpl.getInstance().getConfigDirectory());
            buf.append(File.separatorChar).append(BookletContextImpl.FEATURES_NAME);
            buf.append(BookletContextImpl.CONF_SUFFIX);
            
            String path = buf.toString();
            buf = new StringBuffer(DeviceUtilImpl.getInstance().getHomeDirectoryPath());
            buf.append(File.separatorChar).append(BookletContextImpl.FRAMEWORK_PACKAGE);
            buf.append(File.separatorChar).append(BookletContextImpl.FEATURES_NAME);
                
            featureConfig = new FileInfo(buf.toString(), path, "Device Features");
        }
        
        // Passes false as the default, so a key that cannot be read as true counts as disabled.
        return featureConfig.getBoolean(cmd, false);
    }
    
    /**
     * One UDLStorage per device, created with the first calling context under the instance lock.
     */
    public synchronized UDLStorage getStorage() {
        // One per device
        if (udlStorage == null) {
            udlStorage = new UDLStorage(this);
        }
        
        return udlStorage;
    }
    
    /**
     * One CatalogServiceImpl, created on first call under the instance lock.
     */
    public synchronized CatalogServiceImpl getCatalog() {
        // One per device
        if (catalogService == null) {
            catalogService = new CatalogServiceImpl(this);
        }
        
        return catalogService;
    }
    
    /**
     * Reads the current value first, which also builds featureConfig if needed, and writes only on
     * a change. Example: if the stored value is false and enabled is true, setBoolean runs. If the
     * key is absent and enabled is false, the read already gives false and nothing is written.
     */
    public void setOption(String cmd, boolean enabled) {
        if (isFeatureEnabled(cmd) == enabled)
            return;
        
        featureConfig.setBoolean(cmd, enabled);
    }
    
    /**
     * One DeviceFeatures, created with the first calling context.
     */
    public synchronized DeviceFeatures getDeviceFeatures() {
        // One per device
        if (deviceFeatures == null) {
            deviceFeatures = new DeviceFeatures(this);
        }
        
        return deviceFeatures;
    }

    public synchronized AdManager getAdService() {
        // Builds a new AdDescriptorImpl on every call and hands it, with this context, to
        // AdManagerImpl.getInstance.
        return AdManagerImpl.getInstance(new AdDescriptorImpl(), this);
    }

    public synchronized PurchaseManager getPurchaseService() {
        // The field is assigned before initialize runs, and initialize is called only in the call
        // that creates the command.
        if (purchaseService == null) {
            purchaseService = new EmberPurchaseCommand(this);
            purchaseService.initialize();
        }
        
        return purchaseService;
    }

    public DeviceInfoImpl getDeviceInfo() {
        return DeviceInfoImpl.getInstance();
    }
    
    /**
     * The instance lock guards creation. The volatile field carries the result to threads that
     * only read it.
     */
    public synchronized WebService getWebService() {
        // One per framework
        if (wsService == null) {
            wsService = new FrameworkWebServices(this);
        }

        return wsService;
    }
    
    /**
     * Forwards the event name and data unchanged to the platform event bus.
     */
    public void postEvent(String event, List data) {   
        platform.getEventBus().post(event, data);
    }
    
    /**
     * These accessors read and write the static page state without taking a lock. The listener
     * changes the same fields while holding drawPageLock or updatePageLock.
     */
    public boolean isDrawPageReady() {
        return BookletContextImpl.drawPageReady;
    }

    public void setDrawPageReady(boolean drawPageReady) {
        BookletContextImpl.drawPageReady = drawPageReady;
    }

    public int getDrawPageNumber() {
        return BookletContextImpl.drawPageNumber;
    }

    public void setDrawPageNumber(int drawPageNumber) {
        BookletContextImpl.drawPageNumber = drawPageNumber;
    }

    public int getUpdatePageNumber() {
        return BookletContextImpl.updatePageNumber;
    }

    public void setUpdatePageNumber(int updatePageNumber) {
        BookletContextImpl.updatePageNumber = updatePageNumber;
    }

    /**
     * Returns the one shared object, so every context waits on the same monitor the listener
     * notifies.
     */
    public Object getDrawPageLock() {
        return BookletContextImpl.drawPageLock;
    }

    public boolean isUpdatePageReady() {
        return BookletContextImpl.updatePageReady;
    }

    public void setUpdatePageReady(boolean updatePageReady) {
        BookletContextImpl.updatePageReady = updatePageReady;
    }

    public Object getUpdatePageLock() {
        return BookletContextImpl.updatePageLock;
    }
    
    /**
     * Creates a HeapMonitor with no arguments on first call and returns that one object
     * afterwards.
     */
    public synchronized HeapMonitor getPreferences() {
        // One per framework
        if (preferences == null) {
            preferences = new HeapMonitor();
        }

        return preferences;
    }

    public DeviceProfile getDeviceProfile()
    {
        // Returns the ReadForFreeService singleton as the device profile.
        return ReadForFreeService.getInstance();
    }
    
    
    /**
     * Inner class so it can reach the context's static page state and its logger. Events with a
     * state other than 1 or 3 are ignored.
     */
    private class EventListener implements PageListener {

        public void onPageEvent(PageEvent event) {
            if (event.getState() == 1) {
                // The flag is checked before taking the lock, so once it is true, later state-1
                // events change nothing until someone calls setDrawPageReady(false). Example: with
                // the flag false, an event with draw page 5 and update page 7 sets the flag and
                // both numbers to 5 and 7. It then wakes one thread waiting on drawPageLock, and a
                // following event with draw page 6 is ignored.
                if (BookletContextImpl.this.drawPageReady == false) {
                    synchronized (BookletContextImpl.this.drawPageLock) {
                        // Set the ready flag first, then the page numbers
                        setDrawPageReady(true);
                        setDrawPageNumber(event.getDrawPageNumber());
                        setUpdatePageNumber(event.getUpdatePageNumber());
                        if (Logger.isDebugEnabled())
                            log.info("Booktlet Context release drawPageLock " + BookletContextImpl.this + " set the drawPage to be " +
                                    isDrawPageReady());

                        // notify has to be called while holding drawPageLock, or it throws
                        // IllegalMonitorStateException. It wakes at most one waiting thread.
                        BookletContextImpl.this.drawPageLock.notify();
                    }
                }
            } else if (event.getState() == 3) {
                // Handles state-3 events the same way, but guards on updatePageReady. It still
                // overwrites both page numbers.
                if (BookletContextImpl.isUpdatePageReadyStatic() == false) {
                    // Set the ready flag first, then the page numbers
                    synchronized (BookletContextImpl.getUpdatePageLockStatic()) {
                        setUpdatePageReady(true);
                        setDrawPageNumber(event.getDrawPageNumber());
                        setUpdatePageNumber(event.getUpdatePageNumber());
                        if (Logger.isDebugEnabled())
                            log.debug("Booktlet Context release updatePageLock " + BookletContextImpl.this + " set the updatePage to be " +
                                    isUpdatePageReady());
                        // Wakes one thread waiting on updatePageLock, if any, after the flag and
                        // numbers are stored.
                        BookletContextImpl.getUpdatePageLockStatic().notify();
                    }
                }
            }
        }
        
        /**
         * Has no reset behaviour. Flags and page numbers keep their values.
         */
        public void onReset() {
            return;
        }
    }

    /**
     * Package-level static reader of the shared flag. The listener uses it, and it returns the
     * same value as isUpdatePageReady.
     */
    static boolean isUpdatePageReadyStatic() {
        return updatePageReady;
    }

    /**
     * Static access to the same lock object that getUpdatePageLock returns.
     */
    static Object getUpdatePageLockStatic() {
        return updatePageLock;
    }

}
