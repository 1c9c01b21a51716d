package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.ws.CredentialsAware;
import com.amazon.ebook.framework.device.comm.ws.StatusChange;
import com.amazon.ebook.framework.device.comm.ws.TransferEvent;
import com.amazon.ebook.framework.device.comm.ws.TransferListener;
import com.amazon.ebook.framework.device.comm.ws.TransferStatus;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.pl.service.event.ServiceEvent;
import com.amazon.ebook.pl.service.event.ServiceEventListener;
import com.amazon.ebook.util.thread.ThreadManager;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.SyslogFormatter;
import com.amazon.ebook.util.log.LogWriter;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public class LanguageChangeUploader implements ServiceEventListener, CredentialsListener,
        CredentialsAware
{

    private static final Logger LOG = Logger.getInstance("LanguageChangeEvent");
    private static final LogEvent USER_LOCALE_FAILURE_LOG =
            new LogEvent("UserLocaleUploadFailure", null);
    private static final LogEvent PAYLOAD_SAVE_FAILURE_LOG =
            new LogEvent("ODOTPayloadSave");
    private static final LogEvent DELETE_FAILURE_LOG =
            new LogEvent("DeleteFileEror");
    private static final LogEvent TRANSFER_FAILURE_LOG =
            new LogEvent("LanguageChangeTransferFailed");
    private static final LogEvent ENCODING_FAILURE_LOG =
            new LogEvent("ODOTEncodingError");
    private BookletEnvironment booklet;
    /**
     * This is static, so each new instance replaces the manager that every instance shares.
     */
    private static DeviceCredentialsManager payloadStore;
    private String locale;
    private static String PAYLOAD_PATH = "/var/local/java/prefs/LanguagePayload.gz";
    /**
     * Initially writes to stdout; writePayloadFile replaces it with a writer to the payload file.
     */
    private LogWriter changeLog =
            new LogWriter(new SyslogFormatter(), new PrintWriter(System.out));
    private static String PREFS_KEY = "languageChangeEvent";
    final FileInfo prefs = Framework.getPreferences();
    protected UploadLanguageChangeThread uploadThread;

    /**
     *
     * @param booklet BookletEnvironment
     *            affords access to booklet context.
     */
    public LanguageChangeUploader(BookletEnvironment booklet, String locale)
    {
        this.booklet = booklet;
        this.locale = locale;
        payloadStore = new DeviceCredentialsManager(this.booklet, null);
    }

    /**
     * Register booklet as a listener
     */
    public void register()
    {
        booklet.getPluginRegistry().getEventBus().subscribe(this);
        DeviceCredentialsManager.addListener(this);
    }

    /**
     * Removes the booklet as a listener.
     */
    public void unregister()
    {
        booklet.getPluginRegistry().getEventBus().unsubscribe(this);
        DeviceCredentialsManager.removeListener(this);
    }

    public void start()
    {
        // Without credentials, the pending flag is persisted so the upload survives a restart, and
        // the object waits for an event or a credentials notification.
        if (!hasPayload())
        {
            setUploadPending(true);
            // Register as a listener
            register();
        }
        // device credentials already exist, attempt upload now.
        else
        {
            startUploadThread();
        }
    }

    /**
     * Upload language change. locale
     */
    public synchronized void uploadPayload(String locale) throws IOException,
            CommunicationException
    {
        final String uploadCommand;
        String path = null, cmdLocale, targetId = null;
        FileInfo amazonServices = booklet.getDevice().getAmazonServices();
        cmdLocale = locale;
        targetId = booklet.getDevice().getGUID();
        // This must run before enqueue, because it points changeLog at the temp file that
        // OdotMessage writes into.
        path = writePayloadFile(cmdLocale);

        uploadCommand = CommandUrls.buildUrl(amazonServices,
                "cmd.upload.odot.item", null);

        // The upload proceeds only if the message was enqueued and the temp file exists; otherwise
        // an IOException is thrown.
        if (OdotMessage.enqueue(new String[] {
                "language.preferred"
        }, new String[] {
                locale
        }, changeLog) != null && path != null)
        {
            // Compress the file and move it to the payload path
            Process p = Runtime.getRuntime().exec("gzip " + path);
            try
            {
                int status = p.waitFor();
                if (status != 0)
                {
                    delete(path);
                    throw new IOException("Could not gzip file.");
                }
            }
            catch (InterruptedException e)
            {
                LOG.logError(TRANSFER_FAILURE_LOG, null,
                        "Wait for interrupted so could not gzip file.");
                delete(path);
                // An interrupt deletes the temp file and gives up without throwing.
                return;
            }
            path = path + ".gz";
            File file = new File(path);
            // Moving the compressed file to a fixed path means it overwrites any earlier payload
            // that has not been uploaded.
            if (!file.renameTo(new File(PAYLOAD_PATH)))
            {
                delete(path);
                throw new IOException("Failed to rename file.");
            }
            booklet.getDevice().getWebServices().uploadFile(
                    PAYLOAD_PATH, uploadCommand, cmdLocale, targetId, 0, null,
                    new LangChangeEventTransferListener(locale, Framework.getPreferences()));
        }
        else
        {
            throw new IOException("Cannot upload the language change event.");
        }
    }

    /**
     * Write ODOT file.
     *
     * @param suffix - Suffix of ODOT file.
     * @return path of the created file, or null if it could not be created
     */
    public String writePayloadFile(String suffix)
    {
        BufferedOutputStream out = null;
        File file = null;
        try
        {
            // Create temporary file for ODOT payload
            file = File.createTempFile(new StringBuffer(suffix).toString(), ".tmp", new File(
                    DeviceConfig.getInstance().getWritablePrefsDir()));

            out = new BufferedOutputStream(FileStreams.openOutputStream(file));
            try
            {
                changeLog = new LogWriter(new SyslogFormatter(), new OutputStreamWriter(out, "UTF-8"));
                // Sets the appropriate log level
                changeLog.setLogMask(8388608);
            }
            catch (UnsupportedEncodingException e)
            {
                LOG.logError(ENCODING_FAILURE_LOG,
                        new String[] {
                                "UTF-8"
                        }, null);
            }
        }
        catch (FileNotFoundException e)
        {
            LOG.logException(PAYLOAD_SAVE_FAILURE_LOG, null, "File not found", e);
        }
        catch (IOException e)
        {
            LOG.logException(PAYLOAD_SAVE_FAILURE_LOG, null, "File creation error", e);
        }
        // The path is returned even if opening the writer failed, as long as the file was created.
        if (file != null && file.exists())
        {
            return file.getAbsolutePath();
        }
        return null;
    }

    public static void delete(String path)
    {
        File file = new File(path);
        if (file.exists())
        {
            if (!file.delete())
            {
                LOG.logError(DELETE_FAILURE_LOG, null, "Failed to delete file.");
            }
        }
        else
        {
            LOG.logWarning(DELETE_FAILURE_LOG, null, "File does not exist.");
        }
    }

    /**
     * Uploads the user language cache when it receives a service event
     * notification.
     */
    @Override
    public synchronized void onEvent(final ServiceEvent event)
    {
        // Check if an upload is still pending
        if (isUploadPending())
        {
            // A pending upload starts a thread only if none has been started yet; otherwise the
            // listener removes itself.
            if (uploadThread == null)
            {
                startUploadThread();
            }
        }
        else
        {
            // no upload pending, remove this object as a listener
            unregister();
        }
    }

    @Override
    public void onEventQueued(final ServiceEvent event)
    {
    }

    @Override
    public void onEventCompleted(final ServiceEvent event)
    {
    }

    @Override
    public void onEventCancelled(final ServiceEvent event)
    {
    }

    /**
     * Notify waiting threads that device credentials are available.
     */
    public void onCredentialsAvailable()
    {
        // notify thread
        if (this.uploadThread != null)
        {
            // A thread that has not reached wait() yet misses this notify; it then checks
            // hasPayload itself.
            this.uploadThread.wakeUp();
        }
    }

    /**
     * Starts an upload thread when notified that previous transfer has
     * completed.
     */
    public void onStatusChanged(StatusChange event)
    {
        if (event.getStatus() == TransferStatus.COMPLETED)
        {
            // a transfer completed, launch a thread to upload the
            // language change event.
            startUploadThread();
        }
    }

    /**
     * Checks whether the device credentials keystore file exists, is not
     * empty and can be read.
     *
     * @return boolean
     */
    public boolean hasPayload()
    {
        File keystore = payloadStore.getClientKeystoreFile();
        // Credentials count as available only if the keystore exists, is non-empty and is
        // readable.
        return (keystore.exists() && (keystore.length() > 0) && keystore.canRead());
    }

    /**
     * Stores whether an upload is pending in the preferences.
     */
    public void setUploadPending(boolean state)
    {
        prefs.setBoolean(PREFS_KEY, state);
        // The flag is saved immediately so it persists across restarts.
        prefs.save();
    }

    /**
     * Reads from the preferences whether an upload is pending.
     */
    public boolean isUploadPending()
    {
        return prefs.getBoolean(PREFS_KEY, false);
    }

    public void startUploadThread()
    {
        // Each call replaces the reference, so wakeUp reaches only the most recent thread.
        uploadThread = new UploadLanguageChangeThread();
        ThreadManager.getInstance().startThread(uploadThread,
                "UploadingLanguageChangeEvent");
    }

    private class UploadLanguageChangeThread implements Runnable
    {
        /**
         * Runnable which blocks but will wake up when service events instruct
         * the system that device credentials are available.
         *
         */
        UploadLanguageChangeThread()
        {
        }

        /**
         * Blocks (via wait()) until device credentials are available. Once
         * device credentials are available then uploads the language change event.
         */
        public synchronized void run()
        {
            try
            {
                // pause (if necessary) to allow credential file write to
                // finish.
                if (isUploadPending())
                {
                    try
                    {
                        // If device credentials are not available yet, wait for them.
                        if (!hasPayload())
                        {
                            // Waits with no timeout; only wakeUp or an interrupt ends it, and the
                            // upload proceeds after wakeUp even if credentials are still missing.
                            wait();
                        }
                        unregister();
                    }
                    catch (InterruptedException e)
                    {
                        LOG.logException(USER_LOCALE_FAILURE_LOG, null,
                                "Wait for device credentials interrupted", e);
                        unregister();
                        return;
                    }
                }
                // The pending flag is cleared before the upload, so a failed upload is not retried
                // from the preference.
                setUploadPending(false);
                // execute upload
                uploadPayload(locale);
            }
            catch (final IOException ioe)
            {
                LOG.logException(USER_LOCALE_FAILURE_LOG, null,
                        "Could not upload language change event", ioe);
            }
            catch (CommunicationException ce)
            {
                LOG.logException(USER_LOCALE_FAILURE_LOG, null,
                        "Could not upload language change event", ce);
            }
        }

        /**
         * Interrupts wait for device credentials to execute upload.
         */
        public synchronized void wakeUp()
        {
            notify();
        }
    }

    /**
     * Internal listener for the transfer status. This will clear the local
     * payload if the transfer is successful, or if the transfer is cancelled
     */
    private class LangChangeEventTransferListener implements TransferListener
    {

        private String locale;
        private FileInfo prefs;

        private LangChangeEventTransferListener(String locale, FileInfo prefs)
        {
            this.locale = locale;
            this.prefs = prefs;
        }

        /**
         * Receives notification when the transfer status changes.
         *
         * @param evt
         *            TransferEvent
         */
        public void onTransferStatusChanged(TransferEvent evt)
        {
            // Status 8 records the locale as sent and removes the payload; status 9 logs the
            // failure and also removes it; other statuses leave the file in place.
            if (evt.getStatus() == 8)
            {
                // The property is set but save is not called here.
                prefs.setProperty("lastLocaleSent", locale);
                delete(PAYLOAD_PATH);
            }
            else if (evt.getStatus() == 9)
            {
                LOG.logError(TRANSFER_FAILURE_LOG, null, evt.getDetails());
                delete(PAYLOAD_PATH);
            }
        }

    }

}
