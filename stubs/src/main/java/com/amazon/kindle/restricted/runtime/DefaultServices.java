// Stand-in for the device's system services (registration to a stand-in account, DRM, to-do, sync, journal, odot, read-for-free, reading streams, identity, household, network, power, memory, booklet launcher, header bar, history, storage, rotation, LIPC, storage manager, transfers, child mode, kwis, ads, experiments, sync, content catalog, Bluetooth, audio, volume, tutorials, the reader's plug-in API): what Framework hands out when nothing else was registered.
package com.amazon.kindle.restricted.runtime;

import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.identity.MarketplaceUpdateListener;
import com.amazon.kindle.identity.VersionInfo;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.net.WirelessListener;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.storage.StorageManagerService;
import com.amazon.kindle.util.lipc.impl.Lipc;
import com.amazon.kindle.util.lipc.impl.LocalLipc;
import com.amazon.kindle.webservices.registration.AmazonAccount;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * The device's own services as this program sees them off the device: the device is registered to a
 * stand-in account that has a name and no credentials, the network is the framework's connection service's (no
 * server is reached), there is no Bluetooth, power stays active, memory is never low, the screen stays in portrait, and LIPC is the in-process
 * bus. Their states never change, so listeners are accepted and never called. The household and
 * child mode are {@link LocalHousehold}'s.
 */
class DefaultServices implements AmazonRegistrationService, Marketplace, KindleIdentity, VersionInfo,
        Wireless, PowerService, UserStoreService, ScreenRotationService, KindleConnectionService,
        com.amazon.kindle.device.MemoryService,
        com.amazon.kindle.booklet.BookletServices, com.amazon.kindle.restricted.webservices.todo.ToDo,
        com.amazon.kindle.restricted.identity.DRMService, com.amazon.kindle.device.BTService {

    /**
     * Stand-ins that are classes of their own (kwis, ads, experiments, sync, the booklets' header bar and
     * history): one each, made on first use.
     */
    static final Class[] PLAIN = { com.amazon.kindle.kwis.service.KWISService.class, com.amazon.kindle.ad.manager.AdManager.class,
            com.amazon.kindle.mobileWeblab.service.MobileWeblabManagerService.class,
            com.amazon.kindle.restricted.webservices.whispersync.v2.WhisperSyncV2Service.class,
            com.amazon.kindle.booklet.ChromeHeaderBar.class, com.amazon.kindle.booklet.History.class,
            com.amazon.kindle.restricted.webservices.whispersync.v1.WhisperSyncV1.class,
            com.amazon.kindle.content.journal.JournalingService.class,
            com.amazon.kindle.restricted.webservices.odot.OdotService.class, com.amazon.kindle.rff.ReadForFreeService.class,
            com.amazon.kindle.readingstreams.common.ReadingStreamsService.class, com.amazon.kindle.media.AudioService.class,
            com.amazon.kindle.media.volume.VolumeControlService.class, com.amazon.kindle.tutorial.TutorialService.class };
    private static final Map plain = new java.util.HashMap();
    private static com.amazon.kindle.restricted.net.transfer.TransferService transfers;

    private static final DefaultServices INSTANCE = new DefaultServices();
    private static Lipc lipc;
    private static StorageManagerService storage;

    /** The household and child-mode services. */
    private static LocalHousehold household;

    private static com.amazon.kindle.content.catalog.CatalogService catalog;
    private static com.amazon.kindle.krx.IKindleReaderSDK readerSdk;

    /** The stand-in account the device is registered to: a name, no credentials. */
    static final AmazonAccount ACCOUNT = new AmazonAccount("A0LOCALREADER", "A0LOCALMARKET", "Reader", "US");

    /**
     * @return the stand-in for the service class, or null if there is none
     */
    static synchronized Object get(Class serviceClass) {
        if (java.util.Arrays.asList(PLAIN).contains(serviceClass)) {
            if (!plain.containsKey(serviceClass)) {
                try {
                    plain.put(serviceClass, serviceClass.newInstance());
                } catch (Exception e) {
                    return null;
                }
            }
            return plain.get(serviceClass);
        }
        if (serviceClass == com.amazon.kindle.restricted.net.transfer.TransferService.class) {
            if (transfers == null) {
                transfers = new com.amazon.kindle.restricted.net.transfer.LocalTransferService();
            }
            return transfers;
        }
        if (serviceClass == Lipc.class) {
            if (lipc == null) {
                lipc = new LocalLipc();
                AppManager.open(lipc);
            }
            return lipc;
        }
        if (serviceClass == com.amazon.kindle.content.catalog.CatalogService.class) {
            if (catalog == null) {
                catalog = new com.amazon.kindle.content.catalog.MemoryCatalogService();
            }
            return catalog;
        }
        if (serviceClass == com.amazon.kindle.krx.IKindleReaderSDK.class) {
            if (readerSdk == null) {
                readerSdk = new com.amazon.kindle.krx.ReaderSDKAdapter();
            }
            return readerSdk;
        }
        if (serviceClass == com.amazon.kindle.profile.household.HouseholdService.class
                || serviceClass == com.amazon.kindle.profile.freetime.FreeTimeService.class) {
            if (household == null) {
                household = new LocalHousehold();
            }
            return household;
        }
        if (serviceClass == StorageManagerService.class) {
            if (storage == null) {
                storage = new StorageManagerService();
            }
            return storage;
        }
        return serviceClass.isInstance(INSTANCE) ? INSTANCE : null;
    }

    // To-do (the server's task list): the network is off, so no status reaches the server and nothing is fetched.
    public boolean setStatus(com.amazon.kindle.restricted.webservices.todo.ToDoItem item, int status, String reason) { return false; }
    public boolean reportStatus(com.amazon.kindle.restricted.webservices.todo.ToDoItem item, int status, String reason) { return false; }
    public boolean updateStatus(com.amazon.kindle.restricted.webservices.todo.ToDoItem item, int status, String reason) { return false; }
    public boolean a(com.amazon.kindle.restricted.webservices.todo.ToDoItem item, int status, String reason) { return false; }
    public void scheduleTask(int delay) { }

    // DRM: the device has no serial numbers to unlock protected content with, so protected books do not open.
    public java.util.List getDeviceSerialNumbers() { return java.util.Collections.EMPTY_LIST; }

    // Registration: registered to the stand-in account, which never changes.
    public boolean isRegistered() { return true; }
    public AmazonAccount getAccount() { return ACCOUNT; }
    public AmazonAccount cZM() { return ACCOUNT; }
    public AmazonAccount getRegistrationInfo() { return ACCOUNT; }
    public AmazonAccount getRegistration() { return ACCOUNT; }
    public AmazonAccount getCustomerInfo() { return ACCOUNT; }
    public Profile getParentProfile() { return null; }
    public void addRegistrationListener(RegistrationListener listener) { }
    public void removeRegistrationListener(RegistrationListener listener) { }
    public void addListener(RegistrationListener listener) { }
    public void removeListener(RegistrationListener listener) { }
    public void a(RegistrationListener listener) { }

    // Marketplace: the stand-in account's marketplace answers its id ("marketplace.obfuscated.id") and no other
    // property (its server addresses are not known here).
    public String getProperty(String name) { return "marketplace.obfuscated.id".equals(name) ? ACCOUNT.getMarketplace() : null; }
    public String getAttribute(String name) { return getProperty(name); }
    public String DW(String name) { return getProperty(name); }
    public String FZ(String name) { return getProperty(name); }
    public String HH(String name) { return getProperty(name); }
    public String Js(String name) { return getProperty(name); }
    public void addMarketplaceUpdateListener(MarketplaceUpdateListener listener) { }
    public void removeMarketplaceUpdateListener(MarketplaceUpdateListener listener) { }
    public void addUpdateListener(MarketplaceUpdateListener listener) { }

    // Identity: an unknown device of the stand-in account's customer.
    public String getDeviceType() { return ""; }
    public String getDeviceId() { return ""; }
    public String getDeviceSerialNumber() { return ""; }
    public String getCustomerId() { return ACCOUNT.getCustomerId(); }
    public String getClientId() { return ""; }
    public String clN() { return getDeviceSerialNumber(); }
    public String clQ() { return getDeviceType(); }

    // Version.
    public long getSoftwareVersion() { return 0; }
    public boolean isOtaUpdated() { return false; }

    // Wireless: the framework's connection service (the connection manager daemon's active interface) answers.
    // State, network state and wireless state are 2 when connected, else 0; connection type and network mode 2
    // over Wi-Fi, 1 over WAN, else 0.
    private static int connectionType() {
        com.amazon.ebook.framework.service.comm.CommService comm = CommunicationUtils.comm();
        com.amazon.ebook.framework.service.comm.CommService.Connection c = comm == null ? null : comm.getConnection();
        return c == com.amazon.ebook.framework.service.comm.CommService.Connection.WIFI ? 2
                : c == com.amazon.ebook.framework.service.comm.CommService.Connection.WAN ? 1 : 0;
    }
    public int getConnectionState() { return isConnected() ? 2 : 0; }
    public int getConnectionType() { return connectionType(); }
    public int getNetworkMode() { return connectionType(); }
    public int getNetworkState() { return getConnectionState(); }
    public int getWirelessState() { return getConnectionState(); }
    public int cul() { return getConnectionState(); }
    public boolean isConnected() { return CommunicationUtils.isConnected((com.amazon.kindle.booklet.Booklet) null); }
    public boolean isEnabled() { return isConnected(); }
    public boolean isWirelessEnabled() { return isConnected(); }
    public boolean isWirelessOn() { return isConnected(); }
    public void setEnabled(boolean enabled) { }
    /** Brings the connection up when it is not (without asking the user); a CommunicationException when it can't. */
    public void ensureConnection(boolean prompt, int reason) {
        if (!CommunicationUtils.ensureConnection((com.amazon.kindle.booklet.Booklet) null)) {
            throw new com.amazon.kindle.net.CommunicationException("No network connection");
        }
    }
    public void addWirelessListener(WirelessListener listener) { }
    public void removeWirelessListener(WirelessListener listener) { }
    public void a(WirelessListener listener) { }
    public void b(WirelessListener listener) { }

    // Connections: made while the framework's comm service has a connection (the connection manager
    // daemon's active interface), else refused; the servers' reserved addresses are not reachable.
    public URLConnection openConnection(URL url) throws IOException {
        if (!isConnected()) {
            throw new IOException("No network connection: " + url);
        }
        return url.openConnection();
    }
    public URLConnection openConnection(URL url, Map headers) throws IOException {
        return openConnection(url);
    }
    public URLConnection b(URL url, Map headers) throws IOException {
        return openConnection(url);
    }

    // Power: always active.
    public PowerManagementState getPowerManagementState() { return PowerManagementState.ACTIVE; }
    public void addListener(PowerManagementStateListener listener) { }
    public void removeListener(PowerManagementStateListener listener) { }
    public void addPowerManagementStateListener(PowerManagementStateListener listener) { }
    public void removePowerManagementStateListener(PowerManagementStateListener listener) { }
    public void addPowerStateListener(PowerManagementStateListener listener) { }
    public void removePowerStateListener(PowerManagementStateListener listener) { }
    public void addStateListener(PowerManagementStateListener listener) { }
    public void removeStateListener(PowerManagementStateListener listener) { }
    public void a(PowerManagementStateListener listener) { }
    public void b(PowerManagementStateListener listener) { }

    // Booklet launcher: app://<app id> opens the framework's booklet of that app in the app manager's
    // registry (or of that booklet name), with the URI.
    public void launch(com.amazon.kindle.booklet.Booklet caller, java.net.URI uri, Map parameters)
            throws com.amazon.kindle.booklet.BookletException {
        String name = uri == null ? null : AppManager.getBookletName(uri.getAuthority());
        if (!"app".equals(uri == null ? null : uri.getScheme()) || name == null
                || com.amazon.ebook.framework.impl.BookletManager.get(name) == null) {
            throw new com.amazon.kindle.booklet.BookletException("No booklet for " + uri);
        }
        // A booklet of the host API opens the URI; one of the framework's own is started by the
        // framework's booklet event for its app where it has one (the home, the store), else comes to
        // the foreground.
        boolean hostApi = com.amazon.ebook.framework.impl.BookletManager.getBookletFramework(name)
                instanceof com.amazon.kindle.booklet.AbstractBooklet;
        int event = AppManager.getBookletEvent(uri.getAuthority());
        // The home's search of all items (searchType=content, the reader's All Text) is the Search
        // booklet's: it searches the searchTerm as its query.
        Map query = com.amazon.ebook.util.net.URIUtility.parseQuery(uri);
        if (event == 20 && "content".equals(query.get("searchType"))) {
            try {
                com.amazon.ebook.framework.impl.FrameworkManagerImpl.switchBookletLater("Search",
                        new com.amazon.ebook.framework.booklet.event.SwitchEvent(
                                com.amazon.ebook.framework.booklet.event.SwitchEvent.SwitchId.VIEW,
                                new java.net.URI("booklet", "Search", null, "query=" + query.get("searchTerm"), null)),
                        new com.amazon.ebook.framework.booklet.event.StopEvent(
                                com.amazon.ebook.framework.booklet.event.StopEvent.StopId.STOP_BACKGROUND));
            } catch (java.net.URISyntaxException e) {
                throw new com.amazon.kindle.booklet.BookletException(e.getMessage());
            }
            return;
        }
        if (event != 0) {
            try {
                com.amazon.ebook.framework.impl.EventManager.postBookletEvent(null,
                        new com.amazon.ebook.framework.impl.BookletEventImpl(event, null, true));
            } catch (com.amazon.ebook.framework.BookletException e) {
                throw new com.amazon.kindle.booklet.BookletException(e.getMessage());
            }
            return;
        }
        com.amazon.ebook.framework.impl.FrameworkManagerImpl.switchBookletLater(name, hostApi
                ? new com.amazon.ebook.framework.booklet.event.SwitchEvent(
                        com.amazon.ebook.framework.booklet.event.SwitchEvent.SwitchId.VIEW, uri)
                : new com.amazon.ebook.framework.booklet.event.StartEvent(
                        com.amazon.ebook.framework.booklet.event.StartEvent.StartId.FOREGROUND),
                new com.amazon.ebook.framework.booklet.event.StopEvent(
                        com.amazon.ebook.framework.booklet.event.StopEvent.StopId.STOP_BACKGROUND));
    }
    public void launchBooklet(com.amazon.kindle.booklet.Booklet caller, java.net.URI uri, Map parameters)
            throws com.amazon.kindle.booklet.BookletException {
        launch(caller, uri, parameters);
    }
    public void a(com.amazon.kindle.booklet.Booklet caller, java.net.URI uri, Map parameters)
            throws com.amazon.kindle.booklet.BookletException {
        launch(caller, uri, parameters);
    }

    // Memory: never low off the device (listeners are never called).
    public void addHeapListener(com.amazon.kindle.device.HeapListener listener) { }
    public void removeHeapListener(com.amazon.kindle.device.HeapListener listener) { }
    public void addMemoryListener(com.amazon.kindle.device.MemoryListener listener) { }
    public void removeMemoryListener(com.amazon.kindle.device.MemoryListener listener) { }
    public void a(com.amazon.kindle.device.HeapListener listener) { }
    public void b(com.amazon.kindle.device.HeapListener listener) { }
    public void a(com.amazon.kindle.device.MemoryListener listener) { }
    public void b(com.amazon.kindle.device.MemoryListener listener) { }
    public void releaseFreedMemory() { }

    // User store: the content directory, always mounted.
    private static File store() {
        return new File(Const.getInstance().getContentRootPath());
    }
    public boolean isAvailable() { return store().isDirectory(); }
    public long getFreeSpace() { return store().getUsableSpace(); }
    public long getTotalSpace() { return store().getTotalSpace(); }
    public void deferUnmount() { }
    public void requestDeferUnmount() { }
    public void bNz() { }
    public void addUserStoreListener(UserStoreListener listener) { }
    public void removeUserStoreListener(UserStoreListener listener) { }
    public void addListener(UserStoreListener listener) { }
    public void removeListener(UserStoreListener listener) { }
    public void addStoreListener(UserStoreListener listener) { }
    public void a(UserStoreListener listener) { }
    public void b(UserStoreListener listener) { }

    // Screen rotation: portrait.
    public Orientation getOrientation() { return Orientation.PORTRAIT; }
    public Orientation getOrientation(BookletContext context) { return getOrientation(); }
    public Orientation getCurrentOrientation() { return getOrientation(); }
    public Orientation getActiveOrientation(BookletContext context) { return getOrientation(); }
    public Orientation getContextOrientation(BookletContext context) { return getOrientation(); }
    public Orientation getLockedOrientation() { return getOrientation(); }
    public Orientation bcR() { return getOrientation(); }
    public void setOrientation(Orientation orientation) { }
    public void addScreenRotationListener(ScreenRotationListener listener) { }
    public void removeScreenRotationListener(ScreenRotationListener listener) { }
    public void addRotationListener(ScreenRotationListener listener) { }
    public void removeRotationListener(ScreenRotationListener listener) { }
    public void a(ScreenRotationListener listener) { }
    public void b(ScreenRotationListener listener) { }

    // Bluetooth: the device has none, so it is never on and nothing is connected.
    public boolean bLS() { return false; }
    public com.amazon.kindle.device.BluetoothConnection bLV() { return null; }
    public void ny(int mode) { }
    public void addBluetoothListener(com.amazon.kindle.device.BluetoothListener listener) { }
    public void removeBluetoothListener(com.amazon.kindle.device.BluetoothListener listener) { }
    public void a(com.amazon.kindle.device.BluetoothListener listener) { }
    public void b(com.amazon.kindle.device.BluetoothListener listener) { }
}
