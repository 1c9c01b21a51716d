/*
 * Downloads a per-book sidecar through the transfer service, decompresses it as soon as the
 * transfer succeeds, and renames it into place beside the book once the book has also arrived.
 * startDownload queues the transfer with this object as its listener. Status updates, book arrival
 * and book failure each hand their work to the thread pool, where it runs while holding this
 * instance's monitor. The flags downloadSucceeded, downloadTerminated, decompressed, bookArrived
 * and finished are the shared state that finishIfReady reads to pick the next step, and once
 * finished is set that method does nothing more. A terminated transfer or a failed book goes
 * through cancelRequest, which cancels the transfer if needed and deletes leftover files.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.plugin;

import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.util.FileUtil;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferDownloadRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * <p>Manages a start actions sidecar download request, including committing or deleting
 * the file after the download and decompression complete, depending on whether the book
 * has finished downloading.</p>
 *
 */
public class StartActionsSidecarDownloadRequest implements TransferListener {

    private static final Log LOG = Log.getLog("StartActionsSidecarDownloadRequest");

    /**
     * Filled by moveSidecarToFinalPath with the decompressed path first and the book path second.
     */
    private static final LogMessage FAILURE_MESSAGE = new LogMessage("ReplacementFailure", 
            new String[]{"currentPath", "contentPath"});
    
    // fallback when no endpoint is configured
    private static final MessageFormat URL_FORMAT = new MessageFormat("https://sidecars.example/sidecar/sa/{1}/{0}");

    private static final FileUtil fileUtil = new FileUtil();
    private static final String ENDPOINT_KEY = "url.startactions.endpoint";
    private static final String TEMP_SUFFIX = ".tmp.sa";
    /**
     * Passed as the retry count in the transfer request descriptor.
     */
    private static final int RETRY_COUNT = 0;

    /**
     * Used both as the reason given to transferService.cancel and as the reason cancelRequest
     * checks, so a transfer that already reports this reason is not cancelled again.
     */
    private static final String CANCEL_REASON = "startActionHandlerCancel";

    private final StartActionsPluginController controller;
    private final TransferService transferService;
    private final String downloadDir;
    private final String cdeKey;
    private final String cdeType;
    private final long startTime;
    private final int priority;
    
    /**
     * Set by startDownload and used later to remove or cancel the queued transfer.
     */
    private Transfer transfer;
    /**
     * The most recent status received, kept for its headers in decompressSidecar and its reason in
     * cancelRequest.
     */
    private TransferStatus status;

    /**
     * Target file of the transfer; the decompressed copy lives at this path plus ".decompressed".
     */
    private final String intermediatePath;
    private final String decompressedPath;

    /**
     * Null until onBookDownloadFinished runs; moveSidecarToFinalPath refuses to move when it is
     * empty.
     */
    private String bookPath;
    
    /**
     * Every flag below is read and written only while holding this instance's monitor.
     */
    private boolean downloadSucceeded;
    private boolean downloadTerminated;
    private boolean decompressed;
    private boolean bookArrived;
    /**
     * Once true, finishIfReady returns at once, so later events neither decompress, move nor
     * cancel again.
     */
    private boolean finished;

    public StartActionsSidecarDownloadRequest(StartActionsPluginController controller,
                                              TransferService transferService,
                                              String cdeKey,
                                              String cdeType,
                                              String downloadDir, int priority) {
        this.downloadSucceeded = false;
        this.downloadTerminated = false;
        this.decompressed = false;
        this.bookArrived = false;
        this.finished = false;
        this.controller = controller;
        this.transferService = transferService;
        this.downloadDir = downloadDir;
        this.cdeKey = cdeKey;
        this.cdeType = cdeType;
        this.priority = priority;
        
        // Built as base path, separator, file name and ".tmp.sa"; for example a name "x" gives
        // "<base>/x.tmp.sa" and a decompressed path of "<base>/x.tmp.sa.decompressed".
        this.intermediatePath = buildFilePath(cdeKey, cdeType);
        this.decompressedPath = intermediatePath + ".decompressed";
        
        // Baseline for the SidecarDownloadTime metric, so that time counts from construction
        // rather than from queueing.
        startTime = System.currentTimeMillis();
    }
    
    /**
     * Start the sidecar download
     * 
     * @return Transfer object tracking the sidecar download
     */
    public Transfer startDownload() {
        // This metadata map is serialized to a JSON string and attached to the request.
        Map metaData = new HashMap(2);
        metaData.put("cdeKey", cdeKey);
        metaData.put("cdeType", cdeType);
        metaData.put("ignoreTransferStatus", new Boolean(true));
        
        // Queued with token auth, intermediatePath as the destination and this object as listener,
        // so status changes arrive at onTransferStatusUpdate.
        transfer = transferService.queue(
                new TransferDownloadRequestDesc(buildUrl(cdeKey, cdeType), "tokenAuth", intermediatePath,
                                                priority, downloadDir, null, null, null, JSONObject.toJSONString(metaData), RETRY_COUNT, this));
        
        if (Log.isDebugEnabled()) {
            LOG.debug("Started Start Actions sidecar download.  CdeKey:" + cdeKey + " CdeType:" + cdeType);
        }
        LOG.info("Started Start Actions sidecar download.");
        
        return transfer;
    }
    
    @Override
    public void onTransferStatusUpdate(final TransferStatus ts)  {
        // Status code 8 alone counts as success; otherwise codes 1000, 9 and 0 mark the transfer
        // as ended. Any other code is progress and returns without scheduling work.
        synchronized (this) {
            status = ts;
            downloadSucceeded = ts != null && ts.getStatus() == 8;
            if (!downloadSucceeded) {
                downloadTerminated = status.getStatus() == 1000 
                                     || status.getStatus() == 9
                                     || status.getStatus() == 0;
            }
            if (!downloadSucceeded && !downloadTerminated) {
                return;
            }
        }
        
        // The runnable reads the flags again under the lock when it runs, so it sees whatever a
        // later update has set by then.
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                synchronized(StartActionsSidecarDownloadRequest.this) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Start Actions sidecar download finished. Success:" + downloadSucceeded + " \t Terminated:" + downloadTerminated
                                  + " \tCdeKey:" + cdeKey + " \tCdeType:" + cdeType);
                    }
                    LOG.info("Start Actions sidecar download finished. Success");

                    // If the download succeeds, remove the transfer
                    if (downloadSucceeded) {
                        // Only a successful transfer is removed here; a terminated one is handled
                        // by cancelRequest through finishIfReady.
                        transferService.remove(transfer);
                    }

                    // Send metrics
                    Map eventData = new HashMap(5);
                    // SidecarArrivedBeforeBook is true when the book had not arrived by the time
                    // this runnable ran.
                    eventData.put("Asin", getCdeKey());
                    eventData.put("ContentType", getCdeType());
                    eventData.put("SidecarDownloadTime", new Long(System.currentTimeMillis() - getStartTime()));
                    eventData.put("SidecarDownloadSuccess", downloadSucceeded);
                    eventData.put("SidecarArrivedBeforeBook", !bookArrived);
                    ReadingStreams.recordEvent("StartActionsSidecar", eventData);

                    // Decides whether to decompress, move or clean up, based on the flags just
                    // updated.
                    finishIfReady();
                }
            }
        }, "Handle Start Actions sidecar download progress update");

    }
    
    /**
     * Called to indicate that the associated book has finished downloading
     */
    public void onBookDownloadFinished(final String bookPath) {
        // If the sidecar has not finished yet, finishIfReady returns early and the later status
        // update does the move.
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                synchronized(StartActionsSidecarDownloadRequest.this) {
                    StartActionsSidecarDownloadRequest.this.bookPath = bookPath;
                    bookArrived = true;
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Start Actions book download finished."
                                  + "\tCdeKey:" + cdeKey + " \tCdeType:" + cdeType);
                    }
                    LOG.info("Start Actions book download finished.");

                    finishIfReady();
                }
            }
        }, "Handle Start Actions book download complete");
    }
    
    /** The book handler's names: the book arrived; the book download ended without a book (or expired). */
    public void onBookDownloaded(final String bookPath) {
        // Same handling as onBookDownloadFinished.
        onBookDownloadFinished(bookPath);
    }

    public void cancel() {
        // Cancelling behaves exactly like a book download failure.
        onBookDownloadFailed();
    }

    /** The transfer startDownload queued, or null before it ran (or when the service queued none). */
    public Transfer getTransfer() {
        return transfer;
    }

    /**
     * Called to indicate that the associated book failed download
     */
    public void onBookDownloadFailed() {
        // Cleans up no matter how far the sidecar got, then sets finished so any status handling
        // still queued records metrics but takes no further file action.
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                synchronized(StartActionsSidecarDownloadRequest.this) {
                    cancelRequest();
                    finished = true;
                }
            }
        }, "Handle Start Actions book download failure");
    }
    
    /**
     * Example: success arrives first, so the file is decompressed and decompressed becomes true
     * while bookArrived is false. When the book arrives, decompression is skipped, the file is
     * moved and finished is set.
     */
    private void finishIfReady() {
        if (finished) {
            return;
        }
        
        // nothing to do until the sidecar download has ended
        if (!downloadSucceeded && !downloadTerminated) {
            return;
        }
        
        // A terminated transfer ends the request here, before decompression, with cleanup of any
        // partial files.
        if (downloadTerminated) {
            cancelRequest();
            finished = true;
            return;
        }
        
        if (!decompressed) {
            decompressSidecar();
            // Set after the call so a second pass skips decompression and so cancelRequest knows a
            // decompressed file may exist.
            decompressed = true;
        }
        
        // proceed immediately if book and sidecar are complete
        if (bookArrived) {
            moveSidecarToFinalPath();
            finished = true;
        }
    }
    
    // extract the decompressed sidecar from the intermediate path
    private void decompressSidecar() {
        fileUtil.decompress(intermediatePath, decompressedPath);
        // The controller receives the decompressed path and the headers of the last status before
        // the file is moved.
        controller.onSidecarDecompressed(cdeKey, cdeType, decompressedPath, status.getHeaders());
        if (Log.isDebugEnabled()) {
            LOG.debug("Decompressed the sidecar to " + decompressedPath);
        }
    }
    
    // move decompressed sidecar from intermediate path to final path
    private void moveSidecarToFinalPath() {
        // On this failure path only a log entry is written, and the caller still sets finished, so
        // the move is never retried.
        if (StringUtil.isEmpty(bookPath) || !FileUtils.fileExists(decompressedPath)) {
            LOG.logMessage(FAILURE_MESSAGE, new String[] {decompressedPath, bookPath}, "Failed to move sidecar to final path");
        } else {
            // The destination is derived from the book's path and cdeKey with the "StartActions"
            // and "data" parts, and the file is moved there by renaming.
            String finalPath = new FileUtil().buildSidecarPath(bookPath, cdeKey, "StartActions", "data");
            File destination = new File(decompressedPath);
            destination.renameTo(new File(finalPath));
            if (Log.isDebugEnabled()) {
                LOG.debug("Moved the sidecar to its final path:" + finalPath);
            }
        }
    }
    
    private void cancelRequest() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Canceling sidecar request for " + cdeKey + " " + cdeType + ".");
        }
        LOG.info("Canceling sidecar request");
        
        boolean canceledOk = true;
        // The transfer is cancelled only if it did not succeed and its status does not already
        // carry CANCEL_REASON. In any other case canceledOk stays true.
        if (!downloadSucceeded && (status == null || !CANCEL_REASON.equals(status.getReason()))) {
            canceledOk = transferService.cancel(transfer, CANCEL_REASON);
            LOG.info("Canceled transfer.");
        }
        
        // The intermediate file is removed when the download succeeded or when the cancel call
        // returned false.
        if (downloadSucceeded || !canceledOk) {
            File intermediateFile = new File(intermediatePath);
            if (intermediateFile.exists()) {
                intermediateFile.delete();
                LOG.info("Deleted intermediate file.");
            }
        }
        
        // The decompressed file can exist only after decompressSidecar has run.
        if (decompressed) {
            File decompressedFile = new File(decompressedPath);
            if (decompressedFile.exists()) {
                decompressedFile.delete();
                LOG.info("Deleted decompressed file.");
            }
        }
        
    }
    
    /**
     * @return the cdeKey
     */
    public String getCdeKey() {
        return cdeKey;
    }

    /**
     * @return the cdeType
     */
    public String getCdeType() {
        return cdeType;
    }

    /**
     * @return the startTime
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Assemble full URL for this asset.
     * @param cdeKey
     * @param cdeType
     * @return URL
     */
    protected String buildUrl(String cdeKey, String cdeType) {
        // Asks the system URL builder for the configured endpoint, passing the asin and cdeType
        // parameters.
        URL url = Framework.getService(SystemServices.class).getURLBuilder().getUrl("url.startactions.endpoint", new HashMap(2) {{
                    put("asin", cdeKey);
                    put("cdeType", cdeType);
                }});

        if (null != url) {
            return url.toExternalForm();
        }

        // In the fallback format, {0} is cdeKey and {1} is cdeType, so the type segment comes
        // before the key in the path.
        return URL_FORMAT.format(new String[] {cdeKey, cdeType});
    }

    protected String buildFilePath(String cdeKey, String cdeType) {
        StringBuffer filePath = new StringBuffer(buildFileBaseName(cdeKey, cdeType));
        filePath.append(File.separatorChar);
        filePath.append(ToDoHandlerHelper.getFileName(cdeKey, cdeType));
        filePath.append(TEMP_SUFFIX);
        return filePath.toString();
    }
    
    
    protected String buildFileBaseName(String cdeKey, String cdeType) {
        return FileNameGenerator.getBasePath(cdeKey, cdeType);
    }
    
    /**
     * Build the name of the root download folder
     */
    protected String getDownloadRoot() {
        return Const.getInstance().getDownloadRoot();
    }
}
