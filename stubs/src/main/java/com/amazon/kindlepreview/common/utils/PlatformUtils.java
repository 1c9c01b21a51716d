// Stand-in for the preview SDK's platform utilities: a plain stand-in.
package com.amazon.kindlepreview.common.utils;

public class PlatformUtils {
    public static void loadJNILib(String a0) { }
}
