/*
 * Unpacks a downloaded screensaver archive into a fixed directory, clears that directory on
 * request, and reports screensaver problems as queued events. extractScreensaver makes sure the
 * directory exists, then passes the first entry that is not a directory to extractEntry.
 * extractEntry streams that entry to a file and compares its CRC32 with the value stored in the
 * archive. The size limit comes from a device property that is read again on each call. sendEvent
 * pairs the fixed EVENT_KEYS with a timestamp, a caller's description and a message type, in that
 * order.
 */
package com.amazon.ebook.framework.impl.util;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.ws.OdotMessage;
import com.amazon.ebook.util.lang.TypesafeEnum;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CustomScreensaverUtils
{
    private static final Logger LOG;
    public static final String EVENT = "Monica.CustomScreensaver.Event";
    private static final LogEvent dirEnsureFailedLog;
    private static final LogEvent dirCreationFailedLog;
    private static final LogEvent ioCloseFailedLog;
    public static final String SCREENSAVER_DIR = "/var/local/custom_screensavers";
    private static final SimpleDateFormat dateFormat;
    private static final String DATE_KEY = "dateEnqueued";
    private static final String DESCRIPTION_KEY = "description";
    private static final String TYPE_KEY = "messageType";
    /**
     * Key order must match the order of the values built in sendEvent: date, then description,
     * then type.
     */
    private static final String[] EVENT_KEYS;
    
    /**
     * Throws before touching any file if the directory cannot be made. An archive with no file
     * entries extracts nothing, throws nothing and leaves any earlier screensaver file in place.
     */
    public static void extractScreensaver(final ZipFile zip) throws CustomScreensaverException, IOException {
        if (!ensureDirectoryExists("/var/local/custom_screensavers")) {
            throw new CustomScreensaverException("Failed to create working directory");
        }
        final File screensaverDir = new File("/var/local/custom_screensavers");
        final Enumeration e = zip.entries();
        // Only the first file entry of the archive is extracted.
        while (e.hasMoreElements()) {
            final ZipEntry current = (ZipEntry) e.nextElement();
            if (current.isDirectory()) {
                continue;
            }
            // Every extracted entry is written under the same name, whatever it is called in the
            // archive, so a new download replaces the previous screensaver file.
            final File destination = new File(screensaverDir, "SS1");
            // The size check comes before the old file is deleted, so an oversized entry aborts
            // the call and leaves the current screensaver untouched.
            if (current.getSize() > getMaxSize()) {
                CustomScreensaverUtils.LOG.warn("Max screensaver size exceeded, skipping screensavers");
                throw new CustomScreensaverSizeException("Downloaded Custom Screensaver size exceeds maximum");
            }
            final boolean fileExists = destination.exists();
            // The old file is removed first, and a failed delete stops the extraction rather than
            // writing over it.
            if (fileExists && !destination.delete()) {
                throw new CustomScreensaverException("Cannot delete previous custom screensaver files");
            }
            extractEntry(zip, current, destination);
            break;
        }
    }
    
    /**
     * Reads the entry to its end while counting a CRC32 over every byte, then compares that sum
     * with the CRC stored in the archive. Errors come back as exceptions, so when the method
     * returns it has always returned true.
     */
    private static boolean extractEntry(final ZipFile zip, final ZipEntry entry, final File destination) throws CustomScreensaverException, IOException {
        BufferedInputStream bufferedStream = null;
        BufferedOutputStream outputStream = null;
        try {
            // The checksum stream sits beneath the buffer, so every byte the buffer pulls from the
            // archive is counted before it reaches the output.
            final CheckedInputStream checksumInputStream = new CheckedInputStream(zip.getInputStream(entry), new CRC32());
            bufferedStream = new BufferedInputStream(checksumInputStream);
            outputStream = new BufferedOutputStream(new FileOutputStream(destination));
            final byte[] contents = new byte[1024];
            int byteCount = 0;
            do {
                byteCount = bufferedStream.read(contents, 0, contents.length);
                if (byteCount > 0) {
                    outputStream.write(contents, 0, byteCount);
                }
            } while (byteCount >= 0);
            // The sum is complete only after the entry has been read to its end, which is why the
            // check follows the loop.
            if (checksumInputStream.getChecksum().getValue() != entry.getCrc()) {
                throw new CustomScreensaverException("Invalid CRC: " + entry.getName() + " " + checksumInputStream.getChecksum().getValue() + " " + entry.getCrc());
            }
        }
        finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed. A close failure is logged, not thrown.
            try {
                if (bufferedStream != null) {
                    bufferedStream.close();
                }
            }
            catch (IOException exception) {
                CustomScreensaverUtils.LOG.errorEvent(CustomScreensaverUtils.ioCloseFailedLog, null, null, exception);
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            catch (IOException exception) {
                CustomScreensaverUtils.LOG.errorEvent(CustomScreensaverUtils.ioCloseFailedLog, null, null, exception);
            }
        }
        return true;
    }
    
    private static long getMaxSize() {
        // The fallback value 307200 applies when the property is not set. It is compared with the
        // entry's uncompressed size as reported by ZipEntry.getSize.
        return Framework.getInstance().getDeviceInfo().getAmazonServices().getProperty("CustomScreensaver.max_size", 307200);
    }
    
    /**
     * Returns true if the path is already a directory or was created. Anything else at that path
     * is deleted first so that mkdirs can make the directory there.
     */
    private static boolean ensureDirectoryExists(final String pathname) {
        final File flashDir = new File(pathname);
        if (flashDir.isDirectory()) {
            return true;
        }
        if (flashDir.exists()) {
            CustomScreensaverUtils.LOG.warnEvent(CustomScreensaverUtils.dirEnsureFailedLog, new String[] { pathname }, "Path is not a directory, deleting it. ");
            // The result of the delete is not checked. If the delete fails, mkdirs fails after it
            // and the method returns false.
            flashDir.delete();
        }
        if (!flashDir.mkdirs()) {
            CustomScreensaverUtils.LOG.warnEvent(CustomScreensaverUtils.dirCreationFailedLog, new String[] { pathname }, "Cannot create directory: ");
            return false;
        }
        return true;
    }
    
    public static boolean deleteAllScreensavers() {
        boolean success = true;
        final File dir = new File("/var/local/custom_screensavers");
        // listFiles returns null when the directory is missing or is not a directory. That counts
        // as nothing to delete, so the result is true.
        final File[] files = dir.listFiles();
        if (files == null) {
            return true;
        }
        for (int i = 0; i < files.length; ++i) {
            // delete() is evaluated before success, so one failure does not stop the later files
            // from being deleted. The result becomes false once any delete fails.
            success = (files[i].delete() && success);
        }
        return success;
    }
    
    public static void sendEvent(final CustomScreenSaverMessageType msgType, final String description) {
        // The timestamp is the current local time, formatted with the pattern set in the static
        // block, including a numeric time-zone offset.
        final String[] values = { CustomScreensaverUtils.dateFormat.format(Calendar.getInstance().getTime()), description, msgType.name() };
        OdotMessage.enqueueWithAccount("Monica.CustomScreensaver.Event", CustomScreensaverUtils.EVENT_KEYS, values, null);
    }
    
    static {
        LOG = Logger.getInstance("CustomScreensaverUtils");
        dirEnsureFailedLog = new LogEvent("ScreensaverDirectoryEnsureFailed", new String[] { "path" });
        dirCreationFailedLog = new LogEvent("ScreensaverDirectoryCreationFailed", new String[] { "path" });
        ioCloseFailedLog = new LogEvent("IOStreamCloseFailed");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        EVENT_KEYS = new String[] { "dateEnqueued", "description", "messageType" };
    }
    
    /**
     * The constructor is private, so FAILURE is the only instance of this type.
     */
    public static class CustomScreenSaverMessageType extends TypesafeEnum
    {
        private CustomScreenSaverMessageType(final String name) {
            super(name);
        }
        
        public static final CustomScreenSaverMessageType FAILURE;
        
        static {
            FAILURE = new CustomScreenSaverMessageType("FAILURE");
        }
    }
}
