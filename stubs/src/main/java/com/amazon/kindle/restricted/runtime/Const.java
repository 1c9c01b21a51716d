// Stand-in for the device's runtime constants: the device's directories, read from the framework's DeviceConfig.
package com.amazon.kindle.restricted.runtime;

import com.amazon.ebook.framework.impl.DeviceConfig;

import java.io.File;

/**
 * The device's directories. They come from the framework's {@link DeviceConfig} (its settings);
 * before the framework has read them, from its defaults.
 */
public class Const {

    private static final Const INSTANCE = new Const();

    public static Const getInstance() {
        return INSTANCE;
    }

    public static Const cUT() {
        return getInstance();
    }

    private static DeviceConfig config() {
        return DeviceConfig.getInstance();
    }

    /** @return the user's storage root (the parent of the system directory) */
    public String getContentRootPath() {
        String system = getSystemPath();
        String parent = new File(system).getParent();
        return parent == null ? system : parent;
    }

    public String cUt() {
        return getContentRootPath();
    }

    public String getRootPath() {
        return getContentRootPath();
    }

    public String getBasePath() {
        return getContentRootPath();
    }

    public String getDownloadRoot() {
        return getContentRootPath();
    }

    public String getUserProfileDirectory() {
        return getContentRootPath();
    }

    /** @return the system directory on the user's storage */
    public String getSystemPath() {
        return config() == null ? "/mnt/us/system" : config().getSystemDirInternal();
    }

    public String getAppDataPath() {
        return getSystemPath();
    }

    public String getDataPath() {
        return getSystemPath();
    }

    public String getDataDirectory() {
        return getSystemPath();
    }

    /** @return the directory books are kept in */
    public String getDocumentsPath() {
        return config() == null ? getContentRootPath() + "/documents" : config().getBookDirectories()[0];
    }

    public String getDocumentsDirectory() {
        return getDocumentsPath();
    }

    public String getDefaultDownloadPath() {
        return getDocumentsPath();
    }

    public String getDictionaryPath() {
        return getContentRootPath() + "/dictionaries";
    }

    /** @return the writable preferences directory */
    public String getPrefsPath() {
        return config() == null ? "/var/local/java/prefs" : config().getWritablePrefsDir();
    }

    public String getPreferencesDirectory() {
        return getPrefsPath();
    }

    public String getSettingsDirectory() {
        return getPrefsPath();
    }

    public String getConfigPath() {
        return config() == null ? "/opt/amazon/ebook/config" : config().getConfigDirectory();
    }

    /** @return the directory of the framework's resources */
    public String getResourceDirectory() {
        return (config() == null ? "/opt/amazon/ebook" : config().getBaseDir()) + "/resource";
    }
}
