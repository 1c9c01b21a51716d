package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.framework.kos.content.URIHandler.URIHandlerState;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface defining the business logic interface for communication with Amazon
 * servers. Clients wishing to communicate with Amazon can use the factory
 * method {@link #getInstance()} to obtain a concrete device communication manager
 * implementation.
 */
public abstract class DeviceCommunicationManager
{

    // normal content types
    public static final String TYPE_NEWSPAPER = "NWPR"; //$NON-NLS-1$
    /**
     * These four-letter codes are the strings matched against the comma-separated SUPPORTED_TYPES
     * list, so a new type is only accepted by default if it is also added there.
     */
    public static final String TYPE_MAGAZINE = "MAGZ"; //$NON-NLS-1$
    public static final String TYPE_EBOOK = "EBOK"; //$NON-NLS-1$
    public static final String TYPE_EBOOK_SAMPLE = "EBSP"; //$NON-NLS-1$
    public static final String TYPE_NOW_NEWS = "NNOW"; //$NON-NLS-1$
    public static final String TYPE_FEED = "FEED"; //$NON-NLS-1$
    public static final String TYPE_PERSONAL = "PSNL"; //$NON-NLS-1$
    public static final String TYPE_MESSAGE = "MESG"; //$NON-NLS-1$

    // firmware and nams related types
    public static final String TYPE_NAMS = "NAMS"; //$NON-NLS-1$
    /**
     * Firmware types are not in SUPPORTED_TYPES, so a listener built with the default constructor
     * does not include them.
     */
    public static final String TYPE_FIRMWARE_UPDATE_OTA = "FWUO"; //$NON-NLS-1$
    public static final String TYPE_FIRMWARE_UPDATE_PACKAGE = "FWUP"; //$NON-NLS-1$

    // ebook service types
    public static final String TYPE_AUDIBLE = "AUDI"; //$NON-NLS-1$
    /**
     * Of these service types, only AUDI, AUSP, PDOC and AZW2 appear in the default SUPPORTED_TYPES
     * list.
     */
    public static final String TYPE_AUDIBLE_SAMPLE = "AUSP"; //$NON-NLS-1$
    public static final String TYPE_WHISPER_DB = "WHDB"; //$NON-NLS-1$
    public static final String TYPE_DICTIONARY = "DICT"; //$NON-NLS-1$
    public static final String TYPE_PDOC = "PDOC"; //$NON-NLS-1$
    public static final String TYPE_AZW2 = "AZW2"; //$NON-NLS-1$
    /**
     * Some codes here are shorter than four letters; nothing in this class pads or checks their
     * length.
     */
    public static final String TYPE_PHL = "PHL"; //$NON-NLS-1$
    public static final String TYPE_SAMPLE = "SA"; //$NON-NLS-1$
    public static final String TYPE_EA = "EA"; //$NON-NLS-1$
    public static final String TYPE_APNX = "APNX"; //$NON-NLS-1$
    public static final String TYPE_AAF = "AAF"; //$NON-NLS-1$
    public static final String TYPE_EBTS = "EBTS"; //$NON-NLS-1$
    public static final String TYPE_AUTS = "AUTS"; //$NON-NLS-1$

    // default supported types
    public static final String SUPPORTED_TYPES = "EBOK,EBSP,NWPR,MAGZ,AZW2,AZW3,FEED,MESG,PSNL,PDOC,AUDI,AUSP"; //$NON-NLS-1$

    // request reasons
    public static final String CUSTOMER_REASON      = "Customer"; //$NON-NLS-1$
    /**
     * Reason values are meant for the HEADER_REASON request header, which tells the server why a
     * request was made.
     */
    public static final String NETWORK_STARTUP_REASON = "NetworkStartup"; //$NON-NLS-1$
    public static final String POLL_REASON = "Poll"; //$NON-NLS-1$
    public static final String SCHEDULED_REASON = "Scheduled"; //$NON-NLS-1$

    /**
     * Used with the fromTPHSync flag of submitSyncPosition.
     */
    public static final String TYPE_TPH = "TPH"; //$NON-NLS-1$

    /**
     * Values for the method argument of handleUri.
     */
    public static final String HTTP_PUT = "PUT"; //$NON-NLS-1$
    public static final String HTTP_POST = "POST"; //$NON-NLS-1$
    public static final String HTTP_GET = "GET"; //$NON-NLS-1$

    //HTTP header
    public static final String HEADER_SW = "X-ADP-SW"; //$NON-NLS-1$
    /**
     * Header names are case-insensitive in HTTP, but these constants keep one spelling for every
     * request.
     */
    public static final String HEADER_REASON = "X-ADP-Reason"; //$NON-NLS-1$



    /**
     * Identifies the accounts access level to an item.
     *
     * @param source The source of the item
     * @param availability The availability of the item
     * @return <code>true</code> if access is allowed.
     */
	public abstract boolean isAllowed(String source, String availability);	

    /**
     * Gets the device account.
     *
     * @return An instance of the {@link DeviceAccount} service
     * @throws CommunicationException when communication errors occur
     */
    public abstract DeviceAccount getDeviceAccount() throws CommunicationException;

    /**
     * Authenticates the user with the cde service.
     *
     * @param email       The Amazon.com email address of the user
     * @param password    The Amazon.com password of the user
     * @param remember    Whether or not to persist the authentication token.
     * @throws BrowserLoginRequiredException When a browser login is required
     * @throws MalformedURLException    When a URL is malformed
     * @throws CustomerNotFoundException      When the email address doesn't map to an Amazon.com account
     * @throws AuthenticationFailedException  Thrown when the email / password are wrong
     * @throws ServerException          When a server-side error occurs
     * @throws NoConnectionException    When a connection can't be made
     * @throws WirelessSwitchOffException  When wireless is switched off
     * @throws CommunicationException   Thrown for any other generic errors
     */
	public abstract void authenticate(String email, char[] password, boolean remember) throws BrowserLoginRequiredException, MalformedURLException, CustomerNotFoundException, AuthenticationFailedException, ServerException, NoConnectionException, WirelessSwitchOffException, CommunicationException;

    /**
     * Syncs the device with the server(s).
     * @param isNetworkUp true if under network control, false if under user control
     * @param showUpdate whether to show the update
     * @throws BrowserLoginRequiredException when an auth failure occurs and the user must login
     * @throws NoConnectionException no connection found
     * @throws WirelessSwitchOffException when the connection is off unexpectedly
     * @throws ServerException when the server reports an error
     * @throws CommunicationException when communication errors occur (generic)
     */
    public abstract void syncDevice(boolean isNetworkUp, boolean showUpdate) throws BrowserLoginRequiredException, NoConnectionException, WirelessSwitchOffException, ServerException, CommunicationException;

    /**
     * Returns whether or not we are currently online.
     *
     * @return <code>true</code> if connected
     */
    public abstract boolean isConnected();

    /**
     * Get the last successful sync date/time. If sync has not been done then
     * return null.
     *
     * @return The Date of the last successful sync or null if never.
     */
    public abstract Date getLastSyncDate();

    /**
     * Adds a listener. Remove it with
     * {@link #removeRegistrationListener(RegistrationInfoRegistrar)} when done.
     *
     * @param listener class implementing RegistrationInfoRegistrar to receive notifications.
     */
    public abstract void addRegistrationListener(RegistrationInfoRegistrar listener);

    /**
     * Removes the listener
     * @param listener listener to remove
     * @return true if the object was removed as a listener
     */
    public abstract boolean removeRegistrationListener(RegistrationInfoRegistrar listener);

    /**
     * Notify registration listeners of event.
     * @param info register event info
     */
    public abstract void notifyRegistrationInfo(RegistrationInfo info);

    /**
     * Record a sync event.
     * @param time The time of the result.
     * @param idle Idle state during the activity.
     * @param result The sync result.
     */
    public abstract void recordSyncEvent(long time, String idle, String result);

    /**
     * Record a sync event with a flag marking the final CDCR.
     * @param time The time of the result.
     * @param idle Idle state during the activity.
     * @param result The sync result.
     * @param isFinalCDCR Whether this is the final CDCR.
     */
    public abstract void recordSyncEventWithFlag(long time, String idle, String result, boolean isFinalCDCR);

    /**
     * Resolves a download URL to one that can be used to download content.
     *
     * @param url the URL to resolve
     * @param deviceType the type of device
     * @return the resolved URL string
     */
    public abstract String resolveDownloadUrl(String url, String deviceType);

    /**
     * Downloads content from the Amazon service.
     *
     * @param url       The HTTP URL to download.
     * @param type      The type of the content being downloaded
     * @param dest      The destination file
     * @param unpack    Whether or not to unpack the download
     * @param transfer  Whether or not to add download to a transfer queue
     * @param idle      Whether this is being downloaded while idle
     * @return the downloaded file
     * @throws CommunicationException When communication errors occur
     */
    public abstract File downloadContent(String url,
	                                     String type,
	                                     String dest,
	                                     boolean unpack,
	                                     boolean transfer,
	                                     boolean idle)
                                  throws CommunicationException;

    /**
     * Download requested content from Amazon server.
     *
     * @param url  URL from which to download.
     * @param type What type of content to download.
     * @param dest File under which to save the downloaded content.
     * @param files Files of the download.
     * @param delete Whether or not to delete.
     *
     * @return File that was downloaded.
     * @throws CommunicationException When communication errors occur
     */
    public abstract File downloadContentWithFiles(String url,
    		                                      String type,
    		                                      File dest,
    		                                      String[] files,
    		                                      boolean delete)
    	                                   throws CommunicationException;

    /**
     * Upstreams content to a remote source.
     *
     * @param contentType The type of the content being uploaded
     * @param uuid The uuid for this uploadable file.
     * @param asin The asin of the file being uploaded
     * @param url The url the content is being sent to.
     * @param src The path to the local source content.
     * @param userAgent The user agent
     * @param ep The endpoint to use
     * @param type Type of the JobSource.
     * @param flag flags
     * @param transfer whether to upload the content as a transfer
     * @param listener Listener to notify when the job is completed.
     * @throws CommunicationException When communication errors occur
     * @throws IOException On any IO failure.
     */
    public abstract void uploadContent(String contentType,
    		                           String uuid,
    		                           String asin,
    		                           String url,
    		                           String src,
    		                           String userAgent,
    		                           String ep,
    		                           int type,
    		                           List flag,
    		                           boolean transfer,
    		                           TransferJobListener listener) throws CommunicationException, IOException;

    /**
     * Fetches requested content from Amazon server.
     *
     * @param url  URL from which to download.
     * @param type What type of content to download.
     * @param ext Extension of file being downloaded.
     * @param unpack Whether or not to unpack the download.
     * @param transfer Whether or not to transfer the content.
     * @param idle Whether or not a device is idle.
     * @param noAuth Whether or not to skip authorization.
     *
     * @return File that was downloaded.
     * @throws CommunicationException When communication errors occur
     */
    public abstract File fetchContentFile(String url,
                                          String type,
                                          String ext,
                                          boolean unpack,
                                          boolean transfer,
                                          boolean idle,
                                          boolean noAuth)
                                          throws CommunicationException;

    /**
     * Upstreams a batch of content to a remote source.
     *
     * @param ep  The endpoint the batch is being sent to.
     * @param url The url the content is being sent to.
     * @param src The path to the local source content.
     * @param post true => HTTP POST, false => PUT
     * @param idle value for Idle
     * @param type Type of the JobSource.
     * @param flag List of flags to set.
     * @param batch true => batch the updates up, false => send them as individual jobs
     * @param zip true => zip the contents when uploading
     * @param userAgent The user agent
     * @param priority Whether the upload has priority
     * @param listener Listener to notify when the job is completed.
     * @throws CommunicationException When communication errors occur
     * @throws IOException On any IO failure.
     */
    public abstract void uploadContentBatch(String ep,
    		                                String url,
    		                                String src,
    		                                boolean post,
    		                                long idle,
    		                                int type,
    		                                List flag,
    		                                boolean batch,
    		                                boolean zip,
    		                                String userAgent,
    		                                boolean priority,
    		                                TransferJobListener listener) throws CommunicationException, IOException;

    /**
     * Adds a new feed entry onto the transfer queue.
     *
     * @param ep The endpoint the entry is being sent to.
     * @param url The url the content is being sent to.
     * @param src The path to the local source content.
     * @param contentType The mime type of the feed entry's data.
     * @param message A human-readable message.
     * @param idle value for Idle
     * @param type Type of the JobSource.
     * @param flag List of flags to set.
     * @param userAgent The user agent
     * @param source The source
     * @param listener Listener to notify when the job is completed.
     * @throws CommunicationException When communication errors occur
     * @throws IOException On any IO failure.
     */
    public abstract void postFeedItem(String ep,
    		                          String url,
    		                          String src,
    		                          String contentType,
    		                          String message,
    		                          String idle,
    		                          int type,
    		                          List flag,
    		                          String userAgent,
    		                          String source,
    		                          TransferJobListener listener) throws CommunicationException, IOException;

    /**
     * Returns a map containing the standard set of HTTP headers sent to the
     * Amazon service.
     *
     * @param url The url the headers are being sent to.
     * @return A map containing the set of standard headers.
     */
    public abstract Map getHeaders(String url);

    /**
     * Check if a transfer is pending for the given listener.
     *
     * @param listener Candidate listener
     * @return <code>true</code> if queued
     */
    public abstract boolean isTransferQueued(AbstractTransferJobListener listener);

    /**
     * Check if a transfer is currently running for the given listener.
     *
     * @param listener Candidate listener
     * @return <code>true</code> if currently running
     */
    public abstract boolean isTransferRunning(AbstractTransferJobListener listener);

    /**
     * Sends a message request.
     *
     * @param customerId The customer id.
     * @param serialNumber The sender's serial number.
     * @param title The title of the message.
     * @param message The message text.
     * @param priority The priority of the message.
     * @param types The types this could be sent to
     * @param listener The listener to notify.
     * @throws IOException Thrown on any IO failure.
     * @throws CommunicationException Thrown for any other generic errors
     */
    public abstract void sendMessage(String customerId,
    		                         String serialNumber,
    		                         String title,
    		                         String message,
    		                         int priority,
    		                         List types,
    		                         TransferJobListener listener) throws CommunicationException, IOException;

    /**
     * Submits a message request.
     *
     * @param customerId The customer id.
     * @param serialNumber The sender's serial number.
     * @param baseUri The base URI.
     * @param compressionSupport Whether compression is supported.
     * @param checksums Whether to send checksums.
     * @param priority The priority of the message.
     * @param types The types this could be sent to
     * @param listener The listener to notify.
     * @throws IOException Thrown on any IO failure.
     * @throws CommunicationException Thrown for any other generic errors
     */
    public abstract void submitMessage(String customerId,
                                       String serialNumber,
                                       String baseUri,
                                       boolean compressionSupport,
                                       boolean checksums,
                                       int priority,
                                       List types,
                                       TransferJobListener listener) throws CommunicationException, IOException;

    /**
     * Normalizes a URL.
     *
     * @param url The url to check.
     * @param baseUrl The url to normalize against.
     * @return The normalized url.
     * @throws IllegalArgumentException Illegal argument
     */
    public abstract String normalizeUrl(String url, String baseUrl) throws IllegalArgumentException;

    /**
     * Returns the transfer job for the given key.
     *
     * @param listener key of the transfer job
     * @return the transfer job
     */
    public abstract TransferJob getTransferJob(String listener);

    /**
     * Removes a transfer from the queue.
     *
     * @param id The id of the transfer job row to remove.
     */
    public abstract void removeTransferJob(int id);

    /**
     * Dumps the current upload and download queues.
     */
    public abstract void dumpTransferQueues();

    /**
     * Cancels an active transfer.
     *
     * @param j The transfer to cancel.
     * @throws CommunicationException Thrown for any other generic errors
     */
    public abstract void cancelTransfer(TransferJob j)
                    throws CommunicationException;

    /**
     * Cancel an active transfer by id.
     *
     * @param jobId JobId
     * @throws CommunicationException Thrown for any other generic errors
     */
    public abstract void cancelTransferById(int jobId)
                    throws CommunicationException;

    /**
     * Resets (clears) the queues.
     */
    public abstract void clearTransferQueues();

    /**
     * Checks whether polling requests are enabled or disabled.
     *
     * @param isSynchronized Whether or not you are checking this synchronously.
     * @return <code>true</code> if polling requests are allowed
     * @throws CommunicationException Thrown for any other generic errors
     */
    public abstract boolean isPollingEnabled(boolean isSynchronized)
    	throws CommunicationException;


    /**
     * Checks whether polling is enabled.
     *
     * @param isIdle is the device idle
     * @return <code>true</code> if polling is allowed
     * @throws CommunicationException Thrown for any other generic errors
     */
    public abstract boolean checkPollingStatus(boolean isIdle)
		    throws CommunicationException;




    /**
     * Tells whether to use the WiFi network only.
     * @param isWANNetwork true if WAN network is enabled, false if not.
     * @return <code>true</code> if only the WiFi network is to be used
     */
    public abstract boolean isWifiOnly(boolean isWANNetwork);

    /**
     * Tells whether roaming is enabled.
     * @param isWANNetwork Device has switched to WANNetwork
     * @return <code>true</code> if roaming is enabled
     */
    public abstract boolean isRoaming(boolean isWANNetwork);

    /**
     * Returns the sync status.
     * @param id The id
     * @param deviceType The device type
     * @param isHasChange Whether there has been a change
     * @return The sync status.
     * @throws CommunicationException Thrown for any generic communication failure.
     */
    public abstract int getSyncStatus(String id, String deviceType, boolean isHasChange)
    	throws CommunicationException;

    /**
     * Flushes the queued jobs.
     *
     * @param blocking block until the queue is exhausted
     * @throws CommunicationException thrown for any generic errors
     * @throws IOException Thrown on any IO failure.
     */
    public abstract void flushQueue(boolean blocking) throws CommunicationException, IOException;

    /**
     * Gets the social service instance
     * @return the social service instance
     */
    public abstract SocialService getSocialService();

    /**
     * Gets the identity instance
     * @return the service identity implementation
     */
    public abstract DeviceIdentity getIdentityService();

    /**
     * Submits a reading position to the server.
     *
     * @param id The local ID or UUID of the item
   	 * @param titleId The title id to update
     * @param type The type of the readable
     * @param rp The reading position to submit
     * @param fromTPHSync Whether this comes from a TPH sync
     * @return The resulting position value
     * @throws CommunicationException thrown for any particular error.
     */
    public abstract int submitSyncPosition(String id, String titleId, String type, ReadingPosition rp, boolean fromTPHSync)
    throws CommunicationException;

    /**
     * Persists the content of the upload/download queues
     * @throws IOException on persist errors
     */
    public abstract void saveState() throws IOException;

    /**
     * Updates the state of a job.
     */
    public abstract void updateJobState(String contentUri, int state, List clcr);

    /**
     * Returns the transfer jobs.
     */
    public abstract List getTransferJobs(String contentKey, String id, boolean includeNotTransferable);

    /**
     * Removes transfer jobs for the given job id.
     *
     * @param jobId The job id.
     */
    public abstract void removeTransferJobsFor(String jobId);

    /**
     * Dispatches an HTTP call for the given URI.
     *
     * @param uri The uri to dispatch.
     * @param headers A map of header name/value pairs to send along with the request.
     * @param method The HTTP method to send the request with. See DeviceCommunicationManager#HTTP_*
     * @param flag flag for HTTP
     * @param encoding An optional encoding
     * @param callback The callback type
     * @return the handler state
     */
    public abstract URIHandlerState handleUri(URI uri,
	                                       Map headers,
	                                       String method,
	                                       String flag,
	                                       String encoding,
	                                       int callback);



    /**
     * Gets a singleton instance of the communication manager.
     *
     * @return The concrete communication manager.
     */
    public static DeviceCommunicationManager getInstance()
    {
        // Returns null until a concrete subclass assigns the protected instance field, so callers
        // must not assume a manager exists at startup.
        return instance;
    }

    // A default instance to return, typically set once by concrete classes.
    protected static DeviceCommunicationManager instance = null;

}
