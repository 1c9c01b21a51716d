package com.amazon.ebook.booklet.pdfreader.util;

import com.amazon.ebook.booklet.reader.utils.ReaderUtils;

/**
 * A feature group used to manage low memory optimizations during runtime of pdf on device.
 *
 */
public class PDFMemoryHandlerUtil {

    private static final String FEATURE_NAME = "PDFLowMemoryCrashFix";
    private static final String FEATURE_FLAG_ID = "PDF_LOW_MEMORY_CRASH_FIX_204191";
    private static final String FEATURE_GROUP = "C";
    private static final String FEATURE_TREATMENT = "T1";
    private static final String FEATURE_CHANNEL = "C";
    private static final long FEATURE_TIMEOUT_MS = 300L;

    /**
     * Only static methods are used, so no instance is created.
     */
    private PDFMemoryHandlerUtil() {

    }

    /**
     * Registers the low memory feature flag.
     */
    public static void registerLowMemoryFix() {
        ReaderUtils.registerKWISExtraIdentifier(FEATURE_NAME);
        ReaderUtils.registerFeatureFlag(FEATURE_NAME, FEATURE_FLAG_ID);
    }

    /**
     * Checks whether the low memory fix is turned on.
     */
    public static boolean isLowMemoryFixEnabled() {
        // The lookup passes the group and treatment for this flag and is bounded by
        // FEATURE_TIMEOUT_MS, which is 300 ms.
        return ReaderUtils.isFeatureOnInKWIS(FEATURE_NAME, FEATURE_FLAG_ID, FEATURE_GROUP,
                FEATURE_TREATMENT, FEATURE_TIMEOUT_MS);
    }
}
