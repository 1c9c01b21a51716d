// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;

public class IOUtils {
    public static void closeReader(BufferedReader p0) { }
    public static void closeWriter(BufferedWriter p0) { }
    public static void eK(String p0, String p1) { }
    public static boolean fileExists(String p0) { return false; }
    public static boolean isValidFile(String p0) { return false; }
    public static Object readFile(String p0) { return null; } // TODO ?ASSIGN
    public static void writeFile(String p0, String p1) { }
    public static String zG(String p0) { return null; }
    public static boolean zH(String p0) { return false; }
    public static boolean zJ(String p0) { return false; }
}
