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
        return (WebServices) DeviceCommunicationManager.getInstance();
    }

    public abstract RegistrationInfo getRegistrationInfo() throws CommunicationException;

    public abstract boolean isRegistered();

    /** Text the user adds to the next log upload. */
    public abstract void setLogDetails(String details);

    public abstract void addListener(WebServiceListener listener);

    public abstract boolean removeListener(WebServiceListener listener);

    /** Whether the web services can be reached: isConnected(). */
    public boolean isAvailable() {
        return isConnected();
    }

    // Other names callers use for the members above.
    public boolean isDeviceRegistered() {
        return isRegistered();
    }

    public DeviceAccount getAccountInfo() throws CommunicationException {
        return getDeviceAccount();
    }

    /** Registers the device to the account (authenticate). */
    public void register(String email, char[] password, boolean remember) throws BrowserLoginRequiredException,
            MalformedURLException, CustomerNotFoundException, AuthenticationFailedException, ServerException,
            NoConnectionException, WirelessSwitchOffException, CommunicationException {
        authenticate(email, password, remember);
    }

    /** Registers an uploader: it sends its payload now or once the device has credentials. */
    /**
     * Asks the web services for the content at a URI. These web services fetch no content: the
     * request fails.
     */
    public com.amazon.ebook.framework.kos.content.ContentResult requestContent(java.net.URI uri,
            java.util.Map params, String metadata, String data, String resources, int timeout) {
        return new com.amazon.ebook.framework.kos.content.ContentResult(
                com.amazon.ebook.framework.kos.content.ContentState.FAILED);
    }

    /** Asks the web services for a page of content under a URI (requestContent). */
    public com.amazon.ebook.framework.kos.content.ContentResult queryContent(java.net.URI uri,
            java.util.Map filters, String facetField, String facetSort, String page, int pageSize) {
        return requestContent(uri, filters, facetField, facetSort, page, pageSize);
    }

    /**
     * Asks the store's servers for pending work ("phone home"). These web services have no
     * server to call.
     */
    public void sendPhoneHome(long wake, String source, String scheduleType, boolean override) {
    }

    /**
     * Uploads a file for a command. These web services have no server: the transfer fails at
     * once (status 9).
     */
    public void uploadFile(String filePath, String command, String url, String id, int priority,
            java.util.List options, TransferListener listener) {
        if (listener != null) {
            listener.onTransferStatusChanged(new TransferEvent(9, "no web service", filePath, id, null,
                    null, null, null));
        }
    }

    public void addWebServiceListener(WebServiceListener listener) {
        addListener(listener);
    }

    public boolean isOnline() {
        return isConnected();
    }

    public void registerUploader(CredentialsAware uploader) {
        uploader.start();
    }
}
