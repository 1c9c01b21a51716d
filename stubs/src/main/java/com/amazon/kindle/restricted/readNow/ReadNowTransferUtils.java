// Stand-in for the device's readNow host API (readNow): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.readNow;

public class ReadNowTransferUtils {
    public static Object deserialize(byte[] a0) { return null; }
    public static void toErrorCode(int a0) { }
}
