/*
 * Subclass that adds nothing to UserPreferences: both constructors pass their arguments on
 * unchanged, with or without a defaults file name.
 */
package com.amazon.ebook.util.file;

/**
 * A properties file of settings; see UserPreferences.
 */
public class PropertiesFile extends UserPreferences {

    public PropertiesFile(String prefFileName, String defaultsFileName, String ownerName) {
        super(prefFileName, defaultsFileName, ownerName);
    }

    public PropertiesFile(String prefFileName, String ownerName) {
        super(prefFileName, ownerName);
    }
}
