package com.amazon.ebook.pl.service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Controls the device: identity, firmware, logs, processes, restart and factory reset.
 */
public interface SystemService {

    int setSystemTime(Date date);
    /**
     * When shippingMode is true, the reset leaves the device in shipping mode, which
     * isShippingMode reports.
     */
    int resetToFactoryDefaults(boolean shippingMode);
    String getUsid();
    String getProductName();
    String getFamilyMember();
    String getSoftwareVersion();
    String getBoardId();
    boolean isBoardInRange();
    String getGUID();
    int runProcessUpdate(boolean wait);
    void deleteAggregateLog();
    void restartKindle();
    void installBootImages(String image);
    boolean copyToDir(File sourceFile, File destDir, boolean wait) throws IOException;
    boolean removeDir(File dirToRemove, boolean wait) throws IOException;
    int setVerboseLevel(int verboseLevel);
    /** Sets the device log's mask (its verbose level). */
    default void setLogMask(int logMask) { setVerboseLevel(logMask); }
    void dumpLog(String reason);
    void dumpNamedLog(String name);
    void watchLog(String reason);
    InputStream getLogInputStream(int logSelection);
    void enableUsbNetwork(boolean fakewand);
    int exec(String command, StringBuffer out, StringBuffer err);
    int runtimeExecReflect(String klassName, String methodName, String command, StringBuffer out, StringBuffer err);
    boolean isAvailable();
    void setSphSchedule(String newSchedule);
    boolean isShippingMode();
    /**
     * This is a short, like the device code that UpdateController reports.
     */
    short getProductCode();

    /** The device serial number (USID). */
    default String getSerialId() { return getUsid(); }
    /**
     * The reason is not passed on; each of these two dumps the log with that fixed name.
     */
    default void dumpNetworkingLog(String reason) { dumpNamedLog("networking"); }
    default void dumpWpaSupplicantLog(String reason) { dumpNamedLog("wpa_supplicant"); }
    /**
     * Unlike setLogMask, this returns the result of setVerboseLevel instead of dropping it.
     */
    default int applyLogMask(int mask) { return setVerboseLevel(mask); }
    /** The boot and shutdown screens come from this folder (the framework's name for installBootImages). */
    default void setLowLevelScreensDir(String dir) { installBootImages(dir); }
    /** The server's schedule file for the phone-home daemon (the framework's name for setSphSchedule). */
    default void setSchedulePath(String path) { setSphSchedule(path); }
}
