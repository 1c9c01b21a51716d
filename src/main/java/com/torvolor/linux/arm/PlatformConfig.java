/*
 * Builds the platform Configuration from the paths named by the config and PLATFORM_CLASS_FILE
 * system properties, which are read once when the class loads.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.FileSystemService;

/**
 * Embedded Linux Configuration implementation.
 */
public class PlatformConfig extends Configuration {
    private static final String configPath = System.getProperty("config");
    private static final String platformClassPath = System.getProperty("PLATFORM_CLASS_FILE");

    public PlatformConfig(FileSystemService services) {
        super(services, new String[] { configPath, platformClassPath });
    }
}
