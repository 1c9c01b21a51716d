package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.Application;
import com.amazon.ebook.framework.device.util.DeviceDirectories;
import com.amazon.ebook.util.file.FileAccess;

import java.io.File;

/**
 * The running framework as booklets reach it through AppFramework, Framework and
 * Application.getInstance(): its directories are the device configuration's.
 */
final class FrameworkApplication extends Application {

    private FileAccess fileAccess;

    /** Makes this the framework object getInstance() returns; called once the device configuration is set. */
    static void install() {
        // Each call replaces the instance, and the old one's file access goes with it.
        instance = new FrameworkApplication();
    }

    public DeviceDirectories getDeviceHelper() {
        return DeviceConfig.getInstance();
    }

    /** The framework's own preferences file, in the device's preferences directory. */
    public synchronized FileAccess getFileAccess() {
        // Created on first use and then kept, so a later change to the prefs directory is not
        // seen. The lock makes concurrent first calls share one.
        if (fileAccess == null) {
            fileAccess = new FileAccess(getDeviceHelper().getPrefsDirectory() + File.separator + "framework.prefs", "framework");
        }
        return fileAccess;
    }
}
