package com.amazon.ebook.framework.device.util;

/**
 * Locations of the device's standard directories and class map file.
 */
public abstract interface DeviceDirectories
{
  public abstract String getDataDirectory();

  public abstract String getCacheDirectory();

  public abstract String getLogDirectory();

  public abstract String getConfigDirectory();

  public abstract String getFontDirectory();

  public abstract String getClassMapFile();

  /** The root path of the device's file system. */
  public abstract String getRootPath();

  /** The directory of the writable preferences. */
  public abstract String getPrefsDirectory();

  default String getRootDirectory() { return getRootPath(); }
}
