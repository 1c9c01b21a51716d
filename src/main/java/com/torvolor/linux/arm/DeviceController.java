/*
 * Gives the framework one place for device-level system operations: reading device identity and
 * version data over DBus or from /etc/guid, and running shell tools to set the clock, reset,
 * update, restart, copy, delete and dump logs. Nearly every external command goes through
 * runCommand, which either blocks for the exit status or only checks whether the process has
 * already ended. Identity values are cached in static fields, so every instance shares them once
 * they are read. getFamilyMember and getProductCode both derive their results from two characters
 * of the usid returned by getUsid.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.SystemService;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceController
    implements SystemService
{
    /**
     * Shared logger; each LogEvent below declares the names of the parameter values passed
     * alongside it in the log calls.
     */
    private static final Logger log = Logger.getInstance("DeviceService");
    private static final LogEvent execErrorEvent = new LogEvent(
        "ExecError", new String[] {
        "command"});
    private static final LogEvent execErrorReturnEvent = new LogEvent(
        "ExecErrorReturn", new String[] {
        "command", "ret-code"});
    private static final LogEvent factoryResetEvent = new LogEvent(
        "FactoryReset", new String[] {
        "ship-mode"});
    private static final LogEvent errReadingPropEvent = new LogEvent("ErrReadingProp", new String[] {
        "src", "prop"});
    private static final LogEvent errSettingPropEvent = new LogEvent("ErrSettingProp", new String[] {
        "src", "prop", "value"});
    private static final LogEvent processUpdateEvent = new LogEvent("ProcessUpdate", null);
    private static final LogEvent deleteErrorEvent = new LogEvent("DeleteError", null);
    private static final LogEvent restartEvent = new LogEvent("Restart", null);
    private static final LogEvent execErrorDumpEvent = new LogEvent("ExecErrorDump", new String[] {
        "line-num", "line"});
    private static final LogEvent commandInterruptedEvent = new LogEvent("CommandInterrupted", null);
    private static final LogEvent copyCommandEvent = new LogEvent(
        "CopyCommand", new String[] {
        "command"});
    private static final LogEvent rmDirCommandEvent = new LogEvent(
        "RmDirCommand", new String[] {
        "command"});
    private static final LogEvent unknownDeviceIdEvent = new LogEvent(
        "UNKNOWN DEVICE ID", new String[] {
        "deviceid"});
    private static final String showlogOutCmd = "showlog -o ";
    private static final String showlogNumCmd = "showlog -n ";
    private static final String showlogWatchCmd = "showlog -w ";
    private static final String usbNetworkScript = "/usr/sbin/usbnetwork";
    private static final String fakeWandArg = " fakewand";
    private static final String showlogSnapshotCmd = "/usr/bin/showlog -s ";
    private static final String fullFlag = "--full ";
    private static final String fsnFlag = "--fsn ";
    private static final String showlogCleanupCmd = "/usr/bin/showlog-cleanup ";
    private static final String verboseCmd = "/usr/sbin/verbose ";
    private static final String infoLevel = "info";
    private static final String debugLevelPrefix = "debug ";
    private static final String restartCmd = "/sbin/restart";
    private static final String dateCmd = "/bin/date -u ";
    private static final String processUpdateCmd = "/usr/bin/process_update";
    private static final String installFlag = " -i";
    private static final String factoryResetCmd = "/bin/sh -c /usr/sbin/factory_reset";
    private static final String shippingModeCmd = "/bin/sh -c /usr/sbin/shipping_mode";
    private static final String messageAggregatePath = "/var/local/log/message_aggregate";
    private static final String guidPath = "/etc/guid";
    /**
     * Not read by any method here.
     */
    private static final int exitCodeLimit = 33;
    private static final String installBootImagesCmd = "/usr/bin/install_boot_images ";
    private static final String cpCmd = "cp_for_java ";
    private static final String rmCmd = "rm -rf ";
    private static final String systemServiceName = "com.torvolor.system";
    private static final String usidProperty = "usid";
    private static final String boardidProperty = "boardid";
    private static final String versionProperty = "version";
    private static final String kindleName = "Kindle";
    private static final String familyCode01 = "01";
    private static final String familyCode02 = "02";
    private static final String familyCode03 = "03";
    private static final String familyCode04 = "04";
    private static final String familyCode05 = "05";
    private static final String familyCode06 = "06";
    private static final String familyCode07 = "07";
    private static final String familyCode08 = "08";
    private static final String familyCode09 = "09";
    private static final String familyCode0A = "0A";
    private static final String familyCode0B = "0B";
    private static final String familyCode0C = "0C";
    private static final String familyCode0D = "0D";
    private static final String familyCode0E = "0E";
    private static final String familyCode23 = "23";
    private static final String unknownVersion = "Unknown Version: 0-0-0";
    private static final String dateFormatPattern = "MMddHHmmyyyy";
    /**
     * Fallback GUID of 32 underscores, the same length as a valid GUID, which getGUID caches when
     * the file cannot be used.
     */
    private static final String unknownGuid = "________________________________";
    /**
     * Status returned by exec and runtimeExecReflect when the reflected helper class cannot be
     * found or loaded.
     */
    private static final int noClassResult = -2;
    /**
     * The caches in this group are static, so one read fills them for every instance; a null value
     * means either never read or the last read failed, and a null read is tried again on the next
     * call.
     */
    private static String usidCache = null;
    private static String familyMemberCache = null;
    private static String boardIdCache = null;
    private static String versionCache = null;
    private static String guidCache = null;
    
    /**
     * Process exit status used by restartKindle when the restart command cannot even be started.
     */
    private static final int restartFailureExitCode = 194;
    
    private static final String notShippedPath = "/opt/config/not_shipped";
    /**
     * Per-instance, unlike the static caches above: Boolean.TRUE or FALSE once isShippingMode has
     * checked the marker file, null before that.
     */
    private Boolean shippingModeCache = null;

    /**
     * Set the system time to the passed Date object
     * 
     * @param date Date object for system to be set to
     * @return Latest exit code from running the date command
     */
    public int setSystemTime(Date date)
    {
        // Format the date as MMddHHmmyyyy
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern, new Locale("", ""));
        // Without the UTC zone the formatted fields would follow the JVM's default zone, while the
        // command below passes -u so date reads its argument as UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // date that the String format will be put into
        String cmdDate = dateFormat.format(date);
        // create string to be ran
        String dateCmdStr = dateCmd + cmdDate;
        // run the command
        try
        {
            // Run the date change command as a synchronous call
            return Runtime.getRuntime().exec(dateCmdStr).waitFor();
        }
        catch (IOException ioe)
        {
            // Any failure to start or wait falls through to return 1 so callers always get a
            // nonzero status.
            log.error(execErrorEvent, new String[] {dateCmdStr}, "", ioe);
        }
        catch (InterruptedException e)
        {
            log.error(execErrorEvent, new String[] {dateCmdStr}, "", e);
        }
        // on return from catch error code which is not 0
        return 1;
    }

    /**
     * Picks the shipping-mode script or the plain factory-reset script, logs which one, and blocks
     * until it ends; the result is runCommand's low-byte exit status, or -1 if the process could
     * not be started or the wait was interrupted.
     */
    public int resetToFactoryDefaults(boolean shippingMode)
    {
        // Runtime.exec splits this string on whitespace, so /bin/sh receives -c and the script
        // path as separate arguments.
        String cmd = shippingMode ? shippingModeCmd : factoryResetCmd;
        try
        {
            log.info(
                factoryResetEvent, new String[] {shippingMode ? "yes" : "no"},
                "Framework initiated Factory Reset");
            return runCommand(cmd, true);
        }
        catch (IOException ioe)
        {
            log.error(execErrorEvent, new String[] {cmd}, "", ioe);
        }
        return -1;
    }

    /**
     * Reads the usid property from the system service over DBus once; a null or failed read leaves
     * the cache null, so the next call queries again.
     */
    public String getUsid()
    {
        if (usidCache != null)
            return usidCache;
        try
        {
            usidCache = DBus.getStringProperty(systemServiceName, usidProperty);
        }
        catch (Exception e)
        {
            log.error(errReadingPropEvent, new String[] {systemServiceName, usidProperty}, "", e);
        }
        return usidCache;
    }

    /**
     * Returns a fixed constant; nothing is read from the device.
     */
    public String getProductName()
    {
        return kindleName;
    }

    /**
     * Maps the two-character family code taken from the usid to a fixed identifier string by
     * exact, case-sensitive comparison, for example "0A" selects the tenth branch. Only a matched
     * code is cached; a missing usid or an unmatched code returns "?" without caching, so later
     * calls retry the lookup.
     */
    public String getFamilyMember()
    {
        if (familyMemberCache != null)
            return familyMemberCache;
        String familyCode = getUsidFamilyCode();
        if (familyCode != null)
        {
            if (familyCode.equals(familyCode01))
            {
                familyMemberCache = "ATVPDKIKX0DER";
            }
            else
                if (familyCode.equals(familyCode02))
                {
                    familyMemberCache = "A3UN6WX5RRO2AG";
                }
                else
                    if (familyCode.equals(familyCode04))
                    {
                        familyMemberCache = "A1PA6795UKMFR9";
                    }
                    else
                        if (familyCode.equals(familyCode03))
                        {
                            familyMemberCache = "A1F83G8C2ARO7P";
                        }
                        else
                            if (familyCode.equals(familyCode05))
                            {
                                familyMemberCache = "A13V1IB3VIYZZH";
                            }
                            else
                                if (familyCode.equals(familyCode06))
                                {
                                    familyMemberCache = "A1VC38T7YXB528";
                                }
                                else
                                    if (familyCode.equals(familyCode07))
                                    {
                                        familyMemberCache = "A2EUQ1WTGCTBG2";
                                    }
                                    else
                                        if (familyCode.equals(familyCode08))
                                        {
                                            familyMemberCache = "A3AEGXETSR30VB";
                                        }
                                        else
                                            if (familyCode.equals(familyCode09))
                                            {
                                                familyMemberCache = "A3P5ROKL5A1OLE";
                                            }
                                            else
                                                if (familyCode.equals(familyCode0A))
                                                {
                                                    familyMemberCache = "A3JWKAKR8XB7XF";
                                                }
                                                else
                                                    if (familyCode.equals(familyCode0B))
                                                    {
                                                        familyMemberCache = "A1X6FK5RDHNB96";
                                                    }
                                                    else
                                                        if (familyCode.equals(familyCode0C))
                                                        {
                                                            familyMemberCache = "AN1VRQENFRJN5";
                                                        }
                                                        else
                                                            if (familyCode.equals(familyCode0D))
                                                            {
                                                                familyMemberCache = "A3DWYIK6Y9EEQB";
                                                            }
                                                            else
                                                                if (familyCode.equals(familyCode0E))
                                                                {
                                                                    familyMemberCache = "A3R76HOPU0Z2CB";
                                                                }
                                                                else
                                                                    if (familyCode.equals(familyCode23))
                                                                    {
                                                                        familyMemberCache = "AMMK0LS9EDNM8";
                                                                    }
            // A code that matched no branch leaves the cache null and falls through to "?".
            if (familyMemberCache != null)
                return familyMemberCache;
        }
        return "?";
    }

    /**
     * A null property value leaves versionCache null and returns the fallback string, so the
     * property is queried again on the next call instead of caching the fallback.
     */
    public String getSoftwareVersion()
    {
        if (versionCache != null)
            return versionCache;
        try
        {
            versionCache = DBus.getStringProperty(systemServiceName, versionProperty);
            if (versionCache == null)
                return unknownVersion;
            return versionCache;
        }
        catch (Exception e)
        {
            log.error(errReadingPropEvent, new String[] {systemServiceName, versionProperty}, "", e);
        }
        return unknownVersion;
    }

    /**
     * Same caching rule as getUsid: only a non-null board id stays cached.
     */
    public String getBoardId()
    {
        if (boardIdCache != null)
            return boardIdCache;
        try
        {
            boardIdCache = DBus.getStringProperty(systemServiceName, boardidProperty);
        }
        catch (Exception e)
        {
            log.error(errReadingPropEvent, new String[] {systemServiceName, boardidProperty}, "", e);
        }
        return boardIdCache;
    }

    /**
     * Treats the first five characters of the board id as a decimal number and accepts 314 up to
     * but not including 400. Example: "00320..." parses to 320 and is in range, "00400..." gives
     * 400 and is out; non-numeric prefixes and a missing board id give false.
     */
    public boolean isBoardInRange()
    {
        boolean boardInRange = false;
        String board = getBoardId();
        if (null != board)
        {
            try // use a try catch in case there is a number parse error
            {
                // Leading zeros are allowed by parseInt, so "00314" compares as 314.
                int actualBoard = Integer.parseInt(board.substring(0, 5));
                if ((Integer.parseInt("00314") <= actualBoard)
                    && (actualBoard < Integer.parseInt("00400")))
                {
                    boardInRange = true;
                }
            }
            catch (NumberFormatException nfe)
            {
                // board is not a number
                boardInRange = false;
            }
        }
        return boardInRange;
    }

    /**
     * Synchronized so that two threads cannot both read the file and race on filling guidCache.
     */
    public synchronized String getGUID()
    {
        if (guidCache != null)
            return guidCache;
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/etc/guid")));
            String line = reader.readLine();
            // Accepts only a first line of exactly 32 characters, all letters or digits; anything
            // else, including a read or permission error, leaves guidCache null for the finally
            // block.
            if (line != null && line.length() == 32)
            {
                boolean allChars = true;
                int i = line.length() - 1;
                for (; i >= 0; i--)
                    if (!Character.isLetterOrDigit(line.charAt(i)))
                    {
                        allChars = false;
                        break;
                    }
                if (allChars)
                    guidCache = line;
            }
        }
        catch (IOException ioe)
        {
        }
        catch (SecurityException se)
        {
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException ioe)
                {
                }
            }
            // Runs after any outcome, so the method never returns null, and the fallback is
            // cached, meaning the file is not read again for the life of the process.
            if (guidCache == null)
            {
                if (Logger.isDebugEnabled())
                    log.debug("Unable to read GUID, returning default");
                guidCache = DeviceController.unknownGuid;
            }
        }
        return guidCache;
    }

    /**
     * The wait flag only decides whether " -i" is appended: false gives "/usr/bin/process_update
     * -i". The call always blocks until the tool exits and returns its low-byte status, or -1 if
     * it could not be started or the wait was interrupted.
     */
    public int runProcessUpdate(boolean wait)
    {
        try
        {
            log.info(processUpdateEvent, null, "");
            return runCommand(processUpdateCmd + (wait ? "" : installFlag), true);
        }
        catch (IOException ioe)
        {
            log.error(execErrorEvent, new String[] {processUpdateCmd}, "", ioe);
        }
        return -1;
    }

    /**
     * Failure to delete is only logged; the method never throws for a missing file or lacking
     * permission.
     */
    public void deleteAggregateLog()
    {
        try
        {
            /*
             * delete() returns false if the file does not exist
             */
            if (new File(messageAggregatePath).delete() == false)
            {
                log.error(deleteErrorEvent, null, "Cannot delete" + messageAggregatePath, null);
            }
        }
        catch (SecurityException e)
        {
            log.error(
                deleteErrorEvent, null, "Unsatisfactory credential to delete " + messageAggregatePath,
                e);
        }
    }

    /**
     * Starts the restart command without waiting; if it cannot even be started, the JVM is shut
     * down with status 194 so the process still ends.
     */
    public void restartKindle()
    {
        try
        {
            log.critical(restartEvent, null, "Framework initiated Restart", null);
            // The restart is run asynchronously.
            runCommand(restartCmd, false);
        }
        catch (IOException ioe)
        {
            log.error(execErrorEvent, new String[] {restartCmd}, "", ioe);
            System.exit(restartFailureExitCode);
        }
    }

    /**
     * Fire-and-forget: the image argument is appended after a space and the installer is not
     * waited for, so a failing exit status is only logged if it has already ended.
     */
    public void installBootImages(String image)
    {
        String cmd = installBootImagesCmd + image;
        try
        {
            runCommand(cmd, false);
        }
        catch (IOException ioe)
        {
            log.error(execErrorEvent, new String[] {cmd}, null, ioe);
        }
    }

    /**
     * Copy a file or the contents of a dir to a directory
     * 
     * Do this by invoking cp_for_java <code>sourceFile</code> <code>destDir</code>
     * 
     * @param sourceFile The file to copy or dir to find files to move, null causes NPE
     * @param destDir The directory to copy into, null causes NPE
     * @param wait If true, wait for cp to complete.
     * @return true if the command completed successfully or wait was false, false if the command completed unsuccessfully
     * @throws IOException if <code>sourceFile</code> does not exist or <code>destDir</code> does not exist or is not a
     *             directory
     */
    public boolean copyToDir(File sourceFile, File destDir, boolean wait)
        throws IOException
    {
        // Both checks run in Java before any process starts, so the documented IOExceptions come
        // from here rather than from the helper.
        if (!sourceFile.exists())
        {
            throw new IOException("source does not exist " + sourceFile.getPath());
        }
        if (!destDir.isDirectory())
        {
            throw new IOException("destination is not an existing directory " + destDir.getPath());
        }
        StringBuffer command =
            new StringBuffer(cpCmd).append(sourceFile.getPath()).append(
                sourceFile.isDirectory() ? (File.separatorChar + "*") :
                    "").append(' ').append(destDir.getPath());
        String cmd = command.toString();
        log.info(copyCommandEvent, new String[] {cmd}, null);
        // With wait false, runCommand returns 0 in every case, so this reports true.
        return runCommand(cmd, wait) == 0;
    }

    /**
     * Remove a directory recursively
     * 
     * Do this by invoking rm -rf <code>dirToRemove</code>
     * 
     * @param dirToRemove The dir to remove.
     * @param wait If true, wait for rm to complete.
     * @return true if the command completed successfully or wait was false.
     * @throws IOException if <code>dirToRemove</code> does not exist or it is not a directory
     */
    public boolean removeDir(File dirToRemove, boolean wait)
        throws IOException
    {
        if (!dirToRemove.exists())
        {
            throw new IOException("dir does not exist " + dirToRemove.getPath());
        }
        if (!dirToRemove.isDirectory())
        {
            throw new IOException("dir is not a directory " + dirToRemove.getPath());
        }
        // The path is appended after "rm -rf " and split on whitespace by Runtime.exec, so it must
        // not contain spaces to arrive as one argument.
        String cmd = rmCmd + dirToRemove.getPath();
        log.info(rmDirCommandEvent, new String[] {cmd}, null);
        return runCommand(cmd, wait) == 0;
    }

    /**
     * Level 1 becomes "/usr/sbin/verbose info" and any other value becomes "debug N", for example
     * 3 gives "/usr/sbin/verbose debug 3". The command is not waited for, so the result is 0
     * unless the process cannot be started, in which case it is -1.
     */
    public int setVerboseLevel(int verboseLevel)
    {
        String cmd =
            verboseCmd
                + ((verboseLevel == 1) ? infoLevel : (debugLevelPrefix + String
                    .valueOf(verboseLevel)));
        try
        {
            return runCommand(cmd, false);
        }
        catch (IOException ioe)
        {
            log.error(execErrorEvent, new String[] {cmd}, "", ioe);
        }
        return -1;
    }

    /**
     * These three showlog wrappers block until showlog exits; a nonzero status is logged inside
     * runCommand and not returned.
     */
    public void dumpLog(String reason)
    {
        try
        {
            runCommand(showlogOutCmd + reason, true);
        }
        catch (IOException ioe)
        {
            log.error(execErrorEvent, new String[] {showlogOutCmd + reason}, null, ioe);
        }
    }

    public void dumpNamedLog(String name)
    {
        try
        {
            runCommand(showlogNumCmd + name, true);
        }
        catch (IOException ioe)
        {
            log.error(execErrorEvent, new String[] {showlogNumCmd + name}, null, ioe);
        }
    }

    public void watchLog(String reason)
    {
        try
        {
            runCommand(showlogWatchCmd + reason, true);
        }
        catch (IOException ioe)
        {
            log.error(execErrorEvent, new String[] {showlogWatchCmd + reason}, null, ioe);
        }
    }

    /**
     * Starts showlog and hands back its standard output while it is still running. If the process
     * has already ended, or exec fails, the method returns null, so callers must handle null and
     * read and close the stream themselves.
     */
    public InputStream getLogInputStream(int logSelection)
    {
        InputStream is = null;
        Process showlog = null;
        String command = buildShowlogCommand(logSelection);

        try
        {
            // exitValue does not wait: it throws IllegalThreadStateException while the process is
            // still running, which is the success path handled below.
            showlog = Runtime.getRuntime().exec(command);

            // We do not want to block here, so check ostensible result code
            int result = showlog.exitValue();

            // Something failed - 0 for success
            if (result != 0)
            {
                // Reaching here means showlog finished before it could be read; the stream is not
                // returned in this case.
                log.warn(execErrorReturnEvent, new String[] {command, Integer.toString(result)}, "");
            }
        }
        catch (IOException e)
        {
            log.error(execErrorEvent, new String[] {command}, "", e);
        }
        catch (IllegalThreadStateException e)
        {
            // Exactly the result we're looking for here.  We want showlog to be running.
            is = showlog.getInputStream();
        }

        return is;
    }

    /**
     * Selection 0 gives "showlog -o " with no further argument; any other value starts from the
     * snapshot command and adds flags: 3 adds --full, 2 adds --fsn, 4 adds both ("/usr/bin/showlog
     * -s --full --fsn "), and 1 or any unknown value adds none.
     */
    private String buildShowlogCommand(int logSelection)
    {
        if (logSelection == 0)
        {
            return showlogOutCmd;
        }

        StringBuffer cmd = new StringBuffer(showlogSnapshotCmd);

        if ((logSelection == 4) ||
            (logSelection == 3))
        {
            cmd.append(fullFlag);
        }

        if ((logSelection == 4) ||
            (logSelection == 2))
        {
            cmd.append(fsnFlag);
        }

        return cmd.toString();
    }

    /**
     * Blocks until the USB network script exits; the optional argument is appended with its
     * leading space, and the error log records only the script path.
     */
    public void enableUsbNetwork(boolean fakewand)
    {
        try
        {
            runCommand(usbNetworkScript + (fakewand ? fakeWandArg : ""), true);
        }
        catch (IOException ioe)
        {
            log.error(execErrorEvent, new String[] {usbNetworkScript}, "", ioe);
        }
    }

    /**
     * Delegates to runtimeExecReflect; the NoClassDefFoundError catch covers the case where the
     * helper class is found but cannot be loaded, mapping it to the same -2 as a missing class.
     */
    public int exec(String command, StringBuffer out, StringBuffer err)
    {
        // The exec helper class is looked up by reflection
        int status;
        try
        {
            status = runtimeExecReflect("com.amazon.ebook.b.h","runtimeExecWithOutput", command, out, err);
        }
        catch (NoClassDefFoundError e)
        {
            status = noClassResult;
        }
        return status;
    }

    /**
     * Looks up a public method taking (String, StringBuffer, StringBuffer) and invokes it,
     * expecting an Integer result. Returns -2 when the class is not found and -99 when the call
     * returns null or fails with an argument, access or invocation error, which is printed rather
     * than logged.
     */
    public int runtimeExecReflect(String klassName, String methodName, String command, StringBuffer out, StringBuffer err)
    {
        int retStatus = -99;
        try
        {
            Class<?> klass = Class.forName(klassName);
            Method method = null;
            
            try 
            {
                method = klass.getMethod(methodName, new Class[] {String.class, StringBuffer.class, StringBuffer.class});
            }
            catch (Exception ex)
            {
            }
            
            // The array order must match the parameter types used in getMethod above: command,
            // then the output buffer, then the error buffer.
            Object[] params = new Object[3];
            params[0] = command;
            params[1] = out;
            params[2] = err;
            Object status = method.invoke(Class.forName(klassName), params);
            if(status != null)
                retStatus = ((Integer)status).intValue();
        }
        catch (ClassNotFoundException e)
        {
            retStatus = noClassResult;
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        return retStatus;
    }

    /**
     * Run a command catching the error output and if the command fails, pass that output to the log facility as debug
     * output.
     * 
     * @param command the command to run
     * @param waitForExit indicate whether caller waits for command to exit
     * @return the exit status of the command process
     * @throws IOException if exec throws it
     */
    private int runCommand(String command, boolean waitForExit)
        throws IOException
    {
        String commandLine = command;
        if (Logger.isDebugEnabled())
        {
            StringBuffer sb = new StringBuffer("RuntimeExec sync = ");
            sb.append(waitForExit).append(" : command = ").append(commandLine);
            log.debug(sb.toString());
        }
        // Run the command
        Process execProcess = Runtime.getRuntime().exec(commandLine);
        // In blocking mode the exit status is returned; in non-blocking mode the method returns 0
        // whether or not the process has already failed.
        if (waitForExit)
        {
            // Waits for the termination of the latest process and returns the return code
            try
            {
                int exitval = execProcess.waitFor();
                // A nonzero exit is always logged as an error; its stderr is copied to the log
                // only when debug logging is on, one numbered line per event starting at 0.
                if (exitval != 0)
                {
                    log.error(
                        execErrorReturnEvent, new String[] {commandLine, String.valueOf(exitval)}, "", null);
                    if (Logger.isDebugEnabled())
                    {
                        BufferedReader in =
                            new BufferedReader(new InputStreamReader(execProcess.getErrorStream()));
                        try
                        {
                            String line;
                            int linenum = 0;
                            while ((line = in.readLine()) != null)
                            {
                                log.log(0,
                                    execErrorDumpEvent, new String[] {String.valueOf(linenum++),
                                        line}, "", null);
                            }
                        }
                        catch (IOException ioe)
                        {
                            log.error(Logger.GENERIC_EVENT, null, "Cant get error stream from script", ioe);
                        }
                        finally
                        {
                            try
                            {
                                in.close();
                            }
                            catch (IOException ioe)
                            {
                                // no worries
                            }
                        }
                    }
                }
                /*
                 * Keep only the low byte of the exit status.
                 */
                exitval &= 0x000000FF;
                // Only the low byte survives the mask above, for example 450 becomes 194 and -1
                // becomes 255, so blocking callers see 0 to 255, while -1 is reserved for an
                // interrupted wait.
                return exitval;
            }
            catch (InterruptedException e)
            {
                // The interrupt is logged and -1 returned; the process itself is left running.
                log.error(commandInterruptedEvent, null, "WaitFor interrupted", e);
                return -1;
            }
        }
        else
        {
            int exitval;
            try
            {
                // See if the script already exited, if error then notify caller.
                exitval = execProcess.exitValue();
                // Catches only a command that failed immediately; a later failure of a
                // still-running command is never seen here.
                if (exitval != 0)
                {
                    log.error(
                        execErrorReturnEvent, new String[] {commandLine, String.valueOf(exitval)}, "", null);
                }
            }
            catch (IllegalThreadStateException willhappen)
            {
                // Exactly what we expect - script should still be running
            }
        }
        return 0;
    }

    /**
     * Always reports the service as available; no device check is made.
     */
    public boolean isAvailable()
    {
        return true;
    }

    /**
     * Writes the schedule to the phd service's property over DBus; a failure is logged with the
     * attempted value and then rethrown unchanged to the caller.
     */
    public void setSphSchedule(String newSchedule)
        throws ServiceException
    {
        final String phdServiceName = "com.torvolor.phd";
        final String newSphScheduleProperty = "newSPHSchedule";
        try
        {
            DBus.setProperty(phdServiceName, newSphScheduleProperty, newSchedule);
        }
        catch (ServiceException se)
        {
            log.warn(
                errSettingPropEvent, new String[] {phdServiceName, newSphScheduleProperty, newSchedule},
                null);
            throw se;
        }
    }

    /**
     * Shipping mode means the not_shipped marker file is absent. The answer is fixed after the
     * first call for this instance, so creating or removing the file later is not seen.
     */
    public boolean isShippingMode()
    {
        if (null == shippingModeCache)
        {
            shippingModeCache = new Boolean(!((new File(notShippedPath)).exists()));
        }
        return shippingModeCache;
    }

    /**
     * Parses the usid family code as hexadecimal, for example "0A" gives 10 and "23" gives 35. A
     * null or non-hex code makes parseShort throw, which is caught so the method returns -1.
     */
    public short getProductCode()
    {
        try
        {
            return Short.parseShort(getUsidFamilyCode(), 16);
        }
        catch (Exception ex)
        {
            // Pass through to returning -1
        }
        return -1;
    }

    /**
     * Takes the characters at indexes 2 and 3 of the usid, for example "ab0Axyz" gives "0A". A
     * null usid or one shorter than four characters throws inside the try, so the method logs the
     * id and returns null.
     */
    private String getUsidFamilyCode()
    {
        final int firstDigitIdx = 2;
        final int secondDigitIdx = 4;
        String usid = getUsid();
        try
        {
            return usid.substring(firstDigitIdx, secondDigitIdx);
        }
        catch (Exception exc)
        {
            // Device id string is missing or not long enough.
            log.warn(unknownDeviceIdEvent, new String[] {usid}, null);
            return null;
        }
    }
}
