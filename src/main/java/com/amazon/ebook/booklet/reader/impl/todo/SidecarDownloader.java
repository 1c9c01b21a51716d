package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.todo.handler.BlockingTransferListener;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.file.FileNameUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.device.ApplicationRegistry;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Downloads sidecar.
 */
public class SidecarDownloader
{
    private static final Log LOG = Log.getLogger("SidecarDownloader");
    private static final String COMMAND_GET_SIDECAR = "cmd.get.sidecar";
    private static final String CONTENT_TYPE_HEADER = "Content-Type";

    private final ReaderSDK readerSDK;
    private final TransferService transferService;
    private final ApplicationRegistry applicationRegistry;
    private static final int LISTENER_TIMEOUT = 2;

    /**
     * Counter used to provide uniqueness for generating temporary paths.
     */
    private static volatile int sequenceCounter = 0;

    /**
     * API to instantiate SidecarDownloader.
     */
    public SidecarDownloader(ReaderSDK readerSDK,
            TransferService transferService,
            ApplicationRegistry applicationRegistry)
    {
        // The first operator is a non-short-circuit OR, so all three references are checked and
        // any null leads to the throw.
        if ((readerSDK == null) | (transferService == null) || (applicationRegistry == null))
        {
            throw new IllegalAccessError(
                    "readerSDK/transfer service/application registry cannot be null");
        }
        this.readerSDK = readerSDK;
        this.transferService = transferService;
        this.applicationRegistry = applicationRegistry;
    }


    /**
     * Downloads sidecar with the priority taken from the attributes.
     * @param currentBookPath Used to open the book to read its GUID
     * @param finalBookPath Used to compute the path for the final destination of sidecar
     * @param attributes Needed to get CDE key and type
     * @param mimeType passed along when opening the book
     * @return True if downloading(all steps including building URL, creating temp path, downloading,
     *         moving, etc) sidecar is successful, otherwise false.
     */
    public boolean download(String currentBookPath, String finalBookPath, ItemPayloadAttributes attributes, String mimeType)
    {
        // Uses the priority carried in the attributes; downloadWithPriority takes an explicit one.
        int priorityDefault = attributes.getPriority();
        return downloadWithPriority(currentBookPath, finalBookPath, attributes, priorityDefault,
                mimeType);
    }

    /**
     * Downloads sidecar with custom priority.
     * @param currentBookPath Used to open the book to read its GUID
     * @param finalBookPath Used to compute the path for the final destination of sidecar
     * @param attributes Needed to get CDE key and type
     * @param priority Custom priority used for the transfer
     * @param mimeType passed along when opening the book
     * @return True if downloading(all steps including building URL, creating temp path, downloading,
     *         moving, etc) sidecar is successful, otherwise false.
     */
    public boolean downloadWithPriority(String currentBookPath, String finalBookPath,
                                        ItemPayloadAttributes attributes, int priority, String mimeType)
    {
        // An empty path is rejected as well as a null one, before any book is opened.
        if (StringUtil.isEmpty(currentBookPath))
            throw new IllegalArgumentException("The current bookpath cannot be null");

        String cdeKey = attributes.getKey();
        String kindleTransactionId = attributes.getType();
        if (StringUtil.isEmpty(finalBookPath) || StringUtil.isEmpty(cdeKey) || StringUtil.isEmpty(kindleTransactionId))
            throw new IllegalArgumentException("final book path/key/type cannot be null");

        // The "type" attribute is used both as the transaction id sent in the request and as the
        // content type used in logs and file names.
        String cdeType = kindleTransactionId;
        Book book = null;
        Transfer transfer = null;
        String firstContentGUID = null;

        // get guid
        String guidErrorReason = "annotation";
        try
        {
            // The book is opened only to read the GUID of its first content. It is closed in the
            // finally block whether or not reading succeeds.
            book = readerSDK.getBookManager().openBook(currentBookPath, mimeType);
            firstContentGUID = book.getContentInfo().getGUID();

        }
        catch (BookException be)
        {
            if (Log.isDetailedLoggingEnabled())
            {
                LOG.logEventWithException(LoggingConstants.SIDECAR_OPEN_BOOK_ERROR,
                    new String[] { "OpenBookFailed", cdeKey, cdeType },
                    "Open book failed", be);
            }
            LOG.error("Open book failed");

            // Without a GUID no sidecar URL can be built, so the download is abandoned.
            return false;
        }
        finally
        {
            try
            {
                if (book != null)
                {
                    book.close();
                }
            }
            catch (IOException io)
            {
                // A failure to close is only logged. It does not turn a successful GUID read into
                // a failed download.
                LOG.warning("Failed to close the book after retrieving GUID", io);
            }
        }

        Map params = buildParams(cdeKey, kindleTransactionId, firstContentGUID);

        String url = buildSidecarUrl(params, cdeKey, cdeType, firstContentGUID);

        File sidecarFileDir = new File(finalBookPath);

        // The temp file is named after the basename of finalBookPath, not its directory. For
        // example, ".../Book.azw" with counter 7 and type "EBOK" gives "Book.tmp7_EBOK".
        String sidecarTempPath = createTempPath(sidecarFileDir, cdeType);

        // The state object is keyed by the same key/type pair as the item. If one is registered,
        // it records the URL being fetched.
        DownloadStateObject stateObject = (DownloadStateObject) StateManagerImpl.getInstance().getStateObject(
            ToDoHandlerHelper.buildItemId(attributes.getKey(), attributes.getType()));

        if ( stateObject != null) {
            stateObject.setUrl(url);
        }

        if (Log.isDetailedLoggingEnabled())
        {
            LOG.logDetail(LoggingConstants.SIDECAR_DOWNLOAD_INFO,
                    new String[] { attributes.getKey(), attributes.getType() },
                    "Download path for sidecar - " + sidecarTempPath);
            LOG.logDetail(LoggingConstants.SIDECAR_DOWNLOAD_INFO,
                    new String[] { attributes.getKey(), attributes.getType() },
                    "Download priority - " + priority);
        }

        // create listener
        BlockingTransferListener listener = new BlockingTransferListener(LISTENER_TIMEOUT);

        Profiler p = new Profiler("Sidecar download profiler");

        // The URL is passed both as the source and as a later argument. If the URL builder failed,
        // url is null here, and the outcome depends on how createTransfer handles that.
        transfer = transferService.createTransfer(url, "tokenAuth", sidecarTempPath,
                        priority, null, null, url, null, 0, listener,
                        ProfileManager.getInstance().getCurrentProfile());

        // An error code of 0 means the transfer was created; only in that case is the listener
        // waited on.
        if (transfer != null && transfer.getErrorCode() == 0) {
            // This blocks until the listener reports the result. The listener is built with
            // LISTENER_TIMEOUT, which limits how long the wait can last.
            boolean isHttpSuccess = listener.waitForCompletion();
            p.dump("Download Complete");
            // move the content
            if (isHttpSuccess)
            {
                // The transfer is finished before the rename, and the response headers are read
                // after finishing. They supply the Content-Type that decides the extension.
                transferService.finishTransfer(transfer);
                return moveToDestination(new File(sidecarTempPath), transfer.getResponseHeaders(), finalBookPath,
                        cdeKey);
            }
            else
            {
                LOG.logEvent(LoggingConstants.SIDECAR_TRANSFER_ERROR,
                        new String[] { guidErrorReason }, null);

                // On HTTP failure the transfer is aborted and false is returned. The temp file is
                // not deleted here.
                transferService.abortTransfer(transfer);
            }

            // This is always false at this point, because the success branch has already returned.
            return isHttpSuccess;

        }
        else
        {
            LOG.logEvent(LoggingConstants.SIDECAR_TRANSFER_ERROR,
                    new String[] { guidErrorReason }, "Unable to create transfer.");

            return false;
        }

    }

    private Map buildParams(String cdeKey, String cdeType, String guid) {
        Map params = new HashMap();
        params.put("key", cdeKey);
        params.put("type", cdeType);
        params.put("guid", guid);
        // This is the device offset from UTC in minutes, including daylight saving at the current
        // moment. For example, UTC-5 gives -18000000 ms / 60000 = "-300".
        params.put("device_lto", Long.toString(TimeZone.getDefault().getOffset(
                System.currentTimeMillis()) / 60000L));

        return params;
    }

    private String buildSidecarUrl(Map params, String cdeKey, String cdeType, String guid) {
        //Build sidecar url
        URL sidecarURL = ((SystemServices) readerSDK.getService(SystemServices.class)).
                getURLBuilder().getUrl(COMMAND_GET_SIDECAR, params);

        if(sidecarURL == null) {
            if(Log.isDetailedLoggingEnabled()) {
                LOG.logDetail(LoggingConstants.SIDECAR_URL_ERROR,
                        new String[] { cdeKey, cdeType, guid}, "URLBuilder returned null URL");
            }
            LOG.error("URLBuilder returned null URL");
            // A null return is not checked by the caller and is passed on to createTransfer.
            return null;
        }
        return sidecarURL.toExternalForm();
    }

    /**
     * Creates a temporary path so it can be later renamed.
     *
     * @param file The current file
     * @param cdeType The type of content
     * @return temporary path
     */
    private String createTempPath(File file, String cdeType) {
        // The same counter as the temp name is appended, so two downloads for the same book do not
        // collide on the temp path.
        StringBuffer temp = new StringBuffer(FileNameUtil.getBasename(file));
        temp.append(".tmp");
        temp.append(nextSequence());
        temp.append('_');
        temp.append(cdeType);
        return temp.toString();
    }

    /**
     * Get next number of sequence generator
     *
     * @return The sequence number.
     */
    private int nextSequence() {
        int val = 0;
        // The increment is done under a lock on the shared static logger, so concurrent downloads
        // in this class never get the same number. The volatile modifier alone would not make the
        // increment atomic.
        synchronized( LOG ) {
            sequenceCounter++;
            val = sequenceCounter;
        }
        return val;
    }

    /**
     * @param sidecarFile the file that we downloaded sidecar with.
     *        In case of failure this file needs to be deleted.
     *        On success it needs to be moved to the permanent sidecar location.
     * @param response the response headers for the sidecar file.
     * @return  success or failure of the operation.
     */
    private  boolean moveToDestination(File sidecarFile, Map response, String finalBookPath, String cdeKey )
    {
        String contentType = HeaderResponseParser.getHeader(response, CONTENT_TYPE_HEADER);
        String fileTypeExt = applicationRegistry.getExtension(contentType);

        // Defaulting to a sequence number followed by "sidecar" as extension
        // for the sidecar file if the file type cannot be determined.
        if(StringUtil.isEmpty(fileTypeExt))
        {
            LOG.logEvent(LoggingConstants.SIDECAR_EXTENSION_ERROR,
                    new String[] {contentType}, "Unable to determine sidecar extension");
            // The fallback extension uses a fresh sequence number, for example "12sidecar".
            // Repeated unknown types therefore give distinct paths rather than overwriting each
            // other.
            fileTypeExt = this.nextSequence() + "sidecar";

        }

        String destinationURL = resolveSidecarPath(finalBookPath, fileTypeExt);

        if (StringUtil.isEmpty(destinationURL))
        {
            if (Log.isDetailedLoggingEnabled())
            {
                LOG.logDetail(Log.DEFAULT_EVENT,
                        new String[] {"cdeKey:", cdeKey},
                        "Unable to find destination location for sidecar file");
            }
            LOG.error("Unable to find destination location for sidecar file");

            return false;
        }
        // The rename can fail, for example across filesystems or when the target cannot be
        // written. In that case the temp file is deleted so it does not stay in the book
        // directory.
        boolean renameSuccessful = sidecarFile.renameTo(new File(destinationURL));

        if (!renameSuccessful)
        {
            if (Log.isDetailedLoggingEnabled())
            {
                LOG.logDetail(Log.DEFAULT_EVENT,
                    new String[] {"cdeKey:", cdeKey},
                    "Unable to rename sidecar file");
            }
            LOG.error("Unable to rename sidecar file");

            boolean delStatus = sidecarFile.delete();
            if (!delStatus)
            {
                if (Log.isDetailedLoggingEnabled())
                {
                    LOG.logDetail(Log.DEFAULT_EVENT,
                        new String[] {"cdeKey:", cdeKey},
                        "Unable to delete sidecar file");
                }
                LOG.error("Unable to delete sidecar file");
            }
            // A failed rename returns false even when the temp file was deleted.
            return false;
        }
        return true;
    }

    /**
     * Computing path for sidecar file.
     *
     * @param finalBookPath The Kindle final book path
     * @param typeExt The extension without the period
     * @return The sidecar file path
     */
    private final String resolveSidecarPath(String finalBookPath, String typeExt)
    {
        return FileNameGenerator.generateSidecarPath(finalBookPath, typeExt);
    }

}
