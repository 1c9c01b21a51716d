package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.util.file.FileInfo;

import java.io.File;
import java.io.IOException;

/**
 * The device's system services: identity, version, web services, restart and factory reset.
 */
public interface KindleSystem {

    WebServices getWebServices();

    VersionService getVersionInfo();

    FileInfo getPreferences();

    String getFamilyMember();

    String getDeviceSerialID();

    String getGUID();

    String getXFSN();

    String getFirstBootFlag();

    String getNonChecksumedPIDForDevice();

    void restartKindle();

    void resetToFactoryDefaults(boolean reboot);

    boolean copyToDir(File src, File dst, boolean updateLastModifiedTime) throws IOException;
}
