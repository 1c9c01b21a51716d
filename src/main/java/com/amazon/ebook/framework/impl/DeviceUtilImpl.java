package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.impl.device.mario.VersionManager;

import java.io.File;

/**
 * Device directories and identity as booklets see them, read from the device configuration.
 */
public final class DeviceUtilImpl extends com.amazon.ebook.framework.device.util.DeviceUtil
{
    /**
     * Created when the class initialises; the constructor then registers it, so
     * DeviceUtil.instance stays unset until this class is first used.
     */
    private static final DeviceUtilImpl instance = new DeviceUtilImpl();

    /** Folder below the home directory that holds booklet caches. */
    private static final String CACHE_DIR_NAME = "cache";

    private DeviceUtilImpl()
    {
        com.amazon.ebook.framework.device.util.DeviceUtil.instance = this;
    }

    public static DeviceUtilImpl getInstance()
    {
        return instance;
    }

    /** The writable preferences folder. */
    public String getHomeDirectoryPath()
    {
        return DeviceConfig.getInstance().getWritablePrefsDir();
    }

    public String getDataDirectory()
    {
        // Data and home directory are the same folder.
        return getHomeDirectoryPath();
    }

    public String getCacheDirectoryPath()
    {
        // The cache is "cache" below home, e.g. home/cache; nothing is created on disk here.
        return new File(getHomeDirectoryPath(), CACHE_DIR_NAME).getPath();
    }

    public String getConfigDirectory()
    {
        return DeviceConfig.getInstance().getConfigDirectory();
    }

    /** The device class, e.g. "fiona". */
    public String getModelName()
    {
        return DeviceConfig.getInstance().getDeviceClassID();
    }

    /** The software version, 0 if the version manager is not up yet. */
    public int getVersionCode()
    {
        VersionManager vm = (VersionManager) VersionManager.getInstance();
        // The software version is narrowed to int, so a value beyond int range does not survive.
        return vm == null ? 0 : (int) vm.getSoftwareVersion();
    }
}
