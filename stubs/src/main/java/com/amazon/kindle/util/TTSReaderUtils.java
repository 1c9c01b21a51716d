// Stand-in for the device's text-to-speech reader state: the speech engine is absent, so nothing is playing.
package com.amazon.kindle.util;

public final class TTSReaderUtils {

    private TTSReaderUtils() {
    }

    /** @return true while text-to-speech is playing */
    public static boolean bcQ() {
        return false;
    }
}
