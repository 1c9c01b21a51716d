// Stand-in for the device's application utility library: reads the device's dynamic configuration through the platform service.
package com.amazon.kindle.apps.util;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.kindle.restricted.runtime.Framework;

public class DynConfigUtils {
    /** The value of the key, or null when the platform has no configuration service or no value. */
    public static String getDynamicConfigValue(String key) {
        SystemServices services = Framework.getService(SystemServices.class);
        return services == null || services.getDynamicConfigService() == null ? null
                : services.getDynamicConfigService().getDynamicConfigValue(key);
    }
}
