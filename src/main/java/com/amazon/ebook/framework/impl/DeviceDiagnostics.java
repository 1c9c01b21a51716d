/*
 * Answers text diagnostic commands and gathers log files for upload through one shared instance
 * created when the class loads. getCommandOutput dispatches on the command string to connection or
 * WiFi diagnostics, reads of files under /proc, log-mask changes or the system log stream, and
 * answers anything else with an explanatory message. Failures become message text rather than
 * exceptions, so callers get readable output. listLogFilesToUpload works with the nested filter,
 * which reads an index range from marker files and keeps only message logs inside it.
 */
package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.service.ServiceUnavailableException;
import com.amazon.ebook.framework.service.comm.wifi.WifiService;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;

public class DeviceDiagnostics {

    private static final Logger log;
    private static final LogEvent nullInputStreamEvent;    
    private static DeviceDiagnostics instance; 
    private static final LogEvent wifiEvent;
    
    static {
        log = Logger.getInstance("DeviceMonitor");
        nullInputStreamEvent = new LogEvent("NullInputStream");
        wifiEvent = new LogEvent("WiFi 711", new String[]{"error"});
    }

    static {
        // Static initializers run in textual order, so the logger and events above exist before
        // this instance; the private constructor keeps it the only one.
        instance = new DeviceDiagnostics();
    }

    private DeviceDiagnostics() {
        super();
    }

    public static DeviceDiagnostics getInstance() {
        return instance;
    }

    /**
     * A CommunicationException becomes the text "Unable to get diagnostic data: " plus its
     * message, so the caller always gets a string, never the exception.
     */
    private String getDiagnosticData() {
        String result = null;
        try {
            result = Framework.getEnvironment().getServiceManager()
                    .getConnectionService().getDiagnostics();
        } catch (CommunicationException e) {
            StringBuffer msg = new StringBuffer();
            msg.append("Unable to get diagnostic data: ");
            msg.append(e.getMessage());
            result = msg.toString();
        }
        return result;
    }
    
    /**
     * The hardware.wifi feature is checked before the WiFi service is looked up, so a device
     * without WiFi gets a fixed sentence. A ServiceUnavailableException is logged with wifiEvent
     * and replaced by a fixed failure message.
     */
    private String getWifiDiagnostics() {
        WifiService wifi = null;
        String result = "Unable to get WiFi diagnostic data.";
        if (!Framework.getEnvironment().hasFeature("hardware.wifi"))
        {
        	result = "The device does not have WiFi feature";
        }
        else
        {
        	try {
        		wifi = Framework.getEnvironment().getServiceManager().getWifiService();
        		result = wifi.getDiagnostics();
        	} catch (ServiceUnavailableException e){
        		log.logException(wifiEvent, new String[]{e.getMessage()}, "wifi configured but cannot retrieve", e);
                result = "Unable to get WiFi diagnostics data.";
        	}
        }
        return result;
    }

    /**
     * Reads the whole file 5000 characters at a time until read reports no more data. With
     * realtime set, a missing file yields "File <path> not found"; without it, an empty string. An
     * IOException becomes an "Unable to access file" message, and the finally block closes the
     * reader on every path.
     */
    private String readFile(File file, boolean realtime) {
        FileReader in = null;
        try {
            if (!file.exists()) {
                if (realtime) {
                    StringBuffer msg = new StringBuffer();
                    msg.append("File ");
                    msg.append(file.getAbsolutePath());
                    msg.append(" not found");

                    return msg.toString();
                } else {
                    return "";
                }
            }

            in = new FileReader(file);
            char[] buffer = new char[5000];
            int read;
            StringBuffer contents = new StringBuffer();
            do {
                read = in.read(buffer);
                if (read > 0) {
                    contents.append(buffer, 0, read);
                }
            } while (read > 0);

            in.close();

            return contents.toString();
        } catch (IOException e) {
            StringBuffer msg = new StringBuffer();
            msg.append("Unable to access file: ");
            msg.append(file.getAbsolutePath());
            msg.append(": ");
            msg.append(e.getMessage());
            return msg.toString();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * Returns full paths of message logs whose index lies in the filter's range. Returns null when
     * no log directory is configured or File.list cannot list it, for example when the path is not
     * a directory.
     */
    public String[] listLogFilesToUpload() {
        String result[];
        FilenameFilter filter;
        String dirpath;
        if ((dirpath = DeviceConfig.getLogFileDir()) == null) {
            result = null;
        } else if ((result = new File(dirpath).list(
                filter = new LogFilesToUploadFilter())) != null) {
            StringBuffer path;
            int length;
            int i;
            if ((path = new StringBuffer(dirpath)).charAt(path.length() - 1) != File.separatorChar) {
                path.append(File.separatorChar);
            }
            length = path.length();
            i = 0;
            // The prefix length stays fixed, so each pass replaces only the tail after it. With
            // '/' as separator, directory "logs" gets the prefix "logs/", and name
            // "messages_3_a.gz" becomes "logs/messages_3_a.gz" in the same array slot.
            while (i < result.length) {
                result[i] = path.replace(length, path.length(), result[i])
                        .toString();
                ++i;
            }
        }
        return result;
    }

    /**
     * Each branch sets either the string result or, for SYSLOG:UPLOAD, the stream in. A non-null
     * stream is returned as is; otherwise the string is wrapped as a stream.
     */
    public InputStream getCommandOutput(final String command) {

        String result = null;

        InputStream in = null;

        // The two numeric codes must match exactly. The rest are prefix tests taken in order, so
        // the first matching prefix decides.
        if (command.equals("611")) { // Diagnostic
            result = getDiagnosticData();
        } else if (command.equals("711")) { // Wifi Diagnostic
            result = getWifiDiagnostics();
        } else if (command.startsWith("FILE_")) {
            String path = command.substring(5);

            File file = new File(path);
            try {
                // The canonical path resolves ".." and symbolic links before the /proc test. So
                // FILE_/proc/../etc/x is compared as /etc/x and denied, and only canonical paths
                // under /proc are read.
                String canonicalPath = file.getCanonicalPath();
                if (!canonicalPath.startsWith("/proc")) {
                    StringBuffer msg = new StringBuffer();
                    msg.append("Access denied for file: ");
                    msg.append(canonicalPath);
                    result = msg.toString();
                } else {
                    result = readFile(file, true);
                }
            } catch (IOException ioe) {
                StringBuffer msg = new StringBuffer();
                msg.append("Unable to access file: ");
                msg.append(path);
                msg.append(": ");
                msg.append(ioe);
                result = msg.toString();
            }
        } else if (command.startsWith("EXEC_")) {
            // Nothing is run: the text after EXEC_ is echoed as unknown and followed by the
            // connection diagnostics.
            String cmd = command.substring(5);
            StringBuffer msg = new StringBuffer();
            msg.append("Unknown command: ");
            msg.append(cmd);
            msg.append('\n');
            msg.append(getDiagnosticData());
            result = msg.toString();
        } else if (command.startsWith("SYSLOG:UPLOAD")) {
            in = getLogInputStream(1);
        } else if (command.startsWith("DEBUG")) {
            // default mask, widened when debug mode is turned on
            int logMask = 260046848;
            // Only a command ending in ON selects the wider mask, so DEBUG_ON gives 268435440 and
            // DEBUG_OFF the default. The mask is set on both this logger and the device log.
            if (command.endsWith("ON")) {
                logMask = 268435440;
            }
            log.setLogMask(logMask);
            Framework.getEnvironment().getDeviceLog().setLogMask(logMask);
            result = "Debug mode set to " + logMask;
        } else if (command.startsWith("RESTART_LOG")
                || command.startsWith("LOGFILE_MESSAGES")) {
            result = command
                    + " is deprecated. Use \"Request System log file\" instead.";
        } else {
            result = "Invalid command: " + command;
        }

        if (in != null) {
            return in;
        }
        return StringUtil.toInputStream(result);
    }

    /**
     * Maps the flags to a device log type: message file alone is 1 (the type SYSLOG:UPLOAD uses)
     * and 3 with processing; otherwise 2, or 4 with processing.
     */
    public InputStream getLogStream(boolean wantMessageFile, boolean wantProcessing) {
        int logType;
        if (wantMessageFile) {
            logType = (wantProcessing ? 3 : 1);
        } else {
            logType = (wantProcessing ? 4 : 2);
        }
        return getLogInputStream(logType);
    }

    /**
     * A null stream from the device log is recorded with nullInputStreamEvent and returned as
     * null; otherwise it is wrapped in InputStreamWrapper.
     */
    private InputStream getLogInputStream(int logType) {
        InputStream in = 
                Framework.getEnvironment().getDeviceLog().getLogInputStream(
                        logType);
        if (in == null){
            log.logEvent(nullInputStreamEvent);
            return null;
        }
        return new com.amazon.ebook.util.file.InputStreamWrapper(in);
    }

    private static final class LogFilesToUploadFilter implements FilenameFilter {
        private final int minIndex;
        private final int maxIndex;

        public LogFilesToUploadFilter() {
            File file;
            BufferedReader in;
            FileReader reader;
            int min, max;

            // These defaults stay when a marker file is missing, unreadable or not a number. With
            // the minimum unread, only an index of exactly Integer.MAX_VALUE can pass; with the
            // maximum unread, only Integer.MIN_VALUE.
            min = Integer.MAX_VALUE;
            max = Integer.MIN_VALUE;
            in = null;
            reader = null;
            try {
                // The lower bound is the first line of the next-to-send marker when that is a
                // regular file, else of the oldest-messages marker; the upper bound below comes
                // from the youngest-messages marker.
                file = new File(DeviceConfig.getNextToSendFile());
                if (!file.isFile()) {
                    file = new File(DeviceConfig.getMessagesOldestFile());
                }
                reader = new FileReader(file);
                in = new BufferedReader(reader);
                min = Integer.parseInt(in.readLine());
            } catch (IOException ioe) {
                // do nothing, take the default 
            } catch (NumberFormatException nfe) {
                // do nothing, take the default 
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception ex) {
                    // do nothing
                }
            }
            this.minIndex = min;

            in = null;
            reader = null;
            try {
                reader = new FileReader(DeviceConfig.getMessagesYoungestFile());
                in = new BufferedReader(reader);
                max = Integer.parseInt(in.readLine());
            } catch (IOException ioe) {
                // do nothing, take the default 
            } catch (NumberFormatException nfe) {
                // do nothing, take the default 
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception ex) {
                    // do nothing
                }
            }
            this.maxIndex = max;

        }

        public boolean accept(File dir, String name) {
            int idx;

            // A name is turned away here only when it has neither the messages_ prefix nor the .gz
            // suffix. A name with one of them goes on to the index parse, where any parse failure
            // also rejects it.
            if ((!name.startsWith("messages_")) && (!name.endsWith(".gz"))) {
                return false;
            }
            try {
                // The index is the text between the prefix and the last underscore. For
                // messages_12_a.gz it is 12, accepted when the bounds are 10 and 20. A name with
                // no later underscore gives an end before the start, and the
                // IndexOutOfBoundsException means rejection.
                idx = Integer.parseInt(name.substring("messages_".length(),
                        name.lastIndexOf("_")));
                if ((idx >= this.minIndex) && (idx <= this.maxIndex)) {
                    return true;
                }
            } catch (IndexOutOfBoundsException e) {
            } catch (NumberFormatException e) {
            }
            return false;
        }
    }
}
