// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

public class TransferUtils {
    public static String az(String p0, String p1) { return null; }
    public static String getBookKey(String p0, String p1) { return null; }
    public static Object getTransferId(String p0, String p1) { return null; } // TODO ?ARG if (!ReaderUtils.isSyncedTransfer(TransferUtils.getTran
    public static boolean isInsufficientSpaceError(int p0) { return false; }
    public static boolean isSuppressedError(int p0) { return false; }
    public static boolean isTransferPaused(int p0) { return false; }
    public static boolean isTransferQueued(int p0) { return false; }
    public static boolean isTransferRunning(int p0) { return false; }
    public static boolean nj(int p0) { return false; }
}
