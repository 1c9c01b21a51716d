package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;

import java.net.MalformedURLException;

/**
 * The device's web services as booklets use them: the communication manager plus the device's
 * registration and the listeners told of web-service events.
 */
public abstract class WebServices extends DeviceCommunicationManager {

    /** The device's registration with the store. */
    /** @return the installed web services, or null before they were installed */
    public static WebServices getInstance() {
        // The cast throws ClassCastException when the installed manager is not a WebServices; null
        // passes the cast.
        return (WebServices) DeviceCommunicationManager.getInstance();
    }

    /**
     * Abstract, and unlike the boolean checks below it may throw CommunicationException.
     */
    public abstract RegistrationInfo getRegistrationInfo() throws CommunicationException;

    /** Whether the device is registered (isUserRegistered). */
    public boolean isRegistered() { return isUserRegistered(); }

    /** Text the user adds to the next log upload. */
    public void setLogDetails(String details) { logUploadDetails(details); }

    public abstract void addListener(WebServicesListener listener);

    public abstract boolean removeListener(WebServicesListener listener);

    /** Whether the web services can be reached: isConnected(). */
    public boolean isAvailable() {
        // Same answer as isOnline; both call isConnected.
        return isConnected();
    }

    /**
     * Chains to isRegistered, then isUserRegistered; overriding isRegistered changes this too.
     */
    public boolean isDeviceRegistered() {
        return isRegistered();
    }

    /**
     * Delegates to getDeviceAccount; its CommunicationException reaches the caller unchanged.
     */
    public DeviceAccount getAccountInfo() throws CommunicationException {
        return getDeviceAccount();
    }

    /** Registers the device to the account (authenticate). */
    public void register(String email, char[] password, boolean remember) throws BrowserLoginRequiredException,
            MalformedURLException, CustomerNotFoundException, AuthenticationFailedException, ServerException,
            NoConnectionException, WirelessSwitchOffException, CommunicationException {
        // Only forwards to authenticate; the password array is passed on, not copied here.
        authenticate(email, password, remember);
    }

    /**
     * Deregisters the device from the account, connecting first (the implementation's signIn does
     * this: it unregisters, removing the books when deleteBooks is set).
     */
    public void deregister(boolean deleteBooks, boolean interactive) throws BrowserLoginRequiredException,
            NoConnectionException, WirelessSwitchOffException, ServerException, CommunicationException {
        // deleteBooks is passed as signIn's force parameter.
        signIn(deleteBooks, interactive);
    }

    /** Registers an uploader: it sends its payload now or once the device has credentials. */
    /**
     * Asks the web services for the content at a URI. These web services fetch no content: the
     * request fails.
     */
    public com.amazon.ebook.framework.kos.content.ContentResult requestContent(java.net.URI uri,
            java.util.Map params, String metadata, String data, String resources, int timeout) {
        // Always a fresh FAILED result, whatever the arguments.
        return new com.amazon.ebook.framework.kos.content.ContentResult(
                com.amazon.ebook.framework.kos.content.ContentState.FAILED);
    }

    /** Asks the web services for a page of content under a URI (requestContent). */
    public com.amazon.ebook.framework.kos.content.ContentResult queryContent(java.net.URI uri,
            java.util.Map filters, String facetField, String facetSort, String page, int pageSize) {
        // Returns whatever requestContent returns; here that is always FAILED unless overridden.
        return requestContent(uri, filters, facetField, facetSort, page, pageSize);
    }

    /**
     * Asks the store's servers for pending work ("phone home"). These web services have no
     * server to call.
     */
    public void sendPhoneHome(long wake, String source, String scheduleType, boolean override) {
    }

    /** Asks the server for the items waiting for the device (a phone home). */
    public void syncItems(long wake, String source, String scheduleType, boolean override) {
        // Wake time, source, schedule and override pass to sendPhoneHome unchanged; it does
        // nothing unless overridden.
        sendPhoneHome(wake, source, scheduleType, override);
    }

    /** Asks the server, after the delay, for the downloads waiting for the device (a phone home). */
    public void requestDownload(long delay, String source, String scheduleType, boolean override) {
        // delay is passed as sendPhoneHome's wake argument.
        sendPhoneHome(delay, source, scheduleType, override);
    }

    /** Queues the download of the item under the request key; done by downloadFileAsync. */
    public void requestDownload(String requestKey, String url, String postData, String title, String key, String type,
            String source, int priority, java.util.List options, boolean lowPriority, TransferCallback callback)
            throws CommunicationException, java.io.IOException {
        // Always asks for a non-incremental full download to internal storage with expected size
        // -1.
        downloadFileAsync(title, key, type, false, -1L, priority, options, false, true, source, lowPriority, callback);
    }

    /** The key a download request is known by (unique for the item's type and key). */
    public String createRequestKey(String type, String key) {
        // Delegates to buildUniqueId, so it throws IllegalArgumentException whenever that does.
        return buildUniqueId(type, key);
    }

    /** The device's identity with the web services (its device id). */
    public DeviceIdentity getDeviceWebServices() {
        return getIdentityService();
    }

    /**
     * Uploads a file for a command. These web services have no server: the transfer fails at
     * once (status 9).
     */
    public void uploadFile(String filePath, String command, String url, String id, int priority,
            java.util.List options, TransferListener listener) {
        // A null listener gets nothing, so the failure is silent; otherwise it is told status 9 at
        // once, on the calling thread.
        if (listener != null) {
            // The id is reported as the event's cdeKey; the type and extension are null, part 0.
            listener.onTransferStatusChanged(new TransferEvent(9, "no web service", filePath, id, null,
                    null, 0, null));
        }
    }

    /** The transfer id of a file of a type (buildUniqueId). */
    public String names(String type, String name) {
        // Same id as createRequestKey for the same pair.
        return buildUniqueId(type, name);
    }

    /** The pending transfer of an id, null when none (getTransferRequest2). */
    public TransferInfo status(String id) {
        // Shares getTransferRequest2's lookup, so its result is null exactly when that one's is.
        return getTransferRequest2(id);
    }

    /**
     * Uploads a file as one part of a multipart upload. These web services have no server: the
     * transfer fails at once (status 9).
     */
    public void post(String filePath, String multipartExtension, String name, String type, int partId,
            java.util.List parameters, TransferListener listener) {
        // Unlike uploadFile, every argument is copied into the failed event, with name as the
        // cdeKey.
        if (listener != null) {
            listener.onTransferStatusChanged(new TransferEvent(9, "no web service", filePath, name, type,
                    multipartExtension, partId, parameters));
        }
    }

    public void addWebServiceListener(WebServiceListener listener) {
        // Registered as a plain WebServicesListener; its default onEvent then filters by type.
        addListener(listener);
    }

    public boolean isOnline() {
        // Same answer as isAvailable; both call isConnected.
        return isConnected();
    }

    public void registerUploader(CredentialsAware uploader) {
        // Calls start at once on the caller's thread; a null uploader throws NullPointerException.
        uploader.start();
    }

    // The web services' members (the implementation is impl.ws.WebServicesImpl).

    public abstract java.util.Date getCachedFileDate();

    /**
     * force is true when called from deregister with deleteBooks set.
     */
    public abstract void signIn(boolean force, boolean interactive) throws BrowserLoginRequiredException, NoConnectionException, WirelessSwitchOffException, ServerException, CommunicationException;

    public abstract void registerUser(String user, char[] password, boolean interactive) throws BrowserLoginRequiredException, MalformedURLException, CustomerNotFoundException, AuthenticationFailedException, ServerException, NoConnectionException, WirelessSwitchOffException, CommunicationException;

    public abstract boolean isUserRegistered();

    public abstract void notifyListeners(WebServicesEvent event);

    public abstract void scheduleTphUpload(long delay, String key, String type);

    public abstract void scheduleTphUploadWithRetry(long delay, String key, String type, boolean retry);

    public abstract java.io.File downloadFile(String title, String key, String type, boolean incremental, boolean showProgress, boolean wifiOnly) throws CommunicationException;

    /**
     * Used by requestDownload with fixed incremental, size, storage and full-download flags.
     */
    public abstract void downloadFileAsync(String title, String key, String type, boolean incremental, long expectedSize, int priority, java.util.List options, boolean useExternalStorage, boolean fullDownload, String source, boolean lowPriority, TransferCallback callback) throws CommunicationException, java.io.IOException;

    /**
     * uploadFile and post here report failure directly instead of calling this.
     */
    public abstract void uploadFileAsync(String filePath, String command, String url, String title, String key, String type, int priority, java.util.List options, String headers, String method, TransferCallback callback) throws CommunicationException, java.io.IOException;

    public abstract void uploadKindleLog(String filePath, String url, String key, String type, int priority, java.util.List options, TransferCallback callback) throws CommunicationException, java.io.IOException;

    public abstract void uploadLogs(String url, String key, String type, boolean full, boolean userLogs, int priority, java.util.List options, TransferCallback callback) throws CommunicationException, java.io.IOException;

    public abstract void logUploadDetails(String details);

    /**
     * cancelTransferById takes TransferInfo.getId, which is -1 before the platform knows the
     * transfer.
     */
    public abstract void cancelTransfer(TransferInfo transferInfo) throws CommunicationException;

    public abstract void cancelTransferById(int id) throws CommunicationException;

    public abstract void cancelAllTransfers();

    public abstract boolean addGlobalListener(GlobalTransferListener listener);

    public abstract boolean removeGlobalListener(GlobalTransferListener listener);

    public abstract java.util.Map getTransfersFor(String types);

    public abstract java.io.File downloadFileUrl(String url, String type, java.io.File directory, String[] extensions, boolean mandatoryAfWifi) throws CommunicationException;

    public abstract boolean uploadSyslog(boolean interactive);

    public abstract boolean uploadAllAnnots(boolean interactive) throws CommunicationException;

    public abstract boolean uploadAnnotsIfNeeded(boolean interactive) throws CommunicationException;

    public abstract boolean uploadAnnotsNow(boolean interactive) throws CommunicationException;

    public abstract boolean uploadAnnotsAsync(boolean interactive);

    public abstract boolean uploadAnnotsIfEnabled(boolean interactive);

    public abstract int downloadSidecars(String key, String type, boolean interactive) throws CommunicationException;

    public abstract MetadataHandler getMetadataHandler();

    public abstract LibraryHandler getLibraryHandler();

    public abstract int syncReadingPosition(String key, String type, String guid, ReadingPosition position, boolean interactive) throws CommunicationException;

    public abstract String getMetaData2(String key, String type);

    public abstract java.util.List getItemSidecars(String key, String type, boolean interactive);

    public abstract void rotateLastSentLog() throws java.io.IOException;

    public abstract void queueSidecar(String path, int priority, java.util.List options);

    /** @return true when the comma-separated list holds the value */
    public abstract boolean csvContains(String csv, String value);

    public abstract void uploadReadingJournalInternal(boolean interactive) throws CommunicationException, java.io.IOException;

    /** The id of a transfer of the content: its prefix (type) and key. */
    public abstract String buildUniqueId(String prefix, String key) throws IllegalArgumentException;

    /** The transfer with the id, or null. */
    public abstract TransferInfo getTransferRequest2(String uniqueId);

    /** The file extension of downloaded content, from its MIME type or content disposition. */
    public abstract String getFileExtension(String contentType, String disposition);

    /**
     * Plain alias: overriding getFileExtension changes this result too.
     */
    public String getExtension(String contentType, String disposition) { return getFileExtension(contentType, disposition); }

    /** Downloads url into directory in the background; callback is told of the transfer. */
    public abstract void downloadFileUrlAsync(String uniqueId, String url, String headers, String title, String key, String type, String directory, int priority, java.util.List options, boolean lowPriority, TransferCallback callback) throws CommunicationException, java.io.IOException;
}
