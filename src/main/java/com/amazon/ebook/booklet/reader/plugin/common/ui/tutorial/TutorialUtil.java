package com.amazon.ebook.booklet.reader.plugin.common.ui.tutorial;

import java.io.File;

/**
 * Utility class that contains common tutorial code.
 */
public class TutorialUtil
{
    /**
     * Path of file needed to prevent JIT tutorial from showing on the device.
     */
    private static final String dontShowFilePath = "/mnt/us/DONT_SHOW_JIT_TUTORIALS";

    private TutorialUtil()
    {

    }

    /**
     * @return true if the file that suppresses JIT tutorials exists.
     */
    public static boolean shouldSuppressTutorials()
    {
        // The check runs on every call, so creating or deleting the file takes effect without a
        // restart.
        return new File(dontShowFilePath).exists();
    }

    public static boolean areTutorialsDisabled()
    {
        return shouldSuppressTutorials();
    }
}
