// Stand-in for the device's runtime constants: the device's directories, read from the framework's DeviceConfig.
package com.amazon.kindle.restricted.runtime;

import java.io.File;

/**
 * The device's directories. They come from the framework's DeviceConfig (its settings);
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

    /**
     * @return what the framework's DeviceConfig getter answers, or null before the framework has
     *         set it up; looked up by name, so these stand-ins build without the framework
     */
    private static Object config(String getter) {
        try {
            Class type = Class.forName("com.amazon.ebook.framework.impl.DeviceConfig");
            Object config = type.getMethod("getInstance").invoke(null);
            return config == null ? null : type.getMethod(getter).invoke(config);
        } catch (Exception e) {
            return null;
        }
    }

    private static String config(String getter, String fallback) {
        Object value = config(getter);
        return value == null ? fallback : value.toString();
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
        return config("getSystemDirInternal", "/mnt/us/system");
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
        String[] dirs = (String[]) config("getBookDirectories");
        return dirs == null || dirs.length == 0 ? getContentRootPath() + "/documents" : dirs[0];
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
        return config("getWritablePrefsDir", "/var/local/java/prefs");
    }

    public String getPreferencesDirectory() {
        return getPrefsPath();
    }

    public String getSettingsDirectory() {
        return getPrefsPath();
    }

    public String getConfigPath() {
        return config("getConfigDirectory", "/opt/amazon/ebook/config");
    }

    /** @return the directory of the framework's resources */
    public String getResourceDirectory() {
        return config("getBaseDir", "/opt/amazon/ebook") + "/resource";
    }
}
