/*
 * Handles the device's web-service work: registration and sign-in, synchronous and queued content
 * downloads, uploads of logs, annotations and reading journals, and sidecar and reading-position
 * sync. Synchronous downloads go through the CdeTodoClient and then either a content handler or
 * performLegacyDownloadHandling, which moves the file into the catalog and may queue APNX and PHL
 * sidecar downloads. Queued transfers go to the platform transfer service with a
 * WebServicesAsyncTransferStatusListener. On completion that listener runs the same handling and
 * then notifies the per-transfer callback and the global listeners. Two schedule threads, started
 * by install, wait on their Runnable objects and upload annotations or the journal once the time
 * set by delayAnnotsUpload or delayJournalUpload passes; each upload's finally block sets that
 * time back to zero. The methods at the end map further calls onto these same operations, and many
 * of them return fixed results.
 */
package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.comm.NotEnoughDiskSpaceException;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.framework.device.comm.ws.AuthenticationFailedException;
import com.amazon.ebook.framework.device.comm.ws.CustomerNotFoundException;
import com.amazon.ebook.framework.device.comm.ws.GlobalTransferListener;
import com.amazon.ebook.framework.device.comm.ws.LibraryHandler;
import com.amazon.ebook.framework.device.comm.ws.MetadataHandler;
import com.amazon.ebook.framework.device.comm.ws.ReadingPosition;
import com.amazon.ebook.framework.device.comm.ws.RegistrationInfo;
import com.amazon.ebook.framework.device.comm.ws.TransferCallback;
import com.amazon.ebook.framework.device.comm.ws.TransferInfo;
import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.framework.device.comm.ws.WebServicesEvent;
import com.amazon.ebook.framework.device.comm.ws.WebServicesListener;
import com.amazon.ebook.framework.gui.event.SyncEvent;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.DeviceDiagnostics;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.impl.booklet.BookletContextAdapter;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.catalog.MobiDeltaPatcher;
import com.amazon.ebook.framework.impl.device.mario.VersionManager;
import com.amazon.ebook.framework.impl.ws.events.MessageEvents;
import com.amazon.ebook.framework.impl.ws.model.DownloadedContent;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentResult;
import com.amazon.ebook.framework.kos.content.ContentState;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.kos.event.KosEvent;
import com.amazon.ebook.framework.impl.annotation.AnnotationJournal;
import com.amazon.ebook.framework.service.annotation.JournalStream;
import com.amazon.ebook.framework.service.annotations.SyncPolicy;
import com.amazon.ebook.framework.service.comm.ConnectionMode;
import com.amazon.ebook.framework.service.comm.ConnectionPriority;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.framework.service.json.JsonCollector;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.HidService;
import com.amazon.ebook.pl.service.NetworkType;
import com.amazon.ebook.pl.service.PendingTransfer;
import com.amazon.ebook.pl.service.TransferManager;
import com.amazon.ebook.pl.service.event.TransferListener;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.file.FileNames;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.net.UriUtil;
import com.amazon.ebook.util.text.TextUtil;
import com.amazon.ebook.util.thread.ThreadPool;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

public final class WebServicesImpl extends WebServices implements AnnotationsUploader
{
    private static final Logger logger;
    protected static final String resourceBundleName = "com.amazon.ebook.framework.resources.WebServicesResources";
    /**
     * Each LogEvent below is built in the static block with an event name and a list of parameter
     * labels. The string array passed when logging must follow that label order; for example,
     * asyncTransferFailureLog takes error, id, type, key, network and download.
     */
    private static final LogEvent cannotDeleteLog;
    private static final LogEvent fileActionLog;
    private static final LogEvent otaDownloadLog;
    private static final LogEvent whdbDownloadLog;
    private static final LogEvent tphScheduledLog;
    private static final LogEvent uploadAnnotationsLog;
    private static final LogEvent uploadReadingJournalLog;
    private static final LogEvent uploadSyslogsLog;
    private static final LogEvent switchToFullDownloadLog;
    private static final LogEvent retryDownloadLog;
    private static final LogEvent outOfMemoryLog;
    private static final LogEvent downloadHandlingErrorLog;
    private static final LogEvent downloadHandlingTraceLog;
    private static final LogEvent asyncTransferStartedLog;
    private static final LogEvent asyncTransferSuccessLog;
    private static final LogEvent asyncTransferFailureLog;
    private static final LogEvent deleteCatalogItemRetryLog;
    private static final LogEvent uploadLogDetailsLog;
    private static final LogEvent headerErrorLog;
    private static final LogEvent usingContentLog;
    private static final LogEvent cannotCloseStreamLog;
    private static final LogEvent transferProgressLog;
    private static final LogEvent execErrorLog;
    private static final boolean debugFlagA = false;
    private static final boolean debugFlagB = false;
    private static final boolean debugFlagC = false;
    /**
     * These are the response header names that performLegacyDownloadHandling checks through
     * hasHint. They decide whether the book sidecar is fetched and whether APNX and PHL sidecar
     * downloads are queued. The code there spells the same names out as literals.
     */
    private static final String HINT_SIDECAR_DOWNLOAD = "Hint-Sidecar-Download";
    private static final String HINT_APNX_AVAILABLE = "Hint-APNX-Available";
    private static final String HINT_APNX_URL = "Hint-APNX-URL";
    private static final String HINT_PHL_AVAILABLE = "Hint-PHL-Available";
    private static final String HINT_PHL_URL = "Hint-PHL-URL";
    /**
     * This is the fixed destination of a downloaded WHDB file. processTransferCompleted moves or
     * copies the download here before it marks the HID database ready.
     */
    private static final String HID_CSV_PATH = "/tmp/hid.csv";
    /**
     * This is the transfer priority given to the queued APNX and PHL sidecar downloads. The code
     * at those calls passes the literal 1100.
     */
    private static final int SIDECAR_PRIORITY = 1100;
    private static final String DATE_FORMAT = "yyyyMMddHHmmssSSS";
    /**
     * This matches the literal 4 that bounds the attempt loops in downloadFileInternal and
     * downloadFileUrl.
     */
    private static final int MAX_DOWNLOAD_ATTEMPTS = 4;
    /**
     * After an IO or communication error, the journal schedule thread retries at the current time
     * plus this delay. The annotation thread uses the literal 5000 instead and counts it from the
     * missed time.
     */
    private static final int RETRY_DELAY_MS = 5000;
    /**
     * This matches the literal 60000 that scheduleCatalogRefresh waits between retries of a failed
     * catalog deletion.
     */
    private static final int DELETE_OLD_VERSIONS_DELAY_MS = 60000;
    private static final LogEvent deletingExistingItemLog;
    /**
     * This is true while uploadAnnotationJournal runs. delayAnnotsUpload, uploadAnnotsIfNeeded,
     * uploadAnnotsAsync and UploadAnnotsThread read it without a lock to skip work, and volatile
     * makes each write visible to those threads at once.
     */
    private volatile boolean uploadingAnnots;
    /**
     * This is true while uploadReadingJournalInternal runs, and uploadReadingJournal and
     * delayJournalUpload read it to skip work. It is set and cleared inside the upload method, not
     * under a lock.
     */
    private volatile boolean uploadingJournal;
    private BookletEnvironment booklet;
    /**
     * The CdeTodoClient carries the synchronous work: content and sidecar downloads, annotation
     * and journal uploads, metadata and annotation fetches, syslog sending and transfer
     * statistics.
     */
    private CdeTodoClient transferManager;
    /**
     * This field is static but is assigned in each constructor, so it holds the plugin registry of
     * the most recently built instance.
     */
    private static Platform plFramework;
    private HidService plService;
    /**
     * This is the absolute time in milliseconds of the next annotation upload, or 0 when none is
     * pending. It is read and written only while the annotsScheduleThread monitor is held.
     */
    private long nextAnnotsUploadTime;
    private long nextJournalUploadTime;
    /**
     * This object is the schedule thread's task and also the monitor that guards
     * nextAnnotsUploadTime and carries wait and notify. It stays null until startAnnotsScheduler
     * runs, so the scheduler must be started before delayAnnotsUpload, resetAnnotsTimer or an
     * annotation upload runs, because all three synchronize on it. install starts it.
     */
    private Runnable annotsScheduleThread;
    /**
     * This plays the same role for the reading journal: it is the task of the journal schedule
     * thread and the monitor for nextJournalUploadTime, and startJournalScheduler sets it.
     */
    private Runnable journalScheduleThread;
    /**
     * The metadata and library handlers are each created on the first call to their getter and
     * reused after that.
     */
    private MetadataHandler metadataHandler;
    private LibraryHandler libraryHandler;
    /**
     * This queue receives the paths passed to queueSidecar. It is built in the constructor with
     * the same booklet environment.
     */
    private RotatingUploadQueue sidecarManager;
    /**
     * Both lists are synchronized, so each add and remove holds the list's lock. listeners
     * receives each WebServicesEvent through notifyListeners. globalListeners receives transfer
     * progress from every WebServicesAsyncTransferStatusListener whose type is in the listener's
     * type list.
     */
    private List listeners;
    private List globalListeners;
    
    /**
     * This builds the instance and publishes it as WebServices.instance, and only then starts both
     * schedule threads.
     */
    public static void install(final BookletEnvironment booklet) {
        final WebServicesImpl webServices = new WebServicesImpl(booklet);
        WebServices.instance = webServices;
        webServices.startAnnotsScheduler();
        webServices.startJournalScheduler();
    }
    
    /**
     * This replaces the null defaults with the CdeTodoClient, the two synchronized listener lists,
     * the platform's HID service and the sidecar upload queue. The schedule threads are not
     * started here; install or the two start methods do that.
     */
    public WebServicesImpl(final BookletEnvironment booklet) {
        this.metadataHandler = null;
        this.libraryHandler = null;
        this.sidecarManager = null;
        this.listeners = null;
        this.globalListeners = null;
        this.booklet = booklet;
        this.transferManager = new CdeTodoClient(booklet);
        this.listeners = Collections.synchronizedList(new LinkedList());
        this.globalListeners = Collections.synchronizedList(new LinkedList());
        WebServicesImpl.plFramework = booklet.getPluginRegistry();
        this.plService = WebServicesImpl.plFramework.getHidService();
        this.sidecarManager = new RotatingUploadQueue(booklet);
    }
    
    /**
     * The task is stored in the field that serves as its monitor before the thread starts, so the
     * monitor already exists when the thread first locks it.
     */
    public void startAnnotsScheduler() {
        this.annotsScheduleThread = new UploadAnnotsScheduleThread();
        new Thread(this.annotsScheduleThread, "UploadAnnotationsScheduleThread").start();
    }
    
    /**
     * This follows the same pattern as startAnnotsScheduler, for the reading-journal timer.
     */
    public void startJournalScheduler() {
        this.journalScheduleThread = new UploadReadingJournalScheduleThread();
        new Thread(this.journalScheduleThread, "UploadReadingJournalScheduleThread").start();
    }
    
    /**
     * The csv is split on commas and each part is compared with String.equals, so a match must be
     * exact and the case must agree. Example: csv "APNX,PHL" with value "PHL" gives true, and with
     * "phl" gives false. A null value, a null csv or an empty csv gives false.
     */
    public boolean csvContains(final String csv, final String value) {
        if (value != null && csv != null && csv.length() > 0) {
            final String[] parts = TextUtil.split(csv, ",", Integer.MAX_VALUE);
            for (int i = 0; i < parts.length; ++i) {
                if (parts[i].equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public Date getCachedFileDate() {
        final File file;
        if ((file = new File(DeviceConfig.getRegInfoFile())).exists() && file.length() > 0L) {
            return new Date(file.lastModified());
        }
        return null;
    }
    
    @Override
    public RegistrationInfo getRegistrationInfo() throws CommunicationException {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug("WebServicesImpl.getRegistrationInfo");
        }
        return RegistrationInfoImpl.readRegistrationInfo(this.booklet);
    }
    
    @Override
    public void signIn(final boolean force, final boolean interactive) throws BrowserLoginRequiredException, NoConnectionException, WirelessSwitchOffException, ServerException, CommunicationException {
        this.booklet.getConnectionManager().requestConnection(false, interactive ? ConnectionPriority.FOREGROUND : ConnectionPriority.BACKGROUND, interactive ? ConnectionMode.INTERACTIVE : ConnectionMode.SILENT);
        RegistrationInfoImpl.unregister(this.booklet, force);
    }
    
    @Override
    public void registerUser(final String user, final char[] password, final boolean interactive) throws BrowserLoginRequiredException, MalformedURLException, CustomerNotFoundException, AuthenticationFailedException, ServerException, NoConnectionException, WirelessSwitchOffException, CommunicationException {
        this.booklet.getConnectionManager().requestConnection(false, interactive ? ConnectionPriority.FOREGROUND : ConnectionPriority.BACKGROUND, interactive ? ConnectionMode.INTERACTIVE : ConnectionMode.SILENT);
        this.doRegisterUser(user, new String(password), interactive);
    }
    
    /**
     * MalformedURLException and other IOExceptions from registration are rethrown as
     * CommunicationException with the original as the cause, so callers handle only one exception
     * type. The user name is logged only at debug level.
     */
    private void doRegisterUser(final String user, final String password, final boolean interactive) throws CommunicationException {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug(new StringBuffer().append("WebServicesImpl.registerUser ").append(user).toString());
        }
        try {
            RegistrationInfoImpl.registerUser(this.booklet, user, password);
        }
        catch (MalformedURLException cause) {
            throw new CommunicationException(cause);
        }
        catch (IOException cause2) {
            throw new CommunicationException(cause2);
        }
    }
    
    @Override
    public boolean isUserRegistered() {
        // This delegates to the static RegistrationInfoImpl.isRegistered. Annotation and journal
        // uploads call it and abort when it returns false.
        final boolean registered = RegistrationInfoImpl.isRegistered();
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug(new StringBuffer().append("WebServicesImpl.isUserRegistered = ").append(registered).toString());
        }
        return registered;
    }
    
    @Override
    public void addListener(final WebServicesListener listener) {
        this.listeners.add(listener);
    }
    
    @Override
    public boolean removeListener(final WebServicesListener listener) {
        return this.listeners.remove(listener);
    }
    
    @Override
    public void notifyListeners(final WebServicesEvent event) {
        final ListIterator listIterator = this.listeners.listIterator();
        while (listIterator.hasNext()) {
            ((WebServicesListener)listIterator.next()).onEvent(event);
        }
    }
    
    @Override
    public void scheduleTphUpload(final long delay, final String key, final String type) {
        this.scheduleTphUploadWithRetry(delay, key, type, false);
    }
    
    @Override
    public void scheduleTphUploadWithRetry(final long delay, final String key, final String type, final boolean retry) {
        WebServicesImpl.logger.logEvent(WebServicesImpl.tphScheduledLog);
        TodoListTask.scheduleTodoList(this.booklet, this.transferManager, delay, key, type, retry);
    }
    
    @Override
    public File downloadFile(final String title, final String key, final String type, final boolean incremental, final boolean showProgress, final boolean wifiOnly) throws CommunicationException {
        return this.downloadFileInternal(title, key, type, incremental, showProgress, true, wifiOnly);
    }
    
    /**
     * The download runs on the caller's thread, and the installed file is returned. It returns
     * null for a null title, key or type, when downloads are disabled during the loop, for a null
     * path, after four wrong lengths, or when handling does not succeed. It returns an empty File
     * when the client returns nothing, and the handler's location on success. Older catalog
     * versions are pruned first, and failures there are only logged.
     */
    public File downloadFileInternal(final String title, final String key, final String type, boolean incremental, final boolean showProgress, final boolean allowRetry, final boolean wifiOnly) throws CommunicationException {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug("WebServicesImpl.downloadFile");
        }
        if (title == null || key == null || type == null) {
            return null;
        }
        try {
            this.deleteOldVersions2(key, type);
        }
        catch (Exception ex) {
            WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "Unable to delete old versions", ex);
        }
        DownloadedContent downloadContent = null;
        // This makes at most 4 attempts. An attempt passes only when the received length matches
        // the expected length. After a failed incremental attempt (i >= 1), or when the server
        // reports a zero expected length, the loop switches to a full download.
        for (int i = 0; i < 4; ++i) {
            if (i > 0) {
                WebServicesImpl.logger.logEvent(WebServicesImpl.retryDownloadLog);
            }
            try {
                // Each new attempt receives the previous attempt's DownloadedContent (null on the
                // first pass) together with the current incremental flag.
                downloadContent = this.transferManager.downloadContent(key, type, incremental, downloadContent, showProgress, allowRetry, wifiOnly);
            }
            catch (Exception ex2) {
                // Any partial download is discarded before rethrowing, so no temp file is left
                // behind when a transfer fails.
                if (downloadContent != null) {
                    downloadContent.delete();
                }
                if (ex2 instanceof CommunicationException) {
                    throw (CommunicationException)ex2;
                }
                throw new CommunicationException(ex2);
            }
            // A null result from the transfer manager is returned as an empty File, not as null.
            // Callers can use this to tell "nothing to download" apart from a failure.
            if (downloadContent == null) {
                return new File("");
            }
            // If downloads are disabled while the loop runs, the loop stops and returns null. The
            // partial content is left in place.
            if (!this.booklet.getSystemSettings().isDownloadEnabled()) {
                return null;
            }
            if (downloadContent.hasExpectedLength()) {
                break;
            }
            // Example: an incremental first attempt has the wrong length and a nonzero expected
            // length; i is 0, so attempt two is still incremental. If attempt two also fails, i is
            // 1, so attempts three and four are full downloads. A zero expected length switches to
            // full on the first failure.
            if (incremental && (i >= 1 || downloadContent.getExpectedLength() == 0)) {
                incremental = false;
                WebServicesImpl.logger.logEvent(WebServicesImpl.switchToFullDownloadLog);
            }
        }
        final String path;
        if ((path = downloadContent.getPath()) == null) {
            return null;
        }
        // This handles the case where all 4 attempts ended with the wrong length. The bad file is
        // deleted rather than handed to a content handler.
        if (!downloadContent.hasExpectedLength()) {
            downloadContent.delete();
            return null;
        }
        String updatePath = null;
        String oldPath = null;
        final ContentItem content;
        // The content item attached to the download is the catalog entry it replaces. Its file
        // path is checked for open handles before any replacement, and the firmware branch
        // compares it with the update path.
        if ((content = downloadContent.getContent()) != null) {
            oldPath = content.getFilePath();
        }
        File file = null;
        // FWUO/FWUP downloads are firmware updates. They go to the version manager, not to a
        // content handler or the catalog.
        if (!"FWUO".equals(type) && !"FWUP".equals(type)) {
            // The old version cannot be replaced while its file is open. The new download is
            // discarded and FileOpenException is thrown, so the caller can retry later.
            if (FileStreams.isFileOpen(oldPath)) {
                WebServicesImpl.logger.warning(WebServicesImpl.cannotDeleteLog, new String[] { key }, "Unable to delete old version - file open");
                downloadContent.delete();
                throw new FileOpenException("Cannot Delete");
            }
            final File downloaded = new File(path);
            ContentResult result = null;
            // The handler is chosen by the value that downloadContent.getUrl returns.
            // performLegacyDownloadHandling treats that same kind of value as the file extension.
            final ContentHandler handler = this.booklet.getBookletServices().getContentHandler(downloadContent.getUrl());
            try {
                if (handler != null) {
                    result = handler.handleDownload(downloaded.toURI(), downloadContent.getHeaders(), key, type, title, downloadContent.getVersion());
                }
            }
            catch (Throwable t) {
                WebServicesImpl.logger.logException(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Plugin threw exception", t);
                result = new ContentResult(ContentState.FAILED);
            }
            // A null result from a handler (or no handler at all) falls back to the built-in
            // handling. An exception from a handler counts as FAILED and does not fall back.
            if (result == null) {
                WebServicesImpl.logger.infoMessage("Performing legacy download handling");
                result = this.performLegacyDownloadHandling(downloaded.toURI(), downloadContent.getHeaders(), key, type, title, downloadContent.getVersion());
            }
            // Only SUCCEEDED produces a file. Any other state leaves file null, so the method
            // returns null and publishes no event.
            if (ContentState.SUCCEEDED.equals(result.getState())) {
                file = new File(result.getLocation());
            }
        }
        else {
            // prepareDownloadedUpdate returns the path the update must occupy, or null to reject
            // it. If the rename fails, file becomes null, but the OTA success event below is still
            // logged with that path.
            if ((updatePath = ((VersionManager)this.booklet.getDeviceServices().getVersionInfo()).prepareDownloadedUpdate(path)) != null) {
                file = new File(updatePath);
                if (!new File(downloadContent.getPath()).renameTo(file)) {
                    if (Logger.isDebugEnabled()) {
                        WebServicesImpl.logger.debug(new StringBuffer().append("An error occurred while trying to rename ").append(downloadContent.getPath()).toString());
                    }
                    file = null;
                }
                final VersionManager versionManager;
                // When the version manager reports a pending OTA update, its version is published
                // as the global command parameter patch_rev.
                if ((versionManager = (VersionManager)this.booklet.getDeviceServices().getVersionInfo()).hasOtaUpdate()) {
                    final Map map = new HashMap();
                    map.put("patch_rev", String.valueOf(versionManager.getOtaVersion()));
                    CommandUrls.setGlobalParameters(map);
                }
                WebServicesImpl.logger.info(WebServicesImpl.otaDownloadLog, new String[] { "success", updatePath }, null);
            }
            else {
                downloadContent.delete();
                WebServicesImpl.logger.error(WebServicesImpl.otaDownloadLog, new String[] { "failed", downloadContent.getPath() }, "OTA download failed");
                // An empty update path makes the comparison below true for any non-empty old path,
                // so a rejected update still removes the old catalog entry. Example: oldPath
                // "/x/u.bin" with updatePath "" leads to a catalog refresh.
                updatePath = "";
            }
            try {
                // The old catalog entry is removed only when its path differs from the new update
                // path, because the same path means the file was replaced in place.
                if (oldPath != null && !oldPath.equalsIgnoreCase(updatePath)) {
                    this.scheduleCatalogRefresh(content);
                    WebServicesImpl.logger.info(WebServicesImpl.fileActionLog, new String[] { "delete", key }, "delete old verison");
                }
            }
            catch (Exception ex3) {
                WebServicesImpl.logger.error(Logger.GENERIC_EVENT, null, "Unable to delete old version");
            }
        }
        // The fileDownloaded event is published on the plugin event bus only when a file was
        // produced. downloadFileUrl and the async path use Framework.broadcast instead.
        if (file != null) {
            this.booklet.getPluginRegistry().getEventBus().publish("fileDownloaded", null);
        }
        return file;
    }
    
    @Override
    public void downloadFileAsync(final String title, final String key, final String type, final boolean incremental, final long expectedSize, final int priority, final List options, final boolean useExternalStorage, final boolean fullDownload, final String source, final boolean lowPriority, final TransferCallback callback) throws CommunicationException, IOException {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug("downloadFileAsync -- requested");
        }
        if (title == null || key == null || type == null) {
            throw new IllegalArgumentException("NULL title, key or type");
        }
        // The id is the type followed by the key; for example, type EBOK and key K1 give EBOKK1.
        // The id names both the transfer and its .partdldtmp file, so each type and key pair maps
        // to one transfer id.
        final String uniqueId = this.buildUniqueId(type, key);
        try {
            this.deleteOldVersions2(key, type);
        }
        catch (Exception ex) {
            WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "Unable to delete old versions", ex);
        }
        final ContentItem existing = CatalogUtil.findItem(key, type);
        String filePath = null;
        // A version of -1 and a size of 0 mean there is no local copy. They stay at these values
        // for full downloads and when the item is not in the catalog.
        int version = -1;
        int existingSize = 0;
        // For an incremental download the server receives the version we hold, and the disk
        // reservation grows with the current file size.
        if (incremental && existing != null) {
            version = existing.getVersion();
            filePath = existing.getFilePath();
            existingSize = (int)new File(filePath).length();
        }
        final FileInfo amazonServices = this.booklet.getDeviceServices().getAmazonServices();
        // Example: key K1, type EBOK, held version 7, fullDownload false and source S give the
        // parameters K1, EBOK, "7", "0", S. Without a held version, the third entry is null.
        final String[] urlParams = { key, type, (version >= 0) ? Integer.toString(version) : null, fullDownload ? "1" : "0", source };
        final String url = CommandUrls.buildUrl(amazonServices, "cmd.get.content", urlParams);
        // directory starts as the system temp directory. pickDirectory replaces it only when it
        // finds room; otherwise the catch keeps this value.
        String directory = this.booklet.getSystemSettings().getTempDirectory();
        try {
            final int reserve = 5120;
            // The reserve is in KB, rounded up. Example: existingSize 10000 bytes gives 32 +
            // (10000 + 5120 + 1023) / 1024 = 32 + 15 = 47. If space runs out, the temp directory
            // chosen above is kept.
            directory = CatalogUtil.pickDirectory(Framework.getContentRoot(), 32 + (existingSize + reserve + 1024 - 1) / 1024, useExternalStorage);
        }
        catch (NotEnoughDiskSpaceException ex2) {}
        if ("FWUO".equals(type) || "FWUP".equals(type)) {
            if (directory != null && !directory.startsWith(this.booklet.getSystemSettings().getFcRoot())) {
                WebServicesImpl.logger.error(Logger.GENERIC_EVENT, null, new StringBuffer().append("CatalogUtil.pickDirectory chose an unexpected location: ").append(directory).toString());
            }
            // Firmware always lands under the fc root, whatever pickDirectory chose. An unexpected
            // choice is only logged.
            directory = this.booklet.getSystemSettings().getFcRoot();
        }
        // If the directory is still null here, whether from the settings or from pickDirectory,
        // the request ends before anything is queued.
        if (directory == null) {
            WebServicesImpl.logger.errorMessage("temporary file directory issue");
            throw new IOException("Cannot determine directory to copy to");
        }
        // Headers are passed as null so that downloadFileUrlAsync can attach the default command
        // headers for a listed domain.
        this.downloadFileUrlAsync(uniqueId, url, null, title, key, type, directory, priority, options, lowPriority, callback);
    }
    
    /**
     * This queues one transfer with the platform service and returns as soon as it is queued.
     * Completion is reported later to the WebServicesAsyncTransferStatusListener created here. A
     * null url or uniqueId throws IllegalArgumentException, and an IOException from resolving the
     * canonical path propagates.
     */
    public void downloadFileUrlAsync(final String uniqueId, String url, String headers, final String title, final String key, final String type, final String directory, final int priority, final List options, final boolean lowPriority, final TransferCallback callback) throws CommunicationException, IOException {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug("downloadFileURLAsync -- requested");
        }
        if (url == null) {
            throw new IllegalArgumentException("NULL url");
        }
        if (uniqueId == null) {
            throw new IllegalArgumentException("NULL uniqueId");
        }
        final String globalParams;
        // Global parameters are appended only for catalog content requests, which are identified
        // by a non-null type and key. Sidecar fetches that pass an explicit URL and no key skip
        // them.
        if (type != null && key != null && (globalParams = this.booklet.getDeviceServices().getAmazonServices().getProperty("cmd.get.content.global.params", null)) != null) {
            final StringBuffer sb;
            // appendParameters adds the configured global parameter string to the URL held in the
            // buffer. The result replaces url for the rest of the method.
            CommandUrls.appendParameters(sb = new StringBuffer(url), globalParams);
            url = sb.toString();
        }
        try {
            final URL parsedUrl = new URL(url);
            final FileInfo amazonServices = this.booklet.getDeviceServices().getAmazonServices();
            // Default command headers are attached only when the caller gave none and the host is
            // on the configured domain list. A malformed URL is logged and the download still
            // proceeds without those headers.
            if (headers == null && parsedUrl != null && CommandUrls.isDomainListed(amazonServices, "cmd.any_amazon.domains", parsedUrl.getHost())) {
                headers = CommandUrls.getHeaders(amazonServices, "cmd.get.content");
            }
        }
        catch (Exception ex) {
            WebServicesImpl.logger.warnException(Logger.GENERIC_EVENT, null, "Failed to validate URL for Amazon's bag of parameters.", ex);
        }
        // The temp name comes from uniqueId (prefix plus key), so a repeat request for the same
        // item writes to the same .partdldtmp file.
        final File file = new File(directory, new StringBuffer().append(uniqueId).append(".partdldtmp").toString());
        final String canonicalPath = file.getCanonicalPath();
        final TransferManager transferService = this.booklet.getPluginRegistry().getTransferService();
        // The listener keeps the title, key, type, callback and canonical path.
        // buildDownloadResult later reads the finished file from that path.
        final TransferListener listener = new WebServicesAsyncTransferStatusListener(title, key, type, canonicalPath, callback);
        final int retries = 3;
        final PendingTransfer download;
        // The transfer service receives the id, URL, target path, priority, options, retry count
        // and headers. A nonzero error code on the returned PendingTransfer means that queueing
        // the request failed.
        if ((download = transferService.download(uniqueId, url, canonicalPath, priority, options, retries, headers, listener)).getErrorCode() != 0) {
            final NetworkType network;
            // The active network name, or "unknown" when no network is active, is used only in the
            // log record.
            final String networkName = ((network = this.booklet.getPluginRegistry().getNetworkService().getActiveNetwork()) != null) ? network.name() : "unknown";
            // If the queue call itself fails with a non-recoverable code, CommunicationException
            // is thrown. Recoverable codes are only logged, because the transfer service is
            // expected to retry (up to 3 times).
            if (!isRecoverableError(download.getErrorCode())) {
                WebServicesImpl.logger.error(WebServicesImpl.asyncTransferFailureLog, new String[] { Integer.toString(download.getErrorCode()), Integer.toString(download.getId()), type, key, networkName, Boolean.toString(download.isDownload()) }, "unrecoverable");
                throw new CommunicationException("Unrecoverable Async Transfer failure");
            }
            WebServicesImpl.logger.warning(WebServicesImpl.asyncTransferFailureLog, new String[] { Integer.toString(download.getErrorCode()), Integer.toString(download.getId()), type, key, networkName, Boolean.toString(download.isDownload()) }, "recoverable");
        }
    }
    
    @Override
    public void uploadFileAsync(final String filePath, final String command, final String url, final String title, final String key, final String type, final int priority, final List options, final String headers, final String method, final TransferCallback callback) throws CommunicationException, IOException {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug("uploadFileAsync -- requested");
        }
        final String uniqueId = this.buildUniqueId(type, key);
        final TransferManager transferService = this.booklet.getPluginRegistry().getTransferService();
        final TransferListener listener = new WebServicesAsyncTransferStatusListener(title, key, type, filePath, callback);
        final int retries = 3;
        final PendingTransfer upload;
        if ((upload = transferService.upload(uniqueId, url, filePath, command, priority, options, retries, headers, method, listener)).getErrorCode() != 0) {
            final NetworkType network;
            final String networkName = ((network = this.booklet.getPluginRegistry().getNetworkService().getActiveNetwork()) != null) ? network.name() : "unknown";
            // Errors are split as they are for downloads: a non-recoverable code throws
            // CommunicationException, and a recoverable code is logged as a warning and the call
            // returns normally.
            if (!isRecoverableError(upload.getErrorCode())) {
                WebServicesImpl.logger.error(WebServicesImpl.asyncTransferFailureLog, new String[] { Integer.toString(upload.getErrorCode()), Integer.toString(upload.getId()), type, key, networkName, Boolean.toString(upload.isDownload()) }, "unrecoverable");
                throw new CommunicationException("Unrecoverable Async Transfer failure");
            }
            WebServicesImpl.logger.warning(WebServicesImpl.asyncTransferFailureLog, new String[] { Integer.toString(upload.getErrorCode()), Integer.toString(upload.getId()), type, key, networkName, Boolean.toString(upload.isDownload()) }, "recoverable");
        }
    }
    
    @Override
    public void uploadKindleLog(final String filePath, final String url, final String key, final String type, final int priority, final List options, final TransferCallback callback) throws CommunicationException, IOException {
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WebServicesResources");
        String showLogCommand = null;
        if (filePath == null) {
            final StringBuffer command;
            (command = new StringBuffer(bundle.getString("logsupload.showlog.command.dnt"))).append(bundle.getString("logsupload.showlog.param.nohead.dnt"));
            command.append(bundle.getString("logsupload.odotlite.filename.dnt"));
            showLogCommand = command.toString();
        }
        final FileInfo amazonServices = this.booklet.getDeviceServices().getAmazonServices();
        final String commandKey = "cmd.upload.odot.item";
        final StringBuffer sb;
        (sb = new StringBuffer()).append(CommandUrls.getHeaders(amazonServices, commandKey));
        final MessageFormat messageFormat = new MessageFormat("{0}: {1}");
        Object[] array = { bundle.getString("logsupload.http.header.content.type.dnt"), bundle.getString("logsupload.http.header.content.type.value.kindlelog.dnt") };
        sb.append('\n');
        // MessageFormat writes the "{0}: {1}" pattern, filled with the name and value, straight
        // into the buffer, so the header block stays one newline-separated string.
        messageFormat.format(array, sb, null);
        array = new Object[] { bundle.getString("logsupload.http.header.content.encoding.dnt"), bundle.getString("logsupload.http.header.content.encoding.value.gzip.dnt") };
        sb.append('\n');
        messageFormat.format(array, sb, null);
        this.uploadFileAsync(filePath, showLogCommand, url, null, key, type, priority, options, sb.toString(), "POST", callback);
    }
    
    @Override
    public void uploadLogs(String url, final String key, final String type, final boolean full, final boolean userLogs, final int priority, final List options, final TransferCallback callback) throws CommunicationException, IOException {
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WebServicesResources");
        final FileInfo amazonServices = this.booklet.getDeviceServices().getAmazonServices();
        final String commandKey = userLogs ? "cmd.upload.logs" : "cmd.upload.dsnLogs";
        if (url == null) {
            url = CommandUrls.buildUrl(amazonServices, commandKey, new String[] { key });
        }
        final String headers = CommandUrls.getHeaders(amazonServices, commandKey);
        final StringBuffer sb;
        (sb = new StringBuffer((String)bundle.getObject("logsupload.showlog.command.dnt"))).append(full ? ((String)bundle.getObject("logsupload.showlog.param.full.dnt")) : "");
        sb.append(userLogs ? "" : ((String)bundle.getObject("logsupload.showlog.param.fsn.dnt")));
        this.uploadFileAsync(null, sb.toString(), url, null, key, type, priority, options, headers, "PUT", callback);
    }
    
    @Override
    public void logUploadDetails(final String details) {
        WebServicesImpl.logger.info(WebServicesImpl.uploadLogDetailsLog, new String[] { details }, null);
    }
    
    @Override
    public void cancelTransfer(final TransferInfo transferInfo) throws CommunicationException {
        this.cancelTransferById(transferInfo.getId());
    }
    
    @Override
    public void cancelTransferById(final int id) throws CommunicationException {
        final TransferManager transferService;
        final PendingTransfer cancel;
        // Error code 10 from cancel is accepted as success, in the same way as 0.
        if ((cancel = (transferService = this.booklet.getPluginRegistry().getTransferService()).cancel(transferService.getTransferRequest(id))).getErrorCode() != 0 && cancel.getErrorCode() != 10) {
            throw new CommunicationException("Failed to cancel Async Transfer");
        }
    }
    
    @Override
    public void cancelAllTransfers() {
        this.booklet.getPluginRegistry().getTransferService().cancelAll();
    }
    
    @Override
    public boolean addGlobalListener(final GlobalTransferListener listener) {
        return this.globalListeners.add(listener);
    }
    
    @Override
    public boolean removeGlobalListener(final GlobalTransferListener listener) {
        return this.globalListeners.remove(listener);
    }
    
    @Override
    public Map getTransfersFor(final String types) {
        final Map transferRequests = this.booklet.getPluginRegistry().getTransferService().getTransferRequests();
        final Map transfers = new HashMap();
        final Iterator iterator = transferRequests.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            // The id is copied into a new String so that the key in the returned map is separate
            // from the transfer service's own key object.
            final String id = new String((String)entry.getKey());
            final TransferListener listener;
            if ((listener = ((PendingTransfer)entry.getValue()).getListener()) instanceof WebServicesAsyncTransferStatusListener) {
                final WebServicesAsyncTransferStatusListener statusListener = (WebServicesAsyncTransferStatusListener)listener;
                if (this.csvContains(types, statusListener.type)) {
                    // The version slot is 0 here because the download has not been handled yet.
                    final TransferInfo transferInfo = new TransferInfo((PendingTransfer)entry.getValue(), statusListener.type, statusListener.key, statusListener.title, 0, statusListener.callback);
                    transfers.put(id, transferInfo);
                }
            }
        }
        return transfers;
    }
    
    @Override
    public File downloadFileUrl(final String url, final String type, final File directory, final String[] extensions, final boolean mandatoryAfWifi) throws CommunicationException {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug(new StringBuffer().append("WebServicesImpl.downloadFileURL ").append(url).toString());
        }
        if (url == null || extensions == null || extensions.length == 0) {
            return null;
        }
        DownloadedContent downloadedContent = null;
        for (int i = 0; i < 4; ++i) {
            if (i > 0) {
                WebServicesImpl.logger.logEvent(WebServicesImpl.retryDownloadLog);
            }
            try {
                String name;
                // File.createTempFile is used here only to get a unique base name, with its
                // extension removed (46 is '.'). The empty temp file it creates is not deleted
                // here.
                name = (name = File.createTempFile("tempDownloadFileURL", null).getName()).substring(0, name.lastIndexOf(46));
                // The attempts stop at the first non-null result. A null result leads to another
                // attempt with a new temp base name, up to four attempts in all.
                if ((downloadedContent = this.transferManager.downloadFileTo(url, directory, name, extensions, true, mandatoryAfWifi)) != null) {
                    break;
                }
            }
            catch (IOException ex) {
                if (Logger.isDebugEnabled()) {
                    WebServicesImpl.logger.logError(new StringBuffer().append("Unable to persist downloaded file from ").append(url).toString(), ex);
                }
                else {
                    WebServicesImpl.logger.logError("Unable to persist downloaded file", ex);
                }
                return null;
            }
        }
        if (downloadedContent == null) {
            return null;
        }
        final File downloaded = new File(downloadedContent.getPath());
        File file = null;
        ContentResult result = null;
        // Unlike downloadFileInternal, this path chooses the handler by the first requested
        // extension, and the handler gets no key or title.
        final ContentHandler handler = this.booklet.getBookletServices().getContentHandler(extensions[0]);
        try {
            if (handler != null) {
                result = handler.handleDownload(downloaded.toURI(), downloadedContent.getHeaders(), null, type, null, downloadedContent.getVersion());
            }
        }
        catch (Throwable t) {
            WebServicesImpl.logger.logException(WebServicesImpl.downloadHandlingErrorLog, null, "Plugin threw exception", t);
            result = new ContentResult(ContentState.FAILED);
        }
        if (result == null) {
            WebServicesImpl.logger.infoMessage("Performing legacy download handling");
            result = this.performLegacyDownloadHandling(downloaded.toURI(), downloadedContent.getHeaders(), null, null, null, downloadedContent.getVersion());
        }
        if (ContentState.SUCCEEDED.equals(result.getState())) {
            file = new File(result.getLocation());
        }
        if (file != null) {
            Framework.broadcast("fileDownloaded", null);
        }
        return file;
    }
    
    @Override
    public synchronized boolean uploadSyslog(final boolean interactive) {
        WebServicesImpl.logger.info(WebServicesImpl.uploadSyslogsLog, null, "");
        final String[] logFiles;
        if ((logFiles = DeviceDiagnostics.getInstance().listLogFilesToUpload()) != null) {
            long totalSize = 0L;
            for (int i = 0; i < logFiles.length; ++i) {
                totalSize += new File(logFiles[i]).length();
            }
            // If the pending logs together are smaller than the configured minimum, the upload is
            // skipped and this still counts as success.
            if (totalSize < DeviceConfig.getSyslogMinUploadSize()) {
                return true;
            }
        }
        final String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        try {
            // The upload id is the 17-digit timestamp in yyyyMMddHHmmssSSS form followed by
            // ":SYSLOG:UPLOAD", so uploads started in different milliseconds get different ids.
            final String uploadId = new StringBuffer().append(timestamp).append(":SYSLOG:UPLOAD").toString();
            final boolean sent = this.transferManager.sendFile(uploadId, null, interactive);
            return sent;
        }
        catch (Exception ex) {
            WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "uploadSyslog", ex);
            return false;
        }
    }
    
    /**
     * This static entry forwards to the installed instance. Before install sets
     * WebServices.instance, the call does nothing.
     */
    public static void delayAnnotsUploadStatic(final long delay) {
        if (WebServices.instance != null) {
            ((WebServicesImpl)WebServices.instance).delayAnnotsUpload(delay);
        }
    }
    
    @Override
    public void delayAnnotsUpload(final long delay) {
        // A delay request is ignored while an upload is running. The finally block of that upload
        // resets the timer anyway.
        if (!this.uploadingAnnots) {
            synchronized (this.annotsScheduleThread) {
                final long currentTimeMillis = System.currentTimeMillis();
                // A zero time means nothing is scheduled, so the delay counts from now.
                if (this.nextAnnotsUploadTime == 0L) {
                    this.nextAnnotsUploadTime = currentTimeMillis + delay;
                }
                else {
                    // The next upload time only moves later, never earlier. Example: 10 s remain
                    // and delay is 3 s, so it stays at now + 10 s. With a delay of 30 s it becomes
                    // now + 30 s.
                    final long remaining = Math.max(this.nextAnnotsUploadTime - currentTimeMillis, delay);
                    this.nextAnnotsUploadTime = currentTimeMillis + remaining;
                }
                // notify wakes the schedule thread from its wait, so it reads the new time and
                // works out again how long to sleep.
                this.annotsScheduleThread.notify();
            }
        }
    }
    
    /**
     * The time is set back to 0. The woken schedule thread then waits with no timeout until the
     * next delay request.
     */
    private void resetAnnotsTimer() {
        synchronized (this.annotsScheduleThread) {
            this.nextAnnotsUploadTime = 0L;
            this.annotsScheduleThread.notify();
        }
    }
    
    /**
     * This method is synchronized, so only one annotation upload runs at a time. The
     * uploadingAnnots flag lets callers skip the upload without blocking. The reconstructed mode
     * rebuilds one journal from all annotations and deletes it when done.
     */
    private synchronized boolean uploadAnnotationJournal(final boolean interactive, final boolean reconstructed) throws CommunicationException {
        final AnnotationJournal journals = this.booklet.getAnnotationJournals();
        JournalStream journal = null;
        // The flag is set before the journal is fetched and cleared in finally, so every exit
        // clears it.
        this.uploadingAnnots = true;
        try {
            if (reconstructed) {
                journal = journals.reconstructJournal();
            }
            else {
                journal = journals.nextJournal();
            }
            // A null first journal is only logged. The checks below still run, and when wireless
            // is on and a user is registered, the loop is skipped and true is returned.
            if (journal == null) {
                WebServicesImpl.logger.info(WebServicesImpl.uploadAnnotationsLog, null, "first journal empty");
            }
            // Each early abort puts the journal back, so its annotations wait for the next run.
            // The timer reset here is repeated in finally.
            if (!this.booklet.getConnectionManager().isWirelessEnabled()) {
                WebServicesImpl.logger.info(WebServicesImpl.uploadAnnotationsLog, null, "Wiresless turned off. Aborting.");
                if (journal != null) {
                    journal.putBack();
                }
                this.resetAnnotsTimer();
                return false;
            }
            if (!this.isUserRegistered()) {
                WebServicesImpl.logger.info(WebServicesImpl.uploadAnnotationsLog, null, "No registered user. Aborting.");
                if (journal != null) {
                    journal.putBack();
                }
                this.resetAnnotsTimer();
                return false;
            }
            // The loop drains journals one by one. On the first failed upload, that journal is put
            // back and the loop stops, but the method still returns true. The remaining journals
            // stay queued.
            for (; journal != null; journal = journals.nextJournal()) {
                if (!this.transferManager.uploadAnnotationsJournal(journal, interactive)) {
                    journal.putBack();
                    WebServicesImpl.logger.info(WebServicesImpl.uploadAnnotationsLog, null, "failed, put back journal");
                    return true;
                }
                // A journal is closed and marked done only after the client reports success. done
                // runs before the next journal is fetched.
                journal.close();
                journal.done();
                WebServicesImpl.logger.info(WebServicesImpl.uploadAnnotationsLog, null, "done");
            }
            return true;
        }
        catch (Exception ex) {
            if (journal != null) {
                journal.putBack();
            }
            WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "uploadAnnots", ex);
            return false;
        }
        catch (OutOfMemoryError outOfMemoryError) {
            String logPath = this.booklet.getSystemSettings().getAnnotationsDirectory();
            logPath = new StringBuffer().append(logPath).append("/userannotlog.0").toString();
            WebServicesImpl.logger.fatalException(WebServicesImpl.outOfMemoryLog, new String[] { String.valueOf(new File(logPath).length()) }, "uploadAnnotations", outOfMemoryError);
            if (journal != null) {
                journal.putBack();
            }
            return false;
        }
        finally {
            // The timer is always cleared when the upload ends, so the schedule thread waits for
            // the next delayAnnotsUpload call and does not retry at once.
            this.resetAnnotsTimer();
            this.uploadingAnnots = false;
            try {
                if (journal != null) {
                    journal.close();
                }
            }
            catch (IOException ex2) {
                WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "error closing stream", ex2);
            }
            if (reconstructed) {
                try {
                    journals.deleteReconstructedJournal();
                }
                catch (Exception ex3) {
                    WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "error deleting reconstructed journal", ex3);
                }
            }
        }
    }
    
    @Override
    public boolean uploadAllAnnots(final boolean interactive) throws CommunicationException {
        return this.uploadAnnotationJournal(interactive, true);
    }
    
    @Override
    public boolean uploadAnnotsIfNeeded(final boolean interactive) throws CommunicationException {
        // This returns true at once when an upload is already in progress, without waiting for it.
        return this.uploadingAnnots || this.uploadAnnotationJournal(interactive, false);
    }
    
    @Override
    public boolean uploadAnnotsNow(final boolean interactive) throws CommunicationException {
        return this.uploadAnnotsIfNeeded(interactive);
    }
    
    @Override
    public boolean uploadAnnotsAsync(final boolean interactive) {
        if (!this.uploadingAnnots) {
            ThreadPool.getInstance().runAsync(new UploadAnnotsThread(interactive), "Annotations Uploader");
        }
        return true;
    }
    
    @Override
    public boolean uploadAnnotsIfEnabled(final boolean interactive) {
        return this.booklet.getStorage().isAnnotationSyncEnabled() && this.uploadAnnotsAsync(interactive);
    }
    
    @Override
    public int downloadSidecars(final String key, final String type, final boolean interactive) throws CommunicationException {
        final List items;
        if ((items = CatalogUtil.findItems(new BookletContextAdapter(this.booklet), key, type)) == null || items.isEmpty()) {
            return -1;
        }
        // Returns 0 (nothing done) when sync is not allowed, or when Bookworm is the current
        // booklet and already holds local sidecars. Returns -1 when no catalog item matches.
        if (hasBookwormSidecars(items) || !SyncPolicy.isSyncAllowed(this.booklet)) {
            return 0;
        }
        SyncEvent event;
        try {
            final File[][] sidecars;
            if ((sidecars = this.transferManager.downloadSidecars(items, interactive)) == null) {
                throw new CommunicationException("Unable to download sidecar files for the given items");
            }
            final File[] array = sidecars[0];
            final File[] array2 = sidecars[1];
            event = new SyncEvent(items, array, array2);
        }
        catch (CommunicationException cause) {
            throw cause;
        }
        catch (Exception cause2) {
            throw new CommunicationException(cause2);
        }
        // Sync permission is checked again after the download, since it may have changed during
        // the network call.
        if (!SyncPolicy.isSyncAllowed(this.booklet)) {
            return 0;
        }
        try {
            // Dispatch runs before getStatus is read, so the status is whatever the event's
            // handlers set during dispatch. A BookletException from creating or dispatching the
            // event gives -1.
            final KosEvent kosEvent = this.booklet.getBookletServices().createEvent(71, event, false);
            this.booklet.getBookletServices().dispatchEvent(kosEvent);
        }
        catch (BookletException ex) {
            return -1;
        }
        return event.getStatus();
    }
    
    @Override
    public MetadataHandler getMetadataHandler() {
        if (this.metadataHandler == null) {
            this.metadataHandler = new SocializerClient(this.booklet);
        }
        return this.metadataHandler;
    }
    
    @Override
    public LibraryHandler getLibraryHandler() {
        if (this.libraryHandler == null) {
            this.libraryHandler = new AccountRegistrar(this.booklet);
        }
        return this.libraryHandler;
    }
    
    @Override
    public int syncReadingPosition(final String key, final String type, final String guid, ReadingPosition position, final boolean interactive) throws CommunicationException {
        final List items = CatalogUtil.findItems(new BookletContextAdapter(this.booklet), key, type);
        final List selected = new ArrayList();
        if (items == null || items.isEmpty()) {
            return -1;
        }
        ContentItem contentItem = null;
        // The item whose GUID matches is preferred. If there is none, the first catalog item is
        // used.
        if (guid != null) {
            for (int i = 0; i < items.size(); ++i) {
                final ContentItem candidate = (ContentItem)items.get(i);
                if (guid.equals(candidate.getProperty(ContentKeys.CONTENT_GUID))) {
                    contentItem = candidate;
                    break;
                }
            }
        }
        // Example: guid G2 with items carrying G1 and G3 finds no match, so the G1 item is used.
        // Its GUID differs from G2, so the server position is fetched even if one was passed in. A
        // null guid also leads to a fetch, unless the chosen item has no GUID.
        if (contentItem == null) {
            contentItem = (ContentItem)items.get(0);
        }
        final String itemGuid = (String)contentItem.getProperty(ContentKeys.CONTENT_GUID);
        selected.add(contentItem);
        if (hasBookwormSidecars(selected)) {
            return 1;
        }
        if (!SyncPolicy.isSyncAllowed(this.booklet)) {
            return 0;
        }
        // The server is asked for the position when none was given, when it is negative, or when
        // the item found has a GUID other than the requested one. This covers the fallback to the
        // first item above.
        if (position == null || position.getPosition() < 0 || (itemGuid != null && !itemGuid.equals(guid))) {
            final List positions;
            // A null list means the fetch failed and gives -1. Only the first entry of a non-empty
            // list is used.
            if ((positions = this.transferManager.fetchAnnotations(key, type, itemGuid, false, interactive)) == null) {
                return -1;
            }
            if (positions.size() > 0) {
                position = (ReadingPosition)positions.get(0);
            }
            else {
                position = null;
            }
            if (position == null) {
                return -1;
            }
        }
        final SyncEvent event = new SyncEvent(selected, position);
        try {
            final KosEvent kosEvent = this.booklet.getBookletServices().createEvent(72, event, false);
            this.booklet.getBookletServices().dispatchEvent(kosEvent);
        }
        catch (BookletException ex) {
            return -1;
        }
        return event.getStatus();
    }
    
    private static boolean hasBookwormSidecars(final List list) {
        final Booklet currentBooklet;
        // This returns true only while Bookworm is the current booklet and one of the items has
        // local sidecars. In every other case it returns false.
        if ((currentBooklet = FrameworkManagerImpl.getCurrentBooklet()) != null && "Bookworm".equals(currentBooklet.getName())) {
            for (int i = 0; i < list.size(); ++i) {
                if (CatalogUtil.hasLocalSidecars((ContentItem)list.get(i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    @Override
    public String getMetaData2(final String key, final String type) {
        if (!this.booklet.getConnectionManager().isWirelessEnabled()) {
            WebServicesImpl.logger.infoMessage("getMetaData() WAN turned off.  Aborting.");
            return null;
        }
        try {
            return this.transferManager.fetchMetadata(key, type, true);
        }
        catch (CommunicationException ex) {
            WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "Could not contact server", ex);
            return null;
        }
    }
    
    @Override
    public List getItemSidecars(final String key, final String type, final boolean interactive) {
        try {
            final ContentItem item = CatalogUtil.findItem(key, type);
            // This throws NullPointerException when no catalog item matches key and type.
            return this.transferManager.fetchAnnotations(key, type, (String)item.getProperty(ContentKeys.CONTENT_GUID), true, interactive);
        }
        catch (CommunicationException ex) {
            WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "Could not contact server", ex);
            return null;
        }
    }
    
    @Override
    public void rotateLastSentLog() throws IOException {
        if (new File(DeviceConfig.getLastSentFile()).exists()) {
            FileStreams.copy(DeviceConfig.getLastSentFile(), DeviceConfig.getNextToSendFile());
        }
        else if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug("Cannot find last sent log file.");
        }
        // The last-sent file is deleted even when it was missing or was not copied.
        if (!new File(DeviceConfig.getLastSentFile()).delete()) {
            WebServicesImpl.logger.warning(WebServicesImpl.cannotDeleteLog, null, "Cannot delete last send log file");
        }
    }
    
    @Override
    public void queueSidecar(final String path, final int priority, final List options) {
        this.sidecarManager.enqueueUpload(path, priority, options);
    }
    
    /**
     * This removes one catalog item. Both firmware branches call it for the entry that an update
     * replaces.
     */
    private void scheduleCatalogRefresh(final ContentItem item) {
        final List list = new ArrayList();
        list.add(item);
        // If the catalog deletion does not remove the item and it is still listed, the deletion is
        // retried every 60 s on a new Timer thread. This repeats until it succeeds or the item is
        // gone.
        if (CatalogUtil.deleteItems(new BookletContextAdapter(this.booklet), list, null) != list.size()) {
            final ContentItem existing;
            if ((existing = CatalogUtil.findItem(item.getCdeKey(), item.getCdeType())) != null) {
                WebServicesImpl.logger.warning(WebServicesImpl.deleteCatalogItemRetryLog, new String[] { Integer.toString(60000) }, null);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        scheduleCatalogRefresh(item);
                    }
                }, 60000L);
            }
        }
    }
    
    /**
     * The newest version among the items matching key and type is kept, and all older versions are
     * deleted. Returns that version, or -1 when no items match. Example: versions [3, 5, 5, 2]
     * keep both 5s and delete 3 and 2.
     */
    private int deleteOldVersions2(final String key, final String type) {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug(new StringBuffer().append("deleteOldVersions( ").append(key).append(", ").append(type).append(")").toString());
        }
        final List items;
        if ((items = CatalogUtil.findItems(new BookletContextAdapter(this.booklet), key, type)) == null) {
            if (Logger.isDebugEnabled()) {
                WebServicesImpl.logger.debug("deleteOldVersions: found (null) items");
            }
        }
        else if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug(new StringBuffer().append("deleteOldVersions: found ").append(items.size()).append(" items").toString());
        }
        if (items != null && items.size() > 0) {
            int newestVersion = ((ContentItem)items.get(0)).getVersion();
            if (Logger.isDebugEnabled()) {
                WebServicesImpl.logger.debug(new StringBuffer().append("deleteOldVersions: 0 version: ").append(newestVersion).toString());
            }
            // With only one item there is no older version, so the method returns at once without
            // deleting anything.
            if (items.size() == 1) {
                return newestVersion;
            }
            for (int i = 1; i < items.size(); ++i) {
                final int version = ((ContentItem)items.get(i)).getVersion();
                if (Logger.isDebugEnabled()) {
                    WebServicesImpl.logger.debug(new StringBuffer().append("deleteOldVersions: ").append(i).append(" version: ").append(version).toString());
                }
                if (newestVersion < version) {
                    newestVersion = version;
                }
            }
            if (Logger.isDebugEnabled()) {
                WebServicesImpl.logger.debug(new StringBuffer().append("deleteOldVersions: newestVersion: ").append(newestVersion).toString());
            }
            // This walks backwards so that removing entries does not shift the indices still to be
            // visited.
            for (int j = items.size() - 1; j >= 0; --j) {
                if (((ContentItem)items.get(j)).getVersion() == newestVersion) {
                    items.remove(j);
                }
            }
            if (Logger.isDebugEnabled()) {
                WebServicesImpl.logger.debug(new StringBuffer().append("deleteOldVersions: deleting ").append(items.size()).append(" items").toString());
            }
            // The list now holds only the older versions. The delete call is skipped when every
            // item had the newest version.
            if (!items.isEmpty()) {
                CatalogUtil.deleteItems(new BookletContextAdapter(this.booklet), items, null);
            }
            return newestVersion;
        }
        return -1;
    }
    
    /**
     * This installs a downloaded file that no content handler took. The steps run in order: check
     * Content-Length; patch a delta onto the existing file or re-download in full; build the
     * target path; fetch the book sidecar if hinted; delete the old catalog item; move the file;
     * rename the sidecar; add the catalog item and move collections; then queue APNX and PHL
     * downloads. Failure paths from the length check onward delete the downloaded file and return
     * FAILED, while sidecar errors are only logged.
     */
    public ContentResult performLegacyDownloadHandling(final URI uri, final Map headers, final String key, final String type, final String title, final int originalVersion) {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.infoMessage(new StringBuffer().append("performLegacyDownloadHandling for ").append(uri).append(" with headers ").append(headers).append(" [key=").append(key).append(" type=").append(type).toString());
        }
        File file;
        if ((file = new File(uri)) == null) {
            WebServicesImpl.logger.error(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Unable to access the downloaded file, reporting failure.");
            return new ContentResult(ContentState.FAILED);
        }
        if (headers == null) {
            WebServicesImpl.logger.error(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Unable to process URI, invalid map");
            file.delete();
            return new ContentResult(ContentState.FAILED);
        }
        // Each header lookup tries the exact name first and then its lower-case form, so either
        // spelling in the map matches.
        String contentType = getHeader(headers, "Content-Type");
        final String contentLength = getHeader(headers, "Content-Length");
        final String disposition = getHeader(headers, "content-disposition");
        String fileExtension = this.getFileExtension(contentType, disposition);
        int version = originalVersion;
        // The hints are read before the length check. The sidecar hint has no URL header, so it
        // depends only on its flag.
        boolean sidecarHint = this.hasHint(headers, "Hint-Sidecar-Download", null);
        boolean apnxHint = this.hasHint(headers, "Hint-APNX-Available", "Hint-APNX-URL");
        boolean phlHint = this.hasHint(headers, "Hint-PHL-Available", "Hint-PHL-URL");
        // Example: a Content-Length of 5000 with a 4990-byte file fails. A value above
        // Integer.MAX_VALUE also throws, because parseInt is used.
        if (contentLength != null) {
            // Content-Length must match the file size exactly. On a mismatch the file is deleted
            // as a short read. A non-numeric value throws NumberFormatException.
            if (file.length() != Integer.parseInt(contentLength)) {
                WebServicesImpl.logger.error(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, new StringBuffer().append("Short read:received=").append(file.length()).append(":expected=").append(contentLength).toString());
                file.delete();
                return new ContentResult(ContentState.FAILED);
            }
        }
        else {
            WebServicesImpl.logger.warning(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Unknown content length");
        }
        ContentItem existing;
        // originalItem keeps the old entry for the collections step, because existing is cleared
        // once that item is deleted.
        final ContentItem originalItem = existing = CatalogUtil.findItem(key, type);
        if (existing == null) {
            WebServicesImpl.logger.info(WebServicesImpl.downloadHandlingTraceLog, new String[] { key }, "this item does not exist");
        }
        // A delta download is patched onto the existing file. If patching fails, one full
        // (non-incremental) download is tried in its place. attempt is fixed at 0, so only the
        // retry branch runs.
        if (existing != null && contentType != null && contentType.equals("application/x-mobipocket-ebook-delta") && !MobiDeltaPatcher.applyPatch(contentType, file, existing.getFilePath(), existing.getVersion(), originalVersion)) {
            file.delete();
            WebServicesImpl.logger.error(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Unable to patch existing content");
            final int attempt = 0;
            if (attempt < 3) {
                if (attempt >= 4) {
                    WebServicesImpl.logger.error(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Unable to download content");
                    if (file != null) {
                        file.delete();
                    }
                    return new ContentResult(ContentState.FAILED);
                }
                WebServicesImpl.logger.logEvent(WebServicesImpl.retryDownloadLog);
                DownloadedContent downloadedContent = null;
                try {
                    // The full re-download is synchronous and not incremental. It shows progress,
                    // allows retry and is not limited to wifi.
                    if ((downloadedContent = this.transferManager.downloadContent(key, type, false, downloadedContent, true, true, false)) != null) {
                        if ((file = new File(downloadedContent.getPath())) == null) {
                            WebServicesImpl.logger.error(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Unable to download content (file access), reporting failure.");
                            if (file != null) {
                                file.delete();
                            }
                            return new ContentResult(ContentState.FAILED);
                        }
                        contentType = downloadedContent.getContentType();
                        // From here on, the value getUrl returns is used as the file extension,
                        // and the new version replaces the one passed in, so the target path
                        // reflects the re-download.
                        fileExtension = downloadedContent.getUrl();
                        version = downloadedContent.getVersion();
                        // The hints are read again from the original headers, not from the
                        // redownload's headers.
                        sidecarHint = this.hasHint(headers, "Hint-Sidecar-Download", null);
                        phlHint = this.hasHint(headers, "Hint-PHL-Available", "Hint-PHL-URL");
                        apnxHint = this.hasHint(headers, "Hint-APNX-Available", "Hint-APNX-URL");
                        // Clearing the reference stops the finally block from deleting the file
                        // that was just adopted as the new download.
                        downloadedContent = null;
                    }
                }
                catch (CommunicationException ex) {
                    WebServicesImpl.logger.logException(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Unable to download content, reporting failure", ex);
                    if (file != null) {
                        file.delete();
                    }
                    return new ContentResult(ContentState.FAILED);
                }
                catch (IOException ex2) {
                    WebServicesImpl.logger.logException(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Unable to download content", ex2);
                    if (file != null) {
                        file.delete();
                    }
                    return new ContentResult(ContentState.FAILED);
                }
                finally {
                    if (downloadedContent != null) {
                        downloadedContent.delete();
                    }
                }
            }
        }
        String path = null;
        if (title != null) {
            // With a title, the path is built from it. Without one (URL downloads), a catalog path
            // based on the key is used.
            path = CatalogUtil.buildFilePath(uri.getPath(), title, key, type, version, fileExtension);
        }
        else {
            path = CatalogUtil.buildCatalogPath(new BookletContextAdapter(this.booklet), uri.getPath(), key, type, version, fileExtension);
        }
        final File target = new File(path);
        // The active booklet's context is used to read GUIDs and file properties. If that booklet
        // is null, the calls below throw and end up in their catch blocks, which only log.
        final Booklet currentBooklet = BookletManager.getActiveBookletFramework();
        final boolean lowPriority = false;
        File sidecarFile = null;
        String sidecarExtension = null;
        if (sidecarHint) {
            try {
                // The book sidecar is fetched before the old item is deleted, using the GUID read
                // from the downloaded temp file. The APNX and PHL steps read the GUID from the
                // moved target instead.
                final String guid = CatalogUtil.getGuid(currentBooklet.getBookletContext(), file.getPath());
                final DownloadedContent downloadSidecarFile = this.transferManager.downloadSidecarFile(key, type, CdeTodoClient.sidecarExtensions, guid, target, lowPriority);
                sidecarFile = new File(downloadSidecarFile.getPath());
                sidecarExtension = downloadSidecarFile.getUrl();
            }
            catch (Exception ex3) {
                WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "Error getting sidecar file", ex3);
            }
        }
        // The existing item must be deleted before the new file is moved in. If that fails, the
        // download and its sidecar are dropped so that the two versions never coexist.
        if (existing != null) {
            if (!CatalogUtil.deleteItem(new BookletContextAdapter(this.booklet), existing)) {
                WebServicesImpl.logger.error(WebServicesImpl.deletingExistingItemLog, new String[] { key, type, "failed" }, "Failed to delete existing item (existing item may be still used)");
                if (sidecarFile != null) {
                    sidecarFile.delete();
                }
                file.delete();
                return new ContentResult(ContentState.FAILED);
            }
            WebServicesImpl.logger.error(WebServicesImpl.deletingExistingItemLog, new String[] { key, type, "sucess" }, "Successfully delted old content and it's sidecars");
            existing = null;
        }
        // A rename can fail across filesystems. Copying then deleting the source is the fallback,
        // and failure to delete the source is only logged.
        if (!file.renameTo(target)) {
            WebServicesImpl.logger.error(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Unable to move file");
            try {
                WebServicesImpl.logger.info(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Attempting to copy file");
                FileStreams.copy(file.getPath(), target.getPath());
                if (!file.delete()) {
                    WebServicesImpl.logger.errorMessage(new StringBuffer().append("Not able to delete the tmp file hash: ").append(file.hashCode()).toString());
                }
            }
            catch (IOException ex4) {
                WebServicesImpl.logger.logException(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "There was an error copying the file", ex4);
                if (sidecarFile != null) {
                    sidecarFile.delete();
                }
                file.delete();
                return new ContentResult(ContentState.FAILED);
            }
        }
        try {
            // The sidecar takes the book's path with its own extension; for example,
            // ".../book.azw" and sidecar extension mbp give ".../book.mbp". If the rename fails,
            // the sidecar keeps its temp name and no error is raised.
            if (sidecarFile != null && sidecarExtension != null) {
                final File renamedSidecar = new File(FileNames.replaceExtension(path, sidecarExtension));
                if (sidecarFile.renameTo(renamedSidecar)) {
                    sidecarFile = renamedSidecar;
                }
            }
            // existing is always null at this point, because it was cleared after a successful
            // delete.
            CatalogUtil.addItem(new BookletContextAdapter(this.booklet), path, existing);
            // A delta download is patched into the same item, so its collections are unchanged.
            // For a full replacement, collection membership moves from the old item to the new
            // one. This is done on the AWT event thread and waits for it to finish.
            if (originalItem != null && !"application/x-mobipocket-ebook-delta".equals(contentType)) {
                final URI itemUri = UriUtil.toUri(UriUtil.toFileUrl(path));
                final ContentItem addedItem;
                if ((addedItem = this.booklet.getContent().findByUri(itemUri)) != null && addedItem != existing) {
                    // The new item is found again by the file URI of its path. invokeAndWait
                    // blocks until the swap has run on the AWT event thread, so this method must
                    // not be called on that thread: there invokeAndWait throws an Error, which the
                    // catch below does not handle.
                    EventQueue.invokeAndWait(new Runnable() {
                        public void run() {
                            booklet.getContent().getCollections().replaceItem(originalItem, addedItem);
                            logger.infoMessage("Replacing old catalog item withe newer one in collections.");
                        }
                    });
                }
            }
        }
        catch (Exception ex5) {
            // A failure here deletes the moved target as well as the temp path and the sidecar.
            WebServicesImpl.logger.logException(WebServicesImpl.downloadHandlingErrorLog, new String[] { key }, "Failed to add content to the catalog", ex5);
            if (sidecarFile != null) {
                sidecarFile.delete();
            }
            file.delete();
            target.delete();
            return new ContentResult(ContentState.FAILED);
        }
        if (apnxHint) {
            try {
                final String guid = CatalogUtil.getGuid(currentBooklet.getBookletContext(), target.getPath());
                final String apnxParam = (String)CatalogUtil.getFileProperty(currentBooklet.getBookletContext(), target.getPath(), ContentKeys.APNX_PARAM);
                String apnxUrl;
                if (TextUtil.isNullOrEmpty(apnxUrl = getHeader(headers, "Hint-APNX-URL"))) {
                    // If the header gives no URL, the URL is asked from the transfer manager. If
                    // it does, only its guid parameter is replaced with the local GUID.
                    apnxUrl = this.transferManager.getPageNumbers(key, type, guid, apnxParam, originalVersion);
                    WebServicesImpl.logger.warnMessage(new StringBuffer().append("Sidecar APNX URL hint unavailable. Using assumed URL: ").append(apnxUrl).toString());
                }
                else {
                    apnxUrl = CommandUrls.replaceParameter(apnxUrl, "guid", guid);
                }
                // Example: key K1 gives the id APNXK1. The same id is checked before queueing, so
                // handling K1 again does not queue a second transfer while the transfer service
                // still knows the first one.
                final String uniqueId = this.buildUniqueId("APNX", key);
                final File parentFile = file.getParentFile();
                // This skips queueing when a transfer with the same APNX+key id already exists, so
                // repeated handling does not enqueue duplicates. Sidecars are placed next to the
                // book, at priority 1100.
                if (this.getTransferRequest2(uniqueId) == null && parentFile != null) {
                    final String apnxHeaders = CommandUrls.getHeaders(this.booklet.getDeviceServices().getAmazonServices(), "cmd.page_numbers");
                    // No title, options or callback are given, so progress reaches only global
                    // listeners whose types include APNX. The target directory is the parent of
                    // the downloaded file.
                    this.downloadFileUrlAsync(uniqueId, apnxUrl, apnxHeaders, null, key, "APNX", parentFile.getPath(), 1100, null, lowPriority, null);
                }
            }
            catch (Exception ex6) {
                WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "Error getting page numbers side car file", ex6);
            }
        }
        // This follows the same lookup, duplicate check and queueing as the APNX step, with the id
        // PHL plus key and the popular-highlight command headers.
        if (phlHint) {
            try {
                final String guid = CatalogUtil.getGuid(currentBooklet.getBookletContext(), target.getPath());
                final String phlParam = (String)CatalogUtil.getFileProperty(currentBooklet.getBookletContext(), target.getPath(), ContentKeys.PHL_PARAM);
                String phlUrl;
                if (TextUtil.isNullOrEmpty(phlUrl = getHeader(headers, "Hint-PHL-URL"))) {
                    phlUrl = this.transferManager.getPopularHighlights(key, type, guid, phlParam, originalVersion);
                    WebServicesImpl.logger.infoMessage(new StringBuffer().append("Sidecar PHL URL hint unavailable. Using assumed URL: ").append(phlUrl).toString());
                }
                else {
                    phlUrl = CommandUrls.replaceParameter(phlUrl, "guid", guid);
                }
                final String uniqueId2 = this.buildUniqueId("PHL", key);
                final File parentFile2 = file.getParentFile();
                if (this.getTransferRequest2(uniqueId2) == null && parentFile2 != null) {
                    final String phlHeaders = CommandUrls.getHeaders(this.booklet.getDeviceServices().getAmazonServices(), "cmd.popular_highlight");
                    this.downloadFileUrlAsync(uniqueId2, phlUrl, phlHeaders, null, key, "PHL", parentFile2.getPath(), 1100, null, lowPriority, null);
                }
            }
            catch (Exception ex7) {
                WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "Error getting popular highlight side car", ex7);
            }
        }
        // SUCCEEDED with the target URI is returned even when fetching or queueing a sidecar
        // failed, because those errors were only logged.
        return new ContentResult(ContentState.SUCCEEDED, target.toURI());
    }
    
    private boolean hasHint(final Map headers, final String flagHeader, final String urlHeader) {
        String url = null;
        if (urlHeader != null) {
            url = getHeader(headers, urlHeader);
        }
        boolean flag = false;
        if (flagHeader != null) {
            flag = isHintTrue(headers, flagHeader);
        }
        // A hint counts as present when its URL header is non-empty or its flag header is true.
        // Either one alone is enough.
        return TextUtil.isNotEmpty(url) || flag;
    }
    
    /**
     * The exact name is tried first, then its US-lower-case form. Only the first value of a
     * multi-valued header is used.
     */
    private static String getHeader(final Map headers, final String name) {
        List values;
        if ((values = (List)headers.get(name)) == null) {
            values = (List)headers.get(name.toLowerCase(Locale.US));
        }
        if (values == null) {
            return null;
        }
        return (String)values.get(0);
    }
    
    /**
     * Examples: "TRUE" and "1" give true, while "yes", "0" and a missing header give false.
     */
    private static boolean isHintTrue(final Map headers, final String name) {
        List values;
        if ((values = (List)headers.get(name)) == null) {
            values = (List)headers.get(name.toLowerCase(Locale.US));
        }
        if (values == null) {
            return false;
        }
        final String value;
        // A flag is true for "true" in any case, or for "1". Anything else, or a missing header,
        // counts as false.
        if ((value = (String)values.get(0)) != null && (Boolean.valueOf(value).booleanValue() || value.equals("1"))) {
            return true;
        }
        return false;
    }
    
    public void uploadReadingJournal(final boolean interactive) throws CommunicationException, IOException {
        // This returns at once if an upload is already in progress. The flag is not atomic, so two
        // callers that start together may both get through.
        if (!this.uploadingJournal) {
            this.uploadReadingJournalInternal(interactive);
        }
    }
    
    /**
     * This uploads without checking uploadingJournal, and the schedule thread calls it directly.
     * When a stream is returned, it is uploaded after the wireless and registration checks;
     * success commits the journal and any other outcome restores it. Early returns still run
     * finally, which closes the stream, zeroes the timer and clears the flag.
     */
    public void uploadReadingJournalInternal(final boolean interactive) throws CommunicationException, IOException {
        final JsonCollector journal = this.booklet.getReadingJournal();
        this.uploadingJournal = true;
        InputStream stream = null;
        try {
            // A null stream means nothing is pending, and there is nothing to restore.
            if ((stream = journal.openStream()) != null) {
                if (!this.booklet.getConnectionManager().isWirelessEnabled()) {
                    WebServicesImpl.logger.info(WebServicesImpl.uploadReadingJournalLog, null, "WAN turned off.  Aborting.");
                    journal.restore();
                    return;
                }
                else if (!this.isUserRegistered()) {
                    WebServicesImpl.logger.info(WebServicesImpl.uploadReadingJournalLog, null, "No registered user.  Aborting.");
                    journal.restore();
                    return;
                }
                if (!this.transferManager.uploadReadingExperience(stream, interactive)) {
                    WebServicesImpl.logger.info(WebServicesImpl.uploadReadingJournalLog, null, "failed, put back journal");
                    journal.restore();
                }
                else {
                    journal.commit();
                    WebServicesImpl.logger.info(WebServicesImpl.uploadReadingJournalLog, null, "done");
                }
            }
            else {
                WebServicesImpl.logger.info(WebServicesImpl.uploadReadingJournalLog, null, "Null input stream");
            }
        }
        catch (CommunicationException ex) {
            // On every failure path the journal is restored before leaving, so the data is kept
            // for the next try. Only CommunicationException is passed on to the caller.
            journal.restore();
            // The rethrown CommunicationException reaches the schedule thread after finally has
            // zeroed the timer, so the retry time that thread then sets (now plus 5 s) is the one
            // that stays.
            throw ex;
        }
        catch (Exception ex2) {
            WebServicesImpl.logger.logException(Logger.GENERIC_EVENT, null, "uploadReadingExperienceJournal", ex2);
            journal.restore();
        }
        catch (OutOfMemoryError outOfMemoryError) {
            final StringBuffer sb;
            (sb = new StringBuffer()).append(this.booklet.getDataDirectory().getAbsolutePath());
            sb.append(File.separator);
            sb.append("com.amazon.ebook.booklet.reader");
            // On OutOfMemoryError, the value logged is the length of the reader booklet's entry in
            // the data directory. The journal is restored and the error is not rethrown.
            WebServicesImpl.logger.fatalException(WebServicesImpl.outOfMemoryLog, new String[] { Long.toString(new File(sb.toString()).length()) }, "uploadReadingExperienceJournal", outOfMemoryError);
            journal.restore();
        }
        finally {
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException ex3) {
                    WebServicesImpl.logger.logFailure(WebServicesImpl.cannotCloseStreamLog);
                }
            }
            this.resetJournalTimer();
            this.uploadingJournal = false;
        }
    }
    
    /**
     * This follows the same rules as delayAnnotsUpload, applied to the journal: it is ignored
     * during an upload, a zero time counts from now, and otherwise the time only moves later.
     * Example: 2 s remaining and a 5 s delay give now + 5 s.
     */
    public void delayJournalUpload(final long delay) {
        if (!this.uploadingJournal) {
            synchronized (this.journalScheduleThread) {
                final long currentTimeMillis = System.currentTimeMillis();
                if (this.nextJournalUploadTime == 0L) {
                    this.nextJournalUploadTime = currentTimeMillis + delay;
                }
                else {
                    final long remaining = Math.max(this.nextJournalUploadTime - currentTimeMillis, delay);
                    this.nextJournalUploadTime = currentTimeMillis + remaining;
                }
                this.journalScheduleThread.notify();
            }
        }
    }
    
    /**
     * Zeroing the time and notifying makes the journal schedule thread wait with no timeout until
     * the next delay request.
     */
    private void resetJournalTimer() {
        synchronized (this.journalScheduleThread) {
            this.nextJournalUploadTime = 0L;
            this.journalScheduleThread.notify();
        }
    }
    
    /**
     * A content type is mapped to a file extension, with a fallback to the filename in
     * content-disposition. null is returned when neither gives one, and each miss is logged as a
     * header error.
     */
    public String getFileExtension(String contentType, String disposition) {
        if (contentType != null) {
            final int index;
            // Any parameters after ';' (59) are dropped before matching. For example
            // "Application/PDF; charset=x" becomes "application/pdf".
            if ((index = (contentType = contentType.toLowerCase(Locale.US)).indexOf(59)) >= 0) {
                contentType = contentType.substring(0, index);
            }
            contentType = contentType.trim();
            // The prefix checks cover variants; for example,
            // "application/x-mobipocket-ebook-delta" also maps to azw. Other types need an exact
            // match once parameters are removed and the text is lowercased.
            if (contentType.startsWith("application/x-mobipocket-ebook") || contentType.startsWith("application/x-mobipocket-subscription")) {
                return "azw";
            }
            if (contentType.startsWith("application/x-mobipocket-sidecar")) {
                return "mbp";
            }
            if (contentType.equals("application/x-topaz-ebook")) {
                return "azw1";
            }
            if (contentType.startsWith("application/x-topaz-sidecar")) {
                return "tan";
            }
            if (contentType.equals("application/pdf")) {
                return "pdf";
            }
            if (contentType.equals("text/plain")) {
                return "txt";
            }
            if (contentType.equals("text/html")) {
                return "html";
            }
            if (contentType.equals("text/xyml")) {
                return "xyml";
            }
            if (contentType.equals("image/jpeg")) {
                return "jpg";
            }
            if (contentType.startsWith("application/x-kindle-application")) {
                return "azw2";
            }
            if (contentType.startsWith("application/x-developer-certificate")) {
                return "kcrt";
            }
            if (contentType.equals("application/xml+phl")) {
                return "phl";
            }
            if (contentType.equals("application/x-apnx-sidecar")) {
                return "apnx";
            }
            if (contentType.equals("application/xml+ea")) {
                return "ea";
            }
            if (contentType.equals("application/xml+sa")) {
                return "sa";
            }
            if (contentType.equals("application/audible-activation")) {
                return "aa";
            }
            if (contentType.equals("audio/audible-sample")) {
                return "aax";
            }
            if (contentType.equals("audio/vnd.audible.aax")) {
                return "aax";
            }
            if (contentType.equals("audio/mpeg")) {
                return "mp3";
            }
            if (contentType.equals("application/x-mobi8-ebook")) {
                return "azw3";
            }
            if (contentType.equals("application/json")) {
                return "han";
            }
            if (contentType.equals("application/x-apg-zip")) {
                return "apg";
            }
            if (contentType.equals("application/x-ad-rc")) {
                return "atrc";
            }
            if (contentType.equals("application/x-spg-zip")) {
                return "spg";
            }
            // An unknown type does not return here; it falls through to the disposition check.
            WebServicesImpl.logger.error(WebServicesImpl.headerErrorLog, null, new StringBuffer().append("Unknown content-type/mime-type: ").append(contentType).toString());
        }
        else {
            WebServicesImpl.logger.error(WebServicesImpl.headerErrorLog, null, "Missing content-type header");
        }
        if (disposition != null) {
            int start;
            // Used when the content type is missing or unknown. The extension is taken from the
            // filename in content-disposition, which has been lowercased. For example,
            // filename="book.AZW3" gives "azw3". An unquoted name ends at the next space (32).
            if ((start = (disposition = disposition.toLowerCase(Locale.US)).indexOf("filename=")) >= 0) {
                start += 9;
                int end;
                // A quoted name ends at the closing quote. With no closing quote, end is -1, so
                // the check below fails and null is returned.
                if (disposition.charAt(start) == '\"') {
                    end = disposition.indexOf(34, start + 1);
                }
                else if ((end = disposition.indexOf(32, start + 1)) < 0) {
                    // Example: "attachment; filename=book.txt" has no space after the name, so end
                    // is the string length and the extension is txt.
                    end = disposition.length();
                }
                int dot;
                // The dot must lie strictly after the start of the name and before its end. A name
                // with no dot, or ending in a dot, gives null.
                if (end > start && (dot = disposition.lastIndexOf(46, end)) > start && dot + 1 < end) {
                    final String extension = disposition.substring(dot + 1, end);
                    WebServicesImpl.logger.info(WebServicesImpl.usingContentLog, new String[] { extension, disposition }, null);
                    return extension;
                }
            }
            WebServicesImpl.logger.error(WebServicesImpl.headerErrorLog, null, new StringBuffer().append("Unable to find extension from content-disposition: ").append(disposition).toString());
        }
        else {
            WebServicesImpl.logger.error(WebServicesImpl.headerErrorLog, null, "Missing content-disposition header");
        }
        return null;
    }
    
    /**
     * The codes listed here are treated as permanent failures. Every other code, including the
     * handler codes 2000000001..3, counts as recoverable and is only logged as a warning.
     */
    protected static boolean isRecoverableError(final int errorCode) {
        switch (errorCode) {
            case 1:
            case 2:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16: {
                return false;
            }
            default: {
                return true;
            }
        }
    }
    
    /**
     * The id is the prefix followed directly by the key. For example, prefix "APNX" and key K123
     * give "APNXK123". A null prefix would be added as the text "null".
     */
    public String buildUniqueId(final String prefix, final String key) throws IllegalArgumentException {
        if (key == null) {
            throw new IllegalArgumentException("key can not be null");
        }
        return new StringBuffer().append(prefix).append(key).toString();
    }
    
    /**
     * This returns null when the id is unknown, or when the transfer was queued by some other
     * listener than this class.
     */
    public TransferInfo getTransferRequest2(final String uniqueId) {
        final PendingTransfer transferRequest;
        if ((transferRequest = this.booklet.getPluginRegistry().getTransferService().getTransferRequest(uniqueId)) == null) {
            return null;
        }
        final TransferListener listener;
        if ((listener = transferRequest.getListener()) != null && listener instanceof WebServicesAsyncTransferStatusListener) {
            final WebServicesAsyncTransferStatusListener statusListener = (WebServicesAsyncTransferStatusListener)listener;
            return new TransferInfo(transferRequest, statusListener.type, statusListener.key, statusListener.title, 0, statusListener.callback);
        }
        return null;
    }
    
    /**
     * The status is passed straight to the transfer service, and nothing here records it.
     */
    public void forceProgressStatus2(final int progressStatus) {
        this.booklet.getPluginRegistry().getTransferService().forceProgressStatus(progressStatus);
    }
    
    public void dumpTransferQueues() {
        this.booklet.getPluginRegistry().getTransferService().dumpTransferQueues();
    }
    
    static {
        logger = Logger.getInstance("WebServicesImpl");
        cannotDeleteLog = new LogEvent("CannotDelete", new String[] { "asin" });
        fileActionLog = new LogEvent("FileAction", new String[] { "action", "asin" });
        otaDownloadLog = new LogEvent("OTADownload", new String[] { "status", "path" });
        whdbDownloadLog = new LogEvent("WHDBDownload", new String[] { "status", "path" });
        tphScheduledLog = new LogEvent("TPHScheduled", null);
        uploadAnnotationsLog = new LogEvent("UploadAnnotations", null);
        uploadReadingJournalLog = new LogEvent("UploadReadingExperienceJournal", null);
        uploadSyslogsLog = new LogEvent("UploadSyslogs", null);
        switchToFullDownloadLog = new LogEvent("SwitchToFullDownload", null);
        retryDownloadLog = new LogEvent("RetryDownload", null);
        outOfMemoryLog = new LogEvent("OutOfMemory", new String[] { "file-length" });
        downloadHandlingErrorLog = new LogEvent("DownloadHandlingError", new String[] { "cdeKey" });
        downloadHandlingTraceLog = new LogEvent("DownloadHandlingTrace", new String[] { "cdeKey" });
        asyncTransferStartedLog = new LogEvent("AsyncTransferStarted", new String[] { "id", "type", "key", "network", "download" });
        asyncTransferSuccessLog = new LogEvent("AsyncTransferSuccess", new String[] { "id", "type", "key", "network", "download" });
        asyncTransferFailureLog = new LogEvent("AsyncTransferFailure", new String[] { "error", "id", "type", "key", "network", "download" });
        deleteCatalogItemRetryLog = new LogEvent("DeleteCatalogItemRetry", new String[] { "retryDelay" });
        uploadLogDetailsLog = new LogEvent("UploadLogDetails", new String[] { "details" });
        headerErrorLog = new LogEvent("HeaderError", null);
        usingContentLog = new LogEvent("UsingContent", new String[] { "ext", "content" });
        cannotCloseStreamLog = new LogEvent("CannotCloseStream");
        transferProgressLog = new LogEvent("TransferProgress", new String[] { "id", "status", "error" });
        execErrorLog = new LogEvent("ExecError", new String[] { "command" });
        deletingExistingItemLog = new LogEvent("DeletingExistingItem", new String[] { "cdeKey", "cdeType", "staus" });
    }
    
    /**
     * Bridges status events from the transfer service into catalog handling and then to listeners.
     * The status codes are 3 started, 4 transfer complete, 8 finished and 9 failed. The times from
     * 3 and 4 are recorded only once and are used in the transfer stats.
     */
    private class WebServicesAsyncTransferStatusListener implements TransferListener
    {
        public static final int STATUS_PENDING = 0;
        public static final int STATUS_STARTED = 3;
        public static final String WIFI_ONLY_DOWNLOAD_TYPE = "WIFI_ONLY_DOWNLOAD";
        /**
         * These fields are public so that getTransfersFor and getTransferRequest2 can build a
         * TransferInfo from a queued transfer's listener.
         */
        public final String title;
        public final String key;
        public final String type;
        public final String localPath;
        /**
         * Each transfer has one TransferInfo, which is updated in place on every status and passed
         * to the callback and the global listeners, so all of them see the same object change over
         * time.
         */
        public final TransferInfo transferInfo;
        public final TransferCallback callback;
        /**
         * Both times stay 0 until the first status 3 or 4, after which the first time seen is
         * kept. Both are passed to logTransferStats even if still 0.
         */
        private long startTime;
        private long completeTime;
        
        public WebServicesAsyncTransferStatusListener(final String title, final String key, final String type, final String localPath, final TransferCallback callback) {
            this.startTime = 0L;
            this.completeTime = 0L;
            this.title = title;
            this.key = key;
            this.type = type;
            this.localPath = localPath;
            this.callback = callback;
            this.transferInfo = new TransferInfo();
        }
        
        @Override
        public void onTransferStatus(final PendingTransfer transferResponse) {
            DownloadedContent downloadResult = null;
            final NetworkType network;
            final String networkName = ((network = booklet.getPluginRegistry().getNetworkService().getActiveNetwork()) != null) ? network.name() : "unknown";
            switch (transferResponse.getStatus()) {
                case 3: {
                    if (this.startTime == 0L) {
                        this.startTime = System.currentTimeMillis();
                    }
                    break;
                }
                case 4: {
                    if (this.completeTime == 0L) {
                        this.completeTime = System.currentTimeMillis();
                    }
                    logger.info(asyncTransferStartedLog, new String[] { Integer.toString(transferResponse.getId()), this.type, this.key, networkName, Boolean.toString(transferResponse.isDownload()) }, null);
                    break;
                }
                case 8: {
                    final long finishTime = System.currentTimeMillis();
                    final int totalLength = transferResponse.getTotalLength();
                    boolean succeeded = false;
                    // Stats are logged for every finished transfer, upload or download, before any
                    // handling.
                    transferManager.logTransferStats(transferResponse.isDownload(), this.key, this.type, totalLength, this.startTime, this.completeTime, finishTime);
                    // Only download responses 200 and 206 are handed to content handling. Uploads,
                    // and downloads with any other code, are reported as successful without being
                    // handled.
                    if (transferResponse.isDownload() && (transferResponse.getResponseCode() == 200 || transferResponse.getResponseCode() == 206)) {
                        // A null DownloadedContent from buildDownloadResult makes
                        // processTransferCompleted return INVALID, which sets error code
                        // 2000000003.
                        downloadResult = this.buildDownloadResult(transferResponse);
                        final ContentState state = this.processTransferCompleted(downloadResult);
                        if (ContentState.FAILED.equals(state)) {
                            // These codes (2000000001..3) fall outside the switch in
                            // isRecoverableError, so they are reported as recoverable by the case
                            // 9 branch that follows.
                            transferResponse.setErrorCode(2000000001);
                        }
                        else if (ContentState.DEFERRED.equals(state)) {
                            transferResponse.setErrorCode(2000000002);
                        }
                        else if (ContentState.INVALID.equals(state)) {
                            transferResponse.setErrorCode(2000000003);
                        }
                        else {
                            succeeded = true;
                        }
                    }
                    else {
                        succeeded = true;
                    }
                    if (succeeded) {
                        logger.info(asyncTransferSuccessLog, new String[] { Integer.toString(transferResponse.getId()), this.type, this.key, networkName, Boolean.toString(transferResponse.isDownload()) }, null);
                        break;
                    }
                }
                // a completed download whose handling failed is reported as a failure
                case 9: {
                    if (isRecoverableError(transferResponse.getErrorCode())) {
                        logger.warning(asyncTransferFailureLog, new String[] { Integer.toString(transferResponse.getErrorCode()), Integer.toString(transferResponse.getId()), this.type, this.key, networkName, Boolean.toString(transferResponse.isDownload()) }, "recoverable");
                        break;
                    }
                    logger.error(asyncTransferFailureLog, new String[] { Integer.toString(transferResponse.getErrorCode()), Integer.toString(transferResponse.getId()), this.type, this.key, networkName, Boolean.toString(transferResponse.isDownload()) }, "unrecoverable");
                    break;
                }
                default: {
                    break;
                }
            }
            // The version passed is the handled download's version when a result was built, and 0
            // otherwise.
            this.transferInfo.update(transferResponse, this.type, this.key, this.title, (downloadResult != null) ? downloadResult.getVersion() : 0, this.callback);
            // A download that is wifi-only and fails with error code 5 is modified once to add
            // option 1 and left queued. The method returns early, so the callback and the global
            // listeners never see this failure. The hasOption(1) check keeps the same transfer
            // from being re-modified on later failures.
            if (transferResponse.isDownload() && transferResponse.getStatus() == 9 && transferResponse.getErrorCode() == 5 && !transferResponse.hasOption(1) && transferResponse.getTransferPolicy() != null && "WIFI_ONLY_DOWNLOAD".equals(this.transferInfo.getDownloadPolicy().getName())) {
                final TransferManager transferService = booklet.getPluginRegistry().getTransferService();
                List options;
                if ((options = transferResponse.getOptions()) == null) {
                    options = new LinkedList();
                }
                options.add(new Integer(1));
                transferService.modify(transferResponse, transferResponse.getPriority(), options, transferResponse.id());
                transferResponse.setOption(1);
                return;
            }
            // The per-transfer callback runs first and then the matching global listeners. An
            // exception from any of them is logged and does not stop the others.
            if (this.callback != null) {
                try {
                    if (Logger.isDebugEnabled() || transferResponse.getErrorCode() == 2100000006) {
                        logger.debugEvent(transferProgressLog, new String[] { Integer.toString(transferResponse.getId()), Integer.toString(transferResponse.getStatus()), Integer.toString(transferResponse.getErrorCode()) }, "transfer listener");
                    }
                    this.callback.onProgress(this.transferInfo);
                }
                catch (Throwable t) {
                    logger.logException(Logger.GENERIC_EVENT, null, "exception during transfer progress", t);
                }
            }
            final ListIterator listIterator = globalListeners.listIterator();
            while (listIterator.hasNext()) {
                final GlobalTransferListener listener;
                // Global listeners are filtered with csvContains on their type list. For example,
                // a listener with types "EBOK,PDOC" sees a PDOC transfer but not an APNX one.
                if ((listener = (GlobalTransferListener)listIterator.next()) != null && csvContains(listener.getTypes(), this.type)) {
                    try {
                        if (Logger.isDebugEnabled() || transferResponse.getErrorCode() == 2100000006) {
                            logger.debugEvent(transferProgressLog, new String[] { Integer.toString(transferResponse.getId()), Integer.toString(transferResponse.getStatus()), Integer.toString(transferResponse.getErrorCode()) }, "global listener");
                        }
                        listener.onProgress(this.transferInfo);
                    }
                    catch (Throwable t2) {
                        logger.logException(Logger.GENERIC_EVENT, null, "exception during transfer progress", t2);
                    }
                }
            }
        }
        
        /**
         * The finished transfer's lower-case headers are turned into a DownloadedContent for
         * content handling. Example: nped_version "12" gives version 12, and a missing or
         * non-numeric value gives 0. A null extension from the headers also makes the result null.
         */
        private DownloadedContent buildDownloadResult(final PendingTransfer transferResponse) {
            final int totalLength;
            // A negative total length means the size is unknown. Without it the length check
            // cannot run, so the result is null and the caller reports INVALID.
            if ((totalLength = transferResponse.getTotalLength()) < 0) {
                logger.errorMessage("TotalLength required for download");
                return null;
            }
            final int transferredLength = transferResponse.getBytesTransferred();
            final Map headers = transferResponse.getHeaders();
            int version = 0;
            final String versionHeader;
            // Async transfer headers hold single strings, keyed in lower case. The loop below
            // wraps each value in a one-element list, the same shape getHeader expects for
            // synchronous downloads.
            if ((versionHeader = (String)headers.get("nped_version")) != null) {
                try {
                    version = Integer.parseInt(versionHeader);
                }
                catch (NumberFormatException ex) {
                    logger.warnMessage("unable to parse the version number from version header; assuming 0");
                }
            }
            final String contentType = (String)headers.get("content-type");
            final String disposition = (String)headers.get("content-disposition");
            final String extension;
            if ((extension = getFileExtension(contentType, disposition)) == null) {
                logger.errorMessage("unable to parse filename extension");
                return null;
            }
            final Map headerLists = new HashMap();
            final Iterator iterator = headers.keySet().iterator();
            while (iterator.hasNext()) {
                final String name = (String)iterator.next();
                final String value = (String)headers.get(name);
                final List values = new ArrayList(1);
                values.add(value);
                headerLists.put(name, values);
            }
            // The current catalog item for the key and type, or null, is attached as the content
            // that this download replaces.
            final ContentItem item = CatalogUtil.findItem(this.key, this.type);
            return new DownloadedContent(this.localPath, headerLists, extension, contentType, version, item, totalLength, transferredLength);
        }
        
        /**
         * Moves a finished download into place according to its type. WHDB becomes the HID
         * database, FWUO/FWUP go to the firmware updater, and everything else goes to a content
         * handler or the built-in handling.
         */
        private ContentState processTransferCompleted(final DownloadedContent downloadedContent) {
            String updatePath = null;
            String oldPath = null;
            if (downloadedContent == null) {
                logger.error(downloadHandlingErrorLog, new String[] { this.key }, "can't processTransferCompleted without prior successful retrieveDownloadResults");
                return ContentState.INVALID;
            }
            final String path = downloadedContent.getPath();
            final ContentItem content;
            if ((content = downloadedContent.getContent()) != null) {
                oldPath = content.getFilePath();
            }
            ContentState contentState = null;
            File file = null;
            if (!"FWUO".equals(this.type) && !"FWUP".equals(this.type)) {
                // WHDB downloads skip content handlers and the catalog; only the file move and the
                // HID ready flag apply.
                if ("WHDB".equals(this.type)) {
                    file = new File(HID_CSV_PATH);
                    boolean moved;
                    // The HID database is marked ready only after the file is really at
                    // /tmp/hid.csv, whether by rename or by copy. Otherwise it is marked not
                    // ready.
                    if (!(moved = new File(downloadedContent.getPath()).renameTo(file))) {
                        logger.errorMessage(new StringBuffer().append("An error occurred while trying to rename hid db").append(downloadedContent.getPath()).toString());
                        try {
                            logger.infoMessage("Attempting to copy hid file");
                            FileStreams.copy(downloadedContent.getPath(), HID_CSV_PATH);
                            moved = true;
                            if (!new File(downloadedContent.getPath()).delete()) {
                                logger.errorMessage(new StringBuffer().append("Not able to delete the tmp hid file, hash: ").append(downloadedContent.getPath().hashCode()).toString());
                            }
                        }
                        catch (IOException ex) {
                            logger.logException(Logger.SECONDARY_EVENT, null, "Error Occured while copying hid db file", ex);
                        }
                    }
                    if (!moved) {
                        plService.setHidDatabaseReady(false);
                        file = null;
                    }
                    else {
                        contentState = ContentState.SUCCEEDED;
                        logger.info(whdbDownloadLog, new String[] { "success", HID_CSV_PATH }, null);
                        plService.setHidDatabaseReady(true);
                    }
                }
                else {
                    final File downloaded = new File(path);
                    ContentResult result = null;
                    final ContentHandler handler = booklet.getBookletServices().getContentHandler(downloadedContent.getUrl());
                    try {
                        if (handler != null) {
                            result = handler.handleDownload(downloaded.toURI(), downloadedContent.getHeaders(), this.key, this.type, this.title, downloadedContent.getVersion());
                        }
                    }
                    catch (Throwable t) {
                        logger.logException(downloadHandlingErrorLog, new String[] { this.key }, "Plugin threw exception", t);
                        // A handler exception gives INVALID here, whereas the synchronous path in
                        // downloadFileInternal records FAILED.
                        result = new ContentResult(ContentState.INVALID);
                    }
                    if (result == null) {
                        logger.infoMessage("Performing legacy download handling");
                        result = performLegacyDownloadHandling(downloaded.toURI(), downloadedContent.getHeaders(), this.key, this.type, this.title, downloadedContent.getVersion());
                    }
                    if (ContentState.SUCCEEDED.equals(result.getState())) {
                        file = new File(result.getLocation());
                    }
                    contentState = result.getState();
                    // A FAILED result whose temp file is already gone is reported as INVALID,
                    // because there is nothing left on disk to retry handling with.
                    if (ContentState.FAILED.equals(contentState) && !downloaded.exists()) {
                        contentState = ContentState.INVALID;
                    }
                }
            }
            else {
                if ((updatePath = ((VersionManager)booklet.getDeviceServices().getVersionInfo()).prepareDownloadedUpdate(path)) != null) {
                    file = new File(updatePath);
                    if (!new File(downloadedContent.getPath()).renameTo(file)) {
                        if (Logger.isDebugEnabled()) {
                            logger.debug(new StringBuffer().append("An error occurred while trying to rename ").append(downloadedContent.getPath()).toString());
                        }
                        file = null;
                    }
                    final VersionManager versionManager;
                    if ((versionManager = (VersionManager)booklet.getDeviceServices().getVersionInfo()).hasOtaUpdate()) {
                        final Map map = new HashMap();
                        map.put("patch_rev", String.valueOf(versionManager.getOtaVersion()));
                        CommandUrls.setGlobalParameters(map);
                    }
                    logger.info(otaDownloadLog, new String[] { "success", updatePath }, null);
                    // Unlike downloadFileInternal, the async path tells the version manager that
                    // an update was downloaded.
                    versionManager.onUpdateDownloaded();
                    contentState = ContentState.SUCCEEDED;
                }
                else {
                    downloadedContent.delete();
                    logger.error(otaDownloadLog, new String[] { "failed", downloadedContent.getPath() }, "OTA download failed");
                    updatePath = "";
                    // A rejected OTA update still reports SUCCEEDED. This keeps the transfer from
                    // being flagged as a handling failure, and the failure is logged above
                    // instead.
                    contentState = ContentState.SUCCEEDED;
                }
                try {
                    // This is the same old-entry cleanup as in the synchronous firmware branch,
                    // run for both accepted and rejected updates.
                    if (oldPath != null && !oldPath.equalsIgnoreCase(updatePath)) {
                        scheduleCatalogRefresh(content);
                        logger.info(fileActionLog, new String[] { "delete", this.key }, "delete old verison");
                    }
                }
                catch (Exception ex2) {
                    logger.logException(Logger.GENERIC_EVENT, null, "Unable to delete old version", ex2);
                }
            }
            if (file != null) {
                Framework.broadcast("fileDownloaded", null);
                // The new-content notice is sent only for the reader content types listed.
                // Sidecars and system files do not trigger it.
                if (csvContains("EBOK,EBSP,NWPR,MAGZ,AZW2,AZW3,FEED,MESG,PSNL,PDOC,AUDI,AUSP", this.type)) {
                    MessageEvents.notifyNewContent(booklet, 1, true);
                }
            }
            return contentState;
        }
    }
    
    private class UploadReadingJournalScheduleThread implements Runnable
    {
        private UploadReadingJournalScheduleThread() {
        }
        
        /**
         * The loop runs forever. It reads the time under the lock, uploads when the time is due,
         * and then sleeps on the monitor until the due time or a notify. A normal upload zeroes
         * the time in its finally block, so the next pass waits for a new delay request.
         */
        @Override
        public void run() {
            try {
                while (true) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long scheduledTime = 0L;
                    // Reading under the monitor gives a consistent value. The upload itself runs
                    // outside the lock, so delay and reset calls are not blocked while it runs.
                    synchronized (journalScheduleThread) {
                        scheduledTime = nextJournalUploadTime;
                    }
                    // A zero time means nothing is scheduled. If an IO or communication error
                    // occurs, a retry is scheduled after a short delay.
                    if (currentTimeMillis >= scheduledTime && scheduledTime != 0L) {
                        try {
                            uploadReadingJournalInternal(false);
                        }
                        catch (IOException ex) {
                            logger.error(Logger.GENERIC_EVENT, null, "IO Error while uploading in schedule");
                            synchronized (journalScheduleThread) {
                                nextJournalUploadTime = System.currentTimeMillis() + RETRY_DELAY_MS;
                            }
                        }
                        catch (CommunicationException ex2) {
                            logger.error(Logger.GENERIC_EVENT, null, "Communication Error while uploading in schedule");
                            synchronized (journalScheduleThread) {
                                nextJournalUploadTime = System.currentTimeMillis() + RETRY_DELAY_MS;
                            }
                        }
                    }
                    synchronized (journalScheduleThread) {
                        if (nextJournalUploadTime == 0L) {
                            logger.debug("Reading Experience Journal Upload ScheduleThread - Waiting...");
                            // The thread waits with no timeout until delayJournalUpload or
                            // resetJournalTimer calls notify on this same object.
                            journalScheduleThread.wait();
                            logger.debug("Reading Experience Journal Upload ScheduleThread - Waking up");
                        }
                        else {
                            currentTimeMillis = System.currentTimeMillis();
                            final long waitTime;
                            // Example: a due time 3000 ms ahead gives wait(3000), which any notify
                            // cuts short. A wait of zero or less skips sleeping, so the next pass
                            // uploads at once.
                            if ((waitTime = nextJournalUploadTime - currentTimeMillis) > 0L) {
                                logger.debug(new StringBuffer().append("Reading Experience Journal Upload ScheduleThread - Waiting for ").append(waitTime).append(" ms").toString());
                                journalScheduleThread.wait(waitTime);
                                logger.debug("Reading Experience Journal Upload ScheduleThread - Waking up");
                            }
                        }
                    }
                }
            }
            catch (InterruptedException ex3) {
                // When interrupted, the thread exits and the field is cleared. After that,
                // delayJournalUpload throws NullPointerException when it tries to synchronize on
                // null.
                journalScheduleThread = null;
            }
        }
    }
    
    private class UploadAnnotsScheduleThread implements Runnable
    {
        private UploadAnnotsScheduleThread() {
        }
        
        /**
         * This is the same loop as the journal thread, except that it calls uploadAnnotsIfNeeded,
         * which returns at once when an upload is already running; the finally block of that
         * running upload zeroes the time.
         */
        @Override
        public void run() {
            try {
                while (true) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long scheduledTime = 0L;
                    synchronized (annotsScheduleThread) {
                        scheduledTime = nextAnnotsUploadTime;
                    }
                    if (currentTimeMillis >= scheduledTime && scheduledTime != 0L) {
                        try {
                            uploadAnnotsIfNeeded(false);
                        }
                        catch (CommunicationException ex) {
                            logger.error(Logger.GENERIC_EVENT, null, "Error uploading in schedule");
                            synchronized (annotsScheduleThread) {
                                // After a communication error the retry is set 5 s after the
                                // missed time. If the upload returned normally, its finally block
                                // has already reset the timer to 0.
                                nextAnnotsUploadTime = scheduledTime + 5000L;
                            }
                        }
                    }
                    synchronized (annotsScheduleThread) {
                        if (nextAnnotsUploadTime == 0L) {
                            logger.debug("Annots ScheduleThread - Waiting...");
                            annotsScheduleThread.wait();
                            logger.debug("Annots ScheduleThread - Waking up");
                        }
                        else {
                            currentTimeMillis = System.currentTimeMillis();
                            final long waitTime;
                            if ((waitTime = nextAnnotsUploadTime - currentTimeMillis) > 0L) {
                                logger.debug(new StringBuffer().append("Annots ScheduleThread - Waiting for ").append(waitTime).append(" ms").toString());
                                annotsScheduleThread.wait(waitTime);
                                logger.debug("Annots ScheduleThread - Waking up");
                            }
                        }
                    }
                }
            }
            catch (InterruptedException ex2) {
                // This exits in the same way as the journal thread.
                annotsScheduleThread = null;
            }
        }
    }
    
    private class UploadAnnotsThread implements Runnable
    {
        /**
         * This stored flag is passed as the interactive argument of uploadAnnotationJournal.
         */
        private final boolean fullUpload;
        
        UploadAnnotsThread(final boolean fullUpload) {
            this.fullUpload = fullUpload;
        }
        
        @Override
        public void run() {
            try {
                // This check repeats the one in uploadAnnotsAsync, because another upload may have
                // started between queueing this task and running it.
                if (!uploadingAnnots) {
                    uploadAnnotationJournal(this.fullUpload, false);
                }
            }
            catch (CommunicationException ex) {
                logger.error(Logger.GENERIC_EVENT, null, "error connecting");
            }
        }
    }

    // The device communication manager's members, on this service's own. Transfers here are the
    // platform's (TransferInfo), so there are no TransferJobs to queue or look up.

    private final List registrationListeners = Collections.synchronizedList(new LinkedList());

    /** No policy restricts where content comes from. */
    public boolean isAllowed(final String source, final String availability) {
        return true;
    }

    /** The account is read through getRegistrationInfo; there is no separate account object. */
    public com.amazon.ebook.framework.device.comm.ws.DeviceAccount getDeviceAccount() throws CommunicationException {
        return null;
    }

    /**
     * Registration here is always interactive, so the connection request uses foreground priority
     * and interactive mode.
     */
    public void authenticate(final String email, final char[] password, final boolean remember) throws BrowserLoginRequiredException, MalformedURLException, CustomerNotFoundException, AuthenticationFailedException, ServerException, NoConnectionException, WirelessSwitchOffException, CommunicationException {
        this.registerUser(email, password, true);
    }

    /** Asks the servers for pending work now. */
    public void syncDevice(final boolean isNetworkUp, final boolean showUpdate) throws BrowserLoginRequiredException, NoConnectionException, WirelessSwitchOffException, ServerException, CommunicationException {
        this.sendPhoneHome(System.currentTimeMillis(), "syncDevice", null, showUpdate);
    }

    public boolean isConnected() {
        return this.isOnline();
    }

    /** The to-do list's cached file date: the last sync. */
    public Date getLastSyncDate() {
        return this.getCachedFileDate();
    }

    public void addRegistrationListener(final com.amazon.ebook.framework.device.comm.ws.RegistrationInfoRegistrar listener) {
        this.registrationListeners.add(listener);
    }

    public boolean removeRegistrationListener(final com.amazon.ebook.framework.device.comm.ws.RegistrationInfoRegistrar listener) {
        return this.registrationListeners.remove(listener);
    }

    public void notifyRegistrationInfo(final RegistrationInfo info) {
        // Listeners are notified from an array copy, so registrars added or removed during the
        // loop affect only later calls. An exception from one registrar stops the rest.
        final Object[] listeners = this.registrationListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((com.amazon.ebook.framework.device.comm.ws.RegistrationInfoRegistrar) listeners[i]).register(info);
        }
    }

    public void recordSyncEvent(final long time, final String idle, final String result) {
        this.recordSyncEventWithFlag(time, idle, result, false);
    }

    /**
     * Nothing is recorded apart from a debug log line, and no state changes.
     */
    public void recordSyncEventWithFlag(final long time, final String idle, final String result, final boolean isFinalCDCR) {
        if (Logger.isDebugEnabled()) {
            WebServicesImpl.logger.debug("sync at " + time + " idle=" + idle + " result=" + result + " final=" + isFinalCDCR);
        }
    }

    public String resolveDownloadUrl(final String url, final String deviceType) {
        return url;
    }

    public File downloadContent(final String url, final String type, final String dest, final boolean unpack, final boolean transfer, final boolean idle) throws CommunicationException {
        return this.downloadFileUrl(url, type, dest == null ? null : new File(dest), null, false);
    }

    public File downloadContentWithFiles(final String url, final String type, final File dest, final String[] files, final boolean delete) throws CommunicationException {
        return this.downloadFileUrl(url, type, dest, files, false);
    }

    /**
     * This maps onto uploadFileAsync: src is the file, ep the command, asin the title, uuid the
     * key, contentType the type, type the priority and flag the options. It is sent by POST with
     * no headers or callback. A null uuid throws IllegalArgumentException from buildUniqueId.
     */
    public void uploadContent(final String contentType, final String uuid, final String asin, final String url, final String src, final String userAgent, final String ep, final int type, final List flag, final boolean transfer, final com.amazon.ebook.framework.device.comm.ws.TransferJobListener listener) throws CommunicationException, IOException {
        this.uploadFileAsync(src, ep, url, asin, uuid, contentType, type, flag, null, "POST", null);
    }

    /**
     * When an extension is given, that single extension selects the content handler in
     * downloadFileUrl. The destination directory is passed as null.
     */
    public File fetchContentFile(final String url, final String type, final String ext, final boolean unpack, final boolean transfer, final boolean idle, final boolean noAuth) throws CommunicationException {
        return this.downloadFileUrl(url, type, null, ext == null ? null : new String[] { ext }, false);
    }

    public void uploadContentBatch(final String ep, final String url, final String src, final boolean post, final long idle, final int type, final List flag, final boolean batch, final boolean zip, final String userAgent, final boolean priority, final com.amazon.ebook.framework.device.comm.ws.TransferJobListener listener) throws CommunicationException, IOException {
        // post selects POST over PUT. The other arguments map onto uploadFileAsync with no title,
        // key or type.
        this.uploadFileAsync(src, ep, url, null, null, null, type, flag, null, post ? "POST" : "PUT", null);
    }

    /** These web services post no feed items. */
    public void postFeedItem(final String ep, final String url, final String src, final String contentType, final String message, final String idle, final int type, final List flag, final String userAgent, final String source, final com.amazon.ebook.framework.device.comm.ws.TransferJobListener listener) throws CommunicationException, IOException {
        throw new CommunicationException("Feed items are not served");
    }

    public Map getHeaders(final String url) {
        return new HashMap();
    }

    public boolean isTransferQueued(final com.amazon.ebook.framework.device.comm.ws.AbstractTransferJobListener listener) {
        return false;
    }

    public boolean isTransferRunning(final com.amazon.ebook.framework.device.comm.ws.AbstractTransferJobListener listener) {
        return false;
    }

    /** These web services send no messages. */
    public void sendMessage(final String customerId, final String serialNumber, final String title, final String message, final int priority, final List types, final com.amazon.ebook.framework.device.comm.ws.TransferJobListener listener) throws CommunicationException, IOException {
        throw new CommunicationException("Messages are not served");
    }

    public void submitMessage(final String customerId, final String serialNumber, final String baseUri, final boolean compressionSupport, final boolean checksums, final int priority, final List types, final com.amazon.ebook.framework.device.comm.ws.TransferJobListener listener) throws CommunicationException, IOException {
        throw new CommunicationException("Messages are not served");
    }

    /**
     * url is resolved against baseUrl using java.net.URI rules. Example: base "/a/b" with url "c"
     * gives "/a/c", and base "/a/b/" gives "/a/b/c". A malformed base or url throws
     * IllegalArgumentException.
     */
    public String normalizeUrl(final String url, final String baseUrl) throws IllegalArgumentException {
        return baseUrl == null ? url : URI.create(baseUrl).resolve(url).toString();
    }

    public com.amazon.ebook.framework.device.comm.ws.TransferJob getTransferJob(final String listener) {
        return null;
    }

    public void removeTransferJob(final int id) {
        // A failed cancel is logged at debug level and not passed on.
        try {
            this.cancelTransferById(id);
        } catch (CommunicationException e) {
            WebServicesImpl.logger.debug("No transfer " + id);
        }
    }

    public void cancelTransfer(final com.amazon.ebook.framework.device.comm.ws.TransferJob j) throws CommunicationException {
        this.cancelTransferById(j.getId());
    }

    public void clearTransferQueues() {
        this.cancelAllTransfers();
    }

    /** Polling for work needs a registered device. */
    public boolean isPollingEnabled(final boolean isSynchronized) throws CommunicationException {
        return this.isUserRegistered();
    }

    public boolean checkPollingStatus(final boolean isIdle) throws CommunicationException {
        return this.isUserRegistered();
    }

    public boolean isWifiOnly(final boolean isWANNetwork) {
        return false;
    }

    public boolean isRoaming(final boolean isWANNetwork) {
        return false;
    }

    public int getSyncStatus(final String id, final String deviceType, final boolean isHasChange) throws CommunicationException {
        return 0;
    }

    /** Sends the queued annotations now. */
    public void flushQueue(final boolean blocking) throws CommunicationException, IOException {
        this.uploadAnnotsNow(false);
    }

    /** The social service is the metadata handler's, where it is one. */
    public com.amazon.ebook.framework.device.comm.ws.SocialService getSocialService() {
        // getMetadataHandler creates the handler on first use. This method returns that handler
        // only when it also implements SocialService, and returns null otherwise.
        final Object handler = this.getMetadataHandler();
        return handler instanceof com.amazon.ebook.framework.device.comm.ws.SocialService ? (com.amazon.ebook.framework.device.comm.ws.SocialService) handler : null;
    }

    public com.amazon.ebook.framework.device.comm.ws.DeviceIdentity getIdentityService() {
        return null;
    }

    public int submitSyncPosition(final String id, final String titleId, final String type, final ReadingPosition rp, final boolean fromTPHSync) throws CommunicationException {
        // The arguments map as follows: id is the key and titleId the GUID. A TPH-triggered call
        // runs non-interactively.
        return this.syncReadingPosition(id, type, titleId, rp, !fromTPHSync);
    }

    /** The transfers are kept by the platform's transfer service: nothing to save here. */
    public void saveState() throws IOException {
    }

    public void updateJobState(final String contentUri, final int state, final List clcr) {
    }

    public List getTransferJobs(final String contentKey, final String id, final boolean includeNotTransferable) {
        return new ArrayList();
    }

    public void removeTransferJobsFor(final String jobId) {
    }

    /** Handles a downloaded content URI (performLegacyDownloadHandling). */
    public com.amazon.ebook.framework.kos.content.URIHandler.URIHandlerState handleUri(final URI uri, final Map headers, final String key, final String type, final String title, final int originalVersion) {
        // The built-in handling runs synchronously. A new default state object is returned,
        // whatever the ContentResult was.
        this.performLegacyDownloadHandling(uri, headers, key, type, title, originalVersion);
        return new com.amazon.ebook.framework.kos.content.URIHandler.URIHandlerState();
    }
}
