// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

public class TransferUtils {
    /** The book key, "key_type" as the book metadata writes it; null without a key. */
    public static String getBookKey(String cdeKey, String cdeType) {
        if (cdeKey == null) {
            return null;
        }
        return cdeType == null ? cdeKey : cdeKey + "_" + cdeType;
    }
    /** The id under which a book's download is tracked: its book key. */
    public static String getTransferId(String cdeKey, String cdeType) { return getBookKey(cdeKey, cdeType); }
    public static boolean isInsufficientSpaceError(int p0) { return false; }
    public static boolean isSuppressedError(int p0) { return false; }
    public static boolean isTransferPaused(int p0) { return false; }
    public static boolean isTransferQueued(int p0) { return false; }
    public static boolean isTransferRunning(int p0) { return false; }
    public static boolean nj(int p0) { return false; }
}
