// Stand-in for the device's application utility library: reads and writes text files on this machine.
package com.amazon.kindle.apps.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class IOUtils {
    public static void closeReader(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                // Nothing more to release.
            }
        }
    }

    public static void closeWriter(BufferedWriter writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                // Nothing more to release.
            }
        }
    }

    public static boolean fileExists(String path) { return path != null && new File(path).exists(); }

    /** Whether the path is a file that can be read. */
    public static boolean isValidFile(String path) { return path != null && new File(path).isFile() && new File(path).canRead(); }

    /** The file's text (UTF-8). */
    public static String readFile(String path) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
        try {
            StringBuffer sb = new StringBuffer();
            char[] buf = new char[4096];
            for (int n; (n = reader.read(buf)) > 0;) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } finally {
            closeReader(reader);
        }
    }

    /** Writes the text (UTF-8) to the file, replacing it. */
    public static void writeFile(String path, String text) throws IOException {
        Writer writer = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
        try {
            writer.write(text == null ? "" : text);
        } finally {
            writer.close();
        }
    }

}
