// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class FileUtils {
    public static void decompressGzipFile(String p0) { }
    public static void delete(String p0, boolean p1) { }
    public static Object deleteContentFile(String p0, boolean p1) { return null; } // TODO ?ASSIGN
    public static void deleteFile(String p0, boolean p1) { }
    public static boolean fileExists(String p0) { return false; }
    public static String readFile(String p0) { return null; }
    public static String readFileAsString(String p0) { return null; }
    public static void removeFile(String p0, boolean p1) { }
    public static String tZ(String p0) { return null; }
}
