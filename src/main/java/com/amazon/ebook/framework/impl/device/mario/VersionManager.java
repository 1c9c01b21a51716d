/*
 * Finds, validates and applies software update files placed on the user storage volume, and
 * reports the installed software version. initialize creates the single instance once and stores
 * the updater and screen services in static fields, which the nested UpdateFile parser also reads.
 * Each query such as hasUpdate or getOtaVersion rescans the volume through findValidUpdates. That
 * scan parses every file header, deletes inapplicable or lower-ranked files, and returns one file
 * per update type in priority order. Applying, either after user confirmation in applyUpdate or
 * silently when the screen saver is up, writes the chosen paths into a signal file in the temp
 * directory and asks the update controller to start; failure or cancellation deletes that signal
 * file.
 */
package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.gui.foundation.Notification;
import com.amazon.ebook.framework.gui.overlays.OverlayCallback;
import com.amazon.ebook.framework.gui.overlays.OverlayDialog;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.device.DeviceController;
import com.amazon.ebook.framework.impl.device.KindleSystemImpl;
import com.amazon.ebook.framework.impl.device.PowerImpl;
import com.amazon.ebook.framework.impl.gui.SystemBarImpl;
import com.amazon.ebook.framework.service.VersionService;
import com.amazon.ebook.pl.Updater;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;

public final class VersionManager
    extends DeviceController
    implements VersionService
{

    /**
     * Localized strings for notifications and the confirmation dialog; the static initializer at
     * the end of the class fills this field.
     */
    protected static final ResourceBundle messages;
    private static final Logger logger = Logger.getInstance("VersionManagerImpl");
    protected static final LogEvent exceptionCaughtEvent = new LogEvent("ExceptionCaught", null);
    private static final LogEvent updatingSilentlyEvent = new LogEvent("UpdatingSilently", null);
    protected static final LogEvent manualUpdateStartEvent = new LogEvent("ManualUpdateStart", null);
    /**
     * Its three fields take, in order, the raw version line, the pretty version and the numeric
     * software version, as the constructor logs them.
     */
    protected static final LogEvent softwareVersionEvent = new LogEvent("SoftwareVersion", new String[] {
        "base", "pretty", "ota"
    });
    /**
     * Name of the file that applyUpdateFiles fills with update paths; getSignalFileName builds the
     * path from the same literal.
     */
    private static final String signalFileName = ".framework_update";
    /**
     * Token in the pretty version line that getPrettyVersion replaces with the numeric software
     * version.
     */
    private static final String otaVersionPlaceholder = "~~otaVersion~~";
    /**
     * Set by applySilentUpdate, passed to the OTA event and to startUpdate, and cleared in the
     * finally block of applyUpdateFiles.
     */
    private boolean silentUpdate;
    /**
     * Result code from startUpdate that shows the low-battery notification in addition to leaving
     * update mode.
     */
    private static final int batteryLowResultCode = 128;
    /**
     * Shared by the whole class and UpdateFile; initialize sets it, and it supplies the device
     * code and starts the update.
     */
    private static Updater updater;
    /**
     * Source of the power, UI, communication, storage volume and system services; every static
     * scan dereferences it, so initialize must run before any of them.
     */
    private static ScreenSource services;
    /**
     * Booklet that was active when applyUpdate ran; the confirmation overlay is shown over it.
     */
    private Booklet lastBooklet;
    // Orders by update type, then full-bin files by descending name, others by descending max version
    private static Comparator updatePriorityComparator = new Comparator() {

        // Example: two OTA files with max versions 500 and 300 share priority 3, so the 500 one
        // compares lower and sorts first; a versionless file (priority 1) sorts before both
        // whatever its version.
        public int compare(Object obj, Object obj1)
        {
            UpdateFile updatefile = (UpdateFile)obj;
            UpdateFile updatefile1 = (UpdateFile)obj1;
            long l = updatefile.getPriority();
            long l1 = updatefile1.getPriority();
            if(l < l1)
                return -1;
            if(l > l1)
                return 1;
            // Full-bin headers carry no version fields, because parseHeader reads nothing after
            // their marker, so names decide instead: "b.bin" sorts before "a.bin".
            if(updatefile.isFullBin())
                return -updatefile.file.getName().compareTo(updatefile1.file.getName());
            l = -1L;
            long l2 = -1L;
            l = updatefile.getMaxSoftwareVersion();
            l2 = updatefile1.getMaxSoftwareVersion();
            if(l < l2)
                return 1;
            return l <= l2 ? 0 : -1;
        }

    };

    /**
     * Only the first call stores its arguments and builds the instance; later calls are ignored,
     * even with a different updater or services.
     */
    public static synchronized void initialize(Updater updater1, ScreenSource screen_source)
    {
        if(instance == null)
        {
            updater = updater1;
            services = screen_source;
            instance = new VersionManager();
        }
    }

    /**
     * Logs the version triple at creation, which reads both version files; if they cannot be read,
     * the fallback values are logged instead.
     */
    private VersionManager()
    {
        silentUpdate = false;
        logger.logEvent(softwareVersionEvent, new String[] {
            getVersion(), getPrettyVersion(), String.valueOf(getSoftwareVersion())
        }, "");
    }

    /**
     * Rescans the volume on every call, which can delete inapplicable or duplicate update files as
     * a side effect.
     */
    public boolean hasUpdate()
    {
        return getFirstUpdate() != null;
    }

    public boolean hasOtaUpdate()
    {
        return getOtaVersion() > 0L;
    }

    /**
     * getOtaUpdate returns null when no OTA file exists, and the resulting NullPointerException is
     * caught, so absence and any scan failure both yield 0; hasOtaUpdate therefore also reads a
     * header max version of 0 as no update.
     */
    public long getOtaVersion()
    {
        try
        {
            return getOtaUpdate().getMaxSoftwareVersion();
        }
        catch(Exception exception)
        {
            return 0L;
        }
    }

    public boolean hasPrlUpdate()
    {
        return getPrlVersion() > 0L;
    }

    /**
     * Same pattern as getOtaVersion for the versionless file: no such file, or any exception
     * during the scan, returns 0.
     */
    public long getPrlVersion()
    {
        try
        {
            return getPrlUpdate().getMaxSoftwareVersion();
        }
        catch(Exception exception)
        {
            return 0L;
        }
    }

    /**
     * Returns false without scanning when the screen saver is off; otherwise returns whether
     * applyUpdateIfAvailable found and started an update.
     */
    public boolean isSupported()
    {
        PowerImpl powermanagerimpl = (PowerImpl)services.getPowerManager();
        if(powermanagerimpl.isScreenSaverActive())
            return applyUpdateIfAvailable();
        else
            return false;
    }

    /** An update was downloaded: it is applied now if the screen saver is up (isSupported). */
    public boolean onUpdateDownloaded()
    {
        return isSupported();
    }

    /**
     * True means an update was found and applySilentUpdate ran, not that installation succeeded;
     * applySilentUpdate reports its own failures only through the log.
     */
    public boolean applyUpdateIfAvailable()
    {
        if(hasUpdate())
        {
            logger.logEvent(updatingSilentlyEvent, null, "");
            applySilentUpdate();
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Interactive path: with no update it shows a notification and deletes the signal file;
     * otherwise it only shows a confirmation dialog, and the actual apply happens later in
     * UpdateHandler.onResult.
     */
    public void applyUpdate()
    {
        lastBooklet = BookletManager.getActiveBookletFramework();
        if(Logger.isDebugEnabled())
            logger.debug((new StringBuffer()).append("VersionManagerImpl.applyUpdate _start_  lastBooklet is ").append(lastBooklet).toString());
        try
        {
            // Scans the volume again, so files found earlier by hasUpdate may have been deleted or
            // replaced in between.
            if(getFirstUpdate() == null)
            {
                services.getUIManager().showNotification(new Notification(messages.getString("um.no.update.msg"), 1));
                leaveUpdateMode();
            } else
            {
                services.getUIManager().showOverlay(lastBooklet, OverlayDialog.createConfirmation(messages.getString("um.apply.update.title"), messages.getString("um.apply.update.msg"), new UpdateHandler()));
            }
        }
        catch(Exception exception)
        {
            logger.logException(Logger.ERROR, null, "Error applying update.", exception);
            // Any failure, such as a missing message key in the bundle, still leaves update mode
            // so no signal file is left behind.
            leaveUpdateMode();
        }
        if(Logger.isDebugEnabled())
            logger.debug("VersionManagerImpl.applyUpdate _start_");
    }

    /**
     * silentUpdate is set before applyUpdateFiles so that the OTA event, the startUpdate call and
     * the skipped 10-second wait all see silent mode.
     */
    private void applySilentUpdate()
    {
        if(Logger.isDebugEnabled())
            logger.debug("VersionManagerImpl.applySilentUpdate _start_");
        try
        {
            if(getFirstUpdate() != null)
            {
                silentUpdate = true;
                applyUpdateFiles();
            }
        }
        catch(Exception exception)
        {
            logger.logException(Logger.ERROR, null, "Error applying update.", exception);
            leaveUpdateMode();
        }
        if(Logger.isDebugEnabled())
            logger.debug("VersionManagerImpl.applySilentUpdate _end_");
    }

    /**
     * Reads only the first line of the pretty version file and trims it; if it holds the
     * placeholder, the first occurrence is replaced with getSoftwareVersion, e.g. "Version 1.0
     * (~~otaVersion~~)" becomes "Version 1.0 (4560012)" for a software version of 4560012. An
     * empty file returns null, and an unreadable file falls back to the bare number.
     */
    public String getPrettyVersion()
    {
        try
        {
            BufferedReader bufferedreader = new BufferedReader(new FileReader(DeviceConfig.getOriginalPrettyVersionFile()));
            String s = null;
            try
            {
                int i;
                if((s = bufferedreader.readLine()) != null && (i = (s = s.trim()).indexOf("~~otaVersion~~")) >= 0)
                    s = (new StringBuffer()).append(s.substring(0, i)).append(Long.toString(getSoftwareVersion())).append(s.substring(i + "~~otaVersion~~".length())).toString();
                String s1 = s;
                return s1;
            }
            finally
            {
                // Closing in finally releases the reader on both the normal return and a read
                // failure; the outer catch then also handles close errors.
                bufferedreader.close();
            }
        }
        catch(Exception exception)
        {
            logger.logException(Logger.ERROR, null, "Error getting pretty version string.", exception);
        }
        return Long.toString(getSoftwareVersion());
    }

    /**
     * Returns the first trimmed line of the version file, null for an empty file, or the fixed
     * fallback string when the file cannot be opened or read; getSoftwareVersion parses whatever
     * this returns.
     */
    public String getVersion()
    {
        try
        {
            BufferedReader bufferedreader = new BufferedReader(new FileReader(DeviceConfig.getOriginalVersionFile()));
            String s = null;
            try
            {
                if((s = bufferedreader.readLine()) != null)
                    s = s.trim();
                String s1 = s;
                return s1;
            }
            finally
            {
                bufferedreader.close();
            }
        }
        catch(Exception exception)
        {
            logger.logException(Logger.ERROR, null, "Error getting version string.", exception);
        }
        return "Unknown Version: 0-0-0";
    }

    /**
     * Derives a number from the last space-separated token of getVersion: leading characters other
     * than digits and '-' are dropped, the part after the last '-' is multiplied by 10000, and the
     * part before the first '-' is added. Example: "Build v12-3-456" gives token "12-3-456", then
     * 456 * 10000 = 4560000, plus 12 = 4560012; the middle part is ignored.
     */
    public long getSoftwareVersion()
    {
        long l = 0L;
        try
        {
            String s = getVersion();
            int k = s.lastIndexOf(32);
            for(s = s.substring(k + 1); s.length() > 0 && !Character.isDigit(s.charAt(0)) && s.charAt(0) != '-'; s = s.substring(1));
            int i = s.lastIndexOf('-');
            l = 10000L * Long.parseLong(s.substring(i + 1));
            int j = s.indexOf('-');
            try
            {
                // If the token starts with '-', the leading part is empty and its
                // NumberFormatException is ignored, which keeps only the multiplied part.
                l += Long.parseLong(s.substring(0, j));
            }
            catch(NumberFormatException numberformatexception) { }
        }
        catch(Exception exception)
        {
            // A null version or a non-numeric token ends here with 0; a token without '-' also
            // ends here but keeps the whole token times 10000, because substring(0, -1) fails only
            // after l was assigned.
            logger.logException(Logger.ERROR, null, "Error getting software version string.", exception);
        }
        return l;
    }

    /**
     * Returns 0 both when the device lacks the WAN capability and when the modem query fails.
     */
    public long getWanSignalStrength()
    {
        try
        {
            if(!services.hasCapability("hardware.wan"))
                return 0L;
            else
                return services.getCommunicationManager().getWanModem().getSignalStrength();
        }
        catch(CommunicationException communicationexception)
        {
            return 0L;
        }
    }

    /**
     * Checks a freshly downloaded file and returns the path it should be stored under; the true
     * flag skips the ".bin" extension check, and unlike the volume scan isApplicable is not
     * consulted. Invalid headers and I/O errors return null after logging.
     */
    public String prepareDownloadedUpdate(String s)
    {
        try
        {
            UpdateFile updatefile;
            (updatefile = new UpdateFile(new File(s), true)).parseHeader();
            updatefile.validateForDevice();
            return updatefile.getDestinationPath();
        }
        catch(UpdateFile.InvalidUpdateException invalidupdateexception)
        {
            logger.logException(Logger.ERROR, null, "Downloaded update file is invalid.", invalidupdateexception);
            return null;
        }
        catch(IOException ioexception)
        {
            logger.logException(Logger.ERROR, null, "I/O issue with the downloaded update file.", ioexception);
        }
        return null;
    }

    /**
     * Leaving update mode only deletes the signal file; it is called after cancellation, failed
     * starts and errors.
     */
    protected static void leaveUpdateMode()
    {
        if(Logger.isDebugEnabled())
            logger.debug("VersionManagerImpl.leave _start_");
        deleteSignalFile();
        if(Logger.isDebugEnabled())
            logger.debug("VersionManagerImpl.leave _end_");
    }

    /**
     * File.delete reports a missing file by returning false, so calling this when no signal file
     * exists has no effect; a null name from getSignalFileName raises a NullPointerException that
     * the catch logs.
     */
    private static void deleteSignalFile()
    {
        try
        {
            String s = getSignalFileName();
            (new File(s)).delete();
        }
        catch(Exception exception)
        {
            logger.logException(Logger.ERROR, null, "Error deleting signal file.", exception);
        }
    }

    // The signal file lives in the system temp directory
    private static String getSignalFileName()
    {
        // Creates and deletes a throwaway temp file just to learn the temporary directory, then
        // appends the fixed signal file name; returns null if the temp file cannot be created.
        try
        {
            File file;
            String s;
            s = (file = File.createTempFile("update", null)).getParent();
            s = (new StringBuffer()).append(s).append(File.separator).append(".framework_update").toString();
            try
            {
                // Removing the probe file keeps each call from leaving an empty temp file behind.
                file.delete();
            }
            catch(SecurityException securityexception)
            {
                logger.warn((new StringBuffer()).append("could not delete file ").append(file.toString()).append(": unsatisfied credentials").toString());
            }
            return s;
        }
        catch(IOException ioexception)
        {
            logger.logException(Logger.ERROR, null, "Error generating update signal filename.", ioexception);
            return null;
        }
    }

    /**
     * Scans, sorts with updatePriorityComparator and keeps the first file of each priority;
     * returns null when the scan finds nothing, otherwise an array ordered versionless, then full
     * bin, then OTA. Example: two OTA files with max versions 500 and 300 plus one full bin yield
     * [full bin, OTA 500], and the OTA 300 file is deleted from the volume.
     */
    private static UpdateFile[] findValidUpdates()
    {
        List list;
        if((list = scanUpdateDirectory(services.getUserStoreVolume().getMountPoint())).size() > 0)
        {
            Collections.sort(list, updatePriorityComparator);
            UpdateFile aupdatefile[] = (UpdateFile[])list.toArray(new UpdateFile[list.size()]);
            List list1 = new ArrayList();
            // -1 never equals a parsed priority (1 to 3), so the first sorted file is always kept.
            int lastPriority = -1;
            for(int i = 0; i < aupdatefile.length; i++)
            {
                // Only the first file of each update type is kept, the rest are deleted
                if(lastPriority != aupdatefile[i].getPriority())
                {
                    lastPriority = aupdatefile[i].getPriority();
                    list1.add(aupdatefile[i]);
                } else
                {
                    try
                    {
                        if(Logger.isDebugEnabled())
                            logger.debug((new StringBuffer()).append(aupdatefile[i].file.getPath()).append(" appears to be a valid update file that is not applicable to this device, deleting.").toString());
                        aupdatefile[i].file.delete();
                    }
                    catch(SecurityException securityexception)
                    {
                        logger.warn((new StringBuffer()).append("could not delete file ").append(aupdatefile[i].file.toString()).append(": unsatisfied credentials").toString());
                    }
                }
            }

            return (UpdateFile[])list1.toArray(new UpdateFile[list1.size()]);
        } else
        {
            return null;
        }
    }

    /**
     * Returns the highest-ranked file, which is the versionless one whenever one is present.
     */
    private static UpdateFile getFirstUpdate()
    {
        UpdateFile aupdatefile[];
        if((aupdatefile = findValidUpdates()) != null && aupdatefile.length > 0)
            return aupdatefile[0];
        else
            return null;
    }

    /**
     * Because findValidUpdates keeps one file per type, there is at most one OTA file to find
     * here.
     */
    private static UpdateFile getOtaUpdate()
    {
        UpdateFile aupdatefile[];
        if((aupdatefile = findValidUpdates()) != null && aupdatefile.length > 0)
        {
            int i = 0;
            for(int j = 0; j < aupdatefile.length; j = ++i)
                if(aupdatefile[i].isOta())
                    return aupdatefile[i];

        }
        return null;
    }

    private static UpdateFile getPrlUpdate()
    {
        UpdateFile aupdatefile[];
        if((aupdatefile = findValidUpdates()) != null && aupdatefile.length > 0)
        {
            int i = 0;
            for(int j = 0; j < aupdatefile.length; j = ++i)
                if(aupdatefile[i].isPrl())
                    return aupdatefile[i];

        }
        return null;
    }

    /**
     * Looks only at the top level of the directory, since isFile skips subdirectories. Files that
     * parse and validate but are not applicable are deleted; files that fail the name check,
     * parsing or validation are only logged and left in place. Returns an empty list when the path
     * is null or the volume is unmounted.
     */
    private static ArrayList scanUpdateDirectory(String s)
    {
        ArrayList arraylist = new ArrayList();
        if(s != null && services.getUserStoreVolume().isMounted())
        {
            if(Logger.isDebugEnabled())
                logger.debug((new StringBuffer()).append("Looking for updates in ").append(s).toString());
            File file;
            if((file = new File(s)).exists() && file.isDirectory())
            {
                File afile[] = file.listFiles();
                int i = 0;
                for(int j = 0; j < afile.length; j = ++i)
                    if(afile[i].isFile())
                        try
                        {
                            UpdateFile updatefile;
                            (updatefile = new UpdateFile(afile[i])).parseHeader();
                            updatefile.validateForDevice();
                            // For OTA files this is narrower than validateForDevice: a device at
                            // exactly the max version passes validation but is not applicable, so
                            // that file is deleted here.
                            if(updatefile.isApplicable())
                            {
                                if(Logger.isDebugEnabled())
                                    logger.debug((new StringBuffer()).append(afile[i].getPath()).append(" appears to be a valid update file applicable to this device.").toString());
                                arraylist.add(updatefile);
                            } else
                            {
                                if(Logger.isDebugEnabled())
                                    logger.debug((new StringBuffer()).append(afile[i].getPath()).append(" appears to be a valid update file that is not applicable to this device, deleting.").toString());
                                try
                                {
                                    afile[i].delete();
                                }
                                catch(SecurityException securityexception)
                                {
                                    logger.warn((new StringBuffer()).append("could not delete file ").append(afile[i].toString()).append(": unsatisfied credentials").toString());
                                }
                            }
                        }
                        catch(UpdateFile.InvalidUpdateException invalidupdateexception)
                        {
                            if(Logger.isDebugEnabled())
                                logger.debug((new StringBuffer()).append(afile[i].getPath()).append(" does not appear to be a valid update file, ignoring (").append(invalidupdateexception.getMessage()).append(").").toString());
                        }
                        catch(IOException ioexception)
                        {
                            if(Logger.isDebugEnabled())
                                logger.debug((new StringBuffer()).append(afile[i].getPath()).append(" does not appear to be a valid update file, ignoring (").append(ioexception.getMessage()).append(").").toString());
                        }
            }
        }
        return arraylist;
    }

    /**
     * Order matters: the OTA event fires first, the signal file is fully written and closed before
     * startUpdate, and the long-activity indicator is stopped in finally whatever happens. When no
     * valid update remains, nothing happens after the event.
     */
    protected void applyUpdateFiles()
        throws IOException
    {
        if(Logger.isDebugEnabled())
            logger.debug("VersionManagerImpl.apply _start_");
        ((KindleSystemImpl)services.getKindleSystem()).fireOTAUpdateEvent(silentUpdate);
        UpdateFile aupdatefile[];
        if((aupdatefile = findValidUpdates()) != null && aupdatefile.length > 0)
        {
            if(Logger.isDebugEnabled())
                logger.debug((new StringBuffer()).append("VersionManagerImpl.apply update file count = ").append(aupdatefile.length).toString());
            // Each line holds one canonical path in priority order (character 10 is the newline);
            // the file is recreated and overwritten on each call.
            FileWriter filewriter = new FileWriter(getSignalFileName());
            try
            {
                for(int i = 0; i < aupdatefile.length; i++)
                {
                    filewriter.write(aupdatefile[i].getCanonicalPath());
                    if(Logger.isDebugEnabled())
                        logger.debug((new StringBuffer()).append("VersionManagerImpl.apply add ").append(aupdatefile[i].getCanonicalPath()).append("  to ").append(filewriter.toString()).append(" priority = ").append(aupdatefile[i].getPriority()).toString());
                    filewriter.write(10);
                }

            }
            finally
            {
                filewriter.close();
            }
            try
            {
                SystemBarImpl.getInstance().startLongActivity();
                int j = 0;
                // Zero means the controller accepted the update; any other code deletes the signal
                // file and, for the battery code, also tells the user.
                if((j = updater.getUpdateController().startUpdate(silentUpdate)) != 0)
                {
                    logger.logMessage(Logger.ERROR, null, (new StringBuffer()).append("VersionManagerImpl.apply failed result =  ").append(j).toString());
                    leaveUpdateMode();
                    if(j == batteryLowResultCode)
                        services.getUIManager().showNotification(new Notification(messages.getString("um.battery.low.msg"), 1));
                    return;
                }
                if(!silentUpdate)
                {
                    if(Logger.isDebugEnabled())
                        logger.debug("VersionManagerImpl.apply sleep");
                    // For interactive updates the caller is held for 10 seconds while the activity
                    // indicator shows; an interruption lands in the Throwable catch and is only
                    // logged.
                    Thread.sleep(10000L);
                    if(Logger.isDebugEnabled())
                        logger.debug("VersionManagerImpl.apply wakeup");
                }
            }
            catch(Throwable throwable)
            {
                logger.logException(Logger.ERROR, null, "VersionManagerImpl.apply failed ", throwable);
            }
            finally
            {
                SystemBarImpl.getInstance().stopLongActivity();
                // This is the only place silentUpdate is cleared, so it resets only when at least
                // one valid update was found.
                silentUpdate = false;
                if(Logger.isDebugEnabled())
                    logger.debug("VersionManagerImpl.apply _end_");
            }
        }
    }

    /**
     * getBundle throws MissingResourceException for a missing bundle, which makes class
     * initialization fail.
     */
    static 
    {
        messages = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.SystemMessages");
    }

    /**
     * Callback for the confirmation dialog; it captures the enclosing instance so that onResult
     * can run applyUpdateFiles on it.
     */
    class UpdateHandler
        implements OverlayCallback
    {

        private final VersionManager versionManager;

        /**
         * The overlay is dismissed first in both cases; confirming records the manual-start event
         * and applies with silentUpdate as currently set, while declining deletes the signal file.
         * An IOException while writing the signal file is logged as severe without leaving update
         * mode.
         */
        public void onResult(boolean flag)
        {
            VersionManager.services.getUIManager().dismissOverlay();
            if(flag)
                try
                {
                    VersionManager.logger.recordEvent(VersionManager.manualUpdateStartEvent);
                    versionManager.applyUpdateFiles();
                }
                catch(IOException ioexception)
                {
                    VersionManager.logger.logException(Logger.SEVERE, null, "Error applying update.", ioexception);
                }
            else
                VersionManager.leaveUpdateMode();
        }

        UpdateHandler()
        {
            versionManager = VersionManager.this;
        }
    }

    /**
     * Header reader and checker for one update file: construct it, call parseHeader, then
     * validateForDevice, and only then query type, versions or destination; before parseHeader the
     * type is 0 and matches no type test.
     */
    public static class UpdateFile
    {

        /**
         * Four-byte type markers compared in parseHeader, which maps each one to full bin, OTA or
         * versionless and to the extended or simple header layout.
         */
        private static final byte magicFb02[] = "FB02".getBytes();
        private static final byte magicFc04[] = "FC04".getBytes();
        private static final byte magicFl01[] = "FL01".getBytes();
        private static final byte magicFc02[] = "FC02".getBytes();
        private static final byte magicFb03[] = "FB03".getBytes();
        private static final byte magicFd04[] = "FD04".getBytes();
        /**
         * Type codes; getPriority returns them directly, so their numeric order is the sort order
         * of updatePriorityComparator.
         */
        private static final int typeNone = 0;
        private static final String updateExtension = ".bin";
        private static final int magicLength = 4;
        private static final int softwareVersionLength = 8;
        private static final int typeVersionless = 1;
        private static final int typeFullBin = 2;
        private static final int typeOta = 3;
        /**
         * Optional signing envelope marker; when present, the real type marker follows the
         * signature.
         */
        private static final byte signingEnvelopeMagic[] = "SP01".getBytes();
        /**
         * Certificate types and the signature lengths parseHeader uses for them: none and one take
         * 128 bytes, two takes 256.
         */
        private static final byte certTypeNone[] = {
            0, 0
        };
        private static final int signatureLength128 = 128;
        private static final byte certTypeOne[] = {
            1, 0
        };
        private static final int signatureLengthCertOne = 128;
        private static final byte certTypeTwo[] = {
            2, 0
        };
        private static final int signatureLengthCertTwo = 256;
        private static final int certHeaderLength = 4;
        private static final int deviceCodeSize = 2;
        private static final int versionFieldSize = 2;
        private static final int signingInfoLength = 56;
        private static final int postDeviceCodeLength = 22;
        private static final int metadataCountLength = 4;
        private static final int metadataLengthSize = 2;
        /**
         * Fixed block read after the device code list in the extended header.
         */
        private static final int postDeviceCodeSize = 34;
        protected File file;
        protected int updateType;
        protected byte magicBytes[];
        protected byte certType[];
        protected byte certInfo[];
        protected byte signingInfo[];
        protected byte signature[];
        protected long minSoftwareVersion;
        protected long maxSoftwareVersion;
        protected int deviceCodeCount;
        protected short deviceCodes[];
        protected int headerLength;
        protected byte postDeviceCodeBytes[];
        protected int metadataCount;
        protected byte metadata[][];
        /**
         * True for the simple layout, which carries exactly one device code and leaves
         * deviceCodeCount at 0.
         */
        protected boolean singleDeviceCodeFormat;
        /**
         * Set when the file starts with the envelope marker.
         */
        protected boolean signedEnvelope;

        public UpdateFile(File file1)
            throws InvalidUpdateException
        {
            this(file1, false);
        }

        /**
         * Arrays are sized for the largest case, e.g. a 256-byte signature, so a 128-byte
         * signature fills only its first half; a failed name check throws before any of them is
         * allocated.
         */
        public UpdateFile(File file1, boolean flag)
            throws InvalidUpdateException
        {
            file = file1;
            if(!flag && !file1.getName().toLowerCase().endsWith(".bin"))
            {
                throw new InvalidUpdateException("File does not have the proper extension.");
            } else
            {
                magicBytes = new byte[4];
                certType = new byte[2];
                certInfo = new byte[2];
                signingInfo = new byte[56];
                deviceCodeCount = 0;
                headerLength = 0;
                metadataCount = 0;
                signature = new byte[256];
                singleDeviceCodeFormat = false;
                signedEnvelope = false;
                return;
            }
        }

        /**
         * Reads the header in order: a 4-byte marker; if that is the envelope marker, a 2-byte
         * cert type, 2-byte cert info, 56 bytes of signing info and a 128- or 256-byte signature,
         * then the real 4-byte type marker; then the type-specific header. A full-bin marker stops
         * after the marker, so its versions stay 0.
         */
        protected void parseHeader()
            throws InvalidUpdateException, IOException
        {
            FileInputStream fileinputstream = FileStreams.openInputStream(file);
            DataInputStream datainputstream = null;
            int i;
            int j;
            byte abyte0[];
            try
            {
                // Any short count from read, including -1 at end of file, is treated as a
                // too-short header.
                if((i = (datainputstream = new DataInputStream(fileinputstream)).read(magicBytes, 0, 4)) != 4)
                    throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInPresignature");
                if(bytesEqual(magicBytes, signingEnvelopeMagic))
                {
                    signedEnvelope = true;
                    if((i = datainputstream.read(certType)) != 2)
                        throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInPresignature");
                    if(bytesEqual(certType, certTypeNone))
                    {
                        certType = certTypeNone;
                        j = 128;
                    } else
                    if(bytesEqual(certType, certTypeOne))
                    {
                        certType = certTypeOne;
                        j = 128;
                    } else
                    if(bytesEqual(certType, certTypeTwo))
                    {
                        certType = certTypeTwo;
                        j = 256;
                    } else
                    {
                        throw new InvalidUpdateException("UpdateCheckFailed reason=badCertType.");
                    }
                    if((i = datainputstream.read(certInfo)) != 2)
                        throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInPresignature ");
                    if((i = datainputstream.read(signingInfo)) != 56)
                        throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInPresignature");
                    if((i = datainputstream.read(signature, 0, j)) != j)
                        throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortSignature");
                }
                abyte0 = new byte[4];
                // The count of this inner read is not checked; a short read leaves zero bytes in
                // the array, which match no marker and end in badMagicNumber.
                if(signedEnvelope)
                    i = datainputstream.read(abyte0, 0, 4);
                else
                    abyte0 = magicBytes;
                if(bytesEqual(abyte0, magicFb02))
                    updateType = 2;
                else
                if(bytesEqual(abyte0, magicFc04) || bytesEqual(abyte0, magicFl01))
                {
                    updateType = 3;
                    readExtendedHeader(datainputstream);
                } else
                if(bytesEqual(abyte0, magicFd04))
                {
                    updateType = 1;
                    readExtendedHeader(datainputstream);
                } else
                if(bytesEqual(abyte0, magicFc02))
                {
                    updateType = 3;
                    readSimpleHeader(datainputstream);
                } else
                if(bytesEqual(abyte0, magicFb03))
                {
                    updateType = 1;
                    readSimpleHeader(datainputstream);
                } else
                {
                    throw new InvalidUpdateException("UpdateCheckFailed reason=badMagicNumber.");
                }
            }
            finally
            {
                datainputstream.close();
                fileinputstream.close();
            }
        }

        /**
         * Extended layout: 8-byte min and max versions, 2-byte device code count, that many 2-byte
         * codes, 34 fixed bytes, 2-byte metadata count, then each metadata entry as a 2-byte
         * length followed by its bytes. Counts are little-endian shorts, so values from 0x8000 up
         * read as negative and are rejected.
         */
        protected void readExtendedHeader(DataInputStream datainputstream)
            throws InvalidUpdateException, IOException
        {
            int i = 0;
            try
            {
                minSoftwareVersion = readLong(8, datainputstream);
                maxSoftwareVersion = readLong(8, datainputstream);
            }
            catch(Exception exception)
            {
                throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInSoftwareVersion", exception);
            }
            try
            {
                deviceCodeCount = readShort(datainputstream);
            }
            catch(Exception exception1)
            {
                throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInDeviceCodeLength", exception1);
            }
            if(deviceCodeCount < 0)
                throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInDeviceCodeLength");
            deviceCodes = new short[deviceCodeCount];
            int k;
            int i1;
            for(k = i1 = 0; k < deviceCodeCount; k = i1)
            {
                try
                {
                    deviceCodes[i1] = readShort(datainputstream);
                    i1++;
                    k = i1;
                }
                catch(Exception exception2)
                {
                    throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInDeviceCodeList", exception2);
                }
            }

            postDeviceCodeBytes = new byte[34];
            if((i = datainputstream.read(postDeviceCodeBytes)) != 34)
                throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInPostDeviceCodeList");
            try
            {
                metadataCount = readShort(datainputstream);
            }
            catch(Exception exception3)
            {
                throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInMetadataCount", exception3);
            }
            if(metadataCount < 0)
                throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInMetadataCount");
            metadata = new byte[metadataCount][];
            k = 0;
            int k1 = 0;
            for(k1 = i1 = 0; k1 < metadataCount; k1 = i1)
            {
                try
                {
                    // Unlike the other fields, each metadata length is read big-endian with
                    // DataInputStream.readShort, so bytes 00 05 mean a 5-byte entry.
                    k = datainputstream.readShort();
                }
                catch(Exception exception4)
                {
                    throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInMetadataCount", exception4);
                }
                if(k < 0)
                    throw new InvalidUpdateException("UpdateCheckFailed reason=invalidMetadataLength");
                metadata[i1] = new byte[k];
                if((i = datainputstream.read(metadata[i1], 0, k)) != k)
                    throw new InvalidUpdateException("UpdateCheckFailed reason=invalidMetadataLength");
                i1++;
            }

        }

        /**
         * Simple layout: 4-byte min and max versions and one 2-byte device code stored at
         * deviceCodes[0].
         */
        protected void readSimpleHeader(DataInputStream datainputstream)
            throws InvalidUpdateException, IOException
        {
            singleDeviceCodeFormat = true;
            try
            {
                minSoftwareVersion = readLong(4, datainputstream);
                maxSoftwareVersion = readLong(4, datainputstream);
            }
            catch(Exception exception)
            {
                throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInSoftwareVersion", exception);
            }
            try
            {
                deviceCodes = (new short[] {
                    readShort(datainputstream)
                });
            }
            catch(Exception exception1)
            {
                throw new InvalidUpdateException("UpdateCheckFailed reason=headerTooShortInDeviceCode", exception1);
            }
        }

        /**
         * Full-bin and versionless files pass after logging; OTA files must list this device's
         * code, have max above min, and the running version reported by the system service must
         * lie within min..max inclusive. Example: min 100 and max 200 accept versions 100 through
         * 200 and reject 99 or 201.
         */
        protected void validateForDevice()
            throws InvalidUpdateException
        {
            if(!bytesEqual(magicBytes, signingEnvelopeMagic) && signedEnvelope)
                throw new InvalidUpdateException("UpdateCheckFailed reason=unknownSigningEnvelopeType");
            if(isFullBin())
            {
                if(Logger.isDebugEnabled())
                    VersionManager.logger.debug("EnteringFullbinUpdateVerification, Update type is Fullbin");
            } else
            if(isOta())
            {
                short word0 = VersionManager.updater.getUpdateController().getDeviceCode();
                boolean flag = false;
                // For the simple layout deviceCodeCount is still 0, so deviceCodes[0] is the
                // single stored code.
                if(singleDeviceCodeFormat && deviceCodeCount == 0 && deviceCodes[deviceCodeCount] == word0)
                    flag = true;
                else
                if(!singleDeviceCodeFormat)
                {
                    int i;
                    int j = i = 0;
                    while(j < deviceCodeCount) 
                    {
                        if(word0 == deviceCodes[i])
                        {
                            flag = true;
                            break;
                        }
                        i++;
                        j = i;
                    }
                }
                if(!flag)
                    throw new InvalidUpdateException("UpdateCheckFailed reason=deviceCodeMismatch");
                long l = VersionManager.services.getKindleSystem().getVersionInfo().getSoftwareVersion();
                if(Logger.isDebugEnabled())
                    VersionManager.logger.debug("EnteringOTAUpdateVerification, Update type is OTA");
                if(maxSoftwareVersion <= minSoftwareVersion)
                    throw new InvalidUpdateException("UpdateCheckFailed reason=updateVersionMismatch");
                // Inclusive on both ends here, while isApplicable excludes the max version.
                if(l < minSoftwareVersion || l > maxSoftwareVersion)
                    throw new InvalidUpdateException("UpdateCheckFailed reason=updateOrDeviceSoftwareIsTooOld");
            } else
            if(isPrl() && Logger.isDebugEnabled())
                VersionManager.logger.debug("EnteringVersionlessUpdateVerification Update type is versionless");
            if(Logger.isDebugEnabled())
                VersionManager.logger.debug("SuccessfulOTACheck Exiting OTA Check");
        }

        private boolean bytesEqual(byte abyte0[], byte abyte1[])
        {
            if(abyte0.length == abyte1.length && Arrays.equals(abyte0, abyte1))
                return true;
            else
                return false;
        }

        private int readBytesAt(int i, byte abyte0[])
            throws IOException
        {
            FileInputStream fileinputstream = FileStreams.openInputStream(file);
            DataInputStream datainputstream = null;
            int j;
            try
            {
                if((j = (datainputstream = new DataInputStream(fileinputstream)).skipBytes(i)) != i && Logger.isDebugEnabled())
                    VersionManager.logger.debug((new StringBuffer()).append("UpdateFile::getFile skipped ").append(j).append(" bytes instead of the expected ").append(i).toString());
                return datainputstream.read(abyte0);
            }
            finally
            {
                fileinputstream.close();
                datainputstream.close();
            }
        }

        // Little-endian value with the sign bit cleared
        private long readLong(int i, DataInputStream datainputstream)
            throws InvalidUpdateException, IOException
        {
            // Example: bytes 01 02 00 00 give 0x0201 = 513, since the last byte is shifted in
            // first; for 4-byte fields the mask changes nothing, while for 8-byte fields a set top
            // bit is dropped.
            byte abyte0[] = new byte[i];
            if(datainputstream.read(abyte0, 0, i) == abyte0.length)
            {
                long l = 0L;
                for(int k = i; k > 0; k--)
                    l = l << 8 | (long)(abyte0[k - 1] & 0xff);

                return l & 0x7fffffffffffffffL;
            } else
            {
                throw new InvalidUpdateException("Error reading long.");
            }
        }

        // Little-endian 16-bit value
        private short readShort(DataInputStream datainputstream)
            throws InvalidUpdateException, IOException
        {
            byte abyte0[] = new byte[2];
            if(datainputstream.read(abyte0, 0, 2) == abyte0.length)
            {
                // Example: bytes 34 12 give 0x1234, and bytes 00 80 give -32768 after the cast.
                int i = abyte0[1] & 0xff;
                return (short)(i << 8 | abyte0[0] & 0xff);
            } else
            {
                throw new InvalidUpdateException("Error reading short.");
            }
        }

        protected String getCanonicalPath()
            throws IOException
        {
            return file.getCanonicalPath();
        }

        private long getMinSoftwareVersion()
        {
            return minSoftwareVersion;
        }

        protected long getMaxSoftwareVersion()
        {
            return maxSoftwareVersion;
        }

        protected int getPriority()
        {
            return updateType;
        }

        protected boolean isFullBin()
        {
            return getPriority() == 2;
        }

        protected boolean isOta()
        {
            return getPriority() == 3;
        }

        protected boolean isPrl()
        {
            return getPriority() == 1;
        }

        /**
         * Builds a path on the user volume from the header: OTA with min 100 and max 200 gives
         * "<mount>/Update_100_200.bin", versionless with max 7 gives "<mount>/Update_PRL_7.bin",
         * and full bin always gives "<mount>/update-full.bin". An unparsed file (type 0) returns
         * null.
         */
        public String getDestinationPath()
            throws InvalidUpdateException
        {
            String obj = (new StringBuffer()).append(VersionManager.services.getUserStoreVolume().getMountPoint()).append(File.separator).toString();
            if(isOta())
            {
                obj = (new StringBuffer()).append(obj).append("Update_").toString();
                obj = (new StringBuffer()).append(obj).append(String.valueOf(getMinSoftwareVersion())).toString();
                obj = (new StringBuffer()).append(obj).append("_").toString();
                obj = (new StringBuffer()).append(obj).append(String.valueOf(getMaxSoftwareVersion())).toString();
                obj = (new StringBuffer()).append(obj).append(".bin").toString();
            } else
            if(isPrl())
            {
                obj = (new StringBuffer()).append(obj).append("Update_PRL_").toString();
                obj = (new StringBuffer()).append(obj).append(String.valueOf(getMaxSoftwareVersion())).toString();
                obj = (new StringBuffer()).append(obj).append(".bin").toString();
            } else
            if(isFullBin())
                obj = (new StringBuffer()).append(obj).append("update-full.bin").toString();
            else
                return null;
            return obj;
        }

        /**
         * Only OTA files can be inapplicable: they need min <= current < max, e.g. min 100 and max
         * 200 apply at 100 through 199 but not at 200. Every other type returns true.
         */
        public boolean isApplicable()
        {
            if(isOta())
            {
                long l = VersionManager.services.getKindleSystem().getVersionInfo().getSoftwareVersion();
                return getMinSoftwareVersion() <= l && l < getMaxSoftwareVersion();
            }
            if(isPrl())
                return true;
            return true;
        }

        private static boolean isSpecialDeviceCode(short word0)
        {
            return word0 == 6 || word0 == 8 || word0 == 10;
        }


        /**
         * Non-static inner class, so each instance is tied to an UpdateFile; outside code names it
         * UpdateFile.InvalidUpdateException.
         */
        public class InvalidUpdateException extends Exception
        {

            private static final long serialVersionUID = -1L;

            public InvalidUpdateException(Throwable throwable)
            {
                super(throwable);
            }

            public InvalidUpdateException(String s)
            {
                super(s);
            }

            public InvalidUpdateException(String s, Throwable throwable)
            {
                super(s, throwable);
            }
        }

    }

}
