/*
 * Keeps one process-wide registration record for the device, built from server XML and mirrored in
 * a registration file on disk. Registration posts the account credentials, parses and stores the
 * reply, then writes the file. Deregistration uploads pending data, asks the server to drop the
 * device, and then deletes the file and clears cached state, credentials, schedule and content.
 * Reads try the cache, then the file, then a download that runs either inline or on a single
 * background worker; the worker writes a temporary file and swaps it in only after it parses. The
 * static cache, the worker field and the file are guarded by the class lock, and changes are
 * announced to web-service listeners and as LIPC events.
 */
package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.framework.device.comm.RequestType;
import com.amazon.ebook.framework.device.comm.ws.AuthenticationFailedException;
import com.amazon.ebook.framework.device.comm.ws.CustomerNotFoundException;
import com.amazon.ebook.framework.device.comm.ws.RegistrationInfo;
import com.amazon.ebook.framework.device.comm.ws.WebServiceStatusType;
import com.amazon.ebook.framework.gui.foundation.MessageDialog;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.catalog.AccountSecretsStore;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentItemHolder;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.purchase.PurchaseException;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.pl.service.LipcPropertyProvider;
import com.amazon.ebook.pl.service.LipcServiceRegistry;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.EventPriority;
import com.amazon.ebook.framework.impl.booklet.BookletContextAdapter;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.unicode.UnicodeFileReader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implementation of the Registration interface which acquires registration
 * information from the server and parses it.
 */
public final class RegistrationInfoImpl implements RegistrationInfo {

    /**
     * Filled from the user_device_name element; parseRegistrationInfo rejects a reply without it
     * by throwing IOException.
     */
    private String userDeviceName = null;

    /**
     * Filled from given_name; required, like userDeviceName, so a reply without it fails parsing.
     */
    private String givenName = null;

    /**
     * Filled from the plain name element and returned by getName; the third required value.
     */
    private String accountName = null;

    /**
     * Optional; stays null when the reply has no alias element, and is stored with a fixed domain
     * suffix appended.
     */
    private String alias = null;

    /**
     * Background download started by fetchRegistrationInfo when the caller doesn't wait. It is
     * read and replaced only under the class lock, and cleared once it is found dead or has been
     * joined.
     */
    private static Thread registrationThread = null;

    /**
     * Cached record shared by all callers; null means not yet loaded or not registered. It is
     * volatile so the unlocked check in isRegistered sees values written under the class lock.
     */
    private static volatile RegistrationInfo registrationInfo = null;

    /**
     * Stays null when the static initializer found no home framework; onRegistered and
     * onDeregistered then skip their LIPC events.
     */
    private static LipcServiceRegistry lipcService;

    // reference to Framework object used by the application
    private ScreenSource framework;

    // Lipc Properties
    private static final String IS_REGISTERED_PROPERTY = "isRegistered";
    /**
     * LIPC event sent with the value 1 from onRegistered and 0 from onDeregistered.
     */
    private static final String REGISTRATION_CHANGED_EVENT = "registrationChanged";

    // Exceptions
    private static final String ILLEGAL_PROPERTY_OPERATION = "Illegal Operation on Property";

    // registration statuses
    private static final String AUTHENTICATION_FAILED_MESSAGE = "Authentication failed";

    /**
     * renameDevice finds these markers by plain substring search, not with the XML parser.
     */
    private static final String ERROR_CODE_START_TAG = "<error_code>";
    private static final String ERROR_CODE_END_TAG = "</error_code>";

    /**
     * Bracket the human-readable error text that renameDevice shows in a dialog when the error
     * code is positive.
     */
    private static final String TEXT_START_TAG = "<text>";
    private static final String TEXT_END_TAG = "</text>";

    /**
     * A message element with this text (ignoring case) inside an error element becomes
     * AuthenticationFailedException.
     */
    private static final String INVALID_EMAIL_MESSAGE = "Invalid email address";

    // registration xml response tags
    private static final String RESPONSE_TAG = "response";

    /**
     * Read only while the parser is inside a response element; names are compared ignoring case.
     */
    private static final String USER_DEVICE_NAME_TAG = "user_device_name";
    private static final String GIVEN_NAME_TAG = "given_name";
    private static final String NAME_TAG = "name";
    private static final String ALIAS_TAG = "alias";
    /**
     * The status element's text is mapped to success or to one of the checked exceptions.
     */
    private static final String STATUS_TAG = "status";

    /**
     * Children of an error element are checked against the three tag constants below and against
     * message.
     */
    private static final String ERROR_TAG = "error";
    private static final String MESSAGE_TAG = "message";

    /**
     * Each of these error children aborts parsing with an exception; customer_not_found gives
     * CustomerNotFoundException and the other two give AuthenticationFailedException.
     */
    private static final String CUSTOMER_NOT_FOUND_TAG = "customer_not_found";
    private static final String DEVICE_ALREADY_REGISTERED_TAG = "device_already_registered";
    private static final String DUPLICATE_ACCOUNT_NAME_TAG = "duplicate_account_name";

    /**
     * Status values are compared ignoring case. In parseRegistrationInfo, SUCCESS and any unlisted
     * value let parsing continue; in isDeregistrationSuccessful, only SUCCESS counts as success.
     */
    private static final String SUCCESS_STATUS = "SUCCESS";
    private static final String EXCEPTION_STATUS = "EXCEPTION";
    private static final String BAD_INPUT_STATUS = "BAD_INPUT";
    private static final String CUSTOMER_NOT_FOUND_STATUS = "CUSTOMER_NOT_FOUND";
    private static final String DUPLICATE_STATUS = "DUPLICATE";
    private static final String UNREGISTERED_STATUS = "UNREGISTERED";
    private static final String NOT_AVAILABLE_STATUS = "NOT_AVAILABLE";
    private static final String DEVICE_NOT_FOUND_STATUS = "DEVICE_NOT_FOUND";
    private static final String DEVICE_ALREADY_OWNED_STATUS = "DEVICE_ALREADY_OWNED";

    // error messages from server response
    private static final String INTERNAL_ERROR_MESSAGE = "Internal Error";

    // Logging
    private static final Logger log = Logger.getInstance("RegistrationInfoImpl");

    // Rename Device log events
    private static final LogEvent renameDeviceLog = new LogEvent("RenameDevice", new String[]{"name"});
    /**
     * Used when debug logging is off, so the new device name is not written to the log.
     */
    private static final LogEvent renameDeviceNoArgLog = new LogEvent("RenameDevice", null);
    /**
     * The code argument carries the raw error_code text from the rename response.
     */
    private static final LogEvent renameDeviceErrorLog = new LogEvent("RenameDeviceError", new String[]{"code"});

    // Register user log events
    private static final LogEvent registerUserLog = new LogEvent("RegisterUser", new String[]{"status", "user"});
    /**
     * Status-only variant used when debug logging is off, so the username is left out of the log.
     */
    private static final LogEvent registerUserStatusLog = new LogEvent("RegisterUser", new String[]{"status"});
    /**
     * The reason argument carries the server status or message text that caused the failure, or a
     * fixed word such as SaveFailed.
     */
    private static final LogEvent registerUserErrorLog = new LogEvent("RegisterUserError", new String[]{"reason"});

    // Unregister user log events
    private static final LogEvent unregisterUserLog = new LogEvent("UnregisterUser", new String[]{"status", "user"});
    /**
     * Status-only variant of the unregister event, used when debug logging is off.
     */
    private static final LogEvent unregisterUserStatusLog = new LogEvent("UnregisterUser", new String[]{"status"});
    /**
     * The reason argument names the step that failed, such as the purchase manager, or the
     * server's message text.
     */
    private static final LogEvent unregisterUserErrorLog = new LogEvent("UnregisterUserError", new String[]{"reason"});

    // RegInfo log event
    private static final LogEvent regInfoLog = new LogEvent("REGINFO", new String[]{"info"});
    /**
     * Logged every time fetchRegistrationInfo returns without waiting for the download.
     */
    private static final LogEvent regInfoDownloadLog = new LogEvent("RegInfoDownload", null);

    // XML parsing log events
    private static final LogEvent parseErrorXmlLog = new LogEvent("ParseError", new String[]{"error", "xml"});
    /**
     * Variant without the xml argument, used when debug logging is off so response bodies stay out
     * of the log.
     */
    private static final LogEvent parseErrorLog = new LogEvent("ParseError", new String[]{"error"});

    // LIPC service log events
    private static final LogEvent lipcServiceErrorLog = new LogEvent("LIPCServiceError", null);

    // Static initializer
    static {
        // Runs once, when the class loads. Without a home framework no property provider is
        // registered and lipcService stays null.
        if (Framework.getHomeFramework() != null) {
            lipcService = Framework.getHomeFramework().getPlatform().getLipcService();
            // Publishes isRegistered as an integer LIPC property answered by
            // RegistrationLIPCProperties.
            lipcService.registerPropertyProvider(IS_REGISTERED_PROPERTY, new RegistrationLIPCProperties(), 1);
        }
    }

    /**
     * Private: callers get instances from the parse methods, which fill the fields from the XML.
     */
    private RegistrationInfoImpl(ScreenSource framework) {
        this.framework = framework;
    }

    /**
     * Copies the four text fields and shares the same framework reference; a null source is
     * rejected with IllegalArgumentException.
     */
    private RegistrationInfoImpl(RegistrationInfoImpl other) throws IllegalArgumentException {
        if (other == null) {
            throw new IllegalArgumentException("other cannot be null");
        }

        this.userDeviceName = other.userDeviceName;
        this.givenName = other.givenName;
        this.accountName = other.accountName;
        this.alias = other.alias;
        this.framework = other.framework;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.framework.device.comm.ws.RegistrationInfo#renameDevice(java.lang.String)
     */
    public void renameDevice(final String deviceName) throws MalformedURLException, CommunicationException, IOException {

        // Instance method: the rename command is built from this object's framework, and the
        // server answers with an error_code and optional text.
        if (Logger.isDebugEnabled()) {
            log.info(renameDeviceLog, new String[]{deviceName}, null);
        } else {
            log.info(renameDeviceNoArgLog, null, null);
        }

        // build the command line
        String url = CommandUrls.buildUrl(this.framework.getDeviceContext().getAmazonServices(),
                "cmd.rename.device", new String[]{deviceName});

        // make the call
        String response = (String) this.framework.getConnection().sendRequest(
                url, RequestType.STANDARD, true, false, false);

        // The connection returns the response body as a String, which is logged in full only with
        // debug enabled.
        if (Logger.isDebugEnabled()) {
            log.debugMessage("response = " + response);
        }

        // find and parse the error code
        int errorIndexStart = response.indexOf(ERROR_CODE_START_TAG);
        // The end-tag search starts from the start-tag index. Example: for
        // "<r><error_code>0</error_code></r>" the start tag is at 3, the content begins at 3 + 12
        // = 15, the end tag is at 16, and errorStr is "0".
        int errorIndexEnd = response.indexOf(ERROR_CODE_END_TAG, errorIndexStart);
        String errorStr = response.substring(errorIndexStart + ERROR_CODE_START_TAG.length(), errorIndexEnd);
        // Non-numeric content makes parseInt throw NumberFormatException, which is unchecked and
        // leaves this method.
        int errorCode = Integer.parseInt(errorStr);

        // Only a positive code is treated as an error. Zero or a negative code takes the success
        // path, which waits for a fresh registration download (refreshRegistration with null text)
        // and then sends REGISTRATION_CHANGED.
        if (errorCode > 0) {

            // get the error text
            int textIndexStart = response.indexOf(TEXT_START_TAG);
            // The text is cut out the same way as the code and shown to the user as is.
            int textIndexEnd = response.indexOf(TEXT_END_TAG, textIndexStart);
            String text = response.substring(textIndexStart + TEXT_START_TAG.length(), textIndexEnd);

            // The error path logs and shows a dialog but throws nothing, so callers can't tell a
            // rejected rename from a successful one.
            log.error(renameDeviceErrorLog, new String[]{errorStr}, "Error renaming device");
            this.framework.getUIManager().showDialog(
                    new MessageDialog(text, 1));

        } else {

            // refresh the registration info and stored credentials
            refreshRegistration(this.framework, null);

            // notify the web services that registration info is available
            this.framework.getDeviceContext().getWebServices().notifyListeners(new WebServiceStatus(
                    WebServiceStatusType.REGISTRATION_CHANGED));
        }

    }

    /**
     * Builds the registerDevice command from nine values: family member, serial ID, username,
     * password, a null, the PID without checksum, two nulls and the software version. It then
     * posts the command, parses and stores the reply, and schedules a poll upload.
     */
    public static void registerUser(final ScreenSource fw, final String username, final String password) throws MalformedURLException, CustomerNotFoundException,
            AuthenticationFailedException, ServerException, CommunicationException, IOException {

        if (Logger.isDebugEnabled()) {
            log.info(registerUserLog, new String[]{"start", username}, "Registering User");
        } else {
            log.info(registerUserStatusLog, new String[]{"start"}, "Registering User");
        }

        String url = CommandUrls.buildUrl(fw.getDeviceContext().getAmazonServices(),
                "cmd.registerDevice", new String[]{
                        fw.getDeviceContext().getFamilyMember(), fw.getDeviceContext().getDeviceSerialID(),
                        username, password, null, fw.getDeviceContext().getNonChecksumedPIDForDevice(),
                        null, null, fw.getSystemState().getSoftwareInfo().getVersion()});

        // split the url into server and query, then make the call
        URL urlobj = new URL(url);
        String query = urlobj.getQuery();
        String server = url;
        int qindex = url.indexOf(query);
        if (qindex > 0) {
            server = url.substring(0, qindex - 1);
        }

        // The query travels as the POST body instead of in the URL sent to the server part.
        String response = (String) fw.getConnection().sendPostRequest(server, query, RequestType.STANDARD, true,
                false, false);

        // Any failure status in the reply throws from here, before the file is written, before the
        // poll upload is scheduled and before success is logged.
        RegistrationInfoImpl.storeRegistration(fw, response);

        // Add poll event
        fw.getDeviceContext().getWebServices().scheduleTphUploadWithRetry(1L, "Poll", EventPriority.NORMAL.name(), false);

        // Reached only after the reply parsed and the registration file was written.
        if (Logger.isDebugEnabled()) {
            log.info(registerUserLog, new String[]{"success", username}, "Registered User");
        } else {
            log.info(registerUserStatusLog, new String[]{"success"}, "Registered User");
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.framework.device.comm.ws.RegistrationInfo#unregisterUser(boolean)
     */
    public void unregisterUser(final boolean deleteBooks) throws ServerException, CommunicationException {
        // Deregisters through this object's framework; deleteBooks also decides whether
        // cloud-listed content is deleted locally.
        unregister(this.framework, deleteBooks);
    }

    /**
     * Purchase data is removed first and stays removed even if a later step fails. Upload failures
     * from no connection or wireless off stop the method before the server is contacted; other
     * upload failures only log a warning.
     */
    public static void unregister(final ScreenSource fw, final boolean deleteBooks) throws ServerException, CommunicationException {

        if (Logger.isDebugEnabled()) {
            log.info(unregisterUserLog, new String[]{"processing", registrationInfo == null ? "" : registrationInfo.toString()}, null);
        } else {
            log.info(unregisterUserStatusLog, new String[]{"processing"}, null);
        }

        // Remove purchase data immediately on device
        try {
            // A PurchaseException is logged and the method goes on to the uploads and the server
            // call.
            fw.getPurchaseManager().removeAllPurchaseData();
        } catch (PurchaseException e) {
            log.error(unregisterUserErrorLog, new String[]{"PurchaseManager"}, "Failed to remove all purchase data");
        }

        // After purchase data, try to upload annotations and reading journal
        try {
            // Annotations go first; if that call throws, the reading-journal upload is skipped.
            fw.getDeviceContext().getWebServices().uploadAnnotsNow(false);
            fw.getDeviceContext().getWebServices().uploadReadingJournalInternal(false);
        } catch (NoConnectionException e) {
            // Rethrown unchanged, so the caller sees the connection problem and nothing further is
            // sent to the server.
            throw e; // Pause deregistration for no connection
        } catch (WirelessSwitchOffException e) {
            throw e; // Pause deregistration for no connection
        } catch (IOException e) {
            // Upload I/O failures don't block deregistration; the server call still follows.
            log.warnMessage("Unable to upload annotations before deregistration because " + e.getMessage());
        } catch (CommunicationException e) {
            log.warnMessage("Unable to upload annotations before deregistration because " + e.getMessage());
        }

        // build the command line
        String url = CommandUrls.buildUrl(fw.getDeviceContext().getAmazonServices(),
                "cmd.deregistration", new String[]{Boolean.toString(deleteBooks)});

        String response = null;

        // make the call to the web service
        try {
            // An unsuccessful status becomes CommunicationException carrying the response. A
            // ServerException from the parser leaves as is. Any IOException, including malformed
            // XML, is wrapped in CommunicationException.
            response = (String) fw.getConnection().sendRequest(
                    url, RequestType.STANDARD, true, false, false);
            // Returns false for an empty reply or a non-SUCCESS status, and throws for an
            // internal-error message or XML with neither a status nor a message.
            boolean success = isDeregistrationSuccessful(response);
            if (!success) {
                log.info(unregisterUserStatusLog, new String[]{"failed"}, null);
                throw new CommunicationException("Unregister user failed", response);
            } else {
                // Local cleanup runs only after the server confirmed, so a failed request leaves
                // the file and cache intact.
                onDeregistered(fw, deleteBooks);
                log.info(unregisterUserStatusLog, new String[]{"succeeded"}, null);
            }
        } catch (IOException e) {
            throw new CommunicationException(e);
        }

    }

    /**
     * Same as loadRegistrationInfo with reload false: if a download is needed it is started in the
     * background and null is returned.
     */
    public static RegistrationInfo readRegistrationInfo(ScreenSource framework) throws CommunicationException {
        return loadRegistrationInfo(framework, false);
    }

    /**
     * Returns the cache if set, else parses a non-empty registration file and caches it, else
     * downloads. reload is passed as isUpdate, so false returns null while the download runs.
     */
    public static RegistrationInfo loadRegistrationInfo(ScreenSource framework, boolean reload) throws CommunicationException {
        if (Logger.isDebugEnabled()) {
            log.debugMessage("RegistrationInfoImpl.read");
        }

        // The cache check and the file read share the class lock with the writers. The lock is
        // released before the download, because the worker takes this same lock in
        // replaceRegistrationFile and joining it while holding the lock would hang.
        synchronized (RegistrationInfoImpl.class) {
            if (registrationInfo != null) {
                return registrationInfo;
            }

            // maybe, the file already exists?
            File inFile;

            // Any exception from reading or parsing, including failure statuses stored in the
            // file, falls through to a fresh download.
            try {
                inFile = new File(DeviceConfig.getRegInfoFile());
                // A zero-length file is treated as missing.
                if (inFile.exists() && inFile.length() > 0) {
                    // Parsing the file also stores the device credentials found in it again.
                    registrationInfo = parseRegistrationFile(framework, inFile);
                    return registrationInfo;
                }
            } catch (Exception xc) {
                // ignore these errors and download the file again...
            }
        }

        // downloads registration Info
        return fetchRegistrationInfo(framework, null, reload);

    }

    /**
     * Waits for a download and parse, then discards the result; callers read the updated cache
     * afterwards.
     */
    public static void refreshRegistration(ScreenSource framework, String regInfoText) throws CommunicationException {
        fetchRegistrationInfo(framework, regInfoText, true);
    }

    /**
     * Start a download and parse of the registration info or wait for the download in progress to
     * complete.
     * 
     * @param regInfoText if null then the registration is retrieved from the server. otherwise use
     *            the passed value
     */
    public static RegistrationInfo fetchRegistrationInfo(ScreenSource framework, String regInfoText, boolean isUpdate) throws CommunicationException {

        // Checked before anything else, so in both modes a wireless-off device fails fast with
        // WirelessSwitchOffException.
        if (!framework.getSystemState().isWirelessOn()) {
            throw new WirelessSwitchOffException("Wireless switch is off");
        }

        // Snapshot of the worker state taken under the lock; a worker that has already finished is
        // forgotten here.
        boolean downloading = false;
        Thread thread = null;

        synchronized (RegistrationInfoImpl.class) {
            downloading = registrationThread != null;
            if (downloading && !registrationThread.isAlive()) {
                downloading = false;
                registrationThread = null;
            }
            thread = registrationThread;
            if (Logger.isDebugEnabled()) {
                log.debugMessage("RegistrationInfo thread exists=" + downloading);
            }

        }

        // if we're going to wait for the result...
        if (isUpdate) {
            // Waiting mode: either join the running worker or do the whole download in this
            // thread.
            if (downloading) {
                // if a thread is running in the background, join it
                if (thread.isAlive()) {
                    if (Logger.isDebugEnabled()) {
                        log.debugMessage("Joining...");
                    }
                    try {
                        // An interrupt while waiting turns into CommunicationException, and the
                        // cache is not read.
                        thread.join();
                    } catch (java.lang.InterruptedException e) {
                        throw new CommunicationException("Download Interrupted");
                    }
                    synchronized (RegistrationInfoImpl.class) {
                        // Cleared only if no other caller has replaced the worker in the meantime.
                        if (registrationThread == thread) {
                            registrationThread = null;
                        }
                    }
                }
            } else {
                // if no thread is running in the bg, run the live thread directly
                if (Logger.isDebugEnabled()) {
                    log.debugMessage("Running directly...");
                }
                // run() catches the failures it expects, so they are not thrown here; the value
                // returned below may then be the old record or null after a local deregistration.
                new RegInfoThread(framework, regInfoText).run();
            }

            // then return the info it set...
            synchronized (RegistrationInfoImpl.class) {
                // Returns whatever the worker left in the cache, which can be null.
                return RegistrationInfoImpl.registrationInfo;
            }
        } else {
            // if a thread is not running in the bg, start one up...
            if (!downloading) {
                // A caller that doesn't wait only starts a worker when none was running at the
                // snapshot.
                if (Logger.isDebugEnabled()) {
                    log.debugMessage("Running indirectly...");
                }
                synchronized (RegistrationInfoImpl.class) {
                    // Checked again under the lock because another caller may have started a
                    // worker since the snapshot.
                    if (registrationThread == null || !registrationThread.isAlive()) {
                        // Named thread running the same RegInfoThread work as the inline path.
                        registrationThread = new Thread(new RegInfoThread(framework, regInfoText), "GetRegistrationInfoThread");
                        registrationThread.start();
                    }
                }
            }

            // always return null so no one uses the result if they didn't
            // actually wait
            log.info(regInfoDownloadLog, null, "Reg info Download in Process");
            // The download's outcome is seen later through the cache and the listener
            // notifications.
            return null;

        }

    }

    /**
     * Cache first without taking the lock; otherwise a non-empty file is parsed with the home
     * framework and cached. Parsing the file also stores its credentials again.
     */
    public static boolean isRegistered() {
        if (registrationInfo != null) {
            return true;
        }

        // maybe, the file already exists?
        File inFile = new File(DeviceConfig.getRegInfoFile());

        try {
            if (inFile.exists() && inFile.length() > 0) {
                registrationInfo = parseRegistrationFile(Framework.getHomeFramework(), inFile);
            }
            // Reached after a successful parse or when the file is absent or empty.
            return (registrationInfo != null);
        } catch (Exception xc) {
            // ignore these errors...
        }

        // Any exception while reading or parsing, including a failure status in the file, reports
        // not registered.
        return false;
    }

    /**
     * static synchronized, so it holds the same class lock as the synchronized blocks in this
     * class.
     */
    private static synchronized void setRegistrationInfo(RegistrationInfo regInfo) {
        registrationInfo = regInfo;
    }

    /**
     * Reads the whole file as text, then parses it and stores the credentials it contains.
     */
    private static RegistrationInfoImpl parseRegistrationFile(final ScreenSource fw, final File inFile) throws AuthenticationFailedException,
            CustomerNotFoundException, ServerException, IOException {

        // The text is handed unchanged to parseAndStoreRegistration.
        String response = UnicodeFileReader.readFile(inFile);

        return parseAndStoreRegistration(fw, response);
    }

    /**
     * Credentials are stored only after parsing succeeded, so a reply with a failure status never
     * writes credentials.
     */
    private static RegistrationInfoImpl parseAndStoreRegistration(final ScreenSource fw, final String response) throws AuthenticationFailedException,
            CustomerNotFoundException, ServerException, IOException {

        RegistrationInfoImpl parsed = parseRegistrationInfo(fw, response);

        // Store any device credentials from the server response
        new DeviceCredentialsManager(fw, null).storeCredentials(response);

        return parsed;

    }

    /**
     * Parses the registration file from disk
     * 
     * @throws IOException
     * @throws ServerException
     * @throws CustomerNotFoundException
     * @throws AuthenticationFailedException
     */
    public static RegistrationInfoImpl parseRegistrationFileWithFramework(final ScreenSource fw, final File inFile) throws AuthenticationFailedException, CustomerNotFoundException,
            ServerException, IOException {
        // Unlike parseRegistrationFile, this only parses and leaves stored credentials untouched.
        String response = UnicodeFileReader.readFile(inFile);

        return parseRegistrationInfo(fw, response);
    }

    /**
     * Walks the XML with a pull parser and keeps two flags: inside a response element and inside
     * an error element. Any failure status or error element aborts with an exception, and the
     * half-filled object is discarded.
     */
    public static RegistrationInfoImpl parseRegistrationInfo(final ScreenSource fw, final String response) throws AuthenticationFailedException, CustomerNotFoundException,
            ServerException, IOException {
        RegistrationInfoImpl regInfoTemp = null;
        StringReader reader = null;

        // Null or empty input fails with IOException before a parser is created.
        if ((response == null) || (response.length() <= 0)) {
            // write a warning message to the log
            String logMessage = "Invalid xml response length";
            if (Logger.isDebugEnabled()) {
                log.error(parseErrorXmlLog, new String[]{logMessage, response}, "Unable to parse server response");
            } else {
                log.error(parseErrorLog, new String[]{logMessage}, "Unable to parse server response");
            }

            // the xml file is empty or null
            throw new IOException(logMessage);
        }

        // create a new Registrationinfo to fill with values from the response
        regInfoTemp = new RegistrationInfoImpl(fw);

        // While inside response, every start tag's text is read with nextText. For an element that
        // has child elements, nextText throws XmlPullParserException, which ends up as
        // IOException.
        try {
            // setup the reader
            reader = new StringReader(response);

            // setup the parser
            org.kxml2.io.KXmlParser parser = new org.kxml2.io.KXmlParser();
            parser.setInput(reader);

            // loop through the response
            boolean isResponse = false;
            boolean isError = false;
            int evt = parser.getEventType();
            String name = null;

            // event types: 1 = end of document, 2 = start tag, 3 = end tag
            while (evt != 1) {
                if (evt == 2) {
                    name = parser.getName();
                    if (isResponse) {
                        // nextText leaves the parser on the child's end tag, so the loop's next()
                        // moves past it without reaching the end-tag branch for that child.
                        String text = parser.nextText();
                        // look for the data
                        if (USER_DEVICE_NAME_TAG.equalsIgnoreCase(name)) {
                            // Unknown children inside response are read and ignored.
                            regInfoTemp.userDeviceName = text;
                        } else if (GIVEN_NAME_TAG.equalsIgnoreCase(name)) {
                            regInfoTemp.givenName = text;
                        } else if (NAME_TAG.equalsIgnoreCase(name)) {
                            regInfoTemp.accountName = text;
                        } else if (ALIAS_TAG.equalsIgnoreCase(name)) {
                            // The bare alias is stored as a full address by appending a fixed
                            // domain to the text.
                            regInfoTemp.alias = text + "@kindle.com";
                        } else if (STATUS_TAG.equalsIgnoreCase(name)) {
                            // Check for failure cases
                            if (EXCEPTION_STATUS.equalsIgnoreCase(text)) {
                                // EXCEPTION gives ServerException. BAD_INPUT, DUPLICATE,
                                // NOT_AVAILABLE and DEVICE_NOT_FOUND give
                                // AuthenticationFailedException. CUSTOMER_NOT_FOUND, UNREGISTERED
                                // and DEVICE_ALREADY_OWNED give CustomerNotFoundException.
                                log.error(registerUserErrorLog, new String[]{text}, "Register user failed: Server exception");
                                throw new ServerException(text, response);
                            } else if (BAD_INPUT_STATUS.equalsIgnoreCase(text)) {
                                log.error(registerUserErrorLog, new String[]{text}, "Register user failed: Bad input");
                                throw new AuthenticationFailedException();
                            } else if (CUSTOMER_NOT_FOUND_STATUS.equalsIgnoreCase(text) || UNREGISTERED_STATUS.equalsIgnoreCase(text)) {
                                // This case throws without logging, unlike the other statuses.
                                throw new CustomerNotFoundException(text);
                            } else if (DUPLICATE_STATUS.equalsIgnoreCase(text)) {
                                log.warn(registerUserErrorLog, new String[]{text}, "Register user failed: Duplicate account name");
                                throw new AuthenticationFailedException();
                            } else if (NOT_AVAILABLE_STATUS.equalsIgnoreCase(text)) {
                                log.warn(registerUserErrorLog, new String[]{text}, "Register user failed: Device already registered to another user");
                                throw new AuthenticationFailedException();
                            } else if (DEVICE_NOT_FOUND_STATUS.equalsIgnoreCase(text)) {
                                log.warn(registerUserErrorLog, new String[]{text}, "Register user failed: Device not found");
                                throw new AuthenticationFailedException();
                            } else if (DEVICE_ALREADY_OWNED_STATUS.equalsIgnoreCase(text)) {
                                // the caller must handle this exception
                                throw new CustomerNotFoundException(text);
                            } else if (SUCCESS_STATUS.equalsIgnoreCase(text)) {
                                // Success status is ignored
                            }
                        }
                    } else if (isError) {
                        // Inside an error element each child's text is read; unmatched children
                        // are skipped.
                        String text = parser.nextText();
                        if (CUSTOMER_NOT_FOUND_TAG.equalsIgnoreCase(name)) {
                            throw new CustomerNotFoundException(text);
                        } else if (DEVICE_ALREADY_REGISTERED_TAG.equalsIgnoreCase(name)) {
                            log.warn(registerUserErrorLog, new String[]{text}, "Register user failed: Device already registered to another user");
                            throw new AuthenticationFailedException();
                        } else if (DUPLICATE_ACCOUNT_NAME_TAG.equalsIgnoreCase(name)) {
                            log.warn(registerUserErrorLog, new String[]{text}, "Register user failed: Duplicate account name");
                            throw new AuthenticationFailedException();
                        } else if (MESSAGE_TAG.equalsIgnoreCase(name)) {
                            // A message matching none of the three known texts does not throw;
                            // parsing goes on, and the required-value check below decides the
                            // result.
                            if (INTERNAL_ERROR_MESSAGE.equalsIgnoreCase(text)) {
                                log.error(registerUserErrorLog, new String[]{text}, "Register user failed: Server exception");
                                throw new ServerException(text, response);
                            } else if (AUTHENTICATION_FAILED_MESSAGE.equalsIgnoreCase(text)) {
                                if (Logger.isDebugEnabled()) {
                                    log.debug(registerUserErrorLog, new String[]{text}, "Register user failed: Authentication failed");
                                }
                                throw new AuthenticationFailedException();
                            } else if (INVALID_EMAIL_MESSAGE.equalsIgnoreCase(text)) {
                                if (Logger.isDebugEnabled()) {
                                    log.debug(registerUserErrorLog, new String[]{text}, "Register user failed: Invalid email address");
                                }
                                throw new AuthenticationFailedException();
                            }
                        }
                    } else if (RESPONSE_TAG.equalsIgnoreCase(name)) {
                        // Checked only outside both flags, so an error tag nested inside response
                        // is read as an ordinary child and ignored.
                        isResponse = true;
                    } else if (ERROR_TAG.equalsIgnoreCase(name)) {
                        isError = true;
                    }
                } else if (evt == 3) {
                    // End tags clear the flags, so elements after </error> or </response> are
                    // treated as top level again.
                    name = parser.getName();
                    if (RESPONSE_TAG.equalsIgnoreCase(name)) {
                        isResponse = false;
                    } else if (ERROR_TAG.equalsIgnoreCase(name)) {
                        isError = false;
                    }
                }
                // keep going...
                evt = parser.next();
            }

        } catch (XmlPullParserException xc) {

            // write an error message to the log
            if (Logger.isDebugEnabled()) {
                // Only the message of the parser exception survives in the thrown IOException; the
                // full response is logged only with debug on.
                log.errorException(parseErrorXmlLog, new String[]{xc.getMessage(), response}, "Unable to parse server response for registration or credentials", xc);
            } else {
                log.errorException(parseErrorLog, new String[]{xc.getMessage()}, "Unable to parse server response for registration or credentials", xc);
            }

            // throw the exception
            throw new IOException(xc.getMessage());

        } catch (IOException ic) {
            // write an error message to the log
            if (Logger.isDebugEnabled()) {
                log.errorException(parseErrorXmlLog, new String[]{ic.getMessage(), response}, "Unable to parse server response for registration or credentials", ic);
            } else {
                log.errorException(parseErrorLog, new String[]{ic.getMessage()}, "Unable to parse server response for registration or credentials", ic);
            }

            // Reader or parser I/O failures are logged and rethrown unchanged.
            throw ic;

        } finally {
            // Closing a StringReader releases nothing external; it runs on every path out of the
            // try.
            if (reader != null) {
                reader.close();
            }
        }

        // ensure that all required values are here...
        if ((regInfoTemp.getUserDeviceName() == null) || (regInfoTemp.getGivenName() == null) || (regInfoTemp.getName() == null)) {
            String logMessage = "Missing account information: user device name|given name|name";

            if (Logger.isDebugEnabled()) {
                log.error(parseErrorXmlLog, new String[]{logMessage, response}, "Invalid server response for registration or credentials");
            } else {
                log.error(parseErrorLog, new String[]{logMessage}, "Invalid server response for registration or credentials");
            }

            throw new IOException(logMessage);
        }

        // Reached only when no failure status or error element was seen and all three required
        // values were set.
        return regInfoTemp;
    }

    /**
     * Decides on the first status inside response: SUCCESS gives true, any other value gives
     * false. An Internal Error message inside an error element gives ServerException, and any
     * other message gives false.
     */
    public static boolean isDeregistrationSuccessful(final String response) throws ServerException, IOException {

        if ((response == null) || (response.length() <= 0)) {
            // write a warning message to the log
            String logMessage = "Invalid xml response length";
            if (Logger.isDebugEnabled()) {
                log.error(parseErrorXmlLog, new String[]{logMessage, response}, "Unable to parse server response");
            } else {
                log.error(parseErrorLog, new String[]{logMessage}, "Unable to parse server response");
            }

            // An empty reply is reported as failure, not as an exception, so unregister turns it
            // into CommunicationException.
            return false;
        }

        StringReader reader = null;

        try {
            // setup the reader
            reader = new StringReader(response);

            // setup the parser
            org.kxml2.io.KXmlParser parser = new org.kxml2.io.KXmlParser();
            parser.setInput(reader);

            // loop through the response
            boolean isResponse = false;
            boolean isError = false;
            int evt = parser.getEventType();
            String name = null;

            // event types: 1 = end of document, 2 = start tag, 3 = end tag
            while (evt != 1) {
                if (evt == 2) {
                    name = parser.getName();
                    // Inside response only status is read; other children are walked past by
                    // next() without nextText.
                    if (isResponse) {
                        // look for the data
                        if (STATUS_TAG.equalsIgnoreCase(name)) {
                            String text = parser.nextText();
                            if (SUCCESS_STATUS.equalsIgnoreCase(text)) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else if (RESPONSE_TAG.equalsIgnoreCase(name)) {
                        isResponse = true;
                    } else if (ERROR_TAG.equalsIgnoreCase(name)) {
                        isError = true;
                    } else if (isError && MESSAGE_TAG.equalsIgnoreCase(name)) {
                        String text = parser.nextText();
                        if (INTERNAL_ERROR_MESSAGE.equalsIgnoreCase(text)) {
                            // error messages that are server exceptions
                            log.error(unregisterUserErrorLog, new String[]{text}, "Register user failed: Server exception");
                            throw new ServerException(text, response);
                        }
                        if (Logger.isDebugEnabled()) {
                            log.log(6, "Unregister user failed");
                        }
                        // Any message text other than the internal error counts as an unsuccessful
                        // deregistration.
                        return false;
                    }
                } else if (evt == 3) {
                    name = parser.getName();
                    if (RESPONSE_TAG.equalsIgnoreCase(name)) {
                        isResponse = false;
                    } else if (ERROR_TAG.equalsIgnoreCase(name)) {
                        isError = false;
                    }
                }
                // keep going...
                evt = parser.next();
            }

        } catch (XmlPullParserException xc) {
            // write an error message to the log
            if (Logger.isDebugEnabled()) {
                log.errorException(parseErrorXmlLog, new String[]{xc.getMessage(), response}, "Unable to parse server response for deregistration", xc);
            } else {
                log.errorException(parseErrorLog, new String[]{xc.getMessage()}, "Unable to parse server response for deregistration", xc);
            }

            // throw the exception
            throw new IOException(xc.getMessage());

        } catch (IOException ic) {
            // write an error message to the log
            if (Logger.isDebugEnabled()) {
                log.errorException(parseErrorXmlLog, new String[]{ic.getMessage(), response}, "Unable to parse server response for deregistration", ic);
            } else {
                log.errorException(parseErrorLog, new String[]{ic.getMessage()}, "Unable to parse server response for deregistration", ic);
            }

            throw ic;

        } finally {
            if (reader != null) {
                reader.close();
            }
        }

        // if we get here, there was an unexpected xml response
        if (Logger.isDebugEnabled()) {
            log.error(parseErrorXmlLog, new String[]{"Unexpected XML", response}, "Unexpected XML response on deregistration");

        } else {
            log.error(parseErrorLog, new String[]{"Unexpected XML"}, "Unexpected XML response on deregistration");
        }

        // IOException here becomes CommunicationException in unregister.
        throw new IOException("Unexpected XML response on deregistration");

    }

    /**
     * Parses the given registration info and saves it to the registration file
     */
    public static void registerAndStore(ScreenSource fw, String regInfoText) throws AuthenticationFailedException, CustomerNotFoundException, ServerException, IOException {
        // Taken before the lock; it selects which notification writeRegistrationFile sends. Unlike
        // storeRegistration, no credentials are stored, and a parse failure leaves both cache and
        // file unchanged.
        boolean wasRegistered = isRegistered();

        // These writers lock on RegistrationInfoImpl.class, the same lock the readers and the
        // download thread use, so the two groups exclude each other.
        synchronized (RegistrationInfoImpl.class) {
            RegistrationInfoImpl.registrationInfo = parseRegistrationInfo(fw, regInfoText);
            writeRegistrationFile(fw, regInfoText, wasRegistered);
        }
    }

    /**
     * Used by registerUser: parses the reply, stores its credentials, caches the result and writes
     * the file, all under the class lock.
     */
    private static void storeRegistration(ScreenSource fw, String regInfoText) throws AuthenticationFailedException, CustomerNotFoundException, ServerException, IOException {
        boolean wasRegistered = isRegistered();

        synchronized (RegistrationInfoImpl.class) {
            RegistrationInfoImpl.registrationInfo = parseAndStoreRegistration(fw, regInfoText);
            writeRegistrationFile(fw, regInfoText, wasRegistered);
        }
    }

    /**
     * Writes the raw reply text as UTF-8 and not the parsed object, so later reads parse it again.
     * The nested lock is fine because Java monitors are reentrant, and notifications run after the
     * lock is released.
     */
    private static void writeRegistrationFile(ScreenSource fw, String regInfoText, boolean wasRegistered) throws IOException {
        synchronized (RegistrationInfoImpl.class) {
            // save the parsed object
            BufferedWriter writer = null;
            try {
                // FileOutputStream replaces any earlier contents of the registration file.
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(DeviceConfig.getRegInfoFile()), "UTF-8"));
                writer.write(regInfoText);
                writer.flush();
            } catch (IOException e) {
                // nullify any freshly-written regInfo, so its state matches
                // its file's state
                log.errorException(registerUserErrorLog, new String[]{"SaveFailed"}, "Register User Failed: Failed to save the registration information file", e);
                RegistrationInfoImpl.registrationInfo = null;
                throw e;
            } finally {
                if (writer != null) {
                    try {
                        // A close failure is only debug-logged; the data was already flushed.
                        writer.close();
                    } catch (IOException e) {
                        if (Logger.isDebugEnabled()) {
                            log.debugException("An error occurred while trying to close the BufferedWriter", e);
                        }
                    }
                }
            }
        }
        // A device that was already registered gets REGISTRATION_CHANGED; a first registration
        // runs the full onRegistered sequence. A write failure throws before either happens.
        if (wasRegistered) {
            fw.getDeviceContext().getWebServices().notifyListeners(new WebServiceStatus(WebServiceStatusType.REGISTRATION_CHANGED));
        } else {
            // notify the web services that registration info is available
            onRegistered(fw);
        }
    }

    /**
     * Clears stored account secrets, resets the pending-items list, sends REGISTERED to
     * web-service listeners, then posts the LIPC event with value 1.
     */
    private static void onRegistered(ScreenSource fw) {
        // remove the account secrets
        try {
            // Saving null replaces the stored secrets; a failure only logs a warning.
            AccountSecretsStore.getInstance().saveAccountSecrets(null);
        } catch (IOException e) {
            log.warnMessage("Unable to remove account secrets");
        }

        ContentItemHolder itemList = fw.getContent().getPendingItems();
        itemList.reset(false);

        fw.getDeviceContext().getWebServices().notifyListeners(new WebServiceStatus(WebServiceStatusType.REGISTERED));

        try {
            // Notify LIPC listeners of the registration state change
            List values = new ArrayList(1);
            // 1 is the same value getIntProperty reports for a registered device.
            values.add(new Integer(1));
            if (lipcService != null) {
                lipcService.sendEvent(REGISTRATION_CHANGED_EVENT, values);
            }
            // Also logged when lipcService is null and no event was sent; skipped only if
            // sendEvent throws.
            log.info(registerUserStatusLog, new String[]{"success"}, "Registered User");
        } catch (ServiceException e) {
            log.error(lipcServiceErrorLog, null, "Unable to post registration LIPC event");
        }
    }

    /**
     * Local-only cleanup: deletes the file and cache, cancels transfers, removes credentials and
     * schedule, deletes cloud-listed content on request, clears registered content, then notifies.
     * wasRegistered must be read first, because after the file is deleted isRegistered would
     * report false and credentials would be kept.
     */
    private static void onDeregistered(ScreenSource fw, boolean isListByCloud) {
        boolean wasRegistered = isRegistered();

        // Delete registration info file
        synchronized (RegistrationInfoImpl.class) {
            // File deletion and clearing the cache happen together under the class lock, so a
            // locked reader sees either both or neither.
            File regInfoFile = new File(DeviceConfig.getRegInfoFile());
            if (regInfoFile.exists()) {
                try {
                    // A failed delete is only debug-logged; the cache is cleared anyway.
                    boolean success = regInfoFile.delete();
                    if ((!success) && Logger.isDebugEnabled()) {
                        log.debugMessage("An error occurred while trying to delete registration file " + regInfoFile.toString());
                    }
                } catch (Exception e) {
                    if (Logger.isDebugEnabled()) {
                        log.debugException("An error occurred while trying to delete registration file " + regInfoFile.toString(), e);
                    }
                }
            }
            // Wipe out the cached registration object
            RegistrationInfoImpl.registrationInfo = null;
        }

        // Transfers, credentials and the schedule use this environment, falling back to the home
        // framework when fw is not a BookletEnvironment. Content and notifications still go
        // through fw.
        BookletEnvironment myFw = null;
        if (fw instanceof BookletEnvironment) {
            myFw = (BookletEnvironment) fw;
        } else {
            myFw = Framework.getHomeFramework();
        }

        // Cancel all pending downloads / transfers of any type
        myFw.getDeviceContext().getWebServices().cancelAllTransfers();

        // clear the device credentials if the user was registered until just now
        if (wasRegistered) {
            // Runs only for a device that was registered before this call.
            DeviceCredentialsManager deviceCredentialsManager = new DeviceCredentialsManager(myFw, null);
            deviceCredentialsManager.removeCredentials();
        }

        // remove the SPH schedule
        try {
            // Writing a null schedule clears it; an IOException only logs a warning.
            ScheduleFileStore fileReaderWriter = ScheduleFileStore.getInstance(myFw.getPlatform().getScheduleDirectory(),
                    myFw.getPlatform().getScheduleFileName(), myFw.getPlatform().getScheduleBackupFileName());
            fileReaderWriter.writeSchedule(null);
        } catch (IOException e) {
            log.warnMessage("Unable to remove SPH schedule");
        }

        // Delete downloaded content
        if (isListByCloud) {
            // Flag comes from deleteBooks in unregister; the worker's failure path passes false,
            // so content is kept.
            removeDownloadedContent(fw);
        }
        // Remove registered content
        clearContentState(fw);

        // notify all web services to clear THEIR server data...
        fw.getDeviceContext().getWebServices().notifyListeners(new WebServiceStatus(WebServiceStatusType.DEREGISTERED));

        try {
            // Notify LIPC listeners of the registration state change
            List values = new ArrayList(1);
            // 0 marks the change to unregistered, matching getIntProperty.
            values.add(new Integer(0));
            if (lipcService != null) {
                lipcService.sendEvent(REGISTRATION_CHANGED_EVENT, values);
            }
            log.info(unregisterUserStatusLog, new String[]{"success"}, "Unregistered User");
        } catch (ServiceException e) {
            log.error(lipcServiceErrorLog, null, "Unable to post deregistration LIPC event");
        }
    }

    /**
     * Deletes items whose LISTED_BY_CLOUD property is Boolean true. Items without the property are
     * kept.
     */
    private static void removeDownloadedContent(final ScreenSource fw) {

        // Items are gathered here and deleted in one call after the iteration ends.
        LinkedList deleted = new LinkedList();

        // Go through the list and collect the items listed by the cloud
        Iterator items = fw.getContent().getItems(false);
        while (items.hasNext()) {

            ContentItem content = (ContentItem) items.next();

            // A null property counts as not listed by the cloud.
            Boolean isListedByCloudObj = (Boolean) content.getProperty(ContentKeys.LISTED_BY_CLOUD);
            if (isListedByCloudObj != null) {
                boolean isListedByCloud = isListedByCloudObj.booleanValue();

                if (isListedByCloud) {
                    deleted.add(content);
                }
            }
        }

        // A single delete call covers every collected item; an empty list is passed as is.
        CatalogUtil.deleteContent(new BookletContextAdapter(fw), deleted, null);

    }

    /**
     * Forgets registered content without deleting downloaded files; runs whether or not content
     * was removed.
     */
    private static void clearContentState(ScreenSource fw) {
        // clear registered content
        fw.getContent().clearRegisteredContent();
    }

    /**
     * Returns the desired name to be used by the device name
     */
    public String getUserDeviceName() {
        // Null only on an instance that has not gone through parseRegistrationInfo, which requires
        // this value.
        return this.userDeviceName;
    }

    /**
     * Returns the desired name to be used in greetings
     */
    public String getGivenName() {
        // Required by parseRegistrationInfo, so non-null on parsed instances.
        return this.givenName;
    }

    /**
     * Returns the account name needed to be used to identify the account at the store
     */
    public String getName() {
        // Holds the text of the name element.
        return this.accountName;
    }

    /** Registered when the registration file is present, else deregistered. */
    public RegistrationInfoEventType getEventType() {
        // Reflects the global state, not this instance: a non-null cache, or a registration file
        // that parses, counts as registered.
        return isRegistered() ? RegistrationInfoEventType.REGISTERED : RegistrationInfoEventType.DEREGISTERED;
    }

    /**
     * Returns the alias name associated with the account
     */
    public String getAlias() {
        // May be null; otherwise it includes the appended domain.
        return this.alias;
    }

    /**
     * The userDeviceName is fixed. It may not be changed
     */
    public void setUserDeviceName(String userDeviceName) throws IOException {
        // Throws UnsupportedOperationException with the rejected value as its message; the
        // declared IOException never occurs.
        throw new UnsupportedOperationException(userDeviceName);
    }

    /**
     * The givenName is fixed. It may not be changed
     */
    public void setGivenName(String name) throws IOException {
        // Same as setUserDeviceName: the value only becomes the exception message.
        throw new UnsupportedOperationException(name);
    }

    /**
     * Returns a string representation of this object
     */
    public String toString() {
        // Alias is left out; null fields print as "null". Appears in debug logs from unregister
        // and the worker.
        StringBuffer buf = new StringBuffer();

        buf.append("Registration Info: ");

        buf.append(this.userDeviceName);
        buf.append(" : ");
        buf.append(this.givenName);
        buf.append(" : ");
        buf.append(this.accountName);

        return buf.toString();
    }

    /**
     * Provides LIPC access to the registration information
     */
    private static class RegistrationLIPCProperties implements LipcPropertyProvider {

        /**
         * Only the integer property isRegistered is supported; every other access throws
         * RuntimeException.
         */
        public List accessHashArrayProperty(String propertyName, List valueList) {
            throw new RuntimeException(ILLEGAL_PROPERTY_OPERATION);
        }

        public int getIntProperty(String propertyName) {
            // The literal matches IS_REGISTERED_PROPERTY, the name registered in the static
            // initializer.
            if (!"isRegistered".equals(propertyName)) {
                throw new RuntimeException(ILLEGAL_PROPERTY_OPERATION);
            }
            // Each query may read and parse the registration file when the cache is empty.
            return isRegistered() ? 1 : 0;
        }

        public String getStringProperty(String propertyName) {
            throw new RuntimeException(ILLEGAL_PROPERTY_OPERATION);
        }

        public void setProperty(String propertyName, String value1) {
            throw new RuntimeException(ILLEGAL_PROPERTY_OPERATION);
        }

        public void setProperty(String propertyName, int value1) {
            throw new RuntimeException(ILLEGAL_PROPERTY_OPERATION);
        }
    }

    /**
     * Private worker class to conveniently fetch, parse, and save the data from the store
     */
    private static final class RegInfoThread implements Runnable {
        /**
         * Framework used for the request, credentials and notifications of one download.
         */
        private ScreenSource framework;
        /**
         * When non-null it is sent as the request URL; when null the URL is built from the
         * get-registration command.
         */
        private String regInfoText = null;

        /**
         * The status argument names the stage or the kind of failure.
         */
        private static final LogEvent processingLog = new LogEvent("ProcessingRegistration", new String[]{"status"});

        /** Constructor */
        public RegInfoThread(ScreenSource fw, String regInfoText) {
            // Nothing runs until run() is called, either inline or on the background thread.
            this.framework = fw;
            this.regInfoText = regInfoText;
        }

        /**
         * Steps in order: record wasRegistered, download to the temporary file, parse it (storing
         * credentials), swap it in, cache the result, notify. A failure before the swap leaves the
         * old file and cache as they were. The checked failures are caught here, so an inline call
         * never throws them.
         */
        public void run() {
            log.info(processingLog, new String[]{"start"}, null);

            try {

                // Note, it is possible to download regInfo when user is already registered if called
                // directly from renameDevice()
                boolean wasRegistered = isRegistered();

                // First download and store a temporary registration file
                downloadRegInfo();

                // Parse XML from temporary registration file and get resulting regInfo
                // Note, AuthenticationFailedException, CustomerNotFoundException, ServerException may
                // be thrown here
                RegistrationInfo result = readRegistrationFile(this.framework, getTempFile());

                // Replace registration file with successful temporary file
                replaceRegistrationFile();

                // Store registration info locally
                setRegistrationInfoStatic(result);

                // Broadcast changes triggered by registering or rename of device
                if (wasRegistered) {
                    // notify the web services that registration info has changed
                    this.framework.getDeviceContext().getWebServices().notifyListeners(new WebServiceStatus(WebServiceStatusType.REGISTRATION_CHANGED));
                } else {
                    // notify the web services and LIPC observers that registration info is available
                    onRegisteredStatic(framework);
                }

                if (Logger.isDebugEnabled()) {
                    // Logs the parsed record through the shared REGINFO event only with debug on.
                    log.debug(getRegInfoLog(), new String[]{result.toString()}, null);
                }
                log.info(processingLog, new String[]{"successful"}, null);
            }

            catch (AuthenticationFailedException authException) {
                // Authentication failure deletes the temporary file and deregisters locally with
                // isListByCloud false; the server is not contacted and downloaded content is kept.
                log.info(processingLog, new String[]{"failedAuthenticationFailed"}, "Failed to process registration, authentication failed, deregistering device");
                deleteTempFiles();
                deregisterDevice(this.framework, false);
            }

            catch (CustomerNotFoundException notfoundException) {
                // Handled exactly like an authentication failure.
                log.info(processingLog, new String[]{"failedCustomerNotFound"}, "Failed to process registration, customer not found, deregistering device");
                deleteTempFiles();
                deregisterDevice(this.framework, false);
            }

            catch (WirelessSwitchOffException wirelessOff) {
                // No connection or wireless off: the temporary file is removed and the
                // registration state is left alone, so a later call can retry.
                if (Logger.isDebugEnabled()) {
                    log.debug(processingLog, new String[]{"failedWirelessSwitchedOff"}, "Failed to process registration, wireless switched off");
                }
                deleteTempFiles();

            } catch (NoConnectionException noConnection) {
                if (Logger.isDebugEnabled()) {
                    log.debug(processingLog, new String[]{"failedNoConnection"}, "Failed to process registration, no connection available");
                }
                deleteTempFiles();

            } catch (ServerException serverException) {
                // A server-side failure status also leaves existing registration state untouched.
                if (Logger.isDebugEnabled()) {
                    log.debug(processingLog, new String[]{"failedServerException"}, "Failed to process registration, ServerException" + serverException.getMessage());
                }
                deleteTempFiles();

            } catch (CommunicationException commException) {

                // Logged with the exception at info level, not only in debug.
                log.logException(processingLog, new String[]{"failedCommunicationsException"}, "Failed to process registration, CommunicationException", commException);
                deleteTempFiles();

            } catch (IOException ioException) {

                // Covers write failures and parse errors such as missing required values; state is
                // left unchanged.
                log.logException(processingLog, new String[]{"failedIOException"}, "Failed to process registration, IOException", ioException);
                deleteTempFiles();
            }
        }

        /**
         * Download registration file from server and store to temporary file
         * 
         * @throws IOException
         * @throws CommunicationException
         */
        private void downloadRegInfo() throws CommunicationException, IOException {

            // Makes sure device credentials exist before the request, then writes the raw response
            // to the temporary file for run() to parse.
            String response;

            // 1. ensure credentials are local to device
            new DeviceCredentialsManager(framework, null).ensureDeviceCredentials();

            // 2. Download registration file from the service
            FileInfo slotInfo = framework.getDeviceContext().getAmazonServices();

            String unregState = "";
            // Only an unregistered device adds the reason text from the resource bundle; a
            // registered one sends an empty string.
            if (!isRegistered()) { // During registration only
                ResourceBundle serviceLabelResources = ResourceBundle.getBundle("com.amazon.ebook.framework.impl.ws.resources.RegistrationResources");
                unregState = serviceLabelResources.getString("registration.getnames.reason.nostate.dnt");
            }

            // Same PID form that registerUser sends.
            String pid = framework.getDeviceContext().getNonChecksumedPIDForDevice();

            // build the command line
            String url = null;
            if (regInfoText != null) {
                url = regInfoText;
            } else {
                url = CommandUrls.buildUrl(slotInfo, "cmd.get.registration", new String[]{pid, unregState});
            }

            // make the call
            response = (String) this.framework.getConnection().sendRequest(url, RequestType.STANDARD,
                    true,
                    false,
                    false);

            // Write RegInfo file to disk
            if (Logger.isDebugEnabled()) {
                // The full response, which may contain credentials, is logged only with debug on.
                log.debugMessage("RegInfoThread.downloadRegInfo " + response);
            }

            // Written here and read back by run() through readRegistrationFile.
            File outFile = getTempFile();

            // A failed create is debug-logged and rethrown, so run() deletes any leftovers and
            // keeps the old state.
            if (!outFile.exists()) {
                try {
                    outFile.createNewFile();

                } catch (IOException e) {
                    if (Logger.isDebugEnabled()) {
                        log.debugMessage("An error occurred while trying to create a tmp file");
                    }
                    throw e;
                }
            }

            // Opens the temporary file for writing and replaces any earlier content.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF8"));

            writer.write(response);
            writer.flush();
            // Closed before run() reads the file back.
            writer.close();

        }

        /**
         * The registration file path with ".tmp" appended, for example "/x/reginfo" gives
         * "/x/reginfo.tmp".
         */
        private File getTempFile() {
            return new File(DeviceConfig.getRegInfoFile() + ".tmp");
        }

        /**
         * Replace registration file with successful temporary file
         */
        private void replaceRegistrationFile() {
            // Holds the class lock across delete and rename, so loadRegistrationInfo, which reads
            // the file under the same lock, never sees the gap between them.
            synchronized (RegistrationInfoImpl.class) {
                File outFile = new File(DeviceConfig.getRegInfoFile());

                try {
                    // On a first registration no old file exists, delete returns false, and that
                    // is only debug-logged.
                    boolean success = outFile.delete();
                    if ((!success) && Logger.isDebugEnabled()) {
                        log.debugMessage("An error occurred while trying to delete " + outFile.toString());
                    }
                } catch (Exception e) {
                    if (Logger.isDebugEnabled()) {
                        log.debugException("An error occurred while trying to delete " + outFile.toString(), e);
                    }
                }

                // only rename when the old file is gone
                if (!outFile.exists()) {
                    try {
                        // A failed rename is only debug-logged; run() still caches the new result
                        // afterwards.
                        boolean renamed = getTempFile().renameTo(outFile);
                        if ((!renamed) && (Logger.isDebugEnabled())) {
                            log.debugMessage("An error occurred while trying to rename " + getTempFile().toString() + " to " + outFile.toString());
                        }
                    } catch (Exception e) {
                        if (Logger.isDebugEnabled()) {
                            log.debugException("An error occurred while trying to rename " + getTempFile().toString() + " to " + outFile.toString(), e);
                        }
                    }
                }
            }
        }

        /**
         * Delete the temporary regInfo file
         */
        private void deleteTempFiles() {
            // Returns at once if there is no temporary file; delete failures are only
            // debug-logged.
            try {
                File temp = getTempFile();
                if (!temp.exists()) {
                    return;
                }
                boolean success = temp.delete();
                if ((!success) && Logger.isDebugEnabled()) {
                    log.debugMessage("An error occurred while trying to delete " + getTempFile().toString());
                }
            } catch (Exception e) {
                if (Logger.isDebugEnabled()) {
                    log.debugException("An error occurred while trying to delete " + getTempFile().toString(), e);
                }
            }
        }
    }

    /**
     * Package-level bridges the worker uses; this one parses the file and stores its credentials.
     */
    static RegistrationInfoImpl readRegistrationFile(final ScreenSource fw, final File inFile) throws AuthenticationFailedException, CustomerNotFoundException, ServerException, IOException {
        return parseRegistrationFile(fw, inFile);
    }

    /**
     * Goes through the synchronized setter, so the cache is written under the class lock.
     */
    static void setRegistrationInfoStatic(final RegistrationInfo value) {
        setRegistrationInfo(value);
    }

    /**
     * Runs the first-registration sequence: secrets cleared, pending items reset, REGISTERED sent,
     * LIPC event.
     */
    static void onRegisteredStatic(final ScreenSource fw) {
        onRegistered(fw);
    }

    /**
     * Gives the worker the shared REGINFO log event.
     */
    static LogEvent getRegInfoLog() {
        return regInfoLog;
    }

    /**
     * Local deregistration only; no request is sent to the server.
     */
    static void deregisterDevice(final ScreenSource fw, final boolean isListByCloud) {
        onDeregistered(fw, isListByCloud);

    }
}
