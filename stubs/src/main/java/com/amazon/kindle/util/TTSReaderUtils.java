// Stand-in for the device's text-to-speech reader state: the speech engine is absent, so nothing is playing.
package com.amazon.kindle.util;

public final class TTSReaderUtils {

    private TTSReaderUtils() {
    }

    /** @return true while text-to-speech is playing */
    public static boolean bcQ() {
        return false;
    }

    /** @return whether the device model has the text-to-speech reader; this stand-in has no speech engine */
    public static boolean isTTSReaderSupportedDevice() {
        return false;
    }

    /** @return whether the device's platform firmware (PFM) allows the text-to-speech reader; no, as above */
    public static boolean isTTSReaderSupportedPFM() {
        return false;
    }
}
