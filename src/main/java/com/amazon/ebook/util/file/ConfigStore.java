package com.amazon.ebook.util.file;

/**
 * A store of configuration values kept in a properties file; see PropertiesFile.
 */
public class ConfigStore extends PropertiesFile {

    /**
     * Passes the preferences file, its defaults file and owner name on to PropertiesFile.
     */
    public ConfigStore(String prefFileName, String defaultsFileName, String ownerName) {
        super(prefFileName, defaultsFileName, ownerName);
    }

    /**
     * Without a defaults file.
     */
    public ConfigStore(String prefFileName, String ownerName) {
        super(prefFileName, ownerName);
    }
}
