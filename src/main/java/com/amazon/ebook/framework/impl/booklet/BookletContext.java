package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.impl.DeviceConfig;

/**
 * A booklet's environment as the catalog's patcher takes it: the environment plus the device's
 * directories.
 */
public interface BookletContext extends BookletEnvironment {

    /** The device's directories. */
    default DeviceConfig getPaths() {
        return DeviceConfig.getInstance();
    }
}
